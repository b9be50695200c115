package com.huawei.pms.common.util;

/**
 * The page a paged combo box shows: the page number and the start (inclusive) and end (exclusive)
 * index of its items in the whole list.
 */
public class ComboNavigationUtility {
    private int pageNo = 1;

    private int startIndex;

    private int endIndex;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }
}
