/*
 * Swing panel that lets the user pick a saved interface filter from a combo box, or open a filter
 * dialog, and runs the resource query for the devices selected in the owning resource panel. The
 * combo holds up to MAXSIZE PluginNameAndValueList entries: the default RES_NAME filter stays at
 * index 0, and newer filters are inserted at index 1, ahead of older ones. Choosing an entry fires
 * the combo's action listener, which converts displayed column values into query values with
 * constructConditionList and passes them, with the selected device IDs, to the pagination panel.
 * setPagiNationPanel must be called before any selection triggers a query, and callers can detach
 * the listener to change the items without querying.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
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

/**
 * 
 * Query panel for the interface resource selection.
 * This will display combo box to select previously saved filter. "Filter..." button to 
 * filter the resource table data. 
 * 
 */
public class InterfacePluginQueryPanel extends JPanel 
{
    private static final long serialVersionUID = 1L;

    /**
     * Cap on combo entries, default included; when it is reached the entry at index MAXSIZE - 1 is
     * dropped before a new filter is inserted.
     */
    private static final int MAXSIZE = 10;

    /**
     * Items are PluginNameAndValueList objects, and their toString text is what the box shows and
     * what becomes the tooltip; index 0 holds the default filter built by initFilter.
     */
    JComboBox<Object> comBoxFilter = new JComboBox<>();
    private JButton buttonFilter = new JButton();

    private ResourceTypeInfo m_oResTypeInfo;
    /**
     * Supplies the selected device IDs and the UI panel type for the dialog, and is the parent for
     * messages and dialog placement.
     */
    private InterfaceResourceSelectionPanel m_resourcePanel;
   
    // Column names whose displayed values must be converted before querying
    private List<String> m_comboBoxColumnList = new ArrayList<>();//NOPMD
   
    //Pagination panel object
     private InterfaceResourcePaginationPanel m_PaginationPanel = null;

    /**
     * Kept in a field so removeFilterComboActionLister and addFilterComboActionLister detach and
     * reattach the same instance.
     */
    private transient ActionListener filterComboActionListener;
   
    /**
     * @param aPDTResPnl      - resoureces panel
     * @param oResourceTypeInfo - res type info
     */
    public InterfacePluginQueryPanel(InterfaceResourceSelectionPanel aPDTResPnl, ResourceTypeInfo oResourceTypeInfo)
    {
    	m_resourcePanel = aPDTResPnl;
        m_oResTypeInfo = oResourceTypeInfo;
        
        initFilterPanel();
        initFilter();
       
        // Listeners are attached last, so inserting and selecting the default filter in initFilter
        // does not run filterResTableData, which needs m_PaginationPanel and is still null here.
        addAllListener();
    }

    /**
     * @param None
     * @return None
     */
    private void initFilterPanel()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initUpPanel ", "Entering initUpPanel");
     
        // Create filter panel
        JPanel filterPnl = new JPanel();
        filterPnl.setLayout(new GridBagLayout());
     
        JLabel conditionLb = new JLabel();
        conditionLb.setText(PluginResourceMgr.getInstance().getResString("Condition"));
     
        // Minimum, maximum and preferred sizes are all 80x21, so GridBagLayout keeps the button at
        // that size.
        buttonFilter.setMaximumSize(new Dimension(80, 21));
        buttonFilter.setMinimumSize(new Dimension(80, 21));
        buttonFilter.setPreferredSize(new Dimension(80, 21));
        buttonFilter.setMargin(new Insets(0, 0, 0, 0));
        buttonFilter.setText(PluginResourceMgr.getInstance().getResString("FilterButton"));
        buttonFilter.setMnemonic('l');
         
        // Add column name to list
        m_comboBoxColumnList.add("IS_MONITOR");
        // Order matters: constructConditionList picks the converter by position, with index 0
        // IS_MONITOR, 1 IF_CLASS, 2 SERVICE_STATUS and 3 PORT_MODE, so reordering these adds
        // changes which conversion each column gets.
        m_comboBoxColumnList.add("IF_CLASS");
        m_comboBoxColumnList.add("SERVICE_STATUS");
        m_comboBoxColumnList.add("PORT_MODE");
     
        // Set Filter condition panel combo box.
        comBoxFilter.setEditable(false);
        comBoxFilter.setAutoscrolls(true);
        comBoxFilter.setMinimumSize(new Dimension(300, 21));
        comBoxFilter.setPreferredSize(new Dimension(400, 21));
     
        filterPnl.add(conditionLb, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 
                     GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 2, 12), 0, 0));
        filterPnl.add(comBoxFilter, new GridBagConstraints(1, 0, 10, 1, 0.0, 0.0, 
                         GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 12), 0, 0));
        // The glue is the only cell with weightx 1.0, so it takes the row's extra width while the
        // label and button keep their preferred sizes.
        filterPnl.add(Box.createHorizontalGlue(), new GridBagConstraints(9, 0, 1, 1, 1.0, 0.0, 
                         GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 12), 0, 0));
        filterPnl.add(buttonFilter, new GridBagConstraints(10, 0, 2, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 2, 15), 0, 0));
            
        setLayout(new BorderLayout());
        
        add(filterPnl, BorderLayout.PAGE_START);
        setComponentCodes();
     
        DebugTracer.trace(1, this.getClass().getName(), "initUpPanel ", "Exiting initUpPanel");
    }

    
    /**
     * Gives the button, the combo and this panel fixed component names, the same in every
     * instance.
     */
    private void setComponentCodes()
    {
		buttonFilter.setName("PMS_DEFAULTQUERYPANEL_m_filterButton");
		comBoxFilter.setName("PMS_DEFAULTQUERYPANEL_m_filterComBox");
		this.setName("PMS_DEFAULTQUERYPANEL");
	}
    
    /**
     * @param None
     * @return None Method to create default filter in comboo box
     */
    private void initFilter()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initFilter ", "Entering initFilter");
     
        // Setting default filter condition
        PluginNameAndValueList l_nameValueFilterList = new PluginNameAndValueList();
        ArrayList<PluginNameAndValue> l_nameValueLst = new ArrayList<>();
        PluginNameAndValue nameValue = new PluginNameAndValue();
        // Default condition is RES_NAME with an empty value, so it stays non-empty and takes the
        // insert branch of setFilterCondition.
        String key = "RES_NAME";
        String value = "";

        // Build a filter
        nameValue.setPluginColumnName(key);
        nameValue.setPluginColumnValue(value.trim());
        l_nameValueLst.add(nameValue);

        l_nameValueFilterList.setNameValueList(l_nameValueLst);

        // At construction the combo is empty, so setFilterCondition inserts this list at index 0
        // and selects it; it becomes the entry removeFilterItems keeps.
        setFilterCondition(l_nameValueFilterList);
        DebugTracer.trace(1, this.getClass().getName(), "initFilter ", "Exiting initFilter");
    }

    /**
     * @param None
     * @return None
     */
    private void addAllListener()
    {
        DebugTracer.trace(1, this.getClass().getName(), "addAllListener ", "Entering addAllListener");
     
        // add listeners for the combo box
        filterComboActionListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The tooltip shows the full text of the selected condition, which the box may
                // clip.
                String l_tipTxt = comBoxFilter.getSelectedItem().toString();
                comBoxFilter.setToolTipText(l_tipTxt);
                
                filterComboBoxAction();
            }
        };
        
        comBoxFilter.addActionListener(filterComboActionListener);
      
        // Add listener to the Filter Button
        buttonFilter.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Opens the dialog on every click; the dialog gets this panel as an argument.
                openFilterDlg();
            }
        });
     
        DebugTracer.trace(1, this.getClass().getName(), "addAllListener ", "Exiting addAllListener");
    }

    /**
     * Method called only when filterComBox is selected
     */
    private void filterComboBoxAction()
    {
     
        // Get the filter condition list and be filtered
        filterResTableData();
    }

    /**
     * @param None
     * @return None
     */
    public void openFilterDlg()
    {
        DebugTracer.trace(1, this.getClass().getName(), "openFilterDlg ", "Entering openFilterDlg");
     
        // Display filter dialog
        InterfacePluginFilterDialog oFilterDialog = new InterfacePluginFilterDialog(m_oResTypeInfo,this,m_resourcePanel.getUIPanelTypeForTwamp());

        // Set position of Dialog
        oFilterDialog.setLocationRelativeTo(m_resourcePanel);
        // Placed over the resource panel before being shown.
        oFilterDialog.setVisible(true);   
     
        DebugTracer.trace(1, this.getClass().getName(), "openFilterDlg ", "Exiting openFilterDlg");
    }

    /**
     * Get the filter condition from combo filter
     */
    private void filterResTableData()
    {
     
        DebugTracer.trace(1, this.getClass().getName(), "filterResTableData ", "Entering filterResTableData");
        // Stays -1 when nothing is selected, and the early return below then skips the query.
        int index = -1;
     
        if (null != comBoxFilter)
        {
            // Get the selected index.
            index = comBoxFilter.getSelectedIndex();
        }
     
        if (index < 0)
        {
            return;
        }
     
        // Get selected filter
        PluginNameAndValueList l_conditonList = (PluginNameAndValueList) comBoxFilter.getItemAt(index);
        // The query uses the values converted by constructConditionList, not the displayed ones
        // held in the combo item.
        PluginNameAndValueList l_conditonList_server = null;
     
        // Filter the list of Name value pair.
        l_conditonList_server = constructConditionList(l_conditonList);
     
        // Get the selected device IDs.
        List<Integer> devIDList = m_resourcePanel.getSelectedDevIDList();
     
        // With no device selected only a message is shown and no query runs.
        if (0 == devIDList.size())
        {
            CommonUtility.showMessage(m_resourcePanel, PerfResourceMgr.getInstance().getResString("PLEASE_SELECT_ATLEAST_ONE_DEVICE") , 1);
        }
        else
        {
            // Re-enables the combo and button, which disableFilter may have turned off, before the
            // pagination panel fetches resources.
            enableFilter();
            
            // Fill the resource table.
            m_PaginationPanel.getResourceByDeviceList(devIDList, l_conditonList_server);  
        }
     
        DebugTracer.trace(1, this.getClass().getName(), "filterResTableData ", "Exiting filterResTableData");
    }

    /**
     * @param None
     * @return PluginNameAndValueList
     * Get current filter condition
     */
    public PluginNameAndValueList getFilterCondition()
    {
        // Stays null only when the combo field is null; otherwise the selected entry is converted
        // the same way filterResTableData does it.
        PluginNameAndValueList oConditonListServer = null;
     
        if (null != comBoxFilter)
        {
            int iIndex = comBoxFilter.getSelectedIndex();
         
            // Get selected filter 
            PluginNameAndValueList oConditonList = (PluginNameAndValueList) comBoxFilter.getItemAt(iIndex);
            oConditonListServer = constructConditionList(oConditonList);
        }
     
        return oConditonListServer;
    }

    /**
     * @param PluginNameAndValueList - PluginNameAndValueList
     * @return None
     * 
     * Set filter condition
     */
    public void setFilterCondition(PluginNameAndValueList aNameValue)
    {
        DebugTracer.trace(1, this.getClass().getName(), "setFilterCondition ", "Entering setFilterCondition");
        // A null or empty condition falls back to the default at index 0, which must already
        // exist; when the listener is attached, the selection runs a query.
        if (null == aNameValue || 0 == aNameValue.getNameValueList().size())
        {
            comBoxFilter.setSelectedIndex(0);
        }
        else
        {
            int count = comBoxFilter.getItemCount();//NOPMD 
            PluginNameAndValueList l_NameValueList = null;
            boolean isContainElem = true;
            boolean isSameName = false;
            boolean isSameValue = false;
         
            // The first condition ever set goes to index 0, the slot that removeFilterItems and
            // the eviction rule both keep.
            if (0 == count)
            {
                comBoxFilter.insertItemAt(aNameValue, 0);
                comBoxFilter.setSelectedItem(aNameValue);
            
                return;
            }
         
            // Temp variable to hold name value obj
            String l_nameValueTemp = "";
         
            // Iterate through the combo box items to find whether the filter exists
            for (int i = 0; i < count; i++)
            {
                // Two conditions match only when they have the same size and equal column names
                // and values pair by pair in the same order; for example [A=1, B=2] and [B=2, A=1]
                // do not match and are treated as a new filter.
                l_NameValueList = (PluginNameAndValueList) comBoxFilter.getModel().getElementAt(i);
                ArrayList<PluginNameAndValue> l_filterList = l_NameValueList.getNameValueList();
             
                isContainElem = true;
             
                if (aNameValue.getNameValueList().size() == l_NameValueList.getNameValueList().size())
                {
                    // Get the filter List
                    for (int j = 0; j < l_filterList.size(); j++)
                    {
                        ArrayList<PluginNameAndValue> nameValueList = aNameValue.getNameValueList();
                        PluginNameAndValue nameValue = nameValueList.get(j);
                     
                        l_nameValueTemp = nameValue.getPluginColumnName();
                        isSameName = (l_filterList.get(j).getPluginColumnName().equals(l_nameValueTemp));
                     
                        l_nameValueTemp = nameValue.getPluginColumnValue();
                        isSameValue = l_filterList.get(j).getPluginColumnValue().equals(l_nameValueTemp);
                     
                        if (!isSameName || !isSameValue)
                        {
                            isContainElem = false;
                            break;
                        }
                    }
                 
                    // An existing match is selected in place and is not moved up the list.
                    if (isContainElem)
                    {
                        comBoxFilter.setSelectedIndex(i);
                        break;
                    }
                
                }
                else
                {
                    isContainElem = false;
                }
            }
         
            // After the loop this is true only if the loop broke on a match, because each
            // non-matching entry sets it to false.
            if (!isContainElem)
            {
                // Example: with 10 entries, the default plus 9, a new filter removes index 9,
                // leaving 9, then is inserted at index 1, giving 10 again; index 0 is never
                // evicted.
                if (count >= MAXSIZE)
                {
                    comBoxFilter.removeItemAt(MAXSIZE - 1);  //NOPMD Drop the last filter when the list is full.
                }
             
                // Insert the new filter after the default one
                comBoxFilter.insertItemAt(aNameValue, 1);
                // Selecting the new entry runs a query when the listener is attached.
                comBoxFilter.setSelectedItem(aNameValue);
            }
         
            // Forces the combo to repaint after items were inserted or removed.
            comBoxFilter.updateUI();
        }
     
        DebugTracer.trace(1, this.getClass().getName(), "setFilterCondition ", "Exiting setFilterCondition");
    }

    /**
     * @param PluginNameAndValueList : The filter condition
     * @return The PluginNameAndValueList after value changed
     * 
     * Method to convert displayed condition values into query values
     * 
     */
    public PluginNameAndValueList constructConditionList(PluginNameAndValueList a_conditonList)
    {
        DebugTracer.trace(1, this.getClass().getName(), "PluginNameAndValueList ", "Entering PluginNameAndValueList");
        // The conversions below are applied to this new list object, not to the combo item passed
        // in.
        PluginNameAndValueList l_conditonList = new PluginNameAndValueList(a_conditonList);
     
        // Get the name value pair from list
        ArrayList<PluginNameAndValue> nameValueList = l_conditonList.getNameValueList();
        PluginNameAndValue namevalue;
     
        int iListSize = nameValueList.size();
     
        PluginNameAndValue nameValue = null;
     
        // The bound is fixed at the start, which holds because each replacement adds and then
        // removes one element, so the size and the positions stay the same.
        for (int i = 0; i < iListSize; i++)
        {
            String columnName = nameValueList.get(i).getPluginColumnName();
            String value = nameValueList.get(i).getPluginColumnValue();
            // Only the four columns in m_comboBoxColumnList are converted; any other column, such
            // as RES_NAME, keeps its value.
            if (m_comboBoxColumnList.contains(columnName))
            {
                if (m_comboBoxColumnList.get(0).equals(columnName))
                {
                    value = PluginCommonUtil.getIsMonitoredValue(value);
                }
                else if (m_comboBoxColumnList.get(1).equals(columnName))
                {
                    value = getIfClassValue(value);
                }
                else if (m_comboBoxColumnList.get(2).equals(columnName))
                {
                    value = PluginCommonUtil.getHasServiceValue(value);
                }
                else if (m_comboBoxColumnList.get(3).equals(columnName))
                {
                    value = PluginCommonUtil.getPortModeValue(value);
                }
                else
                {
                    value = PluginCommonUtil.getActivestatusValue(value);
                }
             
                // A new pair object replaces the old one rather than changing its value, so the
                // existing PluginNameAndValue instance is left untouched.
                nameValue = new PluginNameAndValue();
                nameValue.setPluginColumnName(columnName);
                nameValue.setPluginColumnValue(value);
                namevalue = nameValue;
                // Adding at i shifts the old pair to i + 1, and removing i + 1 drops it, which
                // leaves the converted pair in its place.
                nameValueList.add(i, namevalue);
                nameValueList.remove(i + 1);
            }
        }
     
        l_conditonList.setNameValueList(nameValueList);
     
        DebugTracer.trace(1, this.getClass().getName(), "PluginNameAndValueList ", "Exiting PluginNameAndValueList");
     
        return l_conditonList;
    }
    
    /**
	 * @param a_value
	 * @return returnValue based on avalue selected
	 */
	public String getIfClassValue(String a_value) {
		DebugTracer.trace(1, this
				.getClass().getName(), "getIfClassValue ", "Entering getIfClassValue");
		
		String returnValue = null;
        // Compared with the localized text for the main-interface choice; any other value,
        // including an empty one, maps to "SubInterface".
        if (a_value.equals(PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_MAIN"))) {
            returnValue = "MainInterface";
        } else {
            returnValue = "SubInterface";
        }

		DebugTracer.trace(1, this.getClass().getName(),
				"getActivestatusValue ", "Exiting getActivestatusValue: "
						+ " Selvalue " + a_value + "; index " + returnValue);
		return returnValue;
	}


    /**
     * @param paginationPanel : InterfaceResourcePaginationPanel
     */
    public void setPagiNationPanel(InterfaceResourcePaginationPanel paginationPanel)
    {
        // Must be set before any combo selection runs filterResTableData, which calls this panel
        // to fetch resources.
        m_PaginationPanel = paginationPanel;
    }

    /**
     * Remove Action listener for the filter combo filter
     */
    public void removeFilterComboActionLister()
    {
        // Lets callers change the combo selection or items without running a query;
        // addFilterComboActionLister restores it.
        comBoxFilter.removeActionListener(filterComboActionListener);
    }

    /**
     * Add Action listener for the filter combo filter
     */
    public void addFilterComboActionLister()
    {
        comBoxFilter.addActionListener(filterComboActionListener);
    }

    /**
     * Disable the filter
     */
    public void disableFilter()
    {
        comBoxFilter.setEnabled(false);
        buttonFilter.setEnabled(false);
    }

    /**
     * Enable the filter
     */
    public void enableFilter()
    {
        comBoxFilter.setEnabled(true);
        buttonFilter.setEnabled(true);
    }

    /**
     * Removes all the items from comBoxFilter except at index 0
     */
    public void removeFilterItems()
    {
        // Removes index 1 again and again until only the default entry remains; an empty or
        // one-item combo is left as it is.
        while (comBoxFilter.getItemCount() > 1)
        {
            comBoxFilter.removeItemAt(1);
        }
     
        comBoxFilter.updateUI();
    }

    /**
     * @param : NONE
     * @return TRUE if resource is selected in resource tree
     * FALSE if no resource is selected
     */
    public boolean isResSelected()
    {
     boolean isResSelected = true;
     
     // get the selected device IDs.
     List<Integer> devIDList = m_resourcePanel.getSelectedDevIDList();
     
     // The result is false only when the resource panel reports no selected device IDs.
     if (0 == devIDList.size())
     {
         isResSelected = false;
     }
     
     return isResSelected;
    }
   
}
