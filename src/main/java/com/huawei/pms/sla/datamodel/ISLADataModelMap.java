package com.huawei.pms.sla.datamodel;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetDefaultSLAMibParaReq;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;

import java.util.Map;

/**
 * 
 * <p>
 * This interface contains the defined signature that the implementer of user edited/set SLA parameter Data model
 * Map<ResourceID,TestPathID> should use to add and maintain the SLA edits made by user to different ResourceID/TestID.
 * </p>
 * 
 */
public interface ISLADataModelMap {

    /**
     * 
     * 
     * Return the ISLAMIBParaDataModel map that holds the Map<Integer (TestPathId) , ISLAMIBParaDataModel (MibParams)>
     * <p>
     * This returns the Data model that holds user edit or set SLA parameters from UI
     * 
     * @return Map returns the Map<TestPathId,MibParams> data model stored for the given resource ID
     */

    Map<Integer, ISLAMIBParaDataModel> getSLAMibDataModel(String strResValue);

    /**
     * 
     * 
     * <p>
     * This adds the SLA parameter data model map <ResourceID,Map<TestPathId,MibParams>> maintained while the dialog is
     * opened with custom SLA parameters with user changes
     * 
     */

    void addSLAMibDataModel(String strResValue,Map<Integer, ISLAMIBParaDataModel> oTestPathIdMap);

    /**
     * 
     * 
     * <p>
     * This resets/clear the ISLAMIBParaDataModel SLA parameter data model map
     * 
     */

    void clearHashMap();

    /**
     * 
     * 
     * <p>
     * This removes the ISLAMIBParaDataModel SLA parameter data model map from the hash table using the key String. Key
     * would be the ResourceID
     * 
     */

    void removeFromDataModel(String strValue);

    /**
     * 
     * 
     * Function Name      : getSLAMibDataModel
     * <p>
     * Description        : This API used to get the sla parameter data model required for creating the UI of sla panel
     *                      based on resource,resource type and source device id.
     * Input Parameter(s) : iResTypeId(resource type id),oRes(resource object),oMk(source/destination device id)
     * @return               : Map<Integer,ISLAMIBParaDataModel> model containing values of ui components.
     * Exceptions         : Ignore                           
     *
     */
    Map<Integer, ISLAMIBParaDataModel> getSLAMibDataModel(StResource oRes,int iResTypeId, SrcDestDevId oMk);

    /**
     * 
     * 
     * Function Name            : getSLAData
     * <p>
     * Description              : Get SLA data from the server
     * Input Parameter(s)       : iResTypeId(resource type id), oLinkInfoMap(resource details map)
     *                                  oLinkInfoMap is Map<String,AsnGetDefaultSLAMibParaReq>
     * @return                   : void
     * Exceptions               : Ignore  
     */
                                
    void getSLAData(int iResTypeId, Map<String, AsnGetDefaultSLAMibParaReq> oLinkInfoMap);
}
