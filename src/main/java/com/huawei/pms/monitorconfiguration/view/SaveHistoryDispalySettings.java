/*
 * Holds the options for saving history data as a plain mutable object behind
 * ISaveHistoryDispalySettings. The constructor sets the defaults, and each accessor reads or
 * writes one field with no checks. The list and map are stored and returned by reference, so a
 * change made through a getter's result is seen by every holder of this object.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.profile.ISaveHistoryDispalySettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaveHistoryDispalySettings implements ISaveHistoryDispalySettings 
{

    private boolean isShowException;
    
    private boolean isShowFailureReason;

    private boolean isShowMaxMinAvg;

    /**
     * Starts empty; setIndicators can replace it with any list, including null.
     */
    private List<TemplateIndicatorInfo> indicators;

    /**
     * Indicator lists grouped under Integer keys; starts as an empty HashMap.
     */
    private Map<Integer, List<TemplateIndicatorInfo>> indicatorstoSave;
    
    private int saveStyle;
    
    private int showMaxAggValue;

    private int showMinAggValue;
    
    private int iUnitConversion;
    
    /**
     * Never assigned a default, so getResultMode returns null until setResultMode is called.
     */
    private HistoryDataConstants.RESULTMODE resultMode;
    
    private boolean isMergeSameTemplate;

    
    public SaveHistoryDispalySettings()
    {
        // Defaults: exceptions and failure reasons shown, max/min/avg hidden, empty indicator list
        // and map, saveStyle 0, both aggregate values -1, unit conversion 3. isMergeSameTemplate
        // stays false until set.
        isShowException = true;
        isShowFailureReason = true;
        isShowMaxMinAvg = false;
        indicators = new ArrayList<TemplateIndicatorInfo>();
        indicatorstoSave = new HashMap<Integer, List<TemplateIndicatorInfo>>();
        saveStyle = 0;
        showMaxAggValue = -1;
        showMinAggValue = -1;        
        iUnitConversion = 3;
    }
    public boolean isShowException()
    {
        return isShowException;
    }

    public void setShowException( boolean isShowException )
    {
        this.isShowException = isShowException;
    }
    
    public boolean isShowFailureReason()
    {
        return isShowFailureReason;
    }

    public void setShowFailureReason( boolean isShowFailureReason )
    {
        this.isShowFailureReason = isShowFailureReason;
    }

    public List<TemplateIndicatorInfo> getIndicators()
    {
        // Returns the live list rather than a copy.
        return indicators;
    }

    public void setIndicators( List<TemplateIndicatorInfo> indicators )
    {
        this.indicators = indicators;
    }

    public Map<Integer, List<TemplateIndicatorInfo>> getIndicatorstoSave()
    {
        return indicatorstoSave;
    }

    public void setIndicatorstoSave( Map<Integer, List<TemplateIndicatorInfo>> indicatorstoSave )
    {
        // Stores the given map itself, so later changes the caller makes to it appear here.
        this.indicatorstoSave = indicatorstoSave;
    }
    @Override
    public int getShowMaxAggValue()
    {
        return showMaxAggValue;
    }

    @Override
    public void setShowMaxAggValue( int showMaxAggValue )
    {
        this.showMaxAggValue = showMaxAggValue;
    }

    @Override
    public int getShowMinAggValue()
    {
        return showMinAggValue;
    }

    @Override
    public void setShowMinAggValue( int showMinAggValue )
    {
        this.showMinAggValue = showMinAggValue;
    }

    @Override
    public int getSaveStyle()
    {
        return saveStyle;
    }

    @Override
    public void setSaveStyle( int saveStyle )
    {
        this.saveStyle = saveStyle;
    }


    @Override
    public int getUnitConversionConfig()
    {
        return iUnitConversion;
    }

    @Override
    public void setUnitConversionConfig( int iUnitConversion )
    {
        this.iUnitConversion = iUnitConversion;
    }

    @Override
    public boolean isShowMaxMinAvg()
    {
        return isShowMaxMinAvg;
    }

    @Override
    public void setShowMaxMinAvg( boolean isShowMaxMinAvg )
    {
        this.isShowMaxMinAvg = isShowMaxMinAvg;
    }



    public HistoryDataConstants.RESULTMODE getResultMode()
    {
        return resultMode;
    }

    @Override
    public void setResultMode( HistoryDataConstants.RESULTMODE resultMode )
    {
        this.resultMode = resultMode;
    }
	@Override
	public boolean isMergeSameTemplate() {
		return isMergeSameTemplate;
	}
	
	@Override
	public void setMergeSameTemplate(boolean isMergeSameTemplate) {
		this.isMergeSameTemplate = isMergeSameTemplate;
	}
   
}
