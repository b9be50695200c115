/*
 * Stand-in for the host's i18n text lookup; not part of the product.
 * Looks the key up in the classpath bundle i18n/messages (locale from the setting OSS_LANG, e.g. zh_CN);
 * with no bundle or no such key the key itself is the text.
 */
package com.huawei.cloudsop.sys.util.i18n;

import com.huawei.bsp.container.Settings;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static String getMessage(String key) {
        String lang = Settings.get("OSS_LANG", "en_US");
        String[] parts = lang.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        try {
            return ResourceBundle.getBundle("i18n.messages", locale).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
