/*
 * Short constants naming the path-generation policies; a private constructor prevents instances.
 */
package com.huawei.pms.testpathplugin.model;

public final class TestPathPolicy {
    public static final short FULL_MESH = 0;
    public static final short HUB_SPOKE = 1;
    public static final short DUAL_HOME = 2;
    public static final short NONE = 3;
    
    private TestPathPolicy(){
        
    }
}
