/*
 * Loads resource instances together with their threshold (TCA) templates from the server for the
 * chosen rows of a resource type, and sends edited templates back as an update request. The read
 * path builds a request from the row ids, the type id and the slider view, sends it synchronously,
 * checks the error code, and converts each returned entry into a PerfResourceTemplateInfo. The
 * write path turns each entry back into its ASN form, attaching a backup template id when the
 * stored template differs. It then registers the caller's progress listener for command 35021
 * before sending. The listener stays registered until the caller passes the same code to
 * removeListener, since this class never removes it itself. The only shared state is the
 * communication singleton held in commMgmt.
 */
package com.huawei.pms.modifytcavalue.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pms.modifytcavalue.model.PerfResourceTemplateInfo;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.monitortemplate.common.TemplateUtilityExt;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnCommonTemplateInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnGetResInstanceTmplReq;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnGetResInstanceTmplResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnResInstanceTmplInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnResInstanceTmplInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnUpdateResIntanceTCAValueReq;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfo;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class PerfModifyThresholdValueController implements IPerfModufyThresholdValueController {

  /**
   * Process-wide singleton used for message headers, synchronous sends and listener registration;
   * every instance of this controller shares it.
   */
  private final PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();

  /**
   *
   * Fetches the resource instances and their templates for the selected rows of a resource type.
   *
   * @param typeId
   * @param rowIds
   * @param aSviewStruct
   * @param isMember
   * @return list of resource template info
   */
  @Override
  public List<PerfResourceTemplateInfo> getResTemplateListByRowID(int typeId, int[] rowIds,
      SliderViewStruct aSviewStruct, boolean isMember) throws PerfException {
    DebugTracer.trace(1, this.getClass().getName(),
        "getResTemplateListByRowID", "Entry getResTemplateListByRowID");

    // Each selected row id becomes one BigInteger entry in the request, in array order. An empty
    // array sends an empty row list, and a null array fails here before any message is sent.
    AsnGetResInstanceTmplReq asnGetResInstanceTmplReq = new AsnGetResInstanceTmplReq();
    for (int i = 0; i < rowIds.length; i++) {
      asnGetResInstanceTmplReq.getRowIDList().add(BigInteger.valueOf(rowIds[i]));
    }

    asnGetResInstanceTmplReq.setResTypeID(BigInteger.valueOf(typeId));
    asnGetResInstanceTmplReq.setSlViewInfo(getAsnSViewStruct(aSviewStruct));

    AsnGetResInstanceTmplResp asnGetResInstanceTmplResp = new AsnGetResInstanceTmplResp();
    // The command code depends only on isMember: 35020 by default and 54037 when isMember is true.
    // Both requests use the same header arguments and the same request and response types.
    int commandCode = 35020;
    if (isMember) {
      commandCode = 54037;
    }
    try {

      // The response object is filled in place by the synchronous call, so its error code can be
      // read right after it returns.
      commMgmt.sendSynMsgToDm(
          commMgmt.getMSGHead(commandCode, (char) 3010, (byte) 5),
          asnGetResInstanceTmplReq, asnGetResInstanceTmplResp);

      // Zero means success. Any other code becomes a PerfException carrying the text from
      // ErrorCodeReader. That exception is then caught by the PerfException handler below, which
      // logs the request a second time and rethrows it unchanged.
      final int errorCode = asnGetResInstanceTmplResp.getErrorResponse().getErrorCode().intValue();
      if (errorCode != 0) {
        String l_errorMsg = ErrorCodeReader.getInstance()
            .getErrorDesc(asnGetResInstanceTmplResp.getErrorResponse().getErrorCode());
        DebugTracer.trace(1,
            this.getClass().getName(), "getResTemplateListByRowID",
            "Server Returning ErrorCode while getting the resource and template list by selected row ID : ErrorCode"
                + errorCode + "Error Message : " + l_errorMsg);
        DebugTracer.trace(1,
            this.getClass().getName(), "getResTemplateListByRowID",
            "Request is :" + asnGetResInstanceTmplReq.toString());
        DebugTracer.trace(1,
            this.getClass().getName(), "getResTemplateListByRowID",
            "Response :" + asnGetResInstanceTmplResp.toString());

        throw new PerfException(errorCode, l_errorMsg);
      }
    } catch (PerfException e) {
      DebugTracer.trace(1, this.getClass().getName(),
          "getResTemplateListByRowID",
          "PerfException in sending message to server while getting the resource and template list by selected row ID");
      DebugTracer.trace(1, this.getClass().getName(),
          "getResTemplateListByRowID",
          "Request is :" + asnGetResInstanceTmplReq.toString());
      DebugTracer.trace(e);
      throw e;
    } catch (Exception e) {
      DebugTracer.trace(1, this.getClass().getName(),
          "getResTemplateListByRowID",
          "Exception in sending message to server while getting the resource and template list by selected row ID");
      DebugTracer.trace(1, this.getClass().getName(),
          "getResTemplateListByRowID",
          "Request is :" + asnGetResInstanceTmplReq.toString());
      DebugTracer.trace(e);
      throw new PerfException("FAILED_TO_INITIATE_TOPO_TREE");
    }

    // Conversion runs only after a zero error code; a null or empty template list yields an empty
    // result list rather than null.
    List<PerfResourceTemplateInfo> resTemplateList =
        getInstanceTemplateListFromAsn(asnGetResInstanceTmplResp.getTemplateList());

    DebugTracer.trace(1, this.getClass().getName(),
        "getResTemplateListByRowID",
        "Leaving  getResTemplateListByRowID");

    return resTemplateList;
  }

  private List<PerfResourceTemplateInfo> getInstanceTemplateListFromAsn(
      AsnResInstanceTmplInfoList templateList) {
    // Each ASN entry maps to exactly one result in the same order. The instance id, the resource
    // converted by CommonUtility, and a fresh template model filled from the entry's template info
    // are stored as that result's original template.
    List<PerfResourceTemplateInfo> resTemplateList = new ArrayList<PerfResourceTemplateInfo>(0);
    if (CollectionUtils.isNotEmpty(templateList)) {
      for (AsnResInstanceTmplInfo asnResInstanceTmplInfo : templateList) {
        PerfResourceTemplateInfo perfResourceTemplateInfo = new PerfResourceTemplateInfo();
        perfResourceTemplateInfo.setInstanceId(asnResInstanceTmplInfo.getIntanceID().intValue());
        StResource stresource =
            CommonUtility.getResByAsnTDTResInfo(asnResInstanceTmplInfo.getResourceInfo());
        perfResourceTemplateInfo.setResourceInfo(stresource);
        CommonTemplateCreateModel template = new CommonTemplateCreateModel();
        template.populateDataFromAsn(asnResInstanceTmplInfo.getTemplateInfo());
        perfResourceTemplateInfo.setOriginalTCATemplateInfo(template);
        resTemplateList.add(perfResourceTemplateInfo);
      }
    }

    return resTemplateList;
  }

  /**
   *
   * This method will convert the SViewStruct to AsnSViewStruct
   *
   * @param aSviewStruct
   * @return AsnSViewStruct
   */
  private AsnSViewStruct getAsnSViewStruct(SliderViewStruct aSviewStruct) {
    // Only the sequence and the view id are copied; a null slider view fails with a
    // NullPointerException.
    AsnSViewStruct l_AsnViewStruct = new AsnSViewStruct();

    l_AsnViewStruct.setSequence(BigInteger.valueOf(aSviewStruct.getISequence()));
    l_AsnViewStruct.setViewId(BigInteger.valueOf(aSviewStruct.getIViewID()));
    return l_AsnViewStruct;
  }

  /**
   * @param resourceTemplateInfo
   * @param resourceTypeInfo
   * @param sliderViewStruct
   * @param PerfProgressBarRecv
   */
  @Override
  public void updateRespurceTemplateInfo(List<PerfResourceTemplateInfo> resourceTemplateInfo,
      ResourceTypeInfo resourceTypeInfo, SliderViewStruct sliderViewStruct,
      InstanceProgressRecv PerfProgressBarRecv) throws PerfException {
    DebugTracer.trace(1, this.getClass().getName(),
        "updateRespurceTemplateInfo",
        "Entry updateRespurceTemplateInfo");

    // The template list is filled first, and the resource type and slider view are set after it;
    // all three come from the caller's arguments.
    AsnUpdateResIntanceTCAValueReq asnUpdateResIntanceTCAValueReq =
        new AsnUpdateResIntanceTCAValueReq();

    // fill the list of the template
    fillasnforResourceTemplate(resourceTemplateInfo, asnUpdateResIntanceTCAValueReq,
        resourceTypeInfo);

    asnUpdateResIntanceTCAValueReq.setResTypeID(BigInteger.valueOf(resourceTypeInfo.getResTypeID()));
    asnUpdateResIntanceTCAValueReq.setSlViewInfo(getAsnSViewStruct(sliderViewStruct));

    try {
      // The server status is checked before the listener is registered, so a failed check leaves
      // no listener behind.
      final PerfHandShakeManager handShake = PerfHandShakeManager.getInstance();
      handShake.verifyServerStatus();
      // adding the response listener for the ACK from the message
      commMgmt.addMessageListener(35021, PerfProgressBarRecv);

      // A null response object means nothing is read back synchronously, and any reply for command
      // 35021 reaches the listener registered above. If this send throws, that listener is still
      // registered and must be removed through removeListener.
      commMgmt.sendSynMsgToDm(
          commMgmt.getMSGHead(35021,
              (char) 3010, (byte) 5),
          asnUpdateResIntanceTCAValueReq, null);
    } catch (PerfException e) {
      DebugTracer.trace(1, this.getClass().getName(),
          "updateRespurceTemplateInfo",
          "PerfException in sending message to server while getting the resource and template list by selected row ID");
      DebugTracer.trace(1, this.getClass().getName(),
          "updateRespurceTemplateInfo",
          "Request is :" + asnUpdateResIntanceTCAValueReq.toString());
      DebugTracer.trace(e);

      throw e;
    } catch (Exception e) {
      DebugTracer.trace(1, this.getClass().getName(),
          "updateRespurceTemplateInfo",
          "Exception in sending message to server while getting the resource and template list by selected row ID");
      DebugTracer.trace(1, this.getClass().getName(),
          "updateRespurceTemplateInfo",
          "Request is :" + asnUpdateResIntanceTCAValueReq.toString());
      DebugTracer.trace(e);

      throw new PerfException("FAILED_TO_INITIATE_TOPO_TREE");
    }

    DebugTracer.trace(1, this.getClass().getName(),
        "updateRespurceTemplateInfo",
        "Leaving  updateRespurceTemplateInfo");

  }

  /**
   * @param resourceTemplateInfo
   * @param asnUpdateResIntanceTCAValueReq
   * @param resourceTypeInfo
   */
  private void fillasnforResourceTemplate(List<PerfResourceTemplateInfo> resourceTemplateInfo,
      AsnUpdateResIntanceTCAValueReq asnUpdateResIntanceTCAValueReq,
      ResourceTypeInfo resourceTypeInfo) {
    // backup template ids already created, keyed by original template id
    Map<Integer, Integer> bckTmplMap = new HashMap<Integer, Integer>();
    // A null or empty list adds no entries, but the caller still sends the request with an empty
    // template list.
    if (null != resourceTemplateInfo && 0 < resourceTemplateInfo.size()) {
      for (PerfResourceTemplateInfo perfResourceTemplateInfo : resourceTemplateInfo) {
        AsnResInstanceTmplInfo asnResInstanceTmplInfo = new AsnResInstanceTmplInfo();
        asnResInstanceTmplInfo.setIntanceID(BigInteger.valueOf(perfResourceTemplateInfo
            .getInstanceId()));
        asnResInstanceTmplInfo.setResourceInfo(getasnResourceInfo(perfResourceTemplateInfo
            .getResourceInfo()));

        // The request template is built from the original template model held by each entry, which
        // is the same model the caller may have edited.
        AsnCommonTemplateInfo asnTemplate =
            perfResourceTemplateInfo.getOriginalTCATemplateInfo().getASNforRequest();
        // -1 stands for "no backup"; it is replaced only when getBackupTemplateId creates one.
        int ibackUpTemplateId = -1;
        // For device series types and style types 4, 5 and 6, a backup is attempted separately for
        // every entry, even when entries share a template. For all other types, the result is
        // cached by original template id. For example, three instances that all use template 12
        // cause one backup attempt, and the second and third reuse its id. Because a -1 result is
        // cached too, a failed attempt is not retried for later entries.
        if (PMSUtil.isDeviceSeries(resourceTypeInfo.getResTypeID())
            || 4 == resourceTypeInfo.getResStyleType()
            || 5 == resourceTypeInfo.getResStyleType()
            || 6 == resourceTypeInfo.getResStyleType()) {
          ibackUpTemplateId =
              getBackupTemplateId(perfResourceTemplateInfo.getOriginalTCATemplateInfo(),
                  resourceTypeInfo);
        } else {
          Integer ibackTmplId =
              bckTmplMap.get(perfResourceTemplateInfo.getOriginalTCATemplateInfo().getTemplateID());
          if (null == ibackTmplId) {
            ibackUpTemplateId =
                getBackupTemplateId(perfResourceTemplateInfo.getOriginalTCATemplateInfo(),
                    resourceTypeInfo);
            ibackTmplId = ibackUpTemplateId;
            bckTmplMap.put(perfResourceTemplateInfo.getOriginalTCATemplateInfo()
                .getTemplateID(), ibackTmplId);
          }
          ibackUpTemplateId = ibackTmplId;
        }

        // Only a positive id is written to the request, so -1 and 0 leave the backup field unset.
        if (ibackUpTemplateId > 0) {
          asnTemplate.setBackupTemplateIDForModify(BigInteger.valueOf(ibackUpTemplateId));
        }

        // For entries not marked as updated, the indicator, TCA and member lists are cleared, so
        // only the template's remaining fields are sent for them.
        if (!perfResourceTemplateInfo.isUpdated()) {
          asnTemplate.setMonitorIndiInfoList(null);
          asnTemplate.setTcaindiInfoList(null);
          asnTemplate.setMonitorTmplMemberList(null);
        }
        asnResInstanceTmplInfo.setTemplateInfo(asnTemplate);
        asnUpdateResIntanceTCAValueReq.getTemplateList().add(asnResInstanceTmplInfo);
      }
    }

  }

  /**
   *
   * This method will convert the ResourceInfo to AsnTDTResInfo
   *
   * @param resourceInfo
   * @return AsnTDTResInfo
   */
  private AsnTDTResInfo getasnResourceInfo(StResource resourceInfo) {
    // The network element id and the main and sub type ids are copied as numbers. The resource id,
    // resource name and TDT name are converted to bytes with PMSUtil.stringConvertBytes.
    AsnTDTResInfo asnTDTResInfo = new AsnTDTResInfo();
    asnTDTResInfo.setNeID(BigInteger.valueOf(resourceInfo.getNeID()));
    asnTDTResInfo.setResourceID(PMSUtil.stringConvertBytes(resourceInfo.getResID()));
    asnTDTResInfo.setResourceName(PMSUtil.stringConvertBytes(resourceInfo.getResName()));
    asnTDTResInfo.setStrTDTName(PMSUtil.stringConvertBytes(resourceInfo.getTDTName()));
    asnTDTResInfo.setMainTypeID(BigInteger.valueOf(resourceInfo.getMainType()));
    asnTDTResInfo.setSubTypeID(BigInteger.valueOf(resourceInfo.getSubType()));
    return asnTDTResInfo;
  }

  @Override
  public void removeListener(InstanceProgressRecv PerfProgressBarRecv,
      int quickModifyTcaUpdateValue) throws PerfException {
    // The code passed in must match the one used in addMessageListener, which is 35021 in
    // updateRespurceTemplateInfo; any other code leaves that listener registered.
    commMgmt.removeMessageListener(quickModifyTcaUpdateValue, PerfProgressBarRecv);

  }

  /**
   * Creates a backup of the stored template when it differs from the given one.
   *
   * @param commonTemplateCreateModel
   * @param resourceTypeInfo
   * @return id of the created backup template, or -1 if none was created
   */
  private int getBackupTemplateId(CommonTemplateCreateModel commonTemplateCreateModel,
      ResourceTypeInfo resourceTypeInfo) {
    // Returns -1 when the model is null, when the stored template cannot be loaded, or when
    // TemplateUtil yields no backup.
    int backUpTemplateId = -1;
    if (null != commonTemplateCreateModel) {
      CommonTemplateController instnace = new CommonTemplateController();

      CommonTemplateCreateModel existingTemplate = null;
      CommonTemplateCreateModel backUpTemplate = null;
      try {
        // The stored copy is looked up by the template id and the resource style type. A lookup
        // failure is only logged, which leaves existingTemplate null.
        existingTemplate =
            instnace.getMonitoringTemplateByTemplateID(
                commonTemplateCreateModel.getTemplateID(),
                resourceTypeInfo.getResStyleType());
      } catch (PerfException e) {
        DebugTracer.trace(e);
      }
      // The incoming model is compared with the stored one by TemplateUtil. A backup is created
      // only when both a backup and the stored template exist, and it is named from the stored
      // template's name.
      backUpTemplate = TemplateUtil.getBackUpTemplate(commonTemplateCreateModel, existingTemplate);

      if (null != backUpTemplate && null != existingTemplate) {
        backUpTemplateId =
            TemplateUtilityExt.createBackUpTempate(existingTemplate.getTemplateName(),
                backUpTemplate);
      }
    }
    return backUpTemplateId;
  }

}
