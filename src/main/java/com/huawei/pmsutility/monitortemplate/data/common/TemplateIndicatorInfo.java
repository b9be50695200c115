package com.huawei.pmsutility.monitortemplate.data.common;

import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;

import java.io.Serializable;

/**
 * This class contains the information about the Indicator information
 * Used for GUI related operations
 *
 */
public class TemplateIndicatorInfo implements Serializable
{  
    /**
     * A fixed value keeps existing serialized forms readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -912113844463161414L;

    protected PerfIndicatorInfo indicatorInfo;
    
    protected IndicatorGroupInfo indicatorGrpInfo;
    
    private boolean ifSelected;
    
    /**
    * Instantiates a new indicator info.
    */
   public TemplateIndicatorInfo()
   {
      super();
      // Non-null defaults so the group getters and setters work on a new instance without any
      // further setup.
      indicatorInfo = new PerfIndicatorInfo();
      indicatorGrpInfo = new IndicatorGroupInfo();
   }
   
   /**
    * Instantiates a new indicator info.
    * 
    * @param oIndiInfo
    *           the o indi info
    */
   public TemplateIndicatorInfo(PerfIndicatorInfo oIndiInfo,
         IndicatorGroupInfo oGrpInfo)
   {
      // Both references are stored as given. A null group makes every group getter and setter
      // throw NullPointerException.
      indicatorInfo = oIndiInfo;
      indicatorGrpInfo = oGrpInfo;
   }

   /**
    * Gets the indi group id.
    * 
    * @return the indi group id
    */
   public int getIndiGroupID()
   {
      return indicatorGrpInfo.getIndicatorGrpId();
   }

   /**
    * Sets the indi group id.
    * 
    * @param iIndiGroupID
    *           the new indi group id
    */
   public void setIndiGroupID(int iIndiGroupID)
   {
	  // Writes through to the shared group object, so other infos holding the same group see the
	  // change.
	  indicatorGrpInfo.setIndicatorGrpId(iIndiGroupID);
   }
   
   /**
    * @return the ifSelected
    */
   public boolean isSelected()
   {
      return ifSelected;
   }

   /**
    * @param ifSelected
    *           the ifSelected to set
    */
   public void setSelected(boolean ifSelected)
   {
      this.ifSelected = ifSelected;
   }

   /**
    * Gets the indi group name.
    * 
    * @return the indi group name
    */
   public String getIndiGroupName()
   {  
      return indicatorGrpInfo.getIndicatorGrpName();
   }

   /**
    * Sets the indi group name.
    * 
    * @param strIndiGroupName
    *           the new indi group name
    */
   public void setIndiGroupName(String strIndiGroupName)
   {
	  indicatorGrpInfo.setIndicatorGrpName(strIndiGroupName);
   }
   
     
   /**
    * Gets the indi group description.
    * 
    * @return the indi group description
    */
   public String getIndiGroupDescription()
   {
      return indicatorGrpInfo.getIndicatorGrpDesc();  
   }

   /**
    * Sets the indi group description.
    * 
    * @param strIndiGroupDescription
    *           the new indi group description
    */
   public void setIndiGroupDescription(String strIndiGroupDescription)
   {
	  indicatorGrpInfo.setIndicatorGrpDesc(strIndiGroupDescription);
   }

   /**
    * set indi group info
    * 
    * @param indiGrpInfo
    */
   public void setIndiGrpInfo(IndicatorGroupInfo indiGrpInfo)
   {
      // Replaces the reference. Later group setters affect the new object, not the old one.
      indicatorGrpInfo = indiGrpInfo;
   }
   
   public String toString()
   {
      if(null != indicatorInfo)
      {
         return indicatorInfo.toString();
      }
      else
      {
         // Falls back to the default Object text only when there is no indicator.
         return super.toString();
      }
   }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof TemplateIndicatorInfo))
            return false;
        TemplateIndicatorInfo other = (TemplateIndicatorInfo) o;
        if (!other.canEqual(this))
            return false;
        Object this$indicatorInfo = this.getIndicatorInfo();
        Object other$indicatorInfo = other.getIndicatorInfo();
        // Only the indicator takes part in equality. Group and selected flag are ignored, and two
        // infos with null indicators are equal.
        if (this$indicatorInfo == null ? other$indicatorInfo != null : !this$indicatorInfo.equals(other$indicatorInfo))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TemplateIndicatorInfo;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $indicatorInfo = this.getIndicatorInfo();
        // Consistent with equals. A null indicator hashes to 59 + 43 = 102.
        result = result * PRIME + ($indicatorInfo == null ? 43 : $indicatorInfo.hashCode());
        return result;
    }

    public PerfIndicatorInfo getIndicatorInfo() {
        return indicatorInfo;
    }

    public void setIndicatorInfo(PerfIndicatorInfo indicatorInfo) {
        this.indicatorInfo = indicatorInfo;
    }

    public IndicatorGroupInfo getIndicatorGrpInfo() {
        return indicatorGrpInfo;
    }

}
