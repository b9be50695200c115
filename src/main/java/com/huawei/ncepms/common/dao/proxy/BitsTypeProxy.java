/*
 * Turns the bits type IDs from BitTypeMapper, read from the default PMS database, into a lookup
 * map. Spring DataAccessException failures are absorbed, so callers always get a map and never a
 * data access error.
 */
package com.huawei.ncepms.common.dao.proxy;

import com.huawei.ncepms.common.dao.BitTypeMapper;
import com.huawei.ncepms.common.dao.CommonDaoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;

/**
 * 支路类型查询
 *
 */
public final class BitsTypeProxy {

    private static final Logger LOGGER = LoggerFactory.getLogger(BitsTypeProxy.class);

    private BitsTypeProxy() {
    }

    /**
     * 获取所有支路类型ID
     * @return key为支路类型ID，value统一为0；查询失败时返回空map
     */
    public static Map<Integer, Integer> getBitsTypeId(){
        Map<Integer, Integer> result = new HashMap<>();
        try {
            List<Integer> bitsTypes =
                    CommonDaoManager.getInstance().getMapper(BitTypeMapper.class).getBitsTypeId();
            // Duplicate IDs collapse into one key. Every value is 0, so only the key set carries
            // information.
            bitsTypes.forEach(bitsType -> result.put(bitsType, 0));
        } catch (DataAccessException e) {
            // Only the message is logged, and the still-empty map is returned.
            LOGGER.error("Get bits type error: {}", e.getMessage());
        }
        return result;
    }
}
