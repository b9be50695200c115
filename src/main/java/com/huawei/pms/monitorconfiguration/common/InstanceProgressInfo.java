package com.huawei.pms.monitorconfiguration.common;

import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;

/**
 * Class to contain the error Result info to be displayed
 *
 */
public class InstanceProgressInfo {
    /** 
     * id to hold the monitor Instance id
     **/
    private int monInstId;

    /** 
     * resourceName to hold the resource Name
     **/
    private String resourceName;

    /** 
     * id to hold the monitor Template id
     **/
    private int monTmplId; // id to hold the monitor Template id

    /** 
     * id to hold the oErrorResult, holds error code and its description
     **/
    private ErrorResponseStructure oErrorResult; // id to hold the oErrorResult

    /**
     * This method get the monInstId
     *
     * @return Monitor Instance id
     */
    public int getMonInstId() {
        // This is 0 until setMonInstId is called, since no default is assigned.
        return monInstId;
    }

    /**
     * This method get the resourceName.
     *
     * @return resourceName
     */
    public String getResourceName() {
        return resourceName;
    }

    /**
     * This method get the monTmplId
     *
     * @return monTmplId
     */
    public int getMonTmplId() {
        return monTmplId;
    }

    /**
     * This method get the oErrorResult
     *
     * @return oErrorResult
     */
    public ErrorResponseStructure getOErrorResult() {
        // Returned as held. It is null when no error result has been set.
        return oErrorResult;
    }

    /**
     * This method set the monInstId
     *
     * @param _monInstId monInstId
     */
    public void setMonInstId(final int _monInstId) {
        this.monInstId = _monInstId;
    }

    /**
     * This method set the resourceName
     *
     * @param _resourceName resourceName
     */
    public void setResourceName(final String _resourceName) {
        // Stored as given. Unlike MonitorInstanceModel, a null name is not replaced with an empty
        // string, so getResourceName may return null.
        this.resourceName = _resourceName;
    }

    /**
     * This method set the monTmplId
     *
     * @param _monTmplId monTmplId
     */
    public void setMonTmplId(final int _monTmplId) {
        this.monTmplId = _monTmplId;
    }

    /**
     * This method set the oErrorResult
     *
     * @param _oErrorResult oErrorResult
     */
    public void setOErrorResult(final ErrorResponseStructure _oErrorResult) {
        this.oErrorResult = _oErrorResult;
    }
}
