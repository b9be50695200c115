/*
 * Provides a filter bar that keeps up to ten filter conditions in a combo box and reloads a
 * resource table with the selected one. The constructor builds the layout, seeds the combo with a
 * single RES_NAME condition whose value is empty, and only then attaches listeners, so the seed
 * does not trigger a reload. Choosing a combo entry calls filterResTableData, which passes that
 * condition to DeviceResourceSelectionPanel.initResInfo. The Filter button opens a
 * DeviceFilterDialog that is given this panel, and setFilterCondition either selects a matching
 * entry or adds the condition as a new one.
 */
package com.huawei.pms.testpathplugin.view;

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

/**
 * This class used for handling complex query using device filter dialog .
 * 
 */
public class DeviceQueryPanel extends JPanel
{
    private static final long serialVersionUID = 1364046402989008857L;
    /**
     * Variable for filter combo box of type JComboBox
     */
    private JComboBox<PluginNameAndValueList> m_filterComBox;
    
    /**
     * Variable for filter button
     */
    private JButton m_filterButton;

    /**
     * ResourceTypeInfo
     */
    private ResourceTypeInfo m_oResourceTypeInfo;
    /**
     * Variable for resource selecting panel of type DeviceResourceSelectionPanel
     */
    private DeviceResourceSelectionPanel m_resPanel;
    
    /**
     * Variable for column key List.
     */
    private List<String> m_columnKeyList;

    /**********************************************************************************
     * The constructor of DeviceQueryPanel
     * 
     * @param aResPnl
     *            the m_resPanel
     * @param oResourceTypeInfo
     *            ResourceTypeInfo
     *********************************************************************************/
    public DeviceQueryPanel(DeviceResourceSelectionPanel aResPnl, ResourceTypeInfo oResourceTypeInfo)
    {
        // Both components are created here, before initUpPanel sizes and lays them out and before
        // initFilter fills the combo.
        m_filterComBox = new JComboBox<PluginNameAndValueList>();
        m_filterButton = new JButton();

        m_resPanel = aResPnl;
        m_oResourceTypeInfo = oResourceTypeInfo;
        // The order of these calls matters: initFilter selects an item in the combo, and that
        // selection must happen before addAllListener. Otherwise it would fire filterResTableData
        // while the panel is still being built.
        initUpPanel();
        initFilter();
        addAllListener();
    }

    /**********************************************************************************
     * Initialize the filter panel.
     *********************************************************************************/
    private void initUpPanel()
    {
        DebugTracer.trace(1, getClass().getName(), "initUpPanel ", "Entering initUpPanel");

        JPanel l_upPnl = new JPanel();
        l_upPnl.setLayout(new GridBagLayout());

        JLabel conditionLb = new JLabel();

        conditionLb.setText(PluginResourceMgr.getInstance().getResString("Condition"));

        /*------International: set component default values------*/
        m_filterButton.setMaximumSize(new java.awt.Dimension(80, 21));
        // The button gets the same 80x21 maximum, minimum and preferred size, so GridBagLayout
        // keeps it at a fixed size.
        m_filterButton.setMinimumSize(new java.awt.Dimension(80, 21));
        m_filterButton.setPreferredSize(new java.awt.Dimension(80, 21));
        m_filterButton.setMargin(new Insets(0, 0, 0, 0));

        m_filterButton.setText(PluginResourceMgr.getInstance().getResString("FilterButton"));
        
        m_filterButton.setMnemonic('I');

        m_filterComBox.setEditable(false);
        m_filterComBox.setMinimumSize(new java.awt.Dimension(300, 21));
        // The combo may shrink from 400 to 300 pixels wide when space is tight.
        m_filterComBox.setPreferredSize(new Dimension(400, 21));
        m_filterComBox.setAutoscrolls(true);

        // Filtering is disabled for these two resource types
        if (1202 == m_oResourceTypeInfo.getResTypeID()
                || 1204 == m_oResourceTypeInfo.getResTypeID())
        {
            // For these resource types, both the button and the combo are disabled. The seeded
            // condition is still loaded, so the table can be filtered only by code.
            m_filterButton.setEnabled(false);
            m_filterComBox.setEnabled(false);
        }

        l_upPnl.add(conditionLb,
                new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(0, 0, 0, 12), 0, 0));
        l_upPnl.add(m_filterComBox,
                new GridBagConstraints(1, 0, 10, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(12, 0, 12, 12), 0, 0));
        // The combo spans grid columns 1 to 10. The glue in column 11 is the only cell with a
        // weightx above zero, so it takes all extra width and pushes the button in columns 12 and
        // 13 to the right edge.
        l_upPnl.add(Box.createHorizontalGlue(), new GridBagConstraints(11, 0, 1, 1, 1.0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        l_upPnl.add(m_filterButton, new GridBagConstraints(12, 0, 2, 1, 0, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(12, 0, 12, 10), 0, 0));
        this.setLayout(new BorderLayout());
        this.add(l_upPnl, BorderLayout.CENTER);
        
        setComponentCodes();
        
        DebugTracer.trace(1, getClass().getName(), "initUpPanel ", "Exiting initUpPanel");
    }
    
    /**
     * Gives each component a name read from resources, so it can be found through getName().
     */
    private void setComponentCodes()
    {
            m_filterButton.setName(PluginResourceMgr.getInstance().getResString("PMS_TESTQUERYPANEL_m_filterButton"));
            m_filterComBox.setName(PluginResourceMgr.getInstance().getResString("PMS_TESTQUERYPANEL_m_filterComBox"));
            setName(PluginResourceMgr.getInstance().getResString("PMS_TESTQUERYPANEL"));
    }

    /**********************************************************************************
     * Initialize the filter component.
     *********************************************************************************/
    public final void initFilter()
    {
        DebugTracer.trace(1, getClass().getName(), "initFilter ", "Entering initFilter");
        PluginNameAndValueList l_nameValueList = new PluginNameAndValueList();
        ArrayList<PluginNameAndValue> l_nameValueLst = new ArrayList<PluginNameAndValue>();
        PluginNameAndValue l_nameValue = new PluginNameAndValue();

        // The seed condition has a single name/value pair, RES_NAME, with an empty value. It
        // becomes combo entry 0, which later inserts never displace.
        String key = "RES_NAME";
        String value = "";
        l_nameValue.setPluginColumnName(key);
        l_nameValue.setPluginColumnValue(value.trim());
        l_nameValueLst.add(l_nameValue);

        l_nameValueList.setNameValueList(l_nameValueLst);

        setFilterCondition(l_nameValueList);
        DebugTracer.trace(1, getClass().getName(), "initFilter ", "Exiting initFilter");
    }

    /**********************************************************************************
     * Add listener handler for the component in panel
     *********************************************************************************/
    private void addAllListener()
    {
        DebugTracer.trace(1, getClass().getName(), "addAllListener ", "Entering addAllListener");

        m_filterComBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The selected entry's toString text becomes the tooltip, so a long condition that
                // is cut off in the combo can still be read in full.
                String l_tipTxt = m_filterComBox.getSelectedItem().toString();
                m_filterComBox.setToolTipText(l_tipTxt);
                filterResTableData();
            }
        });

        m_filterButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                openFilterDlg();
            }
        });

        DebugTracer.trace(1, getClass().getName(), "addAllListener ", "Exiting addAllListener");
    }

    /**********************************************************************************
     * For opening filter panel and get value from filter panel.
     *********************************************************************************/
    public void openFilterDlg()
    {
        DebugTracer.trace(1, getClass().getName(), "openFilterDlg ", "Entering openFilterDlg");

        TableColumnInfo colInfo = null;
        
        // The resource panel is optional here. If it is null, the dialog receives null column info
        // and setLocationRelativeTo centres the dialog on the screen.
        if (this.m_resPanel != null)
        {
            colInfo = this.m_resPanel.getCustColumnInfo();
        }
        DeviceFilterDialog filterDialog = new DeviceFilterDialog(m_oResourceTypeInfo, this, colInfo);
        filterDialog.setLocationRelativeTo(m_resPanel);

        filterDialog.setVisible(true);
        DebugTracer.trace(1, getClass().getName(), "openFilterDlg ", "Exiting openFilterDlg");
    }

    /**********************************************************************************
     * After the filter button is selected, set the current filter condition to the filter panel.
     * 
     * @param aNameValue
     *            filter condition to set
     *********************************************************************************/
    public void setFilterCondition(PluginNameAndValueList aNameValue)
    {
        DebugTracer.trace(1, getClass().getName(), "setFilterCondition ", "Entering setFilterCondition");
        // A null or empty condition falls back to the first entry, which is the seeded RES_NAME
        // condition.
        if (null == aNameValue || 0 == aNameValue.getNameValueList().size())
        {
            m_filterComBox.setSelectedIndex(0);
        }
        else
        {
            int count = m_filterComBox.getItemCount();
            PluginNameAndValueList l_NameValueList = null;
            boolean isContainElem = true;
            boolean isSameName = false;
            boolean isSameValue = false;
            // An empty combo takes the condition as its only entry and stops there, so the
            // duplicate search and the size limit are skipped.
            if (0 == count)
            {
                m_filterComBox.insertItemAt(aNameValue, 0);
                m_filterComBox.setSelectedItem(aNameValue);
                return;
            }
            String l_nameValueTemp = "";
            // Two conditions match only when they have the same number of pairs and, position by
            // position, equal column names and values. Order therefore matters: {A=1, B=2} does
            // not match {B=2, A=1}.
            for (int i = 0; i < count; i++ )
            {
                l_NameValueList = m_filterComBox.getItemAt(i);
                ArrayList<PluginNameAndValue> l_filterList = l_NameValueList.getNameValueList();
                // The flag is reset for each entry, so after the loop it is true only if the last
                // entry compared matched.
                isContainElem = true;
                for (int j = 0; j < l_filterList.size(); j++ )
                {
                    if (aNameValue.getNameValueList().size() != l_filterList.size())
                    {
                        isContainElem = false;
                        break;
                    }
                    l_nameValueTemp = aNameValue.getNameValueList().get(j).getPluginColumnName();
                    isSameName = l_filterList.get(j).getPluginColumnName().equals(l_nameValueTemp);
                    l_nameValueTemp = aNameValue.getNameValueList().get(j).getPluginColumnValue();
                    isSameValue = l_filterList.get(j).getPluginColumnValue().equals(l_nameValueTemp);
                    if (isSameName == false || isSameValue == false)
                    {
                        isContainElem = false;
                        break;
                    }
                }
                // Selecting an existing match fires the combo's action listener, which reloads the
                // table with that condition.
                if (isContainElem == true)
                {
                    m_filterComBox.setSelectedIndex(i);
                    break;
                }
            }
            if (isContainElem == false)
            {
                // The combo holds at most ten entries. New conditions go in at index 1, just below
                // the seed. Example: with ten entries, the entry at index 9 is removed first, the
                // new one is inserted at index 1, and the count stays at ten.
                if (count >= 10)
                {
                    m_filterComBox.removeItemAt(9);
                }
                m_filterComBox.insertItemAt(aNameValue, 1);
                // This selection fires the action listener, which filters the table with the new
                // condition.
                m_filterComBox.setSelectedItem(aNameValue);
            }
            // The UI is refreshed so the combo shows the changed item list.
            m_filterComBox.updateUI();
        }
        DebugTracer.trace(1, getClass().getName(), "setFilterCondition ", "Exiting setFilterCondition");
    }

    /**********************************************************************************
     * After the filter condition changed, set the current filter condition to the filter panel.
     * get filter condition.
     *********************************************************************************/
    public void filterResTableData()
    {
        DebugTracer.trace(1, getClass().getName(), "filterResTableData ", "Entering filterResTableData");
        // When nothing is selected, getSelectedIndex returns -1 and the method returns without
        // touching the table.
        int index = -1;
        if (null != m_filterComBox)
        {
            index = m_filterComBox.getSelectedIndex();
        }

        if (index < 0)
        {
            return;
        }

        PluginNameAndValueList l_conditonList = m_filterComBox.getItemAt(index);
        // Passes true to initResInfo along with the chosen condition.
        m_resPanel.initResInfo(l_conditonList, true);
        DebugTracer.trace(1, getClass().getName(), "filterResTableData ", "Exiting filterResTableData");
    }

    /**
     * Stores the list reference as given, without copying it.
     */
    public void setLinkColumnKey(List<String> aColumnKeyList)
    {
        this.m_columnKeyList = aColumnKeyList;
    }

}
