/*
 * Panel combining a numeric text field with a disabled K/M/G unit combo box for an interface speed
 * filter. setValue turns a raw value into a number with a trailing unit letter through PMSUtil,
 * then splits it between the field and the combo. getValue converts the typed number back with the
 * selected unit through PMSUtil.convertBack. getDisplayValue shows the number with its unit
 * letter, or "*" when nothing is typed.
 */
package com.huawei.pms.common.multifilter.common;

import com.huawei.pms.common.util.PerfNumberTextField;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.monitorconfiguration.common.PerfColFilterNameValue;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * 
 * 
 * This class provides a component for filtering Interface
 * speed field for perf monitor client Advance Filter Dialog.
 * This will provide a common GUI component for Interface
 * Speed field
 * 
 */
public class MultiFilterIfSpeedField extends JPanel {
    private static final long serialVersionUID = -4896489554059206694L;
    private PerfNumberTextField oNumberField;
    private JComboBox<PerfColFilterNameValue> oUnitCombo;

    public MultiFilterIfSpeedField() {
        super();
        jbInit();
    }

    /**
     * initializing the components.
     */
    private void jbInit() {
        setLayout(new GridBagLayout());
        // Must run first, since the number field's constructor receives oUnitCombo; swapping the
        // order would pass null.
        initUnitCombo();
        oNumberField = new PerfNumberTextField(0.0, 999999999.0, 100, 4, 3,
                oUnitCombo);
        addComponent();

    }

    /**
     * adding the components to parent.
     */
    private void addComponent() {
        // The text field takes 0.9 of the spare width and stretches; the combo in column 1 keeps
        // its preferred size with a 1-pixel left gap.
        this.add(oNumberField, new GridBagConstraints(0, 0, 1, 1, 0.9, 1.0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(0,
                        0, 0, 0), 0, 0));
        this.add(oUnitCombo, new GridBagConstraints(1, 0, 1, 1, 0.1, 1.0,
                GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(
                        0, 1, 0, 0), 0, 0));

    }

    /**
     * initializing the combo box.
     */
    private void initUnitCombo() {
        DefaultComboBoxModel<PerfColFilterNameValue> oModel = new DefaultComboBoxModel<PerfColFilterNameValue>();
        // The integer on each unit is what getValue hands to convertBack. The K, M, G order must
        // match the indices 0, 1, 2 that setValue selects.
        PerfColFilterNameValue oValueKB = new PerfColFilterNameValue("K", 1);
        PerfColFilterNameValue oValueMB = new PerfColFilterNameValue("M", 2);
        PerfColFilterNameValue oValueGB = new PerfColFilterNameValue("G", 3);
        oModel.addElement(oValueKB);
        oModel.addElement(oValueMB);
        oModel.addElement(oValueGB);
        oUnitCombo = new JComboBox<PerfColFilterNameValue>(oModel);
        // Disabled, so the unit follows setValue rather than the user.
        oUnitCombo.setEnabled(false);

    }

    /**
     * This method is used to get the entered value converted back with the
     * selected unit.
     * 
     * @return converted ifSpeed value, empty if nothing is entered.
     */
    public String getValue() {
        String strvalue;
        // Returns null only if the fields were never built; empty text gives an empty string.
        if (null != oNumberField && null != oUnitCombo) {
            String strVal = oNumberField.getText();
            strvalue = "";
            if (!strVal.equals("")) {
                PerfColFilterNameValue oUnitVal = (PerfColFilterNameValue) oUnitCombo.getSelectedItem();
                // Text that is not a number makes Double.valueOf throw NumberFormatException.
                double dVale = Double.valueOf(strVal).doubleValue();
                // For example, text 1.5 with M selected passes 1.5 and 2 to convertBack and
                // returns its long result as text.
                long value = PMSUtil.convertBack(dVale, oUnitVal.getValue());
                strvalue = String.valueOf(value);

            }
            return strvalue;
        } else
            return null;
    }

    /**
     * This method is used to set the Byte value.
     * 
     * @return void
     */
    public void setValue(String strByteVal) {
        String strval = "";
        // Null or empty input clears the field and resets the unit to K. strval stays empty, so
        // the parsing branch below is skipped.
        if (null != strByteVal && !strByteVal.equals("")) {
            String strValue = String.valueOf(strByteVal);
            strval = PMSUtil.getValueBasedOnUnit(strValue, true);
        } else {
            oNumberField.setText("");
            oUnitCombo.setSelectedIndex(0);
        }
        if (!"".equals(strval)) {
            // The last character is taken as the unit; "12.5M" selects index 1 and puts "12.5" in
            // the field. Any other last character falls back to K, but is still cut off.
            String unitstr = String.valueOf(strval.charAt(strval.length() - 1));
            if (unitstr.equals("K")) {
                oUnitCombo.setSelectedIndex(0);
            } else if (unitstr.equals("M")) {
                oUnitCombo.setSelectedIndex(1);
            } else if (unitstr.equals("G")) {
                oUnitCombo.setSelectedIndex(2);
            } else
                oUnitCombo.setSelectedIndex(0);

            String strvalue = strval.substring(0, strval.length() - 1);
            // A lone unit letter leaves an empty number, which is shown as 0.
            if (strvalue.equals(""))
                strvalue = String.valueOf(0);
            oNumberField.setText(strvalue);
        }
    }

    public String getDisplayValue() {
        String strVal;
        // Text 100 with G selected shows "100G"; empty text shows "*", and unbuilt fields give an
        // empty string.
        if (null != oNumberField && null != oUnitCombo) {
            strVal = oNumberField.getText();
            if (!strVal.equals("")) {
                PerfColFilterNameValue unitVal = (PerfColFilterNameValue) oUnitCombo.getSelectedItem();

                strVal += unitVal.getName();
            } else
                strVal = "*";
        } else
            strVal = "";
        return strVal;
    }

}
