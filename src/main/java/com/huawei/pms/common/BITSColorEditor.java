package com.huawei.pms.common;

import com.huawei.pms.dq.view.graph.legend.BITSLegendInformation;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

/**
 * Opens the same color dialog as ColorEditor. On OK it updates a BITSLegendInformation table and
 * its graph instead of graphPanel.
 */
public class BITSColorEditor extends ColorEditor
{
	/**
	 * hash base code for this class used to serialization
	 */
	private static final long serialVersionUID = 6259510889062758510L;
	/**
	 * Instantiates a new bITS color editor.
	 * 
	 * @param oComponent the o component
	 */
	public BITSColorEditor(JPanel oComponent) 
	{
		super(oComponent);
	}
    
	/**
	 * This method is overridden to call changeColour method to set 
	 * the colour to drawing area
	 * @param e ActionEvent
	 */	
	@Override
	public void actionPerformed(ActionEvent e) 
	{
        if (EDIT.equals(e.getActionCommand())) 
        {
            okButton.setBackground(currentSelectColor);
            colorChooser.setColor(currentSelectColor);
            dialog.setVisible(true);
            // The dialog is modal, so this runs only after it closes. By then an OK press has
            // already written the color to the model.
            fireEditingStopped(); 
        }
        else 
        { 
            // Every command other than EDIT is taken as the dialog's OK action.
            currentSelectColor = colorChooser.getColor();
            AbstractTableModel oLegendTableModel = (AbstractTableModel)tableObject.getModel();
            oLegendTableModel.setValueAt(currentSelectColor, rowNumber, columnNumber);                       
            IndicatorConditionInfo indicatorConditionInfo = null;
            // For other table types only the model cell is updated and no graph is refreshed.
            if(tableObject instanceof BITSLegendInformation)
            {
            	indicatorConditionInfo = ((BITSLegendInformation)tableObject).getIndiforRow(rowNumber);             
            	((BITSLegendInformation)tableObject).setColor(indicatorConditionInfo.getIndicator().getIndiID(),
                    indicatorConditionInfo.getIndicator().getIsFeatureSupported(), 
                    indicatorConditionInfo.getLogicId(), currentSelectColor);
                ((BITSLegendInformation)tableObject).updateBitsGraph();
            }
        }
    }
}
