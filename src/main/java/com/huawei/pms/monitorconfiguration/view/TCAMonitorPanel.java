/*
 * Shows TCA templates in a table whose rows hold a radio button, a name, a granularity and a
 * button column. updateTmplTable adds one row per call. It puts the row's radio button into one
 * shared ButtonGroup, so at most one row is selected, appends matching details to m_tempList and
 * selects the new row. getSelectedTemplate scans the radio buttons and maps the chosen row's name
 * back to its details in m_tempList, so table rows and list entries must stay in the same order.
 * The table, its model and the column names must be in place before rows are added or enabled.
 * ComboBoxRenderer writes each rendered granularity choice back into the first row.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorTemplateDetails;
import com.huawei.pms.monitorconfiguration.view.template.TCATemplateTableModel;
import com.huawei.pms.monitorconfiguration.view.template.TemplateNameGranularityRenderer;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Panel showing TCA templates in a table.
 */
public class TCAMonitorPanel extends JPanel {

    private static final long serialVersionUID = 3652902396805037551L;

    /**
     * Compares template names in a locale-sensitive way in templateDetails.
     */
    private final transient Collator m_collator = Collator.getInstance();

    /**
     * Cached type info, reloaded only when it is missing or its ID differs from m_iResourceTypeId.
     */
    private ResourceTypeInfo m_ResourceTypeInfo = null;

    /**
     * Granularity options, indexed by the combo-box position in setGranularityColumn.
     */
    private transient GranularityModel[] m_granDetails;

    private JTable m_tcaMonitorTable;

    private String[] m_columnNames;

    /**
     * Details for each table row, in row order; stays null until the first row is added.
     */
    private transient List<MonitorTemplateDetails> m_tempList;

    /**
     * Result of the last getSelectedTemplate call; each call resets it to null.
     */
    private transient MonitorTemplateDetails m_selectedTemplate = null;

    private TCATemplateTableModel m_tableModel;

    /**
     * Created lazily; holds every row's radio button, so selecting one clears the others.
     */
    private ButtonGroup bgroup;

    /**
     * Picks the type info to fetch and, when it falls in 30001–30033, forces granularity "NA".
     */
    private int m_iResourceTypeId;

    /**
     * This method invoked to set the enabled value for MonitorPanel table and
     * radio button.
     * 
     * @param flag
     *            boolean value of RadioButton. If true, enable RadioButton.
     *            else, disable the RadioButton.
     */
    public void setEnableTableRows(final boolean flag) {
        // Column 0 of every model row must hold a JRadioButton, or the cast fails.
        m_tcaMonitorTable.setEnabled(flag);
        final int rowno = m_tableModel.getDataVector().size();

        for (int i = 0; i < rowno; i++) {

            final JRadioButton radiobutton = (JRadioButton) m_tableModel.getValueAt(i, 0);
            radiobutton.setEnabled(flag);
        }
    }

    /**
     * Set the table Renders and attaches CellEditors.
     */
    private void setcolumnRenderers() {
        // Column 0 gets a radio renderer and editor, columns 1 and 2 a name/granularity renderer,
        // and column 3 a button.
        m_tcaMonitorTable.setRowHeight(21);
        final TableColumn col0 = m_tcaMonitorTable.getColumnModel().getColumn(0);
        col0.setPreferredWidth(24);
        col0.setMaxWidth(40);
        col0.setMinWidth(24);
        col0.setCellRenderer(new RadioButtonRenderer());

        m_tcaMonitorTable.getColumnModel().getColumn(1).setCellRenderer(new TemplateNameGranularityRenderer());
        m_tcaMonitorTable.getColumnModel().getColumn(2).setCellRenderer(new TemplateNameGranularityRenderer());
        final RadioButtonEditor oRadioEditor = new RadioButtonEditor(new JCheckBox(), null);
        m_tcaMonitorTable.getColumnModel().getColumn(0).setCellEditor(oRadioEditor);

        // privFlag becomes true if the user holds any of the three operation privileges, and the
        // same flag goes to the renderer and the editor of column 3.
        final boolean createPrivFalg = PerfModule.getInstance().hasUserOperationPrivilege(32291);
        final boolean modPrivFalg = PerfModule.getInstance().hasUserOperationPrivilege(32293);
        final boolean viewPrivFalg = PerfModule.getInstance().hasUserOperationPrivilege(32297);

        /* Set button enablement flag. */
        boolean privFlag = false;

        if (createPrivFalg || modPrivFalg || viewPrivFalg) {
            /*
             * If any one of the privilege is enabled, Enable the button.
             */
            privFlag = true;
        } else {
            /*
             * If none of the privilege is enabled, Disable the button.
             */
            privFlag = false;
        }

        m_tcaMonitorTable.getColumnModel().getColumn(3).setCellRenderer(new JTableButtonRenderer(privFlag));
        m_tcaMonitorTable.getColumnModel().getColumn(3).setCellEditor(new JButtonEditor(new JCheckBox(), this,
                privFlag));
    }

    /**
     * to get TemplateDetails.
     * 
     * @param strTempName
     *            name of the template to look up.
     * @return details of the matching template, or empty details if none
     *         matches.
     */
    private MonitorTemplateDetails templateDetails(final String strTempName) {
        // Scans the whole list without stopping, so if several names compare equal the last one
        // wins. With no match it returns fresh empty details, never null. The type is set to 1
        // whatever was stored.
        final Iterator<MonitorTemplateDetails> itr = m_tempList.iterator();
        final MonitorTemplateDetails oData = new MonitorTemplateDetails();
        while (itr.hasNext()) {
            final MonitorTemplateDetails oLstData = itr.next();
            if (0 == m_collator.compare(oLstData.getTemplateName(), strTempName)) {
                oData.setTemplateID(oLstData.getTemplateID());
                oData.setM_templateName(oLstData.getTemplateName());
                oData.setGranularity(oLstData.getGranularityLevel());
                oData.setM_isModifyEnabled(oLstData.isM_isModifyEnabled());
                oData.setTemplateType(1);
                oData.setSystemDefined(oLstData.isSystemDefined());
            }
        }
        return oData;
    }

    /**
     * get the selected template.
     */
    public MonitorTemplateDetails getSelectedTemplate() {
        m_selectedTemplate = null;
        // Returns null with no list, an empty table or a non-editable model; updateTmplTable makes
        // the model editable.
        if ((null == m_tempList) || (0 == m_tcaMonitorTable.getRowCount()) || (!m_tableModel.isEditable())) {
            return null;
        }

        final int iRowSize = m_tempList.size();
        // Reads the table rows up to the list's size, which assumes one list entry per row. The
        // shared ButtonGroup leaves at most one button selected.
        for (int i = 0; i < iRowSize; i++) {
            final JRadioButton oRadioButton = (JRadioButton) m_tcaMonitorTable.getValueAt(i, 0);
            if (oRadioButton.isSelected()) {
                m_selectedTemplate = new MonitorTemplateDetails();
                // The row's name in column 1 is the key for the lookup.
                final String strTempName = m_tcaMonitorTable.getValueAt(i, 1).toString();
                m_selectedTemplate = templateDetails(strTempName);
            }
        }

        return m_selectedTemplate;
    }

    /**
     * Sets Granularity values for TCA tempaltes.
     * 
     * @param iIndex
     *            inex of collection.
     */
    private void setGranularityColumn(final int iIndex) {
        // Always writes row 0, column 2, whichever row is being rendered.
        m_tableModel.setValueAt(m_granDetails[iIndex], 0, 2);
        m_tableModel.fireTableCellUpdated(0, 2);
    }

    /**
     * Return the number of table rows.
     * 
     * @return int: The number of table rows.
     */
    public int getRowCount() {
        return m_tcaMonitorTable.getRowCount();
    }

    /**
     * Does nothing.
     * 
     * @param row
     *            int: The Specified row.
     */
    public void setSelectedRow(final int row) {
    }

    /**
     * Description updates the newly created tempalte in to the TCA table.
     * 
     * @param detail
     *            details of the newly created TCATemplate.
     */
    public void updateTmplTable(final TCATemplateDetails detail) {

        // One row sized to the column count; only the first three cells are filled, and any others
        // stay null.
        final Object[][] data = new Object[1][m_columnNames.length];
        GranularityModel oGranularityModel = detail.getGranularity();

        // If the type info cannot be loaded, the method shows the error and returns before adding
        // anything, so the table and the list stay unchanged.
        if ((null == m_ResourceTypeInfo) || (m_ResourceTypeInfo.getResTypeID() != m_iResourceTypeId)) {
            try {
                m_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_iResourceTypeId);
            } catch (final PerfException e) {
                DebugTracer.trace(e);
                CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane()
                        .getComponent(0), e.getMessage(), e.getErrorCode());
                return;
            }

        }
        // A missing granularity becomes a new "NA" model. A present one is overwritten to "NA" for
        // type ids 30001–30033 inclusive or when the TDT names include one of the three listed.
        // For example, type 30010 with a granularity set shows "NA".
        if (null == oGranularityModel) {
            oGranularityModel = new GranularityModel();
            oGranularityModel.setStrGran("NA");
        } else if (((30001 <= m_iResourceTypeId) && (30033 >= m_iResourceTypeId))
                || m_ResourceTypeInfo.getTdtNameList().contains("TRANSMIT")
                || m_ResourceTypeInfo.getTdtNameList().contains("IP-PTN")
                || m_ResourceTypeInfo.getTdtNameList().contains("TRANSMISSION")) {
            oGranularityModel.setStrGran("NA");
        }
        // Unlike templateDetails, these stored details keep the template's own style as the type.
        final MonitorTemplateDetails oDetails = new MonitorTemplateDetails();
        oDetails.setGranularity(oGranularityModel);
        oDetails.setTemplateID(detail.getTCATemplateID());
        oDetails.setM_templateName(detail.getTemplateName());
        oDetails.setTemplateType(detail.getStyle());
        oDetails.setM_isModifyEnabled(detail.isM_isModifyEnable());

        final JRadioButton l_radioButton = new JRadioButton();
        data[0][0] = l_radioButton;

        data[0][1] = detail.getTemplateName();
        data[0][2] = oGranularityModel;

        if (null == bgroup) {
            bgroup = new ButtonGroup();
        }
        bgroup.add(l_radioButton);
        m_tableModel.addRows(data);

        // The renderers and editors are applied again after each added row.
        this.setcolumnRenderers();

        if (null == m_tempList) {
            m_tempList = new ArrayList<MonitorTemplateDetails>(0);
        }
        m_tempList.add(oDetails);

        // Assumes the new row was appended last; selecting its button makes the new template the
        // current choice.
        final JRadioButton l_radioButton1 = (JRadioButton) m_tcaMonitorTable.getValueAt(m_tcaMonitorTable.getRowCount() -
                1, 0);

        l_radioButton1.setSelected(true);
        // Without this, getSelectedTemplate keeps returning null.
        m_tableModel.setIsEditable(true);

    }

    /**
     * This method will be called when TCA tempalte modification is successful.
     */
    public void modificationSuccessful() {
    }

    /**
     * Draws a cell as a combo box showing its value, and pushes the selected index into
     * setGranularityColumn on every paint.
     */
    class ComboBoxRenderer extends JComboBox<String> implements TableCellRenderer {

        private static final long serialVersionUID = -1348603889416016374L;

        public ComboBoxRenderer(final String[] items) {
            super(items);
        }

        public ComboBoxRenderer(final Vector<String> items) {
            super(items);
        }

        @Override
        public Component getTableCellRendererComponent(final JTable table, final Object value,
                final boolean isSelected, final boolean hasFocus, final int row, final int column) {
            // Follows the table's selection colours so the combo box matches the rows around it.
            if (isSelected) {
                setForeground(table.getSelectionForeground());
                super.setBackground(table.getSelectionBackground());
            } else {
                setForeground(table.getForeground());
                setBackground(table.getBackground());
            }

            setSelectedItem(value);
            setGranularityColumn(this.getSelectedIndex());
            return this;
        }

    }
}
