package com.huawei.pure.sdk.dao;

public interface DaoMapperManager
{
    /**
     * 返回mapper对象
     * 
    
     * @param mapperClass 参数
     * @param <T> 参数
     * @return 返回值
     */
    <T> T getMapper(Class<T> mapperClass);
}
