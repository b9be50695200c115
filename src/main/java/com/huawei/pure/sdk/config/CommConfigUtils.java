package com.huawei.pure.sdk.config;

import com.huawei.pure.sdk.dao.DaoMapperManager;

/**
 * 配置工具类，可通过构造函数覆盖默认的domain和item的值。
 */
public class CommConfigUtils {

    /**
     * These defaults are used by the overloads that take no domain or item.
     */
    private String domain = "nce";

    private String item = "common";

    private final CommConfigDao configDao;

    /**
     * 覆盖默认的domain和item使用
     *
     * @param domain 域
     * @param item 项目名称
     * @param mapperManager mapper管理器
     */
    public CommConfigUtils(String domain, String item, DaoMapperManager mapperManager) {
        // Field initializers run during the delegated call, so the defaults are overwritten only
        // after it returns.
        this(mapperManager);
        this.domain = domain;
        this.item = item;
    }

    public CommConfigUtils(DaoMapperManager mapperManager) {
        configDao = new CommConfigDao(mapperManager);
    }

    public void addConfig(String field, String value) {
        addConfig(domain, item, field, value);
    }

    /**
     * 配置数据库信息
     *
     * @param inputDomain 域
     * @param inputItem 项目
     * @param field 字段
     * @param value 字段值
     */
    public void addConfig(String inputDomain, String inputItem, String field, String value) {
        CommConfig commConfig = newCommConfig(inputDomain, inputItem, field, value);
        configDao.insert(commConfig);
    }

    /**
     * 更新数据库信息
     *
     * @param field 字段
     * @param value 字段值
     * @return 操作成功 1：标识成功
     */
    public int updateConfig(String field, String value) {
        return updateConfig(domain, item, field, value);
    }

    /**
     * 更新数据库信息, 构造主键
     *
     * @param inputDomain 域
     * @param inputItem 项目
     * @param field 字段
     * @param value 字段值
     * @return 操作成功 1：标识成功
     */
    public int updateConfig(String inputDomain, String inputItem, String field, String value) {
        CommConfig commConfig = newCommConfig(inputDomain, inputItem, field, value);
        return configDao.updateByPrimaryKey(commConfig);
    }

    public CommConfig getConfig(String field) {
        return getConfig(domain, item, field);
    }

    /**
     * 根据配置主键，获取配置对象CommConfig
     *
     * @param inputDomain 域
     * @param inputItem 项目名称
     * @param field 字段
     * @return commConfig对象
     */
    public CommConfig getConfig(String inputDomain, String inputItem, String field) {
        // Lookup needs no value. Only the key built from domain, item and field is used.
        CommConfig commConfig = newCommConfig(inputDomain, inputItem, field);
        return configDao.selectByPrimaryKey(getKey(commConfig));
    }

    /**
     * 根据配置对象CommConfig获取主键key
     *
     * @param commConfig 配置对象
     * @return String
     */
    public String getKey(CommConfig commConfig) {
        // A null config yields an empty key rather than an exception.
        if (commConfig == null) {
            return "";
        }

        // Example: domain "nce", item "common", field "timeout" gives "nce.common.timeout". A null
        // part is appended as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(commConfig.getCfgDomain()).append('.').append(commConfig.getCfgItem()).append('.')
                .append(commConfig.getFieldName());

        return sb.toString();
    }

    private CommConfig newCommConfig(String inputDomain, String inputItem, String field, String value) {
        CommConfig commConfig = new CommConfig(inputDomain, inputItem, field, value);
        // The key comes from the same parts as in getConfig, so insert and update address the row
        // getConfig reads.
        commConfig.setCfgKey(getKey(commConfig));

        return commConfig;
    }

    private CommConfig newCommConfig(String inputDomain, String inputItem, String field) {
        CommConfig commConfig = new CommConfig(inputDomain, inputItem, field);
        commConfig.setCfgKey(getKey(commConfig));

        return commConfig;
    }
}
