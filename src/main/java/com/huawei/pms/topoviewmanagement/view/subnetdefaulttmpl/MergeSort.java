package com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl;

public abstract class MergeSort {
	
	/**
	 * Array of elements needs to be sorted.
	 */
	protected Object[] sortEle;

	/**
	 * Temporary array used for merge the element from both list.
	 */
	protected Object[] tempSpace;

	/**
	 * @return the sortEle
	 */
	public Object[] getSortEle() {
		// Returns a copy, or an empty array if nothing was set, so callers never get null or the
		// internal array.
		Object[] objArr = null == sortEle ? new Object[0]
				: sortEle.clone();
		return objArr;
	}

	/**
	 * @param sortEle
	 *            the sortEle to set
	 */
	public void setSortEle(final Object[] sortEle) {
		// Stores a copy, so later changes to the caller's array do not affect the sort; a null
		// argument throws.
		this.sortEle = sortEle.clone();
	}

	/**
	 * @return the tempSpace
	 */
	public Object[] getTempSpace() {
		Object[] objArr = null == tempSpace ? new Object[0]
				: tempSpace.clone();
		return objArr;
	}

	/**
	 * @param tempSpace
	 *            the tempSpace to set
	 */
	public void setTempSpace(final Object[] tempSpace) {
		// Stores a copy as well; a null argument throws.
		this.tempSpace = tempSpace.clone();
	}

	/**
	 * Returns negative values for decreasing order and positive value for
	 * increasing order.
	 * 
	 * The library can be used to sort different types of objects(Element). In
	 * order to abstract specialties of different objects this method is
	 * introduced.
	 * 
	 * @param index1
	 *            index of first element
	 * @param index2
	 *            index of second element
	 * @return -1,0,1 based on the decresing, eqaul, increasing order
	 *         respectively.
	 */
	public abstract int compareElementsAt(int index1, int index2);
}
