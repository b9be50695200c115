/*
 * Stand-in for the host class com.swimap.external.resource.client.basicType.ResourceClientInterface (client framework, not available here): the resource service (host service "resource").
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.resource.client.basicType;

public interface ResourceClientInterface {
    int getNeTypeByDevTypeAndDevVersionID(int devType, int devVersion);

    NEType getNEType(int neType);
}
