/*
 * Stand-in for the host class com.swimap.iview.commstyle.resource.ResourceMng (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.resource;

public class ResourceMng {
}
