/*
 * Holds one threshold indicator's group id, id, name, data type, value bounds and threshold value,
 * usually filled from an ASN record through populateIndiFromAsn, which turns the byte-array fields
 * into strings and parses the bounds as doubles. The bounds start at 100 and 0 and drop back to
 * those defaults when their text cannot be parsed. Equality and hashing depend on the indicator id
 * alone.
 */
package com.huawei.pmsutility.monitortemplate.data.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.pmsutility.common.asngen.common.instance.AsnHAAPThresholdIndi;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.util.DebugTracer;

/**
 * This class contains the information about the Threshold Indicator information
 * Used for Carrying out Threshold related operations
 * 
 */

public class PerfHAAPThresholdIndi
{
   /**
    * Serialized under the JSON name indiGrpID; the setter carries the same name so reading and
    * writing agree.
    */
   @JsonProperty("indiGrpID")
   private int indiGrpId;
   /**
    * Indicator id
    */
   private int indiCatorID;


   /**
    * Maximum value of indicator
    */
   private double maxValue = 100;

   /**
    * Minimum value of indicator
    */
   private double minValue = 0;

   /**
    * Value of threshold input.
    */
   private String value;
   
   /**
    * Indicator's name
    */ 
   private String strname;
   
   /**
    * Indicator Data Type
    */
   private int iDataType;

   /*
    * Constructor for Perf Relalted indicator information
    */
   public PerfHAAPThresholdIndi()
   {
      super();

   }

   /**
    * @param indicatorName
    */
   public void setStrname(byte[] indicatorName)
   {
      if (null != indicatorName)
      {
         // A null array leaves any earlier name in place instead of clearing it.
         strname = PMSUtil.bytesConvertString(indicatorName);
      }
   }

   

   /*
    * @param byteMaxValue
    */

   public void setMaxValue(byte[] byteMaxValue)
   {
      if (null != byteMaxValue) {
         String strMaxvalue = PMSUtil.bytesConvertString(byteMaxValue);
         try{
           // Null input keeps the current maximum, while unparseable text such as "abc" is traced
           // and resets it to 100 rather than keeping an earlier value.
           maxValue = Double.parseDouble(strMaxvalue);
         }catch (NumberFormatException exp) {
            DebugTracer.trace("Exception in parsing the Maximum Number Input value : " + strMaxvalue);
            maxValue = 100;
         }
      }

   }

   /*
    * @param byteMinValue
    */

   public void setMinValue(byte[] byteMinValue)
   {
      if (null != byteMinValue) {
         String strMinvalue = PMSUtil.bytesConvertString(byteMinValue);
         try{
            // Same rule as the maximum, except a failed parse resets the minimum to 0.
            minValue = Double.parseDouble(strMinvalue);
         }catch (NumberFormatException exp) {
            DebugTracer.trace("Exception in parsing the Minimum Number Input value : " + strMinvalue);
            minValue = 0;
         }
      }
   }




   /**
    * @return the value, or the minimum value if no value is set
    */
   public String getValue()
   {
      // With no value set, the minimum is returned as text, for example "0.0" with the default
      // bound.
      if(null == value)
         return String.valueOf(minValue);
      else
         return value;
   }

   /**
    * @param value
    *           the value to set
    */
   public void setValue(String value) {
      this.value = value;
   }

   /**
    * Unlike setValue(String), which stores null as given, a null array here keeps the current
    * value.
    */
   public void setValue(byte[] threashold) {
      if (null != threashold) {
         value = PMSUtil.bytesConvertString(threashold);
      }
   }

   /**
    * @param oThresholdIndi
    */
   public void populateIndiFromAsn(AsnHAAPThresholdIndi oThresholdIndi)
   {
      // The threshold value is not copied here, so getValue reports the minimum until a setValue
      // overload is called.
      setIndiGrpId(oThresholdIndi.getIndiGrpID().intValue());
      setIndiCatorID(oThresholdIndi.getIndiID().intValue());
      setStrname(oThresholdIndi.getIndiName());
      setIDataType(oThresholdIndi.getDataType().intValue());
      setMaxValue(oThresholdIndi.getMaxVal());
      setMinValue(oThresholdIndi.getMinVal());
   }

  
   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof PerfHAAPThresholdIndi)) return false;
      PerfHAAPThresholdIndi other = (PerfHAAPThresholdIndi) o;
      // canEqual lets a subclass refuse equality with this class so equals stays symmetric; after
      // it, only the id is compared, so records with the same id but different names or bounds are
      // equal.
      if (!other.canEqual(this)) return false;
      if (this.getIndiCatorID() != other.getIndiCatorID()) return false;
      return true;
   }

   protected boolean canEqual(Object other) {
      return other instanceof PerfHAAPThresholdIndi;
   }

   @Override
   public int hashCode() {
      // Built from the id only, matching equals: id 7 gives 1 * 59 + 7 = 66.
      int PRIME = 59;
      int result = 1;
      result = result * PRIME + this.getIndiCatorID();
      return result;
   }

   @JsonProperty("indiGrpID")
   public void setIndiGrpId(int indiGrpId) {
       this.indiGrpId = indiGrpId;
   }
   
   public int getIndiGrpId() {
       return indiGrpId;
   }
   
   public void setIndiCatorID(int indiCatorID) {
       this.indiCatorID = indiCatorID;
   }
   public int getIndiCatorID() {
       return indiCatorID;
   }

   public String getStrname() {
       return strname;
   }

   public int getIDataType() {
       return iDataType;
   }

   public void setIDataType(int iDataType) {
       this.iDataType = iDataType;
   }

   public double getMaxValue() {
       return maxValue;
   }

   public double getMinValue() {
       return minValue;
   }
}
