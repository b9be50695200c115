/*
 * Validates the MIB parameter attributes of an SLA parameter model and returns an
 * ErrorResponseStructure. The result carries a nonzero code for the first attribute that fails, or
 * code 0 when every checked attribute passes. validateSLAData is the entry point: it walks the
 * attribute list and reads the query response, resource, view mode and multiple flag from the
 * SLAParamPanel. It may change an attribute's edit mode, control type or value before checking it.
 * It then sends each attribute to a private validator chosen by MIB type, edit mode and data type.
 * The IP and MAC validators reuse text-field widgets for parsing, and the numeric checks compare
 * parsed values against the attribute's min and max strings.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.datamodel.MenuQueryResp;
import com.huawei.pms.sla.view.ISLAComponent;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.textfield.MACAddressTextField;
import com.swimap.iview.templates.textfield.ipaddress.IPAddressTextField;
import com.swimap.iview.templates.textfield.ipaddress.IPv6TextField;
import com.swimap.iview.util.DebugTracer;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static methods and no fields, so calls share no state apart from the attribute
 * objects they are given.
 */
public class SLADataValidator {
    /**
     * SLA parameter validation.
     *
     * @param oSLAMibParaComponent SLA paramter component
     * @param strResId             Resource id
     * @param iKey                 key of the query response
     * @param oSLAParamPanel       SLAParamPanel object
     * @return ErrorResponseStructure to hold error response
     */
    public static ErrorResponseStructure validateSLAData(ISLAMIBParaDataModel oSLAMibParaComponent, String strResId, Integer iKey, SLAParamPanel oSLAParamPanel) {
        ErrorResponseStructure oErrorStructure = null;

        // A null model has nothing to check, so success is returned at once, before the panel or
        // key is touched.
        if (null == oSLAMibParaComponent) {
            /*Create ErrorResponseStructure object*/
            oErrorStructure = new ErrorResponseStructure();

            /*No error*/
            oErrorStructure.setErrorCode(0);

            /*Return validation error structure*/
            return oErrorStructure;
        }

        // An empty attribute list skips the loop and reaches the code-0 result at the end.
        List<SLAMibParamAttr> attrList = oSLAMibParaComponent.getAllSLAParaAttribute();

        Iterator<SLAMibParamAttr> itr = attrList.iterator();

        /*Validate each parameter*/
        SLAMibParamAttr oSLAMibParamAttr = null;
        // The query response is looked up once with iKey and reused for every attribute; a null
        // response skips the edit-mode update below.
        MenuQueryResp l_queryResp = oSLAParamPanel.getMAQueryResp(iKey);
        while (itr.hasNext()) {
            oSLAMibParamAttr = itr.next();
            // Only a response that exists but holds zero value rows calls updateEditMode with its
            // column names. This runs before any edit-mode test below, so it can change which
            // checks the attribute receives.
            if (null != l_queryResp && 0 == l_queryResp.getValues().length) {
                oSLAParamPanel.updateEditMode(oSLAMibParamAttr, l_queryResp.getColumnNames());
            }
            // MIB type 9 always takes the TOS priority check, whatever its data type or edit mode,
            // and the continue keeps it out of the dispatch below.
            if (9 == oSLAMibParamAttr.getMibType()) {
                oErrorStructure = validateTOSPrioritySLAData(oSLAMibParamAttr);

                if (oErrorStructure.getErrorCode() != 0) {
                    return oErrorStructure;
                }

                continue;
            }

            if (5 == oSLAMibParamAttr.getEditMode()) {
                //Parameters in edit mode 5 are skipped unless one of the cases below applies
                boolean shouldHide = true;
                // The exceptions depend on the panel's resource; when there is no resource, every
                // edit-mode-5 attribute is skipped.
                StResource resource = oSLAParamPanel.getStResource();
                if (null != resource) {
                    if ("CMF".equals(resource.getTDTName()) && 111111 == resource.getMainType() && "VRF_NAME".equals(oSLAMibParamAttr.getResKeyName())) {
                        shouldHide = false;
                    }
                    if ("IP Common".equals(resource.getTDTName()) && 14 == resource.getMainType() && "MAC".equals(oSLAMibParamAttr.getResKeyName())) {
                        shouldHide = false;
                    }
                    // Besides unhiding the attribute, this case forces control type 1, so data
                    // types 5, 1, 2 and 8 go to the button-panel check. When the key is 1016 the
                    // attribute stays hidden.
                    if ("IP Common".equals(resource.getTDTName()) && 14 == resource.getMainType() && "IF_INDEX".equals(oSLAMibParamAttr.getResKeyName()) && iKey.intValue() != 1016) {
                        shouldHide = false;
                        oSLAMibParamAttr.setControlType(1);
                    }
                }
                if (shouldHide) {
                    continue;
                }
            }

            // Dispatch is by data type; any type not listed falls into the empty default and is
            // accepted without checks.
            switch (oSLAMibParamAttr.getDataType()) {
                case 5:
                case 1:
                case 2:
                case 8: {

                    // Control type 1 goes to the button-panel check and any other value to the
                    // text check. Both return the first nonzero code at once.
                    if (1 == oSLAMibParamAttr.getControlType()) {
                        /*Button panel validation*/
                        oErrorStructure = validateButtonPanelSLAData(oSLAMibParamAttr);
                        if (oErrorStructure.getErrorCode() != 0) {
                            return oErrorStructure;
                        }

                        continue;
                    } else {
                        /*TextPanel validation*/
                        oErrorStructure = validateTextPanelSLAData(oSLAMibParamAttr);
                    }

                    if (oErrorStructure.getErrorCode() != 0) {
                        return oErrorStructure;
                    }
                }
                continue;

                /*COMBO Paneldata validation*/
                case 3: {
                    // Combo attributes never produce an error here. An SLAComboPanel is built for
                    // the attribute and, outside view mode, its onValueChange is called.
                    boolean isViewMode = oSLAParamPanel.getIsViewMode(); //Get response component view mode

                    ISLAComponent oSLAResponseComponent = new SLAComboPanel(oSLAMibParamAttr, strResId, isViewMode);//Create new SLAComboPanel object

                    if (!isViewMode) {
                        oSLAResponseComponent.onValueChange();
                    }
                }
                continue;

                /*IPV4PanelValidation*/
                case 4: {
                    oErrorStructure = validateIPV4AddressSLAData(oSLAMibParamAttr);
                    if (oErrorStructure.getErrorCode() != 0) {
                        return oErrorStructure;
                    }
                }
                continue;

                /*IPV6PanelValidation*/
                case 7: {
                    // In multiple mode the value is cleared and the edit mode set to 6. Because
                    // validateIPV6AddressSLAData only rejects in modes 1 and 4, such attributes
                    // always pass.
                    if (oSLAParamPanel.isMultiple()) {
                        oSLAMibParamAttr.setValue("");
                        oSLAMibParamAttr.setEditMode(6);
                    }

                    // For DST_IP_V6 in edit mode 1, a non-null but blank attribute value is
                    // prefilled from the resource's DST_IP_V6 or DST_IP_V4 extended attribute
                    // before the check runs.
                    if (oSLAMibParamAttr.getResKeyName().equals("DST_IP_V6")) {
                        if (oSLAMibParamAttr.getEditMode() == 1)
                        {
                            if (null != oSLAMibParamAttr.getSLAPara().getAttributeValue()) {
                                if (oSLAMibParamAttr.getSLAPara().getAttributeValue().trim().length() == 0) {
                                    String ipaddress = getDestinationIpAddressFromResource(oSLAParamPanel.getStResource());
                                    if (null != ipaddress) {
                                        oSLAMibParamAttr.getSLAPara().setAttributeValue(ipaddress);
                                    }
                                }

                            }
                        }
                    }
                    
                    oErrorStructure = validateIPV6AddressSLAData(oSLAMibParamAttr);
                    if (oErrorStructure.getErrorCode() != 0) {
                        return oErrorStructure;
                    }
                }
                continue;
                /*MACValidation*/
                case 6: {
                    oErrorStructure = validateMACTypeSLAData(oSLAMibParamAttr);
                    if (oErrorStructure.getErrorCode() != 0) {
                        return oErrorStructure;
                    }
                }
                continue;
                default: {
                }
            }
        }

        /*Create ErrorResponseStructure object*/
        ErrorResponseStructure oErrorStruct = new ErrorResponseStructure();

        /*Fill ErrorResponseStructure object with no error*/
        oErrorStruct.setErrorCode(0);
        /*Return validation error structure*/
        return oErrorStruct;
    }

    /**
     * Puts the value into an IPv6TextField and relies on its isValid result. Only edit modes 1 and
     * 4 can fail; any other mode returns code 0 without regard to the text.
     */
    private static ErrorResponseStructure validateIPV6AddressSLAData(SLAMibParamAttr oSLAMibParamAttr) {
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();

        /*Create IPv6TextField object to validate IPv6 address*/
        IPv6TextField oIPAddressField = new IPv6TextField();
        oIPAddressField.setText(oSLAMibParamAttr.getValue());

        /*Verify IPv6 address*/
        if ((1 == oSLAMibParamAttr.getEditMode() || 4 == oSLAMibParamAttr.getEditMode()) && (!oIPAddressField.isValid())) {
            oErrorStructure.setErrorCode(1);
            // The pattern starts with {0}, so this single space separates the attribute name from
            // the INVALID_IP text.
            Object[] strformat = {" "};
            /*Fill error structure with validation message*/
            oErrorStructure.setErrorMsg(oSLAMibParamAttr.getName() + MessageFormat.format("{0}" + PerfResourceMgr.getInstance().getResString("INVALID_IP"), strformat));
        } else {
            /*Return if IPv6 address is successfully validated*/
            oErrorStructure.setErrorCode(0);
        }
        return oErrorStructure;
    }

    /**
     * Uses the same mode 1 and 4 rule as the IPv6 validator, through an IPAddressTextField. Edit
     * mode 2 makes the address optional: the all-blank dotted text read back from the field is
     * accepted, and any other text must pass isValid.
     */
    private static ErrorResponseStructure validateIPV4AddressSLAData(SLAMibParamAttr oSLAMibParamAttr) {
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();

        /*Create IPV4TextField object to validate IPV4 address*/
        IPAddressTextField oIPAddressField = new IPAddressTextField();
        oIPAddressField.setText(oSLAMibParamAttr.getValue());

        /*Verify IPV4 address*/
        if ((1 == oSLAMibParamAttr.getEditMode() || 4 == oSLAMibParamAttr.getEditMode()) && (!oIPAddressField.isValid())) {
            oErrorStructure.setErrorCode(1);
            Object[] strformat = {" "};
            /*Fill error structure with validation message*/
            oErrorStructure.setErrorMsg(oSLAMibParamAttr.getName() + MessageFormat.format("{0}" + PerfResourceMgr.getInstance().getResString("INVALID_IP"), strformat));
        } else {
            if (2 == oSLAMibParamAttr.getEditMode()) {
                String ipaddress = oIPAddressField.getText();
                // The comparison is against the field's text, not the stored attribute value, so
                // it checks the field's own blank form.
                if (!ipaddress.equals("   .   .   .   ")) {
                    if (!oIPAddressField.isValid()) {
                        oErrorStructure.setErrorCode(1);
                        Object[] strformat = {" "};
                        oErrorStructure.setErrorMsg(oSLAMibParamAttr.getName() + MessageFormat.format("{0}" + PerfResourceMgr.getInstance().getResString("INVALID_IP"), strformat));
                    }
                }
                
            }else {
                /*Return if IPV4 address is successfully validated*/
                oErrorStructure.setErrorCode(0);
            }
                
           
        }
        return oErrorStructure;
    }

    /**
     * Converts the stored value with SLAMACAddressPanel.convertToClient and loads it into a
     * MACAddressTextField. The order of steps matters. In edit mode 1, an incomplete address
     * returns at once. Otherwise a multicast address sets an error that stays in place unless the
     * regex check later replaces its message. An empty address in mode 2 returns whatever has been
     * set by that point.
     */
    private static ErrorResponseStructure validateMACTypeSLAData(SLAMibParamAttr oSLAMibParamAttr) {
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        MACAddressTextField m_oMACAddressField = new MACAddressTextField();
        m_oMACAddressField.setMACAddress(SLAMACAddressPanel.convertToClient(oSLAMibParamAttr.getValue()));

        if ((1 == oSLAMibParamAttr.getEditMode()) && (!isValidAddress(m_oMACAddressField))) {
            oErrorStructure.setErrorCode(1);
            Object[] strformat = {" "};
            // Unlike the IP validators, this message puts a space after the name and appends a
            // comma to the INVALID_IP text.
            oErrorStructure.setErrorMsg(oSLAMibParamAttr.getName() + " " + MessageFormat.format(PerfResourceMgr.getInstance().getResString("INVALID_IP") + ",", strformat));
            return oErrorStructure;
        } else if (isMultiCaseAddress(m_oMACAddressField)) {
            oErrorStructure.setErrorCode(1);
            oErrorStructure.setErrorMsg(PerfResourceMgr.getInstance().getResString("MULIT_CASE_MAC_ADDRESS"));
        }

        // An empty address in edit mode 2 skips the regex check, so an empty optional value never
        // fails on the attribute's pattern.
        if (isValidOptionalEmptyAddress(oSLAMibParamAttr, m_oMACAddressField)) {
            return oErrorStructure;
        }

        if (!isMatchRegEx(oSLAMibParamAttr, m_oMACAddressField)) {
            oErrorStructure.setErrorCode(1);
            Object[] strformat = {" "};
            oErrorStructure.setErrorMsg(oSLAMibParamAttr.getName() + " " + MessageFormat.format(PerfResourceMgr.getInstance().getResString("INVALID_IP") + ",", strformat));
        }

        return oErrorStructure;
    }

    /**
     * Converts the field's address back to server form with SLAMACAddressPanel.convertToServer and
     * tests it with String.matches, which requires the whole string to match the attribute's
     * regex.
     */
    private static boolean isMatchRegEx(SLAMibParamAttr mibAttr, MACAddressTextField addressField) {
        boolean isMatchingRegEx = false;

        String macAddress = SLAMACAddressPanel.convertToServer(addressField.getMACAddress());
        String regEx = mibAttr.getRegEx();

        if (macAddress.matches(regEx)) {
            isMatchingRegEx = true;
        }

        return isMatchingRegEx;
    }

    /**
     * Check this is for MultiCase Address or not
     * if the address starts with 01-00-5e it is multi-cast address
     *
     * @param addressField MAC Address field
     * @return boolean isMultiCaseAddress or not
     */
    private static boolean isMultiCaseAddress(MACAddressTextField addressField) {
        boolean isMultiCaseAddress = false;
        String strMacAddress = addressField.getMACAddress();

        // Only a full 17-character address is tested, such as 01-00-5e-12-34-56. Lowercasing with
        // the UI locale lets 01-00-5E match as well.
        if (17 == strMacAddress.length()) {
            try {

                strMacAddress = strMacAddress.toLowerCase(ResourceMng.getInstance().getLocale());
                isMultiCaseAddress = strMacAddress.startsWith("01-00-5e");
            } catch (NumberFormatException nfe) {
                DebugTracer.trace(nfe);
                //ignore the exception
            }
        }


        return isMultiCaseAddress;
    }

    /**
     * An address counts as complete when both the field text and its server form are 17 characters
     * after spaces are removed. Any position left as a space shortens the string and fails the
     * test.
     */
    private static boolean isValidAddress(MACAddressTextField addressField) {
        String strMACAddress = SLAMACAddressPanel.convertToServer(addressField.getMACAddress()).replaceAll(" ", "");
        String strMacAddressWithoutFormat = addressField.getMACAddress().replaceAll(" ", "");

        return (strMacAddressWithoutFormat.length() == 17) && (17 == strMACAddress.length());

    }

    /**
     * In edit mode 2, an address counts as empty when only five characters remain after spaces are
     * removed from both forms, the separator count of a 17-character address. Any other edit mode
     * returns false.
     */
    private static boolean isValidOptionalEmptyAddress(SLAMibParamAttr mibAttr, MACAddressTextField addressField) {
        boolean retValue = false;
        if (2 == mibAttr.getEditMode()) {
            String strMACAddress = SLAMACAddressPanel.convertToServer(addressField.getMACAddress()).replaceAll(" ", "");

            String strMacAddressWithoutFormat = addressField.getMACAddress().replaceAll(" ", "");

            return (strMacAddressWithoutFormat.trim().length() == 5) && (5 == strMACAddress.trim().length());


        }
        return retValue;
    }

    /**
     * Normalizes the value with updateSLAMibParamText first, so placeholders are cleared and
     * prefixes stripped before the emptiness test. Edit modes 0, 1 and 4 require a non-blank
     * value. In any mode, a non-blank value must also pass checkTextField, while a blank value in
     * another mode passes.
     */
    private static ErrorResponseStructure validateTextPanelSLAData(SLAMibParamAttr oSLAMibParamAttr) {
        /*Create ErrorResponseStructure object*/
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);

        updateSLAMibParamText(oSLAMibParamAttr);

        int iEditMode = oSLAMibParamAttr.getEditMode();
        if ((1 == iEditMode || 4 == iEditMode || 0 == iEditMode) && oSLAMibParamAttr.getValue().trim().equals("")) {
            oErrorStructure.setErrorCode(1);
            Object[] strformat = {" "};
            /*Fill error structure with validation message*/
            oErrorStructure.setErrorMsg(oSLAMibParamAttr.getName() + MessageFormat.format(PerfResourceMgr.getInstance().getResString("NotEmpty"), strformat));
        } else if ((!(oSLAMibParamAttr.getValue().trim().equals(""))) && (false == checkTextField(oSLAMibParamAttr))) {
            // The arguments fill {0}, {1} and {2} of the SLA_MIBPARA_VALIDATE pattern in the order
            // min, max, name.
            String oStrMsg = (MessageFormat.format(PerfResourceMgr.getInstance().getResString("SLA_MIBPARA_VALIDATE"), oSLAMibParamAttr.getMinValue(), oSLAMibParamAttr.getMaxValue(), oSLAMibParamAttr.getName()));
            oErrorStructure.setErrorMsg(oStrMsg);
            oErrorStructure.setErrorCode(1);
        } else {
            oErrorStructure.setErrorCode(0);
        }

        return oErrorStructure;
    }

    /**
     * Validation of textfield
     */
    public static boolean checkTextField(SLAMibParamAttr oSLAMibParamAttr) {
        // Data type 1 always passes and types 2 and 8 are range-checked. Any other type passes,
        // including 5, which validateSLAData also sends here.
        boolean wasValid = true;
        int l_dataType = oSLAMibParamAttr.getDataType();
        switch (l_dataType) {
            case 1:
                wasValid = true;
                break;

            case 2:
                wasValid = validateForInt(oSLAMibParamAttr);
                break;
            case 8:
                wasValid = validateForLong(oSLAMibParamAttr);
                break;
            default:
                break;
        }
        return wasValid;
    }

    /**
     * Parses the value as a long, so a non-numeric value returns false. Each bound is cut at its
     * first '.', so min '1.0' and max '10.5' become 1 and 10, and a value of 15 then fails. The
     * bound strings are parsed outside any try, so a malformed bound throws to the caller.
     */
    private static boolean validateForInt(SLAMibParamAttr oSLAMibParamAttr) {
        boolean isValid = true;
        long value = 0;
        try {
            value = Long.parseLong(oSLAMibParamAttr.getValue());
        } catch (NumberFormatException e) {
            DebugTracer.trace(e);
            return false;
        } catch (Exception e) {
            DebugTracer.trace(e);
        }

        String strMinValue = oSLAMibParamAttr.getMinValue();
        int index = strMinValue.indexOf(".");
        // The cut only happens when the dot is after the first character.
        if (index > 0) {
            strMinValue = strMinValue.substring(0, index);
        }

        String strMaxValue = oSLAMibParamAttr.getMaxValue();
        index = strMaxValue.indexOf(".");
        if (index > 0) {
            strMaxValue = strMaxValue.substring(0, index);
        }

        long minValue = Long.parseLong(strMinValue);
        long maxValue = Long.parseLong(strMaxValue);
        if ((value < minValue) || (value > maxValue)) {
            isValid = false;
        }
        return isValid;
    }


    /**
     * Parses the value the same way, but reads the bounds through Double.valueOf and longValue,
     * which truncates toward zero. For example, min '-2.7' becomes -2 and max '1e3' becomes 1000.
     */
    private static boolean validateForLong(SLAMibParamAttr oSLAMibParamAttr) {
        boolean isValid = true;
        long l_intValue = 0;
        try {
            l_intValue = Long.parseLong(oSLAMibParamAttr.getValue());
        } catch (NumberFormatException e) {
            DebugTracer.trace(e);
            return false;
        }

        Double min = Double.valueOf(oSLAMibParamAttr.getMinValue());
        Double max = Double.valueOf(oSLAMibParamAttr.getMaxValue());
        long l_minValue = min.longValue();
        long l_maxValue = max.longValue();

        if ((l_intValue < l_minValue) || (l_intValue > l_maxValue)) {
            isValid = false;
        }
        return isValid;
    }

    /*Validates Button Panel mode SLA*/
    private static ErrorResponseStructure validateButtonPanelSLAData(SLAMibParamAttr oSLAMibParamAttr) {
        // Only edit mode 1 is checked. An empty value reports NotEmpty, and the exact strings "0"
        // and "-1" report the non-negative, non-zero message; other modes get code 0.
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();

        if (1 == oSLAMibParamAttr.getEditMode()) {
            Object[] strformat = {" "};
            if (oSLAMibParamAttr.getValue().equals("")) {
                oErrorStructure.setErrorCode(1);
                oErrorStructure.setErrorMsg(oSLAMibParamAttr.getName() + MessageFormat.format(PerfResourceMgr.getInstance().getResString("NotEmpty"), strformat));
            } else if (oSLAMibParamAttr.getValue().equals("0") || oSLAMibParamAttr.getValue().equals("-1")) {
                oErrorStructure.setErrorCode(1);
                oErrorStructure.setErrorMsg(oSLAMibParamAttr.getName() + " " + MessageFormat.format(PerfResourceMgr.getInstance().getResString("CANNOT_BE_NEGATIVE_AND_ZERO"), strformat));
            }
        } else {
            oErrorStructure.setErrorCode(0);
        }

        return oErrorStructure;
    }

    private static ErrorResponseStructure validateTOSPrioritySLAData(SLAMibParamAttr oSLAMibParamAttr) {
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        // A blank or non-numeric value is rejected with the range error. After the shift by 2 the
        // result must lie in 0..63: 252 >> 2 =
        // 63 passes, 256 >> 2 = 64 fails, -4 >> 2 = -1 fails.
        int iValue;
        try {
            iValue = Integer.parseInt(oSLAMibParamAttr.getValue());
        } catch (NumberFormatException e) {
            DebugTracer.trace(e);
            oErrorStructure.setErrorCode(1);
            oErrorStructure.setErrorMsg("TOSPRIRITYVALUE_RANGE_CROSSED");
            return oErrorStructure;
        }
        /*it should be shift by 2 bits and the compare should done with 111111 bits*/
        iValue = iValue >> 2;
        // Arithmetic shift keeps the sign, so the accepted inputs are exactly 0 through 255.
        if ((iValue > 63) || (iValue < 0)) {
            oErrorStructure.setErrorCode(1);
            oErrorStructure.setErrorMsg("TOSPRIRITYVALUE_RANGE_CROSSED");
        }

        return oErrorStructure;
    }

    /**
     * get destination IP address from the extended attributes of the resource
     */
    private static String getDestinationIpAddressFromResource(StResource resource) {

        // Returns the value of the first extended attribute keyed DST_IP_V6 or DST_IP_V4, in list
        // order. With no resource or no match it returns the empty string, which leaves the
        // caller's value blank.
        String ipaddress = "";
        if (null != resource) {
            List<StExtAttrParam> extAttrParam = resource.getExtAttrParamList();
            for (StExtAttrParam param : extAttrParam) {
                if (param.getAttrKey().equals("DST_IP_V6") || param.getAttrKey().equals("DST_IP_V4")) {
                    ipaddress = param.getAttrValue();
                    break;
                }
            }

        }
        return ipaddress;
    }



    /**
     * A value starting with <INTERFACE> is cleared entirely. A value starting with <CAN_NULL>
     * keeps only the text after its first '>', so '<CAN_NULL>42' becomes '42' and '<CAN_NULL>'
     * becomes empty. Any other value is left unchanged.
     */
    private static void updateSLAMibParamText(SLAMibParamAttr oSLAMibParamAttr) {
        /*Clear the interface placeholder value*/
        if (oSLAMibParamAttr.getValue().startsWith("<INTERFACE>")) {
            oSLAMibParamAttr.setValue("");

        } /*Strip the <CAN_NULL> prefix from the value*/
        else if (oSLAMibParamAttr.getValue().startsWith("<CAN_NULL>")) {
            String paraValue = oSLAMibParamAttr.getValue();
            int endPos = paraValue.indexOf(">");
            String value = paraValue.substring(endPos + 1);

            if (0 == value.length()) {
                value = "";
            }
            oSLAMibParamAttr.setValue(value);

        }

    }


}
