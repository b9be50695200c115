/*
 * Builds a Swing panel for one resource type. It is a scrollable tab pane whose first tab wraps
 * the indicator selection panel in a trend tab panel, and it adds a measurement configuration tab
 * when the resource type supports indicator roles. Most listener calls are forwarded to the
 * wrapped indicator selection panel, so selection state lives there. The constructor must set the
 * resource info and that panel before initalize runs, because initalize reads both.
 * setTemplateDetails then fills the indicator panel, rebuilds the trend tab and, when present,
 * loads and disables the configuration panel.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.templatemanagement.common.CommonIndicatorTrendTabPanel;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * 
 * Generic View which holds IndicatorSelectionPanel and IPFPM Configuration Panel. This panel used to select
 * indicator,IPFPM threshold configuration,SLA ....,moreover its used as resource type tab.
 *
 */
public class TemplateIndicatorSelectionTabPanel extends JPanel implements IResTabListener
{

    private static final long serialVersionUID = -7842550313220127782L;
	private CommonTemplateIndicatorSelectionPanel indicatorTabPanel;
	private ResourceTypeInfo resInfo;
	/**
	 * Kept as passed to the constructor and returned by getTemplateDetails; setTemplateDetails
	 * does not replace it.
	 */
	private final transient CommonTemplateCreateModel template;
	private JTabbedPane resTypeTab;
	private CommonIndicatorTrendTabPanel comIndicatorTrendTabPanel;
    /**
     * Created only when the resource type supports indicator roles and stays null otherwise, so
     * every use checks the role flag and null first.
     */
    private transient IPFPMTemplateManager ipfpmThresholdConfigPanel;

	/**
	 * constructor associated with template details
	 * 
	 * @param templateDetails
	 */
	public TemplateIndicatorSelectionTabPanel(final CommonTemplateCreateModel templateDetails)
	{
		this.resInfo = templateDetails.getResTypeInfo();
		// Built before initalize because initalize wraps this panel in the trend tab panel.
		this.indicatorTabPanel = new CommonTemplateIndicatorSelectionPanel(
				templateDetails, 2,
				this.resInfo, null);
		this.template = templateDetails;
		initalize();
	}

	/**
	 * This method initializes this panel
	 */
	public final void initalize()
	{
		this.resTypeTab = new JTabbedPane();
		// Scroll layout keeps all tabs in a single scrollable row instead of wrapping them onto
		// several rows.
		this.resTypeTab.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

		this.comIndicatorTrendTabPanel = new CommonIndicatorTrendTabPanel(indicatorTabPanel, resInfo);
		resTypeTab.addTab(resInfo.getResTypeName(), comIndicatorTrendTabPanel);

		this.resTypeTab.setName(resInfo.getResTypeName());
		if(resInfo.isIndiRoleSupported())
        {
            // The tab title key comes from the type ID, so type ID 5 looks up
            // "5_MEASUREMENT_CONFIG" through PmsResAttrManager.
            String strTabNameKey = resInfo.getResTypeID() + "_MEASUREMENT_CONFIG";
            ipfpmThresholdConfigPanel = new IPFPMTemplateManager(2);
            resTypeTab.addTab(PmsResAttrManager.getInstance().getResString(strTabNameKey),
                    ipfpmThresholdConfigPanel.getThresholdConfigPanel());
        }
		this.setLayout(new GridBagLayout());
		// Cell 0,0 with weights 1.0 and fill BOTH lets the tab pane take the whole panel as it
		// resizes.
		this.add(resTypeTab, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0,0,0,0), 0, 0));
	}

	@Override
	public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel()
	{
		// Always returns null, so callers get no SLA MIB data from this panel.
		return null;
	}

	@Override
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType() {
	    return this.indicatorTabPanel.getSlaDataModelForResType();
    }

    @Override
    public void updateDataModel()
    {

    }

    /**
     * Validation uses only the indicator panel; the measurement configuration tab is not checked.
     */
    @Override
    public ErrorResponseStructure validateParam()
    {
        return indicatorTabPanel.validateParam();
    }

    @Override
    public CommonTemplateCreateModel getConfiguredTemplateModel() throws PerfException
    {
        return indicatorTabPanel.getConfiguredTemplateModel();
    }

    @Override
    public CommonTemplateCreateModel getTemplateDetails()
    {
        return this.template;
    }

    @Override
    public void setTemplateDetails(final CommonTemplateCreateModel templateDetails)
    {
        // Nothing happens without an indicator panel; with one, populateTemplateDetails runs even
        // for null details, while the later steps need non-null details.
        if(indicatorTabPanel != null)
        {
            this.indicatorTabPanel.populateTemplateDetails(templateDetails);
            if(templateDetails != null)
            {
                this.indicatorTabPanel.setTemplateType(templateDetails.getTemplateType());
                // The trend tab is rebuilt, set to its first tab and enabled, then disabled again
                // when the rule below applies. A PerfException from any of these steps is traced
                // and skips the remaining trend steps, but the configuration panel is still
                // populated.
                try {
                    comIndicatorTrendTabPanel.initTrendTab();
                    comIndicatorTrendTabPanel.setTabPanelSelectedIndex(0);
                    comIndicatorTrendTabPanel.enableTrendTab();
                    // template type 3 never shows the trend tab
                    if((templateDetails.getTemplateType() == 3) || !comIndicatorTrendTabPanel.isTrendIndicatorAvailable())
                    { 
                        comIndicatorTrendTabPanel.diableTrendTab();
                    } 
                }
                catch (PerfException e)
                {
                    DebugTracer.trace(e);
                }
                if(resInfo.isIndiRoleSupported()  && (null != ipfpmThresholdConfigPanel))
                {
                    // The configuration panel shows the template's indicator role attributes and
                    // is then disabled, so it is read-only here.
                    ipfpmThresholdConfigPanel.populateTemplateConfigurations(templateDetails.getIndiRoleAttrLst());
                    ipfpmThresholdConfigPanel.disableThresholdConfigPanel();
                }
            }
        }
    }

    @Override
    public JPanel getViewPanel()
    {
        return this;
    }

    @Override
    public void setBaseDialog(final ACommonTemplateDailog dialog)
    {
        indicatorTabPanel.setBaseDialog(dialog);
    }

    @Override
    public ResourceTypeInfo getResourceInfo()
    {
        return this.resInfo;
    }

    @Override
    public IndicatorEventInfo addIndicators(final List<PerfIndicatorInfo> selectedIndicators)
    {
        return indicatorTabPanel.addIndicators(selectedIndicators);
    }

    @Override
    public List<PerfIndicatorInfo> getSelectedIndicators()
    {
        return indicatorTabPanel.getSelectedIndicators();
    }

    @Override
    public List<PerfIndicatorInfo> deleteSelectedRows()
    {
        return indicatorTabPanel.deleteSelectedRows();
    }

    @Override
    public HashMap<Integer, GranularityModel> getGranularitiesSelected()
    {
        // Holds a single entry keyed by this resource type ID with a null granularity; for type ID
        // 7 the result is {7=null}.
        final HashMap<Integer, GranularityModel> hsmp = new HashMap<>();
        hsmp.put(resInfo.getResTypeID(), null);
        return hsmp;
    }

    @Override
    public List<IResTabListener> getSimpleIndiComponent()
    {
        // Each call returns a new list that contains only the indicator panel.
        final List<IResTabListener> temp = new ArrayList<IResTabListener>();
        temp.add(indicatorTabPanel);
        return temp;
    }

    @Override
    public void removeAllIndicator()
    {
        indicatorTabPanel.removeAllIndicator();
    }

    @Override
    public int getTotalIndiCount()
    {
        // Returns 0 when there is no indicator panel.
        if(null != indicatorTabPanel)
        {
            return indicatorTabPanel.getTotalIndiCount();
        }
        return 0;
    }

    /**
     * Both arguments are ignored, so nothing is added through this overload.
     */
    @Override
    public void addIndicators(final int subresId, final List<PerfIndicatorInfo> fileIndiLst)
    {
    }

    /**
     * Returns null; the current selection is available through getSelectedIndicators.
     */
    @Override
    public List<PerfIndicatorInfo> getSelectedIndiList()
    {
        return null;
    }
}
