/*
 * Sorts integer resource type IDs into one set of five, split into a TIE subset of two and an MTIE
 * subset of three. It also builds a vector for each subset. The is-methods test membership
 * directly, and the get-methods list the same IDs.
 */
package com.huawei.pmsutility.dq.util;

import java.util.Vector;

public class DataQueryBITSUtil 
{   
    /**
     * Holds the last vector built by getMTIE_KindResource, and stays null until that method first
     * runs.
     */
    private static Vector<Integer> BITS_MTIE_RESOURCES = null;
    
	private static Vector<Integer> BITS_TIE_RESOURCES = null;
	
    public static boolean isBITSResourceType(int resTypeID)
    {
        // Accepts exactly 95002 through 95006, which is the union of the TIE and MTIE sets below.
        if((95002 == resTypeID)
                || (95003 == resTypeID)
                || (95004 == resTypeID)
                || (95005 == resTypeID)
                || (95006 == resTypeID)) 
        {
            return true;
        } 
        else 
        {
            return false;
        }
    }
    
    public static boolean isTIE_Kind(int resTypeID)
    {
        if ((95006 == resTypeID)
                || (95002 == resTypeID)) 
        {
            return true;
        } 
        else 
        {
            return false;
        }
    }
    public static boolean isMTIE_Kind(int resTypeID)
    {
        if((95005 == resTypeID)
                || (95004 == resTypeID)
                || (95003 == resTypeID)) 
        {
            return true;
        } 
        else 
        {
            return false;
        }
    }
    
    public static Vector<Integer> getMTIE_KindResource()
    {
        // Each call allocates a new vector, so changes a caller makes to an earlier result never
        // reach later results.
        BITS_MTIE_RESOURCES = new Vector<Integer>(1);
        BITS_MTIE_RESOURCES.addElement(95003);
        BITS_MTIE_RESOURCES.addElement(95004);
        BITS_MTIE_RESOURCES.addElement(95005);
        return BITS_MTIE_RESOURCES;
    }
    
    public static Vector<Integer> getTIE_KindResource()
    {
       BITS_TIE_RESOURCES = new Vector<Integer>(1);
       BITS_TIE_RESOURCES.addElement(95006);
       BITS_TIE_RESOURCES.addElement(95002);
       return BITS_TIE_RESOURCES;
    }
}
