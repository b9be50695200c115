/*
 * Supplies the maintained table descriptions, either as one flat list or grouped by MaintainKey.
 */
package com.huawei.ncepms.datamaintain.service;

import com.huawei.ncepms.datamaintain.model.MaintainKey;
import com.huawei.ncepms.datamaintain.model.MaintainTableInfo;

import java.util.List;
import java.util.Map;

public interface MaintainTableInfoService {
    List<MaintainTableInfo> getMaintainTableInfos();


    Map<MaintainKey, List<MaintainTableInfo>> getKeyMapMaintainTableInfos();
}
