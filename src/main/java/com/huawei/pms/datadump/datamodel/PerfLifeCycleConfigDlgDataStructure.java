package com.huawei.pms.datadump.datamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of the life-cycle (automatic dump) settings dialog: the dump path on the server,
 * whether to create it, the largest share of the disk the data may take, the current and total
 * database size (MB) and the life cycle of each base granularity.
 */
public class PerfLifeCycleConfigDlgDataStructure {
    private String serverPath;

    private boolean bCreatePath;

    private int maxDiskSizePercent;

    private int currentDBSize;

    private int totalDBSize;

    private List<LCBaseGranInfo> lcBaseGranInfoList = new ArrayList<LCBaseGranInfo>(0);

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public boolean getbCreatePath() {
        return bCreatePath;
    }

    public void setbCreatePath(boolean bCreatePath) {
        this.bCreatePath = bCreatePath;
    }

    public int getMaxDiskSizePercent() {
        return maxDiskSizePercent;
    }

    public void setMaxDiskSizePercent(int maxDiskSizePercent) {
        this.maxDiskSizePercent = maxDiskSizePercent;
    }

    public int getCurrentDBSize() {
        return currentDBSize;
    }

    public void setCurrentDBSize(int currentDBSize) {
        this.currentDBSize = currentDBSize;
    }

    public int getTotalDBSize() {
        return totalDBSize;
    }

    public void setTotalDBSize(int totalDBSize) {
        this.totalDBSize = totalDBSize;
    }

    public List<LCBaseGranInfo> getLCBaseGranInfoList() {
        return lcBaseGranInfoList;
    }

    public void setLCBaseGranInfoList(List<LCBaseGranInfo> lcBaseGranInfoList) {
        this.lcBaseGranInfoList = lcBaseGranInfoList;
    }
}
