package com.huawei.pms.dq.view.table;

import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.PerformanceValue;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class DataQueryLabelRenderer extends JLabel implements TableCellRenderer    
{
	private static final long serialVersionUID = -2534352120766773469L;
	/**
	 * Static, so constructing any renderer changes highlighting for every instance.
	 */
	private static boolean	isHighlight	= false;
	private PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
	
	/**
	 * Keys are "<column 0 value>#<column 2 value>". Callers fill the map through
	 * getResDataTypeConfig.
	 */
	private Map<String,String> resDataTypeConfig	=	new HashMap<String,String>();
    
	DataQueryLabelRenderer(boolean isHighligth)
	{
		setIsHighlight(isHighligth);
	}
    
    private static void setIsHighlight(boolean isHighlight) {
		DataQueryLabelRenderer.isHighlight = isHighlight;
	}

	/**
     *  This method returns the Renderer that has to be used 
     * for the specified object in the table cell.
     * @param table JTable argument table
     * @param value Object argument value
     * @param isSelected boolean argument isSelected
     * @param hasFocus boolean argument hasFocus
     * @param row int argument row
     * @param column int argument 
     */
    @Override
    public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column)
    {

                    setHorizontalAlignment(SwingConstants.LEFT);
                    setHorizontalTextPosition(SwingConstants.LEFT);
                    
                setOpaque(true); //MUST do this for background to show up.

             if(value instanceof PerformanceValue)
             {
               setValueRender(table, (PerformanceValue) value, isSelected, hasFocus, row);
	         }
             else
             {
             
            	 setColor(table, isSelected, row);
            	 
            	 //sets the highlight color for selected cell. 
                 setFocus(hasFocus);

		         if(null != value )
		         {
		        	setText(value.toString());
		             setToolTipText(value.toString());
		         }
		         else
		         {
		             setText(null);
		             setToolTipText(null);
		         }
             }
		         
			   // Column 2 appends a data type to the tooltip. For example, column 0 "A" and cell
			   // "15" look up "A#15", and a hit of "Raw" gives tooltip "15,Raw".
			   if(column ==2)
			   {
				 String resDataGran = "" + table.getValueAt(row, 0) +"#"+value;
				 String dataType	=	resDataTypeConfig.get(resDataGran);
				 String toolTip =	getToolTipText() + ((dataType==null)?"":","+dataType) ;
				 setToolTipText(toolTip);					 
			   }
         
         return this;
    }
    
	/**
	 * Sets colors, tool tip, border and text for a performance value.
	 * @param table
	 * @param value
	 * @param isSelected
	 * @param hasFocus
	 * @param row
	 */
	private void setValueRender(JTable table, PerformanceValue value,
			boolean isSelected, boolean hasFocus, int row) {
		
		
		PerformanceValue	perfValue	=	value;
			 boolean isCrossed = (perfValue).getExceptionData();
			 // Red text appears only when the value is flagged as exception data and highlighting
			 // is on. A selected flagged cell uses PerfConstants.TABLE_SELECT_BACKGROUND_COLOR,
			 // not the fixed colour in setColor.
			 if (isCrossed && isHighlight)
			 {
			     this.setForeground(Color.RED);
			     if (isSelected) {
			    	 setBackground(PerfConstants.TABLE_SELECT_BACKGROUND_COLOR);
			     }
			     else
			     {
			    	 if (row%2==0)
					 {
						 super.setBackground(table
				                  .getBackground());    	  
					 }
					 else
					 {
						 setBackground(Color.white);
					 }	 
			     }
			 setToolTipText(constructToolTip(perfValue));
			 }
			 else
			 {
				 //sets the colors and fonts
                 setColor(table, isSelected, row);
                 // For this error code the tooltip shows a localized resource message instead of
                 // the raw value.
                 if(perfValue.getErrorCode() == 1074200737)
                 {
                	 setToolTipText(PerfResourceMgr.getInstance().getResString("V8NotGetValue"));
                 }
                 else
                 {
                 	setToolTipText(perfValue.getStrPerfValue());
                 }
			 }
			 //sets the highlight color for the selected cell. 
                 setFocus(hasFocus);
                                  
                 // Both branches end with the same text, taken from perfValue.toString().
                 setText(perfValue.toString());							                                  
	}
    
	/**
	* 
	* @param table
	* @param isSelected
	* @param row Sets the foreground, background  color 
	* for the cells. 
	*/
	private void setColor(JTable table, boolean isSelected, int row) {
        
		if( isSelected ){
         setForeground( Color.white );
             
              setBackground( new Color(75, 110, 145) );
         
         }
         else{
         setForeground( Color.black );
         
         // Even rows inherit the table background; odd rows are white.
         if (row%2==0){
       	  super.setBackground(table
                 .getBackground());      	  
         }
         else{
       	  setBackground( Color.white);  
         	}
        }
	}
	/**
	 * 
	 * @param hasFocus : highlights border.
	 */
	private void setFocus(boolean hasFocus) {
		
		if(hasFocus) 
			 { 
				setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));         
			 }
         else 
         {    
         setBorder(UIManager.getBorder("Table.cellNoFocusBorder"));
         }
	}
    
	/**
	 * 
	 * @param perfValue
	 * @return 	tool tip text for the highlighted value.
	 */
	private String constructToolTip(PerformanceValue perfValue) 
	{
		// Builds HTML so the tooltip shows bold labels and line breaks. getThresholdInfo() is
		// dereferenced three times and must not be null.
		StringBuffer strToolTip= new StringBuffer("<html><b>");
		 strToolTip.append(resMgr.getResString("ALARM_TYPE"));
		 strToolTip.append(" :");
		 strToolTip.append("</b>");
		 if(perfValue.getThresholdInfo().getM_isHigh())
		 {
			 strToolTip.append(resMgr.getResString("High_Trigger"));
			 strToolTip.append("<br/>");
		 }
		 else
		 {
			 strToolTip.append(resMgr.getResString("Low_Trigger"));
			 strToolTip.append("<br/>");
		 }
		 strToolTip.append("<b>");
		 strToolTip.append(resMgr.getResString("Severity"));
		 strToolTip.append("</b>");
		 strToolTip.append(perfValue.getThresholdInfo().getM_AlarmLevel());
		 strToolTip.append("<br/>");
		 
		 strToolTip.append("<b>");
		 strToolTip.append(resMgr.getResString("Threshold"));
		 strToolTip.append("</b>");
		 strToolTip.append(perfValue.getThresholdInfo().getM_triggerValue());
		 strToolTip.append("<br/>");
		 
		 return strToolTip.toString();
	}

	public Map<String,String> getResDataTypeConfig() {
		return resDataTypeConfig;
	}

    
    
}
