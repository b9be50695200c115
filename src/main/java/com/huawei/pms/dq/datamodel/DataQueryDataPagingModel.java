package com.huawei.pms.dq.datamodel;

import com.huawei.pmsutility.dq.model.IResourceInfo;

/**
 * DataQueryDataPagingModel. Stores page number And resource
 * Basic Information.
 *
 */
public class DataQueryDataPagingModel {

    /**
     * PageNumber.
     */
    private int iPageNumber = 1;

    /**
     * PerfDQResourceBasic Information.
     */
    private IResourceInfo m_oResourceInfo = null;

    /**
     * field to store interface description.
     */
    private String interfaceDesc = "";

    /**
     * sets PerfDQResourceBasicInfo.
     *
     * @param o_PerfDQResourceBasicInfo .
     */
    public void setPerfDQResourceBasicInfo(IResourceInfo o_PerfDQResourceBasicInfo) {
        // The resource shown in the first column of the go-to table.
        this.m_oResourceInfo = o_PerfDQResourceBasicInfo;
    }

    /**
     * Gets PageNumber.
     *
     * @return iPageNumber.
     */
    public int getPageNumber() {
        // The page number defaults to 1 and is shown as-is in the third column of the go-to table.
        return iPageNumber;
    }

    /**
     * Sets PageNumber instance.
     *
     * @param i_PageNumber .
     */
    public void setPageNumber(int i_PageNumber) {
        iPageNumber = i_PageNumber;
    }

    /**
     * returns PerfDQResourceBasicInfo.
     *
     * @return PerfDQResourceBasicInfo.
     */
    public IResourceInfo getResourceInfo() {
        return m_oResourceInfo;
    }


    /**
     * @return interfaceDesc
     */
    public String getInterfaceDescription() {
        // The description defaults to "". The go-to table shows "--" for both empty and null.
        return interfaceDesc;
    }


    /**
     * @param interfaceDesc the interfaceDesc to set
     */
    public void setInterfaceDescription(String interfaceDesc) {
        this.interfaceDesc = interfaceDesc;
    }

}
