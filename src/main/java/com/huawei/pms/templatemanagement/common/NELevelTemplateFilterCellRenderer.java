/*
 * Renders an AttributeFilterData cell as one HTML line listing each default filter value after its
 * operator name, joined by a localized OR and cut off with an ellipsis near 200 characters. One
 * shared panel holding the label, a filler panel and a "..." button is returned for every cell;
 * selection colours its background unless the aui2laf flag is on, and the button shows only on a
 * selected cell when viewType is not 2. A disabled table greys the text.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pms.templatemanagement.data.filterdata.FilterOperatorTypeValue;
import com.huawei.pms.templatemanagement.data.filterdata.FilterValue;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * @ClassName NELevelTemplateFilterCellRenderer.java
 */
public class NELevelTemplateFilterCellRenderer implements TableCellRenderer
{
	/**
	 * Field type whose values are shown as stored; any other type is mapped through the combo
	 * name-value list.
	 */
	private static final int STRING_TYPE = 1;

	private static final String OR_STRING = PerfResourceMgr.getInstance().getResString("LOGIC_OPERATOR_OR");

	private JPanel fitlerInfoPanel;

	private JLabel filterConditionLabel;

	/**
	 * Painted only; as part of a renderer component it receives no clicks.
	 */
	private JButton dummyButton = new JButton("...");

	private JPanel dummyPanel = new JPanel();

	private int viewType;

	/**
	 * Value of the most recently rendered cell.
	 */
	private AttributeFilterData filterData;

	/**
	 * Read once at construction; when true, backgrounds are left to the look and feel.
	 */
	private boolean aui2LafFlag = UIManager.getBoolean("global.aui2laf.enabled");

	public NELevelTemplateFilterCellRenderer(int viewTypeObj)
	{
		viewType = viewTypeObj;
		fitlerInfoPanel = new JPanel(new GridBagLayout());
		filterConditionLabel = new JLabel();
		filterConditionLabel.setPreferredSize(new Dimension(600, 18));
		filterConditionLabel.setMinimumSize(new Dimension(600, 18));
		dummyButton.setPreferredSize(new Dimension(30, 15));
		dummyButton.setMinimumSize(new Dimension(30, 15));
		// Label, filler and button share extra width equally, since each has weightx 1.0.
		fitlerInfoPanel.add(filterConditionLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
		fitlerInfoPanel.add(dummyPanel, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
		fitlerInfoPanel.add(dummyButton, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));

	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent
	 * (javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column)
	{
		// value must be a non-null AttributeFilterData; anything else fails the cast or the calls
		// that follow.
		filterData = (AttributeFilterData) value;
		StringBuffer filterString = new StringBuffer();
		filterString.append("<HTML>");
		// An empty default list yields just the HTML open and close tags, an empty label.
		List<FilterValue> selectedFilterValues = filterData.getDefaultValueList();
		int filterValueListSize = selectedFilterValues.size();
		int fieldType = filterData.getFieldType();
		List<FilterOperatorTypeValue> operatorValueList = filterData.getOperatorTypeValueList();
		for (int i = 0; i < filterValueListSize; i++)
		{
			FilterValue filterValue = selectedFilterValues.get(i);
			String displayFilterValue;
			if (fieldType == STRING_TYPE)
			{
				displayFilterValue = filterValue.getAttrValue();
			}
			else
			{
				displayFilterValue = getDisplayValue(filterData.getComboNameValueList(), filterValue.getAttrValue());
			}
			String operatroTypeDisply = getDisplayOperatorValue(filterValue, operatorValueList);
			filterString.append("<font color=\"4B0082\">");
			filterString.append(operatroTypeDisply).append(" ");
			filterString.append("</font>");
			// The length counts the markup already built plus the next value, and is checked after
			// the operator is appended, so the cut value's operator stays before the ellipsis.
			// Example: 150 characters built and a 60-character value give 210, so the bold
			// ellipsis is appended and the loop stops.
			int completeFilterStrLenght = filterString.length() + displayFilterValue.length();
			// truncate overly long filter text
			if (completeFilterStrLenght > 200)
			{
				filterString.append("<b>...</b>");
				break;
			}
			filterString.append(displayFilterValue);
			// The OR separator goes only between values, never after the last.
			if (i != filterValueListSize - 1)
			{
				filterString.append("&nbsp &nbsp");
				filterString.append("<font color=\"8B4513\">" + OR_STRING + "</font>");
				filterString.append("&nbsp &nbsp");
			}

		}
		filterString.append("</HTML>");
		filterConditionLabel.setText(filterString.toString());
		if (isSelected)
		{
			// set background color only when laf is not aui2laf
			if (!aui2LafFlag)
			{
				dummyPanel.setBackground(table.getSelectionBackground());
				fitlerInfoPanel.setBackground(table.getSelectionBackground());
			}
			dummyButton.setVisible(viewType != 2);
		}
		else
		{
			// set background color only when laf is not aui2laf
			if (!aui2LafFlag)
			{
				dummyPanel.setBackground(table.getBackground());
				fitlerInfoPanel.setBackground(table.getBackground());
			}
			dummyButton.setVisible(false);
		}
		if (null != table)
		{
			if (false == table.isEnabled())
			{
				// The grey font wraps the whole text already set, so this has to follow the
				// setText above.
				String htmlText = filterConditionLabel.getText();
				filterConditionLabel
						.setText("<HTML> <font color=\"787878\">" + htmlText + "</font></HTML>");
				filterConditionLabel.setEnabled(false);
				fitlerInfoPanel.setEnabled(false);
			}
			else
			{
				filterConditionLabel.setEnabled(true);
				fitlerInfoPanel.setEnabled(true);
			}
		}
		return fitlerInfoPanel;

	}

	/**
	 * Name of the first operator whose value equals the filter value's operator value; an empty
	 * string when none matches.
	 */
	private String getDisplayOperatorValue(FilterValue filterValue, List<FilterOperatorTypeValue> operatorValueList)
	{
		String displayValue = "";
		for (FilterOperatorTypeValue operatorType : operatorValueList)
		{
			if (operatorType.getOperatorValue() == filterValue.getOperatorValue())
			{
				displayValue = operatorType.getOperatorName();
				break;
			}
		}
		return displayValue;
	}

	/**
	 * Name of the first pair whose value equals comboValue, which must be non-null; an empty
	 * string when none matches.
	 */
	private String getDisplayValue(List<FilterComboNameValue> comboNameValueList, String comboValue)
	{
		String displayValue = "";
		for (FilterComboNameValue nameValuePair : comboNameValueList)
		{
			if (comboValue.equals(nameValuePair.getValue()))
			{
				displayValue = nameValuePair.getName();
				break;
			}
		}
		return displayValue;
	}

}
