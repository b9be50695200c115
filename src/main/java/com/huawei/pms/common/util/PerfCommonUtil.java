/*
 * Static helpers for a Swing performance-management client. They validate input (server paths,
 * SQL-like text, numeric query values, indicator selections), build length- and character-limited
 * text fields, and show dialogs. They also wire one apply button into every editable component of
 * a container tree. Instance limits come from a configured value, with a per-key default when the
 * value fails to parse or falls outside a per-key min/max window. A lazily created singleton reads
 * a flag from the configuration file once, in its constructor, and trace uses that flag to decide
 * whether to log exceptions; the instance methods therefore need getInstance first. Other helpers
 * compare IPv4 addresses, wrap label text, copy template details and read deployment flags from
 * the module singleton.
 */
package com.huawei.pms.common.util;

import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.components.PMsDynamicButton;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.CollectionPeriod;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.schedulepolicy.data.SchePolicyDataModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.swimap.imap12.util.InmLengthLimitTextField;
import com.swimap.iview.framework.mainframe.MDIFrame;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.textfield.CharInputTextField;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.BreakIterator;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeModel;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Utility class for miscellaneous operations
 */

public class PerfCommonUtil {

    /**
     * Created on the first getInstance call and reused afterwards; volatile makes the published
     * reference visible to other threads.
     */
    private static volatile PerfCommonUtil m_oInstance = null;

    
    /**
     * Built once when the class loads; getZonalDate reads its ZONE_OFFSET, so it uses the default
     * time zone's raw offset as it was at load time.
     */
    private static GregorianCalendar testTime = new GregorianCalendar();

    /**
     * Default-locale collator; the constructor uses it to compare the EXCEPTION_INFO setting with
     * "false".
     */
    private Collator m_collator = Collator.getInstance();

    /**
     * Set only in the constructor and read by trace; false unless the configuration file is read
     * successfully and EXCEPTION_INFO is present and not equal to "false".
     */
    private boolean m_bExceptionInfo = false;

    /**
     * Filled lazily by isValidSqlString when a caller passes no parent, so later error dialogs
     * reuse the framework main frame.
     */
    private static MDIFrame mainFrame;

    /**
     * @param strServerPath
     *            server path
     * @return boolean value
     */
    public static boolean validateServerPath(String strServerPath) {
        boolean isValid = false;
        // Accepts only a non-empty path that contains none of the listed characters, so
        // "/opt/data" gives true and "a;b" or "x|y" gives false; a null path throws
        // NullPointerException from length().
        if (strServerPath.length() != 0 && !strServerPath.contains("*") // asterisk(*)
                && !strServerPath.contains("?") && !strServerPath.contains("\"") // Quote
                                                                                 // (")
                && !strServerPath.contains("<") && !strServerPath.contains(">") && !strServerPath.contains("$") // Dollar(s)
                && !strServerPath.contains("@") && !strServerPath.contains("%") // Percent
                && !strServerPath.contains("||") && !strServerPath.contains("|") // Pipe
                && !strServerPath.contains("&") && !strServerPath.contains("&&") // Ampersand
                && !strServerPath.contains(";")) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Private so that instances come only from getInstance; if readConfigFile reports failure, the
     * map is ignored and exception tracing stays off.
     */
    private PerfCommonUtil() {
        // Obtain the value of EXCEPTION_INFO from the
        // configuration file
        HashMap<String, String> hsMap = new HashMap<String, String>(0);
        if (PerfResourceMgr.getInstance().readConfigFile(hsMap)) {
            String szExceptionInfo = hsMap.get("EXCEPTION_INFO");
            // Compared through the collator rather than equals, so any value the collator does not
            // treat as equal to "false", such as "true" or "0", turns tracing on.
            if ((null != szExceptionInfo) && (0 != m_collator.compare(szExceptionInfo, "false"))) {
                m_bExceptionInfo = true;
            }
        }
    }

    /**
     * Converts day indexes to day strings
     * 
     * @param a_DataModel
     */
    public static void convertIndexToDay(SchePolicyDataModel a_DataModel) {
        // Only repeat period 1 is converted; for any other period the model's days are left
        // untouched.
        if (1 == a_DataModel.getRepeatPeriod()) {
            String[] l_StrDays = a_DataModel.getRepeatDays();
            int dayIndex = 0;
            for (int i = 0; i < l_StrDays.length; i++) {
                // Each entry is a 1-based day number that is replaced in place by
                // PerfConstants.getDay(number - 1), so "1" becomes getDay(0); a non-numeric entry
                // throws NumberFormatException and leaves earlier entries already converted.
                dayIndex = Integer.parseInt(l_StrDays[i]);
                l_StrDays[i] = PerfConstants.getDay(dayIndex - 1);
            }
            // The same array, now modified, is stored back on the model.
            a_DataModel.setRepeatDays(l_StrDays);
        }
    }

    /**
     * Returns the singleton object
     * 
     * @return - reference to this singleton
     */
    public static PerfCommonUtil getInstance() {
        // The first call constructs the instance, which reads the configuration file; every later
        // call returns that same object.
        if (null == m_oInstance) {
            m_oInstance = new PerfCommonUtil();
        }
        return (m_oInstance);
    }

    /**
     * This method obtains the resource style type from the server for the
     * selected resource.
     * 
     * @param iResTypeId
     *            ResourceType ID
     * @return iResStyle
     * @throws PerfException
     *             -Customized Exception
     */
    public static int getResStyleFromServer(int iResTypeId) throws PerfException {
        DebugTracer.trace("Entering PerfCommonUtil.getResStyleFromServer");
        ResourceTypeInfo l_resTypeInfo = null;
        try {
            l_resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iResTypeId);
        } catch (PerfException e) {
            // Only the message string is passed to the new exception; the caught exception is not
            // attached to it.
            throw new PerfException(e.getMessage());
        }
        if (null != l_resTypeInfo) {
            DebugTracer.trace("Exiting PerfCommonUtil.getResStyleFromServer");
            int l_resStyle = l_resTypeInfo.getResStyleType();
            return l_resStyle;
        } else {
            DebugTracer.trace("Exiting PerfCommonUtil.getResStyleFromServer");

            // -1 tells callers that the controller returned no type info for this ID.
            return -1;
        }
    }

    /**
     * Method used to validate whether the user has selected indicators or not
     * 
     * @param templateMap
     *            Map with Indicators
     * @throws PerfException
     *             -Customized Exception
     */
    public static void validateIndiSelection(Map<Integer, List<TemplateIndicatorInfo>> templateMap) throws PerfException {
        // Returns as soon as any value list is non-empty; an empty map, or one whose lists are all
        // null or empty, ends in the localized "SelectAtleastOneIndicator" exception.
        Collection<List<TemplateIndicatorInfo>> infoList = templateMap.values();
        for (List<TemplateIndicatorInfo> templateIndicatorInfoList : infoList) {
            if (CollectionUtils.isNotEmpty(templateIndicatorInfoList)) {
                // if any one list of indicator is not empty so return
                return;
            }
        }
        // no indicator selected
        throw new PerfException(PerfResourceMgr.getInstance().getResString("SelectAtleastOneIndicator"));
    }

    /**
     * Validates the Indicator Selection for DeviceLevelAccessProfile
     * 
     * @param map
     *            Map with Indicators
     * @param selIds
     *            List of SelectedKPIGroupIds
     * @throws PerfException
     *             -Customized Exception
     */
    public static void validateIndiSelectionForDeviceLevel(Map<Integer, List<TemplateIndicatorInfo>> map, List<Integer> selIds)
        throws PerfException {
        // A null or empty map fails at once, with the same message as the case where no selected
        // group has indicators.
        if (MapUtils.isEmpty(map)) {
            throw new PerfException(PerfResourceMgr.getInstance().getResString("SELECT_ONE_INDICATOR_FOR_ACCESS"));
        } else {
            boolean isIndicatorSelected = false;
            for (Map.Entry<Integer, List<TemplateIndicatorInfo>> entry : map.entrySet()) {
                // Only entries whose key appears in selIds count. With map {5:[a], 7:[]}, selIds
                // [5] passes and [7] throws; a null selIds matches nothing, so the method always
                // throws.
                if (selIds != null && entry != null && selIds.contains(entry.getKey())) {
                    List<TemplateIndicatorInfo> oIndiList = entry.getValue();
                    if (CollectionUtils.isNotEmpty(oIndiList)) {
                        isIndicatorSelected = true;
                    }
                }
            }
            if (!isIndicatorSelected) {
                throw new PerfException(PerfResourceMgr.getInstance().getResString("SELECT_ONE_INDICATOR_FOR_ACCESS"));
            }
        }
    }

    

    public static Date getZonalDate(Date dateObj) {
        // Subtracts the raw zone offset (ZONE_OFFSET excludes daylight saving) from the
        // millisecond value, so at +8h the time moves back eight hours; the passed Date is changed
        // in place and returned.
        long lMSec = dateObj.getTime() - testTime.get(Calendar.ZONE_OFFSET);
        dateObj.setTime(lMSec);
        return dateObj;
    }

    /**
     * @param parentComponent
     *            parent component
     * @param szMsg
     *            message to show
     * @param isCoverEnabled
     *            whether the cover option is enabled
     * @return index of the selected button
     */
    public static int showSaveAsCoverCancelMsgDlg(Component parentComponent, String szMsg, boolean isCoverEnabled) {
        // Shows the dialog and returns whatever button index it reports once setVisible returns.
        ConfirmDlg confrmDlg = new ConfirmDlg(szMsg, isCoverEnabled);
        confrmDlg.setVisible(true);
        return confrmDlg.getSelectedBtnIndex();
    }

    public static void showWarningMsgDlg(final Component parentComponent, final String szMsg) {
        // Warning-type message through the shared CommonUtility dialog helper.
        CommonUtility.showMessage(parentComponent, szMsg, JOptionPane.WARNING_MESSAGE);

    }

    public static void showWarningMsgDlg(final String szMsg) {
        // Uses the application main frame as the dialog parent.
        PerfCommonUtil.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(), szMsg);
    }

    /**
     * @param parentComponent
     *            parent component
     * @param szErorrMsg
     *            error message to show
     */
    public static void showErrorMsgDlg(Component parentComponent, String szErorrMsg) {
        // Error-type message through the same helper as the warning dialogs.
        CommonUtility.showMessage(parentComponent, szErorrMsg, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Traces the exception if exception info is enabled
     * 
     * @param ex
     */
    public void trace(Exception ex) {
        // Exceptions reach the debug trace only when the EXCEPTION_INFO flag was turned on at
        // construction.
        if (m_bExceptionInfo) {
            DebugTracer.trace(ex);
        }
    }

    /**
     * @param a_oParent
     * @param a_oColInfoLabel
     * @param a_oCheckStr
     * @return isValid
     */
    public static boolean isValidSqlString(Component a_oParent, JLabel a_oColInfoLabel, String a_oCheckStr) {

        Component oParent = a_oParent;

        // A null or empty string counts as valid and shows no dialog.
        if (a_oCheckStr == null || 0 == a_oCheckStr.length()) {
            return true;
        }

        // Without a parent, the framework main frame is fetched, cached in the static field and
        // used as the dialog owner.
        if (null == oParent) {
            mainFrame = (MDIFrame) FrameworkUtilities.getMainFrame();
            oParent = mainFrame;
        }
        // Allowed Characters: A-Z, a-z, 0-9, #, @, -, (, ), [, ], :, /, ., _
        // ( Space ); characters from 255 upwards are not checked
        char[] oCheckChars = a_oCheckStr.toCharArray();
        int iLength = oCheckChars.length;

        // Arguments for the localized message: the column label's text and a display form of the
        // allowed set. The label must be non-null whenever the text is non-empty.
        Object[] arrObjectStringPattern = new Object[2];
        arrObjectStringPattern[0] = a_oColInfoLabel.getText();
        arrObjectStringPattern[1] = "{ A-Z , a-z , 0-9 , # , @ , - , ( , ) , [ , ] , :  , / , . , _  }";

        for (int i = 0; i < iLength; i++) {
            // Only characters below code 255 are checked against the whitelist, which includes
            // space; higher characters always pass. "a_b" is accepted, while "a*b" stops at '*',
            // shows one error dialog and returns false.
            if ((oCheckChars[i] < 255)
                    && "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789#@-()[]:/. _"
                            .indexOf(oCheckChars[i]) == -1) {
                CommonUtility.showErrorMsgDlg(oParent, MessageFormat.format(
                        PerfResourceMgr.getInstance().getResString("PerfCommonUtil.inputInvalidSqlChars"), arrObjectStringPattern));
                return false;
            }
        }
        return true;
    }

    /**
     * @param container
     * @param applyBtn
     */
    public static void associateInputAndApplyButton(Container container, PMsDynamicButton applyBtn) {
        // Only direct children are visited here; addCompsChangeListener recurses into nested
        // panels and scroll panes.
        Component[] rootPaneComps = container.getComponents();

        for (int compInRootIndex = 0; compInRootIndex < rootPaneComps.length; compInRootIndex++) {
            addCompsChangeListener(rootPaneComps[compInRootIndex], applyBtn);
        }

    }

    /**
     * @param component
     * @param applyBtn
     */
    public static void addCompsChangeListener(Component component, PMsDynamicButton applyBtn) {
        // Panels are walked recursively, so inputs at any depth of nested JPanels are reached.
        if (component instanceof JPanel) {
            Component[] panelComponents = (((JPanel) component)).getComponents();
            for (int compInPanelIndex = 0; compInPanelIndex < panelComponents.length; compInPanelIndex++) {
                addCompsChangeListener(panelComponents[compInPanelIndex], applyBtn);
            }
        }

        // A scroll pane's children include its viewport, which is how wrapped text areas, trees
        // and tables reach listenerForViewport.
        if (component instanceof JScrollPane) {
            Component[] panelComponents = (((JScrollPane) component)).getComponents();
            for (int compInPanelIndex = 0; compInPanelIndex < panelComponents.length; compInPanelIndex++) {
                addCompsChangeListener(panelComponents[compInPanelIndex], applyBtn);
            }
        }

        // applyBtn is registered as a change, item, document, tree-model and table-model listener,
        // so PMsDynamicButton must implement all of these. Calling this twice on the same
        // container registers each listener twice.
        if (component instanceof JRadioButton) {
            ((JRadioButton) component).addChangeListener(applyBtn);
        } else if (component instanceof JComboBox) {
            ((JComboBox) component).addItemListener(applyBtn);
        } else if (component instanceof JTextField) {
            ((JTextField) component).getDocument().addDocumentListener(applyBtn);
        } else if (component instanceof JCheckBox) {
            ((JCheckBox) component).addChangeListener(applyBtn);
        } else if (component instanceof InmLengthLimitTextField) {
            ((InmLengthLimitTextField) component).getDocument().addDocumentListener(applyBtn);
        } else if (component instanceof JViewport) {
            listenerForViewport(component, applyBtn);
        }

    }

    /**
     * @param component
     * @param applyBtn
     */
    private static void listenerForViewport(Component component, PMsDynamicButton applyBtn) {
        // Only the viewport's view is inspected and is not walked further, so a panel placed
        // inside a viewport gets no listeners.
        Component innerComponent = ((JViewport) component).getView();

        if (null != innerComponent) {
            if (innerComponent instanceof JTextArea) {
                ((JTextArea) innerComponent).getDocument().addDocumentListener(applyBtn);
            }
            if (innerComponent instanceof JTextPane) {
                ((JTextPane) innerComponent).getDocument().addDocumentListener(applyBtn);
            }

            if (innerComponent instanceof JTree) {
                TreeModel treeModel = ((JTree) innerComponent).getModel();
                // The listener is attached to the model current at this point; a model set on the
                // tree later is not watched.
                treeModel.addTreeModelListener(applyBtn);
            }
            if (innerComponent instanceof JTable) {
                TableModel tableModel = ((JTable) innerComponent).getModel();
                // As with the tree, only the table model present now receives the listener.
                tableModel.addTableModelListener(applyBtn);
            }
        }
    }

    /**
     * Method used to collect the resource IDs of the given resources
     * 
     * @param svTablePane
     *            SvTablePanel
     * @param aResList
     *            array List<StResource>
     * @param l_ResTypeID
     *            Resource Type ID
     * @throws PerfException
     *             Customized Exception
     * @return List<String>
     */
    public List<String> getAlarmStringForNELevelInstance(final SvTablePanel svTablePane, final List<StResource> aResList,
            final int l_ResTypeID) throws PerfException {

        // Collects each resource's ID in list order, presized to the list size; an empty list
        // gives an empty result.
        List<String> l_alarmStringarr = new ArrayList<String>(aResList.size());

        Iterator<StResource> resItr = aResList.iterator();
        StResource res;
        while (resItr.hasNext()) {
            res = resItr.next();
            l_alarmStringarr.add(res.getResID());
        }
        return l_alarmStringarr;
    }

    /**
     * @param selectedRows
     * @param l_sviewStruct
     * @return list of resource IDs for the selected rows
     * @throws PerfException
     */
    public ArrayList<String> getAlarmStringResourceID(final int[] selectedRows, final SliderViewStruct l_sviewStruct,
            final int l_ResTypeID, final int[] instanceID) throws PerfException {

        StResource l_StResource = null;
        ArrayList<String> l_alarmStringarr = new ArrayList<String>(10);
        for (int k = 0; k < selectedRows.length; k++) {
            // A null instanceID sends -1 for every row; otherwise instanceID[k] pairs with
            // selectedRows[k], so instanceID needs at least as many entries as selectedRows.
            if (null == instanceID) {
                l_StResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo(selectedRows[k],
                        l_sviewStruct, l_ResTypeID, -1);
            } else {
                l_StResource = ConfigurationMgmtControllerImpl.getInstance().getInstanceResourceInfo(selectedRows[k],
                        l_sviewStruct, l_ResTypeID, instanceID[k]);
            }
            l_alarmStringarr.add(l_StResource.getResID());
        }

        return l_alarmStringarr;
    }

    /**
     * This method wraps a long text for a label.
     * 
     * @param oLabel
     *            The text label.
     * @param strText
     *            The complete text to be in the label.
     */
    public void wrapLabelText(JLabel oLabel, String strText) {

        // The label must already have a parent; its current width is the limit, and a container
        // that is not yet laid out reports 0.
        FontMetrics oFM = oLabel.getFontMetrics(oLabel.getFont());
        Container oContainer = oLabel.getParent();
        int iContainerWidth = oContainer.getWidth();
        BreakIterator oBoundary = BreakIterator.getWordInstance();

        oBoundary.setText(strText);

        StringBuffer strTrial = new StringBuffer();
        StringBuffer strBuffer = new StringBuffer("<html>");
        int iTrialWidth;
        int iStart = oBoundary.first();
        String strWord = "";
        // Walks word boundaries and measures the growing trial text; when the trial gets wider
        // than the container, it restarts from the current word. Each word is appended to the HTML
        // buffer unchanged.
        for (int iEnd = oBoundary.next(); iEnd != BreakIterator.DONE; iEnd = oBoundary.next()) {
            strWord = strText.substring(iStart, iEnd);
            strTrial.append(strWord);
            iTrialWidth = SwingUtilities.computeStringWidth(oFM, strTrial.toString());

            if (iTrialWidth > iContainerWidth) {
                strTrial = new StringBuffer(strWord);
            }
            strBuffer.append(strWord);

            iStart = iEnd;
        }
        // Wrapping the text in html tags makes the JLabel render it as HTML; any '<' in the text
        // is then read as markup.
        strBuffer.append("</html>");
        // Send the temporary string object to the label.
        oLabel.setText(strBuffer.toString());
    }

    public String removeLinkPrefix(String aOrignlResName) {
        String aResName = null;
        int strLength = 0;
        // Removes the prefix length (14) plus one more character, so "OS=1,PROC=3010,X" becomes
        // "X". Input shorter than 15 characters throws StringIndexOutOfBoundsException; call
        // checkIfLinkResource first.
        strLength = "OS=1,PROC=3010".length();
        aResName = aOrignlResName.substring(strLength + 1);
        return aResName;
    }

    public boolean checkIfLinkResource(String aResName) {
        boolean isLinkResource;
        // Case-sensitive test that the name begins with the same prefix removeLinkPrefix strips.
        if (aResName.startsWith("OS=1,PROC=3010")) {
            isLinkResource = true;
        } else {
            isLinkResource = false;
        }
        return isLinkResource;
    }

    /**
     * @param resName
     *            Resource String
     * @return true if the components matches else false.
     */
    public static boolean matchAllinTheNE(final String resName) {
        // Both substrings may appear anywhere and the match is case-sensitive, so "All ports in
        // the NE" gives true and "all ports in the ne" gives false.
        return ((resName.contains("All")) && (resName.contains("in the NE")));
    }

    /**
     * @param strIndiValue
     * @return whether double convert success or not
     */
    public static boolean isValidDQDoubleValue(String strIndiValue) {
        double value;
        try {
            // Unparseable text returns false. A null argument is not caught here, because
            // Double.valueOf throws NullPointerException for it.
            value = Double.valueOf(strIndiValue);
        } catch (NumberFormatException e) {
            return false;
        }
        // Also rejects the two error markers checked by DataQueryUtil, the literal placeholders,
        // an empty string, and any value at or below the first marker. "12.5" passes; "NaN" parses
        // but fails the final comparison, so it gives false.
        return !DataQueryUtil.isAnErrorValue(strIndiValue, -1.879048191E09) &&
                !DataQueryUtil.isAnErrorValue(strIndiValue, -1.879048192E09) && !"N/A".equals(strIndiValue)
                && !"NA".equals(strIndiValue) && !"--".equals(strIndiValue) && (strIndiValue.length() != 0)
                && (value > -1.879048191E09);
    }

    /**
     * @return JTextField with the given char length and invalid characters
     */
    public static JTextField getCustomTextField(int customFiledLength, String regex) {
        // Passes the length limit and the character string to CharInputTextField unchanged and
        // enables its tooltip; the factories below differ only in these arguments and in the
        // tooltip handling.
        JTextField searchTextfield = new CharInputTextField(0, customFiledLength, regex);
        ((CharInputTextField) searchTextfield).setTooltipEnabled(true);
        return searchTextfield;
    }

    /**
     * @return JTextField which has 200 char length
     */
    public static JTextField getSearchTextField() {
        // Limit 200 with a fixed set of characters; the filter-attribute variant below uses a
        // slightly different set.
        JTextField searchTextfield = new CharInputTextField(0, 200,
                "`~@#$%^?<>;';\"");
        ((CharInputTextField) searchTextfield).setTooltipEnabled(true);
        return searchTextfield;
    }

    /**
     * @return JTextField which has 200 char length
     */
    public static JTextField getFilterAttributeSearchTextField() {
        JTextField searchTextfield = new CharInputTextField(0, 200,
                "`~@#$%^<>;+';\"");
        ((CharInputTextField) searchTextfield).setTooltipEnabled(true);
        return searchTextfield;
    }

    public static JTextField getNameTextField() {
        JTextField searchTextfield = new CharInputTextField(0, 60,
                "!@[]\\\"',");
        ((CharInputTextField) searchTextfield).setTooltipEnabled(true);
        // Unlike most factories here, this one also adds the hover listener, so the tooltip shows
        // the full current text.
        setToolTipListener(searchTextfield);
        return searchTextfield;
    }

    /**
     * @return return text field whose max length is 256
     */
    public static JTextField getTemplateNameTextField() {
        // Limit 256, passes 1 as the first argument where the other factories pass 0, and adds the
        // hover tooltip listener.
        JTextField searchTextfield = new CharInputTextField(1, 256,
                "!@[]\\\"',^*(");
        ((CharInputTextField) searchTextfield).setTooltipEnabled(true);
        setToolTipListener(searchTextfield);
        return searchTextfield;
    }

    /**
     * @return JTextField which has 300 char length
     */
    public static JTextField getInstanceNameTextField() {
        JTextField searchTextfield = new CharInputTextField(0, 300, "*`~#$?<>';\"");
        ((CharInputTextField) searchTextfield).setTooltipEnabled(true);
        return searchTextfield;
    }

    /**
     * @return JTextField which has 300 char length for remarks
     */
    public static JTextField getRemarksTextField() {
        // Passes an empty character string, with the limit of 300.
        JTextField remarksTextfield = new CharInputTextField(0, 300, "");
        ((CharInputTextField) remarksTextfield).setTooltipEnabled(true);
        return remarksTextfield;
    }

    /**
     * @return JTextField which has 300 char length
     */
    public static JTextField getModifyInstanceNameTextField() {
        JTextField searchTextfield = new CharInputTextField(0, 300, "`~!#$%^?<>';\"");
        ((CharInputTextField) searchTextfield).setTooltipEnabled(true);
        return searchTextfield;
    }

    /**
     * @return JTextField which has 300 char length
     */
    public static JTextField getLongSearchTextField() {
        JTextField searchTextfield = new CharInputTextField(0, 300,
                "`~@#$%^?<>;';\"");
        ((CharInputTextField) searchTextfield).setTooltipEnabled(true);
        return searchTextfield;
    }

    public static JTextField getSimpleLimitTextField() {
        // Calls ignoreTooltipOnFocus instead of enabling the tooltip.
        JTextField simpleTextfield = new CharInputTextField(0, 300, "'\"");
        ((CharInputTextField) simpleTextfield).ignoreTooltipOnFocus();
        return simpleTextfield;
    }

    /**
     * This function for sorting IPV4 address. Returns -1 if strIPV4b is less than strIPV4a, 0 if equal, 1 if strIPV4b is
     * more than strIPV4a
     * 
     * @param strIPV4a -
     *            IPV4 address
     * @param strIPV4b -
     *            IPV4 address
     * @return 1/-1/0
     */
    public static int sortIPV4Address(String strIPV4a, String strIPV4b) {
        int ret = 0;
        try {
            if ((null != strIPV4a) && (null != strIPV4b)) {
                // getByName resolves host names as well as literal addresses; a name that cannot
                // be resolved lands in the catch and returns 0.
                InetAddress inetbyteIPV4a = InetAddress.getByName(strIPV4a);
                InetAddress inetbyteIPV4b = InetAddress.getByName(strIPV4b);

                if ((null != inetbyteIPV4a) && (null != inetbyteIPV4b)) {
                    byte[] byteIPV4a = inetbyteIPV4a.getAddress();
                    byte[] byteIPV4b = inetbyteIPV4b.getAddress();

                    for (int i = 0; i < byteIPV4a.length; i++) {
                        // Bytes are compared unsigned, so 200 ranks above 100 instead of being
                        // read as -56.
                        int b1 = unsignedByteToInt(byteIPV4a[i]);
                        int b2 = unsignedByteToInt(byteIPV4b[i]);
                        if (b1 == b2) {
                            continue;
                        } else if (b1 < b2) {
                            ret = 1;
                            return ret;
                        } else {
                            ret = -1;
                            return ret;
                        }
                    }
                }
            }
        } catch (UnknownHostException exp)

        {
            return 0;
        }
        return ret;
    }

    /**
     * Supporter for sort Ipv4 address
     * 
     * @param b
     * @return unsigned value of the byte
     */
    private static int unsignedByteToInt(byte b) {
        // Masking keeps the low eight bits, so the byte 0xC8, which Java holds as -56, becomes
        // 200.
        return (int) b & 0xFF;
    }

    public static int getMaxAllowedValue(String key) {
        int maxResSelection = 0;

        PerfResourceConfMgr confMgr = PerfResourceConfMgr.getInstance();
        String valueString = confMgr.getResString(key);

        // The microwave-link limit is read from the user configuration and overrides the resource
        // configuration value.
        if ("MAX_INSTANCE_FOR_MICROWAVELINK".equals(key)) {
            valueString = UserCfgUtil.getUserCfgValue(key);
        }
        // For minimum and maximum values are not mentioned in the
        // properties file then default value will be taken

        try {
            // The value must be strictly above the key's minimum and no higher than its maximum.
            // For MAX_INSTANCE_FOR_NORMAL (min 1000, max 10000, default 5000): "8000" gives 8000,
            // "1000" gives 5000, and missing or non-numeric text gives 5000.
            maxResSelection = Integer.parseInt(valueString);

            if (maxResSelection <= (getMinPossibleInstance(key)) || (maxResSelection > (getMaxPossibleInstance(key)))) {
                maxResSelection = getDefaultInstanceCountValue(key);
            }
        } catch (Exception e) {
            // Catches every exception, including the NumberFormatException thrown for a null
            // setting, and falls back to the key default.
            maxResSelection = getDefaultInstanceCountValue(key);
        }

        return maxResSelection;
    }

    public static int getDefaultInstanceCountValue(String keyString) {
        int defResSelection = 0;
        // Unknown keys get 0, and a null key throws NullPointerException at the first equals call.
        if (keyString.equals("MAX_INSTANCE_FOR_PTN")) {
            defResSelection = 20000;
        } else if (keyString.equals("MAX_INSTANCE_FOR_INTERFACE")) {
            defResSelection = 20000;
        } else if (keyString.equals("MAX_INSTANCE_FOR_TESTPATH")) {
            defResSelection = 10000;
        } else if (keyString.equals("MAX_INSTANCE_FOR_NORMAL")) {
            defResSelection = 5000;
        } else if (keyString.equals("MAX_INSTANCE_FOR_COMPOSITE")
                || ("MAX_INSTANCE_FOR_MICROWAVELINK".equals(keyString))) {
            // Composite and microwave-link keys share a default of 200.
            defResSelection = 200;
        } else if (keyString.equals("MAX_INSTANCE_FOR_USERGROUP")) {
            defResSelection = 1000;
        } else if (keyString.equals("MAX_INSTANCE_FOR_NEGLOBAL")) {
            defResSelection = 2000;
        } else if (keyString.equals("MAX_INSTANCE_FOR_LINK")) {
            defResSelection = 10000;
        } else if (keyString.equals("MAX_INSTANCE_FOR_COMPOSITE_PECELINK")) {
            defResSelection = 5000;
        } else if (keyString.equals("MAX_INSTANCE_FOR_DEVICESERIES")) {
            defResSelection = 200;
        }
        return defResSelection;
    }

    public static int getMaxPossibleInstance(String keyString) {
        int maxPossibleRes = 0;
        // A switch on a null string throws NullPointerException. Keys not listed get 0, so
        // getMaxAllowedValue falls back to the default for any parsed value;
        // MAX_INSTANCE_FOR_DEVICESERIES is not listed here and therefore always resolves to its
        // default of 200.
        switch (keyString) {
        case "MAX_INSTANCE_FOR_PTN":
            maxPossibleRes = 20000;
            break;

        case "MAX_INSTANCE_FOR_INTERFACE":
            maxPossibleRes = 20000;
            break;

        case "MAX_INSTANCE_FOR_TESTPATH":
            maxPossibleRes = 10000;
            break;

        case "MAX_INSTANCE_FOR_NORMAL":
            maxPossibleRes = 10000;
            break;

        case "MAX_INSTANCE_FOR_COMPOSITE":
            maxPossibleRes = 500;
            break;
        case "MAX_INSTANCE_FOR_MICROWAVELINK":
            maxPossibleRes = 1000;
            break;
        case "MAX_INSTANCE_FOR_USERGROUP":
            maxPossibleRes = 2000;
            break;

        case "MAX_INSTANCE_FOR_NEGLOBAL":
            maxPossibleRes = 2000;
            break;

        case "MAX_INSTANCE_FOR_LINK":
            maxPossibleRes = 10000;
            break;

        case "MAX_INSTANCE_FOR_COMPOSITE_PECELINK":
            maxPossibleRes = 5000;
            break;
        default:
            if (StringUtils.isNotEmpty(keyString)) {
                // Any key containing MAX_SUPPORTED_INSTANCE gets 5000;
                // getDefaultInstanceCountValue returns 0 for such keys.
                if (keyString.contains("MAX_SUPPORTED_INSTANCE")) {
                    maxPossibleRes = 5000;
                }
            }
            break;
        }

        return maxPossibleRes;
    }

    public static int getMinPossibleInstance(String keyString) {
        int minPossibleRes = 0;
        // The lower bound that getMaxAllowedValue compares with <=, so a configured value equal to
        // it is replaced by the default; unlisted keys get 0.
        switch (keyString) {
        case "MAX_INSTANCE_FOR_PTN":
            minPossibleRes = 50;
            break;

        case "MAX_INSTANCE_FOR_INTERFACE":
            minPossibleRes = 1000;
            break;

        case "MAX_INSTANCE_FOR_TESTPATH":
            minPossibleRes = 1000;
            break;

        case "MAX_INSTANCE_FOR_NORMAL":
            minPossibleRes = 1000;
            break;

        case "MAX_INSTANCE_FOR_COMPOSITE_PECELINK":
            minPossibleRes = 500;
            break;
        case "MAX_INSTANCE_FOR_LINK":
            minPossibleRes = 1000;
            break;
        case "MAX_INSTANCE_FOR_COMPOSITE":
            minPossibleRes = 50;
            break;
        case "MAX_INSTANCE_FOR_MICROWAVELINK":
            minPossibleRes = 50;
            break;
        case "MAX_INSTANCE_FOR_USERGROUP":
            minPossibleRes = 100;
            break;
        case "MAX_INSTANCE_FOR_DEVICESERIES":
            minPossibleRes = 20;
            break;
        case "MAX_INSTANCE_FOR_NEGLOBAL":
            minPossibleRes = 50;
            break;
        default:
            if (StringUtils.isNotEmpty(keyString)) {
                // Keys containing MAX_SUPPORTED_INSTANCE share the same lower bound of 50.
                if (keyString.contains("MAX_SUPPORTED_INSTANCE")) {
                    minPossibleRes = 50;
                }
            }
            break;
        }

        return minPossibleRes;
    }

    public static boolean isPTNRes(ResourceTypeInfo resInfo) {
        // Null gives false. Otherwise the result is true for type IDs 30001 through 30033
        // inclusive, for 71001 and 71002, or when the TDT name list contains any of the four
        // listed names.
        return (null != resInfo)
                && (((30001 <= resInfo.getResTypeID()) && (30033 >= resInfo
                        .getResTypeID()))
                        || (71001 == resInfo.getResTypeID())
                        || (71002 == resInfo.getResTypeID())
                        || (resInfo.getTdtNameList().contains("TRANSMIT"))
                        || (resInfo.getTdtNameList().contains("IP-PTN"))
                        || (resInfo.getTdtNameList().contains("TRANSMISSION")) || (resInfo.getTdtNameList()
                        .contains("V8PTN")));
    }

    public int getMaxAlowedTelnetSessions() {
        // The initial 5 is kept only if parsing throws nothing; a missing or non-numeric setting
        // gives 10.
        int numberOfTelnetsessions = 5;

        String value = PerfResourceConfMgr.getInstance().getResString("MAX_TELNET_SESSION");
        try {
            numberOfTelnetsessions = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            numberOfTelnetsessions = 10;
        } catch (Exception e) {
            numberOfTelnetsessions = 10;
        }
        // Values outside 5..20 fall back to 10, so "3" gives 10, "15" gives 15 and "25" gives 10.
        if (numberOfTelnetsessions < 5) {
            numberOfTelnetsessions = 10;

        } else if (numberOfTelnetsessions > 20) {

            numberOfTelnetsessions = 10;
        }

        return numberOfTelnetsessions;
    }

    // For Naming Display alone
    public static String getAliasName(int resTypeId) {
        List<ColumnNameInfo> l_columnListFromServer = new ArrayList<ColumnNameInfo>(10);
        try {
        	// On a PerfException the error is traced and the empty list is kept, so the lookup
        	// below returns the generic NEWDQ.RESNAME label.
        	l_columnListFromServer = ConfigurationMgmtControllerImpl.getInstance().getColumnNameInfo(resTypeId, true, false);
        } catch (PerfException ex) {
            DebugTracer.trace(ex);
        }
        String aliaseNameForRes = getAliasName(l_columnListFromServer);
        return aliaseNameForRes;
    }

    public static String getAliasName(List<ColumnNameInfo> columnInfoList) {
        // The first RES_NAME column wins; its alias is used as the resource key unless the alias
        // is the empty string, in which case the column name itself is used.
        for (ColumnNameInfo eachCol : columnInfoList) {
            if (eachCol.getColumnName().equals("RES_NAME")) {
                String columnkey = "".equals(eachCol.getColumnAliasName()) ? eachCol.getColumnName() : eachCol
                        .getColumnAliasName();
                return PmsResAttrManager.getInstance().getResString(columnkey);
            }
        }
        // Used when no column is named RES_NAME, including when the list is empty.
        return PerfResourceMgr.getInstance().getResString("NEWDQ.RESNAME");
    }

    /**
     * check if input String selectStr can be found in the comma separated userCfg conf file values mapped with input confKey.
     * @param selectStr
     * @param confKey
     * @return boolean
     */
    public static boolean isSelectInConf(String selectStr, String confKey) {
        // isEmptyStr treats blank text as empty, so blank arguments return false without reading
        // the user configuration.
        if (isEmptyStr(selectStr)||isEmptyStr(confKey)) {
            return false;
        }
        String confValue = UserCfgUtil.getUserCfgValue(confKey);
        if (isEmptyStr(confValue)) {
            return false;
        }
        // Configured items are trimmed before comparison, but selectStr is not. With the value "a,
        // b ,c", "b" matches and " b" does not.
        String[] splitStrArray = confValue.split(",");
        for (String tmpStr : splitStrArray) {
            if (!isEmptyStr(tmpStr) && selectStr.equals(tmpStr.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * check input String if it is empty string; null is not treated as empty
     * @param str
     * @return boolean
     */
    public static boolean isEmptyStr(String str) {
        // Null is deliberately reported as not empty; only strings that are empty after trimming
        // return true.
        if (null == str) {
            return false;
        }
        return str.trim().isEmpty();
    }

    /**
     * This method is for setting tooltip for the textfields
     * 
     * @param oTextfield
     */
    public static void setToolTipListener(JTextField oTextfield) {
        oTextfield.addMouseMotionListener(new MouseMotionListener() {
            // Reassigned from the event source on every event, so one listener instance works for
            // whichever text field fires; the source must be a JTextField.
            JTextField oTextField = null;
        
            public void mouseMoved(MouseEvent arg0) {            
                oTextField = ((JTextField) (arg0.getComponent()));
                // Empty text leaves the previous tooltip in place, so a field cleared after
                // hovering keeps showing its old text.
                if (oTextField.getText().length() != 0) {
                    oTextField.setToolTipText(oTextField.getText());
                }            
            }
            
            public void mouseDragged(MouseEvent arg0) {            
                oTextField = ((JTextField) (arg0.getComponent()));
                if (oTextField.getText().length() != 0) {
                    oTextField.setToolTipText(oTextField.getText());
                }
            }   
        });        
    }

    /**
     * @param commonTemplateDeatil
     * @return template list detail built from the create model
     */
    public static CommonTemplateListDetail convertToCommonTemplateListDetail(CommonTemplateCreateModel commonTemplateDeatil) {
        // Copies nine properties one by one into a new detail object; a null argument throws
        // NullPointerException at the first getter.
        CommonTemplateListDetail templateDetail = new CommonTemplateListDetail();
        templateDetail.setTemplateName(commonTemplateDeatil.getTemplateName());
        templateDetail.setGranularity(commonTemplateDeatil.getGranularity());
        templateDetail.setTemplateID(commonTemplateDeatil.getTemplateID());
        templateDetail.setSystemDefined(commonTemplateDeatil.isSystemDefined());
        templateDetail.setTemplateStyle(commonTemplateDeatil.getTempalteStyle());
        templateDetail.setAuto(commonTemplateDeatil.getAuto());
        templateDetail.setTemplateType(commonTemplateDeatil.getTemplateType());
        templateDetail.setResTypeId(commonTemplateDeatil.getResTypeId());
        templateDetail.setIsDefault(commonTemplateDeatil.isDefault());
        return templateDetail;
    }

	/**
	 * startTime and endTime
	 * @return CollectionPeriod
	 */
	public static CollectionPeriod getDateInfo() {
		// default times
		Calendar startCalendar = Calendar.getInstance();
		// clear() zeroes every field, including milliseconds, before set, so each period bound is
		// an exact midnight in the default time zone; the month argument is zero-based, as
		// Calendar expects.
		startCalendar.clear();
		startCalendar.set(1979, 11, 30, 00, 00, 00);
		Calendar endCalendar = Calendar.getInstance();
		endCalendar.clear();
		endCalendar.set(2037, 11, 30, 00, 00, 00);
		CollectionPeriod collectPeriod = new CollectionPeriod();
		collectPeriod.setStartDate(startCalendar);
		collectPeriod.setEndDate(endCalendar);
		return collectPeriod;
	}

    /**
     * if Npms is deployed and a remote collector exists then shows host or ip address column in PM table
     * 
     * @return true or false
     */
    public static boolean isShowInstanceFlag() {
    	// True only when the module is deployed and the remote collector is not exactly ""; a null
    	// collector value counts as present.
    	return PerfModule.getInstance().isNpmsDeployed()
    			&& !"".equals(PerfModule.getInstance().getRemoteCollector());
    }
    
    /**
     * @return true if the analyzer is deployed
     */
    public static boolean isShowSubscribeInstanceFlag() {
        // Delegates directly to the module singleton's analyzer deployment flag.
        return PerfModule.getInstance().isDeployAnalyzer();
    }
}
