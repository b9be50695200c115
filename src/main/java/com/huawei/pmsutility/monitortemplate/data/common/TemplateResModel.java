package com.huawei.pmsutility.monitortemplate.data.common;

import com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Holds the state shared by template resource screens. Subclasses decide how the indicator list is
 * exposed and stored.
 */
public abstract class TemplateResModel {

    /**
     * Creation mode 
     */
    public static final int CREATE = 0;
    
    /**
     * Modify mode 
     */
    public static final int MODIFY= 1;
    
    /**
     * View Mode 
     */
    public static final int VIEW = 2;
    
    /**
     * Operation type (Can be CREATE,MODIFY or VIEW)
     */
    protected int iOperationType;

    /**
     * Resource type
     */
    protected int iResType;
    
    /**
     * Resource style
     */
    protected int iResStyle;

    /**
     * The Indicator grp lst.
     */
    protected List<TemplateIndicatorInfo> oIndicatorGrpLst;

    /**
     * The Str res type name.
     */
    protected String strResTypeName;

    /**
     * The filter list.
     */
    protected List<AttributeFilterData> attributeFilterList;

    /**
     * Never null after construction. setSlaPathMap ignores null.
     */
    private Map<Integer, ISLAMIBParaDataModel> slaPathMap = null;

    private int parentResTypeId;
    
    private int totalNoOfIndicators;

    private GranularityModel gm;
    
    /**
     * Trend monitoring is allowed unless a caller turns it off.
     */
    private boolean supportTrend = true;

    private int parentResStyleId;

    /**
     * The error panel stays hidden until a caller requests it.
     */
    private boolean showErrorPanel = false;
    
    public TemplateResModel() {
        // Both collections start empty, so reads work before any setter runs. The attribute filter
        // list, by contrast, stays null until set.
        oIndicatorGrpLst = new ArrayList<TemplateIndicatorInfo>();
        slaPathMap = new HashMap<Integer, ISLAMIBParaDataModel>();
    }

    public void setSlaPathMap(Map<Integer, ISLAMIBParaDataModel> oTestPathMap) {
        // A null map keeps the current one. A non-null map is stored by reference, so later
        // changes by the caller show through.
        if ( null != oTestPathMap ) {
            slaPathMap = oTestPathMap;
        }

    }

    /**
     * GEt the Indicator List 
     */
    public abstract List<TemplateIndicatorInfo> getIndicatorGrpLst();
    
    /**
     * Set the Indicator List 
     */
    public abstract void setIndicatorGrpLst(List<TemplateIndicatorInfo> indicatorLst);
 
    /**
     * Gets the Resource type
     * 
     * @return the resource type
     */
    public int getResType() {
        return iResType;
    }

    /**
     * Set the resource type
     * 
     * @param resType
     *            the resource type
     */
    public void setResType(int resType) {
        this.iResType = resType;
    }

    /**
     * Gets the operation Type
     * 
     * @return the operation Type ( can be any of CREATE,MODIFY OR VIEW)
     */
    public int getOperationType() {
        return iOperationType;
    }

    /**
     * Sets the operation type
     * 
     * @param operationType
     *            the operation type can any of CREATE,MODIFY,VIEW
     */
    public void setOperationType(int operationType) {
        this.iOperationType = operationType;
    }

    /**
     * Gets the resource style
     * 
     * @return the res style
     */
    public int getResStyle() {
        return iResStyle;
    }

    /**
     * Sets the resource style
     * 
     * @param resStyle
     *            the new res style
     */
    public void setResStyle(int resStyle) {
        this.iResStyle = resStyle;
    }

    /**
     * Gets the selected resourced type name
     * 
     * @return the name of the selected resource type, if any 
     */
    public String getResTypeName() {
        return strResTypeName;
    }

    /**
     * Sets the selected resource type 
     * 
     * @param resType
     *            the new Resource type name
     */
    public void setResTypeName(String resType) {
        this.strResTypeName = resType;
    }
    
    public boolean isAnyTrendIndicatorsSelected() {
        boolean retValve = false;
        // A null or empty list means no trend indicators.
        if (CollectionUtils.isEmpty(oIndicatorGrpLst)) {
            return retValve;
        } else {
            // Reads the field directly, not the abstract getter. Only DataTemplateIndicatorInfo
            // entries can carry a trend flag, and the loop stops at the first one that has it.
            for (TemplateIndicatorInfo template : oIndicatorGrpLst) {
                if (template instanceof DataTemplateIndicatorInfo) {
                    DataTemplateIndicatorInfo indiInfo = (DataTemplateIndicatorInfo)template;
                    if (indiInfo.isTrendMonitor()) {
                        retValve = true;
                        break;
                    }
                }
            }
        }
        return retValve;
    }

    /**
     * Gets the selected attribute filter list 
     * 
     * @return list of filter selected filter data if any
     */
    public List<AttributeFilterData> getAttributeFilterList() {
        return attributeFilterList;
    }

    /**
     * Sets the attribute filter list
     * 
     * @param filterList
     */
    public void setAttributeFilterList(List<AttributeFilterData> filterList) {
        // Stored by reference. Null is accepted and then returned by the getter.
        this.attributeFilterList = filterList;
    }

    
    public Map<Integer, ISLAMIBParaDataModel> getSlaPathMap() {
        return slaPathMap;
    }

    public int getParentResTypeId() {
        return parentResTypeId;
    }

    public void setParentResTypeId(int parentResTypeId) {
        this.parentResTypeId = parentResTypeId;
    }

    public int getTotalNoOfIndicators() {
        return totalNoOfIndicators;
    }

    public void setTotalNoOfIndicators(int totalNoOfIndicators) {
        // Stored as given. Nothing here relates it to the size of the indicator list.
        this.totalNoOfIndicators = totalNoOfIndicators;
    }

    public GranularityModel getGm() {
        return gm;
    }
    
    public void setGm(GranularityModel gm) {
        this.gm = gm;
    }

    public boolean isSupportTrend() {
        return supportTrend;
    }

    public void setSupportTrend(boolean supportTrend) {
        this.supportTrend = supportTrend;
    }

    public int getParentResStyleId() {
        return parentResStyleId;
    }

    public void setParentResStyleId(int parentResStyleId) {
        this.parentResStyleId = parentResStyleId;
    }

    public boolean isShowErrorPanel() {
        return showErrorPanel;
    }

    public void setShowErrorPanel(boolean showErrorPanel) {
        this.showErrorPanel = showErrorPanel;
    }

}
