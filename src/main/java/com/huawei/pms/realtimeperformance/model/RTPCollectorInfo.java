package com.huawei.pms.realtimeperformance.model;

import com.huawei.pmsutility.common.util.ProcessInfo;

import org.eclipse.collections.impl.set.mutable.primitive.IntHashSet;

/**
 * Used for keeping collector process id and handle mapped with their corresponding Neid's.
 * 
 * 
 */
public class RTPCollectorInfo extends ProcessInfo
{

    private final IntHashSet neIdSet;
    
    public RTPCollectorInfo(int procId, int procHandle)
    {
    	super(procId, procHandle);
    	initModuleId();
        neIdSet = new IntHashSet(1);
    }
    
    // Module id depends on the collector process id
    private void initModuleId() {
    	// Process id 4002 maps to module id 47. Id 3011 and every other id map to 0.
    	switch (iProcId)
        {
            case 3011:
            	this.setModuleId((byte) 0);
                break;
            case 4002:
            	this.setModuleId((byte) 47);
                break;
            default:
                this.setModuleId((byte) 0);
                break;
        }
	}
    
    /**
     * @return neid's of collector
     */
    public int[] getNEIds()
    {
        // Eclipse Collections does not fix the order of the returned array.
        return neIdSet.toArray();
    }

    /**
     * @param iNEIds - NEID to add
     */
    public void addNEIds(int[] iNEIds)
    {
        // Ids already in the set are ignored, so repeated adds keep one copy of each.
        neIdSet.addAll(iNEIds);
    }

    /**
     * Compare only procId and ProcHandle
     */
    @Override
    public boolean equals(Object otherObj)
    {
        // NE ids are ignored, so collectors that differ only in their NE sets are equal.
        return (otherObj instanceof RTPCollectorInfo)
                && (this.iProcId == ((RTPCollectorInfo) otherObj).getProcId())
                && (this.iProcHandle == ((RTPCollectorInfo) otherObj).getProcHandle());
    }

    /**
     * Hash code as combination of procId and procHandle.
     */
    public int hashCode()
    {
        // The product of id and handle stays consistent with equals. For example, id 3011 with
        // handle 2 hashes to 6022, and any pair with a 0 hashes to 0.
        return this.iProcId * this.iProcHandle;
    }



}
