package com.huawei.pms.defaultplugin.common;

import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginSearchList;
import com.huawei.pms.monitorconfiguration.common.StNEInfo;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 *
 * This class creates the search dialog
 */
public class PerfSearchDlg extends BaseInternalDialog
{
    /**
     * the serial version ID.
     */
    private static final long serialVersionUID = -1637409352647735226L;

    /**
     * Used to handle <code>Searchfield</code> panel.
     */
    private JTextField oSearchField = null;

    /**
     * Used to store the <code>list</code> of the information.
     */
    private java.util.List<String> oSearchList = new ArrayList<String>(1);

    /**
     * Used to store the <code>integer</code> of the information.
     */
    private int iResultIndex = -1;

    /**
     * True when the list holds devices, false when it holds resources.
     */
    private boolean bIsDevSearch;

    /**
     * @param oFrame
     *            the frame
     * @param strTitle
     *            the title
     * @param oInfo
     *            the information
     * @param isDevSearch
     *            whether the information holds devices
     */
    public PerfSearchDlg(Frame oFrame, String strTitle, List<?> oInfo, boolean isDevSearch)
    {
        // The constructor makes the dialog modal and shows it itself. Callers construct it and
        // then read getSearchResultIndex.
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        DebugTracer.trace(1, getClass().getName(), "PerfSearchDlg", "Entering PerfSearchDlg");
        // This must be set before setSearchList, which reads it to choose the element type.
        bIsDevSearch = isDevSearch;
        setSearchList(oInfo);
        try
        {
            jbInit(strTitle);
        }
        catch (PluginException oPluginException)
        {
            // If jbInit fails, the dialog is still positioned and shown.
            DebugTracer.trace(oPluginException.getMessage());
            DebugTracer.trace(1, getClass().getName(), "PerfSearchDlg", "Exiting PerfSearchDlg");
        }
        setLocationRelativeTo(oFrame);
        setVisible(true);
        DebugTracer.trace(1, getClass().getName(), "PerfSearchDlg", "Exiting PerfSearchDlg");
    }

    /**
     * To handle the field of information for inner .
     *
     *
     */
    static class InnerJTextField extends JTextField
    {
        /**
         * Constant for implementing Serializable object
         */
        private static final long serialVersionUID = 618654015118129337L;

        /**
         * Gets the Tool Tip Text for the given Mouse event. The Tool Tip will be same as Text
         *
         * @param evt
         *            The MouseEvent for the tooltip text
         */
        public String getToolTipText(MouseEvent evt)
        {
            // The tooltip mirrors the typed text, so entries wider than the 250 pixel field can
            // still be read.
            return this.getText();
        }
    }

    /**
     * To create a panel for add the search field and buttons
     *
     * @param strTitle
     *            the dialog title
     * @exception PluginException
     *                the exception when plug-in operation
     */
    public final void jbInit(String strTitle) throws PluginException
    {
        DebugTracer.trace(1, getClass().getName(), "jbinit", "Entering jbinit");

        JPanel oSearchPanel = new JPanel();
        oSearchPanel.setLayout(new XYLayout());

        JLabel oSearchLabel = new JLabel();
        oSearchField = new InnerJTextField();
        oSearchLabel.setText(PluginResourceMgr.getInstance().getResString("Search"));
        // XYConstraints take x, y, width and height in pixels. The field spans 62 to 312, inside
        // the 330 pixel width set below.
        oSearchPanel.add(oSearchLabel, new XYConstraints(10, 12, 50, 21));

        oSearchField.setText("");
        oSearchPanel.add(oSearchField, new XYConstraints(62, 12, 250, 21));
        JButton oSearchButton = new JButton();
        oSearchButton.setText(PluginResourceMgr.getInstance().getResString("SearchButton"));
        JButton oCancelButton = new JButton();
        oCancelButton.setText(PluginResourceMgr.getInstance().getResString("CancelButton"));
        oSearchPanel.add(oSearchButton, new XYConstraints(80, 45, 80, 21));
        oSearchPanel.add(oCancelButton, new XYConstraints(164, 45, 80, 21));

        this.getContentPane().add(oSearchPanel, BorderLayout.CENTER);

        // The same listener serves the Search button and the Enter key. WHEN_IN_FOCUSED_WINDOW
        // makes Enter search whichever component has focus, and Escape likewise always cancels.
        ActionListener oEnterKeyListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent)
            {
                okButtonActionPerformed();
            }
        };
        oSearchButton.addActionListener(oEnterKeyListener);
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        rootPane.registerKeyboardAction(oEnterKeyListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        ActionListener oEscapeKeyListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent)
            {
                cancelButtonActionPerformed();
            }
        };
        oCancelButton.addActionListener(oEscapeKeyListener);
        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        rootPane.registerKeyboardAction(oEscapeKeyListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        this.setTitle(strTitle);
        this.setSize(330, 110);
        this.setResizable(false);
        // This must run after oSearchField is created, since it names that field.
        setComponentCodes();
        DebugTracer.trace(1, getClass().getName(), "jbinit", "Exiting jbinit");
    }

    /**
     * It is the method to set the name of panels and components
     *
     */
    private void setComponentCodes()
    {
        oSearchField.setName(PluginResourceMgr.getInstance().getResString("PMS_PERFSEARCHDIALOG_m_searchField"));
        this.setName(PluginResourceMgr.getInstance().getResString("PMS_PERFSEARCHDIALOG"));
    }

    /**
     * To add actions to the dialog, basically the action will be disposed and do not do anything.
     *
     *
     */
    protected void cancelButtonActionPerformed()
    {
        DebugTracer.trace(1, getClass().getName(), "cancelButton_actionPerformed",
                "Entering cancelButton_actionPerformed");
        // Closing by Cancel leaves iResultIndex at whatever the last search set.
        dispose();
        DebugTracer.trace(1, getClass().getName(), "cancelButton_actionPerformed",
                "Exiting cancelButton_actionPerformed");
    }

    /**
     * To add the actions after clicking the dialog and set the text field according to the search list.
     *
     */
    protected void okButtonActionPerformed()
    {
        DebugTracer.trace(1, getClass().getName(), "okButton_actionPerformed", "Entering okButton_actionPerformed");
        // The trimmed text is written back, so the field shows exactly what was searched.
        String strSearchStr = oSearchField.getText().trim();
        java.util.List<String> oSearchList = getSearchList();
        oSearchField.setText(strSearchStr);
        setSearchResultIndex(PluginSearchList.searchForTwoParams(oSearchList, strSearchStr));
        // -1 from the search means no match. Any other value is kept as the result index.
        if (-1 == iResultIndex)
        {
            PluginCommonUtil.showInformationDlg(PluginResourceMgr.getInstance().getResString("NotFoundInList"));
            // The reset is queued so that clearing and refocusing the field run after this handler
            // finishes. The dialog stays open for another attempt.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    oSearchField.setText("");
                    oSearchField.setCaretPosition(0);
                    oSearchField.requestFocus(true);
                }
            });
        }
        else
        {
            // The dialog closes only when a match was found.
            dispose();
        }
        DebugTracer.trace(1, getClass().getName(), "okButton_actionPerformed", "Exiting okButton_actionPerformed");
    }

    /**
     * To get the result index after searching.
     *
     * @return iResultIndex
     */
    public int getSearchResultIndex()
    {
        return iResultIndex;
    }

    /**
     * To set the result index after searching.
     *
     * @param iIndex
     */
    public void setSearchResultIndex(int iIndex)
    {
        iResultIndex = iIndex;
    }

    /**
     * To get the search list.
     *
     * @return oSearchList
     */
    public java.util.List<String> getSearchList()
    {
        return oSearchList;
    }

    /**
     * To fill the search list with the names from the information.
     *
     * @param a_list
     *            the list of information.
     */
    public final void setSearchList(List<?> a_list)
    {
        DebugTracer.trace(1, getClass().getName(), "setSearchList", "Entering setSearchList");
        // Clearing first makes repeated calls replace the names rather than append. Names keep the
        // order of a_list, so a result index maps back to the same position there.
        oSearchList.clear();
        int l_searchCount = a_list.size();
        if (bIsDevSearch)
        {
            // Every element is cast to StNEInfo for device searches and to StResource otherwise.
            // An element of the other type throws ClassCastException.
            for (int i = 0; i < l_searchCount; i++)
            {
                oSearchList.add(((StNEInfo) a_list.get(i)).getNeName());
            }
        }
        else
        {
            for (int i = 0; i < l_searchCount; i++)
            {
                oSearchList.add(((StResource) a_list.get(i)).getResName());
            }
        }
        DebugTracer.trace(1, getClass().getName(), "setSearchList", "Exiting setSearchList");
    }
}
