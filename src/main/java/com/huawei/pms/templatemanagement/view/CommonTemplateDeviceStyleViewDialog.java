/*
 * A read-only dialog that shows a saved template through a device-series selection panel, opened
 * by the base template dialog in mode 2. The constructor reads the resource type from the template
 * model, builds the panel in initalize, and then sizes the dialog from the screen. Save-as, apply
 * and cancel buttons are hidden, and most edit callbacks do nothing, so OK is the only button that
 * acts: it disposes the dialog. For resource style type 7 the header granularity is hidden, and
 * getGranularity takes the granularity shared by the panel's newly selected types instead. nullify
 * releases the panel and the model.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.indiselection.view.IIndicatorSelectionListner;
import com.huawei.pms.templatemanagement.common.AccessDeviceSeriesTempPanel;
import com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Dialog showing a saved template in a read-only view, using a device series
 * based selection panel.
 */
public class CommonTemplateDeviceStyleViewDialog extends ACommonTemplateDailog
        implements IIndicatorSelectionListner
{
    private static final long serialVersionUID = 1214159178941836811L;
    private DeviceSeriesTemplate selectionPanel;

    private ResourceTypeInfo resInfo;

    private CommonTemplateCreateModel templateDetails;

    /**
     * Set only through setIndicatorSelected; inidcatorSelectionChanged leaves it unchanged.
     */
    private boolean isIndicatorSelected;
    
    public void setIndicatorSelected(boolean indicatorSelected)
    {
        isIndicatorSelected = indicatorSelected;
    }

    public CommonTemplateDeviceStyleViewDialog(CommonTemplateCreateModel templateDetails)
    {
        super(templateDetails, 2);
        this.templateDetails = templateDetails;
        resInfo = templateDetails.getResTypeInfo();
        setName("CommonTemplateDeviceStyleViewDialog"+resInfo.getResTypeName());
        // For style type 7 the header granularity is hidden, and getGranularity takes its value
        // from the selection panel instead.
        if(resInfo.getResStyleType() == 7)
        {
            headerPanel.setGranularityVisible(false);
        }
        // initalize runs before sizing because it ends with pack(), whose size the setSize call
        // below replaces.
        initalize();
        /* Toolkit used to get the screen dimension. */
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        /* Getting the screen dimension. */
        final Dimension screenSize = toolkit.getScreenSize();

        // For a 1920x1080 screen this gives 1440x756, and the dialog never shrinks below 750x450.
        final int width = (int) (screenSize.getWidth() * .75);
        final int height = (int) (screenSize.getHeight() * .70);
        setSize(width, height);
        setMinimumSize(new Dimension(750, 450));
        setResizable(true);
        setDeleteButtonStatus(true);
    }

    @Override
    public final void initalize()
    {
        super.initalize();

        // not used in this view, hence hiding them
        butSaveAs.setVisible(false);
        butApply.setVisible(false);
        butCancel.setVisible(false);

        // The panel is built with the same mode 2 passed to the base dialog, and it gets its base
        // dialog before initalize so that it can call back into this dialog.
        selectionPanel = new DeviceSeriesTemplate(templateDetails, 2);
        selectionPanel.setBaseDialog(this);

        try
        {
            selectionPanel.initalize();
        }
        catch(PerfException e)
        {
            // On failure the error is shown, and the partly built panel is still added below.
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
                    e.getMessage()), e.getErrorCode());
        }
      
        templateDetailPanel.add(selectionPanel, BorderLayout.CENTER);

        this.pack();

        this.setTitle(PerfResourceMgr.getInstance().getResString("view"));
    }

    @Override
    protected void addButtonActionPerformed(ActionEvent e)
    {
        // do nothing

    }

    @Override
    protected void deleteButtonActionPerformed(ActionEvent e)
    {
        // do nothing

    }
    
    @Override
    protected void okButtonActionPerformed(final ActionEvent e)
    {
       // Base cleanup runs first, then the window itself is disposed.
       super.disposeDailog();
       this.dispose();
    }

    @Override
    protected void cancelButtonActionPerformed(ActionEvent e)
    {

    }

    @Override
    protected void applyButtonActionPerformed(final ActionEvent e)
    {
    	
    }

    @Override
    protected boolean validTemplate(CommonTemplateCreateModel model) throws PerfException
    {

        return true;
    }

    @Override
    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators() throws PerfException
    {
        // Returns null, not an empty list.
        return null;
    }

    @Override
    protected void templateTypeChanged(int templateType)
    {

    }

    @Override
    protected void templateNameChanged(String templateType)
    {
        // do nothing
    }

    @Override
    protected void templateGranularityChanged(GranularityModel gran)
    {

        // do not do any thing
    }

    @Override
    protected void saveAsButtonActionPerformed(ActionEvent e)
    {
    }

    @Override
    public void inidcatorSelectionChanged()
    {

    }

    @Override
    public boolean isIndicatorSelected()
    {
        // Reports the flag set through setIndicatorSelected, false until that is called.
        return isIndicatorSelected;
    }


    public HashMap<Integer, GranularityModel> getGranularitiesSelected() throws PerfException
    {
        // for panels other than Access device, the granularity selected in the
        // header is applied to every resource type
        HashMap<Integer, GranularityModel> resourceTypeGranMap = null;
        // Both branches take the panel's own map. Only the non-access branch then overwrites each
        // value, so {1:A, 2:B} becomes {1:G, 2:G}, where G is getGranularity().
        if(!(selectionPanel instanceof AccessDeviceSeriesTempPanel))
        {
            resourceTypeGranMap = selectionPanel.getGranularitiesSelected();

            Set<Integer> resTyes = resourceTypeGranMap.keySet();

            // sets the granularity selected from top panel for each resource type
            for(Integer resTypeId : resTyes)
            {
                // put on keys that already exist changes only values, so the loop does not alter
                // the key set it iterates.
                resourceTypeGranMap.put(resTypeId, getGranularity());
            }
        }
        else
        {
            // for Access device the panel's own granularities are used
            resourceTypeGranMap = selectionPanel.getGranularitiesSelected();

        }

        return resourceTypeGranMap;
    }

    @Override
    protected void updateModifiedDetails(CommonTemplateCreateModel tempDetails)
    {

    }
    
    
    @Override
    public GranularityModel getGranularity()
    {
        // With no common granularity, a new model of value 9998 is returned, formatted through
        // CustomerPeriodUtil.
        if(resInfo.getResStyleType() == 7)
        {
            GranularityModel granularityM = getCommoGran();
            if(granularityM == null)
            {
                granularityM = new GranularityModel();
                granularityM.setValue(9998);
                granularityM.setStrGran(CustomerPeriodUtil.formatGranularity(9998));
            }
            return granularityM;
        }
        else
        {
            return super.getGranularity();
        }
    }

    /**
     * @return the granularity shared by all newly selected resource types, or
     *         null if they differ
     */
    private GranularityModel getCommoGran()
    {   
        // Both stay null when the panel is not yet built, and the method then returns null.
        HashMap<Integer, GranularityModel> granularityMap = null;
        List<Integer> selIds = null;
        if(selectionPanel != null)
        {
            granularityMap = selectionPanel.getGranularitiesSelected();
            selIds = selectionPanel.getNewlySelectedIds();
        }
        
        boolean isSame = true;
        GranularityModel tempGran = null;
        if(granularityMap != null && selIds != null)
        {
            GranularityModel gran = null;
            int count = 0 ;
            Iterator<Integer> iter = selIds.iterator();
            while(iter.hasNext())
            {
                Integer restype = iter.next();
                gran = granularityMap.get(restype);
                // The first id only sets the reference value. Each later id must map to a non-null
                // granularity equal to it: for ids [3,5] with 3→X and 5→X the result is X, and
                // with 5→Y it is null.
                if(count>=1 && (gran == null || !gran.equals(tempGran)))
                {
                    isSame =  false;
                    break;
                }
                // A single id returns its map entry, which may itself be null, and an empty id
                // list returns null.
                tempGran = gran;
                count++;
            }
        }
            
        if(!isSame)
        {
            tempGran = null;
        }
        return tempGran;
    }
    

    @Override
     public void enableAutoTemplate(boolean bValue)
    {
        // Both the panel and its checkbox may be absent, so the call is skipped when either is
        // null.
        if (null != selectionPanel && null != selectionPanel.getAutoCheckBox())
        {
            selectionPanel.getAutoCheckBox().setEnabled(bValue);
        }
    }
    
    @Override
    protected void nullify()
    {
        resInfo = null;
        if(null != selectionPanel)
        {
            // The panel releases its own references before this dialog drops it.
            selectionPanel.nullify();
            selectionPanel = null;
        }
        templateDetails = null;
    }

}
