/*
 * Handles requests to jump into data query: it checks that the server is reachable and, when the
 * configured data-query module matches the value checked here, loads a history-data manager by
 * class name and passes it the first request. One lazily created instance keeps state across
 * calls: the stored request, a granularity list, an NE-level flag, and two caches that
 * getResourceInfo reads before building resource entries. getResourceConfig builds its entries
 * from a logic-ID map keyed by resource ID, main type and sub type. The monitor-config getters
 * read the request stored through setJumpToDataQueryReq and group its resources by device ID, so
 * that setter has to run before them.
 */
package com.huawei.pms.dq.view;

import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.historydata.IHistoryDataPlugin;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PDTListener;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceDetails;
import com.huawei.pmsutility.dataquery.datamodel.PerfDeviceDetails;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.util.DebugTracer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class handles jump requests to the data query module.
 * It has APIs which are used to execute those and to create and initialize data structure.
 *
 */
public class PerfDataQueryJumpListener implements PDTListener<JumpToDataQueryReq> {

  /**
   * Created on the first getInstance call; every later call returns this object, so the stored
   * request, flags and caches carry over from one jump to the next.
   */
  private static PerfDataQueryJumpListener m_PerfDataQueryJumpListener;
  private boolean ifNELevel;

  protected List<Integer> m_lstGranularity;
  /**
   * Stays false unless changed; only when it is true does getResourceInfo look up type info for
   * each resource instead of using the type info passed in.
   */
  private boolean isCompositeRes = false;
  /**
   * Checked first by getResourceInfo, keyed by the StResource object; a hit is returned as is and
   * no new ResourceInfo is built.
   */
  private Map<StResource, IResourceInfo> resMap = new HashMap<StResource, IResourceInfo>();
  /**
   * Caches type info by resource type ID for composite resources; if the lookup throws, the type
   * info passed by the caller is cached under that ID instead.
   */
  private HashMap<Integer, ResourceTypeInfo> resTypeIDMap = new HashMap<Integer, ResourceTypeInfo>();

  private JumpToDataQueryReq m_JumpToDataQueryReq;

  /**
   * Constructor
   */
  private PerfDataQueryJumpListener() {

  }

  /**
   * Getter method to get PerfDataQueryJumpListener object
   *
   * @return PerfDataQueryJumpListener
   */
  public static PerfDataQueryJumpListener getInstance() {
    if (null == m_PerfDataQueryJumpListener) {
      m_PerfDataQueryJumpListener = new PerfDataQueryJumpListener();
    }
    return m_PerfDataQueryJumpListener;
  }

  /**
   * Clone the StResource object
   */
  private StResource cloneStResource(StResource tmpStRes) {
    DebugTracer.trace(1, this.getClass().getName(), "cloneStResource",
        " resName " + tmpStRes.getResName());
    // Builds a new StResource from nine fields; the main resource type ID is not carried over, so
    // fillResourceLst sets it on each copy afterwards.
    StResource myres = new StResource();
    myres.setMainType(tmpStRes.getMainType());
    myres.setSubType(tmpStRes.getSubType());
    myres.setTDTName(tmpStRes.getTDTName());
    myres.setResID(tmpStRes.getResID());
    myres.setResName(tmpStRes.getResName());
    myres.setNeID(tmpStRes.getNeID());
    myres.setInterfaceDesc(tmpStRes.getInterfaceDesc());
    myres.setExtAttrParamList(tmpStRes.getExtAttrParamList());
    myres.setResTypeID(tmpStRes.getResTypeID());
    return myres;
  }

  /**
   * Returns ResTypeId using StResource object
   */
  public int getResTypeIdByStResource(StResource aStResource) {
    try {
      DebugTracer.trace("MainType=" + aStResource.getMainType());
      DebugTracer.trace("SubType=" + aStResource.getSubType());
      DebugTracer.trace("TDT Name=" + aStResource.getTDTName());
      // The type ID is resolved from main type, sub type, TDT name, NE ID and resource ID
      // together; on PerfException an error dialog is shown and -1 is returned, which
      // setMemberResourceResTypeID treats as "keep the old ID".
      return PerfCommonController.getInstance()
          .getResTypeIDFromMainTypeSubTypeAndTDTName(aStResource.getMainType(), aStResource.getSubType(),
              aStResource.getTDTName(), aStResource.getNeID(), aStResource.getResID());
    } catch (PerfException e) {
      DebugTracer.trace(e);
      CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
      return -1;
    }
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void handleInternalInfo(List<JumpToDataQueryReq> aVec) {
    DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo", "Enter handleInternalInfo");
    try {
      // The server check runs first; if it fails the user sees the error and the request is not
      // looked at.
      PerfHandShakeManager.getInstance().verifyServerStatus();
    } catch (PerfException e1) {
      CommonUtility.showErrorMsgDlg(e1.getMessage(), e1.getErrorCode());
      return;
    }
    // Only the first request in the list is used; an empty list makes get(0) throw
    // IndexOutOfBoundsException.
    JumpToDataQueryReq dataQueryReq = aVec.get(0);
    ArrayList<StResource> oStResourceList = dataQueryReq.getResourceList();
    CommonUtility.logJumpResDetails(oStResourceList, "DATA QUERY JUMP DATA");
    // The jump is forwarded only when the DATAQUERYMODULE resource string equals this exact value;
    // for any other value the method does nothing more after logging.
    if (PerfResourceMgr.getInstance().getResString("DATAQUERYMODULE").equals("SHANGHAIDQ")) {
      try {
        // The manager class is found by name at run time and its static getInstance is called with
        // a null receiver; the request is passed on only if the result implements
        // IHistoryDataPlugin, and otherwise it is dropped without a message.
        Class<?> oClassObj =
            Class.forName("com.huawei.pms.historydata.controller.HistoryDataManager");
        Method getInstanceMethod = null;
        getInstanceMethod = oClassObj.getMethod("getInstance");
        Object instance = getInstanceMethod.invoke(null);
        if (instance instanceof IHistoryDataPlugin) {
          ((IHistoryDataPlugin) instance).startDatQuerySession(dataQueryReq);
        }
      } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
        // Resets the cursor before showing the error, with -1 as the error code since reflection
        // errors carry none.
        PMSFrameworkUtil.setDefaultCursor();
        DebugTracer.trace(e);
        CommonUtility.showErrorMsgDlg(e.toString(), -1);
        return;
      }
    }


  }

  /**
   * This method will handle the Invalid request of the System.
   *
   * @param strValue String
   */
  public void handleInvalidReq(String strValue) {
    CommonUtility.showErrorMsgDlg(strValue, -1);
    // After the message is shown, all three jump flags on PerfModule are cleared.
    PerfModule.getInstance().setJumpToDataQuery(false);
    PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(false);
    PerfModule.getInstance().setJumpToDataQueryFromMonitorConfigMemberPanel(false);
  }

  /**
   * Method to set the ResTypeID of the member resource.
   *
   * @param memberResList List
   */
  public void setMemberResourceResTypeID(List<StResource> memberResList) {
    // Resources are changed in place; if the lookup fails, that resource keeps its previous type
    // ID and the loop goes on, showing one error dialog per failure.
    for (StResource currRes : memberResList) {
      int resTypeID = getResTypeIdByStResource(currRes);
      if (resTypeID == -1) {
        continue;
      } else {
        currRes.setResTypeID(resTypeID);
      }
    }
  }

  /**
   * This method is responsible for filling the resource list .
   *
   * @param from List
   * @param mainResTypeID int
   * @param to    List
   */
  public void fillResourceLst(List<StResource> from, List<StResource> to, int mainResTypeID) {
    // Appends one clone per source resource to the target list and leaves the source list
    // unchanged; for example, two resources with mainResTypeID 5 add two new entries whose main
    // resource type ID is 5.
    for (StResource memberRes : from) {
      StResource tempMemberRes = cloneStResource(memberRes);
      tempMemberRes.setMainResTypeID(mainResTypeID);
      to.add(tempMemberRes);
    }
  }

  /**
   * This method is responsible for filtering resource list.
   *
   * @param resList List
   * @return List Returns the list
   */
  public List<StResource> filterValidResource(List<StResource> resList) {
    // Returns a new list holding the same objects in their original order; only resources that
    // isValidJumpRequest accepts are kept.
    List<StResource> filteredList = new ArrayList<StResource>();
    for (StResource res : resList) {
      if (isValidJumpRequest(res))
        filteredList.add(res);
    }
    return filteredList;
  }

  /**
   * This method is responsible for returning the Resource Config.
   *
   * @param stResourceList      List
   * @param resourceTypeInfo    ResourceTypeInfo
   * @return IResourceConfig Returns the ResourceConfig Object
   */
  public IResourceConfig getResourceConfig(List<StResource> stResourceList, ResourceTypeInfo resourceTypeInfo) {
    DebugTracer.trace(1, this.getClass().getName(), "getResourceConfig", " - Enter");
    IResourceConfig resConfig = new ResourceConfig();
    try {
      // The map's keys are the resource ID, main type and sub type joined with no separator, so
      // the key built in the loop below must use the same order to find a match.
      Map<String, Integer> mapResLogicId =
          PerfCommonController.getInstance().getResLogicIdMapByResList(stResourceList, -1);
      StringBuffer oBuff = null;
      for (StResource res : stResourceList) {
        oBuff = new StringBuffer();
        oBuff.append(res.getResID());
        oBuff.append(res.getMainType());
        oBuff.append(res.getSubType());
        // A key missing from the map gives null, and unboxing it to int throws
        // NullPointerException; the broad catch then turns this into a null result for the whole
        // config.
        int logicId = mapResLogicId.get(oBuff.toString());
        IResourceInfo resInfo = getResourceInfo(res, logicId, resourceTypeInfo);
        resConfig.addResource(resInfo);
      }
      DebugTracer.trace(1, this.getClass().getName(), "getResourceConfig", " - Exit 1");
      return resConfig;
    } catch (Exception e) {
      DebugTracer.trace(1, this.getClass().getName(), "getResourceConfig", e.getMessage());
      DebugTracer.trace(1, this.getClass().getName(), "getResourceConfig", " - Exit 2");
      return null;
    }
  }

  /**
   * Gets the resource info.
   *
   * @param res                 the res
   * @param logicId             the logic id
   * @param l_ResourceTypeInfo  the resource type info
   * @return the resource info
   */
  private IResourceInfo getResourceInfo(StResource res, int logicId, ResourceTypeInfo l_ResourceTypeInfo) {
    IResourceInfo resInfo = null;
    // A cached entry is returned at once and skips the per-resource type lookup below.
    resInfo =resMap.get(res);
    if (null != resInfo) {
      return resInfo;
    }
    if (isCompositeRes) {
      int l_ResTypeId = res.getResTypeID();
      // For composite resources, each resource's own type ID picks its type info, so members of
      // different types get the right type ID and name.
      if (resTypeIDMap.containsKey(l_ResTypeId)) {
        l_ResourceTypeInfo = resTypeIDMap.get(l_ResTypeId);
      } else {
        try {
          l_ResourceTypeInfo =  PerfCommonController.getInstance().getResourceTypeInfo(l_ResTypeId);
        } catch (PerfException e) {
          DebugTracer.trace(e);
        }
        resTypeIDMap.put(l_ResTypeId, l_ResourceTypeInfo);
      }
    }
    resInfo = new ResourceInfo();
    resInfo.setLogicId(logicId);
    resInfo.setResourceIdentifier(res.getResID());
    resInfo.setResourceName(res.getResName());
    resInfo.setTdtName(res.getTDTName());
    // Set the RTP Support.
    resInfo.setIsRTPSupport(l_ResourceTypeInfo.getIsRTPSupport());
    ResTypeInfo resTypeInfo = new ResTypeInfo();
    // The main resource type ID comes from the resource itself, as set by fillResourceLst, while
    // the type ID and name come from the resolved type info.
    resTypeInfo.setMainResTypeID(res.getMainResTypeID());
    resTypeInfo.setResourceTypeId(l_ResourceTypeInfo.getResTypeID());
    resTypeInfo.setResourceTypeName(l_ResourceTypeInfo.getResTypeName());
    resInfo.setResTypeInfo(resTypeInfo);
    DeviceInfo devInfo = new DeviceInfo();
    // The device is identified only by the resource's NE ID; no device name is filled in.
    devInfo.setDeviceID(res.getNeID());
    resInfo.setDeviceInfo(devInfo);
    return resInfo;
  }

  /**
   * This method is responsible for checking the validate jump request validation.
   *
   * @param oStResource StResource
   * @return boolean
   */
  private boolean isValidJumpRequest(StResource oStResource) {
    DebugTracer.trace(1, this.getClass().getName(), "DataQueryJumpData",
        "ResourceID=" + oStResource.getResID());
    // A null resource ID is the only thing that rejects a resource; the other fields are only
    // traced.
    if (null == oStResource.getResID()) {
      return false;
    }
    DebugTracer.trace(1, this.getClass().getName(), "DataQueryJumpData",
        "ResourceName=" + oStResource.getResName());
    DebugTracer.trace(1, this.getClass().getName(), "DataQueryJumpData",
        "mainType=" + oStResource.getMainType());
    DebugTracer.trace(1, this.getClass().getName(), "DataQueryJumpData",
        "SubType=" + oStResource.getSubType());
    DebugTracer.trace(1, this.getClass().getName(), "DataQueryJumpData",
        "TDTName=" + oStResource.getTDTName());


    return true;

  }

  /**
   * This method is responsible for getting the JumpToDataQueryReq object.
   *
   * @return JumpToDataQueryReq
   */
  public JumpToDataQueryReq getJumpToDataQueryReq() {
    return m_JumpToDataQueryReq;
  }

  /**
   * This method is responsible for setting the JumpToDataQueryReq object.
   *
   * @param jumpToDataQueryReq JumpToDataQueryReq
   */
  public void setJumpToDataQueryReq(JumpToDataQueryReq jumpToDataQueryReq) {
    this.m_JumpToDataQueryReq = jumpToDataQueryReq;
  }

  /**
   * This method always returns -1.
   *
   * @return int
   */
  public int getResTypeIDVal() {
    return -1;
  }

  /**
   * This method fetches the selected resource from monitor configuration.
   *
   * @return List
   */
  public List<PerfDQResourceDetails> getSelectedResourcesFromMonitorConfig() {
    ArrayList<PerfDQResourceDetails> perfDqResourceDetailsList = new ArrayList<>(0);
    // With no stored request this returns an empty list rather than failing.
    if (m_JumpToDataQueryReq == null) {
      DebugTracer.trace("m_JumpToDataQueryReq is null");
      return perfDqResourceDetailsList;
    }
    ArrayList<StResource> stResourceList = m_JumpToDataQueryReq.getResourceList();
    try {
      for (StResource stResource : stResourceList) {
        PerfDQResourceBasicInfo perfDqResourceBasicInfo = new PerfDQResourceBasicInfo();
        PerfDQResourceDetails perfDqResourceDetails = new PerfDQResourceDetails();
        PerfDeviceDetails perfDeviceDetails = new PerfDeviceDetails();
        ArrayList<PerfDQResourceBasicInfo> resBasicInfoList = new ArrayList<>(0);
        perfDqResourceBasicInfo.setResourceId(stResource.getResID());
        perfDqResourceBasicInfo.setResourceName(stResource.getResName());
        boolean deviceFound = false;
        // Groups resources by NE ID with a linear search; for example, resources A (NE 7), B (NE
        // 9) and C (NE 7) give two entries, NE 7 holding A and C and NE 9 holding B.
        for (PerfDQResourceDetails dqResourceDetails : perfDqResourceDetailsList) {
          if (dqResourceDetails.getDevice().getDevID() == stResource.getNeID()) {
            deviceFound = true;
            dqResourceDetails.getResBasicInfoList().add(perfDqResourceBasicInfo);
            break;
          }
        }
        if (!deviceFound) {
          resBasicInfoList.add(perfDqResourceBasicInfo);
          perfDqResourceDetails.setResBasicInfoList(resBasicInfoList);
          // The NE name is looked up only when a device is first seen; a PerfException here ends
          // the loop, and the entries built so far are returned.
          String neName = PerfCommonController.getInstance().getNENameByNEID(stResource.getNeID());
          perfDeviceDetails.setDevID(stResource.getNeID());
          perfDeviceDetails.setDevName(neName);
          perfDqResourceDetails.setDevice(perfDeviceDetails);
          perfDqResourceDetailsList.add(perfDqResourceDetails);
        }
      }
    } catch (PerfException e) {
      DebugTracer.trace(e);
    }
    return perfDqResourceDetailsList;
  }

  /**
   * this method fetches the selected main member resources from monitor config.
   *
   * @param resTypeID int
   * @return List
   */
  public List<PerfDQResourceDetails> getSelectedMemberResourcesFromMonitorConfig(int resTypeID) {
    ArrayList<PerfDQResourceDetails> l_PerfDQResourceDetailsList = new ArrayList<PerfDQResourceDetails>(0);
    // Reads the members of the first top-level resource, so a request must be stored and its
    // resource list must not be empty.
    List<StResource> StResourceList = getJumpToDataQueryReq().
        getResourceList().get(0).getResMember();
    PerfDQResourceBasicInfo l_PerfDQResourceBasicInfo = null;
    PerfDQResourceDetails l_PerfDQResourceDetails = null;

    PerfDeviceDetails l_PerfDeviceDetails = null;
    int iResListSize;
    String neName = null;
    boolean devFound = false;
    try {
      // A null member list gives an empty result.
      if (null == StResourceList) {
        return l_PerfDQResourceDetailsList;
      }

      iResListSize = StResourceList.size();
      for (int i = 0; i < iResListSize; i++) {
        l_PerfDQResourceBasicInfo = new PerfDQResourceBasicInfo();
        ArrayList<PerfDQResourceBasicInfo> l_ResBasicInfoList = new ArrayList<PerfDQResourceBasicInfo>(0);
        l_PerfDQResourceDetails = new PerfDQResourceDetails();
        l_PerfDeviceDetails = new PerfDeviceDetails();
        // Each member's type ID is resolved, and only members whose ID equals resTypeID are kept.
        int resSubTypeID = PerfCommonController.getInstance().getResTypeIDFromMainTypeSubTypeAndTDTName(StResourceList.get(i).getMainType(),
            StResourceList.get(i).getSubType(), StResourceList.get(i).getTDTName(), StResourceList.get(i).getNeID(), StResourceList.get(i).getResID());
        if (resTypeID == resSubTypeID) {
          l_PerfDQResourceBasicInfo.setResourceId(StResourceList.get(i).getResID());
          l_PerfDQResourceBasicInfo.setResourceName(StResourceList.get(i).getResName());
          l_ResBasicInfoList.add(l_PerfDQResourceBasicInfo);
          l_PerfDQResourceDetails.setResBasicInfoList(l_ResBasicInfoList);
          neName = PerfCommonController.getInstance().getNENameByNEID(StResourceList.get(i).getNeID());
          l_PerfDeviceDetails.setDevID(StResourceList.get(i).getNeID());
          l_PerfDeviceDetails.setDevName(neName);
          l_PerfDQResourceDetails.setDevice(l_PerfDeviceDetails);

          devFound = false;
          int iDQResListSize = l_PerfDQResourceDetailsList.size();
          // This loop does not stop at the first match, so every existing entry with the same
          // device ID receives the info; a new entry is added only if none matched, and the entry
          // built above is otherwise discarded.
          for (int j = 0; j < iDQResListSize; j++) {
            if (l_PerfDQResourceDetailsList.get(j).getDevice().getDevID() == StResourceList.get(i).getNeID()) {
              l_PerfDQResourceDetailsList.get(j).addResBasicInfoList(l_PerfDQResourceBasicInfo);
              devFound = true;
            }
          }
          if (!devFound) {
            l_PerfDQResourceDetailsList.add(l_PerfDQResourceDetails);
          }
        }
      }
    } catch (PerfException e) {
      DebugTracer.trace(e);
    }
    return l_PerfDQResourceDetailsList;
  }

  /**
   * This method fetches the selected links from the monitor configuration module.
   *
   * @return List
   */
  public List<PerfDQResourceBasicInfo> getSelectedLinksFromMonitorConfig() {
    // Turns every top-level resource into an ID and name pair, without grouping by device or
    // filtering; a request must be stored first.
    List<StResource> StResourceList = getJumpToDataQueryReq().getResourceList();
    List<PerfDQResourceBasicInfo> l_ResBasicInfoList = new ArrayList<PerfDQResourceBasicInfo>(0);
    PerfDQResourceBasicInfo l_PerfDQResourceBasicInfo = null;
    int iResListSize = StResourceList.size();

    for (int i = 0; i < iResListSize; i++) {
      l_PerfDQResourceBasicInfo = new PerfDQResourceBasicInfo();
      l_PerfDQResourceBasicInfo.setResourceId(StResourceList.get(i).getResID());
      l_PerfDQResourceBasicInfo.setResourceName(StResourceList.get(i).getResName());
      l_ResBasicInfoList.add(l_PerfDQResourceBasicInfo);
    }
    return l_ResBasicInfoList;
  }

  /**
   * This method returns the list of all the granularity.
   *
   * @return List
   */
  public List<Integer> getLstGranularity() {
    // Returns the list that was stored by setLstGranularity, or null if none was set; nothing in
    // this class fills or reads it.
    return m_lstGranularity;
  }

  /**
   * This method is responsible for setting the lstGranularity object.
   *
   * @param lstGranularity List
   */
  public void setLstGranularity(List<Integer> lstGranularity) {
    this.m_lstGranularity = lstGranularity;
  }

  public boolean isNELevel() {
    return ifNELevel;
  }

  public void setNELevel(boolean isNELevel) {
    this.ifNELevel = isNELevel;
  }


}
