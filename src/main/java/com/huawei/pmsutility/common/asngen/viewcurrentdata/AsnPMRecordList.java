/*
 * A typed list of AsnPMRecord entries. The copy constructor fills a new list from another one
 * through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.viewcurrentdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPMRecordList extends BaseFStructList<AsnPMRecord>
{
    private static final long serialVersionUID = -3128640951284824939L;

    public AsnPMRecordList()
    {

    }

    public AsnPMRecordList(AsnPMRecordList arg)
    {
        copy(arg);
    }

}
