/*
 * Shows the current submap-name and device-name filter as read-only text, with a Filter button
 * beside it. The button opens an InterfaceSubmapDeviceFilterDlg. When that dialog reports non-null
 * criteria, this panel stores them, passes them to the InterfaceDeviceTreePanel, re-filters the
 * tree, rewrites the text and closes the dialog. The criteria field is the state shared between
 * the dialog callback and the text display.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.pms.defaultplugin.model.DeviceSubmapFilterCriteria;
import com.huawei.pmsutility.common.util.PluginResourceMgr;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/****************************************************************************************
 * This class is used for Creating Device Panel toolbar Ui.
 *****************************************************************************************/
public class InterfaceDeviceSubmapFilterPanel extends JPanel
{
    /**
     * Serial version id
     */
    private static final long serialVersionUID = 6072918708832597089L;
    /**
     * The filter for text of type JTextField
     */
    private JTextField oFilterText;
    /**
     * Resource manager for i18n of type PluginResourceMgr
     */
    private PluginResourceMgr oResMgr = PluginResourceMgr.getInstance();
    /**
     * The device tree panel of type InterfaceDeviceTreePanel
     */
    private InterfaceDeviceTreePanel oDevTreePanel;
    /**
     * The device filter criteria of type DeviceSubmapFilterCriteria
     */
    private DeviceSubmapFilterCriteria oDevFilterCriteria;

    /***********************************************************************************
     * The constructor of InterfaceDeviceSubmapFilterPanel class.
     * 
     * @param oTreePanel
     *            the InterfaceDeviceTreePanel
     * @param oFilterCriteria
     *            the m_oFilterCriteria
     **********************************************************************************/
    public InterfaceDeviceSubmapFilterPanel(final InterfaceDeviceTreePanel oTreePanel,
            final DeviceSubmapFilterCriteria oFilterCriteria)
    {
        // Both fields must be assigned before jInit, because jInit calls setFilterCriteria, which
        // reads oDevFilterCriteria.
        oDevTreePanel = oTreePanel;
        this.oDevFilterCriteria = oFilterCriteria;
        jInit();
    }

    /**********************************************************************************
     * Initialization of all the fields
     *********************************************************************************/
    private void jInit()
    {
        JLabel oDevNameLabel = new JLabel();
        // The label has no text. In the SOUTH slot its 10x5 preferred size leaves a 5-pixel strip
        // below the text field and button.
        oDevNameLabel.setPreferredSize(new Dimension(10, 5));
        oDevNameLabel.setName(oResMgr.getResString("PMS_TESTSUBMAPFILTERPANEL_m_devNameLabel"));
        oFilterText = new JTextField(10);
        oFilterText.setPreferredSize(new Dimension(80, 21));
        // This must run after oFilterText is created, because it writes into that field.
        setFilterCriteria();
        // The text only displays the criteria. They can be changed only through the dialog.
        oFilterText.setEditable(false);
        oFilterText.setName(oResMgr.getResString("PMS_TESTSUBMAPFILTERPANEL_m_FilterText"));
        JButton oQueryButton = new JButton(oResMgr.getResString("FilterButton"));
        oQueryButton.setMnemonic('I');
        oQueryButton.setMaximumSize(new Dimension(80, 21));
        oQueryButton.setMinimumSize(new Dimension(80, 21));
        oQueryButton.setPreferredSize(new Dimension(80, 21));
        oQueryButton.setActionCommand("devQuery");
        oQueryButton.setName(oResMgr.getResString("PMS_TESTSUBMAPFILTERPANEL_m_QueryButton"));
        ActionListener devlistener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // The listener acts only on the "devQuery" command set on the button above.
                if (e.getActionCommand().equals("devQuery"))
                {
                    devQueryAction();
                }
            }
        };

        oQueryButton.addActionListener(devlistener);

        setLayout(new BorderLayout());
        this.add(oFilterText, BorderLayout.CENTER);
        this.add(oQueryButton, BorderLayout.EAST);
        this.add(oDevNameLabel, BorderLayout.SOUTH);
        this.setName(oResMgr.getResString("PMS_TESTSUBMAPFILTERPANEL"));
        
    }

    /**********************************************************************************
     * Filter the device tree objects
     *********************************************************************************/
    public void filterTree()
    {
        oDevTreePanel.filterTree();
    }

    /**********************************************************************************
     * Open the filter dialog and filter the device tree with the chosen criteria
     *********************************************************************************/
    private void devQueryAction()
    {
        // The dialog is created as an anonymous subclass, so its filter callback can update this
        // panel directly.
        InterfaceSubmapDeviceFilterDlg oDialog = new InterfaceSubmapDeviceFilterDlg(oDevFilterCriteria, true)
        {
            private static final long serialVersionUID = 6072918708832597096L;

            @Override
            public void handleFilterAction(final DeviceSubmapFilterCriteria oFilterCriteria)
            {
                // For null criteria nothing changes and the dialog is not disposed, so it stays
                // open.
                if (null != oFilterCriteria)
                {
                    // The new criteria are stored first, so the setFilterCriteria call below shows
                    // them. The tree panel receives them before filterTree runs, so it filters
                    // with the new values.
                    InterfaceDeviceSubmapFilterPanel.this.oDevFilterCriteria = oFilterCriteria;
                    InterfaceDeviceSubmapFilterPanel.this.oDevTreePanel.setFilterCriteria(oFilterCriteria);
                    InterfaceDeviceSubmapFilterPanel.this.filterTree();
                    InterfaceDeviceSubmapFilterPanel.this.setFilterCriteria();
                    dispose();
                }
            }
        };
        String strTitle = PluginResourceMgr.getInstance().getResString("FilterDlgTitle");
        oDialog.setTitle(strTitle);
        oDialog.setVisible(true);
    }

    /**********************************************************************************
     * Show the current filter criteria in the filter text field
     *********************************************************************************/
    private void setFilterCriteria()
    {
        // The buffer's initial capacity of 10 is only a starting size and grows as text is
        // appended.
        StringBuffer strText = new StringBuffer(10);

        strText.append(oResMgr.getResString("SUBMAP_NAME_FILTER")).append(" : ");

        // A null name means no filter on that field, and it is shown as the resource string "All".
        // The resulting text has the form "<submap label> : <All or name> ; <device label> : <All
        // or name>".
        if (null == oDevFilterCriteria.getSubMapName())
        {
            strText.append(oResMgr.getResString("All"));
        }
        else
        {
            strText.append(oDevFilterCriteria.getSubMapName());
        }

        strText.append(" ; ");
        strText.append(oResMgr.getResString("DEVICE_NAME_FILTER")).append(" : ");

        if (null == oDevFilterCriteria.getDeviceName())
        {
            strText.append(oResMgr.getResString("All"));
        }
        else
        {
            strText.append(oDevFilterCriteria.getDeviceName());
        }
        oFilterText.setText(strText.toString());
        // The tooltip repeats the full text, which may be wider than the field.
        oFilterText.setToolTipText(strText.toString());
        // Moving the caret to the start keeps the beginning of a long text visible.
        oFilterText.setCaretPosition(0);
    }
}
