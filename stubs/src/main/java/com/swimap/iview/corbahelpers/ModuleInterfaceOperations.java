/*
 * Stand-in for the host class com.swimap.iview.corbahelpers.ModuleInterfaceOperations (client framework, not available here): a reference to a loaded module.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.corbahelpers;

public interface ModuleInterfaceOperations {
}
