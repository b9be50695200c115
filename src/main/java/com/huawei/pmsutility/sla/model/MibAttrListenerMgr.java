/*
 * Keeps MIB attribute listeners grouped by the attribute id each listener reports, as a
 * process-wide instance from getInstance. addMibAttrListener files a listener under its id in a
 * set, getMibAttrListeners hands back a copy of one id's set, and clear drops every group. equals
 * and hashCode depend only on the listener table.
 */
package com.huawei.pmsutility.sla.model;

import com.huawei.pmsutility.sla.IMibAttrListenerMgr;
import com.huawei.pmsutility.sla.MibAttrListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

public class MibAttrListenerMgr implements IMibAttrListenerMgr
{
    /**
     * Created on the first getInstance call; this class offers no way to reset it.
     */
    private static MibAttrListenerMgr oMibAttrListenerMgr = null;
    
    /**
     * Maps attribute id to its listeners; because a set is used, a listener already present under
     * that id (by its equals) is not added twice.
     */
    private final Hashtable<Integer, HashSet<MibAttrListener>> oMibAttrListenerTable = new Hashtable<Integer, HashSet<MibAttrListener>>(
            0);
    
    private MibAttrListenerMgr()
    {
        
    }
    
    public static MibAttrListenerMgr getInstance()
    {
        if (null == oMibAttrListenerMgr)
        {
            oMibAttrListenerMgr = new MibAttrListenerMgr();
        }
        return oMibAttrListenerMgr;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void addMibAttrListener(MibAttrListener mibAttrListener)
    {
        // A null listener is ignored.
        if (null != mibAttrListener)
        {
            // The set for an id is created and stored the first time a listener with that id
            // arrives.
            HashSet<MibAttrListener> oMibAttrListenersLst = oMibAttrListenerTable.get(mibAttrListener.getMibAttrId());
            
            if (null == oMibAttrListenersLst)
            {
                oMibAttrListenersLst = new HashSet<MibAttrListener>(0);
                oMibAttrListenerTable.put(mibAttrListener.getMibAttrId(), oMibAttrListenersLst);
            }
            oMibAttrListenersLst.add(mibAttrListener);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<MibAttrListener> getMibAttrListeners(int iMibAttrId)
    {
        // An unknown id yields an empty list rather than null.
        HashSet<MibAttrListener> oMibAttrListenersLst = oMibAttrListenerTable.get(iMibAttrId);
        
        if (null == oMibAttrListenersLst)
        {
            oMibAttrListenersLst = new HashSet<MibAttrListener>(0);
        }
        
        // A new list is built from the set, so callers may change it without touching the table;
        // its order follows HashSet iteration and is not fixed.
        return new ArrayList<MibAttrListener>(oMibAttrListenersLst);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void clear()
    {
        oMibAttrListenerTable.clear();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof MibAttrListenerMgr))
            return false;
        MibAttrListenerMgr other = (MibAttrListenerMgr) o;
        // canEqual lets a subclass refuse equality with this class by overriding it.
        if (!other.canEqual(this))
            return false;
        Object this$oMibAttrListenerTable = this.oMibAttrListenerTable;
        Object other$oMibAttrListenerTable = other.oMibAttrListenerTable;
        if (this$oMibAttrListenerTable == null ? other$oMibAttrListenerTable != null : !this$oMibAttrListenerTable.equals(other$oMibAttrListenerTable))
            return false;
        return true;
    }

    protected boolean canEqual(Object other)
    {
        return other instanceof MibAttrListenerMgr;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // The result is 1 * 59 plus the table's hash; the table is final and set at construction,
        // so the 43 branch does not arise.
        int PRIME = 59;
        int result = 1;
        Object $oMibAttrListenerTable = this.oMibAttrListenerTable;
        result = (result * PRIME) + ($oMibAttrListenerTable == null ? 43 : $oMibAttrListenerTable.hashCode());
        return result;
    }

    
    
}
