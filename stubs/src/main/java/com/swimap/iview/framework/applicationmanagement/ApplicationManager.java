/*
 * Stand-in for the host class com.swimap.iview.framework.applicationmanagement.ApplicationManager (client framework, not available here): the applications of application style; this host loads no application.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.applicationmanagement;

import com.swimap.iview.framework.menumanagement.MenuManager;
import java.util.HashMap;
import java.util.Map;

public final class ApplicationManager {
    private static final ApplicationManager INSTANCE = new ApplicationManager();

    private final Map<String, MenuManager> applications = new HashMap<String, MenuManager>();

    private ApplicationManager() {
    }

    public static ApplicationManager getInstance() {
        return INSTANCE;
    }

    public synchronized MenuManager getAppMenuManager(String application) {
        return applications.get(application);
    }

    public synchronized void launchApplication(String application, boolean activate) throws InvalidApplicationException {
        if (!applications.containsKey(application)) {
            throw new InvalidApplicationException("no application " + application);
        }
    }
}
