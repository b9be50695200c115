/*
 * Identifies a source and destination device pair for one resource and carries two IP address
 * strings. toString builds the cache key from the two device IDs and the resource ID through
 * SlaAsnUtil.getSLAParamKey. equals and hashCode use the same three fields, so the IP addresses
 * affect neither the key nor equality.
 */
package com.huawei.pms.sla.datamodel;

import com.huawei.pms.sla.util.SlaAsnUtil;

public class SrcDestDevId {
	/**
	 * Both device IDs default to 0 until set.
	 */
	private int m_iSrcDevId;
	private int m_iDestDevId;
	private String strResID;
	/**
	 * Each instance creates its own SlaAsnUtil, used only to build the string key.
	 */
	private SlaAsnUtil slaUtil = new SlaAsnUtil();
	private String srcIpAddress;
    private String destIpAddress;
	/**
	 * @return the m_iSrcDevId
	 */
	public int getSrcDevId() {
		return m_iSrcDevId;
	}
	/**
	 * @param srcDevId the m_iSrcDevId to set
	 */
	public void setSrcDevId(int srcDevId) {
		this.m_iSrcDevId = srcDevId;
	}
	/**
	 * @return the m_iDestDevId
	 */
	public int getDestDevId() {
		return m_iDestDevId ;
	}
	/**
	 * @param destDevId the m_iDestDevId to set
	 */
	public void setDestDevId(int destDevId) {
		this.m_iDestDevId = destDevId;
	}
	
	public String toString(){
		
		// The resource ID is passed as is, including when it is null.
		return slaUtil.getSLAParamKey(m_iSrcDevId, m_iDestDevId, strResID);
	}
    public String getResId() {
        return strResID;
    }
    public void setResId(String resID) {
        this.strResID = resID;
    }
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof SrcDestDevId))
            return false;
        SrcDestDevId other = (SrcDestDevId) o;
        // Asks the other side too, so a subclass that overrides canEqual can refuse equality in
        // both directions.
        if (!other.canEqual((Object) this))
            return false;
        if (this.m_iSrcDevId != other.m_iSrcDevId)
            return false;
        if (this.m_iDestDevId != other.m_iDestDevId)
            return false;
        java.lang.Object this$strResID = this.strResID;
        java.lang.Object other$strResID = other.strResID;
        // Two null resource IDs count as equal; null against non-null does not.
        if (this$strResID == null ? other$strResID != null : !this$strResID.equals(other$strResID))
            return false;
        return true;
    }
    protected boolean canEqual(java.lang.Object other) {
        return other instanceof SrcDestDevId;
    }
    public int hashCode() {
        // Example: source 1, destination 2, null resource ID gives ((1*59+1)*59+2)*59+43 = 209021;
        // large values wrap around silently.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.m_iSrcDevId;
        result = result * PRIME + this.m_iDestDevId;
        java.lang.Object $strResID = this.strResID;
        result = result * PRIME + ($strResID == null ? 43 : $strResID.hashCode());
        return result;
    }
    public String getSrcIpAddress() {
        return srcIpAddress;
    }
    public void setSrcIpAddress(String srcIpAddress) {
        this.srcIpAddress = srcIpAddress;
    }
    public String getDestIpAddress() {
        return destIpAddress;
    }
    public void setDestIpAddress(String destIpAddress) {
        this.destIpAddress = destIpAddress;
    }
}
