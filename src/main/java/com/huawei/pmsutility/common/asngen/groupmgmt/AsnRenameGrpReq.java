/*
 * Holds the fields of a group rename request: a user identifier and the group's details. Each is
 * read and replaced through its getter and setter, on top of the framework struct base, with a
 * default constructor and a copying constructor.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnRenameGrpReq extends BaseFStruct {

    private BigInteger userId;
    /**
     * Created empty along with the request, so the getter returns an object until a caller sets
     * another value or null.
     */
    private AsnGroupInfo groupInfo = new AsnGroupInfo();

    /**
     * default construct
     */
    public AsnRenameGrpReq() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnRenameGrpReq(final AsnRenameGrpReq src) {
        this.copy(src);
    }

    public BigInteger getUserId() {
        return userId;
    }

    public void setUserId(BigInteger userId) {
        this.userId = userId;
    }

    public AsnGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(AsnGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }
}
