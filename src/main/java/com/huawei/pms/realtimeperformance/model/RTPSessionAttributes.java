package com.huawei.pms.realtimeperformance.model;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfConstants;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.collections.impl.set.mutable.primitive.IntHashSet;

/**
 * This class holds the Session level information.
 * <p>
 * A model class which holds the informations about the Session Attributes to display session properties
 * and chart properties
 * </p>
 */

public class RTPSessionAttributes implements Serializable {

	/** Holds the serial version UID assigned to this class */
	private static final long serialVersionUID = -9202235838048253295L;
    
    /**
     * Default history length, used unless modularity is 5; see getBufferSize.
     */
    private static final int BUFFER_SIZE = 360;
    /** Holds the modularity configured for this RTP session */
    private int modularity;

    /** Holds the List of {@link RTPSessionResource} objects that are selected for performance monitoring */
    private List<RTPSessionResource> oSessionResourceList = null;
    
    /** Holds the high level object id of the Resource */
    private int resourceTypeId;
    
    /** Holds the string of unit of the indicator */
    private String strIndicatorUnit;
    /** Holds the flag that specifies whether MultiResource monitoring is enabled or not */
    private boolean bIsMultiResMode;
    
    
    
    /**
     * Starts in ACC_VALUE mode until setValueMode is called.
     */
    private PerfConstants.ValueMode valueMode = PerfConstants.ValueMode.ACC_VALUE;
	
    private boolean boolAutoDispatchLines=false;
    
    private String strGroupLabel;
    
    private boolean bIsRTPReset;

    public boolean isRTPReset() {
		return bIsRTPReset;
	}

	public void setRTPReset(boolean isRTPReset) {
		bIsRTPReset = isRTPReset;
	}
    
    /**
     * Default Constructor.
     * Initializes the RTPSessionAttributes Object.
     */
    public RTPSessionAttributes(){
    	bIsMultiResMode = false;
    	// Starts with a non-null empty list and an empty unit string, so getters work before any
    	// setter is called.
    	oSessionResourceList = new ArrayList<RTPSessionResource>(0);
    	strIndicatorUnit = "";
    }


    /**
     * Gets the configured Modularity for session.
     * @return Modularity Value in integer is returned.
     */
    public synchronized int getModularity() {
        // Only the modularity accessors are synchronized; the other fields have no locking.
        return modularity;
    }
    
    /**
     * Sets the Modularity Value for session.
     * @param iModularity Value for Modularity is Set.
     */
    public synchronized void setModularity(int iModularity) {
        this.modularity = iModularity;
    }
    
    /**
     * Returns the List of {@link RTPSessionResource} objects that are selected for Performance Monitoring.
     * @return a valid List of {@link RTPSessionResource} objects is returned.
     */
    public List<RTPSessionResource> getResourceList() {
        return oSessionResourceList;
    }

    /**
     * This method is used to set the List of RTPSessionResource object to oSessionResourceList field in the RTPSessionAttributes class.
     * @param oResourceList
     *             A List of RTPSessionResource type object.
     */
    public void setResourceList(List<RTPSessionResource> oResourceList) {
        // The given list is stored by reference, so later calls such as setStResourceList that
        // clear it also change the caller's list.
        this.oSessionResourceList = oResourceList;
    }
    
    /**
    *  This method is used to update the RTPSessionResource object in oSessionResourceList with the given RTPSessionResource object by new one.
    * @param oSessionResource
    *             An object of RTPSessionResource Type.
    */
    public void updateResourceFromSession(RTPSessionResource oSessionResource) {
    	// Matches on resource id. When nothing matches, oRes stays null and remove(null) leaves
    	// the list unchanged, so the new resource is simply appended.
    	RTPSessionResource oRes=null;
    	Iterator<RTPSessionResource> oItr=oSessionResourceList.iterator();
    	while(oItr.hasNext()) {
    		RTPSessionResource oNext=oItr.next();
    		if(oNext.getResourceInfo().getResID().equals(oSessionResource.getResourceInfo().getResID())) {
    			oRes=oNext;
    			break;
    		}
    	}
    	oSessionResourceList.remove(oRes);
    	// The replacement is appended at the end, so updating a resource moves it to the last
    	// position.
    	oSessionResourceList.add(oSessionResource);    	 
    }
    
    /**
     * Returns the number of Resource(s) that are selected for performance monitoring.
     * @return an int representing the Resource count of the current session is returned.
     */
    public int getResourceCount() {
        return oSessionResourceList.size();
    }
    
    /**
     * Replaces the session resources with the given List of StResource instances, each adapted to a
     * session specific {@link RTPSessionResource}. A null or empty list leaves the session unchanged.
     * @param oStResourceList
     *            valid List of StResource objects to be inserted to the List.
     */
    public void setStResourceList(List<StResource> oStResourceList) {
        // A null or empty list is ignored. Otherwise the existing list is cleared in place and
        // refilled, rather than replaced with a new one.
        if(null == oStResourceList || oStResourceList.isEmpty()) {
            return;
        }
        int iResCount = oStResourceList.size();
        if(null == oSessionResourceList) {
            oSessionResourceList = new ArrayList<RTPSessionResource>(iResCount);
        }else{
            oSessionResourceList.clear();
        }
        RTPSessionResource oResourceInfo = null;
        for(int i = 0; i < iResCount; i++) {
            oResourceInfo = new RTPSessionResource(oStResourceList.get(i));
            oSessionResourceList.add(oResourceInfo);
        }
    }

    /**
     * Gets the List of Monitored Resource List based upon the Resource Id Value.
     * @param strResId
     *            a string representing the ResourceId whose {@link StResource} instance has to be obtained.
     * @return a valid RTPSessionResource object represented by the supported resId value.
     */
    public RTPSessionResource getSessionResourceForId(String strResId) {
        for(RTPSessionResource oResource : oSessionResourceList) {
            // Ids are compared with the default-locale Collator rather than String.equals. Entries
            // without an StResource are skipped, the first match wins, and null is returned when
            // nothing matches.
            Collator oCollator = Collator.getInstance();
            StResource oStResource = oResource.getResourceInfo();
            if(null == oStResource) {
                continue;
            }
            if(0 == oCollator.compare(oStResource.getResID(), strResId)) {
                return oResource;
            }
        }
        return null;
    }


    /**
     * Gets the List of {@link RTPIndicatorGroup} based on the Resource Id.
     * @param strResourceId
     *            a string representing the ResourceId whose {@link StResource} instance has to be obtained.
     * @return a valid List of {@link RTPIndicatorGroup} objects are returned.
     */
    public List<RTPIndicatorGroup> getIndicatorsForResource(String strResourceId) {
        // Returns null, not an empty list, when the id is unknown.
        RTPSessionResource oResource =getSessionResourceForId(strResourceId);
        if(null != oResource) {
            return oResource.getIndicatorList();
        }else {
            return null;
        }
    }


    /**
     * Sets the List of {@link RTPIndicatorGroup} for a specific Resource identified by the resourceid
     * @param strResourceId
     *            resource id representing the StResource whose List of indicator is to be updated
     * @param oIndicatorList
     *            a valid List of {@link RTPIndicatorGroup} objects.
     */
    public void setIndicatorsForResource(String strResourceId, List<RTPIndicatorGroup> oIndicatorList) {
        RTPSessionResource oResource = getSessionResourceForId(strResourceId);
        // An unknown resource id is ignored silently.
        if(null != oResource) {
            oResource.setIndicatorList(oIndicatorList);
        }
    }
    
    /**
     * Returns list of Resources which belong to a particular NEId
     * @param iNEId 
     *      a int representing the NE id.
     * @return
     *      list of Resources belong to particular NE id.
     */
    public List<RTPSessionResource> getResourcesForNE(int iNEId) {
        StResource oStResource = null;
        List<RTPSessionResource> oFilteredList = new ArrayList<RTPSessionResource>(0);
        for(RTPSessionResource oSessionResource : oSessionResourceList) {
            oStResource = oSessionResource.getResourceInfo();
            if(null == oStResource) {
                continue;
            }
            if(oStResource.getNeID() == iNEId) {
                oFilteredList.add(oSessionResource);
            }
        }
        return oFilteredList;
    }

    /**
     * Get the List of Network Element ID to which the Resources belong.
     * @return
     *      a valid List of int representing the NE id(s).
     */
    public int[] getNEIds() {
        StResource oStResource = null;
        // The set removes duplicate NE ids, so each NE appears once. No particular order is
        // guaranteed in the returned array.
        IntHashSet oNEIdSet = new IntHashSet(0);
        for(RTPSessionResource oSessionResource : oSessionResourceList) {
            oStResource = oSessionResource.getResourceInfo();
            if(null == oStResource) {
                continue;
            }
            oNEIdSet.add(oStResource.getNeID());
        }
        return oNEIdSet.toArray();
    }

    /**
     * Returns true if more than one Resource(s) are selected for performance monitoring.
     * @return true if more than one resource has been added.
     */
    public boolean isMultiResMode() {
        return bIsMultiResMode;
    }
    
    /**
     * Set the flag that specifies whether the current object has more than one resource.
     * @param isMultiResMode pass true if the current object represents more than one resource.
     */
    public void setMultiResMode(boolean isMultiResMode) {
        // This flag is not derived from the resource list; the caller must keep it consistent with
        // the resource count.
        this.bIsMultiResMode = isMultiResMode;
    }
    
    /**
     * Returns String Unit of the indicator.
     * @return
     *      The String unit of the indicator is returned.
     */
    public String getIndicatorUnit() {
        return strIndicatorUnit;
    }
    
    /**
     * Set the string unit of the indicator.
     * @param indicatorUnit
     *          The String unit of the indicator to be set.
     */
    public void setIndicatorUnit(String indicatorUnit) {
        this.strIndicatorUnit = indicatorUnit;
    }
    
    public int getBufferSize() {
    	// 360 by default; when modularity is 5 it is 60, or 105 if resourceTypeId is also 7500.
    	int size = BUFFER_SIZE;
    	
    	if(5 == getModularity()) {
    		size = 60;
    		if(7500 == this.resourceTypeId)
    			size=105;
    	}
    	
    	return size;
    }
    
    public boolean isAutoDispatchLines() {
        return boolAutoDispatchLines;
    }

    public void setAutoDispatchLines(boolean bool) {
    	this.boolAutoDispatchLines= bool; 
    }

    public void setGroupLabe(String str){
    	this.strGroupLabel=str;
    }
    
    public String getGroupLabel(){
    	return strGroupLabel;
    }

    @Override
    public boolean equals(Object obj) {
		if (obj instanceof RTPSessionAttributes) {
			if (obj == this) {
				return true;
			}

			RTPSessionAttributes rtpSessionAttribute = (RTPSessionAttributes) obj;
			// Both objects must have the same resource type id and element-wise equal resource
			// lists, in order. Then each pair of equal resources must also have equal selected
			// indicators. Other fields, such as modularity and unit, are not compared.
			if (rtpSessionAttribute.getResourceTypeId() == this.getResourceTypeId()
					&& rtpSessionAttribute.getResourceList().equals(this.getResourceList())) {

				for (RTPSessionResource rtpSessionResourceA : rtpSessionAttribute.getResourceList()) {
					for (RTPSessionResource rtpSessionResourceB : getResourceList()) {
						if (rtpSessionResourceA.equals(rtpSessionResourceB)) {
							if (!rtpSessionResourceA.getSelectedIndicators().equals(
									rtpSessionResourceB.getSelectedIndicators())) {
								return false;
							}
						}

					}
				}
			} else {
				return false;
			}

			return true;
		}
		return false;
	}
    
    @Override
    public int hashCode() {
    	final int prime = 31;
        int result = 1;
        // Uses only the resource type id and the resource list, both of which equals also
        // compares, so equal objects share a hash code.
        result = prime * result + getResourceTypeId();
        result = prime * result + (getResourceList() == null ? 0 : getResourceList().hashCode());
        return result;
    }

    //	Add ResourceTypeId Value in RT Session Attributes	
	public int getResourceTypeId() {
		return resourceTypeId;
	}


	public void setResourceTypeId(int resourceTypeId) {
		this.resourceTypeId = resourceTypeId;
	}
	
	public PerfConstants.ValueMode getValueMode() {
		return valueMode;
	}

    public void setValueMode(PerfConstants.ValueMode valueMode) {
    	this.valueMode = valueMode;
    }

}
