package com.huawei.pms.monitortemplate.view.common;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interface to be implemented by the Panels that act as a component in the
 * association template tabs.
 * 
 * 
 */
public interface IResTabListener
{

    /**
     * Performs action on OK button click action of the template.
     */
    void onOKButton();

    /**
     * Return a map that has the resource type component as key and the 
     * list of selected indicators for the component as values.
     * 
     * @return Map{resource Type, list of selected indicators}
     */
    HashMap<Integer, java.util.List<TemplateIndicatorInfo>> getSelectedIndicatorList();
    
    
    /**
     * Return a map that has GranularityModel for each Resource selected.
     * 
     * @return Map{resource Type, GranularityModel}
     */
    HashMap<Integer,GranularityModel> getGranularitiesSelected();
    
    
    /**
     * Return the selected indicators for this resource type.
     * 
     * @return List<TemplateIndicatorInfo>
     * @throws PerfException 
     */
    List<TemplateIndicatorInfo> getSelectedIndicatorListForResType() throws PerfException;

    /**
     * Return a map that has a boolean value which represents if a
     * particular indicator group is selected or not.
     * 
     * @return Map(indicatorGroupId, isSelected)
     * */
    Map<Integer,Boolean> getIndicatorGrpSelection();

    /**
     * Return the resource type.
     * 
     * @return Integer The resType
     * */
    int getResType();

    /**
     * Update data model on save.
     * 
     */
    void updateDataModel();

    /**
     * get mib data model for the sla parameters defined in the mib.
     * 
     * @return Map{Resource type,Map{Indicator id,Indicator model}}
     */
    HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel();

    /**
     * get sla data model defined for the resource type.
     * 
     * @return Map{Indicator id, Indicator model}
     */
    HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType();

    /**
     * get all the simple tab components of the current tab component
     * 
     * @return list of simple tab component
     */
    List<SimpleTabPanel> getSimpleResComponent();
    
    /**
     * Returns error code after validating this component
     * 
     * @return Error Code.
     */
    ErrorResponseStructure validateParam();
    
    /**
     * Update data on save.
     * 
     */
    void updateData();
    
}
