/*
 * Builds and drives the query toolbar of the history data view: a result-mode combo, a time range
 * combo with start and end date choosers, query, query-by-resource and template buttons, and icon
 * buttons for jump-to-RTP, refresh, print, save and settings. The constructor lays out the
 * components and selects defaults from ProfileSettings and the current session. Only after that
 * does it attach one shared action, item and change listener, which turn user actions into
 * PMSEvents sent to the event handler, or into dialogs. The fields oSession, oTimeRange and
 * isDataPresnt are shared state read by the enabling logic. That logic runs again after session
 * updates, mode changes and data-present events. clearObjects detaches listeners and drops the
 * session and handler when the panel is no longer used.
 */
package com.huawei.pms.historydata.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.view.common.BaseQueryPanel;
import com.huawei.pms.dq.view.query.QueryDialog;
import com.huawei.pms.dq.view.template.DataQueryTmplCreateDlg;
import com.huawei.pms.historydata.common.HistoryDataAdopter;
import com.huawei.pms.historydata.controller.HistoryDataManager;
import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.DataQueryTemplateInfo;
import com.huawei.pms.historydata.model.HistoryQuerySession;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.PMSIconButton;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dataquery.common.HistoryDataTimeUtil;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.TemplateKey;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.huawei.pmsutility.profile.ProfileDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.datechooser.DateChooser;
import com.swimap.iview.templates.scrollbuttonpane.ScrollButtonPane;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 
 * 
 * 
 * Query button panel of the history data view
 * 
 * 
 * 
 */
public class HistoryDataQueryPanel extends BaseQueryPanel {
  /**
   * Action commands of the Save and Save All popup items; the shared action listener matches these
   * by command string, because the menu items are created anew each time the popup opens and have
   * no field to compare the event source with.
   */
  private static final String SAVEACTIONCOMMAND = "SAVE";
  private static final String SAVEALLACTIONCOMMAND = "SAVEALL";
  /**
   * Theme value that displaySettings.getTheme() must return for save and print to stay enabled on
   * MTIE-kind resources.
   */
  private static final int RESOURCE_CHART_THEME = 0;
  /**
   * Shared by refreshActionPerformed and clearObjects; both only tryLock, so whichever runs second
   * on another thread skips its guarded work instead of waiting.
   */
  Lock lock = new ReentrantLock();
  /**
   * 
   * 
   * 
   * Constant for serialVersionUID
   * 
   * 
   * 
   */
  private static final long serialVersionUID = -3416184441464574252L;

  /**
   * 
   * 
   * 
   * Variable for storing query button object
   * 
   * 
   * 
   */
  private JButton oButQuery;

  /**
   * 
   * 
   * 
   * Variable for storing query by res button object
   * 
   * 
   * 
   */
  private JButton oButQueryResource;

  /**
   * Opens a popup with the template management item and the recently used templates rather than
   * acting directly.
   */
  private JButton oTemplateMgmtButton;

  /**
   * 
   * 
   * 
   * Variable for storing time range combo object
   * 
   * 
   * 
   */
  private JComboBox<PerfDQNameID> oComboTimeRange;

  /**
   * 
   * 
   * 
   * Variable for storing date chooser object
   * 
   * 
   * 
   */
  private DateChooser oEndDateChooser;

  /**
   * 
   * 
   * 
   * Variable for storing label object
   * 
   * 
   * 
   */
  private JLabel oLblEndTime;

  /**
   * 
   * 
   * 
   * Variable for storing label object
   * 
   * 
   * 
   */
  private JLabel oLblStartTime;

  /**
   * 
   * 
   * 
   * Variable for storing label object
   * 
   * 
   * 
   */
  private JLabel oLblTimeRange;

  /**
   * 
   * 
   * 
   * Variable for storing date chooser object
   * 
   * 
   * 
   */
  private DateChooser oStartDateChooser;

  /**
   * 
   * 
   * 
   * Variable for storing jump to RTP button object
   * 
   * 
   * 
   */
  private PMSIconButton oButJumptoRTP;

  /**
   * Variable for storing print button object
   */
  private PMSIconButton oButPrint;

  /**
   * 
   * 
   * 
   * Variable for storing refresh button object
   * 
   * 
   * 
   */
  private PMSIconButton oButRefresh;

  /**
   * Opens a popup with Save and Save All items instead of saving at once; the items then send
   * their own events.
   */
  private PMSIconButton oButSaveAll;

  /**
   * 
   * 
   * 
   * Variable for storing settings button object
   * 
   * 
   * 
   */
  private PMSIconButton oButSettings;

  /**
   * 
   * 
   * 
   * Variable for storing combo object with result mode
   * 
   * 
   * 
   */
  private JComboBox<String> oComboResMode;

  /**
   * 
   * 
   * 
   * Variable for storing button panel
   * 
   * 
   * 
   */
  private JPanel oQueryButtonPanel;

  /**
   *
   *
   * storing the data query session
   */
  private transient IDataQuerySession oSession;

  /**
   * 
   * 
   * 
   * Variable for storing action listner
   * 
   * 
   * 
   */
  private transient ActionListener oActionListner;

  /**
   * 
   * 
   * 
   * Variable for storing time range object
   * 
   * 
   * 
   */
  private transient DataQueryTimeRage oTimeRange = null;

  /**
   * 
   * 
   * 
   * Variable for storing item listener
   * 
   * 
   * 
   */
  private transient ItemListener oItemlistner;

  /**
   * 
   * 
   * 
   * Variable for storing change listener
   * 
   * 
   * 
   */
  private transient ChangeListener oChangeListner;

  /**
   * Multi-resource session; its resource session count decides whether Save All is offered and
   * whether the time controls stay enabled in single-graph mode.
   */
  private transient HistoryQuerySession oBaseSession;

  /**
   * 
   * 
   * 
   * Variable for storing GUI event handler
   * 
   * 
   * 
   */
  private transient IPMSEventHandler oEventHandler;

  /**
   * Starts true and is updated by handleDataPresentOrNotEvent or, in multi-graph theme, by
   * updateButtonStatus; the print and save enabling code reads it.
   */
  private boolean isDataPresnt = true;

  /**
   * 
   * 
   * 
   * Constructor
   * 
   * 
   * 
   * @param session
   *            data query session
   * 
   * @param eventHandler
   * 
   *            is of type IPMSEventHandler which represents GUI event handler
   * 
   */
  public HistoryDataQueryPanel(IDataQuerySession session, HistoryQuerySession baseSession, IPMSEventHandler eventHandler) {
    // Order matters: oSession and oBaseSession must be set before initalizePanel, which calls
    // updateSession and the enabling methods. Listeners are attached only afterwards, so the
    // setSelectedIndex calls made during setup fire no query or mode events.
    super(eventHandler);
    oSession = session;
    oBaseSession = baseSession;
    oEventHandler = eventHandler;
    initalizePanel();
    initActionListner();
    addActionListner();
    setComponentsNames();
  }

  /**
   * Sets fixed names on the panel components.
   */

  private void setComponentsNames() {
    // Each name is the fully qualified class name plus a fixed suffix, so a component can be found
    // by name no matter where the panel is placed.
    oButQuery.setName(HistoryDataQueryPanel.class.getName() + ".butQuery");
    oButQueryResource.setName(HistoryDataQueryPanel.class.getName() + ".butQueryResource");
    oTemplateMgmtButton.setName(HistoryDataQueryPanel.class.getName() + ".templateMgmtButton");
    oComboTimeRange.setName(HistoryDataQueryPanel.class.getName() + ".comboTimeRange");
    oEndDateChooser.setName(HistoryDataQueryPanel.class.getName() + ".endDateChooser");
    oLblEndTime.setName(HistoryDataQueryPanel.class.getName() + ".lblEndTime");
    oLblStartTime.setName(HistoryDataQueryPanel.class.getName() + ".lblStartTime");
    oLblTimeRange.setName(HistoryDataQueryPanel.class.getName() + ".lblTimeRange");
    oStartDateChooser.setName(HistoryDataQueryPanel.class.getName() + ".startDateChooser");
    oButJumptoRTP.setName(HistoryDataQueryPanel.class.getName() + ".butJumptoRTP");
    oButPrint.setName(HistoryDataQueryPanel.class.getName() + ".butPrint");
    oButRefresh.setName(HistoryDataQueryPanel.class.getName() + ".butRefresh");
    oButSaveAll.setName(HistoryDataQueryPanel.class.getName() + ".butSaveAll");
    oButSettings.setName(HistoryDataQueryPanel.class.getName() + ".butSettings");
    oComboResMode.setName(HistoryDataQueryPanel.class.getName() + ".comboResMode");
    oQueryButtonPanel.setName(HistoryDataQueryPanel.class.getName() + ".queryButtonPanel");
  }

  /**
   * 
   * 
   * 
   * Method for adding action listner
   * 
   * 
   * 
   */
  private void addActionListner() {

    // //
    // // Adding action listner to GUI components.
    // //
    oButQuery.addActionListener(oActionListner);
    // The same listener serves every button; actionPerformed tells them apart by event source.
    oButQueryResource.addActionListener(oActionListner);
    oTemplateMgmtButton.addActionListener(oActionListner);
    oComboTimeRange.addItemListener(oItemlistner);
    oComboResMode.addItemListener(oItemlistner);
    oButJumptoRTP.addActionListener(oActionListner);
    oButRefresh.addActionListener(oActionListner);
    oButPrint.addActionListener(oActionListner);
    oButSaveAll.addActionListener(oActionListner);
    oButSettings.addActionListener(oActionListner);
    // Any edit in either date chooser goes through oChangeListner, which clears oTimeRange so the
    // next query builds a custom range from the choosers.
    oEndDateChooser.addChangeListener(oChangeListner);
    oStartDateChooser.addChangeListener(oChangeListner);
  }

  /**
   * 
   * 
   * 
   * Method for initializing all listeners
   * 
   * 
   * 
   */
  private void initActionListner() {
    // //
    // // Action listner for GUI components
    // //
    oActionListner = new ActionListener() {
      // The checks are independent ifs rather than else-ifs, so each event is tested against every
      // source and command; only one normally matches.
      public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(oButQuery)) {
          queryActionPerformed();
        }
        if (e.getSource().equals(oButQueryResource)) {
          queryByResourceActionPerformed();
        }
        if (e.getSource().equals(oButJumptoRTP)) {
          // The event carries the current session so the handler knows which resources to open.
          PMSEvent oEvent = new PMSEvent(0, 17, oSession);
          oEventHandler.notifyEvent(oEvent);
        }
        if (e.getSource().equals(oButRefresh)) {
          refreshActionPerformed(false);
        }
        if (e.getSource().equals(oButSettings)) {

          // Main resource type ID is preferred; a value of 0 or below falls back to the plain
          // resource type ID, and -1 is passed when there is no session.
          int resTypeId = -1;
          if (null != oSession) {
            resTypeId = oSession.getDqTemplateInfo().getResourceInfo().getMainResTypeID();
            if (resTypeId <= 0) {
              resTypeId = oSession.getDqTemplateInfo().getResourceInfo().getResTypeID();
            }
          }
          // Defaults to true when the session or its resource info is missing, so the settings
          // dialog still opens with RTP options.
          boolean isRTPenabled = true;
          if (null != oSession && null != oSession.getResourceInfo()) {
            isRTPenabled = oSession.getResourceInfo().isRTPSupported();
          }
          new ProfileDialog(0, resTypeId, isRTPenabled);
        }
        if (e.getSource().equals(oButPrint)) {
          PMSEvent oEvent = new PMSEvent(0, 9, oSession);
          oEventHandler.notifyEvent(oEvent);
        }
        if (e.getSource().equals(oButSaveAll)) {
          saveButtonActionPerfomed();
        }
        // Popup items from saveButtonActionPerfomed arrive here; they carry action commands rather
        // than a known source.
        if (SAVEACTIONCOMMAND.equals(e.getActionCommand())) {
          PMSEvent oEvent = new PMSEvent(0, 10, oSession);
          oEventHandler.notifyEvent(oEvent);

        }
        if (SAVEALLACTIONCOMMAND.equals(e.getActionCommand())) {
          PMSEvent oEvent = new PMSEvent(0, 11, oSession);
          oEventHandler.notifyEvent(oEvent);

        }
        // Shows the template popup; its items get their own listener in addListenerToPopupMenu,
        // not this one.
        if (e.getSource().equals(oTemplateMgmtButton)) {
          onTemplateBtnActionPerformed();
        }
      }
    };

    // //
    // // Item listner for combo box objects
    // //
    oItemlistner = new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        // A combo selection change fires a DESELECTED event for the old item and a SELECTED event
        // for the new one; only the latter is handled so each change acts once.
        if (e.getStateChange() != ItemEvent.SELECTED) {
          return;
        }
        if (e.getSource().equals(oComboTimeRange)) {
          timeRangeItemChanged();
        }
        if (e.getSource().equals(oComboResMode)) {
          resultModeChanged();
        }
      }
    };

    // //
    // // Change listner for date choosers
    // //
    oChangeListner = new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        // Setting oTimeRange to null marks the range as custom; queryActionPerformed then rebuilds
        // it from the chooser calendars.
        oTimeRange = null;
      }
    };

  }

  /**
   * Builds a fresh popup on every click: the management item, a separator, then, if any exist, a
   * second separator and one numbered item per distinct recent template name.
   */
  protected void onTemplateBtnActionPerformed() {
    JMenuItem templateMenuItem = new javax.swing.JMenuItem();
    templateMenuItem.setText(PerfResourceMgr.getInstance().getResString("TEMPLATE_MGMT"));
    templateMenuItem.setMnemonic('M');
    // The management item is shown but disabled when the user lacks operation privilege 32535.
    templateMenuItem.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(32535));

    JPopupMenu templatePopupMenu = new javax.swing.JPopupMenu();
    templatePopupMenu.add(templateMenuItem);
    templatePopupMenu.add(new javax.swing.JSeparator());

    // Duplicate names are collapsed keeping the first occurrence; templateBtnActionPerformedByMenu
    // repeats the same rule so menu positions map to the same entries.
    List<IDataQueryTemplateInfo> recentTemplateList = HistoryDataManager.getRecenttemplatelist();
    if (CollectionUtils.isNotEmpty(recentTemplateList)) {
      List<String> templateNameList = new ArrayList<String>();

      for (IDataQueryTemplateInfo templateInfo : recentTemplateList) {
        String templateName = templateInfo.getTemplateName();
        if (!templateNameList.contains(templateName)) {
          templateNameList.add(templateName);
        }
      }
      // Added only when there are recent templates, so an empty list gives just the management
      // item and one separator.
      templatePopupMenu.add(new javax.swing.JSeparator());

      int index = 0;

      for (String templateName : templateNameList) {
        templateMenuItem = new JMenuItem();

        // The text is "index.name", for example "0.Daily" for the first template; the mnemonic is
        // the first character, the index digit, so items 10 and later share mnemonic '1'.
        String strMenuItemName = index + "." + templateName;
        templateMenuItem.setMnemonic(strMenuItemName.charAt(0));
        templateMenuItem.setText(strMenuItemName);
        // The component name holds the list position as a string; menuItemSelectionAction passes
        // it on to be parsed back into an index.
        templateMenuItem.setName(String.valueOf(index));
        templatePopupMenu.add(templateMenuItem);

        index++;
      }
    }

    // Y is the button's y minus 10 plus its height, rounded; for y 5 and height 25 the popup opens
    // at 20.
    int offSet = 10;
    double yloc = oTemplateMgmtButton.getLocation().getY() - offSet;
    int height = oTemplateMgmtButton.getSize().height;
    height = Long.valueOf(Math.round(yloc + height)).intValue();

    int countPlus = 2;
    int locationPlus = 20;
    // The popup shifts left as it grows: with two recent templates there are five components, 5 /
    // 2 = 2, (2 + 1) * 20 = 60, so x is STRART_LOCATION minus 60.
    int startLocationX = STRART_LOCATION - ((templatePopupMenu.getComponentCount() / countPlus) + 1) * locationPlus;

    oTemplateMgmtButton.add(templatePopupMenu);
    templatePopupMenu.show(oTemplateMgmtButton, startLocationX, height);

    // Listeners are attached after show; every item, built-in or recent, goes to
    // menuItemSelectionAction.
    addListenerToPopupMenu(templatePopupMenu);

  }

  private void addListenerToPopupMenu(JPopupMenu oPopupMenu) {

    JMenuItem oMenuItem = null;
    Component[] oArrComponent = oPopupMenu.getComponents();
    // Adding a listener to MenuItem.
    for (int index = 0; index < oArrComponent.length; index++) {
      // Separators are skipped; every other component in these popups is a JMenuItem, so the cast
      // holds.
      if (!(oArrComponent[index] instanceof JSeparator)) {
        oMenuItem = (JMenuItem) oArrComponent[index];
        oMenuItem.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(final ActionEvent oEvent) {
            menuItemSelectionAction(oEvent);
          }
        });
      }
    }
  }

  private void menuItemSelectionAction(final ActionEvent oEvent) {

    JMenuItem oMenuItem = null;
    // Every item needs the server, so the server state is checked first; when it is down an error
    // dialog is shown and nothing else happens.
    boolean isServerup = PerfHandShakeManager.getInstance().isServerUp();

    if (!isServerup) {
      CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("ServerDown"), -1);
      return;
    }

    oMenuItem = (JMenuItem) oEvent.getSource();

    String strMenuItem = oMenuItem.getText();
    // Text after the first dot is the template name; for text with no dot indexOf gives -1 and the
    // whole text is kept.
    String strMenuItemName = strMenuItem.substring(strMenuItem.indexOf('.') + 1);

    // Collator compares in the default locale, matching the localized management item text.
    if (0 == Collator.getInstance().compare(oMenuItem.getText(),
        PerfResourceMgr.getInstance().getResString("TEMPLATE_MGMT"))) {
      // When module 107 is visible the dialog opens without loading a template list here;
      // otherwise openTemplateMgmtActionPerformed opens it and then fills the list.
      if (PMSFrameworkUtil.isModuleVisible(107)) {
        HistoryDataTemplateManagementDlg templateDlg = new HistoryDataTemplateManagementDlg();
        templateDlg.setEventHandler(oEventHandler);
        templateDlg.setVisible(true);

      } else {
        openTemplateMgmtActionPerformed();
      }

    } else if (0 == Collator.getInstance().compare(strMenuItemName, PerfResourceMgr.getInstance().getResString("NEW"))) {
      // Reached when the name after the dot equals the localized "NEW" text.
      newTemplateBtnActionPerformed();
    } else {
      // Any other item is taken as a recent template; its component name is the index set when the
      // menu was built.
      String strSelectedItem = oMenuItem.getName();
      templateBtnActionPerformedByMenu(strSelectedItem);

    }

  }

  private void newTemplateBtnActionPerformed() {
    // isApplyClicked is read after setVisible returns; only an applied dialog sends the new
    // template to the handler.
    DataQueryTmplCreateDlg oDataQueryTmplCreateDlg = new DataQueryTmplCreateDlg(true);
    oDataQueryTmplCreateDlg.setApplyEnabled(true);
    oDataQueryTmplCreateDlg.setVisible(true);

    if (oDataQueryTmplCreateDlg.isApplyClicked() && null != oEventHandler) {
      PMSEvent oEvent = new PMSEvent(0, 16, oDataQueryTmplCreateDlg.getDataQueryTemplateInfo());
      oEventHandler.notifyEvent(oEvent);
    }

    // Releases the dialog's references whether or not apply was clicked.
    oDataQueryTmplCreateDlg.setToNull();
  }

  /**
   * The list is fetched after setVisible returns; on PerfException the error is traced and the
   * dialog gets no list.
   */
  private void openTemplateMgmtActionPerformed() {
    HistoryDataTemplateManagementDlg templateDlg = new HistoryDataTemplateManagementDlg();
    templateDlg.setEventHandler(oEventHandler);
    templateDlg.setVisible(true);

    try {
      List<TemplateKey> templateList = PerfDataQueryControllerImpl.getInstance().getDataQueryTemplateList();
      if (null != templateList) {
        templateDlg.setDataTempl(templateList);
      }
    } catch (PerfException e) {
      DebugTracer.trace(e);
    }

  }

  private void templateBtnActionPerformedByMenu(String strSelectedItem) {
    // The name was built from an int, so parsing it back gives the menu position.
    int index = Integer.parseInt(strSelectedItem);

    // The recent list is read again at click time and may have changed since the menu was built,
    // hence the bounds check. Duplicate names are skipped as when the menu is built.
    List<IDataQueryTemplateInfo> distinctTemplateList = new ArrayList<IDataQueryTemplateInfo>();
    List<String> templateNameList = new ArrayList<String>();
    for (IDataQueryTemplateInfo templateInfo : HistoryDataManager.getRecenttemplatelist()) {
      if (!templateNameList.contains(templateInfo.getTemplateName())) {
        templateNameList.add(templateInfo.getTemplateName());
        distinctTemplateList.add(templateInfo);
      }
    }
    // Out-of-range indices are ignored, so a stale menu item does nothing rather than fail.
    if (index >= 0 && index < distinctTemplateList.size()) {

      IDataQueryTemplateInfo template = distinctTemplateList.get(index);

      // Full details replace the summary held in the recent list and are marked as template type
      // 1; on PerfException the summary entry is sent instead.
      try {
        template = PerfDataQueryControllerImpl.getInstance()
            .getDataQueryTemplateDetails(template.getTemplateId());
        template.setTemplateType(1);
      } catch (PerfException e) {
        DebugTracer.trace(e);
      }
      
     // Sends event 20 and then event 16 with the same template, after resetting the monitor-config
     // jump flag; nothing is sent without a handler.
     if(null!= oEventHandler) {
       PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(false);
       PMSEvent event = new PMSEvent(0, 20, template);
       oEventHandler.notifyEvent(event);

       PMSEvent oEvent = new PMSEvent(0, 16, template);
       oEventHandler.notifyEvent(oEvent);
     }
    }
  }

  /**
   * 
   * 
   * 
   * Method to handle query by resource button action
   * 
   * 
   * 
   */
  private void queryByResourceActionPerformed() {

    // A construction PerfException is shown to the user and ends the action before any dialog
    // appears.
    QueryDialog slidingQueryDialog;

    try {
      slidingQueryDialog = new QueryDialog(true, true);
    } catch (PerfException e) {
      PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage());
      return;
    }
    slidingQueryDialog.setTitle(PerfResourceMgr.getInstance().getResString("Query_Menu"));
    slidingQueryDialog.setSearchString("");
    // The query runs with an empty search string before the dialog is shown.
    slidingQueryDialog.performQuery(false);
    slidingQueryDialog.setVisible(false);
    slidingQueryDialog.setVisible(true);

    // A session starts only when OK was clicked, using the template the dialog built.
    if (slidingQueryDialog.isOkClicked()) {
      HistoryDataManager.getInstance().startDatQuerySession(slidingQueryDialog.getDataQueryTemplateInfo());
    }

    // Cleanup runs on both OK and cancel, then focus returns to the button that opened the dialog.
    slidingQueryDialog.removeModuleObject();
    slidingQueryDialog.setToNull();

    oButQueryResource.requestFocusInWindow();
  }

  /**
   * 
   * 
   * 
   * Method to handle save button sction
   * 
   * 
   * 
   */

  private void saveButtonActionPerfomed() {
    // Builds a three-component popup (Save, separator, Save All) whose items send events through
    // the shared listener by action command.
    int iXLocation = -1;

    JPopupMenu oPopupMenu = new JPopupMenu();
    JMenuItem saveMenu = new JMenuItem();
    saveMenu.setText(PerfResourceMgr.getInstance().getResString("NEWDQ." + "Save"));
    saveMenu.setMnemonic('S');
    saveMenu.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
    saveMenu.setActionCommand(SAVEACTIONCOMMAND);
    saveMenu.addActionListener(oActionListner);
    saveMenu.setEnabled(true);
    oPopupMenu.add(saveMenu);
    oPopupMenu.add(new JSeparator());
    JMenuItem saveallMenu = new JMenuItem();
    saveallMenu.setText(PerfResourceMgr.getInstance().getResString("NEWDQ." + "SaveAll"));
    saveallMenu.setMnemonic('A');
    saveallMenu.setEnabled(true);
    saveallMenu.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
    saveallMenu.setActionCommand(SAVEALLACTIONCOMMAND);
    saveallMenu.addActionListener(oActionListner);


    // Save All is pointless when the base session has exactly one resource, so it starts disabled.
    if (1 == oBaseSession.getResourceSessionList().size()) {
      saveallMenu.setEnabled(false);
    }
    // The rules below apply only to resource type IDs 95002 to 95006; other types keep the
    // defaults set above.
    int iResTypeID = oSession.getResourceInfo().getResTypeInfo().getResourceTypeId();
    // BITS resource types
    if (iResTypeID >= 95002 && iResTypeID <= 95006) {
      // First case: chart mode other than bar and data present. A missing display settings object
      // disables both items and returns before the popup is shown.
      if (HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE != oSession.getResultMode() && isDataPresnt) {
        IDispalySettings displaySettings = ProfileSettings.getInstance().getDisplaySettings();

        if (displaySettings == null) {
          saveMenu.setEnabled(false);
          saveallMenu.setEnabled(false);
          DebugTracer.trace(1, HistoryDataQueryPanel.class.getName(), "saveButtonActionPerfomed():",
              "DisplaySettings is NULL");
          return;
        }

        // MTIE-kind resources may only be saved in theme RESOURCE_CHART_THEME; otherwise Save is
        // on and Save All follows the resource count.
        if (DataQueryBITSUtil.isMTIE_Kind(oSession.getResourceInfo().getResTypeID())
            && RESOURCE_CHART_THEME != displaySettings.getTheme()) {
          saveMenu.setEnabled(false);
          saveallMenu.setEnabled(false);
        } else {
          saveMenu.setEnabled(true);

          if (oBaseSession.getResourceSessionList().size() == 1) {
            saveallMenu.setEnabled(false);
          } else {
            saveallMenu.setEnabled(true);
          }

        }
      } else if (HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE == oSession.getResultMode()
          && DataQueryBITSUtil.isMTIE_Kind(oSession.getResourceInfo().getResTypeID())) {
        saveMenu.setEnabled(true);
        saveallMenu.setEnabled(true);
      } else {
        // Every remaining case for these types disables both items.
        saveMenu.setEnabled(false);
        saveallMenu.setEnabled(false);
      }
    }

    oPopupMenu.add(saveallMenu);
    double yloc = oButSaveAll.getLocation().getY() - 12;
    int height = oButSaveAll.getSize().height;
    height = Long.valueOf(Math.round(yloc + height)).intValue();
    // The popup has three components here, so x is 40 - (3 / 2) * 20 - 20 = 0, aligned with the
    // button's left edge; y is the button's y minus 12 plus its height.
    iXLocation = 40 - ((oPopupMenu.getComponentCount() / 2) * 20) - 20;
    oButSaveAll.add(oPopupMenu);

    oPopupMenu.show(oButSaveAll, iXLocation, height);
  }

  /**
   * Sets the print button only; with no session it is enabled and nothing else is checked.
   */
  private void updateMenuForBitsResource() {

    if (null == oSession) {
      oButPrint.setEnabled(true);
      return;
    }

    // Resource types 95002 to 95006 can print only in table mode.
    int iResTypeID = oSession.getResourceInfo().getResTypeInfo().getResourceTypeId();
    // BITS resource types
    if (iResTypeID >= 95002 && iResTypeID <= 95006
        && HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE != oSession.getResultMode()) {
      oButPrint.setEnabled(false);
    } else if (HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE == oSession.getResultMode()) {
      if (!isDataPresnt) {
        oButPrint.setEnabled(false);
      }
    } else {
      oButPrint.setEnabled(true);
    }
  }

  /**
   * 
   * 
   * 
   * Method to handle result mode change action
   * 
   * 
   * 
   */
  private void resultModeChanged() {
    // Combo positions differ by theme: multi graph has Graph and Table, single graph has Line, Bar
    // and Table. Index 1 means bar only in single graph; in multi graph it falls to table mode.
    if (null == oSession) {
      return;
    }
    if (oComboResMode.getSelectedIndex() == 0) {
      oSession.setResultMode(HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE);
    } else if (oComboResMode.getSelectedIndex() == 1
        && HistoryDataConstants.THEME.SINGLE_GRAPH == ProfileSettings.getInstance().getTheme()) {
      oSession.setResultMode(HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE);
    } else {
      oSession.setResultMode(HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE);
    }
    // The handler is told of the new mode before the print state is recomputed.
    PMSEvent oEvent = new PMSEvent(0, 12, oSession);
    oEventHandler.notifyEvent(oEvent);

    updateMenuForBitsResource();
    updatePrintAndSaveButtonStatus();
  }

  private void updatePrintAndSaveButtonStatus() {
    // Despite the name, only the print button changes here. With no display settings, print is
    // disabled and the method returns.
    IDispalySettings displaySettings = ProfileSettings.getInstance().getDisplaySettings();

    if (displaySettings == null) {
      oButPrint.setEnabled(false);
      DebugTracer.trace(1, HistoryDataQueryPanel.class.getName(),
          "updatePrintAndSaveButtonStatus():", "DisplaySettings is NULL");
      return;
    }

    // The first two rules need a session: MTIE-kind resources outside RESOURCE_CHART_THEME, and
    // BITS resources in bar mode, both disable print; otherwise print follows isDataPresnt.
    if (null != oSession && DataQueryBITSUtil.isMTIE_Kind(oSession.getResourceInfo().getResTypeID())
        && RESOURCE_CHART_THEME != displaySettings.getTheme()) {
      oButPrint.setEnabled(false);
    } else if (null != oSession && DataQueryBITSUtil.isBITSResourceType(oSession.getResourceInfo().getResTypeID())
        && HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE == oSession.getResultMode()) {
      oButPrint.setEnabled(false);
    } else {
      oButPrint.setEnabled(isDataPresnt);
    }
  }

  /**
   * 
   * 
   * 
   * Method to refresh action button
   * 
   * 
   * 
   */
  void refreshActionPerformed(boolean isAutoRefresh) {
    // //
    // // Taking the currently selected time range for the refresh
    // //
    oTimeRange = getSelectedTimeRage();
    // The selected preset is stored in the template before the event, so the handler sees the
    // current range; a null result leaves the template's range unchanged.
    if (null != oTimeRange) {
      oSession.getDqTemplateInfo().setTimeRange(oTimeRange);
    }
    
    // tryLock returns at once; when another thread holds the lock, for example during
    // clearObjects, the refresh event is skipped. Event 26 is sent for automatic refreshes and 25
    // for manual ones.
    if(lock.tryLock()){
      try {
        int eventId = 25;
        if (isAutoRefresh) {
          eventId = 26;
        }
        PMSEvent oEvent = new PMSEvent(0, eventId, oSession);
        oEventHandler.notifyEvent(oEvent);
      } finally {
        lock.unlock();
      }
    }
  }

  /**
   * 
   * 
   * 
   * Method for time range change
   * 
   * 
   * 
   */
  private void timeRangeItemChanged() {
    // Runs on every selection of the time range combo, including selections made by this method
    // and by queryActionPerformed.
    PerfModule.getInstance().setJumpToDataQuery(false);
    // A null range from HistoryDataTimeUtil disables refresh and skips all event sending below.
    oTimeRange = getSelectedTimeRage();
    if (null != oTimeRange) {
      oButRefresh.setEnabled(true);
      // The change listener is detached while the choosers are set from code, otherwise it would
      // clear oTimeRange that was just assigned.
      oEndDateChooser.removeChangeListener(oChangeListner);
      oStartDateChooser.removeChangeListener(oChangeListner);
      oStartDateChooser.setCalendar(oTimeRange.getStartTime());
      oEndDateChooser.setCalendar(oTimeRange.getEndTime());
      oEndDateChooser.addChangeListener(oChangeListner);
      oStartDateChooser.addChangeListener(oChangeListner);
      DataQueryTemplateInfo template = oSession.getDqTemplateInfo();
      try {                                      
        // Selected items are expected to be PerfDQNameID; any other type is traced and the method
        // returns without sending an event.
        if (!(oComboTimeRange.getSelectedItem() instanceof PerfDQNameID)) {
          DebugTracer.trace(1, HistoryDataQueryPanel.class.getName(), "timeRangeItemChanged",
              "oComboTimeRange.getSelectedItem() instanceof PerfDQNameID failed");
          return;
        }
        PerfDQNameID selectedItem = (PerfDQNameID) oComboTimeRange.getSelectedItem();
        // Only id 0, the custom range, is validated; a failed check shows an error and returns,
        // leaving the choosers updated but no event sent.
        if (selectedItem != null && selectedItem.getId() == 0) {
          HistoryDataTimeUtil.validateQueryTime(oStartDateChooser.getCalendar(), oEndDateChooser.getCalendar());
        }
      } catch (PerfException e) {
        CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
        return;
      }
      // The range is rebuilt from the chooser calendars, so the template holds exactly the shown
      // start and end; with raw data on, granularity is cleared.
      oTimeRange = HistoryDataTimeUtil.getTimeRangeBasedOnCustomTime(oStartDateChooser.getCalendar(),
          oEndDateChooser.getCalendar());
      if (PerfGraphUtil.isRawDataEnabled()) {
        oTimeRange.setGranularity(null);
      }
      template.setTimeRange(oTimeRange);
      // The combo is reselected from the range's bucket, which keeps the combo and the choosers in
      // step.
      oComboTimeRange.setSelectedIndex(HistoryDataTimeUtil.getIndexBasedonBucket(oTimeRange));
      // Multi graph sends the whole session with event 14; single graph sends only the adapted
      // time range with event 2.
      if (ProfileSettings.getInstance().getTheme() == HistoryDataConstants.THEME.MULTI_GRAPH) {
        PMSEvent oEvent = new PMSEvent(0, 14, oSession);
        oEventHandler.notifyEvent(oEvent);
      } else {
        PMSEvent oEvent = new PMSEvent(0, 2, HistoryDataAdopter.getTimeRange(oTimeRange));
        oEventHandler.notifyEvent(oEvent);
      }
    } else {
      oButRefresh.setEnabled(false);
    }

    updateButtonStatus();
  }

  /**
   * 
   * 
   * 
   * Method to get selected time range
   * 
   * 
   * 
   * @return DataQueryTimeRage Time range object
   * 
   */
  private DataQueryTimeRage getSelectedTimeRage() {
    // Combo item ids are bucket ids, not list positions. The cast assumes a non-null PerfDQNameID
    // selection, which the combo set up in initButtonPanel always holds.
    PerfDQNameID selectedItem = (PerfDQNameID) oComboTimeRange.getSelectedItem();
    return HistoryDataTimeUtil.getTimeRangeByTimeBucket(selectedItem.getId());
  }

  /**
   * 
   * 
   * 
   * Method to query action button
   * 
   * 
   * 
   */
  private void queryActionPerformed() {
    // With oTimeRange already set, a preset is in force and is reused; a null range means the
    // choosers were edited and a custom range must be built.
    DataQueryTemplateInfo template = oSession.getDqTemplateInfo();
    if (null == oTimeRange) {
      Calendar startTime = oStartDateChooser.getCalendar();
      Calendar endTime = oEndDateChooser.getCalendar();
      // Seconds are cleared on the start time only. Each end is moved back one hour when the
      // default time zone is in daylight time at that instant: a DST start of 10:30:45 becomes
      // 09:30:00.
      startTime.clear(Calendar.SECOND);
      boolean isStartTimeDST = TimeZone.getDefault().inDaylightTime(startTime.getTime());
      boolean isEndTimeDST = TimeZone.getDefault().inDaylightTime(endTime.getTime());

      if (isStartTimeDST) {
        startTime.add(Calendar.HOUR, -1);
      }

      if (isEndTimeDST) {
        endTime.add(Calendar.HOUR, -1);
      }
      // An invalid range shows an error dialog and returns with oTimeRange still null, so the next
      // click validates again.
      try {
        HistoryDataTimeUtil.validateQueryTime(startTime, endTime);
      } catch (PerfException e) {
        CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
        return;
      }
      oTimeRange = HistoryDataTimeUtil.getTimeRangeBasedOnCustomTime(startTime, endTime);
      // The custom range is tagged with the combo's current bucket id so getIndexBasedonBucket can
      // map it back to a combo position.
      PerfDQNameID timeBucket = (PerfDQNameID) oComboTimeRange.getSelectedItem();
      oTimeRange.setTimeBucket(timeBucket.getId());
    }
    template.setTimeRange(oTimeRange);
    oComboTimeRange.setSelectedIndex(HistoryDataTimeUtil.getIndexBasedonBucket(oTimeRange));
    // Query always sends the full session, whatever the theme, unlike timeRangeItemChanged.
    PMSEvent oEvent = new PMSEvent(0, 14, oSession);
    oEventHandler.notifyEvent(oEvent);
  }

  /**
   * 
   * 
   * 
   * Method to initalize Query panel
   * 
   * 
   * 
   */
  private void initalizePanel() {
    // Components must exist before the BorderLayout and ScrollButtonPane wrap the button panel;
    // the ScrollButtonPane takes the panel's place in the layout.
    initButtonPanel();

    setLayout(new BorderLayout());

    ScrollButtonPane btnPanel = new ScrollButtonPane(oQueryButtonPanel);
    add(btnPanel);
    // Runs after the wrap so enabling reflects the session, or disables everything when there is
    // none.
    updateButtonStatus();

  }

  /**
   * Method to initialize button panel
   */
  private void initButtonPanel() {
    PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    oComboResMode = new JComboBox<String>();
    oButJumptoRTP = new PMSIconButton();
    oButJumptoRTP.setToolTipText(resMgr.getResString("NEWDQ." + "JUMPRTP"));
    oButPrint = new PMSIconButton();
    oButPrint.setToolTipText(resMgr.getResString("NEWDQ." + "Print"));
    oButSaveAll = new PMSIconButton();
    oButSaveAll.setToolTipText(resMgr.getResString("NEWDQ." + "Save"));
    oButRefresh = new PMSIconButton();
    oButRefresh.setToolTipText(resMgr.getResString("NEWDQ." + "Refresh"));
    oButSettings = new PMSIconButton();
    oButSettings.setToolTipText(resMgr.getResString("NEWDQ." + "SETTINGS"));
    oLblTimeRange = new JLabel(resMgr.getResString("NEWDQ." + "TimeRange"));

    oComboTimeRange = new JComboBox<PerfDQNameID>();
    oLblStartTime = new JLabel(resMgr.getResString("NEWDQ." + "StartTime"));
    oLblEndTime = new JLabel(resMgr.getResString("NEWDQ." + "Endtime"));
    oButQuery = new JButton(resMgr.getResString("NEWDQ." + "QueryBtn"));
    oButQueryResource = new JButton(resMgr.getResString("NEWDQ." + "QueryByRes"));

    oTemplateMgmtButton = new JButton(PerfResourceMgr.getInstance().getResString("NEWDQ.TemplateBtn"));

    // Both choosers use the same mode byte and a fixed 150 by 21 size so the toolbar row keeps its
    // height.
    oStartDateChooser = new DateChooser((byte) 5);
    oStartDateChooser.setDSTVisible(false);
    oStartDateChooser.setPreferredSize(new Dimension(150, 21));
    oEndDateChooser = new DateChooser((byte) 5);
    oEndDateChooser.setDSTVisible(false);
    oEndDateChooser.setPreferredSize(new Dimension(150, 21));
    oQueryButtonPanel = new JPanel();

    // The result-mode model must be set before selectDefalutMode, which picks indices that depend
    // on how many items the theme supplies.
    if (ProfileSettings.getInstance().getTheme() == HistoryDataConstants.THEME.MULTI_GRAPH) {
      oComboResMode.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
          resMgr.getResString("NEWDQ." + "GRAPH"), resMgr.getResString("NEWDQ." + "TABLE") }));
    } else {
      oComboResMode.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
          resMgr.getResString("LINE_CHART"), resMgr.getResString("BAR_CHART"), resMgr.getResString("TABLE") }));
    }
    selectDefalutMode();

    ImageIcon oIcon = (ImageIcon) ResourceMng.getInstance().getIconDirect("pms/downarrow.gif");
    oButSaveAll.setIcon(oIcon);

    oButQuery.setMnemonic('Q');
    oButQueryResource.setMnemonic('S');
    oTemplateMgmtButton.setMnemonic('T');

    // Items are added in display order; the ids passed to PerfDQNameID are bucket ids read back by
    // HistoryDataTimeUtil, so the order of the list and the ids are not related.
    oComboTimeRange.removeAllItems();

    oComboTimeRange.addItem(new PerfDQNameID(1,
        resMgr.getResString("NEWDQ." + "RECENT1HR")));
    oComboTimeRange.addItem(new PerfDQNameID(12,
        resMgr.getResString("NEWDQ." + "RECENT2HR")));
    oComboTimeRange.addItem(new PerfDQNameID(2, resMgr
        .getResString("NEWDQ." + "RECENT1DAY")));
    oComboTimeRange.addItem(new PerfDQNameID(13, resMgr
        .getResString("NEWDQ." + "RECENT2DAY")));
    oComboTimeRange.addItem(new PerfDQNameID(3, resMgr
        .getResString("NEWDQ." + "RECENT1WEEK")));
    oComboTimeRange.addItem(new PerfDQNameID(10, resMgr
        .getResString("NEWDQ." + "RECENT2WEEK")));
    oComboTimeRange.addItem(new PerfDQNameID(4, resMgr
        .getResString("NEWDQ." + "RECENT1MONTH")));
    oComboTimeRange.addItem(new PerfDQNameID(5, resMgr
        .getResString("RECENT_1_YEAR_TIME")));    
    // Id 0 is the custom time range
    oComboTimeRange.addItem(new PerfDQNameID(0, resMgr
        .getResString("NEWDQ." + "CUSTOM_TIMERANGE")));

    // Sizes are fixed before layout so GroupLayout uses them as preferred sizes.
    setSizeforButtons();

    addButtonPanelComponents();
    // With a session present the choosers and combos are filled from it now; listeners are not yet
    // attached, so no events result.
    if (null != oSession) {
      updateSession(oSession);
    }
    oButJumptoRTP.setIcon(ResourceMng.getInstance().getIconDirect("pms/RTP.png"));
    oButPrint.setIcon(ResourceMng.getInstance().getIconDirect("pms/print_24.gif"));
    oButSaveAll.setIcon(ResourceMng.getInstance().getIconDirect("pms/saveIcon.gif"));
    oButRefresh.setIcon(ResourceMng.getInstance().getIconDirect("pms/refresh_24.gif"));
    oButSettings.setIcon(ResourceMng.getInstance().getIconDirect("pms/setting.png"));
    oTemplateMgmtButton.setIcon(ResourceMng.getInstance().getIconDirect("pms/downarrow.gif"));
    oTemplateMgmtButton.setHorizontalTextPosition(SwingConstants.LEFT);

    // The two print rules run in this order, so updatePrintAndSaveButtonStatus has the final word
    // on print.
    updateMenuForBitsResource();
    updatePrintAndSaveButtonStatus();

  }

  /**
   * Method to select default mode
   */
  private void selectDefalutMode() {
    // Maps the profile's default mode to a combo index. Table mode is index 1 in multi graph and 2
    // in single graph; any other combination leaves the selection as the model set it.
    if (HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE == ProfileSettings.getInstance().getResultMode()) {
      oComboResMode.setSelectedIndex(0);
    } else if (HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE == ProfileSettings.getInstance().getResultMode()) {
      oComboResMode.setSelectedIndex(1);
    } else if (HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE == ProfileSettings.getInstance().getResultMode()
        && HistoryDataConstants.THEME.MULTI_GRAPH == ProfileSettings.getInstance().getTheme()) {
      oComboResMode.setSelectedIndex(1);
    } else if (HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE == ProfileSettings.getInstance().getResultMode()
        && HistoryDataConstants.THEME.SINGLE_GRAPH == ProfileSettings.getInstance().getTheme()) {
      oComboResMode.setSelectedIndex(2);
    }
  }

  /**
   * 
   * 
   * 
   * Method to set sizes for all the buttons
   * 
   * 
   * 
   */
  private void setSizeforButtons() {
    // Each control gets equal preferred, maximum and minimum sizes so GroupLayout cannot stretch
    // or shrink it.
    oButQuery.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
    oButQuery.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
    oButQuery.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);

    oButQueryResource.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_120);
    oButQueryResource.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_120);
    oButQueryResource.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_120);

    oButJumptoRTP.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_25);
    oButJumptoRTP.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_25);
    oButJumptoRTP.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_25);

    oButPrint.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_25);
    oButPrint.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_25);
    oButPrint.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_25);

    oButSaveAll.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_25);
    oButSaveAll.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_25);
    oButSaveAll.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_25);

    oButRefresh.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_25);
    oButRefresh.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_25);
    oButRefresh.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_25);

    oButSettings.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_25);
    oButSettings.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_25);
    oButSettings.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_25);

    oComboResMode.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_90);
    oComboResMode.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_90);
    oComboResMode.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_90);

    oComboTimeRange.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_120);
    oComboTimeRange.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_120);
    oComboTimeRange.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_120);

    oTemplateMgmtButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_120);
    oTemplateMgmtButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_120);
    oTemplateMgmtButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_120);
  }

  /**
   * 
   * 
   * 
   * Method to add all the componets to Query button panel
   * 
   * 
   * 
   */
  private void addButtonPanelComponents() {
    // Horizontally the query controls run left to right, and a gap that can grow to
    // Short.MAX_VALUE pushes the five icon buttons to the right edge.
    javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(oQueryButtonPanel);
    oQueryButtonPanel.setLayout(jPanel1Layout);
    jPanel1Layout.setHorizontalGroup(jPanel1Layout
        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(
            jPanel1Layout
                .createSequentialGroup()
                .addContainerGap()
                .addComponent(oComboResMode, javax.swing.GroupLayout.PREFERRED_SIZE,
                    javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(oComboTimeRange, javax.swing.GroupLayout.PREFERRED_SIZE,
                    javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(oLblStartTime)

                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(oStartDateChooser, javax.swing.GroupLayout.PREFERRED_SIZE,
                    javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(oLblEndTime)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(oEndDateChooser, javax.swing.GroupLayout.PREFERRED_SIZE,
                    javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(oButQuery)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(oButQueryResource)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(oTemplateMgmtButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,
                    javax.swing.GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE).addComponent(oButJumptoRTP)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(oButRefresh, javax.swing.GroupLayout.PREFERRED_SIZE,
                    javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(oButPrint, javax.swing.GroupLayout.PREFERRED_SIZE,
                    javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(oButSaveAll, javax.swing.GroupLayout.PREFERRED_SIZE,
                    javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(oButSettings, javax.swing.GroupLayout.PREFERRED_SIZE,
                    javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap()));
    // Vertically each icon button sits in its own nested parallel group, while the query controls
    // share one baseline row followed by a 10-pixel gap.
    jPanel1Layout.setVerticalGroup(jPanel1Layout
        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(
            jPanel1Layout
                .createSequentialGroup()
                .addContainerGap()
                .addGroup(
                    jPanel1Layout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                            jPanel1Layout.createSequentialGroup().addComponent(oButJumptoRTP).addContainerGap())
                        .addGroup(
                            jPanel1Layout
                                .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(
                                    jPanel1Layout.createSequentialGroup().addComponent(oButRefresh)
                                        .addContainerGap())
                                .addGroup(
                                    jPanel1Layout
                                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(
                                            jPanel1Layout.createSequentialGroup().addComponent(oButPrint)
                                                .addContainerGap())
                                        .addGroup(
                                            jPanel1Layout
                                                .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addGroup(
                                                    jPanel1Layout.createSequentialGroup()
                                                        .addComponent(oButSaveAll).addContainerGap())
                                                .addGroup(
                                                    jPanel1Layout
                                                        .createParallelGroup(
                                                            javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                            jPanel1Layout.createSequentialGroup()
                                                                .addComponent(oButSettings).addContainerGap())
                                                        .addGroup(
                                                            jPanel1Layout
                                                                .createSequentialGroup()
                                                                .addGroup(
                                                                    jPanel1Layout
                                                                        .createParallelGroup(
                                                                            javax.swing.GroupLayout.Alignment.BASELINE)
                                                                        .addComponent(oComboResMode,
                                                                            javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                            20, Short.MAX_VALUE)
                                                                        .addComponent(oComboTimeRange)
                                                                        .addComponent(oLblStartTime)
                                                                        .addComponent(oStartDateChooser,
                                                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                            javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                            javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(oLblEndTime)
                                                                        .addComponent(oEndDateChooser,
                                                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                            javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                            javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(oButQuery)
                                                                        .addComponent(oButQueryResource)
                                                                        .addComponent(oTemplateMgmtButton))
                                                                .addGap(10, 10, 10)))))))));

  }

  /**
   * Releases the event handler, listeners and sessions of this panel.
   */
  public void clearObjects() {

    // The event handler is released only if the lock is free; when a refresh holds it on another
    // thread, the handler and its listeners are kept while the rest is still cleared.
    DebugTracer.trace(1, getClass().getName(), "clearObjects", "enter clearObjects");
    boolean lockvalue = lock.tryLock();
    if (lockvalue) {
      if (null != oEventHandler) {
        DebugTracer.trace(1, getClass().getName(), "clear Objects oEventHandler",
            "enter clearObjects oEventHandler" + lockvalue);
        oEventHandler.removeAllListeners();
        oEventHandler = null;
      }
      lock.unlock();
    }
    // Listeners are removed before the fields are nulled, because removal needs the same listener
    // instances.
    oButQueryResource.removeActionListener(oActionListner);
    oButQuery.removeActionListener(oActionListner);
    oTemplateMgmtButton.removeActionListener(oActionListner);
    oButJumptoRTP.removeActionListener(oActionListner);
    oComboTimeRange.removeItemListener(oItemlistner);
    oComboResMode.removeItemListener(oItemlistner);
    oEndDateChooser.removeChangeListener(oChangeListner);
    oStartDateChooser.removeChangeListener(oChangeListner);
    oChangeListner = null;
    oItemlistner = null;
    oActionListner = null;
    oSession = null;
    oBaseSession = null;
    // removeAll takes the ScrollButtonPane and its components off this panel.
    removeAll();
    DebugTracer.trace(1, getClass().getName(), "clearObjects", "Exit clearObjects");

  }

  /**
   * Updates the panel from the given session.
   */
  public void updateSession(final IDataQuerySession session) {

    // A null argument keeps the current session and skips every update below, since both checks
    // need the argument.
    if (null != session) {
      oSession = session;
    }
    if (null != oSession && null != session) {
      // The time range object is taken from the session template; its bucket picks the combo
      // position.
      DataQueryTimeRage time = updateTime();
      oComboTimeRange.setSelectedIndex(HistoryDataTimeUtil.getIndexBasedonBucket(time));
      // setSelectedIndex throws IllegalArgumentException for an index outside the model, for
      // example when the theme changed without updateProfileSettings; this is traced and the rest
      // continues.
      try {
        if (HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE == session.getResultMode()) {
          oComboResMode.setSelectedIndex(0);
        } else if (HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE == session.getResultMode()) {
          oComboResMode.setSelectedIndex(1);
        } else if (HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE == session.getResultMode()
            && HistoryDataConstants.THEME.MULTI_GRAPH == ProfileSettings.getInstance().getTheme()) {
          oComboResMode.setSelectedIndex(1);
        } else if (HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE == session.getResultMode()
            && HistoryDataConstants.THEME.SINGLE_GRAPH == ProfileSettings.getInstance().getTheme()) {
          oComboResMode.setSelectedIndex(2);
        }
      } catch (IllegalArgumentException e) {
        DebugTracer.trace(e);
      }
      updateButtonStatus();
      updatePrintAndSaveButtonStatus();
    }
  }

  /**
   * Method to update Time
   */
  public DataQueryTimeRage updateTime() {
    // Needs a session whose template has a time range. The stored calendars are switched to the
    // default time zone before display, and the same range object is returned.
    DataQueryTimeRage time = oSession.getDqTemplateInfo().getTimeRange();
    Calendar startTime = time.getStartTime();
    Calendar endTime = time.getEndTime();
    startTime.setTimeZone(TimeZone.getDefault());
    endTime.setTimeZone(TimeZone.getDefault());
    oStartDateChooser.setCalendar(startTime);
    oEndDateChooser.setCalendar(endTime);
    return time;
  }

  /**
   * Enables or disables the panel components according to the session.
   */
  public void updateButtonStatus() {
    // With a session, enabling depends on the theme, the number of resources, raw data mode and
    // the template type; without one, every query control is disabled.
    if (null != oSession) {
      if (ProfileSettings.getInstance().getTheme() == HistoryDataConstants.THEME.MULTI_GRAPH) {
        // Only the multi-graph theme takes the data flag from the session; other themes keep the
        // value set by handleDataPresentOrNotEvent.
        isDataPresnt = oSession.isDataPresent();
        oButPrint.setEnabled(isDataPresnt);
      }

      oButSaveAll.setEnabled(true);
      updateRTPButtonStatus(true);

      if (ProfileSettings.getInstance().isShowOnlyMinMaxData()) {
        oComboResMode.setEnabled(false);
      } else {
        oComboResMode.setEnabled(true);
      }
      oButRefresh.setEnabled(true);
      // In single graph with one resource and raw data off, time controls stay usable only for
      // template type 1; other template types lock the range.
      if (HistoryDataConstants.THEME.SINGLE_GRAPH == ProfileSettings.getInstance().getTheme()
          && oBaseSession.getSessionResourceSize() == 1 && !PerfGraphUtil.isRawDataEnabled()) {

        if (1 == oSession.getDqTemplateInfo().getTempalteType()) {
          oComboTimeRange.setEnabled(true);
          getSelectedItem();
        } else {
          oComboTimeRange.setEnabled(false);
          oStartDateChooser.setEnabled(false);
          oEndDateChooser.setEnabled(false);
          oButQuery.setEnabled(false);
        }

      } else {
        oComboTimeRange.setEnabled(true);
        getSelectedItem();
      }

			// Resources whose TDT name is BITS, any case, cannot change the time range combo; this
			// runs after the branches above and overrides them.
			if ("BITS".equalsIgnoreCase(oSession.getResourceInfo().getTDTName())) {
				oComboTimeRange.setEnabled(false);
			}

      updateMenuForBitsResource();
    } else {

      oComboResMode.setEnabled(false);
      oButPrint.setEnabled(false);
      oButSaveAll.setEnabled(false);
      oButRefresh.setEnabled(false);
      oComboTimeRange.setEnabled(false);
      oStartDateChooser.setEnabled(false);
      oEndDateChooser.setEnabled(false);
      oButQuery.setEnabled(false);
    }

    // Runs in both branches, so print is recomputed last from the display settings.
    updatePrintAndSaveButtonStatus();

  }

  /**
   * Despite its name this returns nothing: it enables the date choosers and query button only when
   * the selected item's name equals the localized custom time text.
   */
  private void getSelectedItem() {
    PerfDQNameID selectedItem = (PerfDQNameID) oComboTimeRange.getSelectedItem();
    if (selectedItem.getM_Name().equals(
        PerfResourceMgr.getInstance().getResString("NEWDQ." + "CUSTOM_TIMERANGE"))) {
      oStartDateChooser.setEnabled(true);
      oEndDateChooser.setEnabled(true);
      oButQuery.setEnabled(true);
    } else {
      oStartDateChooser.setEnabled(false);
      oEndDateChooser.setEnabled(false);
      oButQuery.setEnabled(false);
    }
  }

  /**
   * Rebuilds the result-mode model for the current theme; the selection is cleared before
   * selectDefalutMode so an index from the old model does not survive.
   */
  public void updateProfileSettings() {

    PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    if (ProfileSettings.getInstance().getTheme() == HistoryDataConstants.THEME.MULTI_GRAPH) {
      oComboResMode.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
          resMgr.getResString("NEWDQ." + "GRAPH"), resMgr.getResString("NEWDQ." + "TABLE") }));
    } else {
      oComboResMode.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
          resMgr.getResString("LINE_CHART"), resMgr.getResString("BAR_CHART"), resMgr.getResString("TABLE") }));
    }

    if (ProfileSettings.getInstance().isShowOnlyMinMaxData()) {
      oComboResMode.setEnabled(false);
    } else {
      oComboResMode.setEnabled(true);
    }
    oComboResMode.setSelectedItem(null);
    selectDefalutMode();
    updatePrintAndSaveButtonStatus();
  }

  /**
   * The flag is stored for later save and print checks. Print stays off for BITS resources outside
   * table mode and otherwise follows the flag; Save is always enabled here.
   */
  public void handleDataPresentOrNotEvent(Boolean isDataPresnt) {
    this.isDataPresnt = isDataPresnt;
    if (null != oButPrint) {
      if (DataQueryBITSUtil.isBITSResourceType(oSession.getResourceInfo().getResTypeID())
          && oSession.getResultMode() != HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE) {
        oButPrint.setEnabled(false);
      } else {
        oButPrint.setEnabled(isDataPresnt);
      }
    }
    if (null != oButSaveAll) {
      oButSaveAll.setEnabled(true);
    }
  }

  public void removeTemplateFromRecentList(List<TemplateKey> templates) {
    HistoryDataManager.removeTemplateFromRecentList(templates);
  }

  public void updateTemplateChangeToRecentList(IDataQueryTemplateInfo newTemplateInfo) {
    HistoryDataManager.updateTemplateChangeToRecentList(newTemplateInfo);
  }

  public void addTemplateToRecentList(IDataQueryTemplateInfo dataQueryTemplateInfo) {
    HistoryDataManager.addTemplateToRecentList(dataQueryTemplateInfo);
  }

  public void deleteTemplateFromRecentList(List<IDataQueryTemplateInfo> ldataQueryTemplateInfo) {
    HistoryDataManager.deleteTemplateFromRecentList(ldataQueryTemplateInfo);
  }

  /**
   * RTP is disabled only when every resource ID starts with LOGIC; for three resources with two
   * such IDs the count is 2, not 3, and the button is left as is. This method never enables the
   * button.
   */
  public void handleTabChangeEvent(List<DataQueryResourceInfo> list) {
    if (null != list && !list.isEmpty()) {

      int tempCount = 0;

      for (DataQueryResourceInfo lai : list) {
        // A null resource ID is not counted, so a list containing one can never disable the button
        // here.
        if (null != lai.getResID()) {
          // Logical Resource do not support real Time Monitoring
          if (lai.getResID().startsWith("LOGIC")) {
            tempCount++;
          }
        }
      }
      if (tempCount == list.size()) {
        oButJumptoRTP.setEnabled(false);
      }
    } else {
      DebugTracer.trace("List<DataQueryResourceInfo> is empty");
    }
  }

  /**
   * Passing false, or having no session or resource info, disables RTP; the button is enabled only
   * through the type rules below.
   */
  public void updateRTPButtonStatus(boolean isEnable) {

    if (isEnable && null != oSession && null != oSession.getResourceInfo()) {

      DataQueryResourceInfo resourceInfo = oSession.getResourceInfo();

      // LOGIC-prefixed resources are disabled before any privilege check.
      if (null != resourceInfo.getResID() && resourceInfo.getResID().startsWith("LOGIC")) {
        oButJumptoRTP.setEnabled(false);
      } else {
        // Both RTP support on the resource and operation privilege 35667 are needed; without them
        // the button is disabled.
        boolean basicPrivilege =
            resourceInfo.isRTPSupported()
                && PerfModule.getInstance().hasUserOperationPrivilege(35667);
        if (basicPrivilege) {
          int resourceStyle = resourceInfo.getResTypeInfo().getResStyle();
          int resTypeID = resourceInfo.getResTypeID();
          // Type 7201 is decided by its TDT name; style 8 only for type 7500; style 2 by the
          // MEMBER_SUPPORT_RTP_RESTYPE_KEY setting; style 1 always; any other style leaves the
          // button unchanged.
          if (7201 == resTypeID) {
            boolean isPtnOrTransmitTDT = PMSUtil.isPTNOrTransmitTDT(resourceInfo.getTDTName());
            oButJumptoRTP.setEnabled(isPtnOrTransmitTDT);
          } else if (8 == resourceStyle) {
            oButJumptoRTP.setEnabled(7500 == resTypeID);
          } else if (2 == resourceStyle) {
            boolean isMemberSupport = PerfCommonUtil.isSelectInConf(String.valueOf(resTypeID),
                "MEMBER_SUPPORT_RTP_RESTYPE_KEY");
            oButJumptoRTP.setEnabled(isMemberSupport);
          } else if (1 == resourceStyle) {
            oButJumptoRTP.setEnabled(true);
          } else {
            DebugTracer.trace(1, this.getClass().getName(), "updateRTPButtonStatus()",
                "Not any change even it has the privilege");
          }
        } else {
          oButJumptoRTP.setEnabled(false);
        }
      }
    } else {
      oButJumptoRTP.setEnabled(false);
    }
  }

}
