package com.huawei.pms.mainmodule.jump;

import com.swimap.external.ifms.common.filter.FieldFilterInfo;

/**
 * A jump out to the alarm window: the window flag and the filter conditions of the alarms shown.
 */
public class JumpToAlarmQuery {
    private String flag;

    private FieldFilterInfo[] filterCons;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public FieldFilterInfo[] getFilterCons() {
        return filterCons;
    }

    public void setFilterCons(FieldFilterInfo[] filterCons) {
        this.filterCons = filterCons;
    }
}
