/*
 * Stand-in for the host class com.swimap.iview.commstyle.resource.ResourceMng (client framework, not available here): the host's locale, icons and resource bundles, all read from the class path.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.resource;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class ResourceMng {
    private static final ResourceMng INSTANCE = new ResourceMng();

    private ResourceMng() {
    }

    public static ResourceMng getInstance() {
        return INSTANCE;
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }

    public String getLocaleString() {
        return getLocale().toString();
    }

    /** The image on the class path; a missing image is a blank placeholder. */
    public Icon getIconDirect(String name) {
        URL url = find(name);
        return url != null ? new ImageIcon(url) : new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    }

    /** The properties bundle of the base name for the locale, or null when there is none. */
    public ResourceBundle getResourceBundleFromPropertyFile(String baseName) {
        try {
            return ResourceBundle.getBundle(normalize(baseName).replace('/', '.'), getLocale());
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /** A bundle of the entries of an XML properties file, or null when there is none. */
    public ResourceBundle getResourceBundleFromXmlFile(String path) {
        URL url = find(path);
        if (url == null) {
            return null;
        }
        final Properties props = new Properties();
        try (InputStream in = url.openStream()) {
            props.loadFromXML(in);
        } catch (IOException e) {
            System.err.println("[host] cannot read " + path + ": " + e);
            return null;
        }
        return new ResourceBundle() {
            @Override
            protected Object handleGetObject(String key) {
                return props.getProperty(key);
            }

            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public Enumeration<String> getKeys() {
                return (Enumeration) props.keys();
            }
        };
    }

    /** The class-path resource of a host path: separators unified, "." and ".." segments dropped. */
    public static URL find(String path) {
        return Thread.currentThread().getContextClassLoader().getResource(normalize(path));
    }

    private static String normalize(String path) {
        StringBuilder b = new StringBuilder();
        for (String part : path.replace('\\', '/').split("/")) {
            if (!part.isEmpty() && !".".equals(part) && !"..".equals(part)) {
                b.append(b.length() == 0 ? "" : "/").append(part);
            }
        }
        return b.toString();
    }
}
