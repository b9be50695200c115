/*
 * Shows the outcome of a template-modification operation in a non-modal internal dialog. The
 * constructor builds the frame and its widgets while the three counters are still zero. The caller
 * then passes the decoded response to setResponsedetails, which turns the byte-array name lists
 * into strings and stores the counts. It then appends one HTML row per succeeded, failed and
 * deleted instance to the shared list model and rewrites the summary label. The close button, the
 * Escape key and the frame's own close all end in dispose, which also detaches the button
 * listener.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnModifyTemplateInstOperCompleted;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class ModifyResponseDialog extends BaseInternalDialog {
    /**
     * Constructor for this Modify Template Response Dialog
     */
    public ModifyResponseDialog() {
        // The order matters: setComponentsCode names m_cancelButton, which only exists once
        // initComponents has built the button panel through buttonpanel().
        initDialog();
        initComponents();
        setComponentsCode();
        addDlgListener();
    }
    
    /**
     * <p>Description: Initialize the dialog properties.</p>
     */
    private void initDialog() {
        setModal(false);
        setIconifiable(true);
        setClosable(true);
        setManager(false);
        setMaximizable(false);
        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        this.setTitle(PerfResourceMgr.getInstance().getResString("ModificationResultDlg"));
        setResizable(false);
        // The size is a fixed share of the screen, 65% of the width and 45% of the height; on a
        // 1920x1080 screen that gives (int)1248.0 by (int)486.0, so 1248x486.
        Toolkit l_tkt = Toolkit.getDefaultToolkit();
        Dimension l_toolkitDimension = l_tkt.getScreenSize();
        int l_iDlgWidth = (int)(l_toolkitDimension.getWidth()*0.65);
        int l_iDlgHeight = (int) (l_toolkitDimension.getHeight() * 0.45);
        setSize(l_iDlgWidth, l_iDlgHeight);
        BorderLayout borderlayout = new BorderLayout();
        borderlayout.setVgap(-5);
        setLayout(borderlayout);
        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        // Preferred and minimum sizes equal the computed size, so the later pack() in
        // initComponents keeps the dialog at this size unless the content needs more.
        this.setPreferredSize(new Dimension(l_iDlgWidth, l_iDlgHeight));
        this.setMinimumSize(new Dimension(l_iDlgWidth, l_iDlgHeight));
        // Passing this binds Escape on this dialog's own root pane.
        escapeKeyAction(this);
        DebugTracer.trace(1, getClass().getName(),
                "initialize", "Exiting the initialize()");
    }
    
    /**
     * <p>Description: This method is to Set the GUI Design for the JDialog</p>
     */
    private void initComponents() {
        DebugTracer.trace(1,getClass().getName(),
                                "jbInit","Entering jbInit ModifyTemplateNotificatonDlg");
        // The content is three GridBagLayout rows: the scrolling result list in row 0, the only
        // row with weighty 1.0, so it takes all extra height; the count label in row 1; the close
        // button panel in row 2.
        setLayout(new GridBagLayout());
        JPanel l_displayPanel = new JPanel();
        l_displayPanel.setLayout(new BorderLayout());
        JPanel l_displayPanel1 = new JPanel();
        l_displayPanel1.setLayout(new BorderLayout());
        // Rows are StringBuffers. JList renders each through toString, and because each row starts
        // with <html>, the bold status markup is shown formatted.
        m_listModel = new DefaultListModel<StringBuffer>();
        m_modifyresultList = new JList<StringBuffer>(m_listModel);
        JScrollPane l_scrollPane = new JScrollPane(m_modifyresultList);
        // At construction every counter is still 0, so the label first reads all zeros until
        // setResponsedetails replaces its text.
        int totalinstancecount = modifyFailedInstanceCount + modifySuccessInstanceCount;
        // The resource pattern receives four arguments in this order: success count, failed count,
        // deleted count and total.
        instanceNumberLabel = new JLabel(MessageFormat.format(PerfResourceMgr.getInstance().getResString("MODIFY_RESULT_NUMBER"), String
                .valueOf(modifySuccessInstanceCount), String.valueOf(modifyFailedInstanceCount),
                String.valueOf(modifyDeleteInstanceCount), String.valueOf(totalinstancecount)));
        l_displayPanel1.add(l_scrollPane);
        add(l_displayPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        add(instanceNumberLabel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
        add(buttonpanel(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
        setVisible(true);
        DebugTracer.trace(1, getClass().getName(),
                "jbInit", "Exiting jbInit ModifyTemplateNotificatonDlg");
        this.pack();
    }
    /**
     * This method is to get the button panel for the close button
     * @return button panel
     */
    private JPanel buttonpanel() {
        JPanel l_butPanel = new JPanel();
        m_cancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CLOSE_BUTTON"));
        m_cancelButton.setMaximumSize(new Dimension(80, 21));
        m_cancelButton.setMinimumSize(new Dimension(80, 21));
        m_cancelButton.setPreferredSize(new Dimension(80, 21));
        m_cancelButton.setMargin(new Insets(0, 0, 0, 0));
        l_butPanel.setLayout(new GridBagLayout());
        // The strut in column 0 has weightx 1.0 and absorbs all spare width, while the button in
        // column 5 has weight 0, so the button sits at the right edge. The empty columns in
        // between take no space.
        l_butPanel.add(Box.createVerticalStrut(5), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        l_butPanel.add(m_cancelButton,  new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        12, 0, 12, 12), 0, 0));
        // The listener is kept in a field so that dispose can remove the same instance from the
        // button.
        buttonActioListner = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String l_sCommand = e.getActionCommand();
				// Only the CANCEL command set below closes the dialog; any other command is
				// ignored.
				if ("CANCEL".equals(l_sCommand)) {
					cancelActionPerformed();
				}
			}
		};

        m_cancelButton.setActionCommand("CANCEL");
        m_cancelButton.addActionListener(buttonActioListner);
        return l_butPanel;
    }

    /**
     * Sets the component names
     */
    private void setComponentsCode() {
        m_cancelButton.setName(PerfResourceMgr.getInstance().getResString(
                "CancelButton"));
        this.setName((PerfResourceMgr.getInstance().getResString(
                "ModificationResultDlg")));
    }
    /**
     * <p>Description: cancel event for button</p>
     */
    private void cancelActionPerformed() {
        // This calls the overridden dispose below, so the listener is removed as well.
        dispose();
    }

    /**
     * method to set the remote response for modify template response
     * 
     * @param asnModifyTempResponse
     */
    public void setResponsedetails(AsnModifyTemplateInstOperCompleted asnModifyTempResponse) {
        // The backup name is optional. If absent, backupTemplateName keeps its previous value,
        // null on a first call, and failure rows then carry no backup text.
        if (null != asnModifyTempResponse.getBackupTemplateName()) {
            backupTemplateName = PMSUtil.bytesConvertString(asnModifyTempResponse.getBackupTemplateName());
        }
        orgTemplateName = PMSUtil.bytesConvertString(asnModifyTempResponse.getTemplateName());
        // Each name list is copied in order, one bytesConvertString per entry; an empty list in
        // the response leaves an empty list here.
        int successinstancecount = asnModifyTempResponse.getSuccessInstanceNames().size();
        m_Successinstancelist = new ArrayList<String>(10);
        if (0 != successinstancecount) {
            for (int i = 0; i < successinstancecount; i++) {
                String currentString = PMSUtil.bytesConvertString(asnModifyTempResponse
                        .getSuccessInstanceNames().get(i));
                m_Successinstancelist.add(currentString);
            }
        }
        int failinstancecount = asnModifyTempResponse.getFailedInstanceNames().size();
        m_Failinstancelist = new ArrayList<String>(10);
        if (0 != failinstancecount) {
            for (int i = 0; i < failinstancecount; i++) {
                String currentString = PMSUtil.bytesConvertString(asnModifyTempResponse
                        .getFailedInstanceNames().get(i));
                m_Failinstancelist.add(currentString);
            }
        }
        int deleteinstancecount = asnModifyTempResponse.getDeletedInstanceNames().size();
        m_Deleteinstancelist = new ArrayList<String>(10);
        if (0 != deleteinstancecount) {
            for (int i = 0; i < deleteinstancecount; i++) {
                String currentString = PMSUtil.bytesConvertString(asnModifyTempResponse
                        .getDeletedInstanceNames().get(i));
                m_Deleteinstancelist.add(currentString);
            }
        }

       // The counters come from separate count fields of the response, not from the sizes of the
       // name lists, so the label can differ from the number of rows shown.
       modifySuccessInstanceCount = asnModifyTempResponse.getModifySuccessInstanceCount().intValue();
       modifyFailedInstanceCount = asnModifyTempResponse.getModifyFailedInstanceCount().intValue();
       modifyDeleteInstanceCount = asnModifyTempResponse.getModifyDeletedInstanceCount().intValue();
        addResultToModel();
        // The total here adds all three counters; for example 3 succeeded, 1 failed and 2 deleted
        // give a total of 6.
        instanceNumberLabel.setText(MessageFormat.format(PerfResourceMgr.getInstance().getResString("MODIFY_RESULT_NUMBER"),
                        String.valueOf(modifySuccessInstanceCount), String.valueOf(modifyFailedInstanceCount),
                        String.valueOf(modifyDeleteInstanceCount), String.valueOf(modifySuccessInstanceCount
                                + modifyFailedInstanceCount + modifyDeleteInstanceCount)));
    }
    /**
     * Method to add the results to model
     */
    private void addResultToModel() {
        // The template label and orgTemplateName are joined with no separator, so any spacing has
        // to come from the resource string.
        String result = PerfResourceMgr.getInstance().getResString("OperationResult") + ": ";
        String templateName = PerfResourceMgr.getInstance().getResString("templateName") + orgTemplateName;
        String modificationStatusFailure = PerfResourceMgr.getInstance().getResString("FAILURE");
        String modificationStatusSuccess = PerfResourceMgr.getInstance().getResString("SUCCESS");
        String modificationStatusDelete = PerfResourceMgr.getInstance().getResString("Deleted");
        String resourceName = PerfResourceMgr.getInstance().getResString("RESOURCE_NAME");
        StringBuffer stringBuffer = null;
        // Each success row reads: result label, bold success text, a semicolon, the resource
        // label, a colon, the normalized instance name, a semicolon, then the template label and
        // original name.
        for (String s : m_Successinstancelist) {
            stringBuffer = new StringBuffer();
            stringBuffer.append("<html>").append(result).append("<b>").append(modificationStatusSuccess).append("</b>;")
                .append(resourceName).append(':').append(CommonUtility.normalizeResourceName(s)).append(';')
                .append(templateName).append("<br></html>");
            m_listModel.addElement(stringBuffer);
        }
        // With no backup name this stays empty, so failure rows end right after the semicolon that
        // follows the instance name.
        String backTemplateName = "";
        if (null != backupTemplateName) {
            backTemplateName = PerfResourceMgr.getInstance().getResString("Backup_Template_Name") + ":"
                    + backupTemplateName;
        }
        for (String s : m_Failinstancelist) {
            stringBuffer = new StringBuffer();
            stringBuffer.append("<html>").append(result).append("<b>").append(modificationStatusFailure).append("</b>;");
            String failInstance = CommonUtility.normalizeResourceName(s);
            stringBuffer.append(resourceName).append(':').append(failInstance).append(';')
                .append(backTemplateName).append("<br></html>");
            m_listModel.addElement(stringBuffer);
        }
        for (String s : m_Deleteinstancelist) {
            stringBuffer = new StringBuffer();
            stringBuffer.append("<html>").append(result).append("<b>").append(modificationStatusDelete).append("</b>;");
            String deleteInstance = CommonUtility.normalizeResourceName(s);
            stringBuffer.append(resourceName).append(':').append(deleteInstance).append(';');
            // orgTemplateName is set in setResponsedetails before this runs. Deleted rows carry
            // the template part only when that name is non-empty.
            if (0 < orgTemplateName.length()) {
                stringBuffer.append(templateName).append("<br>");
            }
            stringBuffer.append("</html>");
            m_listModel.addElement(stringBuffer);
        }
    }
    @Override
    public void dispose() {
        // Runs after the superclass dispose. m_cancelButton is never null here because the
        // constructor always creates it.
        super.dispose();
        m_cancelButton.removeActionListener(buttonActioListner);
    }
    /**
     * The original template name
     */
    private String orgTemplateName = null;
    /**
     * Names of the successfully modified instances
     */
    private ArrayList<String> m_Successinstancelist = null;
    /**
     * Names of the instances whose modification failed
     */
    private ArrayList<String> m_Failinstancelist = null;
    /**
     * Names of the deleted instances
     */
    private ArrayList<String> m_Deleteinstancelist = null;
    /**
     * Field to store the backup template name
     */
    private String backupTemplateName;
    /**
     * transient keeps the anonymous listener out of the serialized form of the dialog.
     */
    private transient ActionListener buttonActioListner;
    /**
     * These counters start at 0; initComponents reads them before setResponsedetails overwrites
     * them.
     */
    private int modifySuccessInstanceCount = 0;
    private int modifyFailedInstanceCount = 0;
    private int modifyDeleteInstanceCount = 0;
    /**
     * Created in initComponents and only re-texted afterwards, so setResponsedetails depends on
     * the constructor having run.
     */
    private JLabel instanceNumberLabel;
    private static final long serialVersionUID = -2975425928205524375L;
    /**
     * Function to add Escape key for the Dialog.
     *
     * @param aDlg
     *            Parent Window for the key Listener
     */
    public void escapeKeyAction(BaseInternalDialog aDlg) {
        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent actionEvent) {
                dispose();
            }
        };
        // The false argument means the binding fires on key press, not on release.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        // The key is mapped in two input maps, one for the window having focus and one for a
        // focused descendant, so Escape closes the dialog from either state.
        aDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                stroke, "escapeKeyReleased");
        aDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(stroke, "escapeKeyReleased");
        aDlg.getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }
    private void addDlgListener() {
        addInternalFrameListener(new InternalFrameAdapter() {
            // The dialog requests focus when it is activated or restored from an icon.
            public void internalFrameActivated(InternalFrameEvent e) {
                requestFocus();
            }

            public void internalFrameDeiconified(InternalFrameEvent e) {
                requestFocus();
            }

            public void internalFrameIconified(InternalFrameEvent e) {
                // On minimizing, the template frame held by the global object manager is raised;
                // if the manager returns no frame, this line throws NullPointerException.
                PMSGlobalObjMgr globalObjMgr = PMSGlobalObjMgr.getInstance();
                globalObjMgr.getPerfDataMonitorTemplateFrame().toFront();
            }
        });
    }
    /**
     * Created in initComponents and filled by addResultToModel, so the list view always shows
     * whatever this model holds.
     */
    private DefaultListModel<StringBuffer> m_listModel = null;
    private JList<StringBuffer> m_modifyresultList;
    private JButton m_cancelButton;
}
