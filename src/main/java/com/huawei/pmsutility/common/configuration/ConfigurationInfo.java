/*
 * Builds one shared set of directory paths under style/productstyle, computed once from the
 * working directory and the ResourceMng locale: the conf folder, the locale folder, error-code and
 * image folders, and relative resource paths. It also loads resource bundles, first from a jar
 * entry and then through ResourceMng if that fails. getInstance creates the instance lazily and
 * registers it with PMSObjectDestructor, and setToNULL drops it so that the next getInstance
 * builds a new one.
 */
package com.huawei.pmsutility.common.configuration;

import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.swimap.iview.commstyle.commini.CommStyleManager;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class ConfigurationInfo implements IPMSObjectDeallocator {

    private static ConfigurationInfo m_oConfInfoInstance = null;

    /**
     * Absolute conf directory with a trailing separator.
     */
    private String m_strBaseDirectory;

    private String m_strLocaleBaseDirectory;

    private String m_strLocaleErrorCodeDirectory;

    private String m_strResDir;
    private String m_strResConfDir;
    
    /**
     * Relative locale folder with a trailing separator, for example locale/en_US/ on a '/' file
     * system.
     */
    private String localeFileDir;

    private String m_productStyledir;

    private String m_pmsStyleDir;
    
    private String m_baseDirectory;


    private ConfigurationInfo() {
        try {
            // "." resolves against the working directory, so every absolute path depends on where
            // the process started.
            File currentDir = new File(".");
            m_baseDirectory = currentDir.getCanonicalPath();
            
            // main config files path
            String language = ResourceMng.getInstance().getLocale()
                    .getLanguage();
            String country = ResourceMng.getInstance().getLocale().getCountry();
            localeFileDir = new StringBuffer("locale").append(
                    File.separatorChar).append(language).append("_").append(
                    country).append(File.separatorChar).toString();
            	
            m_productStyledir = "style" + File.separatorChar
                    + "productstyle" + File.separatorChar;
            m_pmsStyleDir =m_productStyledir ;

            // With base /app this gives /app/style/productstyle/conf/.
            m_strBaseDirectory = m_baseDirectory + File.separatorChar
                    + m_pmsStyleDir + "conf"
                    + File.separatorChar;
            m_strLocaleBaseDirectory = m_baseDirectory + File.separatorChar
                    + m_pmsStyleDir + localeFileDir;
            // No trailing separator follows errorcode.
            m_strLocaleErrorCodeDirectory = m_strLocaleBaseDirectory
                    + "errorcode";
            m_strResDir = "./../../../../" + m_productStyledir
                    + File.separatorChar + localeFileDir;
            m_strResConfDir="./../../../../" + m_productStyledir
        + File.separatorChar + "conf" + File.separatorChar+ "pm";
        } catch (IOException ex) {
            // If getCanonicalPath fails, nothing after it runs, so every path field stays null and
            // the instance is still created.
            DebugTracer.trace(ex);

        }
    }

    /**
     * Synchronized, so concurrent first calls create and register exactly one instance.
     */
    public synchronized static ConfigurationInfo getInstance() {
        if (null == m_oConfInfoInstance) {
            m_oConfInfoInstance = new ConfigurationInfo();
            PMSObjectDestructor.getInstance().addObjectToDestructor(
                    m_oConfInfoInstance);
        }
        return m_oConfInfoInstance;
    }

    /**
     * Static synchronized, so it shares getInstance's lock.
     */
    private static synchronized void setNull() {
        m_oConfInfoInstance = null;
    }


    public String getLocalPath() {
        return localeFileDir;
    }
    
    public String getPMSStylePath() {
        return m_pmsStyleDir;
    }

    /**
     * Afterwards getInstance builds and registers a fresh instance; references already held stay
     * usable.
     */
    public void setToNULL() {
        setNull();

    }

    public String getLocaleSpecficDirectory() {
        return m_strLocaleBaseDirectory;

    }

    public String getErrorCodeDirectory() {
        return m_strLocaleErrorCodeDirectory;
    }

    public String getStyleDirectory() {
        return m_strBaseDirectory;
    }

    /**
     * For example /app/style/productstyle/locale/en_US//perf/image, since the locale path already
     * ends in a separator.
     */
    public String getImageDirectory() {
        return m_strLocaleBaseDirectory + File.separatorChar + "perf"
                + File.separatorChar + "image";
    }

    public String getResDirectory() {
        return m_strResDir;
    }

       

    public ResourceBundle getResBundleFromJar(String filePath) {
        DebugTracer.trace(1, getClass().getName(), "getResBundleFromJar",
                "Entering getResBundleFromJar");
        ResourceBundle l_resBundle = null;
        // Relative jar entry, for example style/productstyle/locale/en_US/ followed by filePath.
        String l_filePath = m_pmsStyleDir + localeFileDir + filePath;
        DebugTracer.trace(l_filePath);
        URL url = CommStyleManager.getURLFromJar(l_filePath);

        if (null != url) {

            InputStream l_in = null;
            try {
                l_in = url.openStream();
                l_resBundle = new PropertyResourceBundle(l_in);
            } catch (IOException e) {
                DebugTracer.trace(e);
            } finally {
                // Runs whether or not parsing succeeded.
                IOStreamClose.closeInputStream(l_in);
            }
        }

        if (null == l_resBundle) {
            // The fallback strips the extension, so "perf.properties" becomes "perf"; a filePath
            // without a dot gives index -1 and substring throws.
            int iDotIndex = filePath.lastIndexOf(".");
            l_filePath = filePath.substring(0, iDotIndex);
            l_resBundle = ResourceMng.getInstance()
                    .getResourceBundleFromPropertyFile(l_filePath);
        }
        DebugTracer.trace(1, getClass().getName(), "getResBundleFromJar",
                "Exiting getResBundleFromJar");
        return l_resBundle;
    }
    public ResourceBundle getResBundleFromPm(String filePath) {
        DebugTracer.trace(1, getClass().getName(), "getResBundleFromPm",
                "Entering getResBundleFromPm");
        ResourceBundle l_resBundle = null;

        // Appended directly with no separator added, so filePath must supply its own leading
        // separator.
        String l_filePath = m_strResConfDir + filePath;
        DebugTracer.trace(l_filePath);
        l_resBundle = ResourceMng.getInstance()
                .getResourceBundleFromXmlFile(l_filePath);
        DebugTracer.trace(1, getClass().getName(), "getResBundleFromPm",
        "Exiting getResBundleFromPm");
        return l_resBundle;
    }
}
