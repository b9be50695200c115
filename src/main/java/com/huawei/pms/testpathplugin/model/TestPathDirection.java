/*
 * Short constants for the direction of generated test paths; a private constructor prevents
 * instances.
 */
package com.huawei.pms.testpathplugin.model;

public final class TestPathDirection {
    public static final short BIDIRECT = 0;
    public static final short NODE_TO_HUB = 1;
    public static final short HUB_TO_NODE = 2;
    
    private TestPathDirection(){
        
    }
}
