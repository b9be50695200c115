package com.huawei.pms.common.multifilter.view;

import com.huawei.pms.common.multifilter.model.FilterCondition;
import com.huawei.pms.common.multifilter.model.MultiFilterOperator;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * It gives the option to the user to enter the filter conditions within the dialog, one FilterOption row per condition.
 * 
 */
public class FilterPanel extends JPanel implements IFilterConditionListner
{
	private static final long serialVersionUID = 2709648960889735261L;

	/**
	 * The columns that can be filtered on.
	 */
	private List<ColumnNameInfo> columnFilte = new ArrayList<ColumnNameInfo>();

	/**
	 * The maximum number of conditions that may be entered to filter the data.
	 */
	private int maxFilterCond = 20;

	/**
	 * The number of filter conditions currently shown.
	 */
	private int totalFilterCond;

	private TopoViewMonitorFilterCondition currentCondition = null;

	private JPanel panel;

	private int emtPanelHgt = 300;

	/**
	 * Constructor initializes the filter panel.
	 * 
	 * @param columnFilte
	 *            , The configured resource attributes are added to control .
	 * @param currentFilerCondition
	 *            , the currently applied filter condition, may be null.
	 */
	public FilterPanel(List<ColumnNameInfo> columnFilte, TopoViewMonitorFilterCondition currentFilerCondition)
	{
		this.columnFilte = columnFilte;
		this.currentCondition = currentFilerCondition;
		// The limit must be read before any rows are built, because the restore loop stops at it.
		initMaxFilterCondition();
		setName("com.huawei.pms.common.multifilter.view.FilterPanel");
		initFilterPanel();
		addStaticFilterConditions();
	}

	/**
	 * This method extracts the maximum filter condition limit " MAXIMUM_MULTIFILTER_CONDITION" defined from Property file.
	 */
	private void initMaxFilterCondition()
	{
		String strmaxCod = PerfResourceMgr.getInstance().getResString("MAXIMUM_MULTIFILTER_CONDITION");
		try
		{
			// Any failure to read or parse MAXIMUM_MULTIFILTER_CONDITION, including a missing
			// value, leaves the limit at 20.
			maxFilterCond = Integer.parseInt(strmaxCod);
		}
		catch (Exception exp)
		{
			DebugTracer.trace(exp);
			DebugTracer.trace("Exception Occured while parsing the string to integer.");
			// by default if it is not found,set default value to 20.
			maxFilterCond = 20;
		}
	}

	/**
	 * Sets the panel name and layout.
	 */
	private void initFilterPanel()
	{
		// This replaces the name set in the constructor, so it is the name the panel keeps.
		setName("com.huawei.pms.topoviewmanagement.view.filter.FilterPanel");
		// Defining Layout
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	/**
	 * 
	 * <p>
	 * Adds the filter condition rows from the current condition, or a default row if there is none.
	 * 
	 */
	private void addStaticFilterConditions()
	{
		List<FilterCondition> totalFilter = new ArrayList<FilterCondition>(0);
		if (null != currentCondition)
		{
			for (FilterCondition filterCondition : currentCondition.getListofFilter())
			{
				// Saved conditions on columns not offered in this panel are dropped.
				// Filter-in-result conditions below are added without this check.
				if (columnFilte.contains(filterCondition.getColumnName()))
				{
					totalFilter.add(filterCondition);
				}
			}

			if (null != currentCondition.getListofFilterInResult() && 0 < currentCondition.getListofFilterInResult().size())
			{
				totalFilter.addAll(currentCondition.getListofFilterInResult());
			}
		}

		if (0 < totalFilter.size())
		{
			for (int i = 0; i < totalFilter.size(); i++)
			{
				// Conditions beyond maxFilterCond are skipped silently. Only the entry at index 0
				// is built as the first row.
				if (totalFilterCond < maxFilterCond)
				{
					FilterCondition filterCondition = totalFilter.get(i);
					// Each row edits the object returned by CloneUtil.getClone, not the one held
					// by the current condition.
					filterCondition = (FilterCondition) CloneUtil.getClone(filterCondition);
					FilterOption filterOption = new FilterOption(filterCondition, columnFilte, i, (i == 0));
					filterOption.addFilterListner(this);
					add(filterOption, i);
					totalFilterCond++;
				}
			}
			//This is done to set preferred size to JScrollPane.
			panel = new JPanel();
			JScrollPane oScrollPane = new JScrollPane();
			oScrollPane.setViewportView(panel);
			panel.setPreferredSize(new java.awt.Dimension(720, emtPanelHgt));
			add(oScrollPane);
		}
		else if(totalFilter.isEmpty())
		{
			FilterCondition filterCondition = new FilterCondition();
			// The default row joins with OR and uses contains.
			MultiFilterOperator and = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("LOGIC_OPERATOR_OR"), 0);
			MultiFilterOperator contains = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("EQUAL_OPERATOR_CONTAINS"), 0);
			
			filterCondition.setEqualityOprator(contains);
			filterCondition.setLogicalOperator(and);
			// columnFilte must not be empty here, because get(0) throws otherwise.
			filterCondition.setColumnName(columnFilte.get(0));
			
			FilterOption filterOption = new FilterOption(filterCondition, columnFilte, 0, true);
			filterOption.addFilterListner(this);
			add(filterOption, 0);
			totalFilterCond++;
		}
		else
		{
			for (int i = 0; i < 3; i++)
			{
				if (totalFilterCond < maxFilterCond)
				{
					FilterCondition filterCondition = new FilterCondition();
					MultiFilterOperator and = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("LOGIC_OPERATOR_OR"), 0);
					MultiFilterOperator contains = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("EQUAL_OPERATOR_CONTAINS"), 0);
					
					filterCondition.setEqualityOprator(contains);
					filterCondition.setLogicalOperator(and);
					filterCondition.setColumnName(columnFilte.get(0));
					
					FilterOption filterOption = new FilterOption(filterCondition, columnFilte, i, (i == 0));
					filterOption.addFilterListner(this);
					add(filterOption, i);
					totalFilterCond++;
				}
			}
		}
	}

	/**
	 * Implementing the the interface method, to add filter condition based on add button clicks.
	 */
	public void addCondition(FilterCondition prevCond, int seq)
	{
		// The limit is checked before the new row is counted. With the default of 20, a 21st row
		// is refused with a message that ends in the limit.
		if (totalFilterCond + 1 > maxFilterCond)
		{
			CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString("MAXIMUM_FILTER_CONDITION_SUPPORTED") + maxFilterCond);
			return;
		}

		totalFilterCond++;
		FilterOption filterOption = new FilterOption(prevCond, columnFilte, seq + 1, false);
		filterOption.addFilterListner(this);
		add(filterOption, seq + 1);
		// Each added row shrinks the filler by 37 pixels, and removeCondition adds the same 37
		// back.
		emtPanelHgt -= 37;
		if (panel != null)
		{
			panel.setPreferredSize(new java.awt.Dimension(720, emtPanelHgt));
		}
		this.validate();
		this.updateUI();
		// Rows after the insertion point have shifted by one, so their sequences are renumbered to
		// their new component indexes.
		updateComponentSequence(seq + 1);
	}

	/**
	 * Implementing the the interface method, to remove filter condition based on remove button clicks.
	 */
	public void removeCondition(FilterCondition prevCond, int sequence)
	{
		--totalFilterCond;
		// sequence is used as the component index, so every row's sequence must match its
		// position. remove throws if the index is out of range.
		this.remove(sequence);
		emtPanelHgt += 37;
		if (panel != null)
		{
			panel.setPreferredSize(new java.awt.Dimension(720, emtPanelHgt));
		}
		this.validate();
		updateComponentSequence(sequence);
		this.updateUI();
	}

	/**
	 * 
	 * <p>
	 * When a filter is added or removed, The sequence of the filter components has to be modified.
	 * 
	 * @param sequence
	 *            - int
	 */
	private void updateComponentSequence(int sequence)
	{
		int seq = sequence;
		int totalCount = getComponentCount();

		// Every FilterOption from sequence onward is renumbered to its component index. Other
		// components, such as the scroll pane, are skipped but still take up an index.
		for (int i = seq; i < totalCount; i++)
		{
			Component comp = getComponent(i);

			if (comp instanceof FilterOption)
			{
				FilterOption filterComp = (FilterOption) comp;
				filterComp.setSequence(i);
			}
		}
	}

	@Override
	public void updateLogicalOprator()
	{

	}

	/**
	 * 
	 * <p>
	 * This will be used to store the entered filter values to a list of filter conditions.
	 * 
	 * @return List<FilterCondition>
	 */
	public List<FilterCondition> getFilterConditions()
	{
		List<FilterCondition> filterConditions = new ArrayList<FilterCondition>();

		Component[] allComp = getComponents();

		for (int i = 0; i < allComp.length; i++)
		{
			if (allComp[i] instanceof FilterOption)
			{
				FilterOption filterOption = (FilterOption) allComp[i];

				FilterCondition conditions = filterOption.getFilter();

				// If any row returns null, the whole result is null, so callers must tell null
				// apart from an empty list.
				if (null == conditions)
				{
					return null;
				}
				else
				{
					FilterCondition filterCondition = conditions;
					// Rows without a value are left out of the result.
					if (null != filterCondition.getValue())
					{
						filterConditions.add(filterOption.getFilter());
					}
				}
			}
		}
		return filterConditions;
	}
}
