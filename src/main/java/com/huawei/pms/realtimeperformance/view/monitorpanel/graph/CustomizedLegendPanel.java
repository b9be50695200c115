package com.huawei.pms.realtimeperformance.view.monitorpanel.graph;

import com.huawei.pms.realtimeperformance.common.util.RTPColorEditor;
import com.huawei.pms.realtimeperformance.common.util.RTPTableColorRenderer;
import com.huawei.pms.realtimeperformance.model.LegendTableModel;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * 
 * The customized legend panel 
 * 
 */
public class CustomizedLegendPanel extends LegendPanel 
{
    /**
     * serial version UID  
     **/
	private static final long serialVersionUID = -5303739078052880510L;

	/**
	 * constructor 
	 * 
	 * @param graphPanel graph panel 
	 * @param indicatorInfo  indicator info , mandatory context needed for legend panel 
	 * @param sessionInfo session info 
	 * 
	 **/
	public CustomizedLegendPanel(RTPGraphPanel graphPanel, List<RTPIndicatorInfo> indicatorInfo,RTPSessionInfo sessionInfo) 
	{
		super(graphPanel,indicatorInfo,sessionInfo);
	}
	
    /**
     * initialization of components 
     * 
     */
    @Override
    protected void initcomponents() 
    {
        // The table is built before the scroll pane and the unit panel. addComponents places only
        // the scroll pane, so the unit panel built here is never added to this panel by this
        // class.
        initTable();
        initScrollPane();
        initIndiUnitPanel();
    }
	
	/**
	 * initialization of indicator unit panel 
	 * 
	 */
	@Override
	protected void initIndiUnitPanel() 
	{
		// Removing the previous unit panel first means repeated calls do not leave a stale panel
		// in this container. Removing a component that is not a child does nothing.
		if(null != m_IndiUnitPanel) 
		{
			remove(m_IndiUnitPanel);
		}
		m_IndiUnitPanel = new JPanel();
		m_IndiUnitPanel.setLayout(new BorderLayout());
		m_oIndiUnitLabel = new JLabel(m_oResMgr.getResString("Unit"));
		Vector<String> indicUnitVector = getIndicatorUnitLst(m_RTPIndicatorinfoLst);
        m_oIndiUnitCombo = new JComboBox<String>(); 
		m_oIndiUnitCombo.setModel(new DefaultComboBoxModel<String>(indicUnitVector));
        // The listener is attached only after the model is filled, so filling the combo box does
        // not trigger it.
        m_oIndiUnitCombo.addActionListener(indicUnitActionLstnr);
        m_oIndiUnitLabel.setPreferredSize(new Dimension(40,20));
        m_oIndiUnitCombo.setPreferredSize(new Dimension(100,20));
		m_IndiUnitPanel.add(m_oIndiUnitLabel,BorderLayout.WEST);
		m_IndiUnitPanel.add(m_oIndiUnitCombo,BorderLayout.CENTER);
	}
	
    /** 
     * add componets to main panel 
     * 
     */
    @Override
    protected void addComponents() 
    {
        add(m_LegendTableSCrollPane, BorderLayout.CENTER);
        setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
    }	

    /**
     * init the table data model 
     * 
     */
    @Override
    protected void initTable() 
    {
        m_oLegendTableModel = new LegendTableModel();
        m_LegendTable = new JTable();
        m_LegendTable.setModel(m_oLegendTableModel);
        m_LegendTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // removes the lines between the rows in a table.
        m_LegendTable.setShowGrid(false);
        m_LegendTable.setFillsViewportHeight(true);
        formatTableColumns();
        formatTableHeader();
        // With reordering off and columns only hidden by width, view and model column indices stay
        // equal. MinMaxTooltipRenderer relies on this when it reads columns 2 to 4 by index.
        m_LegendTable.getTableHeader().setReorderingAllowed(false);
        m_LegendTable.setName(this.getResourceName() + m_oResMgr.getResString("PMS_RTP_RTPGRAPHPANEL_m_LegendTable"));
        addListSelectionListener();
    }

    /**
     * format the table columns 
     * 
     */
    @Override
    protected void formatTableColumns() 
    {
        TableColumnModel colModel = m_LegendTable.getColumnModel();
        // Hide the first column
        TableColumn chkcolumn = colModel.getColumn(0);
        // Setting width, minimum and maximum all to 0 hides the column while it stays in the
        // model. A zero maximum also stops the user from dragging it open.
        chkcolumn.setWidth(0);
        chkcolumn.setMinWidth(0);
        chkcolumn.setMaxWidth(0);
        // Add a color editor and display color in the second column
        TableColumn column = colModel.getColumn(1);
        column.setPreferredWidth(33);
        column.setCellEditor(new RTPColorEditor(m_GraphPanel));
        column.setCellRenderer(new RTPTableColorRenderer(true));
        column = colModel.getColumn(2);
        column.setCellRenderer(new MinMaxTooltipRenderer());
        column.setPreferredWidth(80);
        // Hide the max and min value columns
        column = colModel.getColumn(3);
        column.setWidth(0);
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column = colModel.getColumn(4);
        column.setWidth(0);
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column = colModel.getColumn(5);
        column.setCellRenderer(new TooltipRenderer());

    }
    
    /**
     * implement for rendering all columns including indicator name in table center of cell
     * 
     * @see TooltipTableHeader implement for rendering all columns including indicator name in table center of cell 
     */
    @Override
    protected void formatTableHeader() 
    {

        TableColumnModel colModel = m_LegendTable.getColumnModel();
        // The new header gets the same column model, so the widths and renderers set above carry
        // over.
        m_LegendTable.setTableHeader(new TooltipTableHeader(colModel));
    }

    /**
     * update legend panel on dm data changes 
     * 
     * @param indilist indicator info 
     */
    public void updateLegendPanel(List<RTPIndicatorInfo> indilist) 
    {
        // The legend, its sizing and the unit combo are refreshed from the list before the chart
        // series are rebuilt from it. updateChart runs last so it draws the rebuilt series.
        clearColors(indilist);
        updateLegendTableModel(indilist); // update legend table with the color and indicatorinfo
        setRTPInfoAfterModify(indilist);
        setDefaultColumnSize();
        setScrollPanePosition();
        updateUnitComboBox(indilist);
        selectIndicatorUnit();
        m_GraphPanel.initAllXTimeSeries(indilist);
        m_GraphPanel.updateChart();
    }


}
