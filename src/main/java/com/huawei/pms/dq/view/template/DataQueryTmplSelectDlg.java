/*
 * Shows a dialog for choosing a data query template and reports what was chosen. Template keys
 * fill a single-selection list. Each settled selection loads that template's full details from the
 * data query controller and prints them as text in a read-only area beside the list. The loaded
 * details are stored in a shared field that the caller reads back through
 * getDataQueryTemplateInfo, together with isOkClicked. OK stays disabled until a selection has
 * loaded without error.
 */
package com.huawei.pms.dq.view.template;

import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.TemplateKey;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class DataQueryTmplSelectDlg extends BaseInternalDialog {

    private static final long serialVersionUID = 417278686953521666L;

    private JPanel buttonPanel;

    private JButton cancelButton;

    private JButton okButton;

    private JScrollPane templateDetailScroll;

    private JTextArea templateDetailText;

    private JList<TemplateKey> templateList;

    private JScrollPane templateListScroll;

    private JPanel topPanel;



    /**
     * To check ok button click
     */
    private boolean okClicked = false;

    /**
     * Supplies the localized labels; the literal keys passed to getResString, such as "OK" or
     * "ResourceType:", must exist in its resources.
     */
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * Maps a template's integer time-bucket code, 0 to 5, to a resource key; updateTemplateDetails
     * looks up the key here and then translates it through m_oResMgr.
     */
    private static final HashMap<Integer, String> m_TimeBucketMap = new HashMap<Integer, String>(0);

    /**
     * Keys run from -20 to -10 and through 5, 10, 15, 30, 60, 1440 and 10080. The last four keys
     * store the plain Integer key itself rather than a PerfConstants value.
     */
    private static final HashMap<Integer, Object> m_GranularityMap = new HashMap<Integer, Object>(0);

    static {
        m_TimeBucketMap.put(0, "RECENT_CUSTOM_DEFINE_TIME");
        m_TimeBucketMap.put(1, "RECENT_1_HOUR_TIME");
        m_TimeBucketMap.put(2, "RECENT_1_DAY_TIME");
        m_TimeBucketMap.put(3, "RECENT_1_WEEK_TIME");
        m_TimeBucketMap.put(4, "RECENT_1_MONTH_TIME");
        m_TimeBucketMap.put(5, "RECENT_1_YEAR_TIME");

        m_GranularityMap.put(-10, PerfConstants.TENSEC);
        m_GranularityMap.put(-11, PerfConstants.ELEVENSEC);
        m_GranularityMap.put(-12, PerfConstants.TWELVESEC);
        m_GranularityMap.put(-13, PerfConstants.THIRTEENSEC);
        m_GranularityMap.put(-14, PerfConstants.FORTEENSEC);
        m_GranularityMap.put(-15, PerfConstants.FIFTEENSEC);
        m_GranularityMap.put(-16, PerfConstants.SIXTEENSEC);
        m_GranularityMap.put(-17, PerfConstants.SEVENTEENSEC);
        m_GranularityMap.put(-18, PerfConstants.EIGHTTEENSEC);
        m_GranularityMap.put(-19, PerfConstants.NINETEENSEC);
        m_GranularityMap.put(-20, PerfConstants.TWENTYSEC);

        m_GranularityMap.put(5, PerfConstants.FIVEMIN);
        m_GranularityMap.put(10, PerfConstants.TENMIN);
        m_GranularityMap.put(15, PerfConstants.FIFTEENMIN);
        m_GranularityMap.put(30, 30);
        m_GranularityMap.put(60, 60);
        m_GranularityMap.put(1440, 1440);
        m_GranularityMap.put(10080, 10080);
    }

    /**
     * Holds the most recently loaded template. Each successful selection replaces it, and
     * buildTextAreaForResIndiList reads it, so it must be set before that method runs. If the
     * controller call throws, the field keeps its previous value.
     */
    private IDataQueryTemplateInfo templateInfo;

    public DataQueryTmplSelectDlg(boolean modal) {

        // Modality and parent window are set before initComponents, which sizes and centers the
        // dialog against the main frame.
        this.setModal(modal);
        PMSFrameworkUtil.setParentWindow(this);
        this.setResizable(true);
        initComponents();
    }

    /**
     * Appends one block per resource type of templateInfo: the type name, every resource of that
     * type, only the indicators whose isSelected is true, and then a dashed separator line. For
     * example, one type with two resources and three indicators, one of them selected, adds the
     * type line, a "Resource:" header, two names, an "Indicators" header, one indicator name and
     * the separator.
     */
    private void buildTextAreaForResIndiList(StringBuilder oStrBuilder) {

        Set<ResTypeInfo> oDQResInfoList = templateInfo.getResourcesByResType().keySet();

        for(ResTypeInfo resTypeInfo : oDQResInfoList) {
            oStrBuilder.append(m_oResMgr.getResString("ResourceType:"));
            oStrBuilder.append(resTypeInfo.getResourceTypeName() + "\n");

            List<IResourceInfo> resInfoLst =
                    templateInfo.getResourceConfig().getResourceInfoByResType(resTypeInfo);

            oStrBuilder.append(m_oResMgr.getResString("Resource:") + "\n");

            for(IResourceInfo resInfo : resInfoLst) {
                oStrBuilder.append(resInfo.getResourceName() + "\n");
            }

            List<IndicatorConditionInfo> indiInfoLst =
                    templateInfo.getIndicatorConfig().getIndicatorConditionInfo(resTypeInfo);

            // Unlike the other headers, this one is a literal and is not looked up in the resource
            // manager.
            oStrBuilder.append("Indicators : " + "\n");

            for(IndicatorConditionInfo indiInfo : indiInfoLst) {
                if(true == indiInfo.isSelected()) {
                    oStrBuilder.append(indiInfo.getIndicator().getIndiName());
                    oStrBuilder.append("\n");
                }
            }
            oStrBuilder.append("-----------------------------------\n");
        }
    }

    /**
     * Closes the dialog.
     */
    private void cancelButtonActionPerformed() {
        // Only disposes; okClicked stays false, so the caller treats the dialog as cancelled.
        dispose();
    }

    /**
     * Returns whatever templateInfo holds when called, including details loaded for a selection
     * even if the user later cancelled.
     */
    public IDataQueryTemplateInfo getDataQueryTemplateInfo() {
        return this.templateInfo;
    }

    /**
     * Initializes the Dialog's components.
     */
    private void initComponents() {

        // The requested 550 by 350 size is passed through ConfigUtil together with the main frame,
        // so the final size is whatever that helper returns.
        setSize(ConfigUtil.getDailogSize(PMSFrameworkUtil.getMainFrame(), 550, 350));
        topPanel = new JPanel();
        templateListScroll = new JScrollPane();
        templateList = new JList<TemplateKey>();
        templateDetailScroll = new JScrollPane();
        templateDetailText = new JTextArea();
        buttonPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Select Template");
        getContentPane().setLayout(new GridBagLayout());

        topPanel.setLayout(new GridBagLayout());

        // With single selection, getSelectedValue in the listener returns exactly the one template
        // whose details are shown.
        templateList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        templateList.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent evt) {
                templateListValueChanged(evt);

            }

        });
        // Preferred widths of 50 for the list and 100 for the details give the details pane the
        // larger starting share.
        templateListScroll.setPreferredSize(new Dimension(50, 350));
        templateListScroll.setViewportView(templateList);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // With weightx of 0.25 here and 0.5 for the details pane, extra width is split roughly one
        // part to the list and two to the details.
        gridBagConstraints.weightx = 0.25;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new Insets(0, 0, 0, 3);
        topPanel.add(templateListScroll, gridBagConstraints);

        templateDetailText.setEditable(false);
        templateDetailText.setLineWrap(false);
        templateDetailScroll.setPreferredSize(new Dimension(100, 350));
        templateDetailScroll.setViewportView(templateDetailText);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new Insets(0, 3, 0, 0);
        topPanel.add(templateDetailScroll, gridBagConstraints);

        // The top panel spans rows 0 to 4 and is the only content-pane child with a vertical
        // weight, so it takes all extra height. The button panel in row 5 keeps its preferred
        // height.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new Insets(12, 12, 3, 12);
        getContentPane().add(topPanel, gridBagConstraints);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        okButton.setText(m_oResMgr.getResString("OK"));
        // Starts disabled so that nothing can be confirmed before a template's details have
        // loaded; templateListValueChanged turns it on.
        okButton.setEnabled(false);
        okButton.setPreferredSize(new Dimension(80, 20));
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed();
            }
        });

        buttonPanel.add(okButton);

        cancelButton.setText(m_oResMgr.getResString("CANCEL"));
        cancelButton.setPreferredSize(new Dimension(80, 20));
        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed();
            }
        });
        buttonPanel.add(cancelButton);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new Insets(3, 12, 12, 12);
        getContentPane().add(buttonPanel, gridBagConstraints);

        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        initEscKeyListener();
    }

    /**
     * Escape is bound twice: on the root pane for any focus inside the window, and on topPanel
     * while that panel itself has focus. Both bindings route to onCancelButton.
     */
    private void initEscKeyListener() {
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Action escapeKeyAction = new AbstractAction() {

            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent actionEvent) {
                onCancelButton();
            }

        };

        rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        topPanel.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_FOCUSED);
    }

    /**
     * Action performed upon OK button click
     */
    private void okButtonActionPerformed() {
        // The flag is set before dispose so that a caller reading isOkClicked once the dialog is
        // gone sees true.
        okClicked = true;
        dispose();
    }

    public void onCancelButton() {
        // This is the Escape path. It clears the top panel's children before disposing, which the
        // Cancel button does not do.
        topPanel.removeAll();

        dispose();
    }

    /**
     * Shows one entry built from the given template's id and name but does not select it. OK
     * therefore stays disabled until the user clicks the entry, and that click reloads the details
     * by id from the controller, replacing tmpl.
     */
    public void setDataTempl(IDataQueryTemplateInfo tmpl) {

        templateInfo = tmpl;

        templateList.setListData(new TemplateKey[] {new TemplateKey(templateInfo.getTemplateId(), templateInfo.getTemplateName())});
    }

    public void setDataTempl(List<TemplateKey> templateNameIdList) {

        // An empty list leaves the current list contents untouched. Otherwise, selecting index 0
        // fires the selection listener, so the first template's details load and OK is enabled at
        // once.
        if(0 < templateNameIdList.size()) {
            templateList.setListData(templateNameIdList.toArray(new TemplateKey[0]));
            templateList.setSelectedIndex(0);
        }
    }

    /**
     * Event handler for template list selection
     *
     * @param evt ListSelectionEvent.
     */
    private void templateListValueChanged(ListSelectionEvent evt) {

        // Only a settled selection is handled. OK is enabled once the details have loaded, and
        // disabled if loading throws below.
        if(!evt.getValueIsAdjusting()) {

            // When a failed load calls clearSelection, this handler runs again with a null value,
            // and the null check below skips that run quietly.
            TemplateKey selectedTemplateKey = templateList.getSelectedValue();

            try {
                if(null != selectedTemplateKey) {
                    this.updateTemplateDetails(selectedTemplateKey);
                    okButton.setEnabled(true);
                }
            } catch(final PerfException e) {
                okButton.setEnabled(false);
                templateList.clearSelection();
                // The error text replaces the old details, so a stale template is never shown next
                // to a cleared selection.
                templateDetailText.setText(e.getMessage());
                templateDetailText.updateUI();
                PerfCommonUtil.showErrorMsgDlg(this, e.getMessage());
                DebugTracer.trace(e);
            }
        }
    }

    /**
     * Fetches the full template for the selected key's id and rebuilds the whole detail text: a
     * header, the name, the time bucket and then the per-resource-type blocks. For example, a time
     * bucket of 2 resolves to the key RECENT_1_DAY_TIME, which is then translated for display.
     */
    private void updateTemplateDetails(TemplateKey selectedTemplateKey) throws PerfException {

        int iTemplateId = selectedTemplateKey.getTemplateId();
        PerfDataQueryControllerImpl oPerfDQController = PerfDataQueryControllerImpl.getInstance();

        // A PerfException from this call propagates to templateListValueChanged before any text is
        // changed.
        templateInfo = oPerfDQController.getDataQueryTemplateDetails(iTemplateId);

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(m_oResMgr.getResString("TemplateDetails") + "\n");
        stringBuilder.append(m_oResMgr.getResString("Name") + " ");
        stringBuilder.append(templateInfo.getTemplateName());
        stringBuilder.append("\n");
        stringBuilder.append(m_oResMgr.getResString("Time"));
        stringBuilder.append(" : ");
        String timeBucket = m_oResMgr.getResString(m_TimeBucketMap.get(templateInfo.getCustomSettings().getTimeBucket()));
        stringBuilder.append(timeBucket);
        stringBuilder.append("\n");

        stringBuilder.append(m_oResMgr.getResString("ResourceList"));
        stringBuilder.append(" :\n");
        stringBuilder.append("-----------------------------------\n");
        buildTextAreaForResIndiList(stringBuilder);
        // The text is set only after the whole string has been built, so a failure partway through
        // leaves the previous details visible.
        templateDetailText.setText(stringBuilder.toString());
    }

    /**
     * To get ok button check status
     *
     * @return true if ok button is clicked otherwise false
     */
    public boolean isOkClicked() {
        // False after Cancel, Escape or closing the window; true only after OK.
        return okClicked;
    }
}
