/*
 * Stand-in for the host class com.swimap.iview.commstyle.commandmng.ICommandProcessor (client framework, not available here): an object whose public no-argument methods are the commands of its menus.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commandmng;

public interface ICommandProcessor {
}
