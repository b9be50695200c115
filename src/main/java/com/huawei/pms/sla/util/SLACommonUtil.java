/*
 * Holds a process-wide map from string keys to parameter-ID-indexed MIB models, created once by
 * the lazily built singleton. The map is static, so getSLAparamMap returns null until getInstance
 * has run the constructor. Responses are turned into models and cached with the first value per
 * key kept.
 */
package com.huawei.pms.sla.util;

import com.huawei.pms.monitorconfiguration.controller.MonitorCfgUtil;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetSLAMibParaResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetSLAMibParaRespLst;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;

import java.util.AbstractList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SLACommonUtil {
	
	private static SLACommonUtil staticInstance = null;
	
	private SLACommonUtil(){
		setSLAparamMap(new ConcurrentHashMap<String, Map<Integer, ISLAMIBParaDataModel>>(0));
	}

	public static ConcurrentHashMap<String, Map<Integer, ISLAMIBParaDataModel>> getSLAparamMap() {
		return SLAparamMap;
	}

	private static void setSLAparamMap(
			ConcurrentHashMap<String, Map<Integer, ISLAMIBParaDataModel>> slaParamMap) {
		SLAparamMap = slaParamMap;
	}

	private static ConcurrentHashMap<String,Map<Integer,ISLAMIBParaDataModel>> SLAparamMap = null;

	public static synchronized SLACommonUtil getInstance(){
		if(null == staticInstance)
		{
			staticInstance = new SLACommonUtil();
		}
		return staticInstance;
	}
	
	/**
	 * Pairs responses with keys in order, cycling through the key list until all responses are
	 * used; for keys [A,B] and four responses, A gets the first and B the second, while the third
	 * and fourth are dropped because both keys already have entries.
	 */
	public void addSLADetailsToSLAMap(AbstractList<String> curKeyList,AsnGetSLAMibParaRespLst oRespList)
	{
		Map<Integer, ISLAMIBParaDataModel> oSLAParam = null;
		Map<Integer, ISLAMIBParaDataModel> oTmpSLAParam = null;
		AsnGetSLAMibParaResp oResp = null;
		int iRespCount = oRespList.size();
		int iCount = 0;
		while(iRespCount > iCount)
		{
			for(String strKey:curKeyList)
			{
				oResp = oRespList.get(iCount++);
				oSLAParam = MonitorCfgUtil.getSLAMIBParaDataModel(oResp.getMibParamInfo());
				if(oResp.getResponse().getErrorCode().intValue()==0){
							if(null == SLAparamMap.get(strKey))
							{
								SLAparamMap.put(strKey, oSLAParam);
							}
				}
				else
				{
					oTmpSLAParam = SLAparamMap.get(strKey);
					if( null == oTmpSLAParam)
					{
						SLAparamMap.put(strKey,oSLAParam);
					}
				}
			}
		}
	}
}
