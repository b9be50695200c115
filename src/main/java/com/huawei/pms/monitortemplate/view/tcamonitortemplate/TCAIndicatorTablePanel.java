/*
 * Builds a Swing panel that shows one resource type's indicators in a table, with high and low
 * threshold settings for each, plus two "select all" check boxes underneath. The constructor runs
 * jbinit, which works in a fixed order: it turns the resource model's indicator list into table
 * model rows (skipping threshold type 3), wraps that model in an IndicatorTable inside a scroll
 * pane, builds and wires the two check boxes, and then attaches model listeners. Every model
 * change clears trigger values for deselected rows, re-syncs the check boxes and broadcasts an
 * IndicatorSelectionEvent. The check boxes in turn write the monitor flag straight into the
 * model's row vectors, but only for rows whose threshold type allows that side.
 */
package com.huawei.pms.monitortemplate.view.tcamonitortemplate;

import com.huawei.pms.common.view.PerfAlarmComboBox;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateIndicatorInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfIndicatorTableCellSelectionListener;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

/**
 * Panel that shows the TCA indicator table together with the select all
 * high and low check boxes.
 * 
 */
public class TCAIndicatorTablePanel extends javax.swing.JPanel
{
    /**
     * Change event for data change event
     */
    public static final ChangeEvent MANUAL_EDIT_EVENT = new ChangeEvent("MANUAL_EDIT");
    private static final long serialVersionUID = 1L;

    /**
     * This variable represents number of columns
     */
    private static final int CONSTcolums = 17;
    
    /**
     * Column names of the indicator table
     */
    private final String[] m_ColumnNames = 
    {
        PerfResourceMgr.getInstance().getResString("Indicator"),
        PerfResourceMgr.getInstance().getResString("IndicatorGroup"),

        PerfResourceMgr.getInstance().getResString("HighTCAMonitor"),
        PerfResourceMgr.getInstance().getResString("Hightrigger"),
        PerfResourceMgr.getInstance().getResString("Highclear"),
        PerfResourceMgr.getInstance().getResString("HighAlarmLevel"),

        PerfResourceMgr.getInstance().getResString("LowTCAMonitor"),
        PerfResourceMgr.getInstance().getResString("Lowtrigger"),
        PerfResourceMgr.getInstance().getResString("Lowclear"),
        PerfResourceMgr.getInstance().getResString("LowAlarmLevel")
    };

    /**
     * This variable represents the dialog on which the table is displayed.
     */
    private PerfTCATemplateBaseDialog m_oBaseDlg = null;

    /**
     * Grid bag layout of m_MainPanel: the scroll pane fills rows 0 to 8 and the check boxes sit on
     * row 9.
     */
    private GridBagLayout m_oLayout;

    /**
     * To add indicator and indicator group in scroll pane & panel
     */
    private JScrollPane m_TableScrollPane;
    /**
     * View over m_PerfTCAIndicatorTableModel; its four value editors are committed by stopEditing
     * before a select-all change rewrites the rows.
     */
    private IndicatorTable m_IndicatorTable;

    /**
     * Shared with the table and with callers through two getters; besides the rows it holds the
     * per-row threshold type list and the initial trigger and clear values keyed by row and
     * column.
     */
    private PerfTCAIndicatorTableModel m_PerfTCAIndicatorTableModel;
    
    private JPanel m_MainPanel;
    /**
     * Programmatic setSelected on this box fires no ActionEvent, so only user clicks run its
     * listener and rewrite the rows.
     */
    private JCheckBox m_SelectAllHighTCACheck;
    /**
     * Set during initializeDataModels to true only if every added row has its high monitor flag
     * set; initializeSelectAllCheckBox combines it with the factory's isAllSelected to set the
     * box's initial state.
     */
    private boolean m_bHighCheckBoxState = false;
    private boolean m_bLowCheckBoxState = false;
    
    /**
     * Low-side counterpart of m_SelectAllHighTCACheck, driving column 6 instead of column 2.
     */
    private JCheckBox m_SelectAllLowTCACheck;
    /**
     * Starts true, is replaced by "any row supports high thresholds" when rows exist, and is
     * forced false when the operation type is 2; it is applied to the box once in
     * initializeSelectAllCheckBox.
     */
    private boolean m_bSelectAllHighTCACheckEnable = true;
    private boolean m_bSelectAllLowTCACheckEnable = true;
    /**
     * Total indicator count passed in by the creator, stored for getNoOfTotalIndi and
     * setNoOfTotalIndi.
     */
    private int noOfTotalIndi;

    /**
     * Object of Resource model
     */
    private transient TemplateResModel m_oTemplateResModel = null;

    /**
     * Created and attached to the model only when the parent resource type's style type is 7;
     * otherwise it stays null.
     */
    private transient PerfIndicatorTableCellSelectionListener m_indicatorNodeSelListener;

    /**
     * Constructor
     * 
     * @param templateResModel
     *            object of Template Resource model
     */
    public TCAIndicatorTablePanel(TemplateResModel templateResModel, PerfTCATemplateBaseDialog adlg,
            int totalNoOfIndi) throws PerfException
    {
        // These fields must be set before jbinit, because initializeDataModels and
        // setComponentCodes read m_oTemplateResModel and initializeTables reads m_oBaseDlg.
        m_oTemplateResModel = templateResModel;
        m_oBaseDlg = adlg;
        this.noOfTotalIndi = totalNoOfIndi;

        jbinit();
    }

    /**
     * Returns the resource type name of the template model this panel was built from.
     */
    public String resName()
    {
        return m_oTemplateResModel.getResTypeName();
    }

    /**
     * This method sets the state of Select All high check box.
     * 
     * @param bSelected
     *            state to set
     */
    public void setSelectAllHighTCACheckSelected(boolean bSelected)
    {
        // Changes only the box; no rows are updated, because setSelected does not trigger the
        // box's action listener.
        m_SelectAllHighTCACheck.setSelected(bSelected);
    }

    /**
     * This method sets the state of Select All Low check box.
     * 
     * @param bSelected
     *            state to set
     */
    public void setSelectAllLowTCACheckSelected(boolean bSelected)
    {
        m_SelectAllLowTCACheck.setSelected(bSelected);
    }
    
    /**
     * Defers the refresh with invokeLater so it runs on the event dispatch thread after the
     * current model event has finished; updateUI reinstalls the table's UI delegate so that
     * changed cell values are redrawn.
     */
    public void updateIndicatorTable()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                m_IndicatorTable.updateUI();
                m_IndicatorTable.repaint();
            }

        });
    }

    /**
     * This function disables select all checkboxes if all the rows are disabled
     */
    public void enableCheckBoxesIfAllRowsAreEnabled()
    {
        // Both boxes are disabled and cleared when no row is enabled for the current period
        // support status; an empty table also counts as all disabled. Otherwise both are enabled
        // and their selection is left unchanged.
        int iRowCount = m_IndicatorTable.getRowCount();
        boolean bIsAllDisabled = true;

        for (int i = 0; i < iRowCount; i++)
        {
            if (m_PerfTCAIndicatorTableModel.isRowEnabledForCurrentPeriodSupportStatus(i))
            {
                bIsAllDisabled = false;
                break;
            }
        } 
        
        if (bIsAllDisabled == true)
        {
            m_SelectAllHighTCACheck.setSelected(false);
            m_SelectAllHighTCACheck.setEnabled(false);
            m_SelectAllLowTCACheck.setSelected(false);
            m_SelectAllLowTCACheck.setEnabled(false);
        }
        else
        {
            m_SelectAllHighTCACheck.setEnabled(true);            
            m_SelectAllLowTCACheck.setEnabled(true);
        }
    }

    /**
     * This method initializes this components
     * 
     * @exception PerfException
     *                if exception occurs
     */
    public final void jbinit() throws PerfException
    {
        DebugTracer.trace(1, getClass().getName(), "jbinit", "Enter jbinit");

        // The main panel is created first because initializeTables and alingCheckBox add to it.
        m_oLayout = new GridBagLayout();
        m_MainPanel = new JPanel(m_oLayout);

        // Order matters: the model must exist before the table wraps it, and the check boxes must
        // exist before initListeners attaches code that calls setSelected on them.
        initializeDataModels();
        initializeTables();
        initializeSelectAllCheckBox();
        initListeners();

        // Pressing Escape (key code 27) in the table sends a type 1 selection event through
        // notifyListeners.
        m_IndicatorTable.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                // Escape key
                if (27 == e.getKeyCode())
                {
                    notifyListeners();
                }
            }
        });

        // A zero-row, one-column GridLayout lets the single main panel fill this panel.
        this.setLayout(new GridLayout(0, 1));
        add(m_MainPanel);

        DebugTracer.trace(1, getClass().getName(), "jbinit", "Exit jbinit");

        // Runs last because it names the scroll pane, table and check boxes created above; it
        // replaces the table name set in initializeTables.
        setComponentCodes();
    }

    private void initListeners()
    {
        // Each model change runs three steps in order: clear trigger values for deselected rows
        // and re-sync the select-all boxes, reset the trigger and clear values next to a monitor
        // cell that the model reports as selected, and then broadcast a type 0 event.
        m_PerfTCAIndicatorTableModel.addTableModelListener(new TableModelListener()
        {
            public void tableChanged(TableModelEvent e)
            {

                perfTCAIndicatorTableModelActionPerformed();

                PerfTCAIndicatorTableModel src = (PerfTCAIndicatorTableModel) e.getSource();
                // The column after a monitor column is its trigger column: column 2 (high monitor)
                // maps to 3 and column 6 (low monitor) maps to 7.
                if (src.isHighOrLowMonitorSelected(e.getFirstRow(), e.getColumn()))
                {
                    resetTriggerOrClearValues(e.getFirstRow(), e.getColumn() + 1);
                }

                IndicatorSelectionEvent event = getEvent();

                try
                {
                    ((IndicatorSelectionHandler) IndicatorSelectionHandler.getInstance())
                            .notifyEvent(event);
                }
                catch (PerfException exception)
                {
                    // A failed broadcast is shown in an error dialog; the model change itself is
                    // not undone.
                    CommonUtility.showErrorMsgDlg(exception.getMessage(), -1);
                }

            }
        });
        try
        {
            // The parent resource type decides whether the extra cell selection listener is
            // attached.
            ResourceTypeInfo m_oResourceTypeInfo = PerfCommonController
                .getInstance().getResourceTypeInfo(m_oTemplateResModel.getParentResTypeId());
            
            if (m_oResourceTypeInfo.getResStyleType() == 7)
            {
                m_indicatorNodeSelListener = new PerfIndicatorTableCellSelectionListener(
                    m_oTemplateResModel.getResType());
                m_PerfTCAIndicatorTableModel.addTableModelListener(m_indicatorNodeSelListener);
            }

        }
        catch (PerfException e)
        {
            // If the lookup fails, the error is only traced and the panel works without the extra
            // listener.
            DebugTracer.trace(" Exception occured while getting the resource type info");
        }
 
    }

    private void perfTCAIndicatorTableModelActionPerformed()
    {
        DebugTracer.trace(1, getClass().getName(),
            "perfTCAIndicatorTableModelActionPerformed",
            "enter perfTCAIndicatorTableModelActionPerformed");

        // Passes this panel so the model can work with its table and check boxes while clearing
        // values.
        m_PerfTCAIndicatorTableModel.clearTriggerValuesWhenDeselected(this);

        updateIndicatorTable();

        DebugTracer.trace(1, getClass().getName(),
                "perfTCAIndicatorTableModelActionPerformed",
                "enter perfTCAIndicatorTableModelActionPerformed");

        // These two calls can only select the boxes, never clear them, so a box stays selected
        // after a row is unchecked unless other code clears it.
        enableMonitorAllHigh();
        enableMonitorAllLow();
    }

    private void enableMonitorAllHigh()
    {
        // Stops at the first row whose high monitor flag is false. For example, flags true, true,
        // false leave bIsAllSelected false and the box untouched. An empty table also leaves it
        // false. Column 2 must hold a non-null Boolean, or the cast and unboxing fail.
        int iRowCount = m_IndicatorTable.getRowCount();
        boolean bIsAllSelected = false;

        for (int i = 0; i < iRowCount; i++)
        {
            bIsAllSelected = (Boolean) m_PerfTCAIndicatorTableModel.getValueAt(i, 2);
            if (!bIsAllSelected)
            {
                break;
            }
        } 
        
        if (bIsAllSelected)
        {
            m_SelectAllHighTCACheck.setSelected(bIsAllSelected);
        }

    }

    private void enableMonitorAllLow()
    {
        int iRowCount = m_IndicatorTable.getRowCount();
        // Same rule as enableMonitorAllHigh, applied to the low monitor flag in column 6.
        boolean bIsAllSelected = false;

        for (int i = 0; i < iRowCount; i++)
        {
            bIsAllSelected = (Boolean) m_PerfTCAIndicatorTableModel.getValueAt(i, 6);
            if (!bIsAllSelected)
            {
                break;
            }
        }
        
        if (bIsAllSelected)
        {
            m_SelectAllLowTCACheck.setSelected(bIsAllSelected);
        }
    }

    private IndicatorSelectionEvent getEvent()
    {
        // Each call builds a new type 0 event with no payload; notifyListeners changes its type to
        // 1 after the call.
        IndicatorSelectionEvent oEvent = 
            new IndicatorSelectionEvent(0, null);

        return oEvent;
    }

    /**
     * Method to set the name of the component
     */
    private void setComponentCodes()
    {
        // The names come from resource strings; the table's name gets the resource type name
        // appended so that each panel's table has a distinct name.
        m_TableScrollPane.setName(PerfResourceMgr.getInstance().getResString(
                "PerfTCAIndicatorTablePanel_m_TableScrollPane"));
        m_IndicatorTable.setName(PerfResourceMgr.getInstance().getResString(
                "PerfTCAIndicatorTablePanel_m_IndicatorTable")
                + m_oTemplateResModel.getResTypeName());
        m_MainPanel.setName(PerfResourceMgr.getInstance().getResString(
                "PerfTCAIndicatorTablePanel_m_MainPanel"));
        m_SelectAllHighTCACheck.setName(PerfResourceMgr.getInstance().getResString(
                "PerfTCAIndicatorTablePanel_m_SelectAllHighTCACheck"));
        m_SelectAllLowTCACheck.setName(PerfResourceMgr.getInstance().getResString(
                "PerfTCAIndicatorTablePanel_m_SelectAllLowTCACheck"));
        setName(PerfResourceMgr.getInstance().getResString("TCAIndicatorTablePanel"));
    }

    /**
     * Create table model and intialize it using Indicators from Resource model
     */
    private void initializeDataModels()
    {
        // Both flags are reset here because fillData tests them from row index 0 onward.
        m_bHighCheckBoxState = false;
        m_bLowCheckBoxState = false;

        DebugTracer.trace(1, getClass().getName(), "initializeDataModels",
                "Enter initializeDataModels");

        List<TemplateIndicatorInfo> oIndicatorGrpLst = m_oTemplateResModel.getIndicatorGrpLst();
        Iterator<TemplateIndicatorInfo> itr = oIndicatorGrpLst.iterator();
        
        // The model starts with the column names and zero rows; the rows are added in one batch at
        // the end.
        m_PerfTCAIndicatorTableModel = new PerfTCAIndicatorTableModel(m_ColumnNames, 0);
        // With operation type 2 the model is made non-editable and switched to view mode.
        if (m_oTemplateResModel.getOperationType() == 2)
        {
            m_PerfTCAIndicatorTableModel.setCellEditableFalse();
            m_PerfTCAIndicatorTableModel.setm_isView(true);
        }

        // With an empty list no rows or threshold types are added, and the enable flags keep their
        // earlier values unless the operation type is 2.
        int iSize = oIndicatorGrpLst.size();
        if (iSize != 0)
        {
            // This list runs parallel to the rows: entry i is the threshold type of model row i,
            // which updateForHighTCATable and updateForLowTCATable look up by row.
            IntArrayList thresholdTypeList = new IntArrayList(iSize);

            boolean previousHighStatus = false;
            boolean tempSelectAllLowTCACheckEnable = false;
            boolean previousLowStatus = false;
            boolean tempSelectAllHighTCACheckEnable = false;

            Vector<Vector<Object>> oAllRows = new Vector<Vector<Object>>(1);
            Vector<Object> oRowVector = null;

            // i counts only added rows, so it matches the row's index in the model. For example,
            // types 0, 3, 1 give rows 0 and 1, and the second row's keys start with "1_".
            int i = 0;

            while (itr.hasNext())
            {
                // The cast requires every entry in the group list to be a
                // TCATemplateIndicatorInfo.
                TCATemplateIndicatorInfo oTCATemplateIndiInfo = (TCATemplateIndicatorInfo) itr.next();
                // Threshold type 3 produces no row and no threshold type entry.
                if (3 == oTCATemplateIndiInfo.getThresholdType())
                {
                    continue;
                }

                previousHighStatus = isPreviousHighStatus(oTCATemplateIndiInfo);
                previousLowStatus = getPreviousLowStatus(oTCATemplateIndiInfo);
                // These accumulate with OR, so each select-all box is enabled if at least one row
                // supports that side.
                tempSelectAllLowTCACheckEnable |= previousLowStatus;
                tempSelectAllHighTCACheckEnable |= previousHighStatus;

                oRowVector = new Vector<Object>(CONSTcolums);

                fillData(oTCATemplateIndiInfo, thresholdTypeList, oAllRows, oRowVector, i);

                i++;
            }

            addDataAndSettingTypeInfo(thresholdTypeList, tempSelectAllLowTCACheckEnable,
                    tempSelectAllHighTCACheckEnable, oAllRows);
        }

        DebugTracer.trace(1, getClass().getName(), "initializeDataModels",
                "Exit initializeDataModels");

        // Applied after the row flags so that view mode always disables both boxes, whatever
        // addDataAndSettingTypeInfo set.
        if (m_oTemplateResModel.getOperationType() == 2)
        {
            m_bSelectAllHighTCACheckEnable = false;
            m_bSelectAllLowTCACheckEnable = false;
        }

    }

    private void fillData(TCATemplateIndicatorInfo tcaTemplateIndiInfo,
            IntArrayList thresholdTypeList, Vector<Vector<Object>> allRows,
            Vector<Object> rowVector, int index)
    {
        // Row values and the saved trigger and clear values are recorded under the same row index.
        fillDataModel(rowVector, tcaTemplateIndiInfo);
        setHighLowTriggerClearValues(index, tcaTemplateIndiInfo);

        // This flag is reset to false at the start of initializeDataModels. The first added row
        // sets it; after that it can only stay true or become false here.
        if (index == 0 || m_bHighCheckBoxState)
        {
            // Example: high flags true, true, false, true give true, true, false, and then false
            // stays, because the condition is false from then on.
            m_bHighCheckBoxState = tcaTemplateIndiInfo.getHighThresholdInfo().getM_isMonitor();
        }

        if (index == 0 || m_bLowCheckBoxState)
        {
            m_bLowCheckBoxState = tcaTemplateIndiInfo.getLowThresholdInfo().getM_isMonitor();
        }
        
        // Appended in the same order as the row, keeping the two lists aligned.
        thresholdTypeList.add(tcaTemplateIndiInfo.getThresholdType());
        allRows.add(rowVector);
    }

    private void addDataAndSettingTypeInfo(IntArrayList thresholdTypeList,
            boolean isTempSelectAllLowTcaCheckEnable, boolean isTempSelectAllHighTcaCheckEnable,
            Vector<Vector<Object>> oAllRows)
    {
        // Publishes the collected rows, the parallel threshold type list and the enable flags
        // computed over all rows.
        m_PerfTCAIndicatorTableModel.addRows(oAllRows);
        m_PerfTCAIndicatorTableModel.setThresholdTypeList(thresholdTypeList);
        m_bSelectAllHighTCACheckEnable = isTempSelectAllHighTcaCheckEnable;
        m_bSelectAllLowTCACheckEnable = isTempSelectAllLowTcaCheckEnable;
    }

    /**
     * Threshold types 0 and 2 support a high threshold; every other value does not.
     */
    private boolean isPreviousHighStatus(TCATemplateIndicatorInfo tcaTemplateIndiInfo)
    {
        boolean isPreviousHighStatus = false;

        if (tcaTemplateIndiInfo.getThresholdType() == 0
                || tcaTemplateIndiInfo.getThresholdType() == 2)
        {
            isPreviousHighStatus = true;
        }

        return isPreviousHighStatus;
    }

    /**
     * Threshold types 1 and 2 support a low threshold; every other value does not.
     */
    private boolean getPreviousLowStatus(TCATemplateIndicatorInfo oTCATemplateIndiInfo)
    {
        boolean isPreviousLowStatus = false;

        if (oTCATemplateIndiInfo.getThresholdType() == 1
                || oTCATemplateIndiInfo.getThresholdType() == 2)
        {
            isPreviousLowStatus = true;
        }

        return isPreviousLowStatus;
    }

    /**
     * This function sets an indicator information corresponding to all columns
     * into the row vector passed as a parameter
     * 
     * @param oRowVector
     *            row vector to set an indicator information
     * @param oTCATemplateIndiInfo
     *            object of template indicator information
     */
    private void fillDataModel(Vector<Object> oRowVector, TCATemplateIndicatorInfo oTCATemplateIndiInfo)
    {
        // A null or whitespace-only unit shows the bare name; otherwise the unit is appended in
        // brackets, so name "Delay" with unit "ms" becomes "Delay(ms)".
        if (oTCATemplateIndiInfo.getIndicatorInfo().getIndiUnit() == null
                || oTCATemplateIndiInfo.getIndicatorInfo().getIndiUnit().trim().length() == 0)
        {
            oRowVector.add(0, oTCATemplateIndiInfo.getIndicatorInfo().getIndiName());
        }
        else
        {
            oRowVector.add(0, oTCATemplateIndiInfo.getIndicatorInfo().getIndiName() + '('
                    + oTCATemplateIndiInfo.getIndicatorInfo().getIndiUnit() + ')');
        }

        // Row layout: 0 and 1 are the name and group; 2 to 5 are the high monitor flag, trigger,
        // clear and alarm level; 6 to 9 are the same for the low side. Positions 10 onward have no
        // column name and carry metadata read by index.
        oRowVector.add(1, oTCATemplateIndiInfo.getIndiGroupName());
        oRowVector.add(2, oTCATemplateIndiInfo.getHighThresholdInfo().getM_isMonitor());
        oRowVector.add(3, oTCATemplateIndiInfo.getHighThresholdInfo().getM_triggerValue());
        oRowVector.add(4, oTCATemplateIndiInfo.getHighThresholdInfo().getM_clearValue());
        
        // A missing alarm level falls back to the first item of a new PerfAlarmComboBox.
        if (null != oTCATemplateIndiInfo.getHighThresholdInfo().getM_AlarmLevel())
        {
            oRowVector.add(5, oTCATemplateIndiInfo.getHighThresholdInfo().getM_AlarmLevel());
        }
        else 
        {
            oRowVector.add(5, new PerfAlarmComboBox().getItemAt(0));
        }
        
        oRowVector.add(6, oTCATemplateIndiInfo.getLowThresholdInfo().getM_isMonitor());
        oRowVector.add(7, oTCATemplateIndiInfo.getLowThresholdInfo().getM_triggerValue());
        oRowVector.add(8, oTCATemplateIndiInfo.getLowThresholdInfo().getM_clearValue());
        
        if (null != oTCATemplateIndiInfo.getLowThresholdInfo().getM_AlarmLevel())
        {
            oRowVector.add(9, oTCATemplateIndiInfo.getLowThresholdInfo().getM_AlarmLevel());
        }
        else 
        {
            oRowVector.add(9, new PerfAlarmComboBox().getItemAt(0));
        }

        oRowVector.add(10, oTCATemplateIndiInfo.getIndiGroupID());
        oRowVector.add(11, oTCATemplateIndiInfo.getIndicatorInfo().getIndiID());
        oRowVector.add(12, oTCATemplateIndiInfo.getIndicatorInfo().getIndiUnit());
        oRowVector.add(13, getIndiDescription(oTCATemplateIndiInfo));
        oRowVector.add(14, oTCATemplateIndiInfo.getIndiGroupDescription());
        oRowVector.add(15, oTCATemplateIndiInfo.getIndicatorInfo().getRateOrCount());
        oRowVector.add(16, oTCATemplateIndiInfo.getIndicatorInfo().getDataType());
        // Period support status is stored at position 17, next to the other metadata.
        oRowVector.add(17, oTCATemplateIndiInfo.getPeriodSupportStatus());
        oRowVector.add(18, oTCATemplateIndiInfo.getIndicatorInfo().getIndicatorPrecision());
    }

    /**
     * Saves the row's starting trigger and clear values in the model. For row 2 the keys are
     * "2_3", "2_4", "2_7" and "2_8", matching the high and low trigger and clear columns.
     */
    private void setHighLowTriggerClearValues(int i, TCATemplateIndicatorInfo oTCATemplateIndiInfo)
    {
        // Keys are "<row>_<column>" for the trigger and clear columns
        m_PerfTCAIndicatorTableModel.setTriggerOrClearValues(i + "_" + 3, 
                oTCATemplateIndiInfo.getHighThresholdInfo().getM_triggerValue());
        m_PerfTCAIndicatorTableModel.setTriggerOrClearValues(i + "_" + 4, 
                oTCATemplateIndiInfo.getHighThresholdInfo().getM_clearValue());
        m_PerfTCAIndicatorTableModel.setTriggerOrClearValues(i + "_" + 7, 
                oTCATemplateIndiInfo.getLowThresholdInfo().getM_triggerValue());
        m_PerfTCAIndicatorTableModel.setTriggerOrClearValues(i + "_" + 8, 
                oTCATemplateIndiInfo.getLowThresholdInfo().getM_clearValue());
                        
    }

    /**
     * This method gets the Indicator description with unit appeneded.
     * 
     * @param l_TemplateIndiInfo
     *            Template Indicator Information
     * @return String with unit appended to indicator description.
     */
    private String getIndiDescription(TCATemplateIndicatorInfo l_TemplateIndiInfo)
    {
        // Uses the same unit rule as the name in fillDataModel: a null or blank unit returns the
        // description alone.
        if (null == l_TemplateIndiInfo.getIndicatorInfo().getIndiUnit() || 
                l_TemplateIndiInfo.getIndicatorInfo().getIndiUnit().trim().equals(""))
        {
            return (l_TemplateIndiInfo.getIndicatorInfo().getIndidescription());
        }
        return (l_TemplateIndiInfo.getIndicatorInfo().getIndidescription() + '(' + 
                l_TemplateIndiInfo.getIndicatorInfo().getIndiUnit() + ')');
    }

    /**
     * This method notifies listeners before editing object
     */
    private void notifyListeners()
    {
        IndicatorSelectionEvent event = getEvent();
        // Type 1 separates this Escape notification from the type 0 event sent on each model
        // change.
        event.setEventType(1);

        try
        {
            ((IndicatorSelectionHandler) IndicatorSelectionHandler.getInstance())
                    .notifyEvent(event);
        }
        catch (PerfException exception)
        {
            CommonUtility.showErrorMsgDlg(exception.getMessage(), -1);
        }
    }

    /**
     * This method refreshes the Indicator table.
     * 
     * @param a_IndiInfoList
     *            list of template indicator information objects
     */
    public void refreshIndicatorTable(ArrayList<TCATemplateIndicatorInfo> a_IndiInfoList)
    {
        DebugTracer.trace(1, getClass().getName(), "refreshIndicatorTable",
                "Enter refreshIndicatorTable");

        Vector<Vector<Object>> oAllRows = new Vector<Vector<Object>>(1);
        Vector<Object> oRowVector = null;

        Iterator<TCATemplateIndicatorInfo> itr = a_IndiInfoList.iterator();
        // The row vectors are cleared directly in the data vector before the new rows are added.
        m_PerfTCAIndicatorTableModel.getDataVector().removeAllElements();
        TCATemplateIndicatorInfo l_TemplateIndiInfo;

        // An empty list leaves the table with no rows.
        if (0 != a_IndiInfoList.size())
        {
            // One default alarm level object is shared by both alarm level columns of every
            // refreshed row, whatever levels the infos hold.
            Object defaultSelectedItem = new PerfAlarmComboBox().getItemAt(0);
            
            while (itr.hasNext())
            {
                l_TemplateIndiInfo = itr.next();
                
                // Threshold type 3 is skipped here as it is in initializeDataModels.
                if (3 == l_TemplateIndiInfo.getThresholdType())
                {
                    continue;
                }

                oRowVector = new Vector<Object>(CONSTcolums);

                // Here column 0 holds the description with its unit rather than the name. The
                // threshold type list and the saved trigger and clear values are not rebuilt, so
                // they keep the entries from initializeDataModels.
                oRowVector.add(0, getIndiDescription(l_TemplateIndiInfo));

                oRowVector.add(1, l_TemplateIndiInfo.getIndiGroupName());

                oRowVector.add(2, l_TemplateIndiInfo.getHighThresholdInfo().getM_isMonitor());
                oRowVector.add(3, l_TemplateIndiInfo.getHighThresholdInfo().getM_triggerValue());
                oRowVector.add(4, l_TemplateIndiInfo.getHighThresholdInfo().getM_clearValue());
                oRowVector.add(5, defaultSelectedItem);

                oRowVector.add(6, l_TemplateIndiInfo.getLowThresholdInfo().getM_isMonitor());
                oRowVector.add(7, l_TemplateIndiInfo.getLowThresholdInfo().getM_triggerValue());
                oRowVector.add(8, l_TemplateIndiInfo.getLowThresholdInfo().getM_clearValue());
                oRowVector.add(9, defaultSelectedItem);

                oRowVector.add(10, l_TemplateIndiInfo.getIndiGroupID());
                oRowVector.add(11, l_TemplateIndiInfo.getIndicatorInfo().getIndiID());
                oRowVector.add(12, l_TemplateIndiInfo.getIndicatorInfo().getIndiUnit());
                oRowVector.add(13, getIndiDescription(l_TemplateIndiInfo));
                oRowVector.add(14, l_TemplateIndiInfo.getIndiGroupDescription());
                oRowVector.add(15, l_TemplateIndiInfo.getIndicatorInfo().getRateOrCount());
                oRowVector.add(16, l_TemplateIndiInfo.getIndicatorInfo().getDataType());
                oRowVector.add(17, l_TemplateIndiInfo.getPeriodSupportStatus());

                oAllRows.add(oRowVector);
            }

            m_PerfTCAIndicatorTableModel.addRows(oAllRows);
        }

        // Forces the table to redraw with the replaced rows.
        m_IndicatorTable.updateUI();

        DebugTracer.trace(1, getClass().getName(), "refreshIndicatorTable",
                "Exit refreshIndicatorTable");
    }

    /**
     * This method initializes indicator table.
     * 
     * @exception PerfException
     *                if exception occurs
     */
    public void initializeTables() throws PerfException
    {
        DebugTracer.trace(1, getClass().getName(), "initializeTables", "Enter initializeTables");

        // The table, scroll pane and header listener are built only when the model already exists.
        if (null != m_PerfTCAIndicatorTableModel)
        {
            m_IndicatorTable = new IndicatorTable(m_PerfTCAIndicatorTableModel);
            
            // The parent dialog is passed to the model only when one was supplied.
            if (m_oBaseDlg != null)
            {
                m_PerfTCAIndicatorTableModel.setParentDialog(m_oBaseDlg);
            }
            m_PerfTCAIndicatorTableModel.enableSupportedIndicatorsInDialog();
            
            // Only the indicator and group columns sort, and a single header click sorts them.
            m_IndicatorTable.setColumnSortable(0, true);
            m_IndicatorTable.setColumnSortable(1, true);

            m_IndicatorTable.setSortableClickCount(1);

            m_IndicatorTable.getTableHeader().addMouseMotionListener(new MouseMotionAdapter()
            {
                public void mouseMoved(MouseEvent ex)
                {
                    // getColumnIndexAtX returns -1 past the last column, so the tooltip then keeps
                    // its previous text.
                    int oColNum = m_IndicatorTable.getColumnModel().getColumnIndexAtX(ex.getX());

                    if (oColNum > -1)
                    {
                        m_IndicatorTable.getTableHeader().setToolTipText(
                                m_IndicatorTable.getColumnName(oColNum));
                    }
                }
            });

            // Auto-resize is off so that columns keep their widths and the scroll pane's
            // horizontal bar appears as needed.
            m_IndicatorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            m_IndicatorTable.getSelectionModel().setSelectionMode(
                    ListSelectionModel.SINGLE_SELECTION);

            m_TableScrollPane = new JScrollPane(m_IndicatorTable);

            m_TableScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // setComponentCodes later replaces this name with a resource-string prefix and the
            // same type name.
            m_IndicatorTable.setName("PerfTCAIndicatorTablePanel_m_IndicatorTable_"
                    + m_oTemplateResModel.getResTypeName());

            // Places the scroll pane over grid rows 0 to 8 so that the check boxes can go on row
            // 9.
            alingScrollPane();
        }

        DebugTracer.trace(1, getClass().getName(), "initializeTables", "Exit initializeTables");
    }

    /**
     * This method aligns (Grid bag) components of scroll pane.
     */
    private void alingScrollPane()
    {
        // Scroll pane of indicator table
        m_MainPanel.add(m_TableScrollPane, new GridBagConstraints(0, 0, 10, 9, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 10, 2, 10), 0,
                0));
    }

    /**
     * This method aligns (Grid bag) the select all check boxes.
     */
    private void alingCheckBox()
    {
        // The high box sits in column 0 and the low box in column 1. The empty panel in column 2
        // has weight 1.0, takes up the extra width and keeps both boxes to the left.
        m_MainPanel.add(m_SelectAllHighTCACheck, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));

        m_MainPanel.add(m_SelectAllLowTCACheck, new GridBagConstraints(1, 9, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 2, 10), 0, 0));

        m_MainPanel.add(new JPanel(), new GridBagConstraints(2, 9, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 5, 2, 10), 0, 0));
    }

    /**
     * This method initializes check boxes from resource strings.
     */
    private void initializeSelectAllCheckBox()
    {
        m_SelectAllHighTCACheck = new JCheckBox();
        m_SelectAllHighTCACheck.setText(PerfResourceMgr.getInstance().getResString(
            "SELECT_ALL_HIGH_CHECKBOX"));

        m_SelectAllLowTCACheck = new JCheckBox();
        m_SelectAllLowTCACheck.setText(PerfResourceMgr.getInstance().getResString(
            "SELECT_ALL_LOW_CHECKBOX"));

        // Editing is stopped first so that a value being typed is committed before the monitor
        // flags are rewritten.
        m_SelectAllHighTCACheck.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                stopEditing();

                // Selecting sets both the all-selected and indicator-selected flags on the model;
                // clearing resets only the all-selected flag.
                if (m_SelectAllHighTCACheck.isSelected())
                {
                    m_PerfTCAIndicatorTableModel.setAllSelected(m_SelectAllHighTCACheck
                            .isSelected());
                    m_PerfTCAIndicatorTableModel.setIndiSelected(m_SelectAllHighTCACheck
                            .isSelected());
                }
                else
                {
                    m_PerfTCAIndicatorTableModel.setAllSelected(m_SelectAllHighTCACheck
                            .isSelected());
                }
                
                // Rewrites column 2 for high-capable rows, then notifies the handler with the
                // model and the resource type.
                updateForHighTCATable(m_SelectAllHighTCACheck.isSelected());
                
                ((PerfIndicatorSelectionHandler) PerfIndicatorSelectionHandler
                        .getInstance()).notifyEvent(new PerfIndicatorSelectionEvent(
                    0,
                    m_PerfTCAIndicatorTableModel, m_oTemplateResModel.getResType()));
            }
        });

        m_SelectAllLowTCACheck.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Same sequence as the high box, but it drives the low monitor column through
                // updateForLowTCATable.
                stopEditing();

                if (m_SelectAllLowTCACheck.isSelected())
                {
                    m_PerfTCAIndicatorTableModel.setAllSelected(m_SelectAllLowTCACheck
                            .isSelected());
                    m_PerfTCAIndicatorTableModel.setIndiSelected(m_SelectAllLowTCACheck
                            .isSelected());
                }
                else
                {
                    m_PerfTCAIndicatorTableModel.setAllSelected(m_SelectAllLowTCACheck
                            .isSelected());
                }
                
                updateForLowTCATable(m_SelectAllLowTCACheck.isSelected());
                
                ((PerfIndicatorSelectionHandler) PerfIndicatorSelectionHandler
                        .getInstance()).notifyEvent(new PerfIndicatorSelectionEvent(
                    0,
                    m_PerfTCAIndicatorTableModel, m_oTemplateResModel.getResType()));
            }
        });

        // Starts selected only if the factory reports all selected and every row's high monitor
        // was on; with no rows the flag stays false and so does the box.
        if (PerfTCATemplateFactory.getInstance().isAllSelected()
                && m_bHighCheckBoxState == true)
        {
            m_SelectAllHighTCACheck.setSelected(true);
        }
        else
        {
            m_SelectAllHighTCACheck.setSelected(false);
        }

        if (PerfTCATemplateFactory.getInstance().isAllSelected()
                && m_bLowCheckBoxState == true)
        {
            m_SelectAllLowTCACheck.setSelected(true);
        }
        else
        {
            m_SelectAllLowTCACheck.setSelected(false);
        }

        // Uses the enable flags computed in initializeDataModels.
        m_SelectAllHighTCACheck.setEnabled(m_bSelectAllHighTCACheckEnable);
        m_SelectAllLowTCACheck.setEnabled(m_bSelectAllLowTCACheckEnable);

        // Brings the model's trigger values in line with the initial monitor flags before the
        // panel is shown.
        m_PerfTCAIndicatorTableModel.clearTriggerValuesWhenDeselected(this);
 
        alingCheckBox();
    }

    /**
     * This method sets the check box state for high check box.
     * 
     * @param bVal
     *            to set
     */
    public void setHighCheckSelected(boolean bVal)
    {
        // Same effect as setSelectAllHighTCACheckSelected; the action listener does not run.
        m_SelectAllHighTCACheck.setSelected(bVal);
    }

    /**
     * This method sets the check box state for low check box.
     * 
     * @param bVal
     *            to set
     */
    public void setLowCheckSelected(boolean bVal)
    {
        m_SelectAllLowTCACheck.setSelected(bVal);
    }

    protected void updateForLowTCATable(boolean selected)
    {
        // Relies on the threshold type list having the same length and order as the data vector.
        // Writing into a row vector fires no table model event, so the clear or reset and the
        // repaints below are done here instead of by the model listener.
        int iSize = m_PerfTCAIndicatorTableModel.getDataVector().size();
        Vector<Object> datavector = null;
        
        for (int i = 0; i < iSize; i++)
        {            
            datavector = (Vector) m_PerfTCAIndicatorTableModel.getDataVector().get(i);
            if ((m_PerfTCAIndicatorTableModel.getThresholdTypeList().get(i)) == 1
                    || m_PerfTCAIndicatorTableModel.getThresholdTypeList().get(i) == 2)
            {
                datavector.setElementAt(selected, 6); //stores whether alarm monitor for 
                                                      // corresponding indicator is enabled or disabled for current indi
            }
            
        }
        
        // Clearing the flags clears trigger values for deselected rows, and setting them restores
        // the saved trigger and clear values through the model.
        if (!selected)
        {            
            m_PerfTCAIndicatorTableModel.clearTriggerValuesWhenDeselected(this);
        }
        else
        {
            m_PerfTCAIndicatorTableModel.resetAllTriggerOrClearValues();
        }
        
        m_IndicatorTable.repaint();
        m_TableScrollPane.repaint();
    }

    protected void updateForHighTCATable(boolean selected)
    {
        // Mirror of updateForLowTCATable for column 2, touching only rows with threshold type 0 or
        // 2.
        int iSize = m_PerfTCAIndicatorTableModel.getDataVector().size();
        Vector<Object> datavector = null;
        
        for (int i = 0; i < iSize; i++)
        {
            datavector = (Vector) m_PerfTCAIndicatorTableModel.getDataVector().get(i);
            if ((m_PerfTCAIndicatorTableModel.getThresholdTypeList().get(i)) == 0
                    || m_PerfTCAIndicatorTableModel.getThresholdTypeList().get(i) == 2)
            {
                datavector.setElementAt(selected, 2);
            }
        }
        
        if (!selected)
        {
            m_PerfTCAIndicatorTableModel.clearTriggerValuesWhenDeselected(this);
        }
        else
        {
            m_PerfTCAIndicatorTableModel.resetAllTriggerOrClearValues();
        }
        
        m_IndicatorTable.repaint();
        m_TableScrollPane.repaint();
    }

    /**
     * This method gets the table model.
     * 
     * @return PerfTCAIndicatorTableModel.
     */
    public PerfTCAIndicatorTableModel getPerfTCAIndicatorTableModel()
    {
        return m_PerfTCAIndicatorTableModel;
    }

    /**
     * This method gets the Select All High TCA Check Box.
     * 
     * @return Select All High TCA Check Box.
     */
    public JCheckBox getSelectHighTCAIndicatorCheckBox()
    {
        return m_SelectAllHighTCACheck;
    }

    /**
     * This method gets the select All Low TCA Check Box.
     * 
     * @return Select All Low TCA Check Box.
     */
    public JCheckBox getSelectLowTCAIndicatorCheckBox()
    {
        return m_SelectAllLowTCACheck;
    }

    /**
     * This method will stop the cell editing of the table editors.
     */
    public void stopEditing()
    {
        // All four threshold value editors are stopped so that no pending edit survives a bulk
        // change.
        m_IndicatorTable.getM_HighTriggerPerfIndicatorValueEditor().stopCellEditing();
        m_IndicatorTable.getM_HighClearPerfIndicatorValueEditor().stopCellEditing();
        m_IndicatorTable.getM_LowClearPerfIndicatorValueEditor().stopCellEditing();
        m_IndicatorTable.getM_LowTriggerPerfIndicatorValueEditor().stopCellEditing();
    }

    /**
     * This method removes the select all check boxes and places the Indicator
     * table at fixed bounds.
     */
    public void formatTable()
    {
        // Removes both check boxes and re-adds the scroll pane at a fixed preferred size with zero
        // weights, so it no longer stretches; the empty filler panel from alingCheckBox stays in
        // place.
        m_MainPanel.remove(m_SelectAllHighTCACheck);
        m_MainPanel.remove(m_SelectAllLowTCACheck);
        m_MainPanel.remove(m_TableScrollPane);

        m_TableScrollPane.setPreferredSize(new Dimension(802, 360));
        m_MainPanel.add(m_TableScrollPane, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0,
                0));
    }

    /**
     * This function gets the selected row ID in the indicator table.
     * 
     * @return the selected row ID
     */
    public int getSelectedRowID()
    {
        // Returns -1 when no row is selected.
        return m_IndicatorTable.getSelectedRow();
    }

    /**
     * This method will select the row specified in the function argument.
     * 
     * @param iRowID
     *            the row to be selected
     */
    public void setRowSelection(int iRowID)
    {
        // JTable throws IllegalArgumentException if iRowID lies outside the table's current rows.
        m_IndicatorTable.setRowSelectionInterval(iRowID, iRowID);
    }

    /**
     * This function resets the trigger and clear values if a Monitor check box
     * is selected or de-selected
     * 
     * @param row
     *            the row where the event is generated
     * @param column
     *            the column where the event is generated
     */
    private void resetTriggerOrClearValues(int row, int column)
    {
        // Delegates to the model, which resets the trigger or clear value at the given row and
        // column.
        m_PerfTCAIndicatorTableModel.resetTriggerOrClearValues(row, column);
    }

    /**
     * This function gets the IndicatorTable
     * 
     * @return the indicator table
     */
    public IndicatorTable getM_IndicatorTable()
    {
        return m_IndicatorTable;
    }

    /**
     * This function gets the PerfTCAIndicatorTableModel
     * 
     * @return the TableModel for indicator table
     */
    public PerfTCAIndicatorTableModel getM_PerfTCAIndicatorTableModel()
    {
        return m_PerfTCAIndicatorTableModel;
    }

    /**
     * This method gets the Select All High TCA Check Box.
     * 
     * @return Select All High TCA Check Box.
     */
    public JCheckBox getM_SelectAllHighTCACheck()
    {
        return m_SelectAllHighTCACheck;
    }

    /**
     * This method gets the Select All Low TCA Check Box.
     * 
     * @return Select All Low TCA Check Box.
     */
    public JCheckBox getM_SelectAllLowTCACheck()
    {
        return m_SelectAllLowTCACheck;
    }

    /**
     * Returns the count given to the constructor or the last value passed to setNoOfTotalIndi.
     */
    public int getNoOfTotalIndi()
    {
        return noOfTotalIndi;
    }

    public void setNoOfTotalIndi(int noOfTotalIndi)
    {
        this.noOfTotalIndi = noOfTotalIndi;
    }

    
}
