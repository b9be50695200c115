/*
 * Builds a tabbed pane for one template resource with a simple data tab and, unless the parent
 * resource style id is 7, a trend tab. Most IResTabListener queries are passed to the simple tab.
 * The simple tab's trend view type decides whether the trend tab is disabled and what it shows
 * when selected. The simple tab must be created first: it has to sit at index 0, and the trend
 * checks read it. Validation checks the simple tab first and reaches the trend tab only on error
 * code 0.
 */
package com.huawei.pms.monitortemplate.view.common;

import com.huawei.pms.monitortemplate.view.tcamonitortemplate.PerfTCATemplateBaseDialog;
import com.huawei.pms.monitortemplate.view.trend.TrendTabPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class is used to Implements the tabPanel for Simple And Trend.
 * 
 */

public class DataTabbedPane extends JTabbedPane implements IResTabListener
{

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 9057664336508977331L;

    /**
     * Supplies the resource type used as the single map key in getSelectedIndicatorList and
     * getGranularitiesSelected, and the value returned by getResType.
     */
    protected transient TemplateResModel m_oTemplateResModel;

    private PerfTCATemplateBaseDialog m_dlg;

    private SimpleTabPanel m_oSimpleTabPanel;

    /**
     * Stays null when the parent resource style id is 7, which the null checks in the constructor,
     * validateParam and updateData cover.
     */
    private TrendTabPanel trendTabPanel;

    /**
     * Instantiates a new data tabbed pane.
     *
     * @param oTemplateResModel the template resource model
     * @param dlg the owning template dialog
     * @throws PerfException
     *             the perf exception
     */
    public DataTabbedPane(TemplateResModel oTemplateResModel, PerfTCATemplateBaseDialog dlg) throws PerfException
    {
        m_oTemplateResModel = oTemplateResModel;
        m_dlg = dlg;
        // Adding the simple tab first puts it at index 0 and the trend tab at index 1, the index
        // the change listener tests for.
        initSimpleTab(oTemplateResModel);
        // no trend tab for parent resource style 7
        if(oTemplateResModel.getParentResStyleId() != 7){
        	initTrendTab(oTemplateResModel);
        }
      
        // The null check covers the style-7 case, where no trend tab was built.
        if (!isTrendIndicatorAvailable() && trendTabPanel != null)
        {
            trendTabPanel.setEnabled(false);
        }
        // The listener is registered after both tabs are added, so the selection change caused by
        // adding the first tab does not reach it.
        initTabListener();
    }

    /**
     * This function initializes Simple panel
     * @param templateResModel the template resource model
     */
    private void initSimpleTab(TemplateResModel templateResModel) throws PerfException
    {
        m_oSimpleTabPanel = new SimpleTabPanel(templateResModel,m_dlg);
        addTab(PerfResourceMgr.getInstance().getResString("DATA_TAB_TITLE"), m_oSimpleTabPanel);
        m_oSimpleTabPanel.setName("SimpleTabPanel" + templateResModel.getResTypeName());
    }

    /**
     * This function is used to add a changeListener to this component.
     */
    private void initTabListener()
    {
        addChangeListener(new ChangeListener()
        {
            @Override
            public void stateChanged(ChangeEvent e)
            {
                // index 1 is the trend tab
                if (1 == getSelectedIndex())
                {
                    // The view type is read again on every switch to the trend tab, so the trend
                    // content follows the simple tab's current state; for example, type 3 shows
                    // the NO_TREND_INDICATORS_VIEW message instead of a chart.
                    int viewType = m_oSimpleTabPanel.getTrendViewType();

                    switch (viewType)
                    {
                        case 1:
                        {
                            trendTabPanel.jbInitWithMsg(PerfResourceMgr.getInstance()
                                    .getResString("NOT_SUPPORT_TREND"));
                            break;
                        }
                        case 2:
                        {
                            trendTabPanel.jbInitWithMsg(PerfResourceMgr.getInstance().getResString(
                                    "NO_TREND_INDICATORS"));
                            break;
                        }
                        case 3:
                        {
                            trendTabPanel.jbInitWithMsg(PerfResourceMgr.getInstance().getResString(
                                    "NO_TREND_INDICATORS_VIEW"));
                            break;
                        }
                        default:
                        {
                            try
                            {
                                // Any other view type rebuilds the trend panel from the indicators
                                // currently checked in the simple tab's tree; a PerfException is
                                // only traced, and the panel keeps its previous content.
                                trendTabPanel.jbinit(m_oSimpleTabPanel.getSelectedIndicatorsFromTree());
                            }
                            catch (PerfException e1)
                            {
                                DebugTracer.trace("Error creating trend tab panel");
                                DebugTracer.trace(e1);
                            }
                        }
                    }

                }

            }
        });

    }

    /**
     * @return false if the trend view type is 1, 2 or 3, else true
     */
    private boolean isTrendIndicatorAvailable()
    {
        // Uses the same three view types that the change listener turns into messages, so a
        // disabled trend tab and a message-only trend tab share one condition.
        boolean isAvailable = true;
        int viewType = m_oSimpleTabPanel.getTrendViewType();
        if (viewType == 1
                || viewType == 2
                || viewType == 3)
        {
            isAvailable = false;
        }
        return isAvailable;
    }

    /**
     * This function initializes the Trend Panel
     * @param templateResModel the template resource model
     */
    private void initTrendTab(TemplateResModel templateResModel) throws PerfException
    {
        // The trend panel is built from the same resource model as the simple tab.
        trendTabPanel = new TrendTabPanel(templateResModel);
        addTab(PerfResourceMgr.getInstance().getResString("TREND_TAB_TITLE"), trendTabPanel);
        trendTabPanel.setName("TrendTabPanel");
    }

    @Override
    public HashMap<Integer, List<TemplateIndicatorInfo>> getSelectedIndicatorList()
    {
        // The result always holds exactly one entry, keyed by this pane's resource type; if
        // reading the selection fails, the value is an empty list rather than a missing key.
        HashMap<Integer, List<TemplateIndicatorInfo>> oIndiInfoMap = new HashMap<Integer, List<TemplateIndicatorInfo>>(0);
        List<TemplateIndicatorInfo> oIndiList = null;
        try
        {
            oIndiList = getSelectedIndicatorListForResType();
        }
        catch (PerfException e)
        {
            oIndiList = new ArrayList<TemplateIndicatorInfo>();
        }

        oIndiInfoMap.put(m_oTemplateResModel.getResType(), oIndiList);
        return oIndiInfoMap;
    }

    /**
     * This function is used to get IndicatorFrmTree.
     *
     * @return List<TemplateIndicatorInfo>
     */
    public List<TemplateIndicatorInfo> getSelectedIndicatorsFromTree()
    {
        return m_oSimpleTabPanel.getSelectedIndicatorsFromTree();
    }

    @Override
    public Map<Integer, Boolean> getIndicatorGrpSelection()
    {
        return m_oSimpleTabPanel.getIndicatorGrpSelection();
    }

    @Override
    public List<TemplateIndicatorInfo> getSelectedIndicatorListForResType() throws PerfException
    {
        // Reads only the simple tab's tree and never the trend panel.
        return getSelectedIndicatorsFromTree();
    }

    @Override
    public void onOKButton()
    {
    }

    @Override
    public int getResType()
    {
        return m_oTemplateResModel.getResType();
    }

    @Override
    public void updateDataModel()
    {
    }

    @Override
    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel()
    {
        // This pane holds no SLA data, so a new empty map is returned on every call.
        HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> oResTypeSlaDataModel = new HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>>();
        return oResTypeSlaDataModel;

    }

    @Override
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType()
    {
        return new HashMap<Integer, ISLAMIBParaDataModel>();
    }

    @Override
    public List<SimpleTabPanel> getSimpleResComponent()
    {
        return m_oSimpleTabPanel.getSimpleResComponent();
    }

    @Override
    public ErrorResponseStructure validateParam()
    {
        // If the simple tab reports a non-zero error code, that result is returned and the trend
        // tab is not checked; with code 0 and an existing trend tab, the trend tab's result
        // replaces it.
        ErrorResponseStructure validateParam = m_oSimpleTabPanel.validateParam();

        if (0 == validateParam.getErrorCode() && null != trendTabPanel)
        {
            validateParam = trendTabPanel.validateParam();
        }
        return validateParam;
    }

    @Override
    public HashMap<Integer, GranularityModel> getGranularitiesSelected()
    {
        HashMap<Integer, GranularityModel> hsmp = new HashMap<>();
        // This pane has no granularity selector, so its resource type maps to a null value.
        hsmp.put(m_oTemplateResModel.getResType(), null);
        return hsmp;
    }

    @Override
    public void updateData()
    {
        // Only the trend panel has editing to stop; the step is skipped when that panel was never
        // created.
        if(trendTabPanel != null)
        {
            trendTabPanel.stopEditing();
        }

    }

}
