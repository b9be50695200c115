package com.huawei.nce.report.sync.common.log.dao;

import com.huawei.pure.frame.sync.log.ErrorLoggerRecord;
import com.huawei.pure.frame.sync.log.ErrorLoggerRecordKey;

import java.util.List;

/**
 * ErrorLoggerDao implements this interface and forwards each method to the mapped instance, so a
 * method added here needs a forwarding method there too.
 */
public interface ErrorLoggerMapper {
  /**
   * 根据组合主键删除记录
   * @param key 需要删除的日志对应记录
   * @return 删除记录数
   */
  int deleteByPrimaryKey(ErrorLoggerRecordKey key);

  /**
   * 新增记录
   * @param record 需要新增的记录
   * @return 新增记录数
   */
  int insert(ErrorLoggerRecord record);

  /**
   * 根据组合主键查询记录
   * @param key 组合主键key
   * @return 查询到的记录
   */
  ErrorLoggerRecord selectByPrimaryKey(ErrorLoggerRecordKey key);

  /**
   * 根据主键更新记录
   * @param record 需要更新的记录
   * @return 更改记录数
   */
  int updateByPrimaryKey(ErrorLoggerRecord record);

  /**
   * select all record which match the condition of page
   * @param page the page condition
   * @return the matching error logger records
   */
  List<ErrorLoggerRecord> select(ErrorLoggerRecordPage page);
}
