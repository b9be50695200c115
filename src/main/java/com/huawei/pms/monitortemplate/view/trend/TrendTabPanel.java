/*
 * Shows the trend-monitoring settings of one resource type's indicators as an editable table, with
 * three "select all" checkboxes below it. jbinit rebuilds everything in a fixed order: it fills
 * blank triggers, loads the filtered indicators into a TrendIndicatorTableModel, then builds the
 * table, the checkboxes, the listeners and finally the component names. Operation type 2 is
 * handled as a view mode: cells are made non-editable, only trend-monitored indicators are loaded,
 * and the trend select-all box is disabled. The checkboxes write the trend, high and low monitor
 * flags straight into the DataTemplateIndicatorInfo objects held by the model, while the six
 * boolean fields mirror the checkbox state. Both table changes and checkbox clicks end by sending
 * an IndicatorSelectionEvent to the IndicatorSelectionHandler singleton.
 */
package com.huawei.pms.monitortemplate.view.trend;

import com.huawei.pms.monitortemplate.view.common.IResTabListener;
import com.huawei.pms.monitortemplate.view.common.SimpleTabPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class TrendTabPanel extends JPanel implements IResTabListener
{
    private static final long serialVersionUID = 2415832224030965786L;

    /**
     * Header order fixes the column indices used elsewhere: 0 is the unlabeled trend flag, 4 is
     * HighTrendMonitor and 7 is LowTrendMonitor, so reordering this array breaks the hard-coded 4
     * and 7 in initializeSelectAllCheckBox.
     */
    private final String[] columnNames = { "",
            PerfResourceMgr.getInstance().getResString("Indicator"),
            PerfResourceMgr.getInstance().getResString("IndicatorGroup"),
            PerfResourceMgr.getInstance().getResString("Hightrigger"),
            PerfResourceMgr.getInstance().getResString("HighTrendMonitor"),
            PerfResourceMgr.getInstance().getResString("HighAlarmLevel"),
            PerfResourceMgr.getInstance().getResString("Lowtrigger"),
            PerfResourceMgr.getInstance().getResString("LowTrendMonitor"),
            PerfResourceMgr.getInstance().getResString("LowAlarmLevel") };

    /**
     * These components stay null until jbinit runs, and most methods below dereference them
     * without a check, so jbinit must come first.
     */
    private JScrollPane       tableScrollPane;
    private TrendIndicatorTable indicatorTable;
    private TrendIndicatorTableModel indicatorTableModel;
    private JPanel mainPanel;
    private JCheckBox selectAllHighCheck;
    private JCheckBox selectAllLowCheck;
    private JCheckBox selectAllTrend;
    
    /**
     * Stored checkbox state, applied to the boxes in initializeSelectAllCheckBox before that
     * method recomputes it; the values persist across repeated jbinit calls.
     */
    private  boolean  selectAllEnable       = true;
    private  boolean  selectHighEnable      = false;
    private  boolean  selectLowEnable       = false;
    private  boolean  selectAllSelect       = false;
    private  boolean  selectHighSelect      = false;
    private  boolean  selectLowSelect       = false;

    /**
     * Supplies the operation type, resource type and resource type name that drive view mode,
     * filtering and component names.
     */
    private transient TemplateResModel templateResModel  = null;

    /**
     * Only stores the model; no component exists until jbinit or jbInitWithMsg is called.
     */
    public TrendTabPanel(TemplateResModel tempModel) throws PerfException
    {
        templateResModel=tempModel;
    }
    
    public JCheckBox getSelectAllHighTCACheck()
    {
        return selectAllHighCheck;
    }

    public JCheckBox getSelectAllLowTCACheck()
    {
        return selectAllLowCheck;
    }
    
    /**
     * Deferred with invokeLater, so it can be called from inside a table model listener; the
     * redraw then runs on the event dispatch thread after the current event finishes. The null
     * check covers calls made before jbinit.
     */
    public void updateIndicatorTable()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                if(null!=indicatorTable)
                {
                    indicatorTable.updateUI();
                    indicatorTable.repaint();
                }
            }
        });
    }

    /**
     * removeAll first lets a repeated call replace the earlier content. The model must exist
     * before initializeTables, which does nothing without it. The checkboxes read the loaded rows
     * and are placed below the scroll pane. Listeners are attached only after setData, so the
     * initial load never reaches tableModelActionPerformed or the handler. setComponentCodes runs
     * last because it names every component created above.
     */
    public void jbinit(List<TemplateIndicatorInfo> oIndicatorGrpLst) throws PerfException
    {
        DebugTracer.trace(1, getClass().getName(), "jbinit", "Enter jbinit");
        this.removeAll();
        GridBagLayout oLayout = new GridBagLayout();
        mainPanel = new JPanel(oLayout);
        initializeDataModels(oIndicatorGrpLst);
        initializeTables();
        initializeSelectAllCheckBox();
        initListeners();
        // A single-column GridLayout makes mainPanel fill this panel.
        setLayout(new GridLayout(0,1));
        add(mainPanel);
        DebugTracer.trace(1, getClass().getName(), "jbinit", "Exit jbinit");

        setComponentCodes();
    }

    private void initListeners()
    {
        // Every model change first updates the panel's own state, then notifies the handler.
        indicatorTableModel.addTableModelListener(new TableModelListener()
        {
        
            public void tableChanged(TableModelEvent arg0)
            {
                tableModelActionPerformed(arg0);
                checkApplyBtnState();
            }
        });
    }

    private void checkApplyBtnState()
    {
        // Event id 0 with null data; an exception from the handler is only traced, so the UI
        // action that triggered it still completes.
        IndicatorSelectionEvent oEvent = new IndicatorSelectionEvent(0, null);

        try
        {
            ((IndicatorSelectionHandler)IndicatorSelectionHandler.getInstance()).notifyEvent(oEvent);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
    }
    /**
     * First lets the model clear alarm values of deselected rows, then apply its trend enable
     * logic; this panel is passed to both calls. The repaint is queued only afterwards.
     */
    public void tableModelActionPerformed(TableModelEvent arg0)
    {
        DebugTracer.trace(1, getClass().getName(), "tableModelActionPerformed", "enter tableModelActionPerformed");
        indicatorTableModel.clearRaiseAlarmValuesWhenDeselected(this);
        indicatorTableModel.trendSelectAndEnable(arg0,this);
        updateIndicatorTable();
        DebugTracer.trace(1, getClass().getName(), "tableModelActionPerformed", "enter tableModelActionPerformed");
    }
    /*
     * To set the component code to this JPanel and its childs
     */
    private void setComponentCodes()
    {
        tableScrollPane.setName(PerfResourceMgr.getInstance().getResString("TrendIndicatorTablePanel_m_TableScrollPane"));
        // Replaces the literal name given to the table in initializeTables; the resource type name
        // is appended so that each type's table gets its own name.
        indicatorTable.setName(PerfResourceMgr.getInstance().getResString("TrendIndicatorTablePanel_m_IndicatorTable")+templateResModel.getResTypeName());
        mainPanel.setName(PerfResourceMgr.getInstance().getResString("TrendIndicatorTablePanel_m_MainPanel"));
        selectAllHighCheck.setName(PerfResourceMgr.getInstance().getResString("TrendIndicatorTablePanel_m_SelectAllHighTCACheck"));
        selectAllLowCheck.setName(PerfResourceMgr.getInstance().getResString("TrendIndicatorTablePanel_m_SelectAllLowTCACheck"));
        // Uses a literal instead of a resource lookup, unlike the other names.
        selectAllTrend.setName("TrendIndicatorTablePanel_m_SelectAllTrend");
        this.setName(PerfResourceMgr.getInstance().getResString("TrendIndicatorTablePanel"));
    }

    /**
     * The model starts with zero rows and gets its data from setData below.
     */
    public void initializeDataModels(List<TemplateIndicatorInfo> oIndicatorGrpLst)
    {
        DebugTracer.trace(1, getClass().getName(), "initializeDataModels", "Enter initializeDataModels");
        indicatorTableModel = new TrendIndicatorTableModel(columnNames,0);
        if(templateResModel.getOperationType() == 2)
        {
            indicatorTableModel.setCellEditableFalse();
            indicatorTableModel.setIsView(true);
        }
        // Defaults are written into every object of the caller's list before filtering, so
        // indicators that are filtered out are changed as well.
        intializeTriggerDefaultValues(oIndicatorGrpLst);
        indicatorTableModel.setData(filterTrendIndicators(oIndicatorGrpLst,templateResModel.getOperationType()));
        if(templateResModel.getOperationType() == 2)
        {
            // Applied before initializeSelectAllCheckBox, which is where this flag disables the
            // trend select-all box.
            selectAllEnable=false;
        }
        
        DebugTracer.trace(1, getClass().getName(), "initializeDataModels", "Exit initializeDataModels");
    }
    
    /**
     * Returns true only when column tc holds true in matchCnt trend-monitored rows. An empty table counts as all
     * selected (0 == 0). Column 0 is the trend flag, 4 is HighTrendMonitor and 7 is
     * LowTrendMonitor, following the order of columnNames. A null cell fails on unboxing.
     */
    public boolean checkIfAllTrendIndicatorsAreSelected(int tc , int matchCnt)
    {
        boolean areAllChecked = false;
        int checkedIndicatorsCount = 0;
        for(int i=0;i<indicatorTableModel.getRowCount();i++)
        {
            boolean isTrendSelected = (Boolean)indicatorTableModel.getValueAt(i,tc);
            if(isTrendSelected && (Boolean)indicatorTableModel.getValueAt(i,0))
            {
                checkedIndicatorsCount++;
            }
        }
        // Example: 5 rows, 3 trend-monitored, all 3 with column 4 true gives a count of 3, which
        // matches 3, so the result is true. If matchCnt is 0 but the table has 4 rows, the result
        // is false, so a select-all box is not ticked when nothing is trend-monitored.
        if ( checkedIndicatorsCount == matchCnt && (matchCnt > 0 || indicatorTableModel.getRowCount() == 0) )
        {
            areAllChecked = true;
        }
        
        return areAllChecked;
    }
    
    private void intializeTriggerDefaultValues(List<TemplateIndicatorInfo> indicatorGrpLst)
    {
        for(TemplateIndicatorInfo templateIndicatorInfo : indicatorGrpLst)
        {
            // Every item is cast, so the list must hold only DataTemplateIndicatorInfo objects.
            DataTemplateIndicatorInfo indiInfo=(DataTemplateIndicatorInfo)templateIndicatorInfo;
            // Only null or zero-length triggers get the default "10"; high and low are handled
            // separately, and a blank string such as " " is kept because isEmpty is false for it.
            if((indiInfo.getHighThresholdInfo().getM_triggerValue() == null) || indiInfo.getHighThresholdInfo().getM_triggerValue().isEmpty())
            {
                indiInfo.getHighThresholdInfo().setM_triggerValue("10");
            }
            if((indiInfo.getLowThresholdInfo().getM_triggerValue() == null) || indiInfo.getLowThresholdInfo().getM_triggerValue().isEmpty())
            {
                indiInfo.getLowThresholdInfo().setM_triggerValue("10");
            }
        }
    }

    public void initializeTables() throws PerfException
    {
        DebugTracer.trace(1, getClass().getName(), "initializeTables", "Enter initializeTables");
        if (null != indicatorTableModel)
        {

            // The second argument is true exactly in view mode (operation type 2).
            indicatorTable = new TrendIndicatorTable(indicatorTableModel,templateResModel.getOperationType() == 2 ? true : false);
            indicatorTable.getTableHeader().addMouseMotionListener(getMouseMotionListener());

            // With auto-resize off, columns keep their widths and the scroll pane shows a
            // horizontal bar when they overflow.
            indicatorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            indicatorTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableScrollPane = new JScrollPane();
            tableScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            indicatorTable.setName("TrendIndicatorTablePanel_m_IndicatorTable_"+ templateResModel.getResTypeName());
            // With no rows the table is left out, so an empty scroll pane is shown. It is still
            // added to mainPanel below.
            if(indicatorTableModel.getRowCount()>0)
            {
            	tableScrollPane.getViewport().add(indicatorTable);
            }
            alingScrollPane();
        }
        DebugTracer.trace(1, getClass().getName(), "initializeTables", "Exit initializeTables");
    }

    /**
     * Each call builds a new adapter; it reads the indicatorTable field when the event fires, not
     * when it is created.
     */
    private MouseMotionAdapter getMouseMotionListener()
    {
        return new MouseMotionAdapter()
        {
            /*
             * Shows the column name under the mouse as the header tooltip.
             */
            public void mouseMoved(MouseEvent ex)
            {
                // getColumnIndexAtX returns -1 past the last column, and the previous tooltip is
                // then left in place.
                int oColNum = indicatorTable.getColumnModel().getColumnIndexAtX(ex.getX());
                if (oColNum > -1)
                {
                    indicatorTable.getTableHeader().setToolTipText(indicatorTable.getColumnName(oColNum));
                }
            }
        };
    }

    /**
     * it adds the tableScrollpane to the panel
     */
    private void alingScrollPane()
    {
        // The scroll pane spans 10 columns and rows 0 to 8, with weight 1 on both axes, so it
        // takes all spare space while the checkboxes sit in row 9 beneath it.
        mainPanel.add(tableScrollPane, new GridBagConstraints(
        // x,y,colspan,rowspan
                0, 0, 10, 9,
                // weightx, weighty,anchor, fill
                1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                // insets
                new Insets(2, 10, 2, 10), 0,
                // pading
                0));
    }

    /**
     * The trend box goes in column 0 at the line start, high in column 1 centered, and low in
     * column 2 at the line end. A weighty of 0 keeps the row at its preferred height.
     */
    private void alingCheckBox()
    {

        mainPanel.add(selectAllHighCheck, new GridBagConstraints(
                // x,y,colspan,rowspan
                1, 9, 1, 1,
                // weightx, weighty,anchor, fill
                1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE,
                // insets
                new Insets(2, 5, 2, 10), 0,
                // pading
                0));
        mainPanel.add(selectAllLowCheck, new GridBagConstraints(
                // x,y,colspan,rowspan
                2, 9, 1, 1,
                // weightx, weighty,anchor, fill
                1.0, 0.0, GridBagConstraints.LINE_END,
                GridBagConstraints.NONE,
                // insets
                new Insets(2, 5, 2, 10), 0,
                // pading
                0));
        mainPanel.add(selectAllTrend, new GridBagConstraints(
                // x,y,colspan,rowspan
                0, 9, 1, 1,
                // weightx, weighty,anchor, fill
                1.0, 0.0, GridBagConstraints.LINE_START,
                GridBagConstraints.NONE,
                // insets
                new Insets(2, 5, 2, 10), 0,
                // pading
                0));
    }

    /**
     * Requires indicatorTableModel to be loaded and mainPanel to exist. The setSelected calls here
     * do not fire ActionEvents, so the listeners below do not run during setup.
     */
    public void initializeSelectAllCheckBox()
    {
        selectAllHighCheck = new JCheckBox();
        selectAllHighCheck.setText(PerfResourceMgr.getInstance().getResString("TREND_HIGH_CHECKBOX"));
        selectAllLowCheck = new JCheckBox();
        selectAllLowCheck.setText(PerfResourceMgr.getInstance().getResString("TREND_LOW_CHECKBOX"));
        selectAllTrend = new JCheckBox();
        selectAllTrend.setText(PerfResourceMgr.getInstance().getResString("TREND_CHECKBOX"));
        selectAllHighCheck.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent arg0)
            {
                // Commits any value still being typed in the trigger editors before the monitor
                // flags change.
                stopEditing();
                // Passes the box's own enabled state, which is stored as selectHighEnable.
                updateForHighTable(selectAllHighCheck.isSelected(),selectAllHighCheck.isEnabled());
                checkApplyBtnState();
            }
        });
        selectAllLowCheck.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent arg0)
            {
                stopEditing();
                updateForLowTable(selectAllLowCheck.isSelected(),selectAllLowCheck.isEnabled());
                checkApplyBtnState();
            }
        });
        // The trend box sets the trend flag on every row, then re-applies high or low select-all
        // only if that box is still ticked. After unchecking, updateTrendForAll has already
        // cleared both boxes, so neither re-apply runs. After checking, the re-apply pushes the
        // monitor flag onto rows that have just become trend-monitored.
        selectAllTrend.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent arg0)
            {
                stopEditing();
                updateTrendForAll(selectAllTrend.isSelected());
                if(selectAllHighCheck.isSelected())
                {
                    updateForHighTable(selectAllHighCheck.isSelected(),selectAllHighCheck.isEnabled());
                }
                if(selectAllLowCheck.isSelected())
                {
                    updateForLowTable(selectAllLowCheck.isSelected(),selectAllLowCheck.isEnabled());
                }
                checkApplyBtnState();
            }
        });
        
        selectAllHighCheck.setEnabled(selectHighEnable);
        selectAllLowCheck.setEnabled(selectLowEnable);
        selectAllTrend.setEnabled(selectAllEnable);
        
        selectAllHighCheck.setSelected(selectHighSelect);
        selectAllLowCheck.setSelected(selectLowSelect);
        selectAllTrend.setSelected(selectAllSelect);
        alingCheckBox();
        // View mode: only trend-monitored indicators were loaded, so the row count serves as the
        // expected match count. The high and low boxes are checked only when the trend check
        // passes, and no enable state is changed in this branch.
        if(templateResModel.getOperationType() == 2)
        {
            selectAllEnable=false;
            int tableRowCnt=indicatorTableModel.getRowCount();
            if(checkIfAllTrendIndicatorsAreSelected(0,tableRowCnt))
            {
                this.getSelectAllTrend().setSelected(true);
                this.selectAllSelect=true;
                if(checkIfAllTrendIndicatorsAreSelected(4,tableRowCnt))
                {
                    getSelectAllHighTCACheck().setSelected(true);
                    selectHighSelect = true;
                }
                if(checkIfAllTrendIndicatorsAreSelected(7,tableRowCnt))
                {
                    getSelectAllLowTCACheck().setSelected(true);
                    selectLowSelect = true;
                }
            }
        }
        else
        {
            // Edit mode: the states are derived from how many rows have the trend flag in column
            // 0. A null cell would fail on unboxing.
            selectAllEnable=true;
            int checkedIndicatorsCount = 0;
            int totalIndicatorsCount = indicatorTableModel.getRowCount();
            for(int i=0;i<indicatorTableModel.getRowCount();i++)
            {
                boolean isTrendSelected = (Boolean)indicatorTableModel.getValueAt(i,0);
                if(isTrendSelected)
                {
                    checkedIndicatorsCount++;
                }
            }
            
            // Example: 4 rows with 4 trend flags ticks the trend box, and 3 of 4 clears it. An
            // empty table gives 0 == 0 and ticks it.
            if ( checkedIndicatorsCount == totalIndicatorsCount )
            {
                getSelectAllTrend().setSelected(true);
                this.selectAllSelect=true;
            }
            else
            {
                getSelectAllTrend().setSelected(false);
                this.selectAllSelect=false;
            }
            
            // High and low select-all can be used only once at least one row is trend-monitored.
            if ( checkedIndicatorsCount > 0 )
            {
                getSelectAllHighTCACheck().setEnabled(true);
                this.selectHighEnable=true;
                
                getSelectAllLowTCACheck().setEnabled(true);
                this.selectLowEnable=true;
            }
            else
            {
                getSelectAllHighTCACheck().setEnabled(false);
                this.selectHighEnable=false;
                
                getSelectAllLowTCACheck().setEnabled(false);
                this.selectLowEnable=false;
            }
            
            // Matching against the trend count means every trend-monitored row must have high
            // monitoring on. With rows present but none trend-monitored, the helper returns false.
            if(checkIfAllTrendIndicatorsAreSelected(4,checkedIndicatorsCount))
            {
                getSelectAllHighTCACheck().setSelected(true);
                this.selectHighSelect=true;
            }
            else
            {
                getSelectAllHighTCACheck().setSelected(false);
                this.selectHighSelect=false;
            }
            
            if(checkIfAllTrendIndicatorsAreSelected(7,checkedIndicatorsCount))
            {
                getSelectAllLowTCACheck().setSelected(true);
                this.selectLowSelect=true;
            }
            else
            {
                getSelectAllLowTCACheck().setSelected(false);
                this.selectLowSelect=false;
            }
        }
    }

    /**
     * Sets the low monitor flag only on rows whose trend flag is on, and leaves other rows as they
     * are. Because the indicator objects are changed directly, the repaints are needed to show the
     * change. The caller then notifies the handler itself.
     */
    private void updateForLowTable(boolean selected,boolean enabled)
    {
        setSelectLowSelect(selected);
        setSelectLowEnable(enabled);
        int iSize = indicatorTableModel.getIndicatorList().size();
        DataTemplateIndicatorInfo indiInfo = null;
        for (int i = 0; i < iSize; i++)
        {
            indiInfo = (DataTemplateIndicatorInfo)indicatorTableModel.getIndicatorList().get(i);
            if (indiInfo.isTrendMonitor())
            {
                indiInfo.getLowThresholdInfo().setM_isMonitor(selected);
            }
        }
        indicatorTable.repaint();
        tableScrollPane.repaint();
    }
    
    /**
     * Unchecking clears and disables both high and low boxes with their fields, and clears the
     * trend, high and low flags on every row. Checking enables both boxes and sets trend on every
     * row but keeps each row's high and low flags.
     */
    private void updateTrendForAll(boolean selected)
    {
        if(!selected)
        {
            selectAllHighCheck.setSelected(false);
            selectAllLowCheck.setSelected(false);
            selectAllHighCheck.setEnabled(false);
            selectAllLowCheck.setEnabled(false);
            setSelectLowEnable(false);
            setSelectHighEnable(false);
            setSelectLowSelect(false);
            setSelectHighSelect(false);
            setSelectAllSelect(false);
        }else
        {
            selectAllHighCheck.setEnabled(true);
            selectAllLowCheck.setEnabled(true);
            setSelectAllSelect(true);
            setSelectLowEnable(true);
            setSelectHighEnable(true);
        }
        int iSize = indicatorTableModel.getIndicatorList().size();
        DataTemplateIndicatorInfo indiInfo = null;
        for (int i = 0; i < iSize; i++)
        {
            indiInfo = (DataTemplateIndicatorInfo)indicatorTableModel.getIndicatorList().get(i);
            indiInfo.setTrendMonitor(selected);
            if(!selected)
            {
                indiInfo.getHighThresholdInfo().setM_isMonitor(selected);
                indiInfo.getLowThresholdInfo().setM_isMonitor(selected);
            }
        }
        indicatorTable.repaint();
        tableScrollPane.repaint();
    }
    /**
     * Same as updateForLowTable, but for the high threshold's monitor flag.
     */
    private void updateForHighTable(boolean selected,boolean enabled)
    {
        setSelectHighSelect(selected);
        setSelectHighEnable(enabled);
        int iSize = indicatorTableModel.getIndicatorList().size();
        DataTemplateIndicatorInfo indiInfo = null;
        for (int i = 0; i < iSize; i++)
        {
            indiInfo = (DataTemplateIndicatorInfo)indicatorTableModel.getIndicatorList().get(i);
            if (indiInfo.isTrendMonitor())
            {
                indiInfo.getHighThresholdInfo().setM_isMonitor(selected);
            }
        }
        indicatorTable.repaint();
        tableScrollPane.repaint();
    }


    public TrendIndicatorTableModel getPerfTCAIndicatorTableModel()
    {
        return indicatorTableModel;
    }

    public TrendIndicatorTable getM_IndicatorTable()
    {
        return indicatorTable;
    }
    
    /**
     * Commits pending edits in both trigger editors; it does nothing before jbinit.
     */
    public void stopEditing()
    {
        if (indicatorTable != null)
        {
            indicatorTable.getM_HighTriggerTrendIndicatorValueEditor().stopCellEditing();
            indicatorTable.getM_LowTriggerTrendIndicatorValueEditor().stopCellEditing();
        }
    }

    @Override
    public Map<Integer, Boolean> getIndicatorGrpSelection()
    {
        return null;
    }

    @Override
    public int getResType()
    {
        // Returns 0 when no model was given.
        if (null != templateResModel)
            return templateResModel.getResType();
        return 0;
    }

    @Override
    public HashMap<Integer, List<TemplateIndicatorInfo>> getSelectedIndicatorList()
    {
        return null;
    }

    @Override
    public List<TemplateIndicatorInfo> getSelectedIndicatorListForResType() throws PerfException
    {
        return null;
    }

    @Override
    public List<SimpleTabPanel> getSimpleResComponent()
    {
        return null;
    }

    @Override
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType()
    {
        return null;
    }

    @Override
    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel()
    {
        return null;
    }

    @Override
    public void onOKButton()
    {
    }

    @Override
    public void updateDataModel()
    {
    }

    /**
     * Defaults to error code 0 (no error) when no table exists; otherwise the table's own
     * validation result replaces the default.
     */
    @Override
    public ErrorResponseStructure validateParam()
    {
        ErrorResponseStructure doSelfValidate=new ErrorResponseStructure();
        doSelfValidate.setErrorCode(0);

        if(null!=indicatorTable)
        {
            doSelfValidate = indicatorTable.validateParam();
        }
        return doSelfValidate;
    }
    
    /**
     * Keeps only indicators whose feature-supported flag equals 1, in the input order. In view
     * mode they must also be trend-monitored; the cast runs only after the first test passes.
     * Example: flags 1,1,0 with trend true,false,true gives 1 item in view mode and 2 otherwise.
     */
    private List<TemplateIndicatorInfo> filterTrendIndicators(List<TemplateIndicatorInfo> selectedIndicatorsFromTree,int operType)
    {
        List<TemplateIndicatorInfo> trendIndicatorsList = new ArrayList<TemplateIndicatorInfo>();
        if ( operType == 2 )
        {
            for ( TemplateIndicatorInfo templateIndicatorInfo : selectedIndicatorsFromTree )
            {
                if ( ( templateIndicatorInfo.getIndicatorInfo().getIsFeatureSupported() == 1)
                                && ( ((DataTemplateIndicatorInfo) templateIndicatorInfo).isTrendMonitor() ) )
                {
                    trendIndicatorsList.add(templateIndicatorInfo);
                }
            }
        }
        else
        {
            for ( TemplateIndicatorInfo templateIndicatorInfo : selectedIndicatorsFromTree )
            {
                
                if ( templateIndicatorInfo.getIndicatorInfo().getIsFeatureSupported() == 1)
                {
                    trendIndicatorsList.add(templateIndicatorInfo);
                }
            }
        }
        return trendIndicatorsList;
    }

    /**
     * Replaces the content with a message only. The table, model and checkbox fields from an
     * earlier jbinit stay set, so stopEditing and updateIndicatorTable still act on the removed
     * table.
     */
    public void jbInitWithMsg(String showStr)
    {
        this.removeAll();
        GridBagLayout oLayout = new GridBagLayout();
        mainPanel = new JPanel(oLayout);
        JPanel errorPanel = initLabelPanel(showStr);

        // The panel is the only grid cell, so with fill NONE it keeps its preferred size and is
        // centered.
        mainPanel.add(errorPanel, new GridBagConstraints(
                // x,y,colspan,rowspan
                1, 1, 1, 1,
                // weightx, weighty,anchor, fill
                1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE,
                // insets
                new Insets(2, 5, 2, 10), 0,
                // pading
                0));
        mainPanel.setName(PerfResourceMgr.getInstance().getResString("TrendIndicatorTablePanel_m_MainPanel"));
        this.setLayout(new GridLayout(0, 1));
        add(mainPanel);
    }
    
    /**
     * The label fills the center of a BorderLayout panel and shows the given text as-is.
     */
    private JPanel initLabelPanel(String errorMsg)
    {
        JPanel errorPanel = new JPanel();
        JLabel errorLabel = new JLabel();
        errorPanel.setLayout(new BorderLayout());

        errorLabel.setText(errorMsg);
        errorPanel.add(errorLabel, BorderLayout.CENTER);

        return errorPanel;
    }

    @Override
    public HashMap<Integer, GranularityModel> getGranularitiesSelected()
    {
        return null;
    }

    @Override
    public void updateData()
    {
    }

    public JCheckBox getSelectAllTrend()
    {
        return selectAllTrend;
    }

    /**
     * These setters only store flags. They change no checkbox, and the stored values are applied
     * to the boxes only in initializeSelectAllCheckBox.
     */
    public void setSelectHighEnable(boolean selectHighEnable)
    {
        this.selectHighEnable = selectHighEnable;
    }

    public void setSelectLowEnable(boolean selectLowEnable)
    {
        this.selectLowEnable = selectLowEnable;
    }

    public void setSelectAllSelect(boolean selectAllSelect)
    {
        this.selectAllSelect = selectAllSelect;
    }

    public void setSelectHighSelect(boolean selectHighSelect)
    {
        this.selectHighSelect = selectHighSelect;
    }

    public void setSelectLowSelect(boolean selectLowSelect)
    {
        this.selectLowSelect = selectLowSelect;
    }
}
