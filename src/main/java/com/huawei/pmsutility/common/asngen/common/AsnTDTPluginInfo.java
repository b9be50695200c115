/*
 * Structure pairing a resource type ID and a name with two optional byte-array fields, using
 * explicit tagging with tag class 2 and numbers 0 and 1. The two fields without annotations come
 * first, and the optional ones stay null when never set. The accessors store and return references
 * without copying arrays.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnTDTPluginInfo extends BaseFStruct{

    private BigInteger resourceTypeId;
    private byte[] tdtName;
    
    @Optional(tagClass = 2, value = 0)
    private byte[] serverPlugin;
    @Optional(tagClass = 2, value = 1)
    private byte[] wndJmpPMS;
    
    public AsnTDTPluginInfo()
    {
        super();
    }
    /**
     * Field copying is delegated to the inherited copy method.
     */
    public AsnTDTPluginInfo(AsnTDTPluginInfo arg)
    {
        super();
        copy(arg);
    }
    
    public BigInteger getResourceTypeId()
    {
        return resourceTypeId;
    }
    
    public void setResourceTypeId(BigInteger resourceTypeId)
    {
        this.resourceTypeId = resourceTypeId;
    }
    
    public byte[] getTdtName()
    {
        return tdtName;
    }
    
    public void setTdtName(byte[] tdtName)
    {
        this.tdtName = tdtName;
    }
    
    public byte[] getServerPlugin()
    {
        return serverPlugin;
    }
    
    public void setServerPlugin(byte[] serverPlugin)
    {
        this.serverPlugin = serverPlugin;
    }
    
    public byte[] getWndJmpPMS()
    {
        return wndJmpPMS;
    }
    
    public void setWndJmpPMS(byte[] wndJmpPMS)
    {
        this.wndJmpPMS = wndJmpPMS;
    }
    
    
    
    
}
