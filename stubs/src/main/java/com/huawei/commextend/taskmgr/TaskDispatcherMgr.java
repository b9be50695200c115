// Stand-in for the task framework's dispatcher (com.huawei.commextend); not part of the product.
// init reads taskmgr.xml: <taskmgrs><taskmgr id=".." threads=".."/></taskmgrs>, one thread pool per
// task manager. registerTask listens, for each @TaskDes method, on its command code: the request body
// is decoded into the method's first parameter, the method runs on its task manager's pool, and the
// second parameter is encoded as the response.
package com.huawei.commextend.taskmgr;

import com.huawei.communicate.core.FStructCodec;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import net.commustru.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class TaskDispatcherMgr {
    private static final Logger LOGGER = LoggerFactory.getLogger(TaskDispatcherMgr.class);

    private static final Map<ProcessInfo, TaskDispatcherMgr> INSTANCES = new ConcurrentHashMap<>();

    private final ProcessInfo procInfo;

    private final Map<Integer, ExecutorService> taskMgrs = new ConcurrentHashMap<>();

    private TaskDispatcherMgr(ProcessInfo procInfo) {
        this.procInfo = procInfo;
    }

    public static TaskDispatcherMgr getInstance(ProcessInfo procInfo) {
        return INSTANCES.computeIfAbsent(procInfo, TaskDispatcherMgr::new);
    }

    /**
     * Creates the task managers of the file; a missing or bad file is logged and creates none.
     */
    public void init(String xmlPath) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            NodeList nodes = factory.newDocumentBuilder().parse(new File(xmlPath)).getElementsByTagName("taskmgr");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element elem = (Element) nodes.item(i);
                int id = Integer.parseInt(elem.getAttribute("id"));
                int threads = Integer.parseInt(elem.getAttribute("threads"));
                taskMgrs.computeIfAbsent(id, k -> Executors.newFixedThreadPool(threads, r -> {
                    Thread t = new Thread(r, "taskmgr-" + k);
                    t.setDaemon(true);
                    return t;
                }));
                LOGGER.info("task manager {} with {} threads", id, threads);
            }
        } catch (Exception e) {
            LOGGER.error("cannot read the task managers from " + xmlPath, e);
        }
    }

    /**
     * Registers every @TaskDes method of the class; a method whose task manager does not exist is
     * logged and skipped.
     */
    public void registerTask(Class<?> taskClass) throws ReflectiveOperationException {
        Object target = taskClass.getDeclaredConstructor().newInstance();
        IProxyService proxy = MsgProxy.getProxyService(procInfo);
        for (Method method : taskClass.getMethods()) {
            TaskDes des = method.getAnnotation(TaskDes.class);
            if (des == null) {
                continue;
            }
            ExecutorService pool = taskMgrs.get(des.taskmgrID());
            if (pool == null) {
                LOGGER.error("no task manager {} for {}", des.taskmgrID(), method.getName());
                continue;
            }
            proxy.addMessageListener(des.cmdCode(), new TaskReceiver(target, method, pool, proxy));
            LOGGER.info("task 0x{} -> {}", Integer.toHexString(des.cmdCode()), method.getName());
        }
    }

    private static final class TaskReceiver implements ILiteReceiver {
        private final Object target;

        private final Method method;

        private final ExecutorService pool;

        private final IProxyService proxy;

        TaskReceiver(Object target, Method method, ExecutorService pool, IProxyService proxy) {
            this.target = target;
            this.method = method;
            this.pool = pool;
            this.proxy = proxy;
        }

        @Override
        public boolean receiveMessage(MSGPacketExt msg) {
            pool.execute(() -> {
                FStruct rsp = null;
                try {
                    Class<?>[] types = method.getParameterTypes();
                    FStruct req = (FStruct) types[0].getDeclaredConstructor().newInstance();
                    FStructCodec.decode(msg.getData(), req);
                    rsp = (FStruct) types[1].getDeclaredConstructor().newInstance();
                    method.invoke(target, req, rsp, new Task(msg));
                } catch (Exception e) {
                    LOGGER.error("task " + method.getName() + " failed", e);
                    rsp = null;
                }
                proxy.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader), rsp);
            });
            return true;
        }

        @Override
        public void timeout(int cmdCode, Character cmdHandle) {
            LOGGER.error("task 0x{} timed out", Integer.toHexString(cmdCode));
        }
    }
}
