/*
 * Reports the supported menus as a single BigInteger together with an optional AsnErrorResponse,
 * in a BaseFStruct marked @NiClass with plain getters and setters.
 */
package com.huawei.pmsutility.common.asngen.npms;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPmsSupportedMenus extends BaseFStruct {

    public AsnPmsSupportedMenus() {
        super();
    }

    public AsnPmsSupportedMenus(final AsnPmsSupportedMenus src) {
        copy(src);
    }

    public BigInteger getPmsSupporedMenus() {
        return pmsSupporedMenus;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setPmsSupporedMenus(final BigInteger pmsSupporedMenus) {
        this.pmsSupporedMenus = pmsSupporedMenus;
    }

    public void setErrorResponse(final AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    /**
     * Stored exactly as given; the class does not interpret the number's value.
     */
    private BigInteger pmsSupporedMenus;

    @Optional(value = 16, tagClass = 0)  
    private AsnErrorResponse errorResponse;
}
