/*
 * Edits one threshold cell with a new number text field created for each edit, bounded by the
 * range of the indicator selected in the model. On stop, it writes the text into a copy of the
 * row's indicator configuration and validates it. getTableCellEditorComponent records the row,
 * column and model, and both stop methods reuse them. If validation fails, the field regains
 * focus, the model is pointed back at the cell, an error dialog appears and editing is cancelled.
 */
package com.huawei.pms.modifytcavalue.view;

import com.huawei.pms.common.util.PerfNumberTextField;
import com.huawei.pms.modifytcavalue.model.PerfTCAChangeTableModel;
import com.huawei.pms.modifytcavalue.model.PerfTCAIndicatortabledata;
import com.huawei.pms.templatemanagement.common.CommonValueEditingUtil;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class PerfThresholdValueEditor extends AbstractCellEditor implements TableCellEditor {

    private static final long serialVersionUID = -4082374877238673489L;

    private PerfNumberTextField m_PerfNumberTextField;

    /**
     * Every text field built below is limited to 22 characters.
     */
    private int iMaxLength = 22;

    private int m_colIndex = -1;

    private int m_rowIndex = -1;

    private PerfTCAChangeTableModel model = null;

    @Override
    public Object getCellEditorValue() {
        if (m_PerfNumberTextField == null) {
            return "";
        }
        return m_PerfNumberTextField.getText();
    }

    @Override
    public Component getTableCellEditorComponent(JTable oTable, Object value, boolean isSelected, int row, int col) {
        // The cell is marked as editing and selected, and the table scrolls to it, before the
        // field is handed back.
        oTable.setEditingColumn(col);
        oTable.setEditingRow(row);
        oTable.changeSelection(row, col, false, false);
        oTable.scrollRectToVisible(oTable.getCellRect(row, col, true));
        m_colIndex = col;
        m_rowIndex = row;
        String min = "";
        String max = "";
        model = (PerfTCAChangeTableModel) oTable.getModel();
        PerfTCAIndicatortabledata seleIndicator = model.getSelectedIndiCator();
        // With no indicator selected in the model, no editor component is returned.
        if (null == seleIndicator) {
            return null;
        }
        PerfIndicatorInfo info = seleIndicator.getOriIndiInfo().getIndiInfo();
        String indiUnit = info.getIndiUnit();
        // percentage indicators are limited to 0-100
        if (indiUnit.equals("%")) {
            min = "0";
            max = "100";
        } else {
            min = CommonValueEditingUtil.getMinValueBasedOnDataType(seleIndicator.getOriIndiInfo().getIndiInfo());
            max = CommonValueEditingUtil.getMaxValueBasedOnDataType(seleIndicator.getOriIndiInfo().getIndiInfo());
        }
        String val = null;
        if (null != value) {
            val = value.toString();
        }

        // Data types 0 and 4 parse the bounds as int, 2 and 5 as float, and 3 as double. Type 0
        // passes a precision of 0, the others pass the indicator precision, and any other code
        // uses the plain int constructor. Bounds that do not parse under the chosen type throw
        // NumberFormatException.
        switch (info.getDataType()) {
        case 0:
            m_PerfNumberTextField = new PerfNumberTextField(Integer.parseInt(min), Integer.parseInt(max), iMaxLength, 0, info.getDataType());
            break;
        case 2:
            m_PerfNumberTextField = new PerfNumberTextField(Float.parseFloat(min), Float.parseFloat(max), iMaxLength, info.getIndicatorPrecision());
            break;
        case 3:
            m_PerfNumberTextField = new PerfNumberTextField(Double.parseDouble(min), Double.parseDouble(max), iMaxLength, info.getIndicatorPrecision(), info.getDataType());
            break;
        case 4:
            m_PerfNumberTextField = new PerfNumberTextField(Integer.parseInt(min), Integer.parseInt(max), iMaxLength, info.getIndicatorPrecision(), info.getDataType());
            break;
        case 5:
            m_PerfNumberTextField = new PerfNumberTextField(Float.parseFloat(min), Float.parseFloat(max), iMaxLength, info.getIndicatorPrecision(), info.getDataType());
            break;
        default:
            m_PerfNumberTextField = new PerfNumberTextField(Integer.parseInt(min), Integer.parseInt(max), iMaxLength);
            break;
        }
        if (null != val)
            m_PerfNumberTextField.setText(val);

        // The tooltip shows the range, for example "0-100" for a percentage.
        m_PerfNumberTextField.setToolTipText(min + '-' + max);
        return m_PerfNumberTextField;
    }

    /**
     * The value is committed only while the field owns focus; otherwise this returns true without
     * writing anything. The text is stored in the copy and the cell update is fired before
     * validation runs, so a rejected value is already in the copy when the error dialog appears.
     */
    @Override
    public boolean stopCellEditing() {
        if (null != m_PerfNumberTextField) {
            if (m_PerfNumberTextField.isFocusOwner()) {
                String strValue = m_PerfNumberTextField.getValueText();
                CommonIndicatorConfiguration oUpdatedIndiInfo = model.getUpdatedIndicatorInfoCopy(m_rowIndex, m_colIndex);
                model.setThresholdValue(oUpdatedIndiInfo, strValue, m_colIndex);
                model.fireTableCellUpdated(m_rowIndex, m_colIndex);
                m_PerfNumberTextField.requestFocus(false);
                try {
                    // A null copy is turned into a PerfException so that it takes the same focus,
                    // dialog and cancel path as a failed validation.
                    if (null == oUpdatedIndiInfo) {
                        DebugTracer.trace("the oUpdatedIndiInfo is null.");

                        PerfException exp = new PerfException("oUpdatedIndiInfo is null");
                        throw exp;
                    }
                    oUpdatedIndiInfo.validateThresholdValue(model.isPTNResource());

                } catch (PerfException exp) {
                    setFocus();
                    model.changeSelection(m_rowIndex, m_colIndex);
                    model.isChangeSelection(true);
                    CommonUtility.showErrorMsgDlg(exp.getMessage(), -1);
                    super.cancelCellEditing();
                    return false;
                }
                // The change-selection flag is cleared only after a value passes validation.
                model.isChangeSelection(false);
                return super.stopCellEditing();
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Unlike stopCellEditing, this commits whether or not the field has focus. A null copy returns
     * false without any dialog, and if no edit has started it returns true.
     */
    public boolean stopCellEditingForOkAction() {
        if (null != m_PerfNumberTextField && null != model) {
        String strValue = m_PerfNumberTextField.getValueText();
        CommonIndicatorConfiguration updatedIndiInfo = model.getUpdatedIndicatorInfoCopy(m_rowIndex, m_colIndex);
        model.setThresholdValue(updatedIndiInfo, strValue, m_colIndex);
        model.fireTableCellUpdated(m_rowIndex, m_colIndex);
        try {
            if (null == updatedIndiInfo) {
                DebugTracer.trace("the updatedIndiInfo is null.");
                return false;
            }
            updatedIndiInfo.validateThresholdValue(model.isPTNResource());
        } catch (PerfException exp) {
            setFocus();

            model.changeSelection(m_rowIndex, m_colIndex);
            model.isChangeSelection(true);
            CommonUtility.showErrorMsgDlg(exp.getMessage(), -1);
            super.cancelCellEditing();
            return false;
        }
        model.isChangeSelection(false);
        return super.stopCellEditing();
        }
        return true;
    }

    /**
     * All text in the field is selected so that the next keystrokes replace the rejected value.
     */
    public void setFocus() {
        if (null == m_PerfNumberTextField) {
            return;
        }
        m_PerfNumberTextField.setFocusable(true);
        m_PerfNumberTextField.requestFocus();
        m_PerfNumberTextField.requestFocusInWindow();
        m_PerfNumberTextField.requestFocus(true);
        m_PerfNumberTextField.grabFocus();
        m_PerfNumberTextField.selectAll();
    }

    /**
     * Notifies editor listeners that editing stopped, without storing or validating the field's
     * text.
     */
    public void fireEditingStoped() {
        super.fireEditingStopped();
    }

}
