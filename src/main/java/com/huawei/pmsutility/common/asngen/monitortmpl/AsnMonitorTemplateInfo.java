/*
 * Describes a monitor template as annotated fields, and it declares no serialize or deserialize of
 * its own. @NiClass selects explicit tagging. Each OPTIONAL field carries an @Optional tag number
 * from 0 to 7 in tag class 2, the same class the hand-written classes pass to Tags.buildTag. Five
 * fields are marked MANDATORY by their trailing comments: two of them start as empty objects and
 * three start null. Everything beyond the accessors, including copying, comes from BaseFStruct.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.AsnTestPathTypeSLAParamLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibParamDetail;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnMonitorTemplateInfo extends BaseFStruct {
    // Member variables:
    private byte[]                 templateName;          // MANDATORY
    private java.math.BigInteger   resTypeID;             // MANDATORY
    /**
     * Created empty, so a new template already has a non-null type object; the indicator info list
     * below is likewise created empty.
     */
    private AsnTemplatType         templateType  = new AsnTemplatType();
                                                          // MANDATORY
    private AsnMonitorTmplIndiInfoList  monitorIndiInfoList = new AsnMonitorTmplIndiInfoList();
                                                          // MANDATORY
    private java.math.BigInteger   userID;                // MANDATORY
    /**
     * Each optional field has its own tag number, running 0 through 7 in declaration order, all in
     * tag class 2, and every one of them starts null.
     */
    @Optional(value = 0, tagClass = 2)
    private java.math.BigInteger   templateID;            // OPTIONAL
    @Optional(value = 1, tagClass = 2)
    private AsnResStyleType        templateStyle;         // OPTIONAL
    @Optional(value = 2, tagClass = 2)
    private AsnMonitorTmplList     monitorTmplMemberList; // OPTIONAL
    @Optional(value = 3, tagClass = 2)
    private AsnTestPathTypeSLAParamLst        slaParaLst;            // OPTIONAL
    /**
     * The same MIB parameter detail type that AsnIndiGroupInfoResp carries as its optional [2, 0]
     * part; here it takes tag number 4.
     */
    @Optional(value = 4, tagClass = 2)
    private AsnMibParamDetail      mibParamDetail;        // OPTIONAL
    @Optional(value = 5, tagClass = 2)
    private java.math.BigInteger   autotemplate;          // OPTIONAL
    @Optional(value = 6, tagClass = 2)
    private java.math.BigInteger   granularity;           // OPTIONAL
    @Optional(value = 7, tagClass = 2)
    private java.math.BigInteger   roleId;                // OPTIONAL
    
    public AsnMonitorTemplateInfo()
    {
    }
    // Copy constructor:
    public AsnMonitorTemplateInfo(AsnMonitorTemplateInfo arg)
    {
        // Copying goes entirely through the inherited copy method; no field is copied here.
        copy(arg);
    }
    
    public byte[] getTemplateName()
    {
        return templateName;
    }
    
    public java.math.BigInteger getResTypeID()
    {
        return resTypeID;
    }
    
    public AsnTemplatType getTemplateType()
    {
        return templateType;
    }
    
    public AsnMonitorTmplIndiInfoList getMonitorIndiInfoList()
    {
        return monitorIndiInfoList;
    }
    
    public java.math.BigInteger getUserID()
    {
        return userID;
    }
    
    public java.math.BigInteger getTemplateID()
    {
        return templateID;
    }
    
    public AsnResStyleType getTemplateStyle()
    {
        return templateStyle;
    }
    
    public AsnMonitorTmplList getMonitorTmplMemberList()
    {
        return monitorTmplMemberList;
    }
    
    public AsnTestPathTypeSLAParamLst getSlaParaLst()
    {
        return slaParaLst;
    }
    
    public AsnMibParamDetail getMibParamDetail()
    {
        return mibParamDetail;
    }
    
    public java.math.BigInteger getAutotemplate()
    {
        return autotemplate;
    }
    
    public java.math.BigInteger getGranularity()
    {
        return granularity;
    }
    
    public java.math.BigInteger getRoleId()
    {
        return roleId;
    }
    
    public void setTemplateName(byte[] templateName)
    {
        // The name array is stored as given, not copied.
        this.templateName = templateName;
    }
    
    public void setResTypeID(java.math.BigInteger resTypeID)
    {
        this.resTypeID = resTypeID;
    }
    
    public void setTemplateType(AsnTemplatType templateType)
    {
        this.templateType = templateType;
    }
    
    public void setMonitorIndiInfoList(AsnMonitorTmplIndiInfoList monitorIndiInfoList)
    {
        this.monitorIndiInfoList = monitorIndiInfoList;
    }
    
    public void setUserID(java.math.BigInteger userID)
    {
        this.userID = userID;
    }
    
    public void setTemplateID(java.math.BigInteger templateID)
    {
        this.templateID = templateID;
    }
    
    public void setTemplateStyle(AsnResStyleType templateStyle)
    {
        this.templateStyle = templateStyle;
    }
    
    public void setMonitorTmplMemberList(AsnMonitorTmplList monitorTmplMemberList)
    {
        this.monitorTmplMemberList = monitorTmplMemberList;
    }
    
    public void setSlaParaLst(AsnTestPathTypeSLAParamLst slaParaLst)
    {
        this.slaParaLst = slaParaLst;
    }
    
    public void setMibParamDetail(AsnMibParamDetail mibParamDetail)
    {
        this.mibParamDetail = mibParamDetail;
    }
    
    public void setAutotemplate(java.math.BigInteger autotemplate)
    {
        this.autotemplate = autotemplate;
    }
    
    public void setGranularity(java.math.BigInteger granularity)
    {
        this.granularity = granularity;
    }
    
    public void setRoleId(java.math.BigInteger roleId)
    {
        this.roleId = roleId;
    }
    
}
