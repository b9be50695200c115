/*
 * Pairs a resource type identifier with a list of extended attributes to form one filter entry.
 * AnsResTypeFilterInfoList holds entries of this type.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnExternalAttrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 资源类,扩展属性过滤信息
 */
@NiClass()
public class AnsResTypeFilterInfo extends BaseFStruct {

    /**
     * Has no default and stays null until set, unlike the attribute list beside it.
     */
    private BigInteger resTypeID;
    /**
     * Created empty along with the filter. The getter returns this same list rather than a copy,
     * so changes made through it alter this filter.
     */
    private AsnExternalAttrList externalAttrlst = new AsnExternalAttrList();

    /**
     * default construct
     */
    public AnsResTypeFilterInfo() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AnsResTypeFilterInfo(final AnsResTypeFilterInfo src) {
        this.copy(src);
    }

    public BigInteger getResTypeID() {
        return resTypeID;
    }

    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    public AsnExternalAttrList getExternalAttrlst() {
        return externalAttrlst;
    }

    public void setExternalAttrlst(AsnExternalAttrList externalAttrlst) {
        this.externalAttrlst = externalAttrlst;
    }
}
