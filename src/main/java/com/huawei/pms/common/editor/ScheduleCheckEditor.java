/*
 * Table cell editor whose cell values are the radio buttons themselves. When an edit starts it
 * takes the button from the cell and listens for its state changes. Any change ends the edit at
 * once and refreshes the owning panel. The listener moves from one button to the next as edits
 * start, and is dropped when the table asks for the edited value.
 */
package com.huawei.pms.common.editor;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Component;
import java.util.Objects;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ScheduleCheckEditor extends DefaultCellEditor
implements ChangeListener{
	
	private static final long serialVersionUID = 4955730712535858829L;
	private JRadioButton button;
	private JPanel parentPanel;

	public ScheduleCheckEditor(JCheckBox checkBox,JPanel parentPanel) {
		super(checkBox);
		this.parentPanel = parentPanel;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		if (null == value) {
			return null;
		}
		if (button != null) {
			button.removeChangeListener(this);
		}
		// A cell holding anything other than a JRadioButton throws ClassCastException here. A null
		// cell value returns no editor component at all.
		button = (JRadioButton)value;
		// The listener added here is removed in getCellEditorValue once the edit ends,
		// or when the next edit starts.
		button.addChangeListener(this);
		button.setName(PerfResourceMgr.getInstance().getResString(("RADIOBUTTONEDITOR_Button")));
		return (java.awt.Component)value;
	}

	public Object getCellEditorValue() {
		Objects.requireNonNull(button, "button is null");
		if (button != null) {
			button.removeChangeListener(this);
		}
		return button;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// JTable reacts to editing stopped by calling getCellEditorValue, which detaches this
		// listener, so one state change ends exactly one edit.
		super.fireEditingStopped();
		parentPanel.updateUI();
	}
}
