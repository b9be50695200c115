package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.templatemanagement.common.CommonIndicatorTrendTabPanel;
import com.huawei.pms.templatemanagement.common.CommonTemplateIndicatorPanel;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JPanel;

/**
 * CommonTemplateMultiMemberViewDailog dialog box class This class creates view template dialog
 */
public class CommonTemplateMultiMemberViewDailog extends ACommonTemplateDailog
{

    private static final long serialVersionUID = -4289222550149201802L;

    private CommonTemplateCreateModel templateDetails;
    
    private ResourceTypeInfo resInfo;

    private CommonTemplateIndicatorPanel oIndicatorPanel;
  

    /**
     * Constructor
     *
     * @param param -    instance of the CommonTemplateCreateModel class
     */
    public CommonTemplateMultiMemberViewDailog(final CommonTemplateCreateModel param)
    {
        // The second argument 2 is the same value that initPanel passes to
        // CommonTemplateIndicatorPanel, so the dialog and its indicator panel are built for the
        // same mode.
        super(param, 2);
        templateDetails = param;
        resInfo = param.getResTypeInfo();
        // The component name includes the resource type name, so dialogs opened for different
        // resource types get different names. param.getResTypeInfo() must not return null here.
        this.setName("CommonTemplateMultiMemberViewDailog" + resInfo.getResTypeName());
         // initPanel must run before initalize. initalize calls oIndicatorPanel.initalize() and
         // adds the panel, so both would fail on a null field if the order were swapped.
         initPanel();
        initalize();
       
    }

    private void initPanel()
    {
    	oIndicatorPanel = new CommonTemplateIndicatorPanel(templateDetails, 2, null);
        oIndicatorPanel.setBounds(10, 20, 602, 245);
      
    }

	/**
	 * This dialog is read-only. Apply, Cancel and Save As are hidden, so OK is the only visible
	 * button that closes it.
	 */
	@Override
    public final void initalize()
    {
        super.initalize();
        
        butApply.setVisible(false);
        butCancel.setVisible(false);
        butSaveAs.setVisible(false);
        
        // A PerfException from the panel is shown as an error dialog and is not rethrown. Its
        // message is used as a resource key. The panel is still added below, so the dialog opens
        // either way.
        try
        {
            oIndicatorPanel.initalize();
       
        } catch (PerfException exp)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(exp.getMessage()), exp.getErrorCode());
        }

        // The header's template type is set only for resource types that need the type identified.
        // For other types the header keeps whatever the base class set.
        if(PMSUtil.isNeedIdentifyTemplateType(resInfo))
        {
            int templateType = templateDetails.getTemplateType();
            // any template type other than 1 is shown as type 0
            if(templateType != 1)
            {
                templateType = 0;
            }
            this.headerPanel.setSelectTemplateType(templateType);
        }
       
        templateDetailPanel.add(oIndicatorPanel, BorderLayout.CENTER);

        /* Set Title */
        this.setTitle(PerfResourceMgr.getInstance().getResString("view"));
    }

    /**
     * Adding a granularity is not supported when viewing a template
     *
     * @param event
     */
    @Override
    protected void addButtonActionPerformed(final ActionEvent event)
    {
    	//View the template, do not support and the "Add granularity" function
    }

    /**
     * Applying is not supported when viewing a template
     *
     * @param event action event
     */
    @Override
    protected void applyButtonActionPerformed(final ActionEvent event)
    {
    	//View the template, do not support and the "Apply" function
    }

    /**
     * This method is used to cancel the dailog
     *
     * @param event action event
     */
    @Override
    protected void cancelButtonActionPerformed(final ActionEvent event)
    {
         // Cancel runs this teardown sequence but does not clear oIndicatorPanel, unlike
         // okButtonActionPerformed.
         disposeDailog();
         removeNotify();
         removeAll();
         dispose();
    }

    /**
     * Deleting is not supported when viewing a template
     *
     * @param event action event
     */
    @Override
    protected void deleteButtonActionPerformed(final ActionEvent event)
    {
    	//When viewing the template, the delete action is not supported
    }

    /**
     * Not used when viewing a template
     *
     * @return always null
     * @throws PerfException PerfException
     */
    @Override
    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators()
            throws PerfException
    {
        return null;
    }

    /**
     * Ok button action performed
     *
     * @param event action event
     */
    @Override
    protected void okButtonActionPerformed(final ActionEvent event)
    {
        super.disposeDailog();
        // Once the reference is cleared, templateTypeChanged and nullify skip the panel because
        // both check it for null.
        oIndicatorPanel = null;
        dispose();
    }

    /**
     * Save As button action performed
     *
     * @param event action event
     */
    @Override
    protected void saveAsButtonActionPerformed(final ActionEvent event)
    {
  	  //not need to do in this class this is for view
    }

    /**
     * Selected granularity changed
     *
     * @param granularity selected granularity
     */
    @Override
    protected void templateGranularityChanged(final GranularityModel granularity)
    {

    }

    /**
     * Template name text field text changed
     *
     * @param templateName template name
     */
    @Override
    protected void templateNameChanged(final String templateName)
    {

    }

    @Override
    protected void templateTypeChanged(int templateType)
    {
        // The panel may already be null after OK or nullify, so type changes arriving later are
        // ignored.
        if(null != oIndicatorPanel)
        {
            oIndicatorPanel.setTemplateType(templateType);
            
            for(IResTabListener eachTab : oIndicatorPanel.getTemplateTabList())
            {
                // Only PTN resource tabs whose view panel is a CommonIndicatorTrendTabPanel
                // receive the new type. Other tabs are left unchanged.
                if(PMSUtil.isPTNRes(eachTab.getResourceInfo()))
                {
                    JPanel jPanel = eachTab.getViewPanel();
                    if(jPanel instanceof CommonIndicatorTrendTabPanel)
                    {
                        ((CommonIndicatorTrendTabPanel)jPanel).setTemplateType(templateType);
                    }
                }
            }
        }
    }

    /**
     * Template validation is not done when viewing
     *
     * @return always false
     * @throws PerfException PerfException
     */
    @Override
    protected boolean validTemplate(CommonTemplateCreateModel tempDetails) throws PerfException
    {
        return false;
    }

    /**
     * Modified details are not updated when viewing a template
     *
     * @param tempDetails instance of the CommonTemplateCreateModel class
     */
    @Override
    protected void updateModifiedDetails(final CommonTemplateCreateModel tempDetails)
    {
       //// not need to do in this class, for view.
    }

    @Override
    protected void nullify()
    {
        // A second call only clears the fields again, because the panel is nullified only while
        // the reference is still set.
        templateDetails = null;
        resInfo = null;
        if(null != oIndicatorPanel)
        {
            oIndicatorPanel.nullify();
            oIndicatorPanel = null;
        }
    }
}
