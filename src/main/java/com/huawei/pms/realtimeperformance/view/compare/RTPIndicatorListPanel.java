/*
 * A Swing panel lets the user pick which indicators to compare across a set of resources, and it
 * works throughout on the attributes copy returned by CloneUtil.getClone rather than on the object
 * passed in. Construction places a resource tree and an indicator selection panel side by side,
 * forwards the tree's node events to the indicator panel, and fills a hidden unit combo from every
 * indicator of the copied resources. Unit changes and show-type changes refresh the indicator
 * panel through notifyUnitChange and updatePanel. showCompareResult checks the selected-indicator
 * total, then builds, starts and registers a new real-time session from the copy and opens a
 * result dialog for it.
 */
package com.huawei.pms.realtimeperformance.view.compare;

import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pms.realtimeperformance.controller.RTPCommController;
import com.huawei.pms.realtimeperformance.controller.RTPShakeHandThread;
import com.huawei.pms.realtimeperformance.model.RTPDataModel;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorGroup;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.view.RTPIndicatorPanelListener;
import com.huawei.pms.realtimeperformance.view.RTPIndicatorSelectionPanel;
import com.huawei.pms.realtimeperformance.view.SelectedResourceTreePanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DisplayAttributes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.u2000.framework.help.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class RTPIndicatorListPanel extends JPanel implements RTPIndicatorPanelListener 
{
    private static final long serialVersionUID = -7190318126216506298L;
    /**
     * Unit entry that stands for every unit; updatePanel removes it from index 0 for show type 2
     * and reinserts it there for show type 1.
     */
    private final String ALL_INDI_UNIT = PerfResourceMgr.getInstance().getResString("All");
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();
    
    private JLabel m_oShowTypeLabel;
    private JComboBox<CodeValue> m_oShowTypeComboBox;
    /**
     * Starts at 1 to match the single-resource help key that initMgrs enables; updatePanel acts
     * only when the requested type differs from this value.
     */
    private int iCurrentShowType = 1;
    private JLabel m_oUnitLabel;
    private JComboBox<String> m_oUnitComboBox;
    private Vector<CodeValue> m_oShowTypeVector;    
    private List<PerfIndicatorInfo> m_oSupportedIndiInfoList;
    private SelectedResourceTreePanel m_oResTreePanel;
    private RTPIndicatorSelectionPanel m_oIndicatorPanel;
    private RTPSessionAttributes m_oOriginalAttributes;
    private RTPSessionAttributes m_oClonedAttributes;
    private JPanel m_oContainer;
    private JPanel m_oneResPanel;
    private int resTypeId;
    /**
     * Stays -1 until showCompareResult gets past startRTP and sets it to 0; showPopup returns it.
     */
    private int iReturnValue;
    private transient ActionListener showTypeItemListener = new ActionListener() 
    {
        public void actionPerformed(ActionEvent arg0) 
        {
            // Show-type codes are 1-based while combo indexes are 0-based, so the item at index 0
            // maps to type 1 and the item at index 1 to type 2.
            int iShowType = m_oShowTypeComboBox.getSelectedIndex()+1;
            updatePanel(iShowType);
        }
    };

    public RTPIndicatorListPanel(RTPSessionAttributes oSessionAttributes, int resTypeId) throws PerfException 
    {
        m_oOriginalAttributes = oSessionAttributes;
        this.resTypeId = resTypeId;
        // Every child panel, the unit set and any session started here use this copy, never
        // m_oOriginalAttributes.
        m_oClonedAttributes = (RTPSessionAttributes)CloneUtil.getClone(m_oOriginalAttributes);
        iReturnValue = -1;
        jbInit();
    }
    
    public RTPSessionAttributes getClonedAttributes()
    {
        return m_oClonedAttributes;
    }

    /**
     * Order matters: initDialog creates m_oContainer, which addComponents fills, and
     * initComponents creates the tree and indicator panels that alignComponents then lays out.
     */
    private void jbInit() throws PerfException 
    {
        initMgrs();
        initDialog();
        initComponents();
        alignComponents();
        addComponents();
        registerKeyListener();
        setComponentCodes();
    }
    
    private void setComponentCodes()
    {
        m_oShowTypeLabel.setName(m_oResMgr.getResString("PMS_RTP_CONFIGURATION_DLG_m_oShowTypeLabel"));
        m_oShowTypeComboBox.setName(m_oResMgr.getResString("PMS_RTP_CONFIGURATION_DLG_m_oShowTypeComboBox"));
    }

    public List<RTPSessionResource> getModifiedResourceList() 
    {
        return m_oIndicatorPanel.getModifiedResourceList();
    }

    private void registerKeyListener()
    {
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Action escapeKeyAction = new AbstractAction() 
        {
               private static final long serialVersionUID = -3561966102172421236L;

            public void actionPerformed(ActionEvent actionEvent) 
               {
                   cancelBtnActionPerformed();
               }
           };
           registerKeyboardAction(escapeKeyAction, stroke, WHEN_IN_FOCUSED_WINDOW);
    }
    
    private void initMgrs()
    {
        /* Enable the help key for single resource configuration */
        HelpManager.getInstance().enableHelpKey(getRootPane(),PerfHelpFileResourceMgr.getInstance().getHelpResource("CONFIGURE_SINGLE_RESOURCE_RTP"));
    }


    private void initDialog()
    {
        m_oContainer = new JPanel();
        
        m_oContainer.setLayout(new GridBagLayout());
        this.setLayout(new GridBagLayout());
        this.add(m_oContainer, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        
        this.setSize(510,400);
    }
    
    /**
     * Flattens the indicators of every group of every copied resource into one list, so an
     * indicator present on several resources appears once per resource; the list only feeds the
     * unit set.
     */
    private void intializeSupportedIndicator()
    {
        List<RTPSessionResource> oSessionResList = m_oClonedAttributes.getResourceList();
        Iterator<RTPSessionResource> oIterator = oSessionResList.iterator();
        m_oSupportedIndiInfoList = new ArrayList<PerfIndicatorInfo>(0);

        while(oIterator.hasNext())
        {
            RTPSessionResource oSessionRes   =  oIterator.next();
            List<RTPIndicatorGroup> oRTPIndiGrpList = oSessionRes.getIndicatorList();

            for(RTPIndicatorGroup oRTPIndiGrp : oRTPIndiGrpList)
            {
                List<RTPIndicatorInfo> oRTPIndicatorInfoList  = oRTPIndiGrp.getIndicatorList();
                
                for(RTPIndicatorInfo oRTPIndicatorInfo: oRTPIndicatorInfoList)
                {
                    m_oSupportedIndiInfoList.add(oRTPIndicatorInfo);
                }
            }
        }
    }

    /**
     * The indicator panel must exist before initAndPopulateUnitCombo, because notifyUnitChange
     * calls into it. The unit combo must exist before setShowTypeAfterUnit, because a show-type
     * change runs updatePanel, which edits that combo.
     */
    private void initComponents() throws PerfException 
    {
        m_oShowTypeLabel = new JLabel(m_oResMgr.getResString("ShowTypeLabel"));
        m_oShowTypeLabel.setVisible(false);
        initShowTypeElements();
        m_oShowTypeComboBox = new JComboBox<CodeValue>(m_oShowTypeVector);
        m_oShowTypeComboBox.addActionListener(showTypeItemListener);
        m_oShowTypeComboBox.setVisible(false);
        m_oUnitLabel = new JLabel(m_oResMgr.getResString("UNIT_COL"));
        m_oUnitLabel.setVisible(false);
        
        initPanel();
        
        initBtnsAndChkBox();
        initSelectedResPanel();
        initIndicatorPanel();
        initAndPopulateUnitCombo();
        setShowTypeAfterUnit();
        
        m_oResTreePanel.addListenerForNodeEvent(m_oIndicatorPanel);
        registerActionListeners();
        
    }

    /**
     * In multi-resource mode this selects show type 2 by passing a new CodeValue(2, ...). The
     * match with the entry built in initShowTypeElements depends on CodeValue equality, and if the
     * selection changes, the combo listener calls updatePanel(2), which drops the all-units entry.
     */
    private void setShowTypeAfterUnit() {
        if(m_oClonedAttributes.isMultiResMode())
        {
            String strVal = RTPUtil.getShowTypeVal(2);
            CodeValue oCodeVal =new CodeValue(2, strVal);
            m_oShowTypeComboBox.setSelectedItem(oCodeVal);
        }
    }

    /**
     * The first addItem on an empty combo selects that item and fires an action event. Adding the
     * listener only after all items are in keeps those events from reaching notifyUnitChange, and
     * the explicit call at the end does one initial sync with the all-units entry selected.
     */
    private void initAndPopulateUnitCombo() 
    {
        m_oUnitComboBox = new JComboBox<String>();
        m_oUnitComboBox.setVisible(false);
        
        intializeSupportedIndicator();
        Set<String> indiUnitSet = DataQueryUtil.getIndiUnitSet(m_oSupportedIndiInfoList); 
        
        m_oUnitComboBox.addItem(ALL_INDI_UNIT);
        
        for (String strUnit : indiUnitSet) 
        {
            m_oUnitComboBox.addItem(strUnit);    
        }
        
        m_oUnitComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                notifyUnitChange();
            }
        });

        notifyUnitChange();

    }
    
    /**
     * Passes the selected unit, which is null if the combo is empty, to the indicator panel first,
     * so that the repopulation that follows is filtered by it.
     */
    private void notifyUnitChange() 
    {
        String selectedUnit = (String)m_oUnitComboBox.getSelectedItem();

        m_oIndicatorPanel.updateSelectedUnit(selectedUnit);
        populateIndicators();
    }    
    
    
    
    private void initPanel() 
    {
        m_oneResPanel = new JPanel();
        m_oneResPanel.setLayout(new GridBagLayout());
        m_oneResPanel.setSize(400, 300);
    }

    /**
     * With no resource selected in the tree, the indicator list is cleared instead of being
     * filled.
     */
    private void populateIndicators() 
    {
        RTPSessionResource oResInfo = m_oResTreePanel.getSelectedResourceInfo();
        if(null == oResInfo) {
            m_oIndicatorPanel.clearIndicatorList();
        }
        else
        {
            m_oIndicatorPanel.resourceSelectionChanged(oResInfo);
        }

    }

    private void registerActionListeners() 
    {
        
    }

    
    /**
     * When applying to all, clears the selected flag on every indicator of each copied resource
     * that is not equal to the tree's current resource, then tells the indicator panel. If no
     * resource is selected, nothing is cleared but the notification is still sent.
     */
    public void applyToAllRes(boolean bApplyStatus)
    {
        RTPSessionResource oSeleRes = m_oResTreePanel.getSelectedResourceInfo();
        
        if(bApplyStatus)
        {
            List<RTPSessionResource> oResList =  m_oClonedAttributes.getResourceList();
    
             for(RTPSessionResource oRes: oResList)
             {
                 if(null != oSeleRes && !oSeleRes.equals(oRes))
                 {
                     deSelectOldSelectedIndicators(oRes);
                 }
             }
             m_oIndicatorPanel.onApplyAllNotification(true);
        }

        else
        {
             m_oIndicatorPanel.onApplyAllNotification(false);
        }

        
    }

    
    /**
     * Totals selected indicators per resource, looked up by resource ID through
     * getIndicatorsForResource. When isOKBtnAction is true, the first resource whose non-null
     * group list has no selections makes it return -1 at once. For example, counts 3 and 0 give -1
     * for an OK action and 3 otherwise. Resources whose list is null are skipped and never cause
     * -1.
     */
    public int getSelectedIndicatorCount(boolean isOKBtnAction)
    {
        int count = 0;
        for (RTPSessionResource res : this.m_oClonedAttributes.getResourceList()) {
            List<RTPIndicatorGroup> list = m_oClonedAttributes.getIndicatorsForResource(res.getResourceInfo().getResID());
            int currResIndiCount = 0;
            if(list != null)
            {
                for(RTPIndicatorGroup indGroup : list) 
                {
                    // The per-resource count drives the -1 check, and the running total is the
                    // normal result.
                    currResIndiCount += indGroup.getSelectedIndicators().size();
                    count += indGroup.getSelectedIndicators().size();
                }
                if(currResIndiCount == 0 && isOKBtnAction)
                {
                    return -1;
                }
            }
            
        }
        return count;
        
    }
    
    /**
     * Counts selections the same way but without the per-resource check. A total of 0 or above 20
     * shows an error and returns without starting anything, so 21 selections report the limit of
     * 20.
     */
    public void showCompareResult(int displayMode, DisplayAttributes displayAttrs) throws PerfException {
        int count = 0;
        for (RTPSessionResource res : this.m_oClonedAttributes.getResourceList()) {
            List<RTPIndicatorGroup> list = m_oClonedAttributes.getIndicatorsForResource(res.getResourceInfo().getResID());
            if(list != null)
            {
                for(RTPIndicatorGroup indGroup : list) 
                {
                    count += indGroup.getSelectedIndicators().size();
                }
            }
            
        }
        if(count == 0) {
            CommonUtility.showErrorMsgDlg(m_oResMgr.getResString("DQ_NO_IND_SELECTED"), -1);
            return;
        }
        if (count > 20) {
            Object[] arrObjPattern = {20};
            CommonUtility.showErrorMsgDlg(null, MessageFormat.format(m_oResMgr.getResString("CANNOT_SELECT_MORE_IND"), arrObjPattern));
            return;
        }
        
        // The new ID is registered in the data model with its session object before the attributes
        // and display settings are filled in.
        int iSessionId = RTPDataModel.getInstance().getNewSessionId();
                
        RTPSessionInfo oNewSession = new RTPSessionInfo(iSessionId);
        
        RTPDataModel.getInstance().updateSessionInfo(oNewSession, iSessionId);
        oNewSession.setSessionAttributes(this.m_oClonedAttributes);
        // Records whether the default time zone is in daylight saving time at the moment the
        // session is created.
        oNewSession.setDSTEnabledFlag(TimeZone.getDefault().inDaylightTime(Calendar.getInstance().getTime()));
        oNewSession.setReAlign(false);
        oNewSession.setDisplayAttributes(displayAttrs);
        oNewSession.initPerfData(null);
        
        // Set multi resource mode in the cloned attributes model
        if(m_oClonedAttributes.getResourceCount() <= 1) {
            m_oClonedAttributes.setMultiResMode(false);
        } else {
            m_oClonedAttributes.setMultiResMode(true);
        }
        
        // If startRTP throws PerfException, the method exits before the shake-hand registration
        // and before iReturnValue becomes 0.
        RTPCommController.getInstance().startRTP(oNewSession);
        RTPShakeHandThread.addSession(iSessionId,oNewSession.getCollectors(), Calendar.getInstance());
        
        this.iReturnValue = 0;
        
        RTPDataModel.getInstance().addSession(oNewSession);
        oNewSession.getRTPPanel().updateDisplayMode(displayMode);
        
        RTPCompareResultDialog dialog = new RTPCompareResultDialog(resTypeId, oNewSession);
        dialog.setVisible(true);
        
    }
    
    /**
     * Clears the selected flag on every indicator in every group of the given resource's own
     * indicator list.
     */
    private void deSelectOldSelectedIndicators(RTPSessionResource oSessionRes)
    {
        
        List<RTPIndicatorGroup> oIndiGrpList = oSessionRes.getIndicatorList();
        
        for (RTPIndicatorGroup oRTPIndiGrp : oIndiGrpList) {
            List<RTPIndicatorInfo> oIndiInfoList = oRTPIndiGrp.getIndicatorList();
            
            for (RTPIndicatorInfo oRtpIndicatorInfo : oIndiInfoList) {
                oRtpIndicatorInfo.setSelected(false);
            }
        }        
    }
    
    private void cancelBtnActionPerformed() 
    {
    }


    /**
     * Builds the show-type combo items, each a code from RTPUtil with its display text.
     */
    private void initShowTypeElements() 
    {
        m_oShowTypeVector = new Vector<CodeValue>(0);
        CodeValue oCodeVal = null;
        
        List<Integer> oShowTypeList = RTPUtil.getShowTypeList();
        
        // A single resource cannot be shown in multi resource mode
        if(1 == m_oClonedAttributes.getResourceList().size()) {
            // remove(Integer) removes the element whose value is 2. remove(int) would instead
            // remove whatever sits at index 2.
            oShowTypeList.remove(Integer.valueOf(2));
        }
        
        for (int oShowVal : oShowTypeList) 
        {
            String strVal = RTPUtil.getShowTypeVal(oShowVal);
            
            oCodeVal =new CodeValue(oShowVal, strVal);
            m_oShowTypeVector.add(oCodeVal);
        }
    }

    private void initBtnsAndChkBox() 
    {
    }

    private void initSelectedResPanel() throws PerfException {
        m_oResTreePanel = new SelectedResourceTreePanel(m_oClonedAttributes.getResourceList());
    }

    private void initIndicatorPanel() {
        m_oIndicatorPanel = new RTPIndicatorSelectionPanel(m_oClonedAttributes.getResourceList());
        m_oIndicatorPanel.addListener(this);
    }

    /**
     * Both panels have weight 0.5 and fill their cells; the preferred widths of 125 and 375 give
     * the indicator side most of the initial space.
     */
    private void alignComponents() 
    {
        m_oneResPanel.add(m_oResTreePanel, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        m_oResTreePanel.setPreferredSize(new Dimension(125, 300));
        
        m_oneResPanel.add(m_oIndicatorPanel, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.5,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        m_oIndicatorPanel.setPreferredSize(new Dimension(375, 300));

    }

    private void addComponents() 
    {
        m_oContainer.add(m_oneResPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    }
    
    /**
     * JPanel.setVisible does not block, so this returns the current value: -1 unless
     * showCompareResult has already started a session.
     */
    public int showPopup() 
    {
        this.setVisible(true);
        return iReturnValue;

    }
    
    /**
     * Returns the CodeValue code, such as 2 for multi-resource, not the combo index.
     */
    public int getShowType()
    {
        return ((CodeValue)m_oShowTypeComboBox.getSelectedItem()).getCode();
    }


    /**
     * Only a change of type does anything. Switching to 2 removes the all-units entry, selects the
     * first remaining unit and loads the multi-resource help. Switching to 1 puts the entry back
     * at index 0, selects it and restores the single-resource help. Each selection change reaches
     * notifyUnitChange through the unit combo's listener.
     */
    public void updatePanel(int iShowType) 
    {
        if(2 == iShowType && iCurrentShowType != iShowType)
        {
            m_oUnitComboBox.removeItem(ALL_INDI_UNIT);
            m_oUnitComboBox.setSelectedIndex(0);
            iCurrentShowType = iShowType;
            HelpManager.getInstance().enableHelpKey(getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("CONFIGURE_MULTIPLE_RESOURCE_RTP"));
        }
        
        else if(1 == iShowType && iCurrentShowType != iShowType)
        {
            m_oUnitComboBox.insertItemAt(ALL_INDI_UNIT,0);
            m_oUnitComboBox.setSelectedIndex(0);
            iCurrentShowType = iShowType;
            HelpManager.getInstance().enableHelpKey(getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("CONFIGURE_SINGLE_RESOURCE_RTP"));
        }
        
    }

  /**
   * Forwards to the indicator panel only when it has been created.
   */
  public void setToNull()
  {
      if(null != m_oIndicatorPanel)
      {
          m_oIndicatorPanel.setToNull();
      }
  }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
}
