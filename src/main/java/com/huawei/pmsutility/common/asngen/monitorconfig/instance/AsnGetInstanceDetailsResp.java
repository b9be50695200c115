package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfoLst;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
<pre>
<code>
AsnGetInstanceDetailsResp {
	asnOperResult AsnErrorResponse, 
	monitorInstId AsnMonitorInstId, 
	scheduleId INTEGER OPTIONAL, 
	resourceName AsnResourceName OPTIONAL, 
	instanceName AsnResourceName OPTIONAL, 
	remarks AsnRemarks OPTIONAL, 
	templeId AsnMonitorTemplateId, 
	templGran AsnPmsPeriod, 
	startDate AsnYyyyMMddHHMMss, 
	endDate AsnYyyyMMddHHMMss, 
	zoneOffset AsnTimeZoneOffset, 
	isSupportCurrentData BOOLEAN, 
	isNeLevel BOOLEAN,
	autoInstance AsnAutoInstance, 
	groupLst AsnGroupInfoLst 
}
</code>
</pre>
 */

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnGetInstanceDetailsResp extends BaseFStruct{
	/**
	 * Declaration order follows the ASN.1 sequence above field for field. Keep the two aligned
	 * when adding or moving fields.
	 */
	private AsnErrorResponse asnOperResult = new AsnErrorResponse();
	/**
	 * monitorInstId, templeId, zoneOffset and autoInstance have no default and are null until set,
	 * unlike the struct fields next to them.
	 */
	private BigInteger monitorInstId;
	/**
	 * The four optional fields use context-specific tags 0 to 3 (tag class 2), in the order they
	 * appear among the OPTIONAL entries. Each stays null until set or decoded.
	 */
	@Optional(value = 0, tagClass = 2)
	private BigInteger scheduleId;
	@Optional(value = 1, tagClass = 2)
	private byte[] resourceName;
	@Optional(value = 2, tagClass = 2)
	private byte[] instanceName;
	@Optional(value = 3, tagClass = 2)
	private byte[] remarks;
	private BigInteger templeId;
	private AsnPmsPeriod templGran = new AsnPmsPeriod();
	/**
	 * Both dates default to a new calendar holding the time of construction in the default time
	 * zone, so a fresh response never has null dates.
	 */
	private Calendar startDate = new GregorianCalendar();
	private Calendar endDate = new GregorianCalendar();
	private BigInteger zoneOffset;
	/**
	 * Primitive flags default to false. Their accessors drop the "is" prefix in the setter names,
	 * as in setSupportCurrentData.
	 */
	private boolean isSupportCurrentData;
	private boolean isNeLevel;
	private BigInteger autoInstance;
	private AsnGroupInfoLst groupLst = new AsnGroupInfoLst(); 

	public AsnGetInstanceDetailsResp() {
		super();
	}
	
	/**
	 * @param arg
	 */
	public AsnGetInstanceDetailsResp(AsnGetInstanceDetailsResp arg) {
		super();
		// Fills this object from arg through the inherited copy.
		this.copy(arg);
	}

	/**
	 * @return the asnOperResult
	 */
	public AsnErrorResponse getAsnOperResult() {
		return asnOperResult;
	}
	/**
	 * @return the monitorInstId
	 */
	public BigInteger getMonitorInstId() {
		return monitorInstId;
	}
	/**
	 * @return the scheduleId
	 */
	public BigInteger getScheduleId() {
		return scheduleId;
	}
	/**
	 * @return the resourceName
	 */
	public byte[] getResourceName() {
		return resourceName;
	}
	/**
	 * @return the instanceName
	 */
	public byte[] getInstanceName() {
		return instanceName;
	}
	/**
	 * @return the remarks
	 */
	public byte[] getRemarks() {
		return remarks;
	}
	/**
	 * @return the templeId
	 */
	public BigInteger getTempleId() {
		return templeId;
	}
	/**
	 * @return the templGran
	 */
	public AsnPmsPeriod getTemplGran() {
		return templGran;
	}
	/**
	 * @return the startDate
	 */
	public Calendar getStartDate() {
		return startDate;
	}
	/**
	 * @return the endDate
	 */
	public Calendar getEndDate() {
		return endDate;
	}
	/**
	 * @return the zoneOffset
	 */
	public BigInteger getZoneOffset() {
		return zoneOffset;
	}
	/**
	 * @return the isSupportCurrentData
	 */
	public boolean isSupportCurrentData() {
		return isSupportCurrentData;
	}
	/**
	 * @return the isNeLevel
	 */
	public boolean isNeLevel() {
		return isNeLevel;
	}
	/**
	 * @return the autoInstance
	 */
	public BigInteger getAutoInstance() {
		return autoInstance;
	}
	/**
	 * @return the groupLst
	 */
	public AsnGroupInfoLst getGroupLst() {
		return groupLst;
	}
	/**
	 * @param asnOperResult the asnOperResult to set
	 */
	public void setAsnOperResult(AsnErrorResponse asnOperResult) {
		this.asnOperResult = asnOperResult;
	}
	/**
	 * @param monitorInstId the monitorInstId to set
	 */
	public void setMonitorInstId(BigInteger monitorInstId) {
		this.monitorInstId = monitorInstId;
	}
	/**
	 * @param scheduleId the scheduleId to set
	 */
	public void setScheduleId(BigInteger scheduleId) {
		this.scheduleId = scheduleId;
	}
	/**
	 * @param resourceName the resourceName to set
	 */
	public void setResourceName(byte[] resourceName) {
		// The array is stored as given, not copied, so later changes by the caller show in this
		// response. The same holds for instanceName and remarks.
		this.resourceName = resourceName;
	}
	/**
	 * @param instanceName the instanceName to set
	 */
	public void setInstanceName(byte[] instanceName) {
		this.instanceName = instanceName;
	}
	/**
	 * @param remarks the remarks to set
	 */
	public void setRemarks(byte[] remarks) {
		this.remarks = remarks;
	}
	/**
	 * @param templeId the templeId to set
	 */
	public void setTempleId(BigInteger templeId) {
		this.templeId = templeId;
	}
	/**
	 * @param templGran the templGran to set
	 */
	public void setTemplGran(AsnPmsPeriod templGran) {
		this.templGran = templGran;
	}
	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(Calendar startDate) {
		this.startDate = startDate;
	}
	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(Calendar endDate) {
		this.endDate = endDate;
	}
	/**
	 * @param zoneOffset the zoneOffset to set
	 */
	public void setZoneOffset(BigInteger zoneOffset) {
		this.zoneOffset = zoneOffset;
	}
	/**
	 * @param isSupportCurrentData the isSupportCurrentData to set
	 */
	public void setSupportCurrentData(boolean isSupportCurrentData) {
		this.isSupportCurrentData = isSupportCurrentData;
	}
	/**
	 * @param isNeLevel the isNeLevel to set
	 */
	public void setNeLevel(boolean isNeLevel) {
		this.isNeLevel = isNeLevel;
	}
	/**
	 * @param autoInstance the autoInstance to set
	 */
	public void setAutoInstance(BigInteger autoInstance) {
		this.autoInstance = autoInstance;
	}
	/**
	 * @param groupLst the groupLst to set
	 */
	public void setGroupLst(AsnGroupInfoLst groupLst) {
		this.groupLst = groupLst;
	}
	
	

}
