/*
 * Renders a percentage KPI cell as a progress bar coloured by the configured range the value falls
 * in. The indicator id comes from the column. Together with the resource type id given at
 * construction, it selects the colour rows from KPIColorInfo. Non-numeric values and the no-data
 * marker value fall back to plain text on this renderer.
 */
package com.huawei.pmsutility.common.renderer;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationRowModel;
import com.huawei.pmsutility.common.util.KPIColorInfo;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

@SuppressWarnings("restriction")
public class PerfcentageRenderrer extends DefaultTableCellRenderer implements IIndicatorCellRenderer
{

	private static final long serialVersionUID = -8346071135048556052L;

	private int resTypeId;

	@SuppressWarnings("restriction")
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Throws ClassCastException if the column is not a BasicTableColumn.
		BasicTableColumn basicColumn = (BasicTableColumn) (Object) table.getColumnModel().getColumn(column);
		int indiID = basicColumn.getKPIIndicatorId();
		setHorizontalAlignment(SwingConstants.LEFT);
		setHorizontalTextPosition(SwingConstants.LEFT);


		if (isSelected) {
			setForeground(Color.white);
			 setBackground(new Color(75, 110, 145));
		 } else {
			 setForeground(Color.black);
			 if(row % 2==0)
				 setBackground(table.getBackground());
			 else
			    setBackground(Color.white);
		 }

		 if (hasFocus)
		 {
			 setBorder(UIManager.getBorder("Table.focusCellHighlightBorder" ));

		 } else {
			 setBorder(noFocusBorder);
		 }
        if (null != value)
		 {
             setText(value.toString());
			 setToolTipText(value.toString());
			 Color colorValue = null;
			try
			{
				ColorConfigurationRowModel[] rowValues = KPIColorInfo.getInstance().getColorInfo(resTypeId, indiID);
				 double va = Double.parseDouble(value.toString()) ;
				 // The first non-null row wins when the value lies in its range, with the lower
				 // bound exclusive and the upper bound inclusive. For example, with rows 0–50 and
				 // 50–100, a value of 50 takes the first row's colour and 50.5 takes the second's.
				 // A value of 0 matches the first non-null row whatever its range.
				 for(int i=0;i<rowValues.length; i++)
				 {
					 if(null!=rowValues[i])
					 {
					if(va == 0 || (va> rowValues[i].getLowValue() && va<=rowValues[i].getHighValue()))
					 {
					 	colorValue = rowValues[i].getSelectedColor();
					 	break;
					 }
					 }
				 }
                // value marking that no KPI data is available
                if (va == -1.879048191E9)
                {
                    setText("--");//$NON-NLS-1$
                    setToolTipText("--");//$NON-NLS-1$
                    return this;
                }
            }
			catch(NumberFormatException e)
			{
				return this;
			}
			 // The text and tooltip set above stay on this renderer, which is returned if the bar
			 // cannot be built.
			 JProgressBar prog = getProgressBar(value.toString() , colorValue);
			 if (null == prog)
			 {
				 return this;
			 }
			 prog.setBackground(Color.white);

			 return prog;
		 } else {
			 setText(null);
             setToolTipText(null);
		 }

		 return this;
	}

	private JProgressBar getProgressBar(String value,Color colorValue)
	{
		// These UIManager keys are application-wide defaults, so they apply to every progress bar
		// created afterwards, not only this one.
		UIManager.put("ProgressBar.selectionForeground", Color.BLACK);
		UIManager.put("ProgressBar.selectionBackground", Color.BLACK);
		BigDecimal bdValue = null;
		try
		{
		 // Rounds to two decimals, half up: "37.456" becomes 37.46, so the bar is set to 37 and
		 // labelled "37.46%".
		 bdValue = new BigDecimal(value).setScale(2,BigDecimal.ROUND_HALF_UP);
		}
		catch(NumberFormatException e)
		{
			return null;
		}
		// The bar's range is 0 to 100 and its model clamps values outside that range, so 150 draws
		// a full bar while the label still reads "150.00%".
		JProgressBar prog = new JProgressBar(0,100);
		prog.setValue(bdValue.intValue());
		prog.setForeground(colorValue!=null?colorValue:Color.LIGHT_GRAY);
		prog.setBorder(null);
		prog.setStringPainted(true);
		prog.setString(bdValue.toPlainString()+"%");
		prog.setToolTipText(value);
		return prog;
	}

	/**
	 * The resource type id stays fixed for the renderer's lifetime and is combined, for each cell,
	 * with that column's indicator id.
	 */
	public PerfcentageRenderrer(int resTypeId)
	{
		this.resTypeId = resTypeId;
	}

}
