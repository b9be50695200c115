/*
 * Ties an inherited RTPIndicatorInfo to the StResource it is shown for, so the same indicator on
 * two resources yields two different keys. getIndicatorKey prefixes the base key with the resource
 * id, while getIndicatorKeyExt still exposes the unprefixed base key. Lombok's EqualsAndHashCode
 * with callSuper includes the resource together with the superclass state. instanceCopy builds a
 * fresh instance property by property through the setters.
 */
package com.huawei.pms.realtimeperformance.model;

import com.huawei.pms.monitorconfiguration.common.StResource;

import lombok.EqualsAndHashCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Indicator information stored with resource reference.
 *
 */
@EqualsAndHashCode(callSuper = true)
public class IndicatorResourceMapInfo extends RTPIndicatorInfo
{
    private static final long serialVersionUID = -5202325380926112857L;

    private static final Logger LOGGER = LoggerFactory.getLogger(IndicatorResourceMapInfo.class);

    // Resource Info set by the user,used by Graph table&Chart Area
    private StResource m_oResourceInfo;


    /**
     * @return the m_oResourceInfo
     */
    public StResource getResourceInfo()
    {

        return m_oResourceInfo;
    }

    /**
     * @param resourceInfo the m_oResourceInfo to set
     */
    public void setResourceInfo(StResource resourceInfo)
    {

        m_oResourceInfo = resourceInfo;
    }

    @Override
    public String getIndicatorKey()
    {

        // Without a resource the key is the empty string rather than a prefixed one, so all
        // resource-less entries share that same key.
        if (m_oResourceInfo == null)
        {
            LOGGER.info("IndicatorResourceMapInfo's m_oResourceInfo is null");
            return "";
        }
        
        // For a resource id R and a base key K the result is "R_K", so a lookup keyed by this
        // string needs the resource set first.
        return m_oResourceInfo.getResID() + "_" + super.getIndicatorKey();
    }
    
    /**
     * Gives the base key with no resource prefix, for lookups that ignore which resource the
     * indicator belongs to.
     */
    public String getIndicatorKeyExt()
    {
        return super.getIndicatorKey();
    }

    @Override
    public String toString()
    {
        String          strName = "";
        // With no resource the name stays empty, so the text begins with "-".
        if (null != m_oResourceInfo)
        {
            strName = m_oResourceInfo.getResName();
        }
        return strName + "-" + super.toString();
    }

	@Override
	public RTPIndicatorInfo instanceCopy() {
		
		// Only the properties set below reach the copy; any field of RTPIndicatorInfo not listed
		// here keeps its default value in the new object.
		IndicatorResourceMapInfo l_IndicatorResourceMapInfo = new IndicatorResourceMapInfo();

		
		l_IndicatorResourceMapInfo.setIndicatorGroupId(this.getIndicatorGroupId());
		l_IndicatorResourceMapInfo.setSelected(this.isSelected());
		l_IndicatorResourceMapInfo.setDefaultRTPEnabled(this.isDefaultRTPEnabled());
		l_IndicatorResourceMapInfo.setOColor(this.getOColor());
		l_IndicatorResourceMapInfo.setDataType(this.getDataType());
		l_IndicatorResourceMapInfo.setIndicatorPrecision(this.getIndicatorPrecision());
		l_IndicatorResourceMapInfo.setIndidescription(this.getIndidescription());
		l_IndicatorResourceMapInfo.setIndiGrpId(this.getIndiGrpId());
		l_IndicatorResourceMapInfo.setIndiGrpName(this.getIndiGrpName());
		l_IndicatorResourceMapInfo.setIndiID(this.getIndiID());
		l_IndicatorResourceMapInfo.setIndiName(this.getIndiName());
		l_IndicatorResourceMapInfo.setIndiUnit(this.getIndiUnit());
		l_IndicatorResourceMapInfo.setMinMaxData(this.getMinMaxData());
		l_IndicatorResourceMapInfo.setRateOrCount(this.getRateOrCount());
		l_IndicatorResourceMapInfo.setRTPEnabled(this.isRTPEnabled());
		l_IndicatorResourceMapInfo.setRTPKey(this.isRTPKey());
		l_IndicatorResourceMapInfo.setStrMaxValue(this.getStrMaxValue());
		l_IndicatorResourceMapInfo.setStrMinValue(this.getStrMinValue());
		// The resource is passed in as returned by the getter, so the copy's key is built from the
		// same resource id as this one.
		l_IndicatorResourceMapInfo.setResourceInfo(this.getResourceInfo());
		return l_IndicatorResourceMapInfo;
		
		
	}

    
}
