package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import javax.swing.JButton;

/**
 * Base class for the instance creation dialogs.
 */
public class InstanceCreateDialogBase extends BaseInternalDialog {
    /**
	 * Serial version ID
	 */
	private static final long serialVersionUID = 5493777825397597156L;
	/**
     * boolean variable to keep track whether the selected resource is FTTX or not.
     */
    protected boolean isFTTXRes = false;
    /**
     * integer to store resource Type ID
     */
    protected int iResTypeId;
    /**
     * whether the SLA parameter configuration step is skipped
     */
    protected boolean bSkipConfigSLAParaStep = false;
    /**
     * integer provide whether NE level template support or not
     */
    protected int isNELevleSupport;
    /**
     * resource style Type
     */
    protected int resStyleType;
    /**
     * whether the resource is a composite one
     */
    protected boolean isComposite;
    /**
     * Next button
     */
    protected JButton nextButton = null;
    /**
     * Test button
     */
    protected JButton testButton = null;
    
    /**
     * Set the focus on the next button.
     */
    public void setNextBtnInFocus(){
    	// nextButton starts as null and must be assigned before this is called.
    	nextButton.requestFocusInWindow();
    	
    }
    /**
     * This function is for getting whether the performance template is defined for NE level
     * for the selected resource type.
     * 
     * @return the NE level support value of the resource type, 0 if it could not be read
     */
    int isNELevelSupported(int resTypeId){
    	DebugTracer.trace(1, this.getClass().getName(), "isNELevelSupported",
    			"Entering the isNELevelSupported()");
    	PerfCommonController l_perfCommonController;// 'l_perfCommonController'
		// instance of
		// PerfCommonController
		ResourceTypeInfo l_resTypeInfo;
		// Stays 0 if the lookup throws PerfException. The error is shown in a dialog, so callers
		// cannot tell a failed lookup from a value of 0.
		int isNELevelSupported = 0;
		try {
			l_perfCommonController = PerfCommonController.getInstance();
			l_resTypeInfo = l_perfCommonController.getResourceTypeInfo(resTypeId);
			isNELevelSupported = l_resTypeInfo.getNELevelSupport();
			DebugTracer.trace(1, this.getClass().getName(), "isNELevelSupported",
					"sNELevelSupported() " + isNELevelSupported);
		}
		catch (PerfException e) {
			// This is for to show the error dialog
			CommonUtility.showInformationDlg(FrameworkUtilities.getMainFrame(), e.getMessage());
			
		}
		DebugTracer.trace(1, this.getClass().getName(), "isNELevelSupported",
				"Exiting the isNELevelSupported()");
		return isNELevelSupported;
	}
   

    /**
     * This function is for getting the resource type id present in the dialog
     * @return resource type id
     */
    public int getResourceTypeID() {
        return iResTypeId;
    }
    /**
     * This method is to set different helps for different resource type
     */
    void enableHelp() {
        /**
         * The help resource depends on the resource style type of this dialog.
         * isComposite records whether it is a composite node or not.
         */
        switch (resStyleType) {
        // Styles 4, 5 and 7 mark the dialog composite, and 1, 2 and 8 do not. Any other style
        // leaves isComposite unchanged and enables no help key.
        case 1:
            isComposite = false;
            HelpManager.getInstance().enableHelpKey(getRootPane(),
                    PerfHelpFileResourceMgr.getInstance().getHelpResource("CREATE_GENERAL_INST"));
            break;
        case 2:
            isComposite = false;
            HelpManager.getInstance().enableHelpKey(getRootPane(),
                    PerfHelpFileResourceMgr.getInstance().getHelpResource("CREATE_LINK_INST"));
            break;

        case 4:
        case 5:
            isComposite = true;
            HelpManager.getInstance().enableHelpKey(getRootPane(),
                    PerfHelpFileResourceMgr.getInstance().getHelpResource("CREATE_VPN_INST"));
            break;
        case 7:
            isComposite = true;
            HelpManager.getInstance().enableHelpKey(getRootPane(),
                    PerfHelpFileResourceMgr.getInstance().getHelpResource("CREATE_NELEVEL_INST"));
            break;

        case 8:
            isComposite = false;

            // Style 8 uses a different help resource for resource type 7500 than for all other
            // resource types.
            if (7500 == iResTypeId) {
                HelpManager.getInstance().enableHelpKey(getRootPane(),
                        PerfHelpFileResourceMgr.getInstance().getHelpResource("CREATE_TWAMP_INST"));
            } else {
                HelpManager.getInstance().enableHelpKey(getRootPane(),
                        PerfHelpFileResourceMgr.getInstance().getHelpResource("CREATE_TESTPATH_INST"));
            }

            break;

        
        default:
            DebugTracer.trace("Default case encountered in InstanceCreateDialog");
        }
    }
    
    public boolean isbSkipConfigSLAParaStep() {
		return bSkipConfigSLAParaStep;
	}
    public JButton getTestButton() {
		return testButton;
	}
}
