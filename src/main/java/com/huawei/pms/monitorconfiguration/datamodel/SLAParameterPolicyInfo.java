package com.huawei.pms.monitorconfiguration.datamodel;

import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;

/**
 * Carries an SLA policy name and template id, plus an error structure whose code starts at 0.
 */
public class SLAParameterPolicyInfo
{

    /**
     * Starts as "" rather than null, so toString returns null only after setSLAPolicyName(null).
     */
    private String strSLAPolicyName = "";

    private int iTemplateID;

    /**
     * Created once per instance. The error setters write into it, and the getter returns this same
     * object, so changes made by callers show here.
     */
    private final ErrorResponseStructure errResp;

    public SLAParameterPolicyInfo () {
        errResp = new ErrorResponseStructure();
        errResp.setErrorCode( 0 );
    }

    /**
     * This method returns the SLA policy name
     * 
     * @return String the SLA policy name
     */
    public String getSLAPolicyName () {
        return strSLAPolicyName;
    }

    /**
     * This method sets the SLA policy name
     * 
     * @param policyName
     *            the SLA policy name
     */
    public void setSLAPolicyName ( String policyName ) {
        strSLAPolicyName = policyName;
    }

    /**
     * This method returns the template identifier
     * 
     * @return int the template identifier
     */
    public int getTemplateIdentifier () {
        return iTemplateID;
    }

    /**
     * This method sets the template identifier
     * 
     * @param templateID
     *            the template identifier
     */
    public void setTemplateID ( int templateID ) {
        iTemplateID = templateID;
    }

    public void setErrorCode ( int iErrorCode ) {
        errResp.setErrorCode( iErrorCode );
    }

    public void setErrorCodeMsg ( String strErrorCode ) {
        errResp.setErrorMsg( strErrorCode );
    }

    public ErrorResponseStructure getErrorResponseStructure () {
        return errResp;
    }

    @Override
    public String toString () {
        // Shows the policy name only; template id and error state are left out.
        return strSLAPolicyName;
    }

}
