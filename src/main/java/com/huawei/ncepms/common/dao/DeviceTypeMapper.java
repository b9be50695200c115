/*
 * MyBatis mapper that loads device type records as TdtDeviceType, either every record or only
 * those whose type codes are bound as devTypeList.
 */
package com.huawei.ncepms.common.dao;

import com.huawei.ncepms.common.model.TdtDeviceType;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DeviceTypeMapper {
    /**
     * 从数据库加载设备类型信息
     *
     * @return 设备类型列表
     */
    List<TdtDeviceType> loadDevTypeInfoFromDb();

    /**
     * 根据设备类型获取设备类型信息
     *
     * @param deviceTypes 设备类型
     * @return 设备类型
     */
    List<TdtDeviceType> queryDevTypeInfo(@Param("devTypeList") List<Integer> deviceTypes);
}
