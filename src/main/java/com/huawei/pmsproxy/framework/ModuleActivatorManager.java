/*
 * Finds plugin jars in the plugins folder under U2AConstants.USER_DIR_PATH and reads each jar's
 * conf/module.info properties. It creates the ModuleActivator class named there, but only if that
 * name is on a fixed allow list, and then calls load on every instance created. loadModules scans
 * the folder, parses each jar, and then loads the activators; unloadModules later calls unload on
 * the same list in the same order. The singleton INSTANCE owns that list, and each call to
 * loadModules appends to it again. Failures are logged per jar or per module, so one bad plugin
 * does not stop the rest.
 */
package com.huawei.pmsproxy.framework;

import com.huawei.pmsproxy.framework.common.U2AConstants;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModuleActivatorManager {
    public static final ModuleActivatorManager INSTANCE
            = new ModuleActivatorManager();

    private static final String MODULE_INFO = "conf/module.info";
    private static final String PLUGINS_PATH = File.separator + "plugins";
    private static final Logger logger
            = LoggerFactory.getLogger(ModuleActivatorManager.class);
    /**
     * Holds the exact class names accepted from module.info. Any other value is rejected before
     * Class.forName is reached.
     */
    private static final List<String> CLASS_WHITE_LIST = new ArrayList<>();

    static {
        CLASS_WHITE_LIST.add("com.unisight.u2a.ip.Activator");
        CLASS_WHITE_LIST.add("com.huawei.pmsproxy.ProxyModuleActivator");
        CLASS_WHITE_LIST.add("com.unisight.u2a.access.AccessModuleActivator");
        CLASS_WHITE_LIST.add("com.unisight.u2a.e2e.E2EModuleActivator");
        CLASS_WHITE_LIST.add("com.unisight.u2a.pnp.PnpModuleActivator");
        CLASS_WHITE_LIST.add("com.unisight.u2a.profile.ProfileModuleActivator");
        CLASS_WHITE_LIST.add("com.unisight.u2a.sdn.SDNModuleActivator");
        CLASS_WHITE_LIST.add("com.unisight.u2a.ipfpm.IPFPMModuleActivator");
        CLASS_WHITE_LIST.add("com.unisight.u2a.pmsprovservc.PMSProvServcModuleActivator");
        CLASS_WHITE_LIST.add("com.unisight.u2a.trans.TransModuleActivator");
    }

    /**
     * parseModuleInfo fills this in the order listFiles returns the jars, which the platform does
     * not guarantee. load and unload both follow that order.
     */
    private final List<ModuleActivator> moduleActivators = new ArrayList<>();

    private ModuleActivatorManager() {
    }

    public void loadModules() {
        // For example, if USER_DIR_PATH is /opt/app/common/pmscollector/pmsproxy, the scanned
        // folder is /opt/app/common/pmscollector/pmsproxy/plugins.
        String plugins = U2AConstants.USER_DIR_PATH + PLUGINS_PATH;
        List<File> jarFiles = new ArrayList<>();
        FileFilter filter = createFileFilter();
        searchJarFilesFromDir(jarFiles, new File(plugins), filter);
        for (File jarfile : jarFiles) {
            readJar(jarfile, MODULE_INFO);
        }

        // Activators are loaded only after every jar has been parsed. An exception from one
        // activator is logged and the remaining ones still load.
        for (ModuleActivator moduleActivator : moduleActivators) {
            try {
                moduleActivator.load();
            } catch (Exception e) {
                logger.error("Exception happens", e);
            }
        }
    }

    /**
     * unload is called on every collected activator, including one whose load threw.
     */
    public void unloadModules() {
        for (ModuleActivator moduleActivator : moduleActivators) {
            try {
                moduleActivator.unload();
            } catch (Exception e) {
                logger.error("Exception happens", e);
            }
        }
    }

    /**
     * Scans one level only. The filter lets subdirectories through, but they are logged and
     * skipped here, not searched. A missing or non-directory path leaves jarFiles empty.
     */
    private void searchJarFilesFromDir(List<File> jarFiles, File dir,
                                       FileFilter filter) {
        if (!dir.exists()) {
            logger.error("Error, directory is not exist : " + dir);
            return;
        }

        if (!dir.isDirectory()) {
            logger.error("Error, this is not a directory : " + dir);
            return;
        }

        // listFiles returns null if the directory cannot be read.
        File[] files = dir.listFiles(filter);
        if (null == files) {
            logger.error("Error, no file exist : " + dir);
            return;
        }

        for (File file : files) {
            if (file.isFile()) {
                jarFiles.add(file);
            } else {
                logger.error("Error,file is not file：" + file.getName());
            }
        }
    }

    /**
     * Accepts directories and names ending in ".jar". The check is case-sensitive, so "mod.JAR" is
     * ignored.
     */
    private FileFilter createFileFilter() {
        return new FileFilter() {
            public boolean accept(File pathname) {
                if (pathname.isDirectory()) {
                    return true;
                }
                String name = pathname.getName();
                return name.endsWith(".jar");
            }
        };
    }

    /**
     * Opens the jar and passes the named entry to parseModuleInfo. The finally block closes the
     * jar on every path, including the early return when the entry is missing.
     */
    private void readJar(File jarPath, String entryFile) {
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(jarPath);
            JarEntry jarEntry = jarFile.getJarEntry(entryFile);
            if (null == jarEntry) {
                logger.error(entryFile + " not exits in " + jarPath);
                return;
            }
            parseModuleInfo(jarFile, jarEntry);
        } catch (IOException e) {
            logger.error("IOException happens", e);
        } catch (Exception e) {
            logger.error("Exception happens", e);
        } finally {
            if (null != jarFile) {
                try {
                    jarFile.close();
                } catch (IOException e) {
                    logger.error("IOException happens", e);
                }
            }
        }
    }

    /**
     * Each jar contributes at most one activator: the class named by the ModuleActivator key.
     */
    private void parseModuleInfo(JarFile jarFile, JarEntry entry) {
        Properties properties = new Properties();
        try (InputStream input = jarFile.getInputStream(entry)) {
            properties.load(input);
            String moduleActivatorClass = properties.getProperty(
                    ModuleActivator.MODULE_ACTIVATOR);
            // NFKC turns compatibility characters, such as full-width letters, into their plain
            // forms before the exact list lookup. If the key is missing, the value is null,
            // normalize throws NullPointerException, and the catch below logs it.
            moduleActivatorClass = Normalizer.normalize(moduleActivatorClass, Normalizer.Form.NFKC);
            if (!CLASS_WHITE_LIST.contains(moduleActivatorClass)) {
                logger.error("moduleActivatorClass is illegal!");
                return;
            }
            // The class needs an accessible no-argument constructor. A class that does not
            // implement ModuleActivator fails the cast with ClassCastException, which is logged,
            // and nothing is added.
            ModuleActivator moduleActivator
                    = (ModuleActivator) (Class.forName(
                            moduleActivatorClass).newInstance());
            moduleActivators.add(moduleActivator);
        } catch (Exception e) {
            logger.error("Exception happens", e);
        }
    }
}
