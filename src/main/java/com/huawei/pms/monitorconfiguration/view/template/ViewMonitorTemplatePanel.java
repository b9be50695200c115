/*
 * Builds a read-only view of a monitoring template: a granularity combo, a disabled name field and
 * an indicator panel, all placed in one GridBag column. The constructor runs the init steps in a
 * fixed order: every component is created before addComponents places it and setComponentCodes
 * names it, because both dereference those fields. The template is fetched by id once at
 * construction, and the indicator panel built for it is also kept as resTab. Through resTab,
 * populateTemplate later pushes another template's details and refreshes the name and granularity.
 */
package com.huawei.pms.monitorconfiguration.view.template;

import com.huawei.pms.common.util.ComboBoxWithToolTip;
import com.huawei.pms.templatemanagement.common.CommonIndicatorTrendTabPanel;
import com.huawei.pms.templatemanagement.common.CommonTemplateIndicatorPanel;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.view.CommonTemplateFactory;
import com.huawei.pms.templatemanagement.view.CommonTemplateIndicatorSelectionPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ViewMonitorTemplatePanel extends JPanel
{
	private static final long serialVersionUID = 9042419659334688326L;

	private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    private JLabel m_oTemplateNameLabel;
	private JLabel m_oGranularityLabel;
	private JTextField m_oTemplateNameField;
	private ComboBoxWithToolTip m_oGranularityDropDown;

	/**
	 * A negative value means no template: getMonitoringTemplateByTemplateId returns null for it,
	 * so the indicator panel stays an empty placeholder and the name and granularity stay blank.
	 */
	private int mTemplateId = -1;

	private JPanel m_oIndicatorConfigPanel;

	private ResourceTypeInfo resInfo;
	/**
	 * Assigned only when a template is found at construction; if it stays null, populateTemplate
	 * updates only the name field and the granularity combo.
	 */
	private IResTabListener resTab;
	private ResourceTypeInfo parentResInfo;

	public ViewMonitorTemplatePanel(ResourceTypeInfo resInfo,int templateId,ResourceTypeInfo parentResInfo)
	{
		this.resInfo = resInfo;
		this.parentResInfo = parentResInfo;
		mTemplateId = templateId;
		jbInit();
	}

	private void jbInit()
	{
		initPanel();
		initComponents();
		addComponents();
		setComponentCodes();
	}

	private void setComponentCodes()
	{
		m_oGranularityDropDown.setName(PerfResourceMgr.getInstance().getResString("PMS_VIEWMONITORTEMPLATEPANEL_m_oGranularityDropDown"));
		m_oIndicatorConfigPanel.setName(PerfResourceMgr.getInstance().getResString("PMS_VIEWMONITORTEMPLATEPANEL_m_oIndicatorConfigPanel"));
		m_oTemplateNameField.setName(PerfResourceMgr.getInstance().getResString("PMS_VIEWMONITORTEMPLATEPANEL_m_oTemplateNameField"));
		this.setName(PerfResourceMgr.getInstance().getResString("PMS_VIEWMONITORTEMPLATEPANEL"));
	}

	private void addComponents()
	{
		// gridy is advanced only by the second add of each pair, so each label shares a grid cell
		// with its control, which the 150-pixel left inset pushes clear of it. For example, rows
		// are 0 granularity, 1 name and 2 indicator panel, while style 7 gives 0 name and 1
		// indicator panel.
		int gridy = 0;
		// resource style 7 shows no granularity row
		if(resInfo.getResStyleType()!=7){
			add( m_oGranularityLabel,new GridBagConstraints( 0, gridy,
					1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 7, 9,
							0, 0 ), 0, 0 ) );
			add( m_oGranularityDropDown, new GridBagConstraints( 0,gridy++,
					1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 7, 150, 0, 100 ), 0, 0 ) );
		}
		add( m_oTemplateNameLabel,new GridBagConstraints( 0, gridy,
				1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 7, 9,
						0, 0 ), 0, 0 ) );
		// Weight 1.0 with HORIZONTAL fill lets the name field stretch across the panel width.
		add( m_oTemplateNameField, new GridBagConstraints( 0,gridy++,
				1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 7, 150, 0, 100 ), 0, 0 ) );

		// This is the only component with vertical weight, so it takes all the spare height.
		add( m_oIndicatorConfigPanel, new GridBagConstraints( 0, gridy++, 1,
				1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets( 0, 6,
						0, 10 ), 0, 0 ) );
	}

	private void initComponents()
	{
		initLabels();
		initTempNameField();
		initGranularityDropDown();
		initIndicatorConfigPanel();
	}

	private void initIndicatorConfigPanel()
	{
		// This empty panel is what gets laid out when no template is found for the id.
		m_oIndicatorConfigPanel = new JPanel();
		CommonTemplateCreateModel template = getMonitoringTemplateByTemplateId(mTemplateId);
		if(null != template)
		{
			// Templates with a non-empty multi-member list get a combined indicator panel; all
			// others get the indicator selection panel below.
			if (template.getMultiMemberTemplateList() != null && template.getMultiMemberTemplateList().size()>0){
				if(resInfo.getResStyleType()==7){
					// For resource style 7 the factory builds the view panel for the id, and it is
					// cast to IResTabListener so that populateTemplate can update it later.
					JPanel oCommonTemplateIndicatorPanel = (JPanel)new CommonTemplateFactory(resInfo).getViewPanel(mTemplateId);
					m_oIndicatorConfigPanel = oCommonTemplateIndicatorPanel;
					resTab = (IResTabListener)m_oIndicatorConfigPanel;
				}
				else{
					CommonTemplateIndicatorPanel oCommonTemplateIndicatorPanel =
						new CommonTemplateIndicatorPanel(
								template, 2, parentResInfo);
					// If initialization throws, the exception is only traced and the panel is
					// still shown.
					try {
						oCommonTemplateIndicatorPanel.initalize();
					} catch (com.huawei.pmsutility.common.PerfException e) {
						DebugTracer.trace(1, getClass().getName(),
								"initIndicatorConfigPanel", "Exception"+e);
					}

					resTab = oCommonTemplateIndicatorPanel;
	        			m_oIndicatorConfigPanel = oCommonTemplateIndicatorPanel;
				}
			}
	        else
	        {
	        	CommonTemplateIndicatorSelectionPanel viewIndicatorSelectionPanel = new CommonTemplateIndicatorSelectionPanel(
	        			template, 2,resInfo, null);
	        	// When the parent resource has style 7 the selection panel is used directly;
	        	// otherwise it is wrapped in a trend tab panel, whose getViewPanel supplies the
	        	// component that is displayed.
	        	if(parentResInfo!=null && parentResInfo.getResStyleType()==7){
	        		resTab = viewIndicatorSelectionPanel;
	        	}
	        	else{
	        		resTab = new CommonIndicatorTrendTabPanel(viewIndicatorSelectionPanel,resInfo);
	        	}
	        	m_oIndicatorConfigPanel = resTab.getViewPanel();
	        }

			setTemplateNameField(template.getTemplateName());
			setGranularityDropDown(template.getGranularity());
		}
	}

	private void initGranularityDropDown()
	{
		m_oGranularityDropDown = new ComboBoxWithToolTip();
		m_oGranularityDropDown.setEditable(true);
	}

	private void initTempNameField()
	{
		m_oTemplateNameField = new JTextField();
		// The name field is never editable here; its text comes only from setTemplateNameField.
		m_oTemplateNameField.setEnabled(false);
	}

	private void initLabels()
	{
		m_oTemplateNameLabel = new JLabel(m_oResMgr.getResString("TemplateNameLabel"));
		m_oTemplateNameLabel.setToolTipText(m_oResMgr.getResString("TemplateNameLabel"));
		m_oGranularityLabel = new JLabel(m_oResMgr.getResString("GranularityLabel"));
		m_oGranularityLabel.setToolTipText(m_oResMgr.getResString("GranularityLabel"));
	}


	private void initPanel()
	{
		setLayout( new GridBagLayout() );
		setBounds(0, 0, 675, 442);
	}

	public void setTemplateNameField(String a_TemplateName)
	{
		m_oTemplateNameField.setText(a_TemplateName);
		m_oTemplateNameField.setToolTipText(a_TemplateName);

	}
	/**
	 * Only a non-null granularity changes the combo; it then selects that granularity string and
	 * disables the combo, so a null keeps the previous selection and enabled state.
	 */
	public void setGranularityDropDown(GranularityModel granularityModel)
	{
		if (null != granularityModel)
		{
			m_oGranularityDropDown.setSelectedItem(granularityModel.getStrGran());
			m_oGranularityDropDown.setToolTipText(granularityModel.getStrGran());
			m_oGranularityDropDown.setEnabled(false);
		}

	}
	/**
	 * Returns null only for a negative id. When the controller throws PerfException, it returns an
	 * empty model that carries just the resource info, so callers get a non-null template with
	 * blank values.
	 */
	private CommonTemplateCreateModel getMonitoringTemplateByTemplateId(int templateId)
    {
	    if(templateId<0)
        {
            return null;
        }
		CommonTemplateCreateModel tempalteDetails = new CommonTemplateCreateModel();
		try
        {
            // The resource style type is passed so the controller fetches the template for that
            // resource kind.
            tempalteDetails = new CommonTemplateController().getMonitoringTemplateByTemplateID(templateId,resInfo.getResStyleType());
            tempalteDetails.setResTypeInfo(resInfo);
			return tempalteDetails;
        } catch (PerfException e)
        {
			DebugTracer.trace(e.getMessage()+templateId);
			tempalteDetails.setResTypeInfo(resInfo);
			return tempalteDetails;
        }
    }

	/**
	 * Keeps the indicator panel built at construction and feeds it new details. mTemplateId
	 * changes only when the fetch gives a non-null result, which is the case for any id of zero or
	 * more.
	 */
	public void populateTemplate(int mTemplate)
	{
		CommonTemplateCreateModel template = getMonitoringTemplateByTemplateId(mTemplate);
		if(null != template)
		{
			mTemplateId = mTemplate;
			if(resTab!=null){
				resTab.setTemplateDetails(template);
				// If the trend tab panel is showing the tab at index 1, its selection-change
				// action is run again so that tab reflects the new template.
				if(resTab instanceof CommonIndicatorTrendTabPanel){
					int selectTabIndex = ((CommonIndicatorTrendTabPanel) resTab).getSelectTabIndex();
					if(selectTabIndex==1){
						((CommonIndicatorTrendTabPanel) resTab).resTabPanelSelectionChangeAction();
					}
				}
			}
			setTemplateNameField(template.getTemplateName());
			setGranularityDropDown(template.getGranularity());
		}
	}

}
