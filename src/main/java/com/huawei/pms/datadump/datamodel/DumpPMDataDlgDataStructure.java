/*
 * Holds the data dump dialog's settings: a server path, a create-path flag, an end time and a list
 * of DumpTypeInfo entries.
 */
package com.huawei.pms.datadump.datamodel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 
 * This is class is created to keep all the data of Data Dump dialog in one OBJECT
 */
public class DumpPMDataDlgDataStructure
{
    private String pathOnServer = null;

    private Calendar endTime = null;

    private boolean bCreatePath;

    private List<DumpTypeInfo> m_DumpTypeInfoList = new ArrayList<DumpTypeInfo>(10);

    public void setServerPath(String path)
    {
        pathOnServer = path;
    }

    public String getPath()
    {
        return pathOnServer;
    }

    /**
     * Returns a new Calendar set to the current time on each call; no start time is stored.
     */
    public Calendar getStartTime()
    {
        Calendar startTime = Calendar.getInstance();
        return startTime;
    }

    public List<DumpTypeInfo> getDumpTypeInfoList()
    {
        return m_DumpTypeInfoList;
    }

    public void setDumpTypeInfoList(List<DumpTypeInfo> DumpTypeInfoList)
    {
        // Keeps the caller's list itself, so later changes to that list show through
        // getDumpTypeInfoList.
        this.m_DumpTypeInfoList = DumpTypeInfoList;
    }

    public void nullifyDumpTypeInfoList()
    {
        // After this call getDumpTypeInfoList returns null until a new list is set.
        m_DumpTypeInfoList = null;
    }

    public boolean getbCreatePath()
    {
        return bCreatePath;
    }

    public void setbCreatePath(boolean bcreate)
    {
        bCreatePath = bcreate;
    }

    public Calendar getEndTime()
    {
        return endTime;
    }

    public void setEndTime(Calendar endTime)
    {
        this.endTime = endTime;
    }
}
