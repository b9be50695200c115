package com.huawei.pmsutility.dataquery.datamodel;

import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This class is used for holding the performance data details.
 *
 */
public class PerformanceData implements Cloneable {
    /**
     * Resource name.
     */
    private String resourceName;

    /**
     * Resource logicId.
     */
    private int logicId;

    /**
     * Resource Id.
     */
    private String resID;

    /**
     * collection time.
     */
    private Calendar collectionTime;

    /**
     * Performance value list.
     */
    private List<PerformanceValue> perValueList =
      new ArrayList<PerformanceValue>(0);

    /**
     * If flag is set to true, the performance data is inserted due to data
     * absence in data base so that graph should not be added to the chart for
     * this resource and also data should not be displayed.
     */
    private boolean isDummyPerfDataInserted;

    /**
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        // The copy is shallow: it shares collectionTime and perValueList with the original, so
        // changing either one changes both objects. The class implements Cloneable, so the catch
        // is not expected to run; if it did, null would be returned.
        Object copyObj = null;

        try {
            copyObj = super.clone();
        } catch (CloneNotSupportedException e) {
            DebugTracer.trace(e);
        }

        return copyObj;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The hash is built only from the collection time instant and logicId. The resource name,
        // resID, the value list and the dummy flag never change it.
        final int prime = 31;
        int result = 1;
        result = prime * result
          + ((collectionTime == null) ? 0 : collectionTime.getTime().hashCode());
        result = prime * result + logicId;

        return result;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Only collectionTime and logicId are compared here. The resource name, resID, the value
        // list and the dummy flag do not take part.
        boolean isEqual = false;
        if(this == obj){
          isEqual = true;
        }else if( obj == null){
          isEqual = false;
        }else if(getClass() != obj.getClass()){
          isEqual = false;
        }else if (collectionTime == null) {
            if (((PerformanceData)obj).collectionTime != null) {
                isEqual = false;
            } else {
                isEqual = logicId == ((PerformanceData)obj).logicId;
            }
        } else if (((PerformanceData)obj).collectionTime == null) {
            isEqual = false;
        } else if (!collectionTime.getTime().equals(
          ((PerformanceData)obj).collectionTime.getTime())) {
            isEqual = false;
        } else if(logicId != ((PerformanceData)obj).logicId){
            isEqual = false;
        }else{
          isEqual = true;
        }

        return isEqual;
    }

    /**
     * @return Returns the resourceName.
     */
    public String getResourceName() {
        return resourceName;
    }

    /**
     * @return Returns the logicId.
     */
    public int getLogicId() {
        return logicId;
    }

    /**
     * @return Returns the resID.
     */
    public String getResID() {
        return resID;
    }

    /**
     * @return Returns the collectionTime.
     */
    public Calendar getCollectionTime() {
        return collectionTime;
    }

    /**
     * @return Returns the perValueList.
     */
    public List<PerformanceValue> getPerValueList() {
        // This returns the held list itself, so edits made by the caller show up in this object.
        return perValueList;
    }

    /**
     * @return Returns the isDummyPerfDataInserted.
     */
    public boolean isDummyPerfDataInserted() {
        return isDummyPerfDataInserted;
    }

    /**
     * @param resourceName
     *          The resourceName to set.
     */
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * @param logicId
     *          The logicId to set.
     */
    public void setLogicId(int logicId) {
        this.logicId = logicId;
    }

    /**
     * @param resID
     *          The resID to set.
     */
    public void setResID(String resID) {
        this.resID = resID;
    }

    /**
     * @param collectionTime
     *          The collectionTime to set.
     */
    public void setCollectionTime(Calendar collectionTime) {
        this.collectionTime = collectionTime;
    }

    /**
     * @param perValueList
     *          The perValueList to set.
     */
    public void setPerValueList(List<PerformanceValue> perValueList) {
        // The given list is stored by reference and replaces the empty default. A null argument is
        // kept as null.
        this.perValueList = perValueList;
    }

    /**
     * @param isDummyPerfDataInserted
     *          the isDummyPerfDataInserted to set
     */
    public void setDummyPerfDataInserted(boolean isDummyPerfDataInserted) {
        this.isDummyPerfDataInserted = isDummyPerfDataInserted;
    }
}
