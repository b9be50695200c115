/*
 * Bean for one HFTP operation result, keyed by device ID and index number, with operResult taking
 * values from OPER_RESULT_ENUM. Equality and hashing use only the two key fields. Two records for
 * the same device and index are therefore equal whatever their operResult, so a hash set keeps one
 * of them.
 */
package com.huawei.pmsproxy.model;

public class HftpResult {
    private Integer iDeviceID;
    private Integer indexNum;
    private Integer operResult;
    
    public HftpResult() {
    
    }

    public Integer getiDeviceID() {
        return iDeviceID;
    }

    public void setiDeviceID(Integer iDeviceID) {
        this.iDeviceID = iDeviceID;
    }

    public Integer getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(Integer indexNum) {
        this.indexNum = indexNum;
    }

    public Integer getOperResult() {
        return operResult;
    }

    public void setOperResult(Integer operResult) {
        this.operResult = operResult;
    }

    // 只比较设备ID和序号，不比较操作结果
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HftpResult)) {
            return false;
        }
        HftpResult other = (HftpResult) o;
        // canEqual lets a subclass that overrides it refuse equality, which keeps equals symmetric
        // across the class hierarchy.
        if (!other.canEqual(this)) {
            return false;
        }
        if (iDeviceID == null ? other.iDeviceID != null : !iDeviceID.equals(other.iDeviceID)) {
            return false;
        }
        if (indexNum == null ? other.indexNum != null : !indexNum.equals(other.indexNum)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof HftpResult;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null field contributes 43, so with both fields null the hash is (1*59+43)*59+43 =
        // 6061.
        result = result * 59 + (iDeviceID == null ? 43 : iDeviceID.hashCode());
        result = result * 59 + (indexNum == null ? 43 : indexNum.hashCode());
        return result;
    }

    /**
     * Status codes start at 1; no constant is defined for 0.
     */
    public static class OPER_RESULT_ENUM {
        public static final Integer RUNNNING = 1;
        
        public static final Integer SUCCESS = 2;
        
        public static final Integer FAILED = 3;
    }

}
