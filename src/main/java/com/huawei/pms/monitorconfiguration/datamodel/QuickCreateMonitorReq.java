/*
 * Builds the ASN create-instance request for quick-create monitoring, with one resource instance
 * per resource-type group. getASNRequest walks the groups set through setResTypeResourceList and
 * gives each one its converted resources, default template id and resource type.
 * populateASNResList turns each StResource into an AsnPerfResource and attaches member resources
 * found in MonitorCfgAsnUtil's VPN link map under the resource id. The groups must be set before
 * getASNRequest is called; with a null list the request gets no resource instances.
 */
package com.huawei.pms.monitorconfiguration.datamodel;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgAsnUtil;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResource;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResMemberList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceList;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnResourceInstance;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnResourceInstanceList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is created as the quickCreate instance also requires instance
 * creation ASN object with different resource type.
 */
public class QuickCreateMonitorReq
{
    /**
     * Holds one entry per resource type; each entry becomes one AsnResourceInstance, in list
     * order.
     */
    private List<QuickInstanceCreateModelPerResType> resTypeResourceList;

    public AsnInstanceReq getASNRequest () {
        AsnInstanceReq req = new AsnInstanceReq();

        // Nothing is set back on the request after the loop, so instances reach it only through
        // this list.
        AsnResourceInstanceList resourceInstanceList = req.getResourceInstanceList();

        if ( resTypeResourceList != null ) {

            for ( QuickInstanceCreateModelPerResType resTyeRessources : resTypeResourceList ) {

                // A group whose setters were never called keeps -1 for the template and the
                // resource type, and sends them on as BigInteger -1.
                AsnResourceInstance resTypeInstanceReq = new AsnResourceInstance();
                // Actual Resource list
                resTypeInstanceReq.setResourceList( populateASNResList( resTyeRessources.getResourceList() ) );

                // Default template.
                resTypeInstanceReq.setMonitoringTemplate( BigInteger.valueOf( resTyeRessources.getDefaultTmplId() ) );

                // Resource type
                resTypeInstanceReq.setResourceType( BigInteger.valueOf( resTyeRessources.getResType() ) );

                // Add the current resource type object to the asn request
                resourceInstanceList.add( resTypeInstanceReq );

            }
        }

        return req;

    }

    /**
     * This method populates the AsnResourceList object from the list of StResource objects
     *
     * @return AsnResourceList
     */
    private AsnResourceList populateASNResList ( List<StResource> resourceList ) {
        // A null input list yields an empty AsnResourceList.
        AsnResourceList oAsnResourceList = new AsnResourceList();

        AsnPerfResource oAsnRes = null;
        StResource oStRes = null;

        if ( resourceList != null ) {
            for ( int i = 0; i < resourceList.size(); i++ ) {
                oStRes = resourceList.get( i );
                // Each entry is converted independently, so duplicate StResources produce
                // duplicate ASN entries.
                oAsnRes = MonitorCfgAsnUtil.getAsnPerfResourceWithMembers( oStRes );

                // Set the member list.
                ArrayList<StResource> oMemberList = MonitorCfgAsnUtil.getM_VPNLinkmap()
                        .get( oStRes.getResID() );

                // A fresh member list is built for every resource but is attached only when the
                // link map has an entry for its id.
                AsnResMemberList oAsnMemberPerfResourceList = new AsnResMemberList();

                // With no map entry, the member list of oAsnRes stays as
                // getAsnPerfResourceWithMembers left it.
                if ( null != oMemberList ) {
                    for ( int j = 0; j < oMemberList.size(); j++ ) {
                        AsnPerfResource oMemberRes = MonitorCfgAsnUtil.getAsnPerfResourceWithMembers(
                                oMemberList.get( j ) );
                        oAsnMemberPerfResourceList.add( oMemberRes );
                    }

                    // Set the member resource list in Asn.
                    oAsnRes.setResMemList( oAsnMemberPerfResourceList );
                }

                oAsnResourceList.add( oAsnRes );
            }
        }
        return oAsnResourceList;

    }

    /**
     * @return List<QuickInstanceCreateModelPerResType> the resTypeResourceList
     */
    public List<QuickInstanceCreateModelPerResType> getResTypeResourceList () {
        return resTypeResourceList;
    }

    /**
     * @param resTypeResourceList
     *            the resTypeResourceList to set
     */
    public void setResTypeResourceList (
            List<QuickInstanceCreateModelPerResType> resTypeResourceList ) {
        // Stores the caller's list itself, so later changes to it show up in the next
        // getASNRequest call.
        this.resTypeResourceList = resTypeResourceList;
    }

}
