/*
 * A list type whose elements are AsnTemplateOperResp results, used as the per-template list in
 * ASNDeleteTemplateResponse; the copy constructor fills it through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class ASNDeleteTemplateOperationRespList extends
        BaseFStructList<AsnTemplateOperResp> {

    private static final long serialVersionUID = -3785184054513695650L;

    public ASNDeleteTemplateOperationRespList() {
    }

    public ASNDeleteTemplateOperationRespList(
            final ASNDeleteTemplateOperationRespList fSrc) {
        copy(fSrc);
    }

}// end
