package com.huawei.pms.common.util;

import java.util.List;

/**
 * What another module sends to jump into link traffic comparison: the interface pairs and the
 * label of the group they belong to.
 */
public interface IStResourceListContainer {
    List<IStResourcePair> getStResourceList();

    String getGroupLabel();
}
