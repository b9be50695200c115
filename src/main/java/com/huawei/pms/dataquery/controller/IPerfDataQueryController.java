package com.huawei.pms.dataquery.controller;

import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetSupportedIndiAndPeriodByResIDResp;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceDetails;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceListByResource;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceListByResourceType;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDataQueryIndicatorInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.TemplateKey;

import java.util.List;

/**
 * Controller contract for the data query views. Every method except getExternalAttributes declares
 * PerfException, so failures reach callers as exceptions rather than as return values.
 */
public interface IPerfDataQueryController {

	/**
	 * 功能描述: 根据Perforamcen ResTypeContants中的数据值得到资源列表 参数描述：resourceTypeId
	 * 资源的TypeId，如果为0，则查询所有资源，否则按照resourceTypeId查询指定资源<br>
	 * 返回值： List资源列表，同时根据Perforamcen ResTypeContants分成资源组
	 * 
	 * @param resourceTypeId
	 * @return
	 * @throws PerfException
	 */
	PerfDQResourceListByResourceType<?> getResourcesByResourceTypeId(int resourceTypeId)
			throws PerfException;

	/**
	 * Looks up the resources for one resource id, whereas getResourcesByResourceTypeId works on a
	 * whole resource type.
	 */
	PerfDQResourceListByResource getResourcesByResouceId(int resouceId) throws PerfException;

	/**
	 * 功能描述: 获得资源的类型，获得指标列表 参数描述：resourceTypeId 要获得指标的资源类型<br>
	 * 返回值： 指标列表
	 * 
	 * @param resourceTypeId
	 * @return
	 * @throws PerfException
	 */
	List<PerfDataQueryIndicatorInfo> getIndicatorListforResourceType(int resourceTypeId)
			throws PerfException;

	/**
	 * 功能描述：获得修改PVC对话框中的Device列表 参数描述：resouceId 选择的PVC类型的ResourceId
	 * 返回值：ResouceDTOList，设备列表
	 * 
	 * @param resouceId
	 * @return
	 * @throws PerfException
	 */
	PerfDQResourceListByResourceType<?> getDeviceListForSipmleResouce(int resouceId)
			throws PerfException;

	/**
	 * 功能描述：获得修改PVC对话框中的Resource列表 参数描述：resouceId 设备的TopnPort对应的ResouceId
	 * 返回值： ResourceDTOList 资源列表
	 * 
	 * @param resouceId
	 * @param resTypeId
	 * @return
	 * @throws PerfException
	 */
	PerfDQResourceListByResourceType<?> getResourceListForSimpleDevice(int resouceId,
			int resTypeId) throws PerfException;

	/**
	 * 功能描述：保存性能数据查询模板 参数描述：PerfDQTemplateInfo、isSaveAs 用户的选择的信息，用户选择的信息和isSaveAs标志位<br>
	 * 返回值： boolean 是否保存成功
	 * 
	 * @param templateInfo
	 * @param isSaveAs
	 * @return
	 * @throws PerfException
	 */
	boolean saveOrSaveAsDataQueryTemplateInfo(PerfDQTemplateInfo templateInfo, boolean isSaveAs)
			throws PerfException;

	/**
	 * 
	 * 功能描述：根据模板查询性能数据 参数描述：templateInfo 用户选择的信息 <br>
	 * 返回值：结果集List<PerfQueryData> 数据类型在CMMPerTypes中定义 <br>
	 * 异常描述： PerfException 如果出错，把抛出相关异常
	 * 
	 * @param templateInfo
	 * @return
	 * @throws PerfException
	 */
	List<PerfQueryData> queryPerformanceData(IDataQueryTemplateInfo templateInfo)
			throws PerfException;

	/**
	 * 功能描述：查询资源支持的指标和周期<br>
	 * 返回值：AsnGetSupportedIndiAndPeriodByResIDResp
	 * 
	 * @param resourceDetails
	 * @param resourceId
	 * @return
	 * @throws PerfException
	 */
	AsnGetSupportedIndiAndPeriodByResIDResp getSupportedIndiAndPeriodByResID(
			List<PerfDQResourceDetails> resourceDetails, int resourceId) throws PerfException;

	/**
	 * 功能描述：根据VPN设备获得VPN设备成员的信息<br>
	 * 返回值：VPN设备成员
	 * 
	 * @param allResourceForSimpleResource
	 * @param vpnId
	 * @return
	 * @throws PerfException
	 */
	PerfDQResourceListByResource getVPNMemberResources(List<StResource> allResourceForSimpleResource, int vpnId)
			throws PerfException;

	/**
	 * 功能描述：根据ResouceTypeId获得粒度的列表 <br>
	 * 参数描述：resourceTypeId 资源类型Id
	 * 
	 * @param resourceTypeId
	 * @return
	 * @throws PerfException
	 */
	List<StGranularity> getGranulartyListForDataQuery(int resourceTypeId) throws PerfException;

	/**
	 * This is the only method here that declares no checked exception, so implementations must
	 * handle their own lookup failures.
	 */
	List<StExtAttrParam> getExternalAttributes(int resourceType);

	/**
	 * Returns the stored template for one id in the IDataQueryTemplateInfo form that
	 * queryPerformanceData accepts.
	 */
	IDataQueryTemplateInfo getDataQueryTemplateDetails(int templateId) throws PerfException;

	/**
	 * Returns template keys only. The details of each template need a separate
	 * getDataQueryTemplateDetails call.
	 */
	List<TemplateKey> getDataQueryTemplateList() throws PerfException;
}
