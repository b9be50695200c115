/*
 * Launches the proxy by working out an install root from environment variables, setting user.dir
 * to the proxy directory, and building a class loader over jars found under several directories
 * before calling U2AMain's main through reflection. configEnv fills the static IMAP_ROOT_ENV,
 * PROXY_PATH and FATAL_ERROR_LOG fields, and setEnv, buildLibraryUrls and writeFatalError all read
 * them, so configEnv must run first. Problems with directories or the launch are written to the
 * fatal error log rather than thrown.
 */
package com.huawei.pmsproxy.framework.main;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Main
{
    // 工作目录的系统属性名
    private static final String USER_DIR = "user.dir";
    // main 函数原始类
    private static final String RELECT_MAIN_CLASS="com.huawei.pmsproxy.framework.main.U2AMain";
    // 外界配置 IMAP 的根目录
    private static String IMAP_ROOT_ENV;
    // proxy 的路径
    private static String PROXY_PATH;
    // 错误日志名称
    private static String FATAL_ERROR_LOG;
    // 判断是否是SOP场景，是为true，不然为false
    private static boolean isCloudSOP = false;

    private Main() { }
    
    public static void main(String[] args)
    {
       
        // If the chosen root directory does not exist, startup stops here without logging, because
        // FATAL_ERROR_LOG is still null at this point.
        try 
        {
            configEnv(); 
        } 
        catch (Exception e) 
        {
            return;
        }

        setEnv();

        // The arguments are passed on unchanged to the reflectively loaded main.
        doMain(args);
    }

    private static void doMain(String[] args)
    {
        // The new loader's parent is the current context loader, so URLClassLoader's parent-first
        // delegation means classes the parent can see are loaded from it before these jars.
        URLClassLoader clazzLoader = createClassLoader();

        try 
        {
            // 设置 clazzLoader 为当前线程的上下文类加载器
            Thread.currentThread().setContextClassLoader(clazzLoader);
            // 获取类实例
            Class<?> mainClass = clazzLoader.loadClass(RELECT_MAIN_CLASS);
            // 获取 main 方法
            Method mainMethod = mainClass.getDeclaredMethod("main",args.getClass());
            //执行 main 方法
            mainMethod.invoke(null, new Object[] { args});
        } 
        catch (Exception ex) 
        {
            // This catch also receives exceptions thrown inside the target main, which reflection
            // wraps in InvocationTargetException, so their stack traces reach the log too.
            StringWriter stackTrace = new StringWriter();
            ex.printStackTrace(new PrintWriter(stackTrace));
            writeFatalError("doMain | Error | " + stackTrace);
        }
    }

    private static void configEnv() throws IOException
    {
        //外界配置的 IMAP 根目录
        String iMapRootEnv = System.getenv("IMAP_ROOT");
        String appRootEnv = System.getenv("APP_ROOT");
        // IMAP_ROOT wins only when set and non-empty; APP_ROOT is only checked for null.
        if  ((iMapRootEnv != null) && (!iMapRootEnv.isEmpty()))
        {
            File file = new File(iMapRootEnv);
            if(!file.exists())
            {
                throw new FileNotFoundException("IMAP Root not exist");
            }
            // The canonical path has a separator added so later plain concatenations form child
            // paths: IMAP_ROOT=/opt/x gives PROXY_PATH /opt/x/common/pmscollector/pmsproxy and log
            // /opt/x/proxy_fatal_error.log.
            iMapRootEnv = file.getCanonicalPath();
            //iMapRoot/
            IMAP_ROOT_ENV = iMapRootEnv + File.separator;
            
        }
        else if(appRootEnv != null)
        {
            File file = new File(appRootEnv);
            if(!file.exists())
            {
                throw new FileNotFoundException("APP_ROOT does not exist");
            }
            appRootEnv = file.getCanonicalPath();
            //appRoot/
            IMAP_ROOT_ENV = appRootEnv + File.separator;
            isCloudSOP = true;
        }
        else
        {
            // With neither variable set the prefix is empty, so every derived path is relative,
            // for example common/pmscollector/pmsproxy.
            IMAP_ROOT_ENV ="";
        }
        //得到 proxy 目录
        //[iMapRoot]/common/pmscollector/pmsproxy
        PROXY_PATH = IMAP_ROOT_ENV + "common" + File.separator + "pmscollector" + File.separator + "pmsproxy";
        //错误日志路径
        //[iMapRoot]/proxy_fatal_error.log
        FATAL_ERROR_LOG =  IMAP_ROOT_ENV + "proxy_fatal_error.log";
    }

    private static void setEnv() 
    {
		System.setProperty(USER_DIR, PROXY_PATH);
    }

    //创建 ClassLoader
    private static URLClassLoader createClassLoader()
    {
        return URLClassLoader.newInstance(buildLibraryUrls(), Thread.currentThread().getContextClassLoader());
    }

    /**
     * build the library urls from various directory
     *
     * @return library urls
     */
    private static URL[] buildLibraryUrls() 
    {
        // URLs are searched in the order added, so a class in the root lib directory is found
        // before a same-named class in the proxy plugins directory.
        List<URL> urls = new ArrayList<URL>();

        // filter for jar files
        FileFilter fileFilter = createJarFileFilter();

        //[iMapRoot]/lib/
        String appRootLib = IMAP_ROOT_ENV + "lib";
        // adds Lib to the URLs
        searchURLFromDir(urls, new File(appRootLib), fileFilter);

        //[iMapRoot]/rtsp/SptFrame/lib/
        String sptFrameLib = IMAP_ROOT_ENV + "rtsp/SptFrame/lib";
        // adds Lib to the URLs
        searchURLFromDir(urls, new File(sptFrameLib), fileFilter);

        //[iMapRoot]/rtsp/SptFrame/modules/solar/
        String sptFrameModulesLib = IMAP_ROOT_ENV + "rtsp/SptFrame/modules/solar";
        // adds Lib to the URLs
        searchURLFromDir(urls, new File(sptFrameModulesLib), fileFilter);

        // Framework jar files
        //[iMapRoot]/common/pmscollector/pmsproxy/libs
        String framework = PROXY_PATH + File.separator + "libs";
        searchURLFromDir(urls, new File(framework), fileFilter);

        // Plugins jar files
        //[iMapRoot]/common/pmscollector/pmsproxy/plugins
        String plugins = PROXY_PATH + File.separator + "plugins";
        searchURLFromDir(urls, new File(plugins), fileFilter);

        return urls.toArray(new URL[0]);
    }

    /**
     * extend the URL list with all jar files located in the given directory
     *
     * @param urls url list
     * @param libDirectory lib directory
     * @param jarFileFilter jar file filter
     */
    private static void searchURLFromDir(List<URL> urls, File libDirectory, FileFilter jarFileFilter)
    {
        // A missing or invalid directory is logged and skipped, so the loader is still built from
        // whatever directories do exist.
        if(!libDirectory.exists())
        {
            writeFatalError("Error, directory is not exist : " + libDirectory);
            return;
        }

        // 判断是否为文件夹，如果不是文件夹则直接返回
        if(!libDirectory.isDirectory())
        {
            writeFatalError("Error, this is not a directory : " + libDirectory);
            return;
        }
        
        // The filter also accepts directories, which the loop below recurses into; listFiles
        // returns null when the directory cannot be read.
        File[] files = libDirectory.listFiles(jarFileFilter);
        if(null == files)
        {
            writeFatalError("Error, no file exist : " + libDirectory);
            return;
        }

        for(File file : files)
        {
            // Anything that is not a regular file here passed the filter as a directory, so it is
            // searched recursively for more jars.
            if(file.isFile())
            {
                try 
                {
                    urls.add(file.toURI().toURL());
                } 
                catch (MalformedURLException e) 
                {
                    writeFatalError("MalformedURLException : " + e.getMessage());
                }
            }
            else
            {
                searchURLFromDir(urls, file, jarFileFilter);
            }
        }

    }
    
    /**
     * create a jar file filter
     *
     * @return filter
     */
    private static FileFilter createJarFileFilter() 
    {
        // Directories are always accepted so nested jars are reached; the suffix test is
        // case-sensitive, so a file named A.JAR is not included.
        return new FileFilter() 
        {
            @Override
            public boolean accept(File pathName) 
            {
                if (pathName.isDirectory()) 
                {
                    return true;
                }
                String name = pathName.getName();
                return name.endsWith(".jar");
            }
        };
    }

    /**
     * create a file filter accepting directories and files whose name contains any of the given strings
     *
     * @return filter
     */
    private static FileFilter createFileFilterContains(final List<String> fileNameLst) 
    {
        // Accepts any directory, and any file whose name contains at least one of the given
        // strings; with an empty list no file passes.
        return new FileFilter() 
        {
            @Override
            public boolean accept(File pathName) 
            {
                if (pathName.isDirectory()) 
                {
                    return true;
                }
                String name = pathName.getName();
                return isNameContained(name, fileNameLst);
            }

        };
    }

    private static boolean isNameContained(String name, List<String> fileNameLst)
    {
        // Plain substring test that returns on the first hit, so an empty string in the list
        // matches every name.
        for(String string : fileNameLst)
        {
            if(name.contains(string))
            {
                return true;
            }
        }
        return false;
    }

    private static void writeFatalError(String errorMessage)
    {
        // A null log path means configEnv has not set it yet, so the message is dropped.
        if((errorMessage == null) || (FATAL_ERROR_LOG == null))
        {
            return;
        }
        
        // newBufferedWriter with no options creates or truncates the file, so each call replaces
        // its contents and only the latest message remains.
        try (BufferedWriter writer = Files.newBufferedWriter(Paths.get(FATAL_ERROR_LOG), StandardCharsets.UTF_8))
        {
            writer.append(errorMessage);
            writer.append(System.lineSeparator());
        } 
        catch (IOException e) 
        {
            
        }
    }
}
