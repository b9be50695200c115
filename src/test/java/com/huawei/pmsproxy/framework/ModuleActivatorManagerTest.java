package com.huawei.pmsproxy.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pmsproxy.ProxyTestRoot;
import com.unisight.u2a.ip.Activator;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * The class white list of conf/module.info: only listed classes are loaded, compared after NFKC.
 */
class ModuleActivatorManagerTest {
    @AfterAll
    static void releaseRoot() {
        ProxyTestRoot.release();
    }

    @Test
    void loadsOnlyWhiteListedActivators() throws Exception {
        ProxyTestRoot.start();
        Path plugins = ProxyTestRoot.root().resolve("common/pmscollector/pmsproxy/plugins");
        Path listed = plugins.resolve("listed.jar");
        Path fullwidth = plugins.resolve("fullwidth.jar");
        Path unlisted = plugins.resolve("unlisted.jar");
        ProxyTestRoot.plugin(listed, "ModuleActivator=com.unisight.u2a.ip.Activator\n");
        // a fullwidth A (U+FF21) becomes A under NFKC
        ProxyTestRoot.plugin(fullwidth, "ModuleActivator=com.unisight.u2a.ip.\\uFF21ctivator\n");
        ProxyTestRoot.plugin(unlisted, "ModuleActivator=" + UnlistedActivator.class.getName() + "\n");
        try {
            ModuleActivatorManager.INSTANCE.loadModules();
        } finally {
            Files.delete(listed);
            Files.delete(fullwidth);
            Files.delete(unlisted);
        }
        assertEquals(2, Activator.LOADS.get());
        assertEquals(0, UnlistedActivator.LOADS.get());
        // the proxy's own activator, loaded again, runs its first clean-up pass at once
        Thread.sleep(300);
    }
}
