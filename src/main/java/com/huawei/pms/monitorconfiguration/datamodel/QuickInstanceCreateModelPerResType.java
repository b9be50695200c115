package com.huawei.pms.monitorconfiguration.datamodel;

import com.huawei.pms.monitorconfiguration.common.StResource;

import java.util.List;

/**
 * Holds list of resources with default template id per resource type. This
 * class is mainly used with quick create monitor instance in which create
 * instance request is to be prepared per resource type.
 */
public class QuickInstanceCreateModelPerResType
{
    /**
     * Both ids start at -1 to mark "not set"; QuickCreateMonitorReq passes them on unchanged, so
     * set them before building a request.
     */
    private int resType = -1;

    private int defaultTemplateId = -1;

    /**
     * May stay null; QuickCreateMonitorReq then sends an empty resource list for this type.
     */
    private List<StResource> resourceList;

    /**
     * @return int the defaultTemplateId
     */
    public int getDefaultTmplId () {
        return defaultTemplateId;
    }

    /**
     * @param defaultId
     *            the defaultTemplateId to set
     */
    public void setDefaultTmplId ( int defaultId ) {
        this.defaultTemplateId = defaultId;
    }

    /**
     * @return List<StResource> the resourceList
     */
    public List<StResource> getResourceList () {
        return resourceList;
    }

    /**
     * @param resourceList
     *            the resourceList to set
     */
    public void setResourceList ( List<StResource> resourceList ) {
        this.resourceList = resourceList;
    }

    /**
     * @return int the resType
     */
    public int getResType () {
        return resType;
    }

    /**
     * @param resType
     *            the resType to set
     */
    public void setResType ( int resType ) {
        this.resType = resType;
    }

}
