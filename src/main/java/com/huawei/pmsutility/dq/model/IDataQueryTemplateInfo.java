package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.dq.event.IPMSEventHandler;

import java.util.List;
import java.util.Map;

/**
 * Base for query templates. Subclasses hold the resource query, resource config, indicator config
 * and custom settings. This class keeps the display flags, feature type, template type, error code
 * and event handler.
 */
public abstract class IDataQueryTemplateInfo extends TemplateKey {

	/**
	 * Values for templateType. setTemplateType does not check them, so any int is stored.
	 */
	public static final int NORMAL_QUERY = 0;
	public static final int TEMP_MGMT_QUERY = 1;
	
	private boolean bIsMultipleYAxis;
	private boolean isHighlightThresholdCrossedData;

	/**
	 * Protected so that subclasses can read and write it without going through the accessors.
	 */
	protected int featureType;
	
	//This field indicates the template type : normal query template
	// or temp management template.
	private int templateType = NORMAL_QUERY; 

	//This field indicates whether an error code is to be shown when no MEND reason 
	// table is found for the device in temp mgmnt.
	private int errorCodeForNoMendReasonTable;

	private IPMSEventHandler eventHandler;
    
    public abstract ResourceQueryInfo getResourceQueryInfo();

    public abstract void setResourceQueryInfo(
            ResourceQueryInfo resourceQueryInfo);
    
    public abstract Map<ResTypeInfo, List<IResourceInfo>> getResourcesByResType();
    
    public abstract IResourceConfig getResourceConfig();
    
    public abstract void setResourceConfig(IResourceConfig resourceConfig);
    
    public abstract IIndicatorConfig getIndicatorConfig();
    
    public abstract void setIndicatorConfig(IIndicatorConfig indicatorConfig);

	/**
	 * @return the custom settings
	 */
	public abstract CustomSettings getCustomSettings();

	/**
	 * @param customSettings the custom settings to set
	 */
	public abstract void setCustomSettings(CustomSettings customSettings);
    
    /**
     * Final, so subclasses cannot change how the multiple-Y-axis flag is read or written.
     */
    public final boolean isMultipleYAxis() {
        return bIsMultipleYAxis;
    }
    
    public final void setMultipleYAxis(boolean isMultipleYAxis) {
        this.bIsMultipleYAxis = isMultipleYAxis;
    }
    
    public final boolean isHighlighThresholdCrossed() {
        return isHighlightThresholdCrossedData;
    }
    
    public final void setHighlightThresholdCrossed(boolean isHighlight) {
        isHighlightThresholdCrossedData = isHighlight;
    }

    /**
     * Does nothing here. Subclasses override it to release their own data.
     */
    public void clearData() {
    }

    public int getFeatureType() {
    	return featureType;
    }
    
    /**
	 * @param featureType
	 *            the featureType to set
	 */
    public void setFeatureType(int featureType) {
        this.featureType = featureType;
    }

    /**
	 * Get the template type.
	 * (E.g. NORMAL_QUERY or TEMP_MGMT_QUERY.)
	 * @return the templateType
	 */
	public int getTemplateType() {
		return templateType;
	}

	/**
	 * Set the template type.
	 * @param templateType the templateType to set
	 */
	public void setTemplateType(int templateType) {
		this.templateType = templateType;
	}

	public int getErrorCodeForNoMendReasonTable() {
		return errorCodeForNoMendReasonTable;
	}

	public void setErrorCodeForNoMendReasonTable(
			int errorCodeForNoMendReasonTable) {
		this.errorCodeForNoMendReasonTable = errorCodeForNoMendReasonTable;
	}

	public IPMSEventHandler getEventHandler() {
		return eventHandler;
	}

	public void setEventHandler(IPMSEventHandler eventHandler) {
		this.eventHandler = eventHandler;
	}
    
}
