/*
 * Lays out an instance-creation failure in a Swing panel with GridBagConstraints. The populate
 * method reads the model's error code and places a reason label and, when the code has a help id,
 * a blue underlined link label in successive columns of row 0. For error code 956303929 it also
 * adds a second row of HTML text. That text comes from the model or, when the model's reason is
 * empty, from getFailureReson, which asks the configuration controller for unsupported indicator
 * lists and joins them under headers taken from resource strings.
 */
package com.huawei.pms.monitorconfiguration.common;

import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.datamodel.InstanceCreateResultModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.listener.HelpLinkMouseInputAdapter;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.resource.HelpIdResource;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class consists methods to format the failure reason message.
 *  
 */
public class FailureReasonDataUpdator {
    
    /**
     * Adds up to three components: a reason label, the link label passed in, and a row-1 label;
     * the passed mouse listener is given the chosen help id.
     */
    public static void populateErrorMessageWithHelpLink(InstanceCreateResultModel oInstanceCreateResultModel,
            JPanel failureResonPanel, HelpLinkMouseInputAdapter mouseListener, JLabel detailedInfoLabel) {
        try {
            JLabel failureReasonLabel = null;
            String notSupportedIndicatorsStr = null;
            // Column counter: each row-0 label takes the next column, so the link lands in column
            // 1 after a reason label, or in column 0 when the code is 0 and no reason label is
            // added.
            int gridX = 0;

            int errorCode = oInstanceCreateResultModel.getErrorCode();            
            if (956303929 == errorCode) {
            	String failureReson = oInstanceCreateResultModel.getFailureReason();
                // A null or empty reason on the model is replaced by the message built from the
                // controller's unsupported indicator lists.
                if (null == failureReson || failureReson.isEmpty()) {
                	failureReson = getFailureReson(oInstanceCreateResultModel);
                }
            	
                // Text before the first "\n" becomes the row-0 label; the rest, starting at that
                // newline, is kept for the row-1 HTML label added at the end of this method.
                int index = failureReson.indexOf("\n");
                String partiallySuccesFailureReason = failureReson.substring(0, index);
                notSupportedIndicatorsStr = failureReson.substring(index);
                failureReasonLabel = new JLabel(partiallySuccesFailureReason);
                // Writes the possibly rebuilt reason back, so later readers of the model see the
                // text shown here.
                oInstanceCreateResultModel.setFailureReason(failureReson);
                
                // Weight 1 with horizontal fill lets this label take spare width, unlike the other
                // branch's 0.002 weight with no fill, where the link column's weight of 1 takes
                // most of it.
                failureResonPanel.add(failureReasonLabel, new GridBagConstraints(gridX++, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 2, 2, 2), 0, 0));
            } else if (0L != errorCode) {
            	failureReasonLabel = new JLabel(oInstanceCreateResultModel.getFailureReason());
            	failureResonPanel.add(failureReasonLabel, new GridBagConstraints(gridX++, 0, 1, 1, 0.002, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 2, 2), 0, 0));
            }
            
            String strHelpId = null;
            // For this code the code itself, as a string, is the help id; every other code,
            // including 0, is looked up in HelpIdResource.
            if (956301573 == errorCode) {
            	strHelpId = String.valueOf(errorCode);
            } else {
            	strHelpId = HelpIdResource.getHelpID(errorCode);
            }
            // A null or blank help id leaves out the link and leaves the listener and link label
            // untouched.
            if (null != strHelpId && !strHelpId.trim().isEmpty()) {
            	mouseListener.setStrHelpId(strHelpId);
                StringBuffer detailedInfoLinkStr = new StringBuffer();
                detailedInfoLinkStr.append("<HTML>");
                detailedInfoLinkStr.append("<font color=\"Blue\">");
                detailedInfoLinkStr.append("<u>");
                detailedInfoLinkStr.append(PerfResourceMgr.getInstance().getResString("DETAILED_INFO_LINK"));
                detailedInfoLinkStr.append("</u>");
                detailedInfoLinkStr.append("</font>");
                detailedInfoLinkStr.append("</HTML>");
                detailedInfoLabel.setText(detailedInfoLinkStr.toString());
                
                failureResonPanel.add(detailedInfoLabel, new GridBagConstraints(gridX++, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(0, 2, 2, 2), 0, 0));
            }
            if (956303929 == errorCode) {
                // Spans two columns in row 1; the html wrapper makes the br and b tags in the
                // message render.
                JLabel notsupportedLabel = new JLabel("<html>" + notSupportedIndicatorsStr + "</html>");
                failureResonPanel.add(notsupportedLabel, new GridBagConstraints(0, 1, 2, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(2, 2, 2, 2), 0, 0));
            }
        } catch (PerfException e) {

            // A PerfException from building the message or reading resources ends up here, leaving
            // any labels already added on the panel.
            DebugTracer.trace(e);
        }

    }

    /**
     * Returns a resource-string header followed by the unsupported indicator names; a null model
     * yields only the header. Example: names [A, B] and no failed groups give header + "A,B"; a
     * failed group list [G] then adds the not-supported message and a bold label followed by "G".
     */
    public static String getFailureReson(InstanceCreateResultModel oInstanceCreateResultModel) throws PerfException {
        int templateId = -1;
        int instanceID = -1;
        StringBuilder sb = new StringBuilder();
        StringBuilder sb1 = new StringBuilder();
        String failureReson = "";
        if (null != oInstanceCreateResultModel) {
            templateId = oInstanceCreateResultModel.getTemplateId();
            instanceID = oInstanceCreateResultModel.getInstanceId();
            List<List<String>> indiInfoList = ConfigurationMgmtControllerImpl.getInstance().getUnsupportedIndicatorList(
                    templateId, instanceID);
            // Element 0 of the controller's result is the indicator name list and element 1 the
            // failed group list; names are joined with commas and no spaces.
            List<String> indicatorNameList = indiInfoList.get(0);
            for (int i = 0; i < indicatorNameList.size(); i++) {
                if (0 == i) {
                    sb.append(indicatorNameList.get(i));
                } else {
                    sb.append(",").append(indicatorNameList.get(i));
                }
            }
            List<String> failedIndicatorGroupNameList = indiInfoList.get(1);
            // The groups section, with its own line separator and br breaks, is added only when at
            // least one group failed.
            if (failedIndicatorGroupNameList.size() > 0) {
                sb.append(System.getProperty("line.separator"));
                sb.append("<br><br>" + PerfResourceMgr.getInstance().getResString("DEVICES_NOT_SUPPORTED_MESSAGE") + ",<br>");
               
                sb.append(System.getProperty("line.separator"));
                sb.append("<b>" + PerfResourceMgr.getInstance().getResString("Failed_indicator_groups_message") + "</b> : ");
                for (int k = 0; k < failedIndicatorGroupNameList.size(); k++) {
                    if (0 == k) {
                        sb.append(failedIndicatorGroupNameList.get(k));
                    } else {
                        sb.append(",").append(failedIndicatorGroupNameList.get(k));
                    }
                }
            }
        }
        // Header is reason ":" message, a line separator, then a bold header and ":", so the
        // indicator names follow that colon directly.
        sb1.append(PerfResourceMgr.getInstance().getResString("SLA_TEMPLATE_DELETE_REASON")).append(":")
                .append(PerfResourceMgr.getInstance().getResString("ALL_IDICATOR_NOT_SUPPORTED_MESSAGE"))
                .append(System.getProperty("line.separator"))
                .append("<b>" + PerfResourceMgr.getInstance().getResString("ALL_IDICATOR_NOT_SUPPORTED_HEADER")).append("</b>")
                .append(":");
        failureReson = sb1.append(sb).toString();
        return failureReson;
    }

}
