package com.huawei.pms.common;

import com.huawei.pms.dq.view.DataQueryMainFrame;
import com.huawei.pms.dq.view.common.ILegendInformation;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.GraphPanel;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

/**
 * This Class provides Interfaces for Table Editor. This Class implements the
 * <code>TableCellEditor<code> and ActionListener.
 */
public class ColorEditor extends AbstractCellEditor 
	                     implements TableCellEditor, ActionListener
{
	/**
	 * Constant Specifies the serial Version UID.
	 */
	private static final long serialVersionUID = 4893964429953535397L;

	/**
	 * Specifies currently selected color.
	 */
	protected Color currentSelectColor;

	/**
	 * Specifies the object of <code>JButton</code>
	 */
	protected JButton okButton;

	/**
	 * Specifies the object of <code>JColorChooser</code>
	 */
	protected JColorChooser colorChooser;

	/**
	 * Specifies the object of <code>JDialog.</code>
	 */
	protected JDialog dialog;

	/**
	 * Action command that opens the color dialog.
	 */
	protected String EDIT = "edit";

	/**
	 * Specifies the row number to be changed.
	 */
	protected int rowNumber;
	
    /**
     * Specifies the column number to be changed.
     */
    protected int columnNumber;

	/**
	 * Specifies the object of <code>JTable</code>.
	 */
	protected JTable tableObject;

	/**
	 * Specifies the object of <code>GraphPanel</code>.
	 */
	protected GraphPanel graphPanel = null;

	/**
	 * This method is a constructor and initialize the objects.
	 */
	public ColorEditor(JPanel oComponent) 
	{
		// Only a GraphPanel receives color changes. For any other panel graphPanel stays null, and
		// changeColor updates only the model and the legend.
		if (oComponent instanceof GraphPanel)
		{
			graphPanel = (GraphPanel)oComponent;
		}
		initButton();
		initDialog();
	}

	/**
	 * This method creates the editor button and assigns its values.
	 */
	private void initButton()
	{
	    okButton = new JButton();
		okButton.setActionCommand(EDIT);
		okButton.addActionListener(this);
		okButton.setBorderPainted(false);
	}

	/**
	 * This method creates a <code>JColorChooser</code> and the
	 * <code>JDialog</code> that shows it.
	 */
	private void initDialog()
	{
		colorChooser = new JColorChooser();
		// The dialog is modal, with this editor as the OK listener and no cancel listener. Cancel
		// closes it and leaves currentSelectColor unchanged.
		dialog = JColorChooser.createDialog(
				PMSFrameworkUtil.getMainFrame(),
				PerfResourceMgr.getInstance().getResString("PICK_COLOR"), true,
				colorChooser,this,null);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.setResizable(true);
        // The initial size becomes the minimum, so the dialog can be enlarged but not shrunk below
        // it.
        dialog.setMinimumSize(dialog.getSize());
	}

	/**
	 * This method opens the Color Dialog for setting the new
	 * color.
	 */
	protected void setColor() 
	{
		okButton.setBackground(currentSelectColor);
		colorChooser.setColor(currentSelectColor);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.setVisible(true);
		// Runs after the modal dialog closes. If OK was pressed, changeColor has already stored
		// the new color.
		fireEditingStopped();
	}

	/**
	 * This method is overridden to Display the ColorEdit Dialog or
	 * change the Object according to the Event.
	 */
	@Override
	public void actionPerformed(ActionEvent e) 
	{
		// The editor button sends EDIT; every other command comes from the dialog.
		if (EDIT.equals(e.getActionCommand())) 
		{
		    setColor();
		} 
		else 
		{
		    changeColor();
		}
	}

    /**
     * This method applies the chosen color to the table model and the graph.
     */
    protected void changeColor() 
    { 
    	currentSelectColor = colorChooser.getColor();
    	// Assumes the table model is an AbstractTableModel. The color is written to the edited
    	// cell before any graph is touched.
    	AbstractTableModel oLegendTableModel = (AbstractTableModel)tableObject.getModel();
    	oLegendTableModel.setValueAt(currentSelectColor, rowNumber, columnNumber);
        
        // Runs even when graphPanel is null. For an ILegendInformation table it also records the
        // color in the legend.
        IndicatorConditionInfo indicatorConditionInfo = getIndicatorConditionInfo(oLegendTableModel); 
        // The area chart is redrawn only in display mode 0, when column 3 of the row reads "true"
        // (case ignored) and the table is an ILegendInformation.
        if(null != graphPanel)
        {
            // Change for Graph Types
            if(DataQueryMainFrame.getInstance().getSelectedDisplayMode() == 0 && 
            	Boolean.valueOf(oLegendTableModel.getValueAt(rowNumber, 3).toString()) && 
            	tableObject instanceof ILegendInformation)
            {
            	 ((ILegendInformation)tableObject).drawAreaChartForSelectedIndicator(rowNumber, 
            			 currentSelectColor);
            }
            graphPanel.setColour(indicatorConditionInfo, currentSelectColor);
            tableObject.repaint();  
        }
    }
    
    /**
     * This method returns IndicatorConditionInfo object
     * @param oLegendTableModel the model
     * @return IndicatorConditionInfo object
     */
    public IndicatorConditionInfo getIndicatorConditionInfo(AbstractTableModel oLegendTableModel)
    {
        IndicatorConditionInfo indicatorConditionInfo = null;
        if(tableObject instanceof ILegendInformation)
        {
        	// Expects the legend to return an entry with an indicator for this row, since both are
        	// dereferenced at once.
        	indicatorConditionInfo = ((ILegendInformation)tableObject).getIndiforRow(rowNumber);             
        	((ILegendInformation)tableObject).setColor(indicatorConditionInfo.getIndicator().getIndiID(),
            indicatorConditionInfo.getIndicator().getIsFeatureSupported(), 
            indicatorConditionInfo.getLogicId(), currentSelectColor);        	
        }
    	else
    	{
    		// Any other table must hold an IndicatorConditionInfo in column 2 of the edited row.
    		indicatorConditionInfo = 
    			    (IndicatorConditionInfo)oLegendTableModel.getValueAt(rowNumber, 2);
    	}
    	return indicatorConditionInfo;
    }

	/**
	 * This method returns the cell Editor Value.
	 */
	@Override
	public Object getCellEditorValue() 
	{
		return currentSelectColor;
	}

	/**
	 * This method sets the Cell Editor Value and returns the editor button.
	 */
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) 
	{
		// The value must be a Color or null. Row, column and table are kept so that the later OK
		// action updates this cell.
		currentSelectColor = (Color) value;
		setRowColumn(row, column);
		tableObject = table;
		okButton.setBackground(currentSelectColor);
		return okButton;
	}
    
    /**
     * Sets the current selection's row and column.
     * 
     * @param row     the row index of the cell being edited
     * @param column  the column index of the cell being edited
     */
    public void setRowColumn(int row, int column)
    {
        rowNumber = row;
        columnNumber = column;
    }

    /**
     * This method sets the widget objects to NULL.
     */
    public void setToNull()
    {
        // After this call the editor cannot be reused: button, chooser, dialog and table are all
        // null.
        if(null != okButton)
        {
            okButton.removeActionListener(this);
            okButton.removeAll();
        	okButton = null;
        }
    	currentSelectColor = null;
        clearDlg();
    	
        if(null != tableObject)
        {
            tableObject.removeAll();
            tableObject = null;
        }
        if (null != graphPanel)
        {
        	// Tears down the graph panel itself, not only this editor's link to it.
        	graphPanel.setToNull();
			graphPanel = null;
        }    	
    }
    
    /**
     * This method clear colorChooser widget.
     */
    private void clearDlg()
    {
        if(null != colorChooser)
        {
            try
            {
                // The dialog is reached through the chooser's top-level ancestor. Any exception
                // during teardown is only traced.
                Container topLevelAncestor = colorChooser.getTopLevelAncestor();
                if(topLevelAncestor instanceof JDialog)
                {
                    JDialog dialog = (JDialog)topLevelAncestor;
                    clearButtonListener(dialog);
                    dialog.getContentPane().removeAll();
                    dialog.getRootPane().removeAll();
                    colorChooser.removeAll();
                    dialog.dispose();
                }
            }
            catch(Exception e)
            {
                DebugTracer.trace(e);
            }
        }
        // Cleared even when the teardown above failed or the chooser had no dialog ancestor.
        colorChooser = null;
        this.dialog = null;
    }
    
    /**
     * This method remove button action listeners.
     * @param dialog JDialog object
     */
    private void clearButtonListener(JDialog dialog)
    {
        // Strips every listener from the dialog's default button, including the one bound to this
        // editor.
        JButton defaultButton = dialog.getRootPane().getDefaultButton();
        if(null != defaultButton)
        {
            ActionListener[] actionListeners = defaultButton.getActionListeners();
            if(null != actionListeners)
            {
                for(ActionListener actionListener : actionListeners)
                {
                    defaultButton.removeActionListener(actionListener);
                }
            }
            defaultButton.removeAll();
        }
    }
}
