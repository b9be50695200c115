/*
 * Holds one resource-type tree node together with a list of entries of the same class, so
 * instances nest into a tree of main types and their subtypes. Equality and hashing cover both the
 * node and the whole subtree list, while ordering looks only at the node's index. setToNull tears
 * an entry down, after which the getters return null.
 */
package com.huawei.pmsutility.common.resourcetree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PerfResourceMainTypeAndSubTypes implements Comparable<PerfResourceMainTypeAndSubTypes>,Serializable
{
    

    private static final long serialVersionUID = -3043042698262605085L;
    
    private PerfResourceTypeTreeNode mainTypeNode = new PerfResourceTypeTreeNode();
    /**
     * Starts as an empty list, so a new entry has no subtypes rather than a null list.
     */
    private List<PerfResourceMainTypeAndSubTypes> listSubTypeNodes = new ArrayList<PerfResourceMainTypeAndSubTypes>(10);
    
    /**
     * Reads the same field as getMainTypeNode, and setMainType and setMainTypeNode both write it,
     * so either pair may be used.
     */
    public PerfResourceTypeTreeNode getMainType()
    {
        return this.mainTypeNode;
    }

    public void setMainType(PerfResourceTypeTreeNode mainType)
    {
        this.mainTypeNode = mainType;
    }

    public List<PerfResourceMainTypeAndSubTypes> getSubTypes()
    {
        return listSubTypeNodes;
    }

    /**
     * The given list is stored without copying, so later changes by the caller show up here.
     */
    public void setSubTypes(List<PerfResourceMainTypeAndSubTypes> subTypes)
    {
        this.listSubTypeNodes = subTypes;
    }
    
    @Override
    public String toString()
    {
        return mainTypeNode.toString();
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Uses the common prime-31 scheme over the same two fields that equals compares, with a
        // null part counting as 0, so equal objects hash alike.
        result = prime * result + ((this.listSubTypeNodes == null) ? 0 : this.listSubTypeNodes.hashCode());
        result = prime * result + ((this.mainTypeNode == null) ? 0 : this.mainTypeNode.hashCode());
        return result;
    }
    
    @SuppressWarnings("PMD")
    @Override
    public boolean equals(Object obj)
    {
        // Starts as true, so any case not rejected below, such as both main nodes being null with
        // equal lists, ends as equal.
        boolean bRetVal = true;
        
        if (this == obj)
        {
            bRetVal = true;
        }
        else if (obj == null)
        {
            bRetVal = false;
        }
        else if (getClass() != obj.getClass())
            bRetVal = false;
        else if (this.listSubTypeNodes == null
                ? ((PerfResourceMainTypeAndSubTypes) obj).listSubTypeNodes != null
                : !this.listSubTypeNodes.equals(((PerfResourceMainTypeAndSubTypes) obj).listSubTypeNodes))
            bRetVal = false;
        else if (this.mainTypeNode == null)
        {
            if(((PerfResourceMainTypeAndSubTypes) obj).mainTypeNode != null)
                bRetVal = false;
        }
        else if (!this.mainTypeNode.equals(((PerfResourceMainTypeAndSubTypes) obj).mainTypeNode))
            bRetVal = false;
        
        return bRetVal;
    }

    @Override
    public int compareTo(PerfResourceMainTypeAndSubTypes o)
    {
        
        PerfResourceTypeTreeNode node = o.getMainType();
        
        // Both main nodes must be non-null. Subtracting indexes orders ascending: index 2 against
        // index 5 gives -3, so this entry sorts first.
        return this.mainTypeNode.getNodeIndex() - node.getNodeIndex();
    }

    /**
     * Sets all the variables to null
     * 
     */
    public void setToNull()
    {
        if(null != mainTypeNode)
        {
           // Lets the node release its own name, attributes and name list before the reference is
           // dropped.
           mainTypeNode.setToNull();
           mainTypeNode = null;
        }
        
        if(null != listSubTypeNodes)
        {
            // Clearing before nulling also empties a list that was passed in through a setter and
            // is still held by someone else.
            listSubTypeNodes.clear();
            listSubTypeNodes = null;
        }
        
    }

    
    public PerfResourceTypeTreeNode getMainTypeNode()
    {
        return mainTypeNode;
    }

    
    public List<PerfResourceMainTypeAndSubTypes> getListSubTypeNodes()
    {
        return listSubTypeNodes;
    }

    
    public void setMainTypeNode(PerfResourceTypeTreeNode mainTypeNode)
    {
        this.mainTypeNode = mainTypeNode;
    }

    
    public void setListSubTypeNodes(List<PerfResourceMainTypeAndSubTypes> listSubTypeNodes)
    {
        this.listSubTypeNodes = listSubTypeNodes;
    }
}
