/*
 * Builds the search bar of the data query view and turns its actions into queries that the main
 * frame displays. The Query button and the Enter key both lead to onQueryBtnActionPerformed. That
 * method either brings an already open query dialog to the front, or resolves the keyword to
 * resources and then builds a template directly for a single match or collects one through the
 * Browse/Search dialog. applyQuery adjusts the template and hands it to DataQueryMainFrame. The
 * Template button shows a popup with template management and a static, most-recent-first template
 * list that every panel instance shares. Profile display flags are read from the server at
 * construction and when the Profile button is pressed, and profile events fire events to the
 * inherited event handler.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.view.DataQueryMainFrame;
import com.huawei.pms.dq.view.common.BaseQueryPanel;
import com.huawei.pms.dq.view.template.DataQueryTmplCreateDlg;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dq.common.CompositeResourceConfig;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.DisplayDetails;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IIndicatorConfig;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConfig;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceQueryInfo;
import com.huawei.pmsutility.dq.model.TemplateKey;
import com.huawei.pmsutility.dq.model.TimeBucketInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.huawei.pmsutility.profile.IProfileInterface;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Component;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTextField;

/**
 * Query panel of the data query view, holding the search mode, keyword,
 * query, template management and profile controls.
 */
public class DataQueryQueryPanel extends BaseQueryPanel implements IProfileInterface
{
    private static final long serialVersionUID = 1335932525563304226L;

    /**
     * profile Button
     */
    private JButton oProfileButton;

    /**
     * Profile Button Listener
     */
    private transient ActionListener oProfileButtonListener;

    /**
     * Mouse Motion Listener
     */
    private transient MouseMotionListener oMouseListener;

    /*
     * Recently used Templates List
     */
    private static final List<IDataQueryTemplateInfo> oRecentTemplateList = new LinkedList<IDataQueryTemplateInfo>();

    /**
     * Constructor for DataQueryQueryPanel
     * 
     * @param oEventHandler
     *            - Event Handler
     */
    public DataQueryQueryPanel(IPMSEventHandler oEventHandler)
    {
        // The super constructor keeps the event handler that later profile changes report to
        // through oPMSEventHandler.
        super(oEventHandler);

        // Components are built before the profile flags are read, so a failed server read still
        // leaves a usable panel with the inherited flag values.
        init();

        // Getting the Multiple Y-axis and highlight settings from server
        getProfileDisplayModeFromServer();
    }

    @Override
    public void addNotify()
    {
        // The help key is registered here, not in the constructor, because getRootPane only finds
        // a root pane once the panel has been added to a window hierarchy, which is when addNotify
        // is called.
        super.addNotify();
        HelpManager.getInstance().enableHelpKey(getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_QUERY_MAIN"));
    }

    /**
     * Removes the given templates from the recent template list
     * 
     * @param oTemplates
     */
    public static void removeTemplateFromRecentList(List<TemplateKey> oTemplates)
    {
        // Removal uses the elements' equals, so the given keys remove only those recent entries
        // that compare equal to them.
        oRecentTemplateList.removeAll(oTemplates);
    }

    /**
     * Declared final because the constructor calls it, so a subclass cannot replace the setup that
     * runs before its own fields are initialised.
     */
    protected final void init()
    {
        initComponents();
        setComponentCodes();
    }

    /**
     * This method replaces the entry of an edited template in the recent
     * template list
     * 
     * @param oNewTemplateInfo
     */
    public void updateTemplateChangeToRecentList(IDataQueryTemplateInfo oNewTemplateInfo)
    {
        // -1 marks both "no template" and "not found", so a null argument or a template whose id
        // is -1 leaves the list untouched.
        int iTemplateId = -1;
        int iIndex = -1;
        if(null != oNewTemplateInfo)
        {
            iTemplateId = oNewTemplateInfo.getTemplateId();
        }
        if(iTemplateId == -1)
        {
            return;
        }
        // Entries are matched by template id rather than by object, because the edited template is
        // usually a new object describing the same stored template.
        if(!oRecentTemplateList.isEmpty())
        {
            for(IDataQueryTemplateInfo oTempInfo : oRecentTemplateList)
            {
                if(oTempInfo.getTemplateId() == iTemplateId)
                {
                    // The match's position is looked up with indexOf so the replacement can go
                    // back into the same slot.
                    iIndex = oRecentTemplateList.indexOf(oTempInfo);
                    break;
                }
            }
            if(iIndex != -1)
            {
                // Removing and then inserting at the same index keeps the list order. For example,
                // with [A, B, C] and an edited B, the result is [A, B', C], and the list size does
                // not change.
                oRecentTemplateList.remove(iIndex);
                if(oNewTemplateInfo != null)
                {
                    // The list is not modified while the for-each loop runs; the loop has already
                    // ended with break, so this insert does not disturb an active iterator.
                    oRecentTemplateList.add(iIndex, oNewTemplateInfo);
                }
            }
        }
    }

    /**
     * This method adds the Template at the head of the Recent Template List.
     * Maximum of 10 templates can be there in list, the last one being deleted when the 
     * limit is reached
     * @param oDataQueryTemplateInfo 
     */
    public void addTemplateToRecentList(IDataQueryTemplateInfo oDataQueryTemplateInfo)
    {
        // When the list already holds 10 entries and the template is new, the last one is dropped.
        if(oRecentTemplateList.size() >= 10 && !oRecentTemplateList.contains(oDataQueryTemplateInfo))
        {
            oRecentTemplateList.remove(oRecentTemplateList.size() - 1);
        }
        // A template that is already present is moved rather than duplicated. For example, with
        // [A, B, C], adding C gives [C, A, B]. With ten entries [A..J], adding a new K first drops
        // J, giving [K, A..I].
        if(oRecentTemplateList.contains(oDataQueryTemplateInfo))
        {
            oRecentTemplateList.remove(oDataQueryTemplateInfo);
        }
        // The head holds the most recently used template, and the popup menu numbers entries from
        // 0 in this order.
        oRecentTemplateList.add(0, oDataQueryTemplateInfo);
    }

    /**
     * This method deletes the given Templates from Recent List
     * 
     * @param oDataQueryTemplateInfo 
     */
    public void deleteTemplateFromRecentList(List<IDataQueryTemplateInfo> oDataQueryTemplateInfo)
    {
        // Each template is removed by equals, at most once; templates that are not in the list are
        // ignored.
        for(IDataQueryTemplateInfo oDataQryTemplateInfo : oDataQueryTemplateInfo)
        {
            oRecentTemplateList.remove(oDataQryTemplateInfo);
        }
    }

    /**
     * This class is defined to set tool tip for text which is hidden when the
     * mouse pointer is placed on the Text
     */
    static class InitComponentsListener implements MouseMotionListener
    {

        /**
         * The last field reused by both handlers; the listener is static and keeps no reference to
         * the panel.
         */
        JTextField textField;

        /**
         * Moving over the field sets its full text as the tooltip, so text clipped by the 90-pixel
         * keyword field can still be read.
         */
        public void mouseMoved(MouseEvent oEvent)
        {
            textField = (JTextField)oEvent.getComponent();
            // Empty text leaves the previous tooltip in place rather than clearing it.
            if(textField.getText().length() != 0)
                textField.setToolTipText(textField.getText());
        }

        public void mouseDragged(MouseEvent oEvent)
        {
            textField = (JTextField)oEvent.getComponent();
            if(textField.getText().length() != 0)
                textField.setToolTipText(textField.getText());
        }

    }

    private void initComponents()
    {

        // The search panel is created here, but the controls below are added directly to this
        // panel.
        oSearchPanel = new JPanel();
        oSearchPanel.setLayout(new GridBagLayout());
        oSearchModeLabel = new JLabel(PerfResourceMgr.getInstance().getResString("SEARCHMODE"));
        oSearchModeCombo = new JComboBox<>();
        int width = 120;
        int width2 = 90;
        int heigth = 20;
        // Preferred, minimum and maximum are all set to 120x20, so GridBagLayout cannot stretch or
        // shrink the combo.
        oSearchModeCombo.setPreferredSize(new Dimension(width, heigth));
        oSearchModeCombo.setMaximumSize(new Dimension(width, heigth));
        oSearchModeCombo.setMinimumSize(new Dimension(width, heigth));
        // The combo model is filled before the action listener is attached at the end of this
        // method, so filling it does not trigger onQueryTypeActionPerformed.
        initComboModel();
        oKeyWordLabel = new JLabel(PerfResourceMgr.getInstance().getResString("KEYWORD"));
        oKeywordField = PerfCommonUtil.getSearchTextField();
        // The keyword field is fixed to 90x20 in the same way.
        oKeywordField.setPreferredSize(new Dimension(width2, heigth));
        oKeywordField.setMaximumSize(new Dimension(width2, heigth));
        oKeywordField.setMinimumSize(new Dimension(width2, heigth));
        oQueryButton = new JButton(PerfResourceMgr.getInstance().getResString("BrowseQueryBtn"));
        oTemplateManagementButton = new JButton(PerfResourceMgr.getInstance().getResString("TemplateName"));
        oProfileButton = new JButton();
        setBorder(BorderFactory.createEtchedBorder());
        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraint = new GridBagConstraints();
        gridBagConstraint.gridx = 0;
        gridBagConstraint.gridy = 0;
        gridBagConstraint.fill = GridBagConstraints.HORIZONTAL;
        int top = 3;
        int left = 12;
        int right = 2;
        gridBagConstraint.insets = new Insets(top, left, 1, right);
        add(oSearchModeLabel, gridBagConstraint);
        gridBagConstraint = new GridBagConstraints();
        gridBagConstraint.gridx = 1;
        gridBagConstraint.gridy = 0;
        gridBagConstraint.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraint.insets = new Insets(top, left, 1, right);
        add(oSearchModeCombo, gridBagConstraint);
        gridBagConstraint = new GridBagConstraints();
        gridBagConstraint.gridx = 2;
        gridBagConstraint.gridy = 0;
        gridBagConstraint.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraint.insets = new Insets(top, left, 1, right);
        add(oKeyWordLabel, gridBagConstraint);
        oKeywordField.setText("");
        // Reacting on key release of Enter makes the keyword field start the same query path as
        // the Query button.
        oResourceNameKeyListener = new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                if(KeyEvent.VK_ENTER == e.getKeyCode())
                {
                    onQueryBtnActionPerformed();
                }
            }
        };
        // The listener is kept in a field so setToNull can detach it again.
        oMouseListener = new InitComponentsListener();
        oKeywordField.addMouseMotionListener(oMouseListener);
        oKeywordField.addKeyListener(oResourceNameKeyListener);
        gridBagConstraint = new GridBagConstraints();
        gridBagConstraint.gridx = 3;
        gridBagConstraint.gridy = 0;
        gridBagConstraint.fill = GridBagConstraints.HORIZONTAL;
        // weightx 0.1 lets the keyword field share extra horizontal space with the filler label in
        // column 6.
        gridBagConstraint.anchor = GridBagConstraints.WEST;
        gridBagConstraint.insets = new Insets(5, 1, 5, 2);
        gridBagConstraint.weightx = 0.1D;
        add(oKeywordField, gridBagConstraint);
        oQueryButton.setMnemonic('Q');
        oQueryListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                onQueryBtnActionPerformed();
            }
        };
        oQueryButton.addActionListener(oQueryListener);
        // gridx and gridy stay RELATIVE, so GridBagLayout places the Query button right after the
        // keyword field, in column 4.
        gridBagConstraint = new GridBagConstraints();
        gridBagConstraint.ipadx = 2;
        gridBagConstraint.insets = new Insets(2, 1, 1, 2);
        // A negative ipady makes the button 3 pixels shorter than its preferred height, which
        // keeps it in line with the 20-pixel field.
        gridBagConstraint.ipady = -3;
        gridBagConstraint.fill = GridBagConstraints.HORIZONTAL;
        add(oQueryButton, gridBagConstraint);
        oTemplateManagementButton.setMnemonic('m');
        // The template button's icon is set before it is added to the layout.
        setTemplateImageIcon();
        oTempMgmtBtnListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                onTemplateBtnActionPerformed();
            }
        };
        oTemplateManagementButton.addActionListener(oTempMgmtBtnListener);
        gridBagConstraint = new GridBagConstraints();
        gridBagConstraint.ipadx = 2;
        gridBagConstraint.insets = new Insets(5, 15, 5, 2);
        gridBagConstraint.gridx = 5;
        gridBagConstraint.gridy = 0;
        gridBagConstraint.ipady = -3;
        // The template button goes in column 5, with a 15-pixel left inset separating it from the
        // query controls.
        add(oTemplateManagementButton, gridBagConstraint);
        gridBagConstraint = new GridBagConstraints();
        gridBagConstraint.ipadx = 2;
        gridBagConstraint.insets = new Insets(0, 1, 0, 2);
        gridBagConstraint.weightx = 0.1D;
        gridBagConstraint.gridx = 6;
        gridBagConstraint.gridy = 0;
        // An empty label in column 6 with weightx 0.1 takes up spare width, pushing the Profile
        // button that follows toward the right edge.
        add(new JLabel(), gridBagConstraint);
        oProfileButton.setMnemonic('r');
        oProfileButton.setText(PerfResourceMgr.getInstance().getResString("Profile"));
        oProfileButton.setToolTipText(PerfResourceMgr.getInstance().getResString("PREFERENCES_TOOLTIP"));
        oProfileButtonListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                onProfileButtonClicked();
            }
        };
        oProfileButton.addActionListener(oProfileButtonListener);
        gridBagConstraint = new GridBagConstraints();
        gridBagConstraint.ipadx = 2;
        gridBagConstraint.insets = new Insets(2, 1, 1, 2);
        gridBagConstraint.ipady = -3;
        gridBagConstraint.fill = GridBagConstraints.HORIZONTAL;
        // With RELATIVE placement, the Profile button lands after the filler label, in column 7.
        add(oProfileButton, gridBagConstraint);
        oQueryTypeActionListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                onQueryTypeActionPerformed();
            }
        };
        // Attached last, so only user changes to the search mode reach onQueryTypeActionPerformed.
        oSearchModeCombo.addActionListener(oQueryTypeActionListener);
    }

    protected void onTemplateBtnActionPerformed()
    {
        // The popup is rebuilt on each click, so it always reflects the current shared recent
        // list.
        int iXLocation = -1;
        JPopupMenu oPopupMenu = new JPopupMenu();
        JMenuItem oMenuItem = new JMenuItem();
        oMenuItem.setText(PerfResourceMgr.getInstance().getResString("TEMPLATE_MGMT"));
        oMenuItem.setMnemonic('M');
        // The management entry stays visible but is disabled when the user lacks operation
        // privilege 32535.
        oMenuItem.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(32535));
        oPopupMenu.add(oMenuItem);
        oPopupMenu.add(new JSeparator());
        if(oRecentTemplateList != null && !oRecentTemplateList.isEmpty())
        {
            oPopupMenu.add(new JSeparator());
            // Recent templates are numbered from 0. The text "index.name" carries the number, and
            // the component name carries the index that templateBtnActionPerformedByMenu parses.
            int index = 0;
            for(IDataQueryTemplateInfo template : oRecentTemplateList)
            {
                oMenuItem = new JMenuItem();
                String strMenuItemName = index + "." + template.getTemplateName();
                // The mnemonic is the first character of the text, which is the leading index
                // digit.
                oMenuItem.setMnemonic(strMenuItemName.charAt(0));
                oMenuItem.setText(strMenuItemName);
                oMenuItem.setName(index + "");
                oPopupMenu.add(oMenuItem);
                index++;
            }
        }
        // The vertical offset is the button's y position minus 5 plus its height, rounded. For
        // example, y = 5 and height = 25 give 25.
        double yloc = (oTemplateManagementButton.getLocation().getY() - 5.0);
        int height = oTemplateManagementButton.getSize().height;
        height = Long.valueOf(Math.round(yloc + height)).intValue();
        // The horizontal offset moves left by 20 pixels for each pair of popup components, plus
        // 20. With three recent templates there are 6 components (1 item, 2 separators, 3
        // templates), giving STRART_LOCATION - 80.
        iXLocation = STRART_LOCATION - ((oPopupMenu.getComponentCount() / 2) * 20) - 20;
        oTemplateManagementButton.add(oPopupMenu);
        oPopupMenu.show(oTemplateManagementButton, iXLocation, height);
        // Listeners are attached after show, which works because menu actions fire only once the
        // user selects an item.
        addListenerToPopupMenu(oPopupMenu);
    }

    private void addListenerToPopupMenu(JPopupMenu oPopupMenu)
    {
        JMenuItem oMenuItem = null;
        Component[] oArrComponent = oPopupMenu.getComponents();
        for(int index = 0; index < oArrComponent.length; index++)
        {
            // Every component except separators is treated as a JMenuItem and gets the same
            // handler. That includes the management entry, even when it is disabled.
            if(!(oArrComponent[index] instanceof JSeparator))
            {
                oMenuItem = (JMenuItem)oArrComponent[index];
                oMenuItem.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent oEvent)
                    {
                        menuItemSelectionAction(oEvent);
                    }
                });
            }
        }
    }

    private void menuItemSelectionAction(ActionEvent oEvent)
    {
        JMenuItem oMenuItem = null;
        // Every menu action checks the server handshake first; if the server is down, an error is
        // shown and nothing opens.
        boolean isServerup = PerfHandShakeManager.getInstance().isServerUp();
        if(!isServerup)
        {
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("ServerDown"), -1);
            return;
        }

        oMenuItem = (JMenuItem)oEvent.getSource();
        String strMenuItem = oMenuItem.getText();
        // Text after the first '.' is the template name for numbered entries. For the management
        // entry, which has no '.', indexOf returns -1 and the whole text is kept.
        String strMenuItemName = strMenuItem.substring(strMenuItem.indexOf('.') + 1);
        // The full text is compared with the collator, so the management entry is recognised even
        // though it carries no index prefix.
        if(0 == oCollator.compare(oMenuItem.getText(),
                PerfResourceMgr.getInstance().getResString("TEMPLATE_MGMT")))
        {
            if(PMSFrameworkUtil.isModuleVisible(107))
            {
                // If the Template Manager is adready opened do not open a new
                // instance
                // Bring the existing instance to front
                DQTemplateMgmtListDlg dqTmpDlg = (DQTemplateMgmtListDlg)PMSFrameworkUtil.getModuleObject(107);
                // Hiding and then showing the dialog that is registered as module 107 brings it to
                // the front instead of opening a second instance.
                dqTmpDlg.setVisible(false);
                dqTmpDlg.setVisible(true);
            }
            else
            {
                openTemplateMgmtActionPerformed();
            }
        }
        else if(0 == oCollator.compare(strMenuItemName, PerfResourceMgr.getInstance().getResString("NEW")))
        {
            newTemplateBtnActionPerformed();
       }
        else
        {
            // Any other entry is a recent template, identified by the index stored in the item's
            // name rather than by its text.
            String strSelectedItem = oMenuItem.getName();
            templateBtnActionPerformedByMenu(strSelectedItem);
        }
    }

    /**
     * This function will be invoked when the user selects a template from
     * Template Menu of Query
     * 
     * @param strSelectedItem
     */
    private void templateBtnActionPerformedByMenu(String strSelectedItem)
    {
        // The index is the menu item's name set when the popup was built. The bounds check covers
        // the case where the shared list shrank while the menu was open.
        int index = Integer.parseInt(strSelectedItem);
        if(index >= 0 && index < oRecentTemplateList.size())
        {
            IDataQueryTemplateInfo template = oRecentTemplateList.get(index);
            try
            {
                // The template is reloaded by id so the query uses the stored details. If the
                // lookup throws, the cached recent entry is applied as stored and its type is left
                // unchanged.
                template = PerfDataQueryControllerImpl.getInstance().getDataQueryTemplateDetails(template.getTemplateId());
                // Type 1 is what applyQuery checks to store the template and recompute its time
                // range from the time bucket.
                template.setTemplateType(1);
            }
            catch(PerfException e)
            {
                DebugTracer.trace(e);
            }
            applyQuery(template);
        }

    }

    /**
     * This is the Query button click function. Brings an already opened query
     * dialog to front, otherwise starts a new query.
     */
    @Override
	protected void onQueryBtnActionPerformed()
    {
        // Module 106 is the slot where queryBtnActionPerformed registers the Browse/Search dialog.
        if(PMSFrameworkUtil.isModuleVisible(106))
        {
            // If the Browse/Search dialog is adready opened do not open a new
            // instance
            // Bring the existing instance to front
            QueryDialog queryDlg = (QueryDialog)PMSFrameworkUtil.getModuleObject(106);
            // Hiding and then showing the dialog brings it to the front without starting a new
            // search.
            queryDlg.setVisible(false);
            queryDlg.setVisible(true);
        }
        else
        {
            queryBtnActionPerformed();
        }
    }

    private void newTemplateBtnActionPerformed()
    {
        // The result is read right after setVisible returns, which relies on that call blocking
        // until the dialog closes.
        DataQueryTmplCreateDlg oDataQueryTmplCreateDlg = new DataQueryTmplCreateDlg(true);
        oDataQueryTmplCreateDlg.setApplyEnabled(true);
        oDataQueryTmplCreateDlg.setVisible(true);
        if(oDataQueryTmplCreateDlg.isApplyClicked())
        {
            // The created template is kept in the inherited oTmpl and also applied.
            oTmpl = oDataQueryTmplCreateDlg.getDataQueryTemplateInfo();
            applyQuery(oDataQueryTmplCreateDlg.getDataQueryTemplateInfo());
        }
        // setToNull is always called on the dialog, whether or not Apply was clicked.
        oDataQueryTmplCreateDlg.setToNull();
    }

    /**
     * This method opens the template manager with the template list fetched
     * from the controller layer.
     */
    private void openTemplateMgmtActionPerformed()
    {
        // The dialog receives this panel so its template actions can work on the shared recent
        // list and on applyQuery.
        DQTemplateMgmtListDlg templateDlg = new DQTemplateMgmtListDlg(this);
        try
        {
            List<TemplateKey> templateList = PerfDataQueryControllerImpl.getInstance().getDataQueryTemplateList();
            templateDlg.setDataTempl(templateList);
            // The dialog is registered as module 107 only while it is shown;
            // menuItemSelectionAction uses this slot to bring it to the front instead of opening
            // another. Removal follows setVisible, so it depends on setVisible blocking.
            PMSFrameworkUtil.setModuleObject(107, templateDlg);
            templateDlg.setVisible(true);
            PMSFrameworkUtil.removeModuleObject(107);
            templateDlg.setToNull();
        }
        catch(PerfException e)
        {
            // A failed template list fetch is both traced and shown to the user. In that case the
            // dialog is never shown or registered.
            DebugTracer.trace(e);
            PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage());
        }
    }

    private void onProfileButtonClicked()
    {
        // Nothing is opened here; the button only re-reads the multi-Y-axis and highlight flags
        // from the server.
        getProfileDisplayModeFromServer();
    }

    @Override
    public void notifyEvent(PMSEvent event)
    {
        // Only events whose source is a display-settings profile are handled; null events and
        // other sources are ignored.
        if(null != event && null != event.getSource())
        {
            Object source = event.getSource();
            if(source instanceof IDispalySettings)
            {
                handleProfileChange((IDispalySettings)source);
            }
        }
    }

    private void handleProfileChange(IDispalySettings pf)
    {
        int selDisplayMode = pf.getResultMode();
        // When the profile's result mode matches the current display mode, only the flags that
        // actually changed are sent on as events.
        if(selDisplayMode == DataQueryMainFrame.getInstance().getSelectedDisplayMode())
        {
            if(oShowMultipleYAxis != pf.isMultiYAxis())
            {
                oShowMultipleYAxis = pf.isMultiYAxis();
                // Event code 5 carries the new multi-Y-axis flag as a Boolean.
                PMSEvent oEvent = new PMSEvent(0,
                        5, Boolean.valueOf(oShowMultipleYAxis));
                oPMSEventHandler.notifyEvent(oEvent);
            }
            // The highlight flag is sent on, as event code 6, only in display mode 2 and only when
            // it changed. For example, in mode 2 with only showException going from false to true,
            // a single code-6 event carrying TRUE is fired.
            if(selDisplayMode == 2
                    && isHighlightThresholdCrossed != pf.isShowException())
            {
                isHighlightThresholdCrossed = pf.isShowException();
                PMSEvent oEvent = new PMSEvent(0,
                        6, Boolean.valueOf(isHighlightThresholdCrossed));
                oPMSEventHandler.notifyEvent(oEvent);
            }
        }
        else
        {
            // For a different mode, both flags are stored without firing events and the main frame
            // switches to the profile's display mode.
            oShowMultipleYAxis = pf.isMultiYAxis();
            isHighlightThresholdCrossed = pf.isShowException();
            DataQueryMainFrame.getInstance().setProfileDisplayMode(selDisplayMode);
        }

        // The null check is on getIndicators, but the event payload is the map from
        // getIndicatorstoSave, sent as event code 7.
        if(null != pf.getIndicators())
        {
            Map<Integer, List<TemplateIndicatorInfo>> resIndis = pf.getIndicatorstoSave();
            PMSEvent oEvent = new PMSEvent(0,
                    7, resIndis);
            oPMSEventHandler.notifyEvent(oEvent);
        }
    }

    /**
     * Searches resources by the keyword in the search field. A single match is
     * queried directly; otherwise the Browse/Search dialog is opened and its
     * result is applied.
     */
    private void queryBtnActionPerformed()
    {
        // The keyword is trimmed, so a keyword of only spaces counts as empty below.
        String lStrSearch = oKeywordField.getText().trim();
        if(!validateQueryCondition(lStrSearch))
        {
            return;
        }

        List<ResourceInfo> resourceInfos = new ArrayList<ResourceInfo>();
        // The inherited lookup fills and returns the list of resources that match the keyword.
        resourceInfos = getResourceList(lStrSearch, resourceInfos);
        PerfCommonController perfCommonController = null;
        ResourceTypeInfo resourceTypeInfo = null;
        boolean lBSimple = false;
        perfCommonController = PerfCommonController.getInstance();
        int lResTypeId = 0;
        // A direct query is built only when the keyword is not empty and resolves to exactly one
        // resource; any other case goes to the Browse/Search dialog.
        if(!lStrSearch.isEmpty() && resourceInfos.size() == 1)
        {
            IDataQueryTemplateInfo aDataQueryTemplateInfo = new DataQueryTemplateInfo();
            List<IResourceInfo> lResinfoList = new ArrayList<IResourceInfo>(1);
            for(ResourceInfo resInfo : resourceInfos)
            {
                lResinfoList.add(resInfo);
            }
            ResourceQueryInfo oResourceQueryInfo = new ResourceQueryInfo();
            // The single resource is recorded as an exact-name match on the trimmed keyword.
            oResourceQueryInfo.setExactMatch(true);
            oResourceQueryInfo.setResourceName(lStrSearch);
            aDataQueryTemplateInfo.setResourceQueryInfo(oResourceQueryInfo);
            CustomSettings oCustomSettings = new CustomSettings();
            oCustomSettings.setDisplayMode(iDispMode);
            ResourceInfo lResInfo = resourceInfos.get(0);
            resourceTypeInfo = getResTypeInfo(perfCommonController, lResInfo.getResTypeInfo().getResourceTypeId());
            // Style type 1 resources are queried as themselves. Others are wrapped as composites,
            // and the resource list becomes everything the composite expands to.
            if(null != resourceTypeInfo && resourceTypeInfo.getResStyleType() == 1)
            {
                IResourceConfig oResourceConfig = new ResourceConfig();
                oResourceConfig.setResourceInfo(lResinfoList);
                aDataQueryTemplateInfo.setResourceConfig(oResourceConfig);
            }
            else
            {
                CompositeResourceConfig oResourceConfig = new CompositeResourceConfig();
                oResourceConfig.setCompositeResource(lResInfo);
                lResinfoList = oResourceConfig.getAllResourceInfo();
                aDataQueryTemplateInfo.setResourceConfig(oResourceConfig);
            }
            // Time bucket 6 is chosen when exactly one resource will be queried, and bucket 2
            // otherwise, for example for a composite that expands to several resources.
            if(null != lResinfoList && lResinfoList.size() == 1)
            {
                oCustomSettings.setTimeBucket(6);
            }
            else
            {
                oCustomSettings.setTimeBucket(2);
            }
            // Granularities are looked up per resource for the current user and stored on the
            // resource config, which was set in the branch above.
            Map<IResourceInfo, List<GranularityModel>> resGranMap = DataQueryUtil.populateResourceGranularities(
                    lResinfoList, PerfModule.getUserId());
            aDataQueryTemplateInfo.getResourceConfig().setGranListByResourceInfo(resGranMap);
            for(Map.Entry<IResourceInfo, List<GranularityModel>> entry : resGranMap.entrySet())
            {
                IResourceInfo iResInfo = entry.getKey();
                List<GranularityModel> oGranList = entry.getValue();
                GranularityModel oGranModel = new GranularityModel();
                // The first listed granularity is chosen for each resource; a resource with none
                // gets a freshly constructed GranularityModel.
                if(!oGranList.isEmpty())
                {
                    oGranModel = oGranList.get(0);
                }
                oCustomSettings.addResGran(iResInfo, oGranModel, false);
            }
            aDataQueryTemplateInfo.setCustomSettings(oCustomSettings);
            IIndicatorConfig oIndicatorConfig = new IndicatorConfig();
            // Indicators are filled into oIndicatorConfig from the chosen granularities and custom
            // settings.
            DataQueryUtil.getInstanceIndicatorsByGranualrity(resGranMap, oIndicatorConfig, oCustomSettings,
                    PerfModule.getUserId());
            aDataQueryTemplateInfo.setIndicatorConfig(oIndicatorConfig);
            // This path hands the template straight to the main frame without applyQuery, so the
            // button panel's template is not updated here.
            DataQueryMainFrame.getInstance().constructJtabbedPane(aDataQueryTemplateInfo);
        }
        else
        {
            // Opening the Browse/Search Selection screen
            QueryDialog slidingQueryDialog = null;
            try
            {
                // If the dialog cannot be created, an error is shown and the query ends.
                slidingQueryDialog = new QueryDialog(true, true);
            }
            catch(PerfException e)
            {
                PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage());
                slidingQueryDialog = null;
                return;
            }
            slidingQueryDialog.setTitle(oResMgr.getResString("Query_Menu"));
            // With no matches, the dialog opens with the keyword and current search mode. Its
            // simple-select setting is left as created.
            if(resourceInfos.isEmpty())
            {
                slidingQueryDialog.setSearchString(lStrSearch);
                slidingQueryDialog.setSearchMode(oSearchModeCombo.getSelectedIndex());
                // performQuery receives true when the keyword is empty, and false otherwise.
                slidingQueryDialog.performQuery((lStrSearch.isEmpty()) ? true : false);
                // Registering the dialog as module 106 lets a second press of Query bring it to
                // the front.
                PMSFrameworkUtil.setModuleObject(106, slidingQueryDialog);
                // The dialog's resource selection is limited to 500 resources.
                slidingQueryDialog.dqResConfPanel.setMaxResSelction(500);
                slidingQueryDialog.setVisible(true);
            }
            else if(!resourceInfos.isEmpty())
            {
                // Simple selection is turned on if at least one matched resource has style type 1.
                for(ResourceInfo resourceInfo : resourceInfos)
                {
                    lResTypeId = resourceInfo.getResTypeInfo().getResourceTypeId();
                    resourceTypeInfo = getResTypeInfo(perfCommonController, lResTypeId);
                    if(null != resourceTypeInfo && resourceTypeInfo.getResStyleType() == 1)
                    {
                        lBSimple = true;
                        break;
                    }
                }
                slidingQueryDialog.setSimpleSelect(lBSimple);
                slidingQueryDialog.setSearchString(lStrSearch);
                slidingQueryDialog.setSearchMode(oSearchModeCombo.getSelectedIndex());
                slidingQueryDialog.performQuery((lStrSearch.isEmpty()) ? true : false);
                PMSFrameworkUtil.setModuleObject(106, slidingQueryDialog);
                slidingQueryDialog.dqResConfPanel.setMaxResSelction(500);
                slidingQueryDialog.setVisible(true);
            }
            // Read after setVisible returns, so this relies on the dialog blocking while shown.
            // The template is applied only when OK was clicked.
            if(slidingQueryDialog.isOkClicked())
            {
                applyQuery(slidingQueryDialog.getDataQueryTemplateInfo());
            }
            // The module registration is removed and the dialog is released in every outcome after
            // it closes.
            slidingQueryDialog.removeModuleObject();
            slidingQueryDialog.setToNull();
            slidingQueryDialog = null;
        }
    }

    public void applyQuery(IDataQueryTemplateInfo aDataQueryTemplateInfo)
    {

        // The panel's current display mode overrides whatever mode the template carries.
        int selIndex = iDispMode;
        aDataQueryTemplateInfo.getCustomSettings().setDisplayMode(selIndex);
        int selTimeBucket = aDataQueryTemplateInfo.getCustomSettings().getTimeBucket();
        TimeBucketInfo time = new TimeBucketInfo();
        time.setId(selTimeBucket);
        // Bucket 0 uses the template's own start and end times, which are passed to the main
        // frame.
        if(selTimeBucket == 0)
        {
            Calendar startTime = aDataQueryTemplateInfo.getCustomSettings().getStartTime();
            Calendar endTime = aDataQueryTemplateInfo.getCustomSettings().getEndTime();
            DataQueryMainFrame.getInstance().setCustomTime(startTime, endTime);
        }
        // Type 1 templates suppress the custom dialog; every other type shows it.
        if(1 == aDataQueryTemplateInfo.getTemplateType())
        {
            DataQueryMainFrame.getInstance().setDisplayCustomDailog(false);
        }
        else
        {
            DataQueryMainFrame.getInstance().setDisplayCustomDailog(true);
        }
        List<IResourceInfo> allResList = aDataQueryTemplateInfo.getResourceConfig().getAllResourceInfo();
        if(1 == aDataQueryTemplateInfo.getTemplateType())
        {
            // Type 1 templates are kept in the inherited oDataQueryTemplateInfo. For a non-zero
            // bucket, their start and end times are recomputed from the bucket.
            oDataQueryTemplateInfo = aDataQueryTemplateInfo;
            if(selTimeBucket != 0)
            {
                setStartAndEndTime(aDataQueryTemplateInfo.getCustomSettings(), selTimeBucket);
            }
        }
        else if(1 == allResList.size() && selTimeBucket != 0)
        {
            // Other templates with a single resource and a non-zero bucket are forced to bucket 6.
            // For example, a one-resource template with bucket 2 ends up with bucket 6.
            aDataQueryTemplateInfo.getCustomSettings().setTimeBucket(6);
        }
        try
        {
            DataQueryMainFrame.getInstance().constructJtabbedPane(aDataQueryTemplateInfo);
        }
        finally
        {
            // Placed in finally so the button panel receives the template even when building the
            // tabs throws.
            DataQueryMainFrame.getInstance().getButtonPanel().setDataQueryTemplate(aDataQueryTemplateInfo);
        }

    }

    @Override
	public void setToNull()
    {
        // Each listener is detached only if its component was created, and the reference is then
        // cleared.
        if(null != oProfileButton)
        {
            oProfileButton.removeActionListener(oProfileButtonListener);
            oProfileButtonListener = null;
        }

        if(null != oKeywordField)
        {
            oKeywordField.removeMouseMotionListener(oMouseListener);
            oMouseListener = null;
        }
        // The superclass cleanup runs last, after this class's own listeners have been detached.
        super.setToNull();

    }

    private void getProfileDisplayModeFromServer()
    {
        try
        {

            // Display details are read for the current user with argument 0.
            DisplayDetails aDisplayDetails = PerfCommonController.getInstance().getDisplayDetails(
                    PerfModule.getUserId(), 0);

            oShowMultipleYAxis = aDisplayDetails.isBIsMultiYAxis();
            isHighlightThresholdCrossed = aDisplayDetails.isHighlightThresholdCrossed();

        }
        catch(PerfException e)
        {
            // A failed read is only traced, so both flags keep their previous values.
            DebugTracer.trace(e);
        }

    }
}
