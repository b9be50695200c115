/*
 * Holds one indicator-selection panel per sub resource type of a parent resource type and forwards
 * the IResTabListener calls to those panels. Panels are built either from the resource type alone
 * (initalize) or from a template's member templates (initalizeBasedonTemplate, reached through
 * setTemplateDetails). Each built panel goes into m_oTemplateTabList even when it gets no visible
 * tab, and updates, validation, counts and indicator adds loop over that list rather than over the
 * tabs. Changing the selected tab runs stateChanged, which enables or disables the base dialog's
 * delete button. setBaseDialog has to come before the panels are built, since each new panel takes
 * the baseDlg value current at that moment.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateIndicatorSelectionPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CompositeTabPane extends JTabbedPane implements IResTabListener, ChangeListener
{

    private static final long serialVersionUID = 5629897941444694797L;

    private ResourceTypeInfo resInfo;

    private ACommonTemplateDailog baseDlg;

    /**
     * Panels in creation order, hidden ones included. removeAll leaves this list intact;
     * initalizeBasedonTemplate clears it.
     */
    protected ArrayList<IResTabListener> m_oTemplateTabList;

    /**
     * Transient, so the template is not written out when the pane is serialized.
     */
    private transient CommonTemplateCreateModel templaterDetails;

    /**
     * Wrapper returned by getViewPanel, with this pane in its BorderLayout center.
     */
    private JPanel panel = new JPanel(new BorderLayout());

    /**
     * Passed only to panels built from a member template.
     */
    private int viewType = 0;

    /**
     * @param resInfo the resource type whose sub types get a tab each
     */
    public CompositeTabPane(final ResourceTypeInfo resInfo)
    {
        this.resInfo = resInfo;
        setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        setName("MultiMemberTabPane" + resInfo.getResTypeName());
        // Removing before adding keeps the pane registered just once as its own change listener.
        removeChangeListener(this);
        m_oTemplateTabList = new ArrayList<IResTabListener>();
        addChangeListener(this);
    }

    /**
     * @param templaterDetails the template to show, may be null
     * @param viewconst the view mode
     */
    public CompositeTabPane(final CommonTemplateCreateModel templaterDetails, final int viewconst)
    {
        this.templaterDetails = templaterDetails;

        viewType = viewconst;

        // With a null template, resInfo stays null, so both initialise methods return without
        // building tabs, and the pane gets no name.
        if (null != templaterDetails)
        {
            resInfo = templaterDetails.getResTypeInfo();
            setName("MultiMemberTabPane" + resInfo.getResTypeName());
        }
        removeChangeListener(this);
        m_oTemplateTabList = new ArrayList<IResTabListener>();
        addChangeListener(this);
        setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    }

    public void initalize()
    {

        ResourceTypeInfo subResInfo = null;
        if (null == resInfo)
        {
            return;
        }
        try
        {
            // Each sub type is looked up again through PerfCommonController to get its full type
            // info. A PerfException stops the loop and keeps the tabs already added; it is only
            // traced.
            for (final ResSubTypeInfo subres : resInfo.getResSubTypeInfoList())
            {
                subResInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                        subres.getSubTypeId());
                final String strTabName = subres.getSubTypeName();
                addTab(strTabName, getTabPanel(subResInfo));
                // Runs on every pass, so the pane ends up named after the last sub type.
                setName(strTabName);
            }

        }
        catch (final PerfException e)
        {
            DebugTracer.trace(e);
        }
    }

    /**
     * @param resInfo the sub resource type
     * @return the new indicator selection panel
     * @throws PerfException
     */
    private JComponent getTabPanel(final ResourceTypeInfo resInfo) throws PerfException
    {

        IResTabListener oComponent = null;

        // The parameter shadows the field: resInfo is the sub type here, and this.resInfo is the
        // parent type.
        final CommonTemplateIndicatorSelectionPanel indiSelectionPanel = new CommonTemplateIndicatorSelectionPanel(
                resInfo, this.resInfo, null);

        oComponent = indiSelectionPanel;
        oComponent.setBaseDialog(baseDlg);

        {
            m_oTemplateTabList.add(oComponent);
        }

        // The cast holds because the panel created above is a Swing component.
        return (JComponent) oComponent;

    }

    /**
     * to initalize based template going through subResList
     */
    public void initalizeBasedonTemplate()
    {
        // reset to avoid wrong tab painting
        removeAll();
        // m_oTemplateTabList is cleared too, so each call registers only the panels it builds.
        m_oTemplateTabList.clear();
        ResSubTypeInfo subres = null;

        // templaterDetails must be non-null past this point; setTemplateDetails only calls this
        // method when it is.
        if (null == resInfo)
        {
            return;
        }

        // Without member templates the pane is left with no tabs and an empty panel list.
        if (null == templaterDetails.getMultiMemberTemplateList())
        {
            return;
        }

        try
        {
            for (final Iterator iterator = resInfo.getResSubTypeInfoList().iterator(); iterator
                    .hasNext();)
            {
                subres = (ResSubTypeInfo) iterator.next();

                addSimpleSubResPane(subres);

            }

        }
        catch (final PerfException e)
        {
            DebugTracer.trace(e);
        }

    }

    /**
     * @param subres the sub resource type
     * @throws PerfException
     */
    private void addSimpleSubResPane(final ResSubTypeInfo subres) throws PerfException
    {
        // Three cases follow: a member template with indicators gets a visible tab; one without
        // indicators gets a registered but hidden panel; a sub type with no member template gets
        // an empty panel built from the type.
        final ResourceTypeInfo subResTypeInfo = PerfCommonController.getInstance()
                .getResourceTypeInfo(subres.getSubTypeId());
        final String strTabName = subres.getSubTypeName();
        final CommonTemplateCreateModel template = canBeAdded(subres.getSubTypeId());
        // only sub resources with selected indicators get a visible tab
        if (null != template)
        {
            // Overwrites the type info on the shared member template object with the full
            // looked-up type.
            template.setResTypeInfo(subResTypeInfo);
            final List<CommonIndicatorConfiguration> selectIndicators = template.getIndiConfigList();
            if (null != selectIndicators && !selectIndicators.isEmpty())
            {
                template.setResTypeInfo(subResTypeInfo);

                addTab(strTabName, getTabPanel(template, subres));
            }
            else
            {
                // The panel is kept only in m_oTemplateTabList. addIndicators can still reach it,
                // and reInitalize shows it once it has indicators.
                getTabPanel(template, subres);
            }
        }
        else
        {

            getTabPanel(subResTypeInfo);
        }

    }

    /**
     * validate subres template is availible for subresType in subrestlist.
     * 
     * @param subTypeId
     * @return the matching sub template, null if not availible
     */
    private CommonTemplateCreateModel canBeAdded(final int subTypeId)
    {
        if (null == templaterDetails.getMultiMemberTemplateList())
        {
            return null;
        }

        CommonTemplateCreateModel template;
        // Linear scan; when two member templates share a type id, the first one wins.
        for (final Iterator iterator = templaterDetails.getMultiMemberTemplateList().iterator(); iterator
                .hasNext();)
        {
            template = (CommonTemplateCreateModel) iterator.next();
            if (template.getResTypeId() == subTypeId)
            {
                return template;
            }
        }

        return null;
    }

    /**
     * Resource type info is from tree Subrestemplate is from template from server.
     * 
     * @param subres
     * @return CommonTemplateIndicatorSelectionPanel
     * @throws PerfException
     */
    private JComponent getTabPanel(final CommonTemplateCreateModel tempalte,
            final ResSubTypeInfo subres) throws PerfException
    {

        IResTabListener oComponent = null;

        // Unlike the type-only panel, this one gets the template and the pane's viewType.
        final CommonTemplateIndicatorSelectionPanel indiSelectionPanel = new CommonTemplateIndicatorSelectionPanel(
                tempalte, viewType, this.resInfo, null);
        oComponent = indiSelectionPanel;
        oComponent.setBaseDialog(baseDlg);

        {
            m_oTemplateTabList.add(oComponent);
        }

        return (JComponent) oComponent;
    }

    @Override
    public void updateDataModel()
    {
        {
            // Reaches hidden panels as well as those shown in tabs.
            for (int i = 0; i < m_oTemplateTabList.size(); i++)
            {
                m_oTemplateTabList.get(i).updateDataModel();
            }
        }
    }

    @Override
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType()
    {
        // A new empty map on each call; nothing is collected from the panels.
        return new HashMap<Integer, ISLAMIBParaDataModel>();
    }

    @Override
    public ErrorResponseStructure validateParam()
    {
        // Returns the first result with a non-zero error code and skips the remaining panels.
        // Otherwise it returns the last panel's result, or null for no panels. Example: codes 0,
        // 5, 7 give the code-5 result, and the third panel is never asked.
        ErrorResponseStructure validateParam = null;
        for (final IResTabListener resTab : m_oTemplateTabList)
        {
            validateParam = resTab.validateParam();
            if (validateParam != null && validateParam.getErrorCode() != 0)
            {
                break;
            }
        }
        return validateParam;
    }

    public ArrayList<IResTabListener> getTemplateTabList()
    {
        return m_oTemplateTabList;
    }

    /**
     * Updates the delete button whenever the selected tab changes.
     * 
     * @param e
     */
    @Override
    public void stateChanged(final ChangeEvent e)
    {
        // Called after each change of the selected tab; removeAll detaches the pane from this
        // event while it clears tabs.
        setDeleteButtonStatus();
    }

    /**
     * Enables the delete button if the panel of the selected tab has selected indicators.
     */
    private void setDeleteButtonStatus()
    {
        final CommonTemplateIndicatorSelectionPanel simpleTabPanel = getSimpleTabPanelFromSelectedTab();
        // Nothing happens when no panel is found or when no base dialog is set.
        if (simpleTabPanel == null)
        {
            return;
        }

        {
            if (baseDlg != null)
            {
                if (!simpleTabPanel.getSelectedIndicators().isEmpty())
                {
                    baseDlg.setDeleteButtonStatus(true);
                    // show it
                }
                else
                {
                    baseDlg.setDeleteButtonStatus(false);
                    // hide it
                }
            }
        }
    }

    private CommonTemplateIndicatorSelectionPanel getSimpleTabPanelFromSelectedTab()
    {
        // The selected tab must be an IResTabListener; only the first entry of its simple
        // component list is used.
        final IResTabListener comp = (IResTabListener) this.getSelectedComponent();
        if (comp != null)
        {
            final List<IResTabListener> listIndicatorPanel = comp.getSimpleIndiComponent();
            if (listIndicatorPanel != null && listIndicatorPanel.size() > 0)
            {
                return (CommonTemplateIndicatorSelectionPanel) listIndicatorPanel.get(0);
            }
        }
        return null;
    }

    @Override
    public CommonTemplateCreateModel getConfiguredTemplateModel() throws PerfException
    {

        return null;
    }

    @Override
    public CommonTemplateCreateModel getTemplateDetails()
    {

        return templaterDetails;
    }

    @Override
    public void setTemplateDetails(final CommonTemplateCreateModel oTemplateDetails)
    {
        this.templaterDetails = oTemplateDetails;
        // A non-null template rebuilds tabs and panel list. A null one only removes the tabs, so
        // the old panels stay in m_oTemplateTabList and loops over it still reach them.
        if (null != templaterDetails)
        {
            initalizeBasedonTemplate();
        }
        else
        {
            removeAll();
        }
    }

    @Override
    public JPanel getViewPanel()
    {
        // Adding with no constraint places the pane in the BorderLayout center; the same wrapper
        // is returned on every call.
        panel.add(this);
        return panel;
    }

    @Override
    public void setBaseDialog(final ACommonTemplateDailog dlg)
    {
        baseDlg = dlg;
    }

    @Override
    public ResourceTypeInfo getResourceInfo()
    {
        return resInfo;
    }

    @Override
    public IndicatorEventInfo addIndicators(final List<PerfIndicatorInfo> oSelectedIndicators)
    {
        return null;
    }

    @Override
    public List<PerfIndicatorInfo> getSelectedIndicators()
    {
        return null;
    }

    @Override
    public List<PerfIndicatorInfo> deleteSelectedRows()
    {

        return null;
    }

    @Override
    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel()
    {
        return null;
    }

    public void dispose()
    {
        // Stops listening to its own tab changes and drops the template and dialog references; the
        // panels in m_oTemplateTabList are kept.
        removeChangeListener(this);
        templaterDetails = null;
        baseDlg = null;
    }

    @Override
    public HashMap<Integer, GranularityModel> getGranularitiesSelected()
    {
        final HashMap<Integer, GranularityModel> oIndicatorMap = new HashMap<Integer, GranularityModel>();
        final int size = m_oTemplateTabList.size();
        for (int i = 0; i < size; i++)
        {
            // The key is the parent type id on every pass, so the map holds at most one entry with
            // a null value. Three panels still give one entry; no panels give an empty map.
            oIndicatorMap.put(resInfo.getResTypeID(), null);
        }
        return oIndicatorMap;
    }

    @Override
    public List<IResTabListener> getSimpleIndiComponent()
    {

        IResTabListener resTabListener = null;

        final int size = m_oTemplateTabList.size();

        final List<IResTabListener> temp = new ArrayList<IResTabListener>();

        for (int i = 0; i < size; i++)
        {
            resTabListener = m_oTemplateTabList.get(i);
            // Concatenates each panel's own simple components in list order.
            temp.addAll(resTabListener.getSimpleIndiComponent());

        }

        return temp;
    }

    @Override
    public void removeAllIndicator()
    {
        if (m_oTemplateTabList != null)
        {
            for (int i = 0; i < m_oTemplateTabList.size(); i++)
            {
                m_oTemplateTabList.get(i).removeAllIndicator();
            }
        }
    }

    @Override
    public int getTotalIndiCount()
    {
        int total = 0;
        if (m_oTemplateTabList != null)
        {
            for (int i = 0; i < m_oTemplateTabList.size(); i++)
            {
                total += m_oTemplateTabList.get(i).getTotalIndiCount();
            }
        }
        return total;
    }

    @Override
    public void removeAll()
    {
        // Detaching first stops the tab removals from firing stateChanged and touching the delete
        // button; the listener is reattached afterwards.
        removeChangeListener(this);
        super.removeAll();
        addChangeListener(this);
    }

    @Override
    public void addIndicators(final int subResTypeId, final List<PerfIndicatorInfo> list)
    {
        if (null != m_oTemplateTabList)
        {
            final int size = m_oTemplateTabList.size();
            IResTabListener resTabListener = null;
            for (int i = 0; i < size; i++)
            {
                resTabListener = m_oTemplateTabList.get(i);
                // Only the first panel whose type id matches gets the list; with no match the list
                // is dropped silently. Hidden panels are searched too.
                if (resTabListener.getResourceInfo().getResTypeID() == subResTypeId)
                {
                    resTabListener.addIndicators(list);
                    return;
                }
            }
        }
    }

    /**
     * Rebuilds the visible tabs from the panel list, showing only panels with a non-zero indicator
     * count. Tabs are titled with the panel's resource type name, not the sub type name that
     * initalize uses.
     */
    public void reInitalize()
    {
        removeAll();

        String strTabName = null;
        final Iterator<IResTabListener> itr = m_oTemplateTabList.iterator();
        while (itr.hasNext())
        {
            final IResTabListener tab = itr.next();
            if (tab.getTotalIndiCount() != 0)
            {
                strTabName = tab.getResourceInfo().getResTypeName();
                addTab(strTabName, (Component) tab);
            }
        }
        // updateUI refreshes the pane's look after the tabs are replaced.
        updateUI();
    }

    /**
     * @param templateType
     */
    public void setTemplateType(final int templateType)
    {
        if (null != m_oTemplateTabList)
        {
            final int size = m_oTemplateTabList.size();
            IResTabListener resTabListener = null;
            for (int i = 0; i < size; i++)
            {
                resTabListener = m_oTemplateTabList.get(i);
                // Panels of any other type are skipped.
                if (resTabListener instanceof CommonTemplateIndicatorSelectionPanel)
                {
                    ((CommonTemplateIndicatorSelectionPanel) resTabListener)
                            .setTemplateType(templateType);
                }
            }
        }
    }

    @Override
    public List<PerfIndicatorInfo> getSelectedIndiList()
    {
        return null;
    }

}
