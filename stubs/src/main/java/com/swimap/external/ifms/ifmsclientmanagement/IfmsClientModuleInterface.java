/*
 * Stand-in for the host class com.swimap.external.ifms.ifmsclientmanagement.IfmsClientModuleInterface (client framework, not available here): the fault client module (host service "Fault").
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.ifms.ifmsclientmanagement;

import com.swimap.external.ifms.common.filter.FieldFilterInfo;

public interface IfmsClientModuleInterface {
    IfmsClientInterface getIfmsClientInterface();

    /** The fault client. */
    interface IfmsClientInterface {
        IfmsFunctionInterface getIfmsFunctionInterface();
    }

    /** The fault client's functions. */
    interface IfmsFunctionInterface {
        void openFaultWindow(String module, String title, String flag, Object context, FieldFilterInfo[] filters);
    }
}
