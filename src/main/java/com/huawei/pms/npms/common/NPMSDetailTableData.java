/*
 * Holds one detail-table row of counts for a single item type: the item type plus total, succeeded
 * and failed counts. The static factory copies these values from a progress notification entry,
 * and getColumnValue exposes them by column index 0 to 3. Equality and hashing compare all four
 * numbers, so two rows match only when every count matches.
 */
package com.huawei.pms.npms.common;

import com.huawei.pmsutility.common.asngen.npms.AsnNPMSRespCount;

/**
 * holds the item counts of one item type for the detail table.
 * 
 */
public class NPMSDetailTableData {


    /**
     * item type
     * 1: NE; 2: Template; 3: Schedule; 4: Instance; 5: Resource
     */
    private int itemType;

    /**
     * total item count.
     */
    private int totalCnt;

    /**
     * Succeeded item count. It is copied as received; nothing here requires succeeded plus failed
     * to equal the total.
     */
    private int succCnt;

    /**
     * Failed item count.
     */
    private int failedCnt;

    /**
     * @param genClientResultList response count from the notification.
     * @return the generated table data.
     */
    static NPMSDetailTableData genDetailTableData(AsnNPMSRespCount genClientResultList) {
        NPMSDetailTableData genTableResult = new NPMSDetailTableData();
        // Each notification value is narrowed to an int with intValue before it is stored.
        genTableResult.setItemType(genClientResultList.getItemType().intValue());
        genTableResult.setTotalCnt(genClientResultList.getTotalCnt().intValue());
        genTableResult.setSuccCnt(genClientResultList.getSuccessCnt().intValue());
        genTableResult.setFailedCnt(genClientResultList.getFailedCnt().intValue());
        return genTableResult;
    }

    /**
     * Column 0 returns the raw type number, not a display name, and any index outside 0 to 3
     * yields 0.
     */
    public Integer getColumnValue(int iColIndex) {
        switch (iColIndex) {
            case 0:
                return getItemType();
            case 1:
                return getTotalCnt();
            case 2:
                return getSuccCnt();
            case 3:
                return getFailedCnt();
            default:
                return 0;
        }

    }
    
    
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NPMSDetailTableData)) return false;
        NPMSDetailTableData other = (NPMSDetailTableData) o;
        // canEqual lets a subclass refuse equality in both directions, keeping equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        if (this.getItemType() != other.getItemType()) return false;
        if (this.getTotalCnt() != other.getTotalCnt()) return false;
        if (this.getSuccCnt() != other.getSuccCnt()) return false;
        if (this.getFailedCnt() != other.getFailedCnt()) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof NPMSDetailTableData;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Each field is folded in with a factor of 59. For type 1 with all counts 0 the steps are
        // 60, 3540, 208860, 12322740; larger values wrap on int overflow without error.
        result = result * 59 + this.getItemType();
        result = result * 59 + this.getTotalCnt();
        result = result * 59 + this.getSuccCnt();
        result = result * 59 + this.getFailedCnt();
        return result;
    }

    public int getItemType() {
        return this.itemType;
    }

    public int getTotalCnt() {
        return this.totalCnt;
    }
    
    public int getSuccCnt() {
        return this.succCnt;
    }

    public int getFailedCnt() {
        return this.failedCnt;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }
    
    public void setSuccCnt(int succCnt) {
        this.succCnt = succCnt;
    }


    public void setFailedCnt(int failedCnt) {
        this.failedCnt = failedCnt;
    }
    
}
