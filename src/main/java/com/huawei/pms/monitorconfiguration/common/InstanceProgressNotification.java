package com.huawei.pms.monitorconfiguration.common;

import java.util.List;

/**
 * Class to handle Create Instance Response
 *
 */
public class InstanceProgressNotification {
    /**
     * Member variable to hold the request ID
     **/
    private int requestId;

    /**
     * Member variable to hold the progress information
     **/
    private int nProgress;

    /**
     * Member variable to hold the status of operation 
     **/
    private boolean bOpresult;

    /**
     * Member variable to hold the error message and monitor instance 
     **/
    private List<InstanceProgressInfo> instanceIDresIDList;

    /**
     * This method set the nprogress
     *
     * @param _nProgress nProgress
     */
    public void setNProgress(int _nProgress) {
        // Writes the same field as setProgress, so either setter updates the value read by
        // getProgress.
        this.nProgress = _nProgress;
    }

    /**
     * @return bOpresult status
     */
    public boolean isBOpresult() {
        // Reads the same flag as isOpresult. Both setBOpresult and setOpresult write it.
        return bOpresult;
    }

    /**
     * This method set the operation status
     *
     * @param _bOpresult bOpresult
     */
    public void setBOpresult(boolean _bOpresult) {
        this.bOpresult = _bOpresult;
    }

    /**
     * Get the progress value
     *
     * @return nProgress
     */
    public int getProgress() {
        return nProgress;
    }

    /**
     * Set the progress value
     *
     * @param _nProgress nProgress
     */
    public void setProgress(int _nProgress) {
        this.nProgress = _nProgress;
    }

    /**
     * Get the status of operation
     *
     * @return bOpresult
     */
    public boolean isOpresult() {
        return bOpresult;
    }

    /**
     * Set the status of operation
     *
     * @param _bOpresult bOpresult
     */
    public void setOpresult(boolean _bOpresult) {
        this.bOpresult = _bOpresult;
    }

    /**
     * get the requestId
     *
     * @return requestId
     */
    public int getRequestId() {
        // This is 0 until setRequestId is called.
        return requestId;
    }

    /**
     * set requestId
     *
     * @param _nRequstId requestId
     */
    public void setRequestId(int _nRequstId) {
        this.requestId = _nRequstId;
    }

    /**
     * get the instanceIDresIDList
     *
     * @return instanceIDresIDList
     */
    public List<InstanceProgressInfo> getInstanceIDresIDList() {
        // Returned as held, not copied. It is null until setInstanceIDresIDList is called.
        return instanceIDresIDList;
    }

    /**
     * Set the instanceIDresIDList
     *
     * @param _instanceIDresIDList instanceIDresIDList
     */
    public void setInstanceIDresIDList(List<InstanceProgressInfo> _instanceIDresIDList) {
        this.instanceIDresIDList = _instanceIDresIDList;
    }
}
