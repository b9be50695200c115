/*
 * Holds one performance record for a resource: the resource name and period as raw bytes, a
 * QAsnDateTimeType timestamp, and a list of indicator groups. Together with AsnPMDataRecord and
 * AsnIndiInfo this builds a three-level nesting of record, then group, then indicator entries.
 */
package com.huawei.pmsutility.common.asngen.viewcurrentdata;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPMRecord extends BaseFStruct
{

    private  byte[] resourceName;
    /**
     * dateTime and recordList start as new objects and are never null by default. resourceName and
     * period stay null until their setters run.
     */
    private QAsnDateTimeType dateTime=new QAsnDateTimeType();
    private  byte[] period;
    private AsnPMDataRecordList recordList=new AsnPMDataRecordList();

    public AsnPMRecord()
    {

    }

    public AsnPMRecord(AsnPMRecord arg)
    {
        // Fills this record from arg through the inherited copy method.
        copy(arg);
    }
    public byte[] getResourceName() {
        return resourceName;
    }
    public QAsnDateTimeType getDateTime() {
        return dateTime;
    }
    public byte[] getPeriod() {
        return period;
    }
    public AsnPMDataRecordList getRecordList() {
        return recordList;
    }
    public void setResourceName(byte[] resourceName) {
        this.resourceName = resourceName;
    }
    public void setDateTime(QAsnDateTimeType dateTime) {
        this.dateTime = dateTime;
    }
    public void setPeriod(byte[] period) {
        this.period = period;
    }
    public void setRecordList(AsnPMDataRecordList recordList) {
        this.recordList = recordList;
    }

}
