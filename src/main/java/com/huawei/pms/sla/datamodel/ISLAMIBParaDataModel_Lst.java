package com.huawei.pms.sla.datamodel;

import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;

import java.util.HashMap;

/**
 * Keeps one SLA parameter model per resource ID, keyed by the resource ID string.
 */
public interface ISLAMIBParaDataModel_Lst 
{
	/**
	 * 
	 * <p>API to add SLA Parameter mapped to a resource
	 * 
	 * Input Parameters:
	 * 
	 * @param strResValue	-- String- ResourceID
	 * @param oValueLst		-- SLA parameter model of the resource
	 */
	void addModelForResource(String strResValue,ISLAMIBParaDataModel oValueLst);
	
	/**
	 * 
	 * Get the all the SLA Parameter model details stored
	 * <p> 
	 * Input parameters : None 
	 * 
	 * @return				-- Map<Key:RESOURCEID,Value: SLA parameter model>
	 */
	HashMap<String,ISLAMIBParaDataModel> getModelMap();
	
	/**
	 * 
	 * Get SLA Parameter model details stored corresponding to this resource
	 * <p> 
	 * Input parameters : key
	 * 
	 * @return				-- SLA parameter model mapped to the key
	 */
	ISLAMIBParaDataModel getModelForResource(String key);
	
	/**
	 * 
	 * @param value
	 * 
	 * This method sets the HashMap of SLA data model mapped to resource in this class
	 */
	void setModelMap(HashMap<String,ISLAMIBParaDataModel> value);
}
