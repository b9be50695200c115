/*
 * Stand-in for the host class com.swimap.iview.communicate.MSGSyncReceiver (client framework, not available here): the holder of a synchronous answer.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.communicate;

public class MSGSyncReceiver {
}
