/*
 * Stand-in for the host class com.swimap.mdi.WindowState (client framework, not available here): the states of a window on the desktop.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.mdi;

public enum WindowState {
    MAX_STATE, ICON_STATE
}
