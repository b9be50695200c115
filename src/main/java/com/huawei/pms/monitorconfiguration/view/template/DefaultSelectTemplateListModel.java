package com.huawei.pms.monitorconfiguration.view.template;

import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Table model for choosing one template. Each row holds a radio button (column 0), the template
 * (1), its granularity (2) and its type as stored (3). All buttons share one ButtonGroup, so
 * selecting one deselects the rest.
 */
public class DefaultSelectTemplateListModel extends SortableTableModel
{
    private static final long serialVersionUID = 4872823430243818277L;

    private static final int TEMPLTYPE_COL_POS = 3;
    /**
     * Index of the chosen row; -1 means none. The select paths set it and deleting a row keeps
     * it in step. Clearing the selection leaves it as it was.
     */
    private int						selectedRow	= -1;
    private ButtonGroup	bgroup;

    public DefaultSelectTemplateListModel(String colum[])
    {
    	super(colum, 0);
        bgroup = new ButtonGroup();
    }

    /**
     * A null template adds no row. When select is true, the new row becomes the selection. With 3
     * rows already present, selectedRow becomes 3.
     */
    public void addTemplate(CommonTemplateListDetail templateDetails, boolean select)
    {
        if (templateDetails != null)
        {
            JRadioButton readioButton = new JRadioButton();
            readioButton.setSelected(select);
            bgroup.add(readioButton);

            Vector<Object> row = new Vector<Object>();
            row.add(readioButton);
            row.add(templateDetails);
            row.add(templateDetails.getGranularity());
            row.add(templateDetails.getTemplateType());
            this.addRow(row);
            if (select)
            {
                // This is read after addRow, so the count already includes the new row.
                selectedRow = getRowCount() - 1;
            }
        }
    }

    @Override
    public void setValueAt(Object val, int iRow, int iCol)
    {
    	// An out-of-range index is only logged, and the column-0 handling below still runs.
    	try
    	{
    		super.setValueAt(val, iRow, iCol);
    	} catch (ArrayIndexOutOfBoundsException e)
    	{
    		DebugTracer.trace(1, this.getClass().getName(), "Exception Occured", e.getMessage());
    	}

        // Only a button being selected changes selectedRow. A deselected button leaves it as it
        // was.
        if (iCol == 0)
        {
            JRadioButton l_radioButton = (JRadioButton) val;
            if (l_radioButton.isSelected())
            {
                JRadioButton l_button = (JRadioButton) getValueAt(iRow, 0);
                l_button.setSelected(true);
                selectedRow = iRow;
                // Refreshes every row so the buttons the group cleared redraw as unselected.
                fireTableDataChanged();
            }
        }
    }

    /**
     * Only the radio-button column can be edited.
     */
    @Override
    public boolean isCellEditable(int row, int column)
    {
        boolean isEditable = true;

        if (column != 0)
            isEditable = false;

        return isEditable;
    }

    /**
     * This method retrieves the selected template details
     * 
     * @return CommonTemplateListDetail details of the template.
     */
    public CommonTemplateListDetail getSelectedTemplate()
    {
        // Uses the stored index, not the button state. After clearButtonSelection this still
        // returns the earlier row.
        if ( -1 != selectedRow)
        {
            return (CommonTemplateListDetail) getValueAt(selectedRow, 1);
        }

        return null;
    }

    /**
     * This method sets the template row to be selected
     * 
     * @param templateID
     *            selected Template
     */
    public void setSelectedTemplate(int templateID)
    {
        // Picks the first row with a matching ID. Null cells are skipped. With no match, the
        // selection stays unchanged.
        for (int row = 0; row < getRowCount(); row++)
        {
            CommonTemplateListDetail eachtemp = (CommonTemplateListDetail) getValueAt(row, 1);
            if (eachtemp != null)
            {
                if (eachtemp.getTemplateID() == templateID)
                {
                    selectedRow = row;
                    JRadioButton readioButton = (JRadioButton) getValueAt(row, 0);
                    readioButton.setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * This method returns the selected template. If no template is selected
     * returns null, if more than one template is selected, returns the first
     * selected template.
     * 
     * @return CommonTemplateListDetail
     */
    public CommonTemplateListDetail getSelectedTemplateDetails()
    {
        CommonTemplateListDetail selectedTemplateDetails = null;

        int iRowCount = this.getRowCount();
        // Scans the buttons instead of selectedRow, so it returns null after clearButtonSelection.
        for (int index = 0; index < iRowCount; index++)
        {
            JRadioButton l_button1 =  ((JRadioButton) getValueAt(index, 0));

            if (l_button1.isSelected())
            {
                selectedTemplateDetails = (CommonTemplateListDetail) getValueAt(index, 1);
                break;
            }
        }
        return selectedTemplateDetails;
    }

    /**
     * This method updates the table.
     * 
     * @param template
     *            CommonTemplateListDetail
     */
    public void updateTable(CommonTemplateListDetail template)
    {
        for (int row = 0; row < this.getRowCount(); row++)
        {
            CommonTemplateListDetail eachtemp = (CommonTemplateListDetail) this.getValueAt(row, 1);
            // Matches by equals. Only the first matching row is replaced.
            if (eachtemp.equals(template))
            {
                this.setValueAt(template, row, 1);
                this.setValueAt(template.getGranularity(), row, 2);
                // Column 3 keeps the raw Integer. getValueAt turns it into text when read.
                this.setValueAt(template.getTemplateType(), row, TEMPLTYPE_COL_POS);
                this.fireTableDataChanged();
                break;
            }
        }
    }

    /**
     * This method clears the selection from the table.
     * 
     */
    public void clearButtonSelection()
    {
        if (null != bgroup)
        {
            bgroup.clearSelection();
        }
    }

    /**
     * This method deletes the specified template from the table.
     * 
     * @param templateDetails
     *            CommonTemplateListDetail
     * @return int the deleted row
     * 
     */
    public int deleteTemplate(CommonTemplateListDetail templateDetails)
    {
        if (templateDetails == null)
            return -1;

        CommonTemplateListDetail row;
        int deletedRow = -1;
        // Removes the first row equal to the argument. Returns -1 on a null argument or when
        // nothing matches.
        for (int i = 0; i < this.getRowCount(); i++)
        {
            row = getSelectedTemplate(i);
            if (row.equals(templateDetails))
            {
                deletedRow = i;
                this.removeRow(i);
                if (selectedRow == i)
                {
                    selectedRow = -1;
                }
                else if (selectedRow > i)
                {
                    selectedRow--;
                }
                break;
            }
        }
        return deletedRow;
    }

    /**
     * This method selects the last row
     * 
     */
    public void setLastRowSelected()
    {
        int row = this.getRowCount();
        // An empty table selects nothing.
        if (row > 0)
        {
            selectRow(row - 1);
        }

    }

    /**
     * Selects the specified row and sets selected template
     * 
     * @param row
     */
    private void selectRow(int row)
    {
        selectedRow = row;
        JRadioButton readioButton = (JRadioButton) getValueAt(row, 0);
        readioButton.setSelected(true);
    }

    /**
     * This method gets the template at the given row
     * 
     * @return CommonTemplateListDetail the template at the given row
     */
    public CommonTemplateListDetail getSelectedTemplate(int selectedRow)
    {
        return (CommonTemplateListDetail) getValueAt(selectedRow, 1);
    }

    /* 
     * Return template type as String instead of integer 
     */
    @Override
    public Object getValueAt(int i, int j) {
    	
    	Object oRetObj = super.getValueAt(i, j);
    	
    	// Column 3 always reads back as a localized label: 1 gives the TCA label, any other value
    	// the data label.
    	if(j == TEMPLTYPE_COL_POS) {
	    	Integer templateType = (Integer) oRetObj;    	
	    	
	    	if(templateType.intValue() == 1 ) { 
	    		oRetObj = PerfResourceMgr.getInstance().getResString("RMON_TCA_Monitor_template");
	    	}
	    	else {
	    		oRetObj = PerfResourceMgr.getInstance().getResString("Data_Monitor_template");
	    	}
    	}
    	

    	return oRetObj;
    }
	public int getSelectedRow() {
		return selectedRow;
	}
}
