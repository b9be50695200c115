/*
 * Builds a two-tab editor for one resource type of a monitor template: an indicator tab that is
 * always added, and an SLA tab that is added only when the model has SLA paths and the SLA panel
 * ends up with inner tabs. Both constructors must run initSimpleTab before initSLATab, because
 * deciding whether to show the SLA tab reads the indicator tab's group selection. Most
 * IResTabListener calls are forwarded to the indicator tab or the SLA panel. Validation and OK
 * handling combine the two. A change listener keeps the SLA panel's enabled test paths in step
 * with the indicator groups chosen whenever the SLA tab is selected.
 */
package com.huawei.pms.monitortemplate.view.common;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.PerfTCATemplateBaseDialog;
import com.huawei.pms.sla.view.SLATemplateMainPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class LinkTabPanel extends JTabbedPane implements IResTabListener
{

    private static final long serialVersionUID = 5848434057642799770L;

    /**
     * Handed to the indicator tab when it is built; the single-argument constructor builds that
     * tab while this is still null.
     */
    private PerfTCATemplateBaseDialog m_BaseDlg;

    private transient TemplateResModel m_oDataTemplateResModel;

    /**
     * Set whenever the model has a non-empty SLA path map, even if its tab is not added, so OK
     * handling, validation and SLA data calls still go through it.
     */
    private SLATemplateMainPanel m_oSLATemplateMainPanel;

    /**
     * The indicator tab created in initSimpleTab, held through the interface so either tab kind
     * can be used.
     */
    private IResTabListener m_oDataTabPanel;

    /**
     * The SLA tab is added second, after the indicator tab at index 0, so it sits at index 1; with
     * no SLA tab the selected index never reaches 1.
     */
    private int linkIndex = 1;

    public LinkTabPanel(TemplateResModel oDataTemplateResModel) throws PerfException
    {
        m_oDataTemplateResModel = oDataTemplateResModel;
        initSimpleTab(oDataTemplateResModel);
        initSLATab(oDataTemplateResModel);
        initTabListerner();

    }

    public LinkTabPanel(TemplateResModel oDataTemplateResModel, PerfTCATemplateBaseDialog baseDlg) throws PerfException
    {
        m_oDataTemplateResModel = oDataTemplateResModel;
        // Assigned before initSimpleTab so the indicator tab receives the dialog.
        m_BaseDlg = baseDlg;
        initSimpleTab(oDataTemplateResModel);
        initSLATab(oDataTemplateResModel);
        initTabListerner();

    }

    /**
     * Refreshes the enabled SLA test paths whenever the SLA tab gets selected.
     */
    private void initTabListerner()
    {
        addChangeListener(new ChangeListener()
        {
            @Override
            public void stateChanged(ChangeEvent e)
            {
                // Only selection of the SLA tab triggers the refresh, so indicator group changes
                // made on the other tab are picked up on the way back.
                if (linkIndex == getSelectedIndex())
                {
                    m_oSLATemplateMainPanel.setEnableTestPath(m_oDataTabPanel.getIndicatorGrpSelection());
                }
            }
        });
    }

    /**
     * Creates the SLA tab if the resource model has SLA paths.
     * 
     * @param oDataTemplateResModel
     */
    private void initSLATab(TemplateResModel oDataTemplateResModel)
    {
        Map<Integer, ISLAMIBParaDataModel> slaPathMap = oDataTemplateResModel.getSlaPathMap();
        if (null != slaPathMap && 0 != slaPathMap.size())
        {
            // Forms the SLA panel key from a kind prefix plus the resource type number, for
            // example "Data" and type 5 give "Data5".
            String strRes = oDataTemplateResModel instanceof DataTemplateResModel ? "Data" : "TCA";
            m_oSLATemplateMainPanel = new SLATemplateMainPanel(strRes + oDataTemplateResModel.getResType(),
                    oDataTemplateResModel, false);

            // This call also pushes the current indicator group selection into the new panel
            // before its tab count is checked.
            if (isNeedToShowSlATab())
            {
                add(PerfResourceMgr.getInstance().getResString("SLA_CONFIGURATION_TITLE"),
                        m_oSLATemplateMainPanel);
                m_oSLATemplateMainPanel.setName("SlaTab" + oDataTemplateResModel.getResTypeName());
            }
        }
    }

    /**
     * Applies the current indicator group selection to the SLA panel and tells whether it has any tabs.
     */
    private boolean isNeedToShowSlATab()
    {
        Map<Integer, Boolean> testPath = m_oDataTabPanel.getIndicatorGrpSelection();
        // An empty selection leaves the panel's test paths as the panel built them.
        if (testPath.size() > 0)
        {
            m_oSLATemplateMainPanel.setEnableTestPath(testPath);
        }

        // Returns true only when the SLA panel's inner tabbed pane holds at least one tab.
        return 0 != m_oSLATemplateMainPanel.getM_TabbedPane().getTabCount();
    }

    /**
     * Creates the indicator configuration tab.
     * 
     * @param oDataTemplateResModel
     * @throws PerfException
     */
    private void initSimpleTab(TemplateResModel oDataTemplateResModel) throws PerfException
    {
        JComponent jComp = null;
        // The trend-capable tab is used only when the model is a data template, the model supports
        // trend and trend is enabled module-wide; every other case gets the plain panel.
        if (oDataTemplateResModel instanceof DataTemplateResModel && oDataTemplateResModel.isSupportTrend()
                && PerfModule.getInstance().isTrendEnabled())
        {
            jComp = new DataTabbedPane(oDataTemplateResModel, m_BaseDlg);
        }
        else
        {
            jComp = new SimpleTabPanel(oDataTemplateResModel, m_BaseDlg);
        }
        add(PerfResourceMgr.getInstance().getResString("INDICATOR_CONFIGURATION_TITLE"), jComp);
        jComp.setName("DataTabPanel" + oDataTemplateResModel.getResTypeName());
        // Both tab classes must implement IResTabListener, or this cast throws ClassCastException.
        m_oDataTabPanel = (IResTabListener) jComp;
    }

    public TemplateResModel getDataTemplateResModel()
    {
        return m_oDataTemplateResModel;
    }

    @Override
    public void onOKButton()
    {
        if (null != m_oSLATemplateMainPanel)
        {
            // Copies the edits into the data model first, then validates, then reapplies the
            // current indicator group selection to the test paths.
            m_oSLATemplateMainPanel.updateDataModel();
            m_oSLATemplateMainPanel.validateParam();
            m_oSLATemplateMainPanel.setEnableTestPath(m_oDataTabPanel.getIndicatorGrpSelection());
        }
    }

    public SLATemplateMainPanel getSLATemplateMainPanel()
    {
        return m_oSLATemplateMainPanel;
    }

    @Override
    public HashMap<Integer, List<TemplateIndicatorInfo>> getSelectedIndicatorList()
    {
        return m_oDataTabPanel.getSelectedIndicatorList();
    }

    @Override
    public List<TemplateIndicatorInfo> getSelectedIndicatorListForResType() throws PerfException
    {
        return m_oDataTabPanel.getSelectedIndicatorListForResType();
    }

    @Override
    public int getResType()
    {
        return m_oDataTemplateResModel.getResType();
    }

    @Override
    public void updateDataModel()
    {
        if (null != m_oSLATemplateMainPanel)
        {
            m_oSLATemplateMainPanel.updateDataModel();
        }
    }

    @Override
    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel()
    {
        // Keyed by this panel's resource type; it stays empty when there is no SLA panel.
        HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> oResTypeSlaDataModel = new HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>>();
        if (null != m_oSLATemplateMainPanel)
        {
            oResTypeSlaDataModel.put(m_oDataTemplateResModel.getResType(), m_oSLATemplateMainPanel.getTestIdModelMap());
        }
        return oResTypeSlaDataModel;
    }

    @Override
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType()
    {
        if (null != m_oSLATemplateMainPanel)
        {
            return m_oSLATemplateMainPanel.getTestIdModelMap();
        }

        // Gives a new empty map rather than null when there is no SLA panel.
        return new HashMap<Integer, ISLAMIBParaDataModel>();
    }

    @Override
    public List<SimpleTabPanel> getSimpleResComponent()
    {
        return m_oDataTabPanel.getSimpleResComponent();
    }

    /**
     * Validates the indicator tab first and, if that succeeds, the SLA tab.
     * 
     * @return
     */
    @Override
    public ErrorResponseStructure validateParam()
    {
        ErrorResponseStructure validateParam = m_oDataTabPanel.validateParam();
        // An error code of 0 counts as success, so the SLA panel is checked only when the
        // indicator tab passes, and the first failure found is returned.
        if (validateParam.getErrorCode() == 0 && null != m_oSLATemplateMainPanel)
        {
            validateParam = m_oSLATemplateMainPanel.validateParam();
        }
        return validateParam;
    }

    public void setParent(PerfTCATemplateBaseDialog baseDlg)
    {
        // Only replaces the field; tabs built in the constructor keep the value that was held at
        // that time.
        m_BaseDlg = baseDlg;
    }

    @Override
    public Map<Integer, Boolean> getIndicatorGrpSelection()
    {
        if (null != m_oDataTabPanel)
        {
            return m_oDataTabPanel.getIndicatorGrpSelection();
        }
        // Null only if no indicator tab has been assigned.
        return null;
    }

    @Override
    public HashMap<Integer, GranularityModel> getGranularitiesSelected()
    {
        HashMap<Integer, GranularityModel> hsmp = new HashMap<Integer, GranularityModel>();
        // Holds one entry for this resource type, with a null granularity.
        hsmp.put(m_oDataTemplateResModel.getResType(), null);
        return hsmp;
    }

    @Override
    public void updateData()
    {
        if (m_oDataTabPanel != null)
        {
            m_oDataTabPanel.updateData();
        }
    }
}
