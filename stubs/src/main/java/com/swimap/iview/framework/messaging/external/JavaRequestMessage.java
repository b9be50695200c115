/*
 * Stand-in for the host class com.swimap.iview.framework.messaging.external.JavaRequestMessage (client framework, not available here): a request that arrives over the integration session.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.messaging.external;

import java.util.HashMap;
import java.util.Map;

public class JavaRequestMessage {
    private final Map<String, String> parameters = new HashMap<String, String>();

    public JavaRequestMessage(Map<String, String> parameters) {
        this.parameters.putAll(parameters);
    }

    public String getParameter(String name) {
        return parameters.get(name);
    }
}
