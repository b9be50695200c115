/*
 * A typed list of AsnPMDataRecord indicator groups. The copy constructor fills a new list from
 * another one through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.viewcurrentdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPMDataRecordList extends BaseFStructList<AsnPMDataRecord>
{
    private static final long serialVersionUID = 7033519388751516728L;

    public AsnPMDataRecordList()
    {

    }

    public AsnPMDataRecordList(AsnPMDataRecordList arg)
    {
        copy(arg);
    }

}
