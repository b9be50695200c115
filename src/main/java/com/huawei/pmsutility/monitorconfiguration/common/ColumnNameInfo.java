package com.huawei.pmsutility.monitorconfiguration.common;

import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.asngen.common.AsnColumnNameInfo;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValue;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class used to pass the column name information.
 */
public class ColumnNameInfo implements Comparable<ColumnNameInfo>, Serializable {

    /**
     * Field serialVersionUID.
     */
    private static final long serialVersionUID = -3157971778660193126L;

    /**
     * String variable used to handle column name.
     */
    private String strColumnName;

    /**
     * String variable used to handle column alias name.
     */
    private String strColAliasName;

    /**
     * Integer variable used to decide whether the query type is external field or user defined or
     * predefined.
     */
    private int iQueryType = 0;

    /**
     * String variable used to handle column value.
     */
    private String strColumnValue;

    /**
     * Integer variable used to handle column width.
     */
    private int iColumnWidth;

    /**
     * Boolean variable used to handle column show hide status.
     */
    private boolean bShowHide;

    /**
     * String variable used to handle column indicator name.
     */
    private String strIndiName = "";

    /**
     * String variable used to handle column indicator unit.
     */
    private String strIndiUnit = "";

    /**
     * Integer variable used to handle column sequence.
     */
    private int iSequenceID;
    
    
    /**
     * Integer variable used to handle the sliding View index.
     */
    private int iSlidingViewIndex;
    
    
    /**
     * Boolean variable used for if this column is always hidden
     */
    private boolean isAlwayHidden;
    
    /**
     * Integer variable used to KPI indicator ID
     */
    private int iKPIIndicatorId;
      
    /**
     *  Integer variable used to Column Type
     */
    private int iColumnType;

    /**
     * Integer used to store the list of column GUI styles.
     */
    private int iColumnStyle;

    /**
     * Boolean variable used to store if the column is a KPI
     */
    private boolean isKPI;

    /**
     * Boolean variable used to store if column is editable
     */
    private boolean editable;

    /**
     * Boolean variable used to store if need to show modify dialog option in right click menu
     */
    private boolean isShowModiFyDlg;

    /**
     * Boolean variable used to store if need to display the filter icon on column header
     */
    private boolean isFilterCondtion;


    /**
     * List used to handle the list of filter values associated with this column.
     */
    private List<PerfColFilterNameValue> oColFilterValueList = null;

    
    
    
/* ********************************************************************
 *  Start of Setters and Getters Methods  						  		
 * ********************************************************************/
   
    
    
    /**
     * Below methods getters and setters are used to get and set the
     * sliding view index of this column
     */
    public int getSlidingViewIndex() {
        return this.iSlidingViewIndex;
    }

    public void setSlidingViewIndex(final int iSlidingViewIndex) {
        this.iSlidingViewIndex = iSlidingViewIndex;
    }

    /**
     * Below methods getters and setters are used to get and set Boolean
     * variable used for if this column is always hidden
     */
    public boolean getIsAlwayHidden() {
        return this.isAlwayHidden;
    }

    public void setIsAlwayHidden(final boolean isAlwayHidden) {
        this.isAlwayHidden = isAlwayHidden;
    }
    
    /**
     * Method to get the column width.
     * 
     * @return integer value.
     */
    public int getiColumnWidth() {
        return this.iColumnWidth;
    }

    /**
     * Method to set the column width.
     * 
     * @param iColumnWidth of the column.
     */
    public void setiColumnWidth(final int iColumnWidth) {
        this.iColumnWidth = iColumnWidth;
    }

    /**
     * This method will provide the hidden status of the column.
     * 
     * @return boolean true/false.
     */
    public boolean isiShowHide() {
        return this.bShowHide;
    }

    /**
     * This method will set the hidden status of the column.
     * 
     * @param iShowHide show hide status of the column.
     */
    public void setiShowHide(final boolean iShowHide) {
        this.bShowHide = iShowHide;
    }

    /**
     * Method to get the indicator name.
     * 
     * @return indicator name
     */
    public String getIndiName() {
        return this.strIndiName;
    }

    /**
     * Method to set the indicator name.
     * 
     * @param strIndiName indicator name
     */
    public void setIndiName(final String strIndiName) {
        this.strIndiName = strIndiName;
    }

    /**
     * Method used to set the Indicator name.
     * 
     * @param indiName The Indicator name to set.
     */
    public void setIndiName(final byte[] indiName) {
        // A null array leaves the current indicator name in place. The field starts as an empty
        // string, so it is null only if the String setter is given null.
        if (null != indiName) {
            this.strIndiName = PMSUtil.bytesConvertString(indiName);
        }
    }

    /**
     * Method to get the indicator unit.
     * 
     * @return indicator unit.
     */
    public String getIndiUnit() {
        return this.strIndiUnit;
    }

    /**
     * Method to set the indicator unit.
     * 
     * @param strIndiUnit indicator unit.
     */
    public void setIndiUnit(final String strIndiUnit) {
        this.strIndiUnit = strIndiUnit;
    }

    /**
     * Method used to set the Indicator unit.
     * 
     * @param indiUnit The Indicator unit to set.
     */
    public void setIndiUnit(final byte[] indiUnit) {
        if (null != indiUnit) {
            // A null array leaves the current unit in place. The field starts as an empty string,
            // so an unset unit reads as "".
            this.strIndiUnit = PMSUtil.bytesConvertString(indiUnit);
        }
    }

    /**
     * Return the sequence id of the column.
     * 
     * @return Sequence id
     */
    public int getSequenceID() {
        return this.iSequenceID;
    }

    /**
     * Method to set the sequence id of the column.
     * 
     * @param iSequenceID the sequence id to set
     */
    public void setSequenceID(final int iSequenceID) {
        this.iSequenceID = iSequenceID;
    }

    /**
     * Method to get the name of the column.
     * 
     * @return String value
     */
    public String getColumnName() {
        return this.strColumnName;
    }

    /**
     * Method to set the name of the column.
     * 
     * @param strColumnName name of the column
     */
    public void setColumnName(final String strColumnName) {
        this.strColumnName = strColumnName;
    }

    /**
     * Method used to set the column name.
     * 
     * @param columnName column name
     */
    public void setColumnName(final byte[] columnName) {
        if (null != columnName) {
            // A null array leaves the current name unchanged, which may still be null.
            this.strColumnName = PMSUtil.bytesConvertString(columnName);
        }
    }

    /**
     * Method to get the alias name of the column.
     * 
     * @return String value
     */
    public String getColumnAliasName() {
        return this.strColAliasName;
    }

    /**
     * Method to set the alias name of the column.
     * 
     * @param colAliasName alias name of the column
     */
    public void setColumnAliasName(final String colAliasName) {
        this.strColAliasName = colAliasName;
    }

    /**
     * Method used to set the column alias name.
     * 
     * @param colAliasName column alias name
     */
    public void setColumnAliasName(final byte[] colAliasName) {
        if (null != colAliasName) {
            // A null array leaves the current alias unchanged.
            this.strColAliasName = PMSUtil.bytesConvertString(colAliasName);
        }
    }

    /**
     * Method to get the query type.
     * 
     * @return query type
     */
    public int getQueryType() {
        return this.iQueryType;
    }

    /**
     * Method to set the query type.
     * 
     * @param iQueryType query type
     */
    public void setQueryType(final int iQueryType) {
        this.iQueryType = iQueryType;
    }

    /**
     * Returns a string representation of the object.
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        String strValue = this.strColumnValue;

        // An empty value falls back to the column name, but a null value does not and ends as ""
        // below. Example: value "" with name "CPU" gives "CPU"; value null gives "".
        if ((null != this.strColumnValue) && this.strColumnValue.isEmpty()) {
            strValue = this.strColumnName;
        }

        if (null == strValue) {
            strValue = "";
        }

        return strValue;
    }

    /**
     * Method to get value of the column.
     * 
     * @return strColumnValue.
     */
    public String getColumnValue() {
        return this.strColumnValue;
    }

    /**
     * Method to set value of the column.
     * 
     * @param strColumnValue value.
     */
    public void setColumnValue(final String strColumnValue) {
        this.strColumnValue = strColumnValue;
    }

    /**
     * Method used to set the column value.
     * 
     * @param strColumnValue the column value to set
     */
    public void setColumnValue(final byte[] strColumnValue) {
        if (null != strColumnValue) {
            // A null array leaves the current value unchanged.
            this.strColumnValue = PMSUtil.bytesConvertString(strColumnValue);
        }
    }

    /**
     * Method to get the column type.
     * 
     * @return columnType value.
     */
    public int getColumnType() {
        return this.iColumnType;
    }

    /**
     * Method to set the column type.
     * 
     * @param iColumnType value.
     */
    public void setColumnType(final int iColumnType) {
        this.iColumnType = iColumnType;
    }

    /**
     * Method to get the column filter values list.
     * 
     * @return List<PerfColFilterNameValue>.
     */
    public List<PerfColFilterNameValue> getColumnFilterValueList() {
        return this.oColFilterValueList;
    }

    /**
     * Method to set the column filter values list.
     * 
     * @param oColFilterValueList reference.
     */
    public void setColumnFilterValueList(final List<PerfColFilterNameValue> oColFilterValueList) {
        this.oColFilterValueList = oColFilterValueList;
    }

    /**
     * {@inheritDoc}
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(ColumnNameInfo oColNameInfo) {
        // Sorts ascending by sequence ID, e.g. 2 before 5. The sign is right only while the
        // difference fits in an int. This ordering differs from equals, which compares column
        // names only.
        return this.iSequenceID - oColNameInfo.iSequenceID;
    }

    
    /**
     * Returns the Indicator Id, applicable for KPI indicator columns.
     * 
     * @return Returns the iKPIIndicatorId.
     */
    public int getKPIIndicatorId() {
        return this.iKPIIndicatorId;
    }

    /**
     * Set the Indicator Id
     * 
     * @param kPIIndicatorId The iKPIIndicatorId to set.
     */
    public void setKPIIndicatorId(final int kPIIndicatorId) {
        this.iKPIIndicatorId = kPIIndicatorId;
    }
   

    /**
     * Method to get the column Style
     * 
     * @return iColumnStyle.
     */
    public int getColumnStyle() {
        return this.iColumnStyle;
    }

    /**
     * Method to set the Column Style
     * 
     * @param iColumnStyle value.
     */
    public void setColumnStyle(final int iColumnStyle) {
        this.iColumnStyle = iColumnStyle;
    }


    /**
     * Below methods getters and setters are used for the fields
     * 1) isKPI 
     * 2) isShowModiFyDlg
     * 3) isFilterCondtion
     */
    
    public boolean isKPI() {
        return this.isKPI;
    }

    public void setKPI(final boolean isKPI) {
        this.isKPI = isKPI;
    }

    public boolean isShowModiFyDlg() {
        return this.isShowModiFyDlg;
    }

    public void setShowModiFyDlg(final boolean isShowModiFyDlg) {
        this.isShowModiFyDlg = isShowModiFyDlg;
    }

    public boolean isFilterCondtion() {
        return this.isFilterCondtion;
    }

    public void setFilterCondtion(final boolean isFilterCondtion) {
        this.isFilterCondtion = isFilterCondtion;
    }

  /* ********************************************************************
   *  End of Setters and Getters Methods  						  		
   * ********************************************************************/
    

    /**
     * Populates this column information from the ASN column name information.
     * 
     * @param oAsnColNameInfo - The column name information
     */
    public void populateColumnInfo(AsnColumnNameInfo oAsnColNameInfo) {

        // A null source leaves every field untouched.
        if (null == oAsnColNameInfo) {
            return;
        }

        // Sequence ID and column name are read without a null check. Later steps call methods on
        // the column name, so it must be set by this point.
        setSequenceID(oAsnColNameInfo.getSequenceID().intValue());
        setColumnName(oAsnColNameInfo.getColumnName());
        // A missing alias becomes an empty string rather than null.
        if (null == oAsnColNameInfo.getAliasName()) {
            setColumnAliasName("");
        } else {
            setColumnAliasName(oAsnColNameInfo.getAliasName());
        }
        if (null != oAsnColNameInfo.getQueryType()) {
            setQueryType(oAsnColNameInfo.getQueryType().intValue());
        }
        if (null != oAsnColNameInfo.getColumnWidth()) {
            setiColumnWidth(oAsnColNameInfo.getColumnWidth().intValue());
        }

        // Must run before setFilterStyleKPI, which reads the column style, indicator name and unit
        // set here.
        setIndicatorAndHideStatus(oAsnColNameInfo);

        if (null != oAsnColNameInfo.getIsEditable()) {
            // Any non-zero flag counts as true, the same as for the other flags.
            setEditable(oAsnColNameInfo.getIsEditable().intValue() != 0 ? true : false);
        }
        // This value is decoded as UTF-8 here, while the other byte fields go through PMSUtil. For
        // style 3 columns, setFilterStyleKPI overwrites it afterwards.
        if (null == oAsnColNameInfo.getColumnValue()) {
            setColumnValue("");
        } else {
            setColumnValue(new String(oAsnColNameInfo.getColumnValue(), StandardCharsets.UTF_8));
        }

        if (null != oAsnColNameInfo.getIsShowModifyDlg()) {
            setShowModiFyDlg(oAsnColNameInfo.getIsShowModifyDlg().intValue() != 0 ? true : false);
        }

        // Order matters: setFilterStyleKPI may rename the column to "name(unit)", and
        // setFieldsStatus and setStatusFieldsList then match against the renamed name.
        setFilterStyleKPI(oAsnColNameInfo);
        setFieldsStatus(oAsnColNameInfo);

        // Without a value list, any filter list already on this object is kept.
        if (null != oAsnColNameInfo.getColumnStringValLst()) {
            fillCloumnValueList(oAsnColNameInfo);            
        }
                
        // Runs last so that, for the listed status names, the fixed lists and column type 2
        // replace whatever setFieldsStatus and fillCloumnValueList produced.
        setStatusFieldsList();
    }

    /**
     * Sets the show hide, style, indicator and always hidden information.
     * 
     * @param oAsnColNameInfo - The column name information
     */
    private void setIndicatorAndHideStatus(AsnColumnNameInfo oAsnColNameInfo) {
        if (null != oAsnColNameInfo.getIsShowHide()) {
            setiShowHide(oAsnColNameInfo.getIsShowHide().intValue() != 0 ? true : false);
        }
        if (null != oAsnColNameInfo.getIsKPIIndicator()) {
            // The KPI flag is stored as the column style. setFilterStyleKPI checks for style 3.
            setColumnStyle(oAsnColNameInfo.getIsKPIIndicator().intValue());
        }
        if (null != oAsnColNameInfo.getIndiName()) {
            setIndiName(oAsnColNameInfo.getIndiName());
        }
        if (null != oAsnColNameInfo.getIndiUnit()) {
            setIndiUnit(oAsnColNameInfo.getIndiUnit());
        }
        if (null != oAsnColNameInfo.getIsAlwaysHidden()) {
            setIsAlwayHidden(oAsnColNameInfo.getIsAlwaysHidden().intValue() != 0 ? true : false);
        }
    }

    /**
     * Sets the filter condition, sliding view index and the KPI indicator information.
     * 
     * @param oAsnColNameInfo - The column name information
     */
    private void setFilterStyleKPI(AsnColumnNameInfo oAsnColNameInfo) {
        if (null != oAsnColNameInfo.getIsFilterCondition()) {
            setFilterCondtion((oAsnColNameInfo.getIsFilterCondition().intValue() != 0) ? true : false);
        }
        if (null != oAsnColNameInfo.getSlideViewIndex()) {
            setSlidingViewIndex(oAsnColNameInfo.getSlideViewIndex().intValue());
        }

        // Style 3 comes from the KPI indicator flag read in setIndicatorAndHideStatus.
        if ((3 == getColumnStyle())) {
            // Parses the raw column name bytes, so the name must be a decimal integer. Otherwise
            // Integer.parseInt throws NumberFormatException and population stops here.
            setKPIIndicatorId(Integer.parseInt(PMSUtil.bytesConvertString(oAsnColNameInfo.getColumnName())));//for KPI indicators, IndicatorId is stored in ColumnName 
            // Keeps the ID text as the column value before the name is replaced below.
            setColumnValue(getColumnName());

            // Example: name "Traffic" with unit "Mbps" gives "Traffic(Mbps)", and an empty unit
            // gives "Traffic()". Without an indicator name, the ID text stays as the column name.
            if (null != getIndiName() && !getIndiName().isEmpty()) {
                //use Indicator name and unit as name on GUI
                setColumnName(getIndiName() + "(" + getIndiUnit() + ")");
            } else {
                DebugTracer.trace(getColumnName()+ "Not having the Indicator name and Unit^^^^^");
            }
        }
    }

    /**
     * set predefined list for status field.
     */
    private void setStatusFieldsList() {
        // Names are matched exactly and case-sensitively. Each match replaces the filter list and
        // sets column type 2.
        if (getColumnName().equals("IF_ADMIN_STATUS")) {
            setStatusValList(-2, PerfConstants.UP, 3, PerfConstants.DOWN, -1);
        } else if (getColumnName().equals("IF_OPERATOR_STATUS")) {
            setStatusValList(-2, PerfConstants.DEVUP, 3, PerfConstants.DEVDOWN, -1);
        } else if (getColumnName().equals("DEV_STATUS")) {
            // Example: DEV_STATUS yields ALL=-2, UNKNOWN=0, UP=1, DOWN=6.
            setStatusValList(-2, PerfConstants.UP, 1, PerfConstants.DOWN, 6);
        } else if (getColumnName().equals("ACT_STATE")) {
            setStatusValList(-1, PerfConstants.UP, 1, PerfConstants.DOWN, 6);
        }
    }

    /**
     * Sets the column type based on the field type and the column name.
     * 
     * @param oAsnColNameInfo - The column name information
     */
    private void setFieldsStatus(AsnColumnNameInfo oAsnColNameInfo) {
        // A missing field type gives type 1 whatever the name. The name checks below apply only
        // when a field type is present.
        if (null == oAsnColNameInfo.getFieldType()) {
            setColumnType(1); // all string which
            // don't filter or
            // export
        } else if (getColumnName().endsWith("IP")
                || getColumnName().contains("IP")) {
            // Every name containing "IP" reaches here. Names containing IS_SUBSCRIP_INSTANCE match
            // because "SUBSCRIP" contains "IP", so they keep the given field type.
            if (getColumnName().contains("IS_SUBSCRIP_INSTANCE")) {
                setColumnType(oAsnColNameInfo.getFieldType().intValue());
            } else {
                setColumnType(3); // IP format string,
                // which can filter and
                // export
            }
        } else if (getColumnName().contains("IF_SPEED")
                || getColumnName().contains("IfSpeed")
                || getColumnName().contains("LINK_SPEED")) {
            // Speed columns get type 4 regardless of the given field type.
            setColumnType(4);
        } else {
            setColumnType(oAsnColNameInfo.getFieldType().intValue()); // all
            // string
            // type
        }
    }

    /**
     * method to set DB value for status fileds availalbe in PerfColFilterNameValue.
     * 
     * @param iFilterAllValue of the filter list
     * @param strUpValue up resource name
     * @param iUpValue value saved to DB for up on host
     * @param strDownValue down resource name
     * @param iDownValue value saved to DB for down on host
     */
    private void setStatusValList(final int iFilterAllValue, final String strUpValue, final int iUpValue,
            final String strDownValue, final int iDownValue) {
        PerfColFilterNameValue oValue;
        // Entries keep insertion order: ALL, UNKNOWN with value 0, then up, then down. This list
        // is not sorted.
        setColumnType(2); // Status must be
        // string format, which
        // can filter and export
        List<PerfColFilterNameValue> oValueList = new ArrayList<PerfColFilterNameValue>();
        // for All the status value to filter
        oValue = new PerfColFilterNameValue(PerfResourceMgr.getInstance().getResString("ALL"), iFilterAllValue);
        oValueList.add(oValue);
        oValue = new PerfColFilterNameValue(PerfResourceMgr.getInstance().getResString(PerfConstants.UNKNOWN), 0);
        oValueList.add(oValue);
        oValue = new PerfColFilterNameValue(PerfResourceMgr.getInstance().getResString(strUpValue), iUpValue);
        oValueList.add(oValue);
        oValue = new PerfColFilterNameValue(PerfResourceMgr.getInstance().getResString(strDownValue), iDownValue);
        oValueList.add(oValue);
        setColumnFilterValueList(oValueList);
    }

    /**
     * method to fill user selected filter list for the column. oValueList sorted based on its DB value.
     * 
     * @param oAsnColNameInfo - The column name information
     */
    private void fillCloumnValueList(AsnColumnNameInfo oAsnColNameInfo) {
        PerfColFilterNameValue oColNameValue;
        // ALL uses -1 so that the sort below places it before any non-negative value.
        oColNameValue = new PerfColFilterNameValue(PerfResourceMgr.getInstance().getResString("ALL"), -1);
        int iSize = oAsnColNameInfo.getColumnStringValLst().size();
        List<PerfColFilterNameValue> oValueList = new ArrayList<PerfColFilterNameValue>(iSize);
        oValueList.add(oColNameValue);
        // Entries whose decoded name equals the localized "Exception" text are dropped.
        String exportFailed = PerfResourceMgr.getInstance().getResString("Exception");
        for (int j = 0; j < iSize; j++) {
            // Each element must be an AsnPMSNameAndValue with a non-null value, or the cast or
            // intValue() throws.
            AsnPMSNameAndValue oAsnNameValue = oAsnColNameInfo.getColumnStringValLst().get(j);
            String filterName = new String(oAsnNameValue.getName(), StandardCharsets.UTF_8);
            if (!exportFailed.equals(filterName)) {
                oColNameValue = new PerfColFilterNameValue(filterName, oAsnNameValue.getValue().intValue());
                oValueList.add(oColNameValue);
            }
        }
        if (!oValueList.isEmpty()) {
            // Collections.sort is stable, so entries with equal values keep their input order.
            // Example: values 5 and 2 give ALL(-1), 2, 5.
            Collections.sort(oValueList);// need to be sorted on DB value
        }
        setColumnFilterValueList(oValueList);
    }

    /**
     * {@inheritDoc}
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ColumnNameInfo)) {
            return false;
        }
        ColumnNameInfo other = (ColumnNameInfo) o;
        // canEqual lets a subclass refuse equality with a plain ColumnNameInfo, which keeps the
        // check symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Equality depends on the column name only. Two columns with different sequence IDs or
        // values but the same name are equal.
        Object thisColumnName = this.strColumnName;
        Object otherColumnName = other.strColumnName;
        if (thisColumnName == null ? otherColumnName != null : ! ((String)thisColumnName).equals(otherColumnName)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ColumnNameInfo;
    }

    /**
     * {@inheritDoc}
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object columnNameValue = this.strColumnName;       
        // Uses only the column name, matching equals. Example: a null name hashes to 1*59+43 =
        // 102.
        result = result * PRIME + ((columnNameValue == null) ? 43 : columnNameValue.hashCode());
        return result;
    }

    /**
     * If the column is Editable.
     * @param isEditable is the column Editable
     */
    public void setEditable(boolean isEditable) {
        this.editable = isEditable;
    }


    /**
     * Is the column Editable.
     * @return isEditable
     */
    public boolean isEditable() {
        return editable;
    }


}
