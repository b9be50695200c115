/*
 * Builds a Swing panel of numeric threshold fields for the HAAP threshold indicators of one
 * resource type and lets the owning dialog read, fill and show or hide them. The constructor
 * fetches the indicator list from the server through CommonTemplateController and lays out a
 * label, text field, star marker and filler per indicator along a single grid row. It records each
 * indicator against its field in a map that the other methods use. getThresholdValues validates
 * every field and hands back the indicators with their typed values, while updateThresholdValue
 * and updateHaapConfigPanel push values into the fields. updateHaapConfigPanel shows the panel
 * only when an indicator group is selected, and a focus listener enables the dialog's apply button
 * on edits. nullify sets the map to null, so no method that walks the map can run after it.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.PerfNumberTextField;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.PerfHAAPThresholdIndi;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Holds threshold fields whose indicator objects are shared with the cached list, so reading or
 * filling values also changes those cached objects.
 */
class HaapThresholdConfigPanel extends JPanel {
    /**
     * Minimum Performance Value Allowed.
     */
    private static final double PER_MIN_VAL = 0d;
    /**
     * Maximum Length of Performance Value Allowed.
     */
    private static final int PER_MAX_LEN = 10;
    
    private static final long serialVersionUID = 4929705294382891068L;
    
    /**
     * Used only to supply the resource type ID for the server query.
     */
    private ResourceTypeInfo resourceInfo;
    /**
     * Maps each indicator to its field; lookups by indicator depend on the indicator type's equals
     * and hashCode, and iteration follows HashMap order, not list order.
     */
    private Map<PerfHAAPThresholdIndi, PerfNumberTextField> oTrafficCompFieldMap;
    /**
     * Stays null when the server call fails, and the panel then has no fields.
     */
    private List<PerfHAAPThresholdIndi> mTrafficIndiList;
    /**
     * Dialog whose apply button the focus listener enables; it is cleared by nullify.
     */
    private ACommonTemplateDailog commonDlgListner;
    /**
     * A single label object passed for every indicator; it is null when no indicators were
     * received.
     */
    private JLabel starLabel;
    
    /**
     * The GUI is built in the constructor, so the server query runs as the panel is created.
     */
    HaapThresholdConfigPanel(ResourceTypeInfo resInfo, ACommonTemplateDailog listener) {
        resourceInfo = resInfo;
        commonDlgListner = listener;
        oTrafficCompFieldMap = new HashMap<PerfHAAPThresholdIndi, PerfNumberTextField>(2);
        initialise();
        constructThresholdGui();
        // by default the traffic threshold panel is hidden
        setVisible(false);
    }
    
    private void constructThresholdGui() {
        getThresholdIndiFromServer();
        // A failed fetch leaves the list null; returning here leaves the map empty, so later
        // validation loops see no fields and succeed.
        if (null == mTrafficIndiList) {
            DebugTracer.trace("Treshold Value Receive from server is Null");
            return;
        }
        starLabel = new JLabel("*");
        starLabel.setForeground(Color.RED);
        starLabel.setName(getClass().getName() + "*");
        
        // For a start column of 0, the label, field, star and filler take columns 0 to 3, and 4 is
        // returned as the start for the next indicator.
        int iXAxis = 0;
        for (PerfHAAPThresholdIndi thresholdIndi : mTrafficIndiList) {
            iXAxis = addThresholdIndipanel(thresholdIndi, iXAxis);
        }
    }
    
    private void initialise() {
        setName(this.getClass().getName());
        setLayout(new GridBagLayout());
    }
    
    /**
     * A PerfException is only traced, so the caller sees it as a null indicator list.
     */
    private void getThresholdIndiFromServer() {
        CommonTemplateController controller = new CommonTemplateController();
        try {
            mTrafficIndiList = controller.getHAAPThresholdIndiByResTypeID(resourceInfo.getResTypeID());
        } catch (PerfException exp) {
            DebugTracer.trace(4, this.getClass().getName(),
                    "Exception Occured during Getting the Trafic Threshold Info from server",
                    "getThresholdIndiFromServer()");
            DebugTracer.trace(exp);
        }
        
    }
    
    /**
     * Returns the next free grid column, so indicators follow one another left to right in the
     * same row.
     */
    private int addThresholdIndipanel(PerfHAAPThresholdIndi thresholdIndi, int ixAxis) {
        String strAttrName = thresholdIndi.getStrname();
        String lableName = strAttrName;
        // To add unit for this indicator
        if (thresholdIndi.getIndiCatorID() == 19048) {
            lableName =
                    strAttrName + "("
                            + PerfResourceMgr.getInstance().getResString("HAAP_TRAFFIC_THRESHOLD_INDICATOR_UNIT") + ")";
        }
        JLabel oAttributeLabel = new JLabel(lableName);
        oAttributeLabel.setName(strAttrName + "_label");
        // The field is given PER_MIN_VAL rather than the indicator minimum, so the indicator
        // minimum is enforced later in validate.
        PerfNumberTextField oTrafficNumField =
                new PerfNumberTextField(PER_MIN_VAL, thresholdIndi.getMaxValue(), PER_MAX_LEN);
        oTrafficNumField.setName(strAttrName + "_textfield");
        oTrafficNumField.setText("");
        // One listener per field keeps its own indicator so it can compare the field text with
        // that indicator's stored value.
        TextFocusListener focusListener = new TextFocusListener(thresholdIndi);
        oTrafficNumField.addFocusListener(focusListener);
        // Shows the range as the indicator minimum, a dash, then the maximum.
        StringBuffer strToolTipText = new StringBuffer();
        strToolTipText.append(thresholdIndi.getMinValue()).append("-")
                .append(thresholdIndi.getMaxValue());
        oTrafficNumField.setToolTipText(strToolTipText.toString());
        
        // no need to create sizes of indicators again and again, so reuse the same constant for sizes here also
        oTrafficNumField.setSize(PerfConstants.U2K_BUTTON_SIZE_200);
        // Setting preferred, maximum and minimum sizes to one dimension, with fill NONE, keeps the
        // field at a fixed width in the GridBagLayout.
        oTrafficNumField.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_200);
        oTrafficNumField.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_200);
        oTrafficNumField.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_200);
        
        ixAxis = addComponetToPanel(oAttributeLabel, oTrafficNumField, starLabel, ixAxis);
        updateAttrCompoMap(thresholdIndi, oTrafficNumField);
        return ixAxis;
    }
    
    /**
     * Places four cells in grid row 0 starting at axisX and returns axisX + 4.
     */
    private int addComponetToPanel(JLabel panelComponent, PerfNumberTextField textField, JLabel newStartLabel, int axisX) {
        int axisxValue = axisX;
        // Label, field and star get a tiny weight while the filler gets weight 1 and fills
        // horizontally, so the filler takes the spare width and the content stays at the left; the
        // star uses a top inset of 5 instead of a left inset.
        double weightX = 0.01;
        int left = 5;
        int top = 5;
        
        // add label
        add(panelComponent, new GridBagConstraints(axisxValue, 0, 1, 1, weightX, 1, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.NONE, new Insets(0, left, 0, 0), 0, 0));
        axisxValue++;
        // add text filed
        add(textField, new GridBagConstraints(axisxValue, 0, 1, 1, weightX, 1, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.NONE, new Insets(0, left, 0, 0), 0, 0));
        axisxValue++;
        // add star marker
        add(newStartLabel, new GridBagConstraints(axisxValue, 0, 1, 1, weightX, 1, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.NONE, new Insets(top, 0, 0, 0), 0, 0));
        axisxValue++;
        // add panel for space filled
        add(new JPanel(), new GridBagConstraints(axisxValue, 0, 1, 1, 1, 1, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(0, left, 0, 0), 0, 0));
        axisxValue++;
        
        return axisxValue;
    }
    
    private void updateAttrCompoMap(PerfHAAPThresholdIndi thresholdIndi, PerfNumberTextField oTrafficTextField) {
        oTrafficCompFieldMap.put(thresholdIndi, oTrafficTextField);
    }
    
    /**
     * Appends to the caller's list, so an empty list should be passed in.
     */
    public boolean getThresholdValues(List<PerfHAAPThresholdIndi> thresholdList) {
        Set<Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField>> setEntry = oTrafficCompFieldMap.entrySet();
        Iterator<Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField>> itrEntry = setEntry.iterator();
        
        Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField> mapEntry = null;
        PerfNumberTextField textFiled = null;
        PerfHAAPThresholdIndi thresholdIndi = null;
        boolean isValid = true;
        String strValue;
        while (itrEntry.hasNext()) {
            mapEntry = itrEntry.next();
            textFiled = mapEntry.getValue();
            thresholdIndi = mapEntry.getKey();
            // Stops at the first invalid field in map order, so only one error dialog is shown per
            // call.
            isValid = validate(thresholdIndi, textFiled);
            if (!isValid) {
                textFiled.setFocusable(true);
                textFiled.grabFocus();
                // Failure clears the caller's whole list, including anything it held before, so no
                // partial result is returned.
                thresholdList.clear();
                return isValid;
            }
            strValue = textFiled.getText();
            // Writes the raw text into the indicator object, which is the same object held in the
            // cached list.
            thresholdIndi.setValue(strValue);
            thresholdList.add(thresholdIndi);
        }
        // Returns true when the map is empty, as when no indicators were fetched.
        return isValid;
    }
    
    /**
     * Checks in order: empty text, then a number that parses, then the indicator minimum; for
     * example, with a minimum of 1, "abc" fails on parsing and "0.5" fails on range, while "5"
     * passes.
     */
    private boolean validate(PerfHAAPThresholdIndi perfHAAPTrafficIndi, PerfNumberTextField jTextField) {
        double dValue;
        String strValue = jTextField.getText();
        if (strValue.isEmpty()) {
            String strMessge = PerfResourceMgr.getInstance().getResString("TRAFFIC_FIELD_EMPTY");
            showErrorMessage(perfHAAPTrafficIndi.getStrname(), strMessge);
            return false;
        } else {
            try {
                dValue = Double.parseDouble(strValue);
            } catch (NumberFormatException exp) {
                String strMessge = PerfResourceMgr.getInstance().getResString("INVALID_VALUE_ENTERED");
                showErrorMessage(perfHAAPTrafficIndi.getStrname(), strMessge);
                DebugTracer.trace(4, getClass().getName(), "validate()",
                        "Exception in Parsing the Traffic value");
                DebugTracer.trace(exp);
                return false;
            }
            // Only the lower bound is tested here.
            if (dValue < perfHAAPTrafficIndi.getMinValue()) {
                String strMessge = PerfResourceMgr.getInstance().getResString("VALUE_NOT_IN_RANGE");
                showErrorMessage(perfHAAPTrafficIndi.getStrname(), strMessge);
                return false;
            }
        }
        return true;
    }
    
    /**
     * The indicator name fills the {0} placeholder of the localized message pattern before the
     * error dialog opens on the main frame.
     */
    private void showErrorMessage(String strname, String strMessge) {
        Object[] strformat = { strname };
        CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), MessageFormat.format(strMessge, strformat));
    }
    
    /**
     * A null list clears every field; otherwise each incoming indicator updates its field and the
     * matching cached indicator's value.
     */
    public void updateThresholdValue(List<PerfHAAPThresholdIndi> thresholdIndiList) {
        if (null == thresholdIndiList) {
            clearTextFieldIndiValue();
            return;
        }
        int iSize = thresholdIndiList.size();
        PerfHAAPThresholdIndi trafficIndi = null;
        int index;
        for (int i = 0; i < iSize; i++) {
            trafficIndi = thresholdIndiList.get(i);
            // Indicators not in the map are skipped silently.
            updateComponetField(trafficIndi);
            // indexOf uses equals, so the incoming indicator only has to equal the cached one to
            // copy its value across.
            index = null == mTrafficIndiList ? -1 : mTrafficIndiList.indexOf(trafficIndi);
            if (-1 != index) {
                mTrafficIndiList.get(index).setValue(trafficIndi.getValue());
            }
        }
    }
    
    /**
     * Empties the field text only; the indicator values themselves are kept.
     */
    private void clearTextFieldIndiValue() {
        Set<Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField>> setEntry = oTrafficCompFieldMap.entrySet();
        Iterator<Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField>> itrEntry = setEntry.iterator();
        
        Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField> mapEntry = null;
        PerfNumberTextField textFiled = null;
        while (itrEntry.hasNext()) {
            mapEntry = itrEntry.next();
            textFiled = mapEntry.getValue();
            textFiled.setText("");
        }
    }
    
    private void updateComponetField(PerfHAAPThresholdIndi trafficIndi) {
        PerfNumberTextField textField = oTrafficCompFieldMap.get(trafficIndi);
        if (null != textField) {
            textField.setText(trafficIndi.getValue());
        }
    }
    
    @Override
    public void setEnabled(boolean isEnable) {
        super.setEnabled(isEnable);
        
        // The star turns red when enabled and gray when disabled; the null check covers a panel
        // built without indicators.
        if (null != starLabel) {
            starLabel.setEnabled(isEnable);
            starLabel.setForeground(Color.RED);
            if (!isEnable) {
                starLabel.setForeground(Color.GRAY);
            }
        }
        Set<Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField>> setEntry = oTrafficCompFieldMap.entrySet();
        Iterator<Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField>> itrEntry = setEntry.iterator();
        
        Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField> mapEntry = null;
        PerfNumberTextField textFiled = null;
        while (itrEntry.hasNext()) {
            mapEntry = itrEntry.next();
            textFiled = mapEntry.getValue();
            if (null != textFiled) {
                textFiled.setEnabled(isEnable);
            }
        }
    }
    
    /**
     * Declared final, so the call from the constructor cannot reach a subclass override; the star
     * takes the same red or gray colour rule as in setEnabled.
     */
    @Override
    public final void setVisible(boolean isEnable) {
        super.setVisible(isEnable);
        // the star label is absent when no threshold indicators were received
        if (null != starLabel) {
            starLabel.setVisible(isEnable);
            starLabel.setForeground(Color.RED);
            if (!isEnable) {
                starLabel.setForeground(Color.GRAY);
            }
        }
        Set<Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField>> setEntry = oTrafficCompFieldMap.entrySet();
        Iterator<Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField>> itrEntry = setEntry.iterator();
        
        Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField> mapEntry = null;
        PerfNumberTextField textFiled = null;
        while (itrEntry.hasNext()) {
            mapEntry = itrEntry.next();
            textFiled = mapEntry.getValue();
            if (null != textFiled) {
                textFiled.setVisible(isEnable);
            }
        }
    }
    
    /**
     * Returns the live cached list, whose values getThresholdValues and updateThresholdValue
     * change.
     */
    public List<PerfHAAPThresholdIndi> getMThresholdIndiList() {
        return mTrafficIndiList;
    }
    
    /**
     * Calls removeAll on each field to drop its child components, then clears and nulls the map,
     * list and references.
     */
    public void nullify() {
        Set<Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField>> setEntry = oTrafficCompFieldMap.entrySet();
        Iterator<Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField>> itrEntry = setEntry.iterator();
        
        Map.Entry<PerfHAAPThresholdIndi, PerfNumberTextField> mapEntry = null;
        PerfNumberTextField trafficFiled = null;
        while (itrEntry.hasNext()) {
            mapEntry = itrEntry.next();
            trafficFiled = mapEntry.getValue();
            trafficFiled.removeAll();
            trafficFiled = null;
        }
        
        oTrafficCompFieldMap.clear();
        oTrafficCompFieldMap = null;
        commonDlgListner = null;
        if (null != mTrafficIndiList) {
            mTrafficIndiList.clear();
            mTrafficIndiList = null;
        }
        resourceInfo = null;
        starLabel = null;
    }

    /**
     * A null list hides the panel, then falls through with isSelected false, so the fields are
     * cleared and the panel is hidden once more.
     */
    public void updateHaapConfigPanel(List<CommonIndicatorConfiguration> updatedIndicators) {
        boolean isSelected = false;
        if (null == updatedIndicators) {
            setVisible(isSelected);
        }
        if (null != mTrafficIndiList && null != updatedIndicators) {
            PerfHAAPThresholdIndi haapIndi = null;
            int iSize = mTrafficIndiList.size();
            // The panel is shown when any cached indicator's group appears in the list; for
            // example, cached groups {7, 9} and an updated list holding group 9 show the panel and
            // refill the fields from the cached values.
            for (int i = 0; i < iSize; i++) {
                haapIndi = mTrafficIndiList.get(i);
                isSelected = isIndiGroupSelected(haapIndi, updatedIndicators);

                if (isSelected) {
                    isSelected = true;
                    break;
                }
            }
        }
        // Hiding also clears the fields, while showing restores them from the cached indicator
        // values.
        if (!isSelected) {
            clearTextFieldIndiValue();
        } else {
            updateThresholdValue(mTrafficIndiList);
        }
        setVisible(isSelected);        
    }
    
    /**
     * Searches for a Selected IndicatorGroup corresponding to the Haap Indicator passed
     * 
     * @param haapIndi
     * @param updatedIndicators
     * @return isFound true if corresponding Indi Group Configuration is available in updated Indicators List. false
     *         otherwise
     */
    private boolean isIndiGroupSelected(PerfHAAPThresholdIndi haapIndi,
            List<CommonIndicatorConfiguration> updatedIndicators) {
        boolean isFound = false;
        CommonIndicatorConfiguration commonIndi;
        if (null != updatedIndicators) {
            int iSize = updatedIndicators.size();
            for (int i = 0; i < iSize; i++) {
                commonIndi = updatedIndicators.get(i);
                // Group IDs are compared with ==, and the first match ends the search.
                if (commonIndi.getIndiInfo().getIndiGrpId() == haapIndi.getIndiGrpId()) {
                    isFound = true;
                    break;
                }
            }
        }
        return isFound;
    }
    
    /**
     * Only the default field serialization is done; nothing extra is written or read.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
    
    /**
     * Enables the apply button once the text in a field no longer equals its indicator's stored
     * value.
     */
    private class TextFocusListener extends FocusAdapter {
        private final PerfHAAPThresholdIndi trafficIndi;
        
        public TextFocusListener(PerfHAAPThresholdIndi thresholdIndi) {
            trafficIndi = thresholdIndi;
        }
        
        @Override
        public void focusLost(final FocusEvent event) {
            PerfNumberTextField srcTextField = (PerfNumberTextField) event.getSource();
            String strValue = srcTextField.getText();
            String inidVal = trafficIndi.getValue();
            // If the indicator has no stored value yet, any text, even empty text, counts as a
            // change; typing the stored value back does not disable apply again.
            if (!strValue.equals(inidVal)) {
                if (null != commonDlgListner) {
                    commonDlgListner.setApplyButtonEnabled(true);
                }
            }
        }
    }
}
