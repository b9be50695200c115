/*
 * Bean holding a list of PublishedCertInfo entries, with a plain getter and setter and no checks.
 */
package com.huawei.pmsproxy.model;

import java.util.List;

public class CertBlockList {
    private List<PublishedCertInfo> publishedCertList;

    public List<PublishedCertInfo> getPublishedCertList() {
        return this.publishedCertList;
    }

    public void setPublishedCertList(List<PublishedCertInfo> publishedCertList) {
        this.publishedCertList = publishedCertList;
    }
}
