/*
 * Builds a reusable Swing search bar for data-query screens: a search-mode combo, a keyword field,
 * a query button and a template-management button laid out in one GridBagLayout row of this panel.
 * Subclasses call init() to build the components and then name them, and they override
 * onQueryBtnActionPerformed and onTemplateBtnActionPerformed; the query button and the Enter key
 * in the keyword field both lead to the query handler. Helper methods turn a time-bucket code into
 * start and end times in CustomSettings, validate the keyword against the selected mode, and look
 * up matching resources through PerfCommonController. setToNull detaches the listeners, clears the
 * keyword field reference and empties the panel.
 */
package com.huawei.pms.dq.view.common;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dq.view.query.QueryDialog;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceQueryInfo;
import com.huawei.pmsutility.dq.model.TimeBucketInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.textfield.CharInputTextField;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Subclasses must implement deleteTemplateFromRecentList and call init() before using any
 * component field, because all of them stay null until then.
 */
public abstract class BaseQueryPanel extends JPanel
{
    private static final long serialVersionUID = 1611343142171197656L;

    /**
     * Main panel of query properties
     */
    protected JPanel oSearchPanel;

    /**
     * Keyword label
     */
    protected JLabel oKeyWordLabel;

    /**
     * Keyword TextField
     */
    protected JTextField oKeywordField;

    /**
     * Search mode label
     */
    protected JLabel oSearchModeLabel;

    /**
     * Search mode combobox
     */
    protected JComboBox<String> oSearchModeCombo;

    /**
     * Query button
     */
    protected JButton oQueryButton;

    /**
     * Template management button
     */
    protected JButton oTemplateManagementButton;

    /**
     * whether multiment is shown in multiple axis
     */
    protected boolean oShowMultipleYAxis = true;

    /**
     * Start Location
     */
    protected int STRART_LOCATION = 42;

    /**
     * BooleanHighlight
     */
    protected boolean isHighlightThresholdCrossed = true;
    
    /**
     * To get culture sensitive string
     */
    protected transient Collator oCollator;
    
    /**
     * Tabular display mode
     */
    protected int iDispMode = 0;
    
    /**
     * To access resource file
     */
    protected PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();
    
    /**
     * Currently Selected Template
     */
    protected IDataQueryTemplateInfo oTmpl;
    
    /**
     * Previours selected item
     */
    protected TimeBucketInfo oPrevSelItem;
    
    
    /**
     * Pms event handler
     */
    protected transient IPMSEventHandler oPMSEventHandler = null;
    
    protected boolean isTemplateChanged;

    protected IDataQueryTemplateInfo oDataQueryTemplateInfo;
    
    /**
     * Key listner used for searchTextField component
     */
    protected KeyAdapter oResourceNameKeyListener;

    /**
     * Query button listener
     */
    protected ActionListener oQueryListener;
    
    /**
     * OTempMgmtBtnListener  Action performed for Template Management button
     */
    protected ActionListener oTempMgmtBtnListener;
    
    /**
     * Registered on the search-mode combo as the last step of initComponents, so the keyword
     * field's invalid characters follow the selected mode.
     */
    protected ActionListener oQueryTypeActionListener;

    /**
     * Copies the keyword text into its tooltip; setToNull detaches it from the keyword field
     * together with the key listener.
     */
    private MouseMotionListener oMouseListener;
    
    /**
     * 
     * Default constructor for BaseQueryPanel
     * 
     * @param oEventHandler
     */
    public BaseQueryPanel(IPMSEventHandler oEventHandler)
    {
        // Kept so that setToNull can call removeAllListeners on it and then drop it.
        oPMSEventHandler = oEventHandler;
        
        // Collator.getInstance uses the default locale.
        oCollator = Collator.getInstance();
    }

    /**
     * Fills the search mode combo box with the available search modes
     */
    protected void initComboModel()
    {
        // The order of these entries fixes the indexes that getSearchMode, getResourceList,
        // validateQueryCondition and onQueryTypeActionPerformed read: 0 is resource name, 1 is
        // device IP and 2 is interface IP.
        Vector<String> oVctModel = new Vector<String>();
        oVctModel.add(PerfConstants.RES_NAME_LABEL);
        oVctModel.add(PerfConstants.DEVICE_IP_LABEL);
        oVctModel.add(PerfConstants.INTERFACE_IP_LABEL);
        // This runs before oQueryTypeActionListener is added in initComponents, so the initial
        // selection of the first entry does not call onQueryTypeActionPerformed.
        oSearchModeCombo.setModel(new DefaultComboBoxModel<String>(oVctModel));
    }

    /**
     * Needs oTemplateManagementButton to exist already; with the text position set to LEFT, the
     * down-arrow icon shows to the right of the button label.
     */
    protected void setTemplateImageIcon()
    {
        // Set image
        ImageIcon oIcon =
                (ImageIcon) ResourceMng.getInstance().getIconDirect("pms/downarrow.gif");

        oTemplateManagementButton.setIcon(oIcon);
        oTemplateManagementButton.setHorizontalTextPosition(SwingConstants.LEFT);
    }
    
    /**
     * Removes the listeners and releases the components of the panel
     */
    public void setToNull()
    {
        // Each block checks its own reference, so the method also works before init() and when it
        // is called twice.
        if (null != oPMSEventHandler)
        {
            oPMSEventHandler.removeAllListeners();

            oPMSEventHandler = null;
        }

        // The key listener and the mouse listener are created together in initComponents, so the
        // key listener being non-null shows that both are attached to the keyword field.
        if (null != oResourceNameKeyListener)
        {
            /**
             * remove the key listener from the search field
             */
            oKeywordField.removeKeyListener(oResourceNameKeyListener);
            oKeywordField.removeMouseMotionListener(oMouseListener);
            oMouseListener = null;
            // Once this runs, getSearchString and setSearchString can no longer be used, because
            // they read this field.
            oKeywordField = null;
            oResourceNameKeyListener = null;
        }

        if (null != oQueryButton)
        {
            oQueryButton.removeActionListener(oQueryListener);
            oQueryListener = null;
        }

        if (null != oTemplateManagementButton)
        {
            oTemplateManagementButton.removeActionListener(oTempMgmtBtnListener);
            oTempMgmtBtnListener = null;
        }

        // Drops every child component of this panel, which leaves it empty.
        removeAll();
    }

    /**
     * Returns oShowMultipleYAxis
     *
     * @return oShowMultipleYAxis
     */
    public boolean isShowMultipleYAxis()
    {
        return oShowMultipleYAxis;
    }

    /**
     * Sets oShowMultipleYAxis
     * 
     * @param showMultipleYAxis
     */
    public void setShowMultipleYAxis(boolean showMultipleYAxis)
    {
        oShowMultipleYAxis = showMultipleYAxis;
    }

    /**
     * Returns true unless a subclass changes the flag, because this class sets no other value.
     */
    public boolean isHighlight()
    {
        return isHighlightThresholdCrossed;
    }

    public String getSearchString()
    {
        return oKeywordField.getText();
    }

    public void setSearchString(String keyword)
    {
        oKeywordField.setText(keyword);
    }

    /**
     * The index matches the entry order set in initComboModel; JComboBox returns -1 when nothing
     * is selected.
     */
    public int getSearchMode()
    {
        return oSearchModeCombo.getSelectedIndex();
    }

    /**
     * A selection change on the combo notifies oQueryTypeActionListener, which updates the invalid
     * characters of the keyword field. JComboBox rejects an index below -1 or past the last entry
     * with IllegalArgumentException.
     */
    public void setSearchMode(int selSearchIndex)
    {
        oSearchModeCombo.setSelectedIndex(selSearchIndex);
    }

    /**
     * if Enable property of TimebucketButton
     * 
     * @param selTimeBucket
     * @return false for time buckets -1, 0 and 1, true otherwise
     */
    public boolean isStandardTimeBucket(int selTimeBucket)
    {
        // The codes follow setStartAndEndTime: -1 is 12 hours, 0 leaves the times unchanged and 1
        // is one hour. For example, 3 (one week) gives true and -1 gives false.
        boolean isEnalbe = false;
        // based on selection of TimeBucket Value
        switch (selTimeBucket)
        {
            case -1:
            case 0:
            case 1:
                isEnalbe = false;
                break;
            default:
                isEnalbe = true;
                break;
        }
        return isEnalbe;
    }
    
    /**
     * 
     * Retrieve resource type info of resource type id
     * 
     * @param oPerfCommonController
     * @param iResTypeId
     * @return the resource type info, or null if it could not be retrieved
     */
    public ResourceTypeInfo getResTypeInfo(PerfCommonController oPerfCommonController, int iResTypeId)
    {
        // On PerfException the error is only traced and null is returned, so callers must check
        // for null.
        ResourceTypeInfo oResourceTypeInfo = null;
        
        try
        {
            oResourceTypeInfo = oPerfCommonController.getResourceTypeInfo(iResTypeId);
        }
        catch (PerfException e)
        {
            // The class name passed here is that of the concrete subclass at run time.
            DebugTracer.trace(1, this.getClass().getName(), "queryBtnActionPerformed", e.getMessage()); //$NON-NLS-1$
        }
        
        return oResourceTypeInfo;
    }
    
    /**
     * Sets start time and end time for the custom settings according to user selection.
     */
    protected void setStartAndEndTime(CustomSettings oCustomSettings, int iTimeBucket)
    {
        // Code 0 returns before either time is touched, so any start and end already in the
        // settings stay as they are.
        if(0 == iTimeBucket)
        {
            return;
        }

        // The end time is taken from the clock first and the start time from a second read, so the
        // range ends now. A code with no case below leaves the start at about the current time,
        // which gives an almost empty range.
        Calendar oEndTime = Calendar.getInstance();
        oCustomSettings.setEndTime(oEndTime);

        Calendar oStartTime = Calendar.getInstance();
        switch (iTimeBucket)
        {
            // Example: with the end at 10:00, the start becomes 22:00 on the previous day.
            case -1:
                // last 12 hours
                oStartTime.add(Calendar.HOUR_OF_DAY, -12);
                break;
            case 1:
                // last hour
                oStartTime.add(Calendar.HOUR_OF_DAY, -1);
                break;
            case 2:
                // last day
                oStartTime.add(Calendar.DAY_OF_YEAR, -1);
                break;
            case 3:
                // last week
                oStartTime.add(Calendar.DAY_OF_MONTH, -7);
                break;
            case 4:
                // last month
                // Calendar.add rolls back to December of the previous year when needed. A day that
                // does not exist in the target month is clamped to its last day. For
                // example, 31 March becomes 28 or 29 February.
                oStartTime.add(Calendar.MONTH, -1);
                break;
            case 5:
                // last year
                oStartTime.add(Calendar.YEAR, -1);
                break;            
            default:
                break;
        }

        oCustomSettings.setStartTime(oStartTime);
    }

    /**
     * Retrieves list of monitored instances based on search string
     * 
     * @param strSearch
     * @param oResinfoList
     * @return the matching resources
     */
    protected List<ResourceInfo> getResourceList(String strSearch, List<ResourceInfo> oResinfoList)
    {
        // A QueryDialog is built first because the controller query needs its table panel. If the
        // dialog cannot be built, an error is shown and an empty list is returned, not the input
        // list. A null or empty search string returns the input list unchanged.
        QueryDialog oQueryDialog = null;
        
        try
        {
            oQueryDialog = new QueryDialog(true, false);
        }
        catch (PerfException e)
        {
            PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage());

            oQueryDialog = null;

            return new ArrayList<ResourceInfo>();
        }

        if (null != strSearch && !strSearch.isEmpty())
        {
            ResourceQueryInfo oResourceQueryInfo = new ResourceQueryInfo();
            oResourceQueryInfo.setResourceName(strSearch);
            // The keyword is matched exactly, in the mode currently selected in the combo.
            oResourceQueryInfo.setSearchType(2);
            oResourceQueryInfo.setExactMatch(true);
            oResourceQueryInfo.setSearchMode(oSearchModeCombo.getSelectedIndex());

            try
            {
                // On success, the controller's result replaces the list that was passed in.
                oResinfoList = PerfCommonController.getInstance().getResourceList(oResourceQueryInfo,
                        oQueryDialog.getSvTablePanel());
            }
            catch (PerfException e)
            {
                // The error dialog's parent is the first component of the desktop pane, and the
                // exception's error code is shown too. The list that was passed in is then
                // returned.
                CommonUtility.showErrorMsgDlg(
                        FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                        e.getLocalizedMessage(), e.getErrorCode());

                return oResinfoList;
            }
        }

        // The dialog is released here after an empty search string or a successful lookup.
        oQueryDialog.setToNull();
        oQueryDialog = null;

        return oResinfoList;
    }
    
    /**
     * Validates the search string for the selected search mode
     * 
     * @return true if the query condition is valid
     */
    protected boolean validateQueryCondition(String strSearch)
    {
        // The validator signals an invalid condition by throwing PerfException. Its message is
        // used as a resource key, and the text looked up for it is shown in an information dialog
        // before false is returned.
        boolean isQuerySuccess = true;
        try
        {
            PerfDataValidator.validateResourceQueryCondition(strSearch, oSearchModeCombo.getSelectedIndex(), false);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, "m_QueryButtonActionPerformed", //$NON-NLS-1$
                    "m_QueryButtonActionPerformed", e.toString()); //$NON-NLS-1$
            CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()));
            isQuerySuccess = false;
        }
        return isQuerySuccess;
    }
    
    /**
     * 
     * Sets component codes for BaseQueryPanel
     * 
     * 
     */
    protected void setComponentCodes()
    {
        // Depends on initComponents having built these components; init() keeps that order.
        oKeywordField.setName(oResMgr.getResString("PMS_PERF_DATAQUERY_QUERY_PANEL_resKeyName"));
        oQueryButton.setName(oResMgr.getResString("PMS_PERF_DATAQUERY_QUERY_PANEL_QueryBtn"));
        oTemplateManagementButton.setName(oResMgr.getResString("PMS_PERF_DATAQUERY_QUERY_PANEL_TemplateBtn"));
        setName(oResMgr.getResString("PMS_PERF_DATAQUERY_QUERY_PANEL"));
    }

    /**
     * 
     * Initializes the panel; invoked from the subclasses
     * 
     * 
     */
    protected void init()
    {
        // initComponents must run first, because setComponentCodes names the components it
        // creates.
        initComponents();
        setComponentCodes();
    }
    
    /**
     * Init the components of the panel <br>
     * Search mode label and combo box, keyword label and field, query button,
     * template button and a spacer are laid out in a single row.
     */
    private void initComponents()
    {
        // Column order in the row is: mode label 0, mode combo 1, keyword label 2, keyword field
        // 3, query button 4, template button 5, spacer 6. The query button and the spacer keep the
        // default RELATIVE gridx, so each goes right after the previously added component.
        GridBagConstraints oGridBagConstraints;

        // Initializing the Search panel
        oSearchPanel = new JPanel();

        // setting the Search panel as grid bag layout
        oSearchPanel.setLayout(new GridBagLayout());

        // Initializing the components
        oSearchModeLabel = new JLabel(PerfResourceMgr.getInstance().getResString(
                "SEARCHMODE"));
        oSearchModeCombo = new JComboBox<String>();
        
        // Must follow the creation of oSearchModeCombo, because it sets that combo's model.
        initComboModel();
        
        oKeyWordLabel = new JLabel(PerfResourceMgr.getInstance().getResString("KEYWORD"));
        oKeywordField = PerfCommonUtil.getSearchTextField();
        oQueryButton = new JButton(PerfResourceMgr.getInstance().getResString(
                "BrowseQueryBtn"));

        oTemplateManagementButton = new JButton(PerfResourceMgr.getInstance().getResString(
                "TemplateName"));

        // setting the border
        setBorder(BorderFactory.createEtchedBorder());
        
        setLayout(new GridBagLayout());
        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 0;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        oGridBagConstraints.insets = new Insets(3, 12,
                1, 2);
        oGridBagConstraints.ipadx = 4;
        add(oSearchModeLabel, oGridBagConstraints);

        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 1;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        oGridBagConstraints.insets = new Insets(3, 12,
                1, 2);
        oGridBagConstraints.ipadx = 4;
        add(oSearchModeCombo, oGridBagConstraints);
        
        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 2;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        oGridBagConstraints.insets = new Insets(3, 12,
                1, 2);
        oGridBagConstraints.ipadx = 4;
        add(oKeyWordLabel, oGridBagConstraints);

        // Starts the keyword field empty, so the tooltip listener leaves the tooltip unset until
        // text is typed.
        oKeywordField.setText("");

        // Pressing Enter in the keyword field runs the query when the key is released, the same as
        // the query button.
        oResourceNameKeyListener = new KeyAdapter()
        {
            @Override
            public void keyReleased(KeyEvent e)
            {
                if (KeyEvent.VK_ENTER == e.getKeyCode())
                {
                    onQueryBtnActionPerformed();
                }
            }
        };
        
        //add MouseListener to set the tool tip for keyword text box  
        oMouseListener =  new InitComponentsMouseMotionListener();
        oKeywordField.addMouseMotionListener(oMouseListener);

        oKeywordField.addKeyListener(oResourceNameKeyListener);

        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 3;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        oGridBagConstraints.anchor = GridBagConstraints.WEST;
        oGridBagConstraints.insets = new Insets(5, 1,
                5, 2);
        // The keyword field is the only component with a non-zero weightx, so it takes all extra
        // width when the panel grows.
        oGridBagConstraints.weightx = 0.1;
        oGridBagConstraints.ipadx = 4;
        add(oKeywordField, oGridBagConstraints);

        // Set the mnemonic key for that button.
        oQueryButton.setMnemonic('Q');

        // set the action listeners
        oQueryListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                onQueryBtnActionPerformed();
            }
        };
        oQueryButton.addActionListener(oQueryListener);

        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.ipadx = 2;
        oGridBagConstraints.insets = new Insets(2, 1,
                1, 2);
        // A negative ipady makes the button 3 pixels shorter than its minimum height.
        oGridBagConstraints.ipady = -3;
        oGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        oGridBagConstraints.ipadx = 4;
        add(oQueryButton, oGridBagConstraints);

        // With the platform mnemonic modifier, usually Alt, M presses the template button and Q
        // presses the query button.
        oTemplateManagementButton.setMnemonic('m');

        setTemplateImageIcon();

        oTempMgmtBtnListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                onTemplateBtnActionPerformed();
            }
        };

        oTemplateManagementButton.addActionListener(oTempMgmtBtnListener);
        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.ipadx = 2;
        oGridBagConstraints.insets = new Insets(5, 15,
                5, 2);
        oGridBagConstraints.gridx = 5;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.ipady = -3;
        oGridBagConstraints.ipadx = 4;
        add(oTemplateManagementButton, oGridBagConstraints);

        // add a spacer
        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.ipadx = 4;
        oGridBagConstraints.insets = new Insets(2, 1,
                1, 2);
        oGridBagConstraints.ipady = -3;
        oGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        JLabel emptyLabel = new JLabel();
        // Equal minimum, maximum and preferred sizes keep the spacer at 270 by 20 pixels in any
        // layout pass.
        emptyLabel.setMinimumSize(new Dimension(270, 20));
        emptyLabel.setMaximumSize(new Dimension(270, 20));
        emptyLabel.setPreferredSize(new Dimension(270, 20));
        add(emptyLabel, oGridBagConstraints);
        
        oQueryTypeActionListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                onQueryTypeActionPerformed();
            }
        };

        // Added after initComboModel has filled the combo, so only later selection changes reach
        // onQueryTypeActionPerformed.
        oSearchModeCombo.addActionListener(oQueryTypeActionListener);
    }
    
    /**
     * Action performed for query type changed
     */
    protected void onQueryTypeActionPerformed()
    {
        // Only a CharInputTextField supports an invalid-character set, so any other keyword field
        // is left alone; the instanceof check also fails for null.
        if(null != oKeywordField && oKeywordField instanceof CharInputTextField)
        {
            CharInputTextField charInputTextField = (CharInputTextField)oKeywordField;
            
            // This default is the same as the set for mode 0 and stays in use for index -1 or any
            // index past 2.
            String strInvalidChars = "*`~#$?<>';\"";
            
            switch(oSearchModeCombo.getSelectedIndex())
            {
                case 0:
                    strInvalidChars = "*`~#$?<>';\"";
                    break;
                // The device IP and interface IP modes share the wider set.
                case 1:
                case 2:
                    strInvalidChars = "`~!@#$%^*?<>;+-_=':\"/(){}[]&,/|";
                    break;
                default:
                    break;
            }
            
            charInputTextField.setInvalidChars(strInvalidChars);
        }
    }

    /**
     * Action performed for query button
     */
    protected void onQueryBtnActionPerformed()
    {
        // implementation in subclass
    }
    
    protected void onTemplateBtnActionPerformed()
    {
        // implementation in subclass
    }

    public void applyQuery(IDataQueryTemplateInfo oDataQueryTemplateInfo)
    {
        // implementation in subclass
    }
    
    public abstract void deleteTemplateFromRecentList(List<IDataQueryTemplateInfo> templateList);
    
    
    /**
     * One listener per panel; every mouse move or drag copies the field's current text into its
     * tooltip. The cast expects the event source to be a JTextField, which holds because it is
     * only attached to the keyword field.
     */
    static class InitComponentsMouseMotionListener implements MouseMotionListener
    {
        JTextField textField;
        @Override
        public void mouseMoved(MouseEvent event)
        {
            textField = (JTextField)event.getComponent();
            // Empty text is skipped, so a field that was cleared keeps its last non-empty tooltip.
            if(0 != textField.getText().length())
            {
                textField.setToolTipText(textField.getText());
            }           
        }
        @Override
        public void mouseDragged(MouseEvent event)
        {
            textField = (JTextField)event.getComponent();
            if(0 != textField.getText().length())
            {
                textField.setToolTipText(textField.getText());
            }
        }
    }
}
