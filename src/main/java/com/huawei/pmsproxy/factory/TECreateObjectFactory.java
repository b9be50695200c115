/*
 * Parses Qx description files into Definitions and looks up operations by command name.
 * getOperation asks CommonUtil for the path, and parseQxDesFile parses that file on first use. It
 * reads the file as UTF-8, stores the parsed object in a synchronized map keyed by path, and
 * serves later calls from the map. Each call returns a new Definitions that holds only the cached
 * port types. Parse or I/O failures are logged and returned as null rather than thrown.
 */
package com.huawei.pmsproxy.factory;

import com.huawei.pmsproxy.util.CommonUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.PortType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***********************************************************************************************
 * 创建TE数据的功能
 **********************************************************************************************/
public class TECreateObjectFactory {
    private static final Logger LOGGER = LoggerFactory
            .getLogger(TECreateObjectFactory.class);

    /**
     * 记录内部描述文件对象
     */
    private static Map<String, Definitions> qxDesObjectMap =
            Collections.synchronizedMap(new HashMap<String, Definitions>());

    /**
     * 单例对象
     */
    private static TECreateObjectFactory instance = null;

    /**
     * 单例方法
     *
     * @return TECreateObjectFactory
     */
    public static synchronized TECreateObjectFactory getInstance() {
        if (instance == null) {
            instance = new TECreateObjectFactory();
        }
        return instance;
    }

    /**
     * 根据命令名获取描述文件中的操作定义
     *
     * @param cmdName 命令名
     * @return 操作定义，失败时返回null
     */
    public Operation getOperation(String cmdName) {
        // Stays null when parsing fails, when no Definitions is produced, or when any exception is
        // thrown; otherwise it holds whatever def.getOperation returns for cmdName.
        Operation oper = null;
        try {
            // The path is fetched on every call, so a different path gets its own cache entry and
            // its own first parse.
            Definitions def = parseQxDesFile(CommonUtil.getQXDesPath());
            if (null != def) {
                oper = def.getOperation(cmdName);
            } else {
                LOGGER.error("Failed to parse Qx description file!");
            }
        } catch (Exception e) {
            LOGGER.error("TECreateObjectFactory getOperation failed", e);
        }

        return oper;
    }

    /**
     * The cached object is never handed out; every non-null return goes through getDefinitions. On
     * an encoding or I/O failure nothing is stored under the path, so the next call tries to parse
     * the file again.
     */
    private Definitions parseQxDesFile(String filePath) throws Exception {
        Definitions definitions = null;

        if (!qxDesObjectMap.containsKey(filePath)) {
            try (InputStream in = new File(filePath).toURI().toURL().openStream();
    			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));) {
                definitions = Definitions.unmarshal(reader);
                // 记录解析文件对象
                qxDesObjectMap.put(filePath, definitions);
            } catch (UnsupportedEncodingException e) {
                LOGGER.error("UnSupport encoding error：", e);
                return null;
            } catch (IOException ex) {
                if (ex instanceof FileNotFoundException){
                    // The class matches both '/' and '\', so the logged name is the last segment
                    // with either separator, e.g. "conf\qx/des.xml" gives "des.xml".
                    String[] temp = filePath.split("[/\\\\]");
                    String filename = temp[temp.length-1];
                    LOGGER.error("file not found, filename{}",filename);
                }
                LOGGER.error("Parse qx description file fail!", ex);
                return null;
            }
            // 返回对象
            if(null != definitions){
                definitions = getDefinitions(definitions);
            }
            return definitions;
        }

        try {
            // Only reached when the path was already cached by an earlier successful parse.
            definitions = qxDesObjectMap.get(filePath);
        } catch (Exception ex) {
            LOGGER.error("TECreateObjectFactory qxDesObjectMap get fail!", ex);
        }
        // 返回对象
        if(null != definitions){
            definitions = getDefinitions(definitions);
        }
        return definitions;
    }

    /**
     * 克隆COPY对象
     * 
     * @param definitions
     * @return
     */
    private final Definitions getDefinitions(Definitions definitions) {
        // Only port types are carried into the copy, and the cached PortType references themselves
        // are what get passed to addPortType.
        Definitions tmp = new Definitions();
        // 复制
        PortType[] portType = definitions.getPortType();
        for (int i = 0, len = portType.length; i < len; i++) {
            tmp.addPortType(portType[i]);
        }
        return tmp;
    }
}
