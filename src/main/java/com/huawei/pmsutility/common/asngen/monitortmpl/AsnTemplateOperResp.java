/*
 * A response to a template operation that holds the affected template's identifier and an error
 * response.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnTemplateOperResp extends BaseFStruct {

   
    /**
     * Has no initializer, so it stays null until setTemplateID is called.
     */
    @SuppressWarnings("unused")
	private BigInteger templateID;
    
    /**
     * Starts as an empty error response, so getErrorResponse returns an object even when nothing
     * has been set.
     */
    @SuppressWarnings("unused")
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnTemplateOperResp(AsnTemplateOperResp origin) {
        super();
        this.copy(origin);
    }

    public AsnTemplateOperResp() {
        super();        
    }
    
    public BigInteger getTemplateID(){return templateID;}
    
    public AsnErrorResponse getErrorResponse(){return errorResponse;}
    
    public void setTemplateID(final BigInteger templateID){this.templateID = templateID;}
    
    public void setErrorResponse(final AsnErrorResponse errorResponse){this.errorResponse = errorResponse;}

}
