package com.huawei.pmsutility.sla.model;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.SLAUtil;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.textfield.ipaddress.IPAddressUtil;
import com.swimap.iview.util.DebugTracer;

import java.io.Serializable;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.List;

/**
 * One SLA MIB parameter as edited in the form: its metadata, edit mode and control type, with the
 * value itself kept in the wrapped SLAPara. Call intializeEditMode, then intializeValue, then
 * validate, because the first two can change the control type and edit mode that validate reads.
 */
public class SLAMibParamAttr implements Serializable {
    /**
     * Edit property is uneditable and
     * init value is not null.
     */
    public static final int EDIT_MODE_UNEDITABLE = 0;

    /**
     * Edit property is mandatory and
     * need to be filled in.
     */
    public static final int EDIT_MODE_MANDATORY = 1;

    /**
     * Edit property is optional and
     * it can be null or filled in.
     */
    public static final int EDIT_MODE_OPTIONAL = 2;

    /**
     * Edit property is not used any
     * more.Its type is fixed should
     * not be changed or edited.
     */
    public static final int EDIT_MODE_NOT_USED = 3;

    /**
     * Edit property is uneditable and
     * init value is null but should
     * be filled in.
     */
    public static final int EDIT_MODE_SHOULD_BE_FILLED_UNEDITABLE = 4;

    /**
     * Edit property is uneditable and its
     * field is hidden unless shown for the
     * given type name.
     */
    public static final int EDIT_MODE_INVISIBLE = 5;

    /**
     * Edit property is uneditable and its
     * edit mode is only for the user
     * to view purpose.
     */
    public static final int EDIT_MODE_VIEW = 6;

    /**
     * datatype is string.
     */
    public static final int STRING_TYPE = 1;

    /**
     * datatype is number.
     */
    public static final int NUMBER_TYPE = 2;

    /**
     * datatype is Enum.
     */
    public static final int EMUN_TYPE = 3;

    /**
     * datatype is ip address.
     */
    public static final int IP4_TYPE = 4;

    /**
     * datatype is OID.
     */
    public static final int OID_TYPE = 5;

    /**
     * datatype is mac address.
     */
    public static final int MAC_TYPE = 6;

    /**
     * datatype is ipv6 address.
     */
    public static final int IP6_TYPE = 7;

    /**
     * datatype is Gauge32.
     */
    public static final int GAUGE32_TYPE = 8;

    /** Mib type for the TOS priority value. */
    public static final int MIB_ROLETYPE_TOS = 9;

    /** PASSWORD. */
    public static final int MIB_PASSWORD = 10;

    /** informative type.*/
    public static final int INFORMATVE_TYPE = 11;

    /** Prefix of a value that can be left empty. */
    public static final String CAN_NULL = "<CAN_NULL>";

    /** Start of an interface placeholder. */
    public static final String INIT_INTERFACE = "<";

    /** Placeholder value for an interface parameter. */
    public static final String INTERFACE = "<INTERFACE>";


    /**
     * Used when the valuedescription used for getting value corresponding in another
     * property in the interface component.
     */
    public static final String VALUE_INTERFACE = "0";

    /** End of a placeholder prefix. */
    public static final String END_INTERFACE = ">";

    /**
     * FOR mib type is optional.
     */
    public static final int MIB_TYPE_OPTIONAL = 2;

    /**
     * version for serialize.
     */
    private static final long serialVersionUID = 5702925207370442988L;

    /**
     * Type of String Field.
     */
    private static final int TYPE_STRING = 1;

    /**
     * Type of int Field.
     */
    private static final int TYPE_INT = 2;

    /**
     * Type if mib type is Gauge32.
     */
    private static final int TYPE_GUAGE32 = 8;

    /**
     * COnstant for mac address length.
     */
    private static final int MAC_ADDRESS_LENGTH = 17;

    /**
     * Constant for mac empty address length.
     */
    private static final int MAC_EMPTY_ADDRESS_LENGTH = 5;

    /**
     * SLA parameter holding id, name and value.
     */
    private final SLAPara oSLAPara;

    /**
     * DataType of Sla mib param.
     */
    private int iDataType;

    /**
     * edit mode for sla mib param.
     */
    private int iEditMode;

    /**
     * table id for mib.
     */
    private int iMibTableId;

    /**
     * control type for sla mib param.
     */
    private int iControlType;

    /**
     * Mib Type for sla mib param.
     */
    private int iMibType;

    /**
     * Name for sla mib param.
     */
    private String strName;

    /**
     * descrip for sla mib param.
     */
    private String strDescr;

    /**
     * max value for sla mib param.
     */
    private String strMaxValue;

    /**
     * min value for sla mib param.
     */
    private String strMinValue;

    /**
     * regex for sla mib param.
     */
    private String strRegEx;

    /**
     * app name for sla mib param.
     */
    private String strAppName;

    /**
     * value for combo type sla param.
     */
    private transient List<MibLeafEnum> oMibLeafEnumList = null;

    /**
     * condition for combo type sla param.
     */
    private transient List<String> oConditionLst = null;
    
    /** 
     * In the SLA form, the corresponding key name for every SLA parameter on GUI 
     * is defined. 
     */
    private String strResKeyName;

    /**
     * Used for getting the values when the attribute is a tx_interface.
     */
    private String interfaceValue;
    
    private boolean shouldHide=true;

    /**
     * Get attribute  iMibTableId value.
     *
     * @return iMibTableId  int value .
     */
    public int getMibTableId() {
        return iMibTableId;
    }

    /**
     * Set attribute value for attribute iMibTableId.
     *
     * @param mibTableId  value for attribute iMibTableId.
     */
    public void setMibTableId(final int mibTableId) {
        iMibTableId = mibTableId;
    }
 

    /**
     * Constructor.
     *
     * <p>    Creates the attribute with an empty SLA parameter.
     * </p>
     */
    public SLAMibParamAttr() {
        // The SLA parameter is created once and never replaced. getSLAPara returns this same
        // object, so changes made through it show in getValue.
        oSLAPara = new SLAPara();
    }

    /**
     * Get attribute value for attribute oMibLeafEnum.
     *
     * @return oMibLeafEnum  value of MibLeafEnum.
     */
    public List<MibLeafEnum> getMibLeafEnumList() {
        return oMibLeafEnumList;
    }

    /**
     * Set attribute value for attribute oMibLeafEnumList.
     *
     * @param mibLeafEnumList  value for attribute oMibLeafEnumList.
     */
    public void setMibLeafEnumList(final List<MibLeafEnum> mibLeafEnumList) {
        this.oMibLeafEnumList = mibLeafEnumList;
    }

    /**
     * Get attribute value for attribute oConditionLst.
     *
     * @return oConditionLst  array list of string.
     */
    public List<String> getConditionLst() {
        return oConditionLst;
    }

    /**
     * Set attribute value for attribute oConditionLst.
     *
     * @param conditionLst  value for attribute oConditionLst.
     */
    public void setConditionLst(final List<String> conditionLst) {
        this.oConditionLst = conditionLst;
    }

    /**
     * Get attribute value for attribute AttrID.
     *
     * @return iAttrID  int value .
     */
    public int getAttrID() {
        return oSLAPara.getAttributeId();
    }

    /**
     * Set attribute value for attribute iAttrID.
     *
     * @param attrID  value for attribute iAttrID.
     */
    public void setAttrID(final int attrID) {
        oSLAPara.setAttributeId(attrID);
    }

    /**
     * Get attribute value for attribute strName.
     *
     * @return strName  value for attribute strName.
     */
    public String getName() {
        return strName;
    }

    /**
     * Set attribute value for attribute strName.
     *
     * @param name  value for attribute strName.
     */
    public void setName(final String name) {
        this.strName = name;
    }

    /**
     * Get attribute value for attribute strDescr.
     *
     * @return strDescr  value for attribute strDescr.
     */
    public String getDescr() {
        return strDescr;
    }

    /**
     * Set attribute value for attribute strDescr.
     *
     * @param descr  value for attribute strDescr.
     */
    public void setDescr(final String descr) {
        this.strDescr = descr;
    }

    /**
     * Get attribute value for attribute iDataType.
     *
     * @return iDataType  int value .
     */
    public int getDataType() {
        return iDataType;
    }

    /**
     * Set attribute value for attribute iDataType.
     *
     * @param dataType  value for attribute iDataType.
     */
    public void setDataType(final int dataType) {
        this.iDataType = dataType;
    }

    /**
     * Get attribute value for attribute strMaxValue.
     *
     * @return strMaxValue  String value.
     */
    public String getMaxValue() {
        return strMaxValue;
    }

    /**
     * Set attribute value for attribute strMaxValue.
     *
     * @param maxValue  value for attribute strMaxValue.
     */
    public void setMaxValue(final String maxValue) {
        this.strMaxValue = maxValue;
    }

    /**
     * Get attribute value for attribute SLAPara. oSLAPara
     *
     * @return oSLAPara  value for attribute oSLAPara.
     */
    public SLAPara getSLAPara() {
        return oSLAPara;
    }

    /**
     * Get attribute value for attribute strMinValue.
     *
     * @return strMinValue  String value.
     */
    public String getMinValue() {
        return strMinValue;
    }

    /**
     * Set attribute value for attribute strMinValue.
     *
     * @param minValue  value for attribute strMinValue.
     */
    public void setMinValue(final String minValue) {
        this.strMinValue = minValue;
    }

    /**
     * Get attribute value for attribute strRegEx.
     *
     * @return strRegEx  String value.
     */
    public String getRegEx() {
        return strRegEx;
    }

    /**
     * Set attribute value for attribute strRegEx.
     *
     * @param regEx  value for attribute strRegEx.
     */
    public void setRegEx(final String regEx) {
        this.strRegEx = regEx;
    }

    /**
     * Get attribute value for attribute iEditMode.
     *
     * @return iEditMode  int value.
     */
    public int getEditMode() {
        return iEditMode;
    }

    /**
     * Set attribute value for attribute iEditMode.
     *
     * @param editMode  value for attribute iEditMode.
     */
    public void setEditMode(final int editMode) {
        this.iEditMode = editMode;
    }

    /**
     * Get attribute value for attribute iMibType.
     *
     * @return iMibType  int value.
     */
    public int getMibType() {
        return iMibType;
    }

    /**
     * Set attribute value for attribute iMibType.
     *
     * @param mibType  value for attribute iMibType.
     */
    public void setMibType(final int mibType) {
        this.iMibType = mibType;
    }

    /**
     * Get attribute value for attribute iControlType.
     *
     * @return iControlType  int value.
     */
    public int getControlType() {
        return iControlType;
    }

    /**
     * Set attribute value for attribute iControlType.
     *
     * @param controlType  value for attribute iControlType.
     */
    public void setControlType(final int controlType) {
        this.iControlType = controlType;
    }

    /**
     * Get attribute value for attribute strAppName.
     *
     * @return strAppName  String value.
     */
    public String getAppName() {
        return strAppName;
    }

    /**
     * Set attribute value for attribute strAppName.
     *
     * @param appName  value for attribute strAppName.
     */
    public void setAppName(final String appName) {
        this.strAppName = appName;
    }

    /**
     * Get value of sla para.
     *
     * @return String value .
     */
    public String getValue() {
        return oSLAPara.getAttributeValue();
    }

    /**
     * Set attribute value for SLA para value.
     *
     * @param value  value for attribute slapara.
     */
    public void setValue(final String value) {
        oSLAPara.setAttributeValue(value);
    }

    /**
     * Set attribute value for SLA para name.
     *
     * @param name for slapara.
     */
    public void setNameInSLAPara(final String name) {
        oSLAPara.setAttributeName(name);
    }

    /**
     * Set attribute value for attribute default value.
     *
     * @param value  default value for attribute slapara.
     */
    public void setDefaultValue(final String value) {
        oSLAPara.setDefaultAttributeValue(value);
    }

        
 
    /**
     * @return the strResKeyName
     */
    public String getResKeyName() {
        return strResKeyName;
    }

    /**
     * @param resKeyName the strResKeyName to set
     */
    public void setResKeyName(final String resKeyName) {
        this.strResKeyName = resKeyName;
    }
    
     

     
    /**
     * Get attribute value for defaut value of sla para.
     *
     * @return default value.
     */
    public String getDefaultSLAValue() {
        return oSLAPara.getDefaultValue();
    }
    
    /**
     * initializeEditMode
     * Decides whether an invisible parameter (such as the MAC address field) stays hidden.
     * 
     * @param iState the SLA type name type or sub type
     * @param resourceType the resource type 
     * @param resourceSubType the resource sub type
     * @return true if the parameter should stay hidden.
     */
    public boolean intializeEditMode( final int iState, int resourceType, int resourceSubType) {
        
        if(EDIT_MODE_INVISIBLE==this.getEditMode()){
            switch(iState){
            case 1:               
                
                if(resourceType == 111111 && "VRF_NAME".equals(this.getResKeyName())){

                    shouldHide=false;
                }
                else if("MAC".equals(this.getResKeyName())){
                    
                    shouldHide=false;
                }
                break;
            case 2:               
                // In case 2 an IF_INDEX parameter is switched to control type 1. Run
                // intializeEditMode before intializeValue and validate so that both treat it as a
                // button.
                if(14==resourceType && ("MAC".equals(this.getResKeyName())) ){
                    
                    shouldHide=false;
                }
                else if(14==resourceType && ("IF_INDEX".equals(this.getResKeyName())) && resourceSubType!=1016 )
                {
                    //to set the edit mode as button value.
                    this.setControlType(1);                              
                }
                break;
                
            default:
                break;
            }                        
        }  
        // shouldHide starts true, and this method only ever clears it. Once shown, a parameter
        // stays shown until setShouldHide is called. The current flag is returned even when the
        // mode is not invisible.
        return shouldHide;
    }
    
    /**
     * Initialize the value for control.
     * For the MA/MD parameters of a VE resource the edit mode
     * is set to mandatory and the value is initialized as text.
     * IP address parameters are filled from the resource when empty.
     * @param ve the resource.
     */
    public void intializeValue(final StResource ve) {
        
         //for handling the values within default value.
        switch(this.getDataType()){             
         case STRING_TYPE:
         case NUMBER_TYPE:                    
         case GAUGE32_TYPE:
         case OID_TYPE:
             //check for if it is button or not.
             if (1 == this.getControlType()){
                
                 //if it is type is VE than it should be validated for the interface index.
                 if(ve.getMainType() == 14){
                     
                     //then its text have got the index value.
                     initInterfaceButtonTextValue();                                           
                 }
                 else{                 
                     initButtonTextValue();
                 }
             }                    
             else{
                  //else normal text value .
                  initTextValue();
              }                   
             //in case of ve the MA/MD parameters are mandatory text fields.
            if(ve.getMainType() == 14 && isMAMDParam()){
                // This runs after the button or text initialization, so it overrides any change to
                // optional made by getEnabledCondForButton.
                setEditMode(EDIT_MODE_MANDATORY);
                //Making the Control Type always to -1.
                this.setControlType(-1);
                initTextValue();
            }
            break;             
            
         case EMUN_TYPE:
             initComboValue();
             break;
             //for handling the values within default value.
         case IP4_TYPE:    
             SLAMibParamAttr mibParamAttr=null;
             //for handling the values within default value.
             mibParamAttr=this; 
             
             // The key name must be set, because equals is called on it.
             if(mibParamAttr.getResKeyName().equals("DST_IP_V4") && mibParamAttr.getEditMode()==SLAMibParamAttr.EDIT_MODE_MANDATORY){
                 
                 // A resource address is filled in only when the stored value is non-null and
                 // blank, and for the destination only in mandatory mode. An existing entry is
                 // kept.
                 if(null!=mibParamAttr.getSLAPara().getAttributeValue() && mibParamAttr.getSLAPara().getAttributeValue().trim().length()==0 ){
                     
                     mibParamAttr.getSLAPara().setAttributeValue(SLAUtil.getDestinationIpAddressFromResource(ve,4));
                 }
             }
             
             // Source addresses are filled in whatever the edit mode.
             if((mibParamAttr.getResKeyName().equals("SRC_IP_V4") || mibParamAttr.getResKeyName().equals("SRC_IP"))){                 
                 if(null!=mibParamAttr.getSLAPara().getAttributeValue() && mibParamAttr.getSLAPara().getAttributeValue().trim().length()==0 ){
                     mibParamAttr.getSLAPara().setAttributeValue(SLAUtil.getSourceIpAddressFromResource(ve,4));
                 }
             }             
             // This runs after the fill, so an address taken from the resource also has its spaces
             // removed.
             initIpV4Value();            
         break;
         
         case IP6_TYPE:
             
                     SLAMibParamAttr mibParamAttr6=null;
                     //for handling the values within default value.
                     mibParamAttr6=this;     
                     
                     if(mibParamAttr6.getResKeyName().equals("DST_IP_V6") && mibParamAttr6.getEditMode()==SLAMibParamAttr.EDIT_MODE_MANDATORY){
                         
                         if(null!=mibParamAttr6.getSLAPara().getAttributeValue() && mibParamAttr6.getSLAPara().getAttributeValue().trim().length()==0 ){
                             
                             mibParamAttr6.getSLAPara().setAttributeValue(SLAUtil.getDestinationIpAddressFromResource(ve,7));
                         }
                     }
                     
                     if((mibParamAttr6.getResKeyName().equals("SRC_IP_V6"))){                 
                         if(null!=mibParamAttr6.getSLAPara().getAttributeValue() && mibParamAttr6.getSLAPara().getAttributeValue().trim().length()==0 ){
                             mibParamAttr6.getSLAPara().setAttributeValue(SLAUtil.getSourceIpAddressFromResource(ve,7));
                         }
                     }
                     
            initIpV6Value();
          // IP6_TYPE reaches this point by fall-through. The default branch does nothing, so the
          // result is the same as a break.
          default:
             //no specific value handling for the other data types.
        } 
    }

    //-------------------Code for validation of different value field -------------------------------------------
    
    /**
     * Method to perform validation for the parameter values.
     * @return status error code on userDefined format.
     */
    public ErrorResponseStructure validate() {
        // Data types without a case below keep this error code 0.
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);       
        
        // TOS parameters are checked only by validateTOS and skip the data-type checks below.
        if (MIB_ROLETYPE_TOS == this.getMibType()) {
            oErrorStructure = validateTOS();
            return oErrorStructure;
        }
        
        switch(this.getDataType()) {             

         case STRING_TYPE:
         case NUMBER_TYPE:                    
         case OID_TYPE:
         case GAUGE32_TYPE:
                if (1 == this.getControlType()){
                    oErrorStructure=validateButton();
                }
                else{
                    oErrorStructure=validateText();
                }
             break;
             
         case EMUN_TYPE:
             oErrorStructure=validateCombo();
             break;
             
         case IP4_TYPE:   
             oErrorStructure=validateIPV4();
             break;
             
         case IP6_TYPE:
             oErrorStructure=validateIPV6();
             break;
             
         case MAC_TYPE:
             oErrorStructure=validateMacAddrs();
             break;
             
       default:
             //no specific value handling for the other data types.
        }
        return oErrorStructure;
    }
    
    /**
     * Method to validate the button control.
     * based on the value.
     * @return ErrorResponseStructure instance holding the error text and error code.
     * 
     */
    private ErrorResponseStructure validateButton(){
     
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        
        if(EDIT_MODE_MANDATORY==this.getEditMode() ||EDIT_MODE_SHOULD_BE_FILLED_UNEDITABLE== this.getEditMode()){
         
            //the message to be formated.
            Object[] strformat = {" "};
            
            // The value is not trimmed here, so a value made only of spaces passes this check,
            // unlike in validateText.
            if(this.getValue().equals("")){
             
                oErrorStructure.setErrorCode(1);
                
                //set the error msg.
                oErrorStructure.setErrorMsg(getName() + MessageFormat.format(
                            PerfResourceMgr.getInstance()
                            .getResString("NotEmpty"), strformat) );
                
            }else if(this.getValue().equals("0") || this.getValue().equals("-1")){
             // "0" and "-1" are rejected just like an empty value.
             oErrorStructure.setErrorCode(1);
             oErrorStructure.setErrorMsg(getName()+ " " + MessageFormat.format(
                         PerfResourceMgr.getInstance().getResString("CANNOT_BE_NEGATIVE_AND_ZERO")
                         , strformat));
            }
        }else{
            oErrorStructure.setErrorCode(0);
        }
         
        return oErrorStructure;
    }
    
    /**
     * To validate the text filed.
     * @return error response structure.
     */
    private ErrorResponseStructure validateText() {
     
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        
        int iEditMode=getEditMode();
        
        // Uneditable parameters must hold a value too, as their initial value is meant to be set.
        if (  (EDIT_MODE_MANDATORY == iEditMode
                                        || EDIT_MODE_SHOULD_BE_FILLED_UNEDITABLE == iEditMode
                                        || EDIT_MODE_UNEDITABLE==iEditMode)
                        && this.getValue().trim().equals("")) {
         
         //the message to be formated.
            oErrorStructure.setErrorCode(1);
         Object[] strformat = {" "};
         oErrorStructure.setErrorMsg(getName() + MessageFormat.format(
                 PerfResourceMgr.getInstance()
                 .getResString("NotEmpty"), strformat) );   
         
        }
        else if(!this.getValue().trim().equals("") && !checkTextField(false)){
            //It is outside the range then show a message in the browser.
            final String message = MessageFormat.format(
                    PerfResourceMgr.getInstance()
                        .getResString("SLA_MIBPARA_VALIDATE")
                        , new Object[]{this.getMinValue(), this.getMaxValue(), this.getName()});
            // The range check runs only for a non-empty value, so an empty optional field passes.
            oErrorStructure.setErrorMsg(message);
            oErrorStructure.setErrorCode(1);
        }
        else{
            oErrorStructure.setErrorCode(0);
        }             
        return oErrorStructure;
    }
  
   /**
   * Method to validate the mac address.
   *
   * @return ErrorResponseStructure instance which consists of error msg and
   *         its corresponding error code.
   */
  private ErrorResponseStructure validateMacAddrs() {
      
      ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
      oErrorStructure.setErrorCode(0);
      
   if (EDIT_MODE_MANDATORY == this.getEditMode()){
       // A mandatory address must be exactly 17 characters, as in "00-11-22-33-44-55". The regular
       // expression checks the content afterwards.
       if(!isValidAddress()){
           oErrorStructure.setErrorCode(1);
           Object[] strformat = {" "};
         oErrorStructure.setErrorMsg(getName()+ " " + MessageFormat.format(
                     PerfResourceMgr.getInstance().getResString("INVALID_IP")+"."
                     , strformat));
           return oErrorStructure;           
       }  
   }
   
   //For multi address
   if(isMultiCaseAddress()){
       // This sets the error without returning. A later regular expression failure replaces the
       // message, while an address that passes the regular expression keeps this error.
       oErrorStructure.setErrorCode(1);
       oErrorStructure.setErrorMsg(PerfResourceMgr.getInstance()
                                   .getResString("MULIT_CASE_MAC_ADDRESS"));
       
   }
   
   // Validate for MAC address pattern only if it is not a empty address.
   if (isValidOptionalEmptyAddress()) {
       //empty address need no further validation.
       return oErrorStructure;
   }

   if(!isMatchRegEx()){
       
       oErrorStructure.setErrorCode(1);
       Object[] strformat = {" "};
     oErrorStructure.setErrorMsg(getName()+ " " + MessageFormat.format(
                 PerfResourceMgr.getInstance().getResString("INVALID_IP")+"."
                 , strformat));
       return oErrorStructure;               
   } 
   return oErrorStructure;
  }
  
  /**
   * Method to validate the ipv4 address.
   *
   * @return ErrorResponseStructure instance which consists of error msg and
   *         its corresponding error code.
   *  
   */
  private ErrorResponseStructure validateIPV4() {
      String ipaddress=this.getValue();
      
      ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
      if (EDIT_MODE_MANDATORY == this.getEditMode()
              || EDIT_MODE_SHOULD_BE_FILLED_UNEDITABLE== this.getEditMode()){
          
          // In mandatory and should-be-filled modes the address must be valid, and a blank one
          // fails.
          if(!validateIpV4(ipaddress)){
              
                              
              oErrorStructure.setErrorCode(1);
              Object[] strformat = {" "};
              oErrorStructure.setErrorMsg(getName()+ MessageFormat.format(
                          "{0}"+PerfResourceMgr.getInstance().getResString("INVALID_IP")
                          , strformat));
              
          }
          else{
              oErrorStructure.setErrorCode(0);
          }
      }else if (EDIT_MODE_OPTIONAL == this.getEditMode()) {
       //Validate for ip address pattern
       if (ipaddress.trim().length() > 0) {
           //valid ipv4 address
           if(!validateIpV4(ipaddress)){
               oErrorStructure.setErrorCode(1);
            Object[] strformat = {" "};
            oErrorStructure.setErrorMsg(getName() + MessageFormat.format(
                 "{0}"+PerfResourceMgr.getInstance().getResString("INVALID_IP"), strformat));       
           }
       }
      }
      else{
          oErrorStructure.setErrorCode(0);
      }
      return oErrorStructure;
  }
     
  /**
   * Method to validate the ipv6 address.
   *
   * @return ErrorResponseStructure instance which consists of error msg and
   *         its corresponding error code.
   *
   */
  private ErrorResponseStructure validateIPV6(){
   
      String ipaddress=this.getValue();
      ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
      if (EDIT_MODE_MANDATORY == this.getEditMode()
              || EDIT_MODE_SHOULD_BE_FILLED_UNEDITABLE== this.getEditMode()){
          // Only mandatory and should-be-filled addresses are checked; any other mode passes.
          if(!IPV6AddressUtil.isIPV6Address(ipaddress)){
                   
              oErrorStructure.setErrorCode(1);
              Object[] strformat = {" "};
              oErrorStructure.setErrorMsg(getName()+ MessageFormat.format(
                          "{0}"+PerfResourceMgr.getInstance().getResString("INVALID_IP")
                          , strformat));              
          }
          else{
              oErrorStructure.setErrorCode(0);
          }
      }
      else{
          oErrorStructure.setErrorCode(0);
      }  
      
      return oErrorStructure;
  }
 
 /**
  * Method to validate the combo control.
  * @return represent the error structure with status code and status message.
  */
 private ErrorResponseStructure validateCombo(){
     
     ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
     oErrorStructure.setErrorCode(0);
   
     return oErrorStructure;
 }
 
 /**
  * Method to validate the role type of service.
  * @return ErrorResponseStructure represent the 
  * error sttructure with satus code and message.
  */
 private ErrorResponseStructure validateTOS(){
  
     ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
     oErrorStructure.setErrorCode(0);
     
     // The value must be a decimal integer. Anything else throws NumberFormatException out of
     // validate.
     int iValue=Integer.parseInt(getValue());
            // Dropping the two low bits maps the raw value onto 0 to 63. For example, 184 gives
            // 46, 255 gives 63 and 256 gives 64, so only raw values 0 to 255 stay in range.
            iValue=iValue>>2;
        if(iValue>63 || iValue<0){ 
            oErrorStructure.setErrorCode(1);
            oErrorStructure.setErrorMsg(PerfResourceMgr.getInstance().getResString("TOSPRIRITYVALUE_RANGE_CROSSED"));
        }
        
     return oErrorStructure;
 }
           
 
 //-------------------Code for Intialize different value field -------------------------------------------

    /**
     * Methid to check whether it is MA MD reated parameter for vritual ethenret or not.
     * @return true if the key name is MA name, MD name or RMEP id.
     */
    private boolean isMAMDParam() {
        boolean isMAMDParam=false;
        if("MA_NAME".equals(this.getResKeyName()) || "MD_NAME".equals(this.getResKeyName()) || "RMEP_ID".equals(this.getResKeyName())){
            isMAMDParam=true;
        }
        return isMAMDParam;
    }

    /**
     * Method for initializing the input text value
     * for INTERFACE and also for normal string value.
     * An interface placeholder becomes blank and the
     * CAN_NULL prefix is stripped.
     */
    private void initTextValue() {
        // The value must not be null, since startsWith is called on it.
        String initValue=this.getValue();
        
        //here if it is <INTERFACE> we need to set the value to blank
        if(this.getValue().startsWith(INTERFACE)){
            
            // Any value that starts with the placeholder is blanked, including one with text after
            // it.
            initValue="";
            
        }else if(this.getValue().startsWith(CAN_NULL)){
            
            //some key value default value is set for the userdefined key type.
            String tempStr=this.getValue();
            
            //now get the index after the text "<CAN_NULL>".
            int iEndIndx=tempStr.indexOf(END_INTERFACE);
            
            //now get the value after that .
            String value=tempStr.substring(iEndIndx+1);
            
            //zero length text is set directly to "".
            if(0==value.length()){
             
                value="";
            }
            // The remainder starts after the first '>', so "<CAN_NULL>5" becomes "5" and
            // "<CAN_NULL>" becomes "".
            initValue=value;
        }   
        this.setValue(initValue);
    }

    /**
     * initialize the button text based on
     * the enabled property.
     */
    private void initButtonTextValue() {       
        String initValue=this.getValue();
                
        if(this.getValue().startsWith(INTERFACE)){ 
            initValue="";   
        }
        
        // A disabled button shows no value, whatever was stored.
        boolean isEnable=getEnabledCondForButton();
        
        //when it is not enabled no need to show the value of this.
        if(!isEnable){
            initValue="";
        }
        this.setValue(initValue); 
    }
    
    /**
     * initialize the interface button text based on
     * the enabled property.
     */
    private void initInterfaceButtonTextValue() {      
        String initValue=this.getValue();
        
        //when it is storing as <INTERFACE> then it is completely ok to show it only as blank
        if(this.getValue().startsWith(INTERFACE)){            
            initValue="";             
        }
        
        boolean isEnable=getEnabledCondForButton();
        
        //when it is not enabled no need to show the value of this.
        if(!isEnable){
            initValue="";
        }
        //when an interface value has been set it is used.
        else if(null!=getInterfaceValue()){          
            // For an enabled button, an interface value set from outside takes precedence over the
            // stored value.
            initValue=this.getInterfaceValue();    
        }
        else{ //otherwise the current value is kept.
            initValue=this.getValue();
        }
                
        this.setValue(initValue); 
                
    }
  
    /**
     * detects the condition when it can be enabled
     * by combining the edit rules.
     * @return true if it is enabled else false.
     */
    private boolean getEnabledCondForButton(){
        
        boolean isEnable=true;
        
        switch(getEditMode()){
        
        //for mandory it is always true;
        case EDIT_MODE_MANDATORY:
            isEnable=true;
            break;
            
            //for optional it is always false
        case EDIT_MODE_OPTIONAL:
            isEnable=false;
            break;
            
            //for should be filled uneditable it is disabled and the edit mode
            //is changed to EDIT_MODE_OPTIONAL.
        case EDIT_MODE_SHOULD_BE_FILLED_UNEDITABLE:
            isEnable=false;
            // Besides giving the answer, this lowers the mode to optional, so validateButton then
            // no longer asks for a value. Running intializeValue before validate therefore changes
            // what validate reports.
            setEditMode(EDIT_MODE_OPTIONAL);
            break;
            
        case EDIT_MODE_VIEW:
            isEnable=false;
            break;
            
         default:
            //other modes stay enabled
    }
        return isEnable;
    }
    
    /**
     * Method for removing the spaces and if it is "..." then set it to blank.
     */
    private void initIpV4Value() {
        String strValue=this.getValue();

        if (null != strValue) {
            // Removing spaces turns an empty dotted field such as " . . . " into "...", which is
            // then cleared.
            strValue = strValue.replaceAll(" ", "");
        }

        //an empty ip address field gives "...".
        if ( null!=strValue && strValue.equals("...")) {
            strValue = "";
        }
        this.setValue(strValue);
       
    }
    
    /**
     * Method for removing the spaces of the ipv6 value.
     */
    private void initIpV6Value() {
        String strValue=this.getValue();
       
        if(null!=strValue){
            strValue = strValue.replaceAll(" ", "");
        }        
        this.setValue(strValue);
    }

    /**
     * Method for setting the initial value for combo.
     */
    private void initComboValue() {
        // The list must not be null. Both enum lists are transient and come back null after
        // deserialization, so set them again before initializing a combo.
        List<MibLeafEnum> m_oMibLeafEnumList=getMibLeafEnumList();
        
        
        //----------Change the tos value of trap enable to Hexadeciaml value.-----------------
        
        initTrapEnableValues(m_oMibLeafEnumList);
        
        
        // The trap mapping runs first, so a stored value such as "80" finds its remapped entry.
        MibLeafEnum oLeafEnum=getLeafEnum(this.getValue(),m_oMibLeafEnumList);
        
        String strValue = this.getValue();
        
        if(null!=oLeafEnum){
            // The stored value is replaced by the list's own spelling of an entry the collator
            // finds equal. When nothing matches, or the value is null, the value stays as it was.
            strValue=oLeafEnum.getAttributeValue();
        }
        
        this.setValue(strValue);
    }
    
    /**
     * Method to change the keyname value of trap enable value.
     * @param m_oMibLeafEnumList list of key name value.
     */
    private void initTrapEnableValues(final List<MibLeafEnum> m_oMibLeafEnumList) {
        
        int iSize=m_oMibLeafEnumList.size();
        MibLeafEnum oMibLeafEnum;
        
        for(int i=0;i<iSize;i++){
            oMibLeafEnum=m_oMibLeafEnumList.get(i);
            // Entries are changed in place, so every holder of this list sees the new values. The
            // mapped values "80", "40", "20", "10", "08" and "04" never equal "0" to "5", so
            // running this again changes nothing.
            if(599==oMibLeafEnum.getAttributeId()){
                
                //map the trap tos value to its hexadecimal value.
                if("0".equals(oMibLeafEnum.getAttributeValue())){
                    m_oMibLeafEnumList.get(i).setAttributeValue("80");
                }
                else if("1".equals(oMibLeafEnum.getAttributeValue())){
                    m_oMibLeafEnumList.get(i).setAttributeValue("40");
                }
                else if("2".equals(oMibLeafEnum.getAttributeValue())){
                    m_oMibLeafEnumList.get(i).setAttributeValue("20");
                }
                else if("3".equals(oMibLeafEnum.getAttributeValue())){
                    m_oMibLeafEnumList.get(i).setAttributeValue("10");
                }
                else if("4".equals(oMibLeafEnum.getAttributeValue())){
                    m_oMibLeafEnumList.get(i).setAttributeValue("08");
                }
                else if("5".equals(oMibLeafEnum.getAttributeValue())){
                    m_oMibLeafEnumList.get(i).setAttributeValue("04");
                }                 
            }    
        }
    }
    
    /**
     * Mehthod to fetch the enum whose value equals the given value.
     * @param strValue the value to look for.
     * @param oEnumLst the enum lst to search.
     * @return MibLeafEnum instance or null if none matches.
     */
    private MibLeafEnum getLeafEnum(final String strValue, final List<MibLeafEnum> oEnumLst) {
        
        MibLeafEnum oMibLeafEnum=null;
        
        // Equality follows the default locale's collator rather than String.equals, and the first
        // matching element wins.
        Collator m_collator = Collator.getInstance();
        
        // A null value returns null without reading the list.
        if(null!=strValue){        
            
            for(MibLeafEnum oMibLeafEnumElement: oEnumLst){    
                
                if (0==m_collator.compare(strValue,oMibLeafEnumElement.getAttributeValue())) {
                    
                    oMibLeafEnum=oMibLeafEnumElement;
                    break;                        
                } 
            }
        }       
        return oMibLeafEnum;
    }
    
    //-------------------validation for different TDT type changing for resource change.start -------------------------------------------
    /**
     * check the text value against the regular expression or range.
     * @param change boolean indicating whether the value was changed.
     * @return true if valid else false.
     */
    public boolean checkTextField(final boolean change) {
        boolean isValid = true;

        // These locals are constant variables, so they can serve as case labels. NUMBER_TYPE
        // equals TYPE_INT and GAUGE32_TYPE equals TYPE_GUAGE32, so numbers go to validateForInt
        // and Gauge32 values go to validateForLong. Any other type, OID included, counts as valid.
        final int string = STRING_TYPE;
        final int integer = TYPE_INT;
        final int long32 = TYPE_GUAGE32;

        final int l_dataType = getDataType();

        //For String datatype Check for Regular Expression.
        switch (l_dataType) {
        case string:
            isValid = validateForString(change);
            break;
        case integer:
            isValid = validateForInt(change);
            break;
        case long32:
            isValid = validateForLong(change);
            break;
        default:
      }
        return isValid;
    }

    /**
     * Long data type.
     * @param change Was Changed
     * @return true if no error caught else false.
     */

    private boolean validateForLong(final boolean change) {
        boolean isValid = true;

        long l_intValue = 0;

        try {
            l_intValue = Long.parseLong(getValue());
        } catch (final NumberFormatException e) {
            DebugTracer.trace(e);
            // A value that is not a whole number fails outright, before the bounds are read.
            return false;
        }

        // Bounds are read as doubles so that "100.0" is accepted, then cut by longValue:
        // "4294967295.0" gives 4294967295. Both bounds must be set, since a null or non-numeric
        // bound throws.
        final Double min = Double.valueOf(getMinValue());
        final Double max = Double.valueOf(getMaxValue());

        final long l_minValue = min.longValue();
        final long l_maxValue = max.longValue();

        if (l_intValue < l_minValue || l_intValue > l_maxValue) {
            isValid = false;
        }

        return isValid;
    }

    /**
     * Function to validate int value against the min and max value.
     *
     * @param change Was Changed
     * @return True if valid else false
     */
    private boolean validateForInt(final boolean change) {
        boolean isValid = true;
        long value = 0;
        try {
            value = Long.parseLong(getValue());
        } catch (final NumberFormatException e) {
            DebugTracer.trace(e);
            return false;
        } catch (Exception e) {
            DebugTracer.trace(e);
        }
        
        String strMinValue = getMinValue();
        // A fractional part is cut only when at least one character comes before the dot: "10.5"
        // becomes "10" and "-1.0" becomes "-1". A bound such as ".5" keeps its dot and makes
        // parseLong throw.
        int index = strMinValue.indexOf(".");
        if (index > 0) {
            strMinValue = strMinValue.substring(0, index);
        }
        
        String strMaxValue = getMaxValue();
        index = strMaxValue.indexOf(".");
        if (index > 0) {
            strMaxValue = strMaxValue.substring(0, index);
        }
        
        long minValue = Long.parseLong(strMinValue);
        long maxValue = Long.parseLong(strMaxValue);
        
        if (value < minValue || value > maxValue) {
            isValid = false;
        }

        return isValid;
    }

    /**
     * Method to validate sting data type.
     *
     * @param change Was Changed
     * @return true if the value matches the regular expression.
     */
    private boolean validateForString(final boolean change) {
        boolean isValid = true;
            // For strings the regular expression is the only check; min and max are not applied.
            isValid = isMatchRegEx();
        return isValid;
    }

     /**
     * isMatchRegEx
     * To check whether the string field value is matching the regular expression or not.
     */   
        private boolean isMatchRegEx() {
            boolean isMatchingRegEx = false;

            String textFieldInput = getSLAPara().getAttributeValue();

            String regEx = getRegEx();

            // String.matches needs the whole value to match. A null regular expression or value
            // throws.
            if (textFieldInput.matches(regEx)) {
                isMatchingRegEx = true;
            }
        return isMatchingRegEx;
}
 
   /**
     * isMultiCaseAddress
     * To check whether text in the field is Multi case address or not.
     */    
        private boolean isMultiCaseAddress() {
            boolean isMultiCaseAddress = false;

             String strMacAddress = this.getValue();
            if (MAC_ADDRESS_LENGTH  == strMacAddress.length()) {
                try {
                    strMacAddress = strMacAddress.toLowerCase(ResourceMng.getInstance().getLocale());
                    // The comparison uses the lowercase form, so an address starting "01-00-5E" is
                    // caught too.
                    isMultiCaseAddress = strMacAddress.startsWith("01-00-5e"); 
                } catch (NumberFormatException e) {
                    DebugTracer.trace(e);
                }
            }
        return isMultiCaseAddress;
}
 
    /**
     * isValidAddress
     * To check whether the mac address has the full length.
     *
     * @return boolean isValid
     */    
    private boolean isValidAddress() {
            return this.getValue().length() == MAC_ADDRESS_LENGTH; 
        }

    
    /**
     * isValidOptionalEmptyAddress
     * to check whether the mac address is optional and empty.
     *
     * @return true if optional and empty, else false.
     */
     private boolean isValidOptionalEmptyAddress() {
            // Only optional addresses may be empty. An empty mandatory address has already failed
            // the length check.
            if (EDIT_MODE_OPTIONAL == this.getEditMode()) {
             return this.getValue().length()  == 0;
          }
            return false;
            
    }
    
        /**
         * validateIpV4
         * @param ipAddrs
         *  to find whether it is a valid ipVersion4.
         *   valid-ipv4=true;else false
         */
        private boolean validateIpV4(String ipAddrs) {
            boolean valid = true;
            valid = IPAddressUtil.isValidIP(ipAddrs);
        return valid;
      }

    /**
     * @return the interfaceValue
     */
    public String getInterfaceValue() {
        return interfaceValue;
    }

    /**
     * @param interfaceValue the interfaceValue to set
     */
    public void setInterfaceValue(final String interfaceValue) {
        this.interfaceValue = interfaceValue;
    }

    /**
     * @return the shouldHide
     */
    public boolean isShouldHide() {
        return shouldHide;
    }

    /**
     * @param shouldHide the shouldHide to set
     */
    public void setShouldHide(boolean shouldHide) {
        this.shouldHide = shouldHide;
    }

}
