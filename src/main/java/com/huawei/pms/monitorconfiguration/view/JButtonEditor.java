/*
 * Table cell editor that shows a button inside a panel. On a click or the space key it stops
 * editing and runs an action chosen by the type of the panel given at construction. The template
 * panels open their view action, the schedule table opens its modify dialog for privileged users,
 * and the filter condition table offers to clear the default values of the selected row.
 * getTableCellEditorComponent sets the button text from the cell value and colours the panel to
 * match the row.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.view.template.DataModifyTemplatePanel;
import com.huawei.pms.monitorconfiguration.view.template.PerfMonitorConfigBaseTemplatePanel;
import com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.NELevelFilterConditionTablePanel;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public class JButtonEditor extends DefaultCellEditor {
	private static final long serialVersionUID = 4473407254710258954L;
	protected JButton button;
	protected JPanel panel;
	private String label;
	/**
	 * Set true when getTableCellEditorComponent hands out the panel and false when editing ends or
	 * the value is read.
	 */
	private boolean isPushed;
	/**
	 * Set only by the four-argument constructor and null otherwise; when it is null, clearing
	 * filter values leaves any apply button alone.
	 */
	private ACommonTemplateDailog baseDlg;
	private KeyStroke spaceKeyStroke;
	private Action spaceKeyAction;

	/**
	 * constuctor to initialize
	 * 
	 * @param checkBox
	 *            JCheckBox
	 * @param l_panel
	 */
	public JButtonEditor(JCheckBox checkBox, final JPanel l_panel) {
		// The check box is only what DefaultCellEditor requires; the button inside panel is the
		// component the table actually shows.
		super(checkBox);
		panel = new JPanel();
		button = new JButton();
		button.setPreferredSize(new Dimension(30, 15));
		button.setOpaque(true);
		button.setName(PerfResourceMgr.getInstance().getResString("PMS_JBUTTONEDITOR_button"));
		addAction(l_panel);
		/**
		 * Defining Space Key Action
		 */
		defineSpaceKeyAction(l_panel);
		panel.add(button);
	}

	/**
	 * Same as the two-argument form, except that privFlag decides whether the button starts
	 * enabled.
	 */
	public JButtonEditor(JCheckBox checkBox, final JPanel l_panel, final boolean privFlag) {
		super(checkBox);
		panel = new JPanel();
		button = new JButton();
		button.setPreferredSize(new Dimension(30, 15));
		button.setOpaque(true);
		button.setName(PerfResourceMgr.getInstance().getResString("PMS_JBUTTONEDITOR_button"));
		button.setEnabled(privFlag);
		addAction(l_panel);
		/**
		 * Defining Space Key Action
		 */
		defineSpaceKeyAction(l_panel);
		panel.add(button);
	}
	
	/**
	 * Also keeps dlg, so that clearing filter values can enable its apply button.
	 */
	public JButtonEditor(JCheckBox checkBox, final JPanel l_panel, final boolean privFlag,
			ACommonTemplateDailog dlg) {
		super(checkBox);
		baseDlg = dlg;
		panel = new JPanel();
		button = new JButton();
		button.setPreferredSize(new Dimension(30, 15));

		button.setOpaque(true);
		button.setName(PerfResourceMgr.getInstance().getResString("PMS_JBUTTONEDITOR_button"));
		button.setEnabled(privFlag);
		addAction(l_panel);
		/**
		 * Defining Space Key Action
		 */
		defineSpaceKeyAction(l_panel);
		panel.add(button);
	}


	/**
	 * @param l_panel
	 */
	private void addAction(final JPanel l_panel) {
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				onButtonClickAction(l_panel);
			}
		});
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {

		panel.setBackground(table.getBackground());
		panel.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_JBUTTONEDITOR_panel"));
		// Example: unselected row 3 gives 3 % 2 = 1 and a white panel, while row 2 takes the table
		// background.
		if (isSelected) {
			// cell (and perhaps other cells) are selected
			panel.setForeground(Color.white);
			panel.setBackground(new Color(75, 110, 145));
		} else {
			panel.setForeground(Color.black);
			if (row % 2 == 0) {
				panel.setBackground(table.getBackground());
			} else {
				panel.setBackground(Color.white);
			}
		}

		// A null cell shows as "...". The same text is what getCellEditorValue returns, so an edit
		// leaves the cell holding this string.
		label = (value == null) ? "..." : value.toString();
		button.setText(label);
		isPushed = true;
		return panel;
	}

	/**
	 * Sets isPushed to false and returns the value of the jbutton.
	 */
	public Object getCellEditorValue() {
		isPushed = false;
		return label;
	}

	/**
	 * Sets isPushed to false and stops the editing.
	 * 
	 * @see javax.swing.AbstractCellEditor#stopCellEditing()
	 */
	public boolean stopCellEditing() {
		isPushed = false;
		return super.stopCellEditing();
	}
	/**
	 * To define Space Key Action
	 * @param panel
	 */
	private void defineSpaceKeyAction(final JPanel panel) {
		final int maginvalue=0;
		// Modifier 0 means plain space, with no Shift, Ctrl or Alt.
		spaceKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, maginvalue );

		spaceKeyAction = new AbstractAction() {
			/**
			 * serialVersionUID
			 **/
			private static final long serialVersionUID = 343246493967472591L;

			@Override
			public void actionPerformed(ActionEvent oEvent) {

				onButtonClickAction(panel);
			}
		};
		// WHEN_IN_FOCUSED_WINDOW makes space fire whenever the window that holds the button has
		// focus, not only when the button itself has it.
		button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(spaceKeyStroke, "spaceKeyPressed");
		button.getActionMap().put("spaceKeyPressed", spaceKeyAction);

	}
	/**
	 * This Method being called,whenever either space key is pressed or mouse left click happened.
	 * @param panel
	 */
	private void onButtonClickAction(final JPanel panel) {
		// Editing is stopped first, so the table leaves edit mode before any dialog opens.
		fireEditingStopped();
		//To show Template details:
		if (panel instanceof DataModifyTemplatePanel) {

			DataModifyTemplatePanel l_tcaPanel = (DataModifyTemplatePanel) panel;
			l_tcaPanel.onViewButtonAction();
		}
		//For Select Template Dialog Panel List of Templates
		if (panel instanceof SelectTemplatePanel) {

			SelectTemplatePanel l_tcaPanel = (SelectTemplatePanel) panel;
			l_tcaPanel.onViewButtonAction();
		}
		// These checks are separate ifs, so a panel of more than one listed type runs each
		// matching action in turn.
		if (panel instanceof PerfMonitorConfigBaseTemplatePanel) {

			PerfMonitorConfigBaseTemplatePanel l_tcaPanel = (PerfMonitorConfigBaseTemplatePanel) panel;
			l_tcaPanel.onViewButtonAction();
		}

		if (panel instanceof ScheduleTablePanel) {
			ScheduleTablePanel oPanel = (ScheduleTablePanel) panel;
			
			// Without privilege 32259 an error dialog is shown; with it, the modify dialog opens
			// only if the schedule table is enabled.
			if (PerfModule.getInstance().hasUserOperationPrivilege(32259)){
				JTable table = oPanel.getScheduleTable();
				if(table.isEnabled()){
					oPanel.showModifyDlg();
				}
			}
			else {
				CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
						.getResString("NO_USER_PRIVILEGE"), JOptionPane.DEFAULT_OPTION);
			}
		}
		// clear entries
		if (panel instanceof NELevelFilterConditionTablePanel) {
			NELevelFilterConditionTablePanel oPanel = (NELevelFilterConditionTablePanel) panel;
			JTable table = oPanel.getFilterAttributesTable();
			// The row is read from the table's current selection, since the editor keeps no row of
			// its own.
			int row      = table.getSelectedRow();
			AttributeFilterData filterData = oPanel.getRowFilterData(row);
			// Nothing is asked or changed when the row has no default values.
			if(!filterData.getDefaultValueList().isEmpty()){
				String message = MessageFormat.format(PerfResourceMgr.getInstance().
						getResString("DO_YOU_WANT_TO_CLEAR_EXISTING_FILTER_VALUES"),filterData.getFieldName());
				int retVal = CommonUtility.showConfirmMsgDlg(message);
				// Only a return of 0 from the confirm dialog goes on; any other answer leaves both
				// the values and the apply button untouched.
				if(retVal != 0){
					return;
				}
				if( null != baseDlg ) {
					baseDlg.setApplyButtonEnabled( true );
				}
				// The list is cleared in place, and updateUI redraws the table so the emptied cell
				// shows.
				filterData.getDefaultValueList().clear();
				table.updateUI();
			}
		}
	}

}
