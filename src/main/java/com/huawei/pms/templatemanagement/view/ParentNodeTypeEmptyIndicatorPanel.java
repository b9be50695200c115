package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

public class ParentNodeTypeEmptyIndicatorPanel extends JPanel implements IResTabListener
{

    private static final long serialVersionUID = 5587480893657447355L;
    /**
     * Set once by the constructor and never changed afterwards. It is the only value this panel
     * reports back.
     */
    private ResourceTypeInfo resTypeInfo;

    @Override
    public void setTemplateDetails(CommonTemplateCreateModel templateDetails)
    {
        
        
    }

    @Override
    public CommonTemplateCreateModel getTemplateDetails()
    {
        return null;
    }

    @Override
    public IndicatorEventInfo addIndicators(List<PerfIndicatorInfo> selectedIndicators)
    {
        return null;
    }

    @Override
    public List<PerfIndicatorInfo> deleteSelectedRows()
    {
        return null;
    }

    @Override
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType()
    {

        return null;
    }

    @Override
    public void removeAllIndicator()
    {
        
        
    }

    /**
     * Returns a fresh empty map instead of null, so a caller can iterate or merge granularities
     * from this tab without a null check.
     */
    @Override
    public Map<Integer, GranularityModel> getGranularitiesSelected()
    {
        return new HashMap<Integer, GranularityModel>(1);
    }

    /**
     * Reports zero indicators, consistent with both addIndicators methods storing nothing.
     */
    @Override
    public int getTotalIndiCount()
    {
        return 0;
    }

    /**
     * No separate view panel is offered: callers get null here even though this object is itself a
     * JPanel.
     */
    @Override
    public JPanel getViewPanel()
    {
        return null;
    }

    @Override
    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel()
    {
        
        return null;
    }

    @Override
    public ResourceTypeInfo getResourceInfo()
    {
        return this.resTypeInfo;
    }

    @Override
    public List<PerfIndicatorInfo> getSelectedIndicators()
    {
        
        return null;
    }

    @Override
    public void addIndicators(int subResTypeId, List<PerfIndicatorInfo> selectedIndicators)
    {
        
        
    }

    @Override
    public List<IResTabListener> getSimpleIndiComponent()
    {
        
        return null;
    }

    public ParentNodeTypeEmptyIndicatorPanel(ResourceTypeInfo resTypeInfo)
    {
        this.resTypeInfo = resTypeInfo;
    }

    /**
     * Always returns null, so no ErrorResponseStructure is ever produced for this tab.
     */
    @Override
    public ErrorResponseStructure validateParam()
    {
        return null;
    }

    @Override
    public List<PerfIndicatorInfo> getSelectedIndiList()
    {
        
        return null;
    }

    @Override
    public void setBaseDialog(ACommonTemplateDailog baseDailog)
    {
       
        
    }

    @Override
    public CommonTemplateCreateModel getConfiguredTemplateModel() throws PerfException
    {
        
        return null;
    }

    @Override
    public void updateDataModel()
    {
        
        
    }
    
}
