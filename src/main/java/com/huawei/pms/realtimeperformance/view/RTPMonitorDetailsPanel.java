/*
 * A frame that puts a query panel at the top and a center area holding one tab, which wraps a
 * monitor panel in a scroll pane. Callers build it through the constructor or getInstance, then
 * call getMainPanel to install a monitor panel. That call also registers this frame as the monitor
 * panel's title updater, so title changes come back through updateTitle. windowClosed defers
 * teardown to the event dispatch thread: it stops the session, notifies listeners and then nulls
 * every field, so no other method may be used on the panel after that.
 */
package com.huawei.pms.realtimeperformance.view;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.controller.IPanelTitleUpdating;
import com.huawei.pms.realtimeperformance.controller.RTPJumpListener;
import com.huawei.pms.realtimeperformance.controller.RTPManager;
import com.huawei.pms.realtimeperformance.event.IRTPPanelListener;
import com.huawei.pms.realtimeperformance.model.RTPDataModel;
import com.huawei.pms.realtimeperformance.model.RTPResourcePagingModel;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.view.monitorpanel.RTPMonitorPanel;
import com.huawei.pms.realtimeperformance.view.query.RTPQueryPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfBaseFrame;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Panel displayed for charts and tables
 */
public class RTPMonitorDetailsPanel extends PerfBaseFrame implements IPanelTitleUpdating {

  private static final long serialVersionUID = 1L;
  /**
   * Static and shared by all panels: each getInstance call replaces it, and clearObjects on any
   * panel resets it to null.
   */
  private static RTPMonitorDetailsPanel instance = null;
  /**
   * Map to save all selected resources
   */
  Map<Integer, List<StResource>> resourceMap = new HashMap<Integer, List<StResource>>();
  private JPanel mainPanel = new JPanel();
  private JTabbedPane pane = new JTabbedPane();
  private RTPQueryPanel m_oQueryPanel;
  // one panel can have several monitor panels
  private Map<Integer, RTPSessionInfo> sessionInfos = new HashMap<Integer, RTPSessionInfo>();
  private RTPMonitorPanel monitorPanel;
  /**
   * Its session id is used on close to stop the session and to drop its data from the data model.
   */
  private RTPSessionInfo m_oSessionInfo; // session 信息

  private PerfResourceMgr perfResourceManager = PerfResourceMgr.getInstance();
  private boolean isCompare = false;
  private int resourceTypeID = -1;
  private List<IRTPPanelListener> listeners;

  /**
   * Constructor of class RTPMonitorDetailsPanel
   * 
   * @param sessionInfo RTPSessionInfo
   * @param isCompare boolean
   * @param resTypeID int
   */
  public RTPMonitorDetailsPanel(RTPSessionInfo sessionInfo, boolean isCompare, int resTypeID) {
    // The fields must be assigned before init(), because init passes them to the RTPQueryPanel
    // constructor.
    resourceTypeID = resTypeID;
    m_oSessionInfo = sessionInfo;
    this.isCompare = isCompare;
    init();
    // The list is created only after init(), so addPanelListener works only once the constructor
    // has returned.
    listeners = new ArrayList<IRTPPanelListener>();
  }

  /**
   * To get object of class RTPMonitorDetailsPanel
   * 
   * @param oSessionInfo RTPSessionInfo
   * @return RTPMonitorDetailsPanel instance
   */
  public static RTPMonitorDetailsPanel getInstance(RTPSessionInfo oSessionInfo) {
    // A new panel is built on every call, always with compare off and type id -1, rather than
    // reusing the stored instance.
    instance = new RTPMonitorDetailsPanel(oSessionInfo, false, -1);
    return instance;
  }

  /**
   * To get the applied MonitorPanel(Graph Panel)
   * 
   * @return RTPMonitorPanel instance
   */
  public final RTPMonitorPanel getMonitorPanel() {
    return monitorPanel;
  }

  /**
   * To get the applied RTPQueryPanel
   * 
   * @return RTPQueryPanel instance
   */
  public RTPQueryPanel getRTPQueryPanel() {
    return m_oQueryPanel;
  }

  /**
   * This method is used to initialize panel And add the corresponding
   * components to the Panel.
   */
  private void init() {
    setLayout(new BorderLayout());
    mainPanel.setLayout(new BorderLayout());
    // initializing and adding the query panel to the RTP UI
    m_oQueryPanel = new RTPQueryPanel(this, m_oSessionInfo, isCompare, resourceTypeID);
    // setting size
    m_oQueryPanel.setPreferredSize(new Dimension(800, 40));
    // setting size
    mainPanel.setPreferredSize(new Dimension(800, 400));
    // adding the m_oQueryPanel To the RTP
    add(m_oQueryPanel, BorderLayout.NORTH);
    // adding main panel to the RTP
    add(mainPanel, BorderLayout.CENTER);

    // Binds the help key of this frame to the help resource looked up under "RTP_HELP".
    HelpManager.getInstance().enableHelpKey(
        this,
        PerfHelpFileResourceMgr.getInstance().getHelpResource("RTP_HELP"));
  }

  /**
   * Replaces the shown monitor panel and returns this frame for chaining. Any exception is only
   * traced, so on failure the frame may be left with its tab cleared but not rebuilt.
   */
  public RTPMonitorDetailsPanel getMainPanel(int iResTypeId, RTPSessionInfo oSessionInfo,
      RTPMonitorPanel oMonitorPanel) {
    int iUniqueIdx;

    ResourceTypeInfo oResourceTypeInfo = null;
    try {
      oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iResTypeId);

      // save the session info for the respective resource type
      sessionInfos.put(iResTypeId, oSessionInfo);
      // The tab-name helper in the non-jump branch receives the raw type id.
      iUniqueIdx = iResTypeId;
      // Both containers are emptied first, so only the latest monitor panel is shown.
      // sessionInfos, by contrast, keeps one entry per type id across calls.
      mainPanel.removeAll();
      pane.removeAll();
      monitorPanel = oMonitorPanel;
      // see IPanelTitleUpdating for detailed description
      monitorPanel.setTitleUpdating(this);

      JScrollPane oScrollPane = new JScrollPane();
      oScrollPane.setViewportView(monitorPanel);
      String strTabName = oResourceTypeInfo.getResTypeName();
      ResourceTypeInfo oParentResTypeInfo = null;
      // When the view was reached by a jump from a member instance, the tab is named after the
      // matching sub-type under the parent type. If the parent lookup fails, the plain type name
      // is kept.
      if (RTPJumpListener.getInstance().isJumpFromMemberInstance()) {
        try {
          oParentResTypeInfo =
              PerfCommonController.getInstance().getResourceTypeInfo(
                  RTPJumpListener.getInstance().getParentResID());
        }
        catch (PerfException e) {
          DebugTracer.trace(e);
        }

        if (null != oParentResTypeInfo) {
          ResSubTypeInfo resSubType =
              getResSubType(oParentResTypeInfo.getResSubTypeInfoList(), iResTypeId);
          strTabName = CommonUtility.getNameForResourceSubType(resSubType);
        }
      }
      else {
        strTabName =
            CommonUtility.getNameForResourceSubType(iUniqueIdx, oResourceTypeInfo.getResTypeName());
      }

      // full monitor name
      pane.add(strTabName, oScrollPane);

      mainPanel.add(pane);

      // The frame title is taken from the monitor panel. Later changes arrive through updateTitle,
      // which adds a prefix.
      setTitle(oMonitorPanel.getTitle());
    }
    catch (Exception e) {
      DebugTracer.trace(e);
    }
    return this;
  }

  /**
   * A depth-first search that checks each entry before descending into that entry's own sub-types,
   * and returns the first match. For example, with [A(id 5, children [B(id 7)]), C(id 7)], a
   * search for 7 returns B. A null or empty list gives null.
   */
  private ResSubTypeInfo getResSubType(List<ResSubTypeInfo> subTypeInfoList, int resTypeId) {
    if (null != subTypeInfoList && subTypeInfoList.size() != 0) {
      for (ResSubTypeInfo subTypeInfo : subTypeInfoList) {

        if (subTypeInfo.getSubTypeId() == resTypeId) {
          return subTypeInfo;
        }

        // Reassigning the loop variable only holds the recursive result; it does not affect
        // iteration over the list.
        subTypeInfo = getResSubType(subTypeInfo.getResSubTypeInfoList(), resTypeId);

        if (null != subTypeInfo) {
          return subTypeInfo;
        }
      }
      return null;
    }
    return null;
  }

  public RTPResourcePagingModel getPagingModel() {
    // monitorPanel is null until getMainPanel succeeds and again after teardown, so this may only
    // be called in between.
    return monitorPanel.getPagingModel();
  }

  public void windowClosed() {
    DebugTracer.trace(
        1,
        this.getClass().getName(),
        "windowClosed",
        "Entry " + "windowClosed");
    // stop the session later on the event dispatch thread
    SwingUtilities.invokeLater(new Runnable() {

      @Override
      public void run() {
        DebugTracer.trace(1, getClass().getName(), "windowClosed ",
            "PMS Thread --> Enter stop session thread");
        if (RTPManager.isActive()) {
          RTPManager.getInstance().stopSession(m_oSessionInfo.getSessionId());

          // The manager is reset only once no resources remain. The instanceof test guards the
          // cast on the value that getInstance returns.
          if (RTPManager.getInstance().getRTPResourceCount() == 0
              && RTPManager.getInstance() instanceof RTPManager) {
            ((RTPManager) RTPManager.getInstance()).setToNULL();
          }

          // Listeners must be notified before setToNull, because clearObjects clears and nulls
          // this list.
          for (IRTPPanelListener listener : listeners) {
            listener.onClose();
          }

          setToNull();
        }

        // remove dynamic data
        if (m_oSessionInfo != null) {
          RTPDataModel.getInstance().removeSession(m_oSessionInfo.getSessionId());
        }
        DebugTracer.trace(1, getClass().getName(), "windowClosed ",
            "PMS Thread --> Exit stop session thread");
      }
    });

    DebugTracer.trace(1, this.getClass().getName(), "windowClosed",
        "Exit windowClosed");
  }

  /**
   * Exceptions during teardown are traced and swallowed, so closing never propagates a failure.
   */
  public void setToNull() {
    try {
      clearObjects();
      removeAll();
    }
    catch (Exception e) {
      DebugTracer.trace(e);
    }
  }

  /**
   * Each field is null-checked before it is cleared, so a second call does nothing.
   */
  private void clearObjects() {
    if (null != mainPanel) {
      mainPanel.removeAll();
    }

    if (null != monitorPanel) {
      monitorPanel.setToNull();
      monitorPanel.removeAll();
      monitorPanel = null;
    }

    if (null != m_oQueryPanel) {
      m_oQueryPanel.setToNull();
      m_oQueryPanel.removeAll();
      m_oQueryPanel = null;
    }

    // This resets the shared static even when it refers to a different panel.
    if (null != instance) {
      instance.removeAll();
      instance = null;
    }

    if (null != m_oSessionInfo) {
      m_oSessionInfo.setToNull();
      m_oSessionInfo = null;
    }

    if (null != resourceMap) {
      resourceMap.clear();
      resourceMap = null;
    }

    if (null != sessionInfos) {
      sessionInfos.clear();
      sessionInfos = null;
    }

    if (null != listeners) {
      listeners.clear();
      listeners = null;
    }
  }

  public void windowActivated() {
  }

  /**
   * Add panel listener to rtp-monitor-details-panel
   * 
   * @param listener
   */
  public void addPanelListener(IRTPPanelListener listener) {
    // A null listener is ignored and never stored.
    if (listener != null) {
      listeners.add(listener);
    }
  }

  /**
   * Remove panel listener from rtp-monitor-details-panel
   * 
   * @param listener
   */
  public void removePanelListener(IRTPPanelListener listener) {
    listeners.remove(listener);
  }

  /**
   * @see IPanelTitleUpdating
   * @param str
   */
  @Override
  public void updateTitle(String str) {
    // Example: with the argument "CPU", the title becomes the resource text for
    // RTP_TAB_TITLE_PREFIX followed by " CPU".
    setTitle(perfResourceManager.getResString("RTP_TAB_TITLE_PREFIX") + " " + str);
  }

  public void setSelectedModeToRTPPanel(int mode) {
    // m_oQueryPanel must not have been cleared by setToNull.
    m_oQueryPanel.setSelectedMode(mode);
  }

}
