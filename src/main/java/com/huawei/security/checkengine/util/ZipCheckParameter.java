/*
 * Resolves two archive limits once at construction, each from the first source that has it: the
 * override properties, then the system property with the checkengine. prefix, then the built-in
 * default.
 */
package com.huawei.security.checkengine.util;

import com.huawei.security.checkengine.bean.BadRequestDefinition;

import java.util.Properties;

/**
 * 压缩文件检查参数：最大文件个数，解压后最大总大小。
 * 系统配置取自系统属性 checkengine.maxFileNum / checkengine.maxSize；overrideProps 不为null时，其中的 maxFileNum / maxSize 重写系统配置。
 * 
 */
public class ZipCheckParameter {
  public static final String MAX_FILE_NUM = "maxFileNum";

  public static final String MAX_SIZE = "maxSize";

  private static final int DEFAULT_MAX_FILE_NUM = 1024;

  /**
   * 100 MiB, that is 104857600 bytes.
   */
  private static final long DEFAULT_MAX_SIZE = 100L * 1024 * 1024;

  private final int maxFileNum;

  private final long maxSize;

  public ZipCheckParameter(final Properties overrideProps, final BadRequestDefinition checkRule) {
    Properties props = overrideProps == null ? new Properties() : overrideProps;
    // The chosen value is trimmed before parsing, so " 2048 " gives 2048; a non-numeric value
    // throws NumberFormatException from the constructor.
    this.maxFileNum = Integer.parseInt(props.getProperty(MAX_FILE_NUM,
        System.getProperty("checkengine." + MAX_FILE_NUM, String.valueOf(DEFAULT_MAX_FILE_NUM))).trim());
    this.maxSize = Long.parseLong(props.getProperty(MAX_SIZE,
        System.getProperty("checkengine." + MAX_SIZE, String.valueOf(DEFAULT_MAX_SIZE))).trim());
  }

  public int getMaxFileNum() {
    return maxFileNum;
  }

  public long getMaxSize() {
    return maxSize;
  }
}
