/*
 * Builds and shows a modal search dialog where the user filters schedule-policy monitor instances
 * by device name, device IP and submap name. initialize lays out labels, fields and buttons, wires
 * tooltips, key and button listeners, centres the window and makes it visible. On Search, each
 * non-blank text field is validated, and the first invalid one gets focus and stops the search.
 * When every field passes, the non-blank values are copied into a new ScheduleFilterCondition,
 * along with a key/value list in column order, and the dialog is disposed. Cancel, the Escape key
 * and a released Escape in any field dispose it without building a condition.
 */
package com.huawei.pms.schedulepolicy.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.schedulepolicy.data.ScheduleFilterCondition;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitorconfiguration.common.LinkNameAndValue;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.external.log.client.util.IPV4TextField;
import com.swimap.iview.templates.textfield.ipaddress.IPv6TextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/*******************************************************************************
 * @Description: This class shall have Perf Filter criteria details 
 ******************************************************************************/
public class ScheduleFilterConditionDialog extends BaseInternalDialog
{
    private static final long serialVersionUID = 537012747347566358L;
  /**
   * One instance is shared by the device-name and submap-name fields.
   */
  private transient MouseMotionAdapter toolTipAdapter;
  private transient MouseMotionListener toolTipTextAdapter;
    /** Device Name Text field */
  private JTextField m_deviceNameField;
  /** Device IP Text field */
  private IPv6TextField m_deviceIPField;
  /** Submap Name Text field */
  private JTextField m_submapNameField;

  /* Field panel labels */
  private JLabel m_deviceNameLabel;
  private JLabel m_deviceIPLabel;
  private JLabel m_submapNameLabel;

  /**
   * Stays null until Search is pressed, and is replaced by a fresh condition on every Search
   * attempt, including one that then fails validation.
   */
  transient private ScheduleFilterCondition m_oSearchCondition = null;

  /** Panel to hold the search filters */
  private JPanel m_FilterPanel;

  /** Map from column key to the filter field holding its value */
  private  HashMap<String, JComponent> m_nameValueMap = new HashMap<String, JComponent>(3);

  /**
   * Fixes the order of entries in the condition's name/value list: DEVICE_NAME, DEVICE_IP,
   * SUBMAP_NAME.
   */
  private ArrayList<String> m_columnList;
  /**
   * Constructor
   * 
   * @param aSchPolicyTablePanel
   *                The parent tablePanel reference
   * @param title
   *                the dialog title
   */
  public ScheduleFilterConditionDialog(
      SchPolicyMonitorInstanceTablePanel aSchPolicyTablePanel, String title)
  {
    // The table-panel argument is not stored, so the dialog holds no reference to it.
    super();
    setModal(true);
    PMSFrameworkUtil.setParentWindow(this);
    setTitle(title);
    // initialize also makes the dialog visible, so construction both builds and shows it.
    initialize();

  }
  /**
   * Shows the current text of a text field as its tooltip.
   */
  static class MouseMotion extends MouseMotionAdapter
  {
      JTextField textField = null;
      public void mouseMoved(MouseEvent ex)
      {

        // The cast holds because this adapter is registered only on the name and submap
        // JTextFields.
        textField = (JTextField) ex.getComponent();
        // An empty field gets no new tooltip, so an earlier tooltip is left in place.
        if(textField.getText().length() != 0)
        {
            textField.setToolTipText(textField.getText());
        }       
      }
    }

    /**
     * Shows the allowed IP range as the tooltip of the IP field.
     */
    static class MouseEventMove extends MouseMotionAdapter
    {
        IPv6TextField ipField = null;

      public void mouseMoved(MouseEvent ex)
      {

        ipField = (IPv6TextField) ex.getComponent();
        // Address mode and tooltip are set again on every mouse move, not once at construction.
        ipField.setAddressMode(3);
        ipField.setToolTipText(PerfResourceMgr.getInstance().getResString(
            "RANGE_OF_IP_FIELD"));
      }
    }
    /**
     * Builds the filter fields and buttons and shows the dialog.
     */
    public final void initialize()
    {

      DebugTracer.trace(1, this.getClass().getName(),
              "initialize ", "Entering initialize");
      m_FilterPanel = new JPanel();
      // One key listener instance is shared by all three fields, so Escape in any of them closes
      // the dialog.
      KeyAdapter l_keyListener = new KeyListener();
      toolTipAdapter = new MouseMotion();
      toolTipTextAdapter = new MouseEventMove();
      m_deviceNameLabel = getLabelByStr("DEVICE_NAME");
      m_deviceIPLabel = getLabelByStr("DEVICE_IP");
      m_submapNameLabel = getLabelByStr("SUBMAP_NAME");
      m_deviceNameField = PerfCommonUtil.getNameTextField();
      // These bounds are overridden by the XYConstraints given when the field is added to the
      // XYLayout panel.
      m_deviceNameField.setBounds(new Rectangle(110, 17, 191, 20));
      m_deviceNameField.setCaretPosition(0);
      m_deviceNameField.addMouseMotionListener(toolTipAdapter);
      m_deviceNameField.addKeyListener(l_keyListener);
      m_deviceIPField = new IPv6TextField();
      m_deviceIPField.setBounds(new Rectangle(110, 17, 191, 25));
        m_deviceIPField.addMouseMotionListener(toolTipTextAdapter);
      m_deviceIPField.addKeyListener(l_keyListener);
      

      m_submapNameField = new JTextField();
      m_submapNameField.setBounds(new Rectangle(110, 17, 191, 20));
      m_submapNameField.addMouseMotionListener(toolTipAdapter);
      m_submapNameField.addKeyListener(l_keyListener);
      
      JButton searchButton = new JButton(PerfResourceMgr.getInstance()
              .getResString("SearchButton"));
      JButton cancelButton = new JButton(PerfResourceMgr.getInstance()
              .getResString("CancelButton"));
      searchButton.setMaximumSize(new Dimension(80, 21));
      searchButton.setMinimumSize(new Dimension(80, 21));
      searchButton.setPreferredSize(new Dimension(80, 21));
      // Alt+S triggers Search. Cancel has no mnemonic and relies on Escape instead.
      searchButton.setMnemonic('S');
      cancelButton.setMaximumSize(new Dimension(80, 21));
      cancelButton.setMinimumSize(new Dimension(80, 21));
      cancelButton.setPreferredSize(new Dimension(80, 21));
      m_FilterPanel.setLayout(new XYLayout());
      // This first height value is overwritten before its only use in setSize.
      int axisY = 76;
      m_columnList =  new ArrayList<String>();
      m_columnList.add("DEVICE_NAME");
      m_columnList.add("DEVICE_IP");
      m_columnList.add("SUBMAP_NAME");
      // Components are added labels first, then fields, then buttons, and
      // searchButtonActionPerformed walks them in this order, so the first invalid field it meets
      // is the topmost one.
      m_FilterPanel.add(m_deviceNameLabel, new XYConstraints(12, 10, 140, 20));
      m_FilterPanel.add(m_deviceIPLabel, new XYConstraints(12, 40, 140, 20));
      m_FilterPanel.add(m_submapNameLabel, new XYConstraints(12, 70, 191, 20));
      m_FilterPanel.add(m_deviceNameField, new XYConstraints(150, 10, 191, 20));
      m_FilterPanel.add(m_deviceIPField, new XYConstraints(150, 40, 191, 20));
      m_FilterPanel.add(m_submapNameField, new XYConstraints(150, 70, 191, 20));
      m_FilterPanel.add(searchButton, new XYConstraints(100, 100, 80,20));
      m_FilterPanel.add(cancelButton, new XYConstraints(184, 100, 80, 20));
      // A single listener dispatches on action command, case-insensitively. The commands are set
      // further down, which is fine because they are read only when a button is clicked.
      ActionListener l_listener = new ActionListener()
      {
          public void actionPerformed(ActionEvent e)
          {
              if (e.getActionCommand().equalsIgnoreCase("search"))
              {
                  searchButtonActionPerformed();

              }
              else if (e.getActionCommand().equalsIgnoreCase("cancel"))
              {
                  cancelButtonActionPerformed();
              }
          }
      };
      searchButton.addActionListener(l_listener);
      cancelButton.addActionListener(l_listener);
      searchButton.setActionCommand("search");
      cancelButton.setActionCommand("cancel");
      axisY = 167;

      setLayout(new BorderLayout());
      getContentPane().add(m_FilterPanel, BorderLayout.CENTER);
      // Falls back to the resource-bundle search title when the caller passed a null or empty
      // title.
      if (null == getTitle() || getTitle().length() == 0)
      {
          setTitle(PerfResourceMgr.getInstance().getResString("SearchTitle"));
      }
      setSize(362, axisY);
      // Get the size of the screen
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      Dimension screenSize = toolkit.getScreenSize();

      // Determine the new location of the window
      int x = (screenSize.width - getWidth()) / 2;
      // Centres the dialog on screen. For example, on a 1920x1080 screen with the 362x167 size, x
      // = (1920-362)/2 = 779 and y = (1080-167)/2 = 456.
      int y = (screenSize.height - getHeight()) / 2;

      // Move the window
      setLocation(x, y);

      final Action escapeKeyAction = new AbstractAction()
      {
          private static final long serialVersionUID = -4324598134861375936L;

          public void actionPerformed(ActionEvent actionEvent)
          {
              {
                  cancelButtonActionPerformed();
              }
          }
      };
      final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
      // Escape is mapped under both the ancestor-of-focus and the in-focused-window conditions, so
      // it cancels wherever focus is inside the dialog.
      rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
              .put(stroke, "escapeKeyReleased");
      rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
              stroke, "escapeKeyReleased");

      rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);

      setResizable(false);

      // Binds the help key to the schedule-policy query help topic.
      HelpManager.getInstance().enableHelpKey(this,
              PerfHelpFileResourceMgr.getInstance().getHelpResource(
                      "QUERY_SCHEDULE_POLICY"));
      // Showing happens before the help and close-operation setup that follows is complete.
      // setDialogVisible itself already sets dispose-on-close.
      setDialogVisible(this, true);
      setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);

      DebugTracer.trace(1, this.getClass().getName(),
              "initialize ", "Exiting initialize");

    }

    /**
     * Gets the label.
     * 
     * @param aColumnKey
     *            the a column key
     * 
     * @return the label
     */
    public JLabel getLabelByStr(String aColumnKey)
    {
        JLabel l_label = new JLabel();
        // The label text is the localized column name followed by the localized colon resource,
        // looked up as two separate keys.
        String l_labelName = PerfResourceMgr.getInstance().getResString(
                aColumnKey)
                + PerfResourceMgr.getInstance().getResString("colon");
        l_label.setText(l_labelName);
        return l_label;
    }

    protected void setDialogVisible(BaseInternalDialog oComp,
            boolean isVisible)
    {
        oComp.setVisible(isVisible);
        oComp.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
    }
    /**
     * Performs the search operation on the press of the search button.,which
     * will check for the valid input and enables to get filtered entries.
     *
     **/
    public void searchButtonActionPerformed()
    {
      DebugTracer.trace(1, this.getClass().getName(),
              "searchButtonActionPerformed ",
              "Entering searchButtonActionPerformed");

      // The condition is recreated before validation, so an aborted search leaves an empty
      // condition in the field.
      m_oSearchCondition = new ScheduleFilterCondition();
      Component[] arrComponent = m_FilterPanel.getComponents();
      int iCompCount = arrComponent.length;
      JTextField oField = null;
      Component oComp = null;
      String strTextVal = null;
      boolean bResult = true;
      // Only JTextField components are checked. Labels and buttons in the same panel are skipped
      // by the instanceof test.
      for (int i = 0; i < iCompCount; i++)
      {
          oComp = arrComponent[i];

          if (oComp instanceof JTextField)
          {
              oField = (JTextField) oComp;

              strTextVal = oField.getText();
              // Blank or whitespace-only fields are not validated, so an empty filter is always
              // accepted.
              if (strTextVal.trim().length() != 0)
              {
                  bResult = isValidate(strTextVal);
              }

              // On the first failing field, focus moves there and the method returns without
              // disposing, so the user can correct the input.
              if (bResult == false)
              {
                  oField.grabFocus();
                  return;
              }

          }
      }
      // Values are stored untrimmed, and only when they contain something besides whitespace.
      String strDeviceName = m_deviceNameField.getText();
      if (null != strDeviceName && strDeviceName.trim().length() != 0)
      {
          m_oSearchCondition.setDeviceName(strDeviceName);
      }
      String strDeviceIP = m_deviceIPField.getText();
      if (null != strDeviceIP && strDeviceIP.trim().length() != 0)
      {
          m_oSearchCondition.setDeviceIP(strDeviceIP);
      }
      String strSubmapName = m_submapNameField.getText();
      if (null != strSubmapName && strSubmapName.trim().length() != 0)
      {
          m_oSearchCondition.setsubMapName(strSubmapName);
      }
      // The map is filled only here, just before setNameValueList reads it, so it stays empty
      // until the first successful search.
      m_nameValueMap.put("DEVICE_NAME", m_deviceNameField);
      m_nameValueMap.put("DEVICE_IP", m_deviceIPField);
      m_nameValueMap.put("SUBMAP_NAME", m_submapNameField);
      setNameValueList();
      // setConditionStr runs after every setter and the name/value list are in place, so it can
      // derive the condition string from all of them.
      m_oSearchCondition.setConditionStr();
      // Disposal happens only on the success path. A validation failure returns earlier with the
      // dialog still open.
      dispose();
      DebugTracer.trace(1, this.getClass().getName(),
              "searchButtonActionPerformed ",
              "Exiting searchButtonActionPerformed");

    }

    /**
     * Sets the name value list.
     */

  private void setNameValueList()
    {
        String key = "";
        String value = "";

        // The list is rebuilt from scratch in m_columnList order, one LinkNameAndValue per column
        // with a non-blank value.
        if (null != m_columnList)
        {
            ArrayList<LinkNameAndValue> l_nameValueList = new ArrayList<LinkNameAndValue>(
                    3);
            for (int i = 0; i < m_columnList.size(); i++)
            {
                key = m_columnList.get(i);
                if (m_nameValueMap.get(key) instanceof IPV4TextField)
                {
                    value = ((IPV4TextField) m_nameValueMap.get(key)).getIP();
                    if (value.equals("   .   .   .   "))
                    {
                        value = "";
                    }
                }
                else if (m_nameValueMap.get(key) instanceof JTextField)
                {
                    value = ((JTextField) m_nameValueMap.get(key)).getText();
                }
                // Blank values are dropped. For example, name "core*", blank IP and submap "A"
                // yield two entries: DEVICE_NAME=core* and SUBMAP_NAME=A.
                if (null != value && value.trim().length() != 0)
                {
                    LinkNameAndValue l_nameValue = new LinkNameAndValue();
                    l_nameValue.setLinkColumnName(key);
                    l_nameValue.setLinkColumnValue(value);
                    l_nameValueList.add(l_nameValue);
                }
            }
            // Replaces any list set on the condition by an earlier call.
            m_oSearchCondition.setNameValueList(l_nameValueList);
        }
    }


  /**
     * Validates a filter condition string.
     * 
     * @param aConditonStr :
     * 
     *                the filter condition string
     * @return boolean : true if the condition is valid.
     */

  public boolean isValidate(String aConditonStr)
    {
        // Starts false, so an exception from the validator also makes the result false.
        boolean bValidate = false;
        try
        {
            bValidate = PerfDataValidator.validateName(aConditonStr);
        }
        catch (PerfException ex)
        {
            // The exception message is used as a resource key, and the localized text is shown to
            // the user before returning false.
            CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance()
                    .getResString(ex.getMessage()));
        }

        if (!bValidate)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

  /**
     * Method to validate the character in the matching criteria string
     * 
     * @param cChar
     *                character to be validated
     * @param iIndex
     *                index of the character in the string
     * @param iLength
     *                length of the string
     * 
     * @return boolean
     */

  public boolean validateChar(char cChar, int iIndex, int iLength)
    {
        // Letters, digits and '.' are accepted at any position.
        if ((('A' <= cChar) && ('Z' >= cChar))
                || (('a' <= cChar) && ('z' >= cChar))
                || (('0' <= cChar) && ('9' >= cChar)) || (cChar == '.'))
        {
            return true;
        }
        else if ((cChar == '*')
                && ((0 == iIndex) || ((iLength - 1) == iIndex)))
        {
            // '*' is accepted only as the first or last character. For "*abc" (index 0) or "abc*"
            // (index 3 of length 4) it passes, but in "a*b" (index 1 of length 3) it fails.
            return true;
        }
        else
        {
            // Any other character shows a warning over the main frame and returns false, so each
            // call shows at most one message.
            showMessageDialog(PMSFrameworkUtil.getMainFrame(),
                    "The String should not contain invalid character. ");
            return false;

        }
    }
    
  protected void showMessageDialog(JFrame oComp, String strMessage)
    {
        // Kept as a separate protected method so the warning display can be overridden.
        PerfCommonUtil.showWarningMsgDlg(oComp, strMessage);

    }


  /**
   * This method on cancel button event
   */

  public void cancelButtonActionPerformed()
  {
    DebugTracer.trace(1, this.getClass().getName(),
            "cancelButtonActionPerformed ",
            "Entering cancelButtonActionPerformed");

    // Discards the dialog without touching m_oSearchCondition.
    dispose();

    DebugTracer.trace(1, this.getClass().getName(),
            "cancelButtonActionPerformed ",
            "Entering cancelButtonActionPerformed");

  }
    /**
     * Closes the dialog when Escape is released in a filter field.
     */
    private class KeyListener extends KeyAdapter
    {

        public void keyReleased(KeyEvent event)
        {
            // Reacts on key release rather than key press, and in parallel with the Escape binding
            // on the root pane.
            if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                dispose();
            }
        }
    }

}
