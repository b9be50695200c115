package com.huawei.pms.testmatrix.datamodel;

import java.util.Objects;

public class PerfMatrixValue {

    private String resID;
    private int indiId;
    private String matrixvalue;

    /**
     * Equality looks only at resID, compared as exact strings. Values with
     * different indicators or matrix values on the same resource therefore count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        if (obj instanceof PerfMatrixValue) {
            PerfMatrixValue newObj = (PerfMatrixValue) obj;

            return Objects.equals(newObj.getResID(), getResID());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash covers the same single field as equals, so exactly equal ids share a hash.
        return Objects.hash(resID);
    }

    /**
     * @return the resID
     */
    public String getResID() {
        return resID;
    }

    /**
     * @return the indiId
     */
    public int getIndiId() {
        return indiId;
    }

    /**
     * @return the matrixvalue
     */
    public String getMatrixvalue() {
        return matrixvalue;
    }

    /**
     * @param resID
     *            the resID to set
     */
    public void setResID(String resID) {
        this.resID = resID;
    }

    /**
     * @param indiId
     *            the indiId to set
     */
    public void setIndiId(int indiId) {
        this.indiId = indiId;
    }

    /**
     * @param matrixvalue
     *            the matrixvalue to set
     */
    public void setMatrixvalue(String matrixvalue) {
        this.matrixvalue = matrixvalue;
    }

}
