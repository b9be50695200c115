/*
 * Helpers for handling secrets and certificate messages. They decrypt a char array with the
 * CipherManager shared key, zero char arrays after use, and build per-locale description maps for
 * certificate replacement.
 */
package com.huawei.ncepms.common.util.http.ssl;

import com.huawei.bsp.encrypt.cbb.CipherException;
import com.huawei.bsp.encrypt.cbb.CipherManager;
import com.huawei.bsp.encrypt.cbb.KeyType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SecurityUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(SecurityUtils.class);
    private static final String DESC = "desc";

    private SecurityUtils() {

    }

    /**
     * 解密
     *
     * @param encrypted 加密后的信息
     * @return 解密后的信息
     */
    public static char[] decode(char[] encrypted) {
        // A null input and a decryption failure both return an empty array. A caller cannot tell
        // either case apart from an empty secret.
        if (encrypted == null) {
            return new char[0];
        }
        try {
            CipherManager cm = CipherManager.getInstance();
            // Decrypts with the shared key type under the fixed key name given here.
            return cm.decrypt(encrypted, KeyType.SHARE, "common_shared");
        } catch (CipherException e) {
            LOGGER.error("Decode keyStorePass error.{}", e);
        }
        return new char[0];
    }

    /**
     * 清除chars数据
     *
     * @param chars char
     */
    public static void clearChars(char[] chars) {
        if (chars != null) {
            // Overwrites the array in place, so the secret no longer stays in this array. A null
            // array is ignored.
            Arrays.fill(chars, '\0');
        }
    }

    /**
     * 构造国际化信息
     *
     * @param serviceId 服务id
     * @return 构造后的国际化信息
     */
    public static Map<String, Map<String, String>> buildI18n(String serviceId) {
        Map<String, Map<String, String>> i18n = new HashMap<>();
        Map<String, String> enMap = new HashMap<>();
        Map<String, String> zhMap = new HashMap<>();
        // Only the two U2kProxy ids get the text that also names PMSService. Every other id, null
        // included, gets the PMSConfigService-only text, because equals is called on the literal.
        if ("AgentIntegrateService_PMSConfigService_U2kProxy_Client".equals(serviceId)
                || "AgentIntegrateService_PMSConfigService_U2kProxy_Server".equals(serviceId)) {
            enMap.put(DESC,
                    "After replacing the certificates, you need to restart PMSConfigService & PMSService to take effect.");
            zhMap.put(DESC, "替换证书后，需要重启PMSConfigService、 PMSService生效。");
        } else {
            enMap.put(DESC, "After replacing the certificates, you need to restart PMSConfigService to take effect.");
            zhMap.put(DESC, "替换证书后，需要重启PMSConfigService生效。");
        }
        // Each locale maps to a single entry under the "desc" key.
        i18n.put("en_US", enMap);
        i18n.put("zh_CN", zhMap);
        return i18n;
    }
}
