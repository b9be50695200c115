/*
 * Declares a framework-annotated list of AsnTimeSegment structs, used for the timeSegments field
 * of both schedule policy structs.
 */
package com.huawei.pmsutility.common.asngen.schedulepolicy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTimeSegmentList extends BaseFStructList<AsnTimeSegment>
{

    /** serialVersionUID,序列号Id. */
    private static final long serialVersionUID = -7737369291938373257L;

    public AsnTimeSegmentList()
    {

    }

    /**
     * Fills the new list from copy through the inherited copy method.
     */
    public AsnTimeSegmentList(final AsnTimeSegmentList copy)
    {
        this.copy(copy);
    }
}
