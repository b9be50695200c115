/*
 * Swing panel that keeps a short history of table filter conditions in a combobox and reloads the
 * linked resource panel whenever a condition is selected. The constructor builds the layout, seeds
 * the history with one RES_NAME condition whose value is empty, and only then attaches listeners,
 * so seeding never triggers a reload. A button opens a filter dialog, which receives this panel as
 * a parameter. setFilterCondition either reselects a matching history entry or inserts the new one
 * at index 1, capping the history at MAXSIZE. Because JComboBox fires an action event on every
 * selection call, each selection runs filterResTableData. That method converts the condition with
 * constructConditionList and passes it to the resource panel.
 */
package com.huawei.pms.linkplugin.view;

import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.u2000.component.table.customize.TableColumnInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LinkQueryPanel extends JPanel
{

	private static final long serialVersionUID = 7352166710896474146L;
	// maximum number of filter conditions kept in the combobox
	private static final int MAXSIZE = 10;
	/**
	 * Holds the condition history; index 0 is the seeded default, and new conditions go in after
	 * it.
	 */
	private JComboBox<PluginNameAndValueList> m_filterComBox;

	private JButton m_filterButton;

	private ResourceTypeInfo m_oResourceTypeInfo;
	private LinkResourcePanel m_resPanel;
	private  List<String> m_columnKeyList;
	
	/**
	 * Columns whose values are converted before querying; the order matters, because
	 * constructConditionList treats index 0 differently from every other entry.
	 */
	private List<String> m_comboBoxColumnList;
	
	/**
	 * Constructor
	 */
	public LinkQueryPanel(LinkResourcePanel aResourcePnl, ResourceTypeInfo oResourceTypeInfo)
	{
		super();
		m_filterComBox = new JComboBox<PluginNameAndValueList>();
		m_filterButton = new JButton();
		m_comboBoxColumnList=new ArrayList<String>();
		m_resPanel = aResourcePnl;
		m_oResourceTypeInfo = oResourceTypeInfo;
		// init UP panel
		initUpPanel();
		// init filter
		initFilter();
		// listener
		addAllListener();
	}

	private void initUpPanel()
	{
		// Builds the label, combobox and button row, and fixes the button at 80x21 with no margin
		// so its size stays stable.
		DebugTracer.trace(1, this.getClass().getName(), "initUpPanel ", "Entering initUpPanel ");
		// Instantiate the up panel
		final JPanel oUpPnl = new JPanel();
		oUpPnl.setLayout(new GridBagLayout());

		// Filter condition
		final JLabel conditionLb = new JLabel();
		conditionLb.setText(PluginResourceMgr.getInstance().getResString("Condition"));

		// Button Set FILTER
		m_filterButton.setMinimumSize(new Dimension(80, 21));
		m_filterButton.setMaximumSize(new Dimension(80, 21));
		m_filterButton.setPreferredSize(new Dimension(80, 21));
		m_filterButton.setMargin(new Insets(0, 0, 0, 0));
		m_filterButton.setText(PluginResourceMgr.getInstance().getResString("FilterButton"));
		m_filterComBox.setEditable(false);
		m_filterButton.setMnemonic('I');
		// add resource combobox
		m_filterComBox.setPreferredSize(new Dimension(400, 21));
		m_filterComBox.setMinimumSize(new Dimension(300, 21));
		m_filterComBox.setAutoscrolls(true);

		m_comboBoxColumnList.add("IS_MONITOR");
		m_comboBoxColumnList.add("IF_CLASS");
		
		// For these two resource type IDs the filter controls are disabled, so the user can
		// neither open the dialog nor pick another condition.
		if((1202 == m_oResourceTypeInfo.getResTypeID()) || (1204 == m_oResourceTypeInfo.getResTypeID()))
		{
			m_filterButton.setEnabled(false);
			m_filterComBox.setEnabled(false);
		}

		oUpPnl.add(conditionLb, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));

		oUpPnl.add(m_filterComBox, new GridBagConstraints(1, 0, 10, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(12, 0, 12, 12), 0, 0));

		// The glue is the only component with a horizontal weight, so it absorbs any extra width
		// and the button keeps its fixed size.
		oUpPnl.add(Box.createHorizontalGlue(), new GridBagConstraints(9, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		oUpPnl.add(m_filterButton, new GridBagConstraints(10, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 0, 12, 10), 0, 0));
		setLayout(new BorderLayout());
		add(oUpPnl, BorderLayout.CENTER);

		setComponentCodes();
		DebugTracer.trace(1, this.getClass().getName(), "initUpPanel ", "Exiting initUpPanel");
	}

	/**
	 * Set the component codes of all components in the panel.
	 */
	private void setComponentCodes()
	{
		// Gives each component a name taken from the resource bundle, so it can be looked up by
		// name.
		m_filterButton.setName(PluginResourceMgr.getInstance().getResString("PMS_LINKQUERYPANEL_m_filterButton"));
		m_filterComBox.setName(PluginResourceMgr.getInstance().getResString("PMS_LINKQUERYPANEL_m_filterComBox"));
		this.setName(PluginResourceMgr.getInstance().getResString("PMS_LINKQUERYPANEL"));
	}

	/**
	 * init the table filter combobox info...
	 */
	private void initFilter()
	{
		// Seeds the history through setFilterCondition. The combobox is empty at this point, so
		// the condition lands at index 0; no listener exists yet, so no reload happens.
		DebugTracer.trace(1, this.getClass().getName(), "initFilter ", "Entering initFilter");

		// add a name/value pair to the filter condition list (oNameValueLst)
		final PluginNameAndValueList oNameValueLst = new PluginNameAndValueList();
		final ArrayList<PluginNameAndValue> oNameAndValueLst = new ArrayList<PluginNameAndValue>();
		final PluginNameAndValue l_nameValue = new PluginNameAndValue();
		String key, value;
		key = "RES_NAME";
		value = "";
		l_nameValue.setPluginColumnName(key);
		l_nameValue.setPluginColumnValue(value.trim());
		oNameAndValueLst.add(l_nameValue);

		oNameValueLst.setNameValueList(oNameAndValueLst);

		setFilterCondition(oNameValueLst);

		DebugTracer.trace(1, this.getClass().getName(), "initFilter ", "Exiting initFilter ");
	}

	private void addAllListener()
	{
		DebugTracer.trace(1, this.getClass().getName(), "addAllListener ", "Entering addAllListener ");

		// add filter listener
		m_filterComBox.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Shows the full text of the selected condition as a tooltip, since a long
				// condition may be cut off in the 400-pixel-wide box.
				String strTipTxt = LinkQueryPanel.this.m_filterComBox.getSelectedItem().toString();
				m_filterComBox.setToolTipText(strTipTxt);
				filterResTableData();
			}
		});

		m_filterButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent event)
			{

				openFilterDlg();

			}
		});
		DebugTracer.trace(1, this.getClass().getName(), "addAllListener ", "Exiting addAllListener ");
	}

	/**
	 * open the link filter dialog
	 */
	public void openFilterDlg()
	{
		DebugTracer.trace(1, this.getClass().getName(), "openFilterDlg ", "Entering openFilterDlg ");
		
		// Column info stays null when no resource panel was given, and the dialog is still opened
		// in that case.
		TableColumnInfo oColInfo = null;
		if(null != m_resPanel)
		{
			oColInfo = m_resPanel.getColumnInfo();
		}
		
		LinkFilterDialog oFilterDialog = new LinkFilterDialog(m_oResourceTypeInfo, this, oColInfo);
		oFilterDialog.setLocationRelativeTo(m_resPanel);
		oFilterDialog.setVisible(true);

		DebugTracer.trace(1, this.getClass().getName(), "openFilterDlg ", "Exiting openFilterDlg ");
	}

	public void setFilterCondition(PluginNameAndValueList oNameValue)
	{
		// An empty combobox takes the condition at index 0. Otherwise an equal entry is
		// reselected, or the new condition is inserted at index 1. Null or empty input falls back
		// to selecting index 0. Every selection path fires the combobox action listener once it is
		// attached.
		DebugTracer.trace(1, this.getClass().getName(), "setFilterCondition ", "Entering setFilterCondition");

		if ((null != oNameValue) && (0 != oNameValue.getNameValueList().size()))
		{
			int count = m_filterComBox.getItemCount();
			PluginNameAndValueList oNameValueList = null;
			boolean isElementExists = true;
			boolean isSameName = false;
			boolean isSameValue = false;
			if (0 == count)
			{
				m_filterComBox.insertItemAt(oNameValue, 0);
				m_filterComBox.setSelectedItem(oNameValue);
				return;
			}

			String l_nameValueTemp = "";
			// Two conditions match only if they have the same size and their entries agree on name
			// and value position by position. For example, [A=1,B=2] does not match [B=2,A=1].
			for (int i = 0; i < count; i++)
			{
				oNameValueList = m_filterComBox.getItemAt(i);

				ArrayList<PluginNameAndValue> oFilterList = oNameValueList.getNameValueList();
				// The flag is reset for every entry, so after the loop it is true only when the
				// loop stopped at a match.
				isElementExists = true;
				if (oNameValue.getNameValueList().size() == oNameValueList.getNameValueList().size())
				{
					for (int j = 0; j < oFilterList.size(); j++)
					{
						ArrayList<PluginNameAndValue> lstTemp = oNameValue.getNameValueList();
						PluginNameAndValue l_nameValue = lstTemp.get(j);
						l_nameValueTemp = l_nameValue.getPluginColumnName();
						isSameName = oFilterList.get(j).getPluginColumnName().equals(l_nameValueTemp);
						l_nameValueTemp = l_nameValue.getPluginColumnValue();
						isSameValue = oFilterList.get(j).getPluginColumnValue().equals(l_nameValueTemp);

						if (isSameName && isSameValue)
						{
							continue;
						}
						else
						{
							isElementExists = false;
							break;
						}
					}
					if (isElementExists)
					{
						m_filterComBox.setSelectedIndex(i);
						break;
					}
				}
				else
				{
					isElementExists = false;
				}
			}
			if (!isElementExists)
			{
				// With 10 entries the last one, at index 9, is dropped before the insert, so the
				// history stays at 10 and the default at index 0 is kept.
				if (count >= MAXSIZE)
				{
					m_filterComBox.removeItemAt(MAXSIZE - 1);
				}

				m_filterComBox.insertItemAt(oNameValue, 1);
				m_filterComBox.setSelectedItem(oNameValue);

			}

			m_filterComBox.updateUI();
		}
		else
		{
			// Reverting to the default condition also reloads the table through the listener.
			m_filterComBox.setSelectedIndex(0);
		}

		DebugTracer.trace(1, this.getClass().getName(), "setFilterCondition ", "Exiting setFilterCondition ");
	}

	private void filterResTableData()
	{
		DebugTracer.trace(1, this.getClass().getName(), "filterResTableData ", "Entering filterResTableData ");
		int iIndex = -1;
		if (null != m_filterComBox)
		{
			iIndex = m_filterComBox.getSelectedIndex();
		}
		// When nothing is selected, getSelectedIndex returns -1 and no reload happens.
		if (iIndex < 0)
		{
			return;
		}
		PluginNameAndValueList l_conditonList = m_filterComBox.getItemAt(iIndex);
		PluginNameAndValueList l_conditonList_server = null;
		// The server gets the converted copy; the combobox item keeps the values as the user sees
		// them.
		l_conditonList_server = constructConditionList(l_conditonList);
		
		m_resPanel.initResInfo(l_conditonList_server, true);
		DebugTracer.trace(1, this.getClass().getName(), "filterResTableData ", "Exiting filterResTableData");
	}
	
	public void setLinkColumnKey( List<String> aColumnKeyList)
	{
		// Stores the caller's list reference as given.
		m_columnKeyList = aColumnKeyList;
	}

	/**
	 * Builds a copy of the condition list with combobox column values and
	 * the link speed converted to their server-side form.
	 * @param conditionList
	 * @return the converted condition list
	 */
	public PluginNameAndValueList constructConditionList(PluginNameAndValueList conditionList)
	{
		DebugTracer.trace(1, this.getClass().getName(), "PluginNameAndValueList ", "Entering PluginNameAndValueList");
		// Works on a copy built from the input, so the list shown in the combobox is not resized
		// or reordered.
		PluginNameAndValueList pluginNameAndValueList = new PluginNameAndValueList(conditionList);
		ArrayList<PluginNameAndValue> nameValueList = pluginNameAndValueList.getNameValueList();
		int iListSize = nameValueList.size();
			PluginNameAndValue oNameValue = null;
			for (int i = 0; i < iListSize; i++)
			{
				String strColumnName = nameValueList.get(i).getPluginColumnName();
				String strValue = nameValueList.get(i).getPluginColumnValue();
				
				// Each converted entry replaces the old one with a new object: add at i, then
				// remove the shifted old entry at i+1. The list size stays the same, and the old
				// object is never changed through its setters.
				if(m_comboBoxColumnList.contains(strColumnName))
				{
					// IS_MONITOR values go through getIsMonitoredValue; any other listed column,
					// here IF_CLASS, goes through getActivestatusValue.
					if(m_comboBoxColumnList.get(0).equals(strColumnName))
					{
						strValue = PluginCommonUtil.getIsMonitoredValue(strValue);
					}
					else
					{
						strValue = PluginCommonUtil.getActivestatusValue(strValue);
					}
					oNameValue = new PluginNameAndValue();
					oNameValue.setPluginColumnName(strColumnName);
					oNameValue.setPluginColumnValue(strValue);
					nameValueList.add(i, oNameValue);
					nameValueList.remove(i + 1);
				}
				// Only for resource type 1030 is the link speed rescaled. An empty or null value
				// yields a new entry whose value is never set.
				if(m_oResourceTypeInfo.getResTypeID() == 1030 && "LINK_SPEED".equals(strColumnName))
				{
					oNameValue = new PluginNameAndValue();
					oNameValue.setPluginColumnName(strColumnName);
					if(strValue !=null && !strValue.isEmpty())
					{
						oNameValue.setPluginColumnValue(getConvertSize(strValue));
					}
					nameValueList.add(i, oNameValue);
					nameValueList.remove(i + 1);
				}
			}
		pluginNameAndValueList.setNameValueList(nameValueList);
		DebugTracer.trace(1, this.getClass().getName(), "PluginNameAndValueList ", "Exiting PluginNameAndValueList");
		return pluginNameAndValueList;
	}
	
	private String getConvertSize(String strValue)
	{
		// An unparseable value is logged and left at 0, so the method returns "0" instead of
		// throwing.
		double value = 0D;
		try
		{
			value = Double.parseDouble(strValue);
		}
		catch(NumberFormatException e)
		{
			DebugTracer.trace(1, this.getClass().getName(), "getConvertSize","Exception while parsing the link speed value : " + strValue);
		}
		int kilobyte = 1000;
		// Divides by 1000 and truncates toward zero by casting to long. For example, "2500000"
		// gives "2500", "1999" gives "1" and "-1500" gives "-1".
		return String.valueOf(((long) (value /kilobyte)));
	}
}
