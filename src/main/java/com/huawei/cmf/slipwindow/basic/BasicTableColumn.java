/*
 * Column definition extending Swing's TableColumn with flags for editing, sorting, visibility and
 * column customisation, plus descriptive data about the field it shows. Sort order moves among 8,
 * 9 and 10 through changeSortOrder, and BasicTable resets it to 8 when another column starts
 * sorting. Hiding a column that is in the model saves its widths in settingWidth and collapses
 * them to zero; showing it restores them. equals and hashCode both use the identifier's string
 * form, and compareTo orders by KPI indicator id or by sequence id.
 */
package com.huawei.cmf.slipwindow.basic;

import javax.swing.table.TableColumn;

/**
 * 该Object 为Table列定义属性类
 */
public class BasicTableColumn extends TableColumn implements Comparable<BasicTableColumn>{
	private static final int MAX_COL_WIDTH = Integer.MAX_VALUE;
	private static final int MIN_COL_WIDTH=50; //column min width
	private static final long serialVersionUID = 1204666141390857426L;
	private boolean bEditable = false;
	private boolean bSortable = false;
	private boolean bVisible = true;
	/**
	 * Initial sort order; changeSortOrder never returns to it, only setSortOrder does.
	 */
	private int iSortOrder = 8;
	private boolean isResize = false;
	
	/**列定义属性是否在列定制中展示**/
	private boolean bAddToModel = false;
	
	/**
	 * 该列的设定列宽
	 * @see 0：设定最小列宽
	 * @see 1：设定列宽
	 * @see 2：设定最大列宽
	 */
	private int[] settingWidth = new int[3];
	
	/**<DT>排序字段名
	 * */
	private String[] strGroupSortWith = null;
    
    /**<DT>是否永远不展示<DT> */
    private boolean isAlwaysHidden;
    
    /**<DT>该列的原始顺序ID<DT> */
    private int iSequenceId;
    
    /**
     * 对应滑动窗口视图的ID<->界面控件的index
     */
    private int silidingViewIndex;
    
    /**标识该字段是否是指标<DT> */
    private boolean isKPIIndicator;
    
    /**标识该字段对应控件的ID<->KPI ID<DT> */
    private int iKPIIndicatorId;
    
    /**
     * 列别名
     */
    private String strColAliasName;
    
    /**
     * 指标单位
     */
    private String indiUnit;
    
    /**
     * 字段类型
     */
    private int iFieldType;
    
    
    /**
     * <DT>isAlwaysHidden:是否永远不展示<DT>
     * <DT>iSequenceId:该列的原始顺序ID<DT>
     * <DT>silidingViewIndex:对应滑动窗口视图的ID<->界面控件的index<DT>
     * <DT>isKPIIndicator:标识该字段是否是指标<DT>
     * <DT>iKPIIndicatorId:标识该字段对应控件的ID<->KPI ID<DT>
     */
    
    /**
     * 指标列的指标所属数据源类型
    */
    private int iColumnStyle;
    
    /**
     * 指标列是否设置条件
     */
    private boolean isShowModifyDlg;
    
    /**
     * 该列是否在条件中被修改过
    */
    private boolean isModify;
    
    /**
     * 该列是否是条件列
     */
    private boolean isFilterCondtion;
	 
	/**
	 * The 50-pixel minimum is set after the width, so a smaller width such as 30 is raised to 50
	 * by TableColumn's clamping. bVisible starts true and bAddToModel false, so setVisible(false)
	 * here only records the flag and leaves widths unchanged; BasicTable collapses such columns
	 * when it lays them out.
	 */
	public BasicTableColumn(String name, int width, boolean isVisible, boolean isSortable){
		setHeaderValue(name ==null ? "" : name);
		setWidth(width);
		setMaxWidth(MAX_COL_WIDTH);
		setMinWidth(MIN_COL_WIDTH);
        setPreferredWidth(width);
		setVisible(isVisible);
		setSortable(isSortable);
	}
	
	public int getiSequenceId(){
		return iSequenceId;
	}

	public void setiSequenceId(int iSequenceId){
		this.iSequenceId = iSequenceId;
	}


	/**
	 * 8 or 10 become 9 and 9 becomes 10, so repeated calls alternate between 9 and 10 after the
	 * first; any other value is left as it is.
	 */
	protected void changeSortOrder(){
        if(iSortOrder == 8 || iSortOrder == 10){ 
            iSortOrder = 9;
        }else if(iSortOrder == 9){
        	iSortOrder = 10;
        }
    }
	
	/**
	 * Returns a copy, or an empty array when unset, so callers cannot alter the stored names.
	 */
	public String[] getGroupSortWith(){
        return strGroupSortWith == null ? new String[0]: strGroupSortWith.clone();
    }
     
    /**
     * Stores a copy; a null argument throws NullPointerException from clone.
     */
    public void setGroupSortWith(String[] groupSortWith){
        strGroupSortWith = groupSortWith.clone();
    }
	
	public int getSortOrder(){
		return iSortOrder;
	}
	
	public void setSortOrder(int nSortOrder){
		iSortOrder = nSortOrder;
	}
	
	public boolean isAddToModel(){
		return bAddToModel;
	}
	
	public void setAddToModel(boolean isAdd){
		this.bAddToModel = isAdd;
	}

	public boolean isEditable(){
		return bEditable;
	}

	public void setEditable(boolean bEditable){
		this.bEditable = bEditable;
	}

	protected boolean isResizeColumn(){
		return isResize;
	}

	public void setResizeColumn(boolean isReSize){
		this.isResize = isReSize;
	}

	public boolean isSortable(){
		return bSortable;
	}

	public final void setSortable(boolean bSortable){
		this.bSortable = bSortable;
	}

	public boolean isVisible(){
		return bVisible;
	}

	/**
	 * Does nothing if the flag is unchanged; otherwise the flag is stored, but widths change only
	 * for columns in the model. Hiding saves min, width and max, then zeroes them min first, since
	 * TableColumn keeps max at least min. Showing restores them, reading a saved 0 as none: max
	 * falls back to Integer.MAX_VALUE and width to 100. Example: a column collapsed by
	 * BasicTable.setTableColumn has nothing saved, so showing it gives min 0, width 100 and no
	 * maximum.
	 */
	public final void setVisible(boolean bVisible){
		if(this.bVisible == bVisible){
			return;
		}
		this.bVisible = bVisible;
		
		if(!this.isAddToModel()){
			return;
		}
		
		if(!this.bVisible){
			saveColumnWidths();
			setMinWidth(0);
			setMaxWidth(0);
			setPreferredWidth(0);
			setResizable(false);
		}else{
			setResizable(true);
			setMinWidth(settingWidth[0]);
			if(0 != settingWidth[2]){
				setMaxWidth(settingWidth[2]);
			}else{
				setMaxWidth(MAX_COL_WIDTH);
			}
			if(0 != settingWidth[1]){
				setWidth(settingWidth[1]);
				setPreferredWidth(settingWidth[1]);
			}else{
				setWidth(100);
				setPreferredWidth(100);
			}
		}
	}
	
	/**
	 * 保存该列目前的最小、设定、最大列宽
	 */
	protected void saveColumnWidths(){
		// Slot 1 stores the actual width, not the preferred width.
		settingWidth[0] = getMinWidth();
		settingWidth[1] = getWidth();
		settingWidth[2] = getMaxWidth();
	}
	
	@Override
	public String toString(){
		// Uses the header value's text, or an empty string when the header is null.
		Object header = getHeaderValue();
		return header == null ? "" : header.toString();
	}
	
	public void setIsAlwaysHidden(boolean isNotToShow){
        this.isAlwaysHidden = isNotToShow;
    }
    
    public boolean isAlwaysHidden(){
        return this.isAlwaysHidden;
    }

    public boolean isKPIIndicator() {
    	return isKPIIndicator;
    }

    public void setKPIIndicator(boolean isKPIIndicator) {
    	this.isKPIIndicator = isKPIIndicator;
    }

    public String getColAliasName() {
		return strColAliasName;
	}


	public void setColAliasName(String colAliasName) {
		this.strColAliasName = colAliasName;
	}


    public int getKPIIndicatorId(){
        return this.iKPIIndicatorId;
    }
    
    public void setKPIIndicatorId(int kPIIndicatorId){
        this.iKPIIndicatorId = kPIIndicatorId;
    }
    

    public int getFieldType() {
     	return iFieldType;
     }

    public void setFieldType(int fieldType) {
    	this.iFieldType = fieldType;
    }
    
    public int getColumnStyle() {
		return iColumnStyle;
	}

	public void setColumnStyle(int style) {
		this.iColumnStyle = style;
	}

 
	public boolean isShowModifyDlg() {
		return isShowModifyDlg;
	}

	public void setShowModifyDlg(boolean isShowModifyDlg) {
		this.isShowModifyDlg = isShowModifyDlg;
	}

	public boolean isModify() {
		return isModify;
	}

	public void setModify(boolean isModify) {
		this.isModify = isModify;
	}

	public boolean isFilterCondtion() {
		return isFilterCondtion;
	}

	public void setFilterCondtion(boolean isFilterCondtion) {
		this.isFilterCondtion = isFilterCondtion;
	}


	/**
	 * Two columns that both have style 3 compare by KPI indicator id; every other pair compares by
	 * sequence id. Either way the comparison subtracts, e.g. ids 7 and 3 give 4, so this column
	 * sorts after the other.
	 */
	@Override
	public int compareTo(BasicTableColumn o) {
		// 两列都是指标列时按指标ID比较，否则按原始顺序ID比较
		if(this.getColumnStyle() == 3
				&& o.getColumnStyle() == 3){
			return this.getKPIIndicatorId() - o.getKPIIndicatorId();
		}else{
			return this.getiSequenceId() - o.getiSequenceId();
		}
	}
	
	
	/**
     * 获得hascode值
     */
    @Override
    public int hashCode(){
        // Only the identifier's string form contributes, matching equals; a null identifier gives
        // 31, and an Integer 5 and a String "5" hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getIdentifier() == null) ? 0 : getIdentifier().toString().hashCode());
        
        return result;
    }
    
    /**
     * 对象相等比较
     * 
     * @param obj
     */
    @Override
    public boolean equals(Object obj){
        // Two columns are equal when both identifiers are non-null and have the same toString
        // text, so an Integer 5 and a String "5" match; a column with a null identifier equals
        // only itself.
        if(null == obj){
            return false;
        }
        
        if(this == obj){
            return true;
        }
        
        if(!(obj instanceof BasicTableColumn)){
            return false;
        }
        
        BasicTableColumn other = (BasicTableColumn)obj;
        if(getIdentifier() == null || other.getIdentifier() == null){
            return false;
        }
        if(getIdentifier().toString().equals(other.getIdentifier().toString())){
            return true;
        }else{
            return false;
        }
    }


	/**
	 * Leaves TableColumn's defaults and this class's initial field values, without the 50-pixel
	 * minimum the other constructor sets.
	 */
	public BasicTableColumn() {
	}

	 public int getSilidingViewIndex() {
		return silidingViewIndex;
	}

	public void setSilidingViewIndex(int silidingViewIndex) {
		this.silidingViewIndex = silidingViewIndex;
	}

	 public String getIndiUnit() {
			return indiUnit;
		}

	    public void setIndiUnit(String indiUnit) {
			this.indiUnit = indiUnit;
		}
	
}
