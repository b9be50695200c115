package com.huawei.pms.templatemanagement.data;

import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;

import java.util.List;

/**
 *
 * <p>
 * Title:指标组增减信息
 * </p>
 * <p>
 * Description: 用于选中或选消网元组的树结点时，将指标组的增减信息通知指标组选择部件
 * </p>
 *
 */
public class IndicatorEventInfo {
    /**
     * 资源的指标组信息描述类
     */
    private ResourceTypeInfo resInfo;
    /**
     * 新增的指标组ID列表
     */
    List<Integer> addedIndiGrps;
    /**
     * 删除的指标组ID列表
     */
    List<Integer> removedIndiGrps;

    /**
     * 指标组改变的消息号，表示添加
     */
    public static final int ADD_EVENT_TYPE = 0;// 表示添加的指标组
    /**
     * 指标组改变的消息号，表示删除
     */
    public static final int DELETE_EVENT_TYPE = 1;// 表示删除的指标组

    /**
     * @return List<Integer>
     */
    public List<Integer> getAddedIndiGrps() {
        // Returns the stored list itself, which is null until set, so changes made through it are
        // seen by every holder of this event.
        return addedIndiGrps;
    }

    /**
     * @return List<Integer>
     */
    public List<Integer> getRemovedIndiGrps() {
        return removedIndiGrps;
    }

    /**
     * @return ResourceTypeInfo
     */
    public ResourceTypeInfo getResInfo() {
        return resInfo;
    }

    /**
     * @param addedIndiGrps addedIndiGrps
     */
    public void setAddedIndiGrps(final List<Integer> addedIndiGrps) {
        // Keeps the caller's list rather than a copy, so later changes to that list show in this
        // event.
        this.addedIndiGrps = addedIndiGrps;
    }

    /**
     * @param removedIndiGrps removedIndiGrps
     */
    public void setRemovedIndiGrps(final List<Integer> removedIndiGrps) {
        this.removedIndiGrps = removedIndiGrps;
    }

    /**
     * @param resInfo resInfo
     */
    public void setResInfo(final ResourceTypeInfo resInfo) {
        // Stored by reference and null until set.
        this.resInfo = resInfo;
    }
}
