/*
 * Builds lists of test paths between selected resources under the full-mesh, hub-and-spoke,
 * dual-homing or single-resource policies. Callers must first store the selection with
 * setSelectedRes and, for hub policies, with setSelectedHub; every generator reads those fields.
 * Each generator appends Path objects one at a time and checks the shared size limit after every
 * addition. As soon as the limit is exceeded it throws PerfException with the localized limit
 * message. Third-party resources are skipped as path sources but may still be destinations. The
 * hub-based generators remove hubs from the stored selection list itself, so the removal persists
 * for later calls on the same object.
 */
package com.huawei.pms.testpathplugin.util;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.testpathplugin.model.Path;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.LogUtility;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GeneratePaths {
    
    
    /**
     * Resources chosen by the user, held by reference as passed to setSelectedRes; the hub
     * generators remove hubs from this very list.
     */
    List<StResource> selectedRes = null;
    /**
     * Hubs chosen by the user; hub-and-spoke uses only the first, and dual homing needs at least
     * two.
     */
    Vector<StResource> selectedHub = null;
    private TestPathPluginUtil testUtil  = new TestPathPluginUtil();
     private PluginResourceMgr m_resMgr = PluginResourceMgr.getInstance();
    
    /**
     * Produces paths in both directions for every pair of selected resources. For A, B and C, all
     * eligible and on distinct NEs, the result is A to B, B to A, A to C, C to A, B to C and C to
     * B. If B is third party, only A to B, A to C, C to A and C to B remain.
     */
    public Vector<Path> getFullMeshPaths() throws PerfException{

        LogUtility.logInterfaces("GeneratePaths", "getFullMeshPaths", "Entry ");

        List<StResource> StResourceList = getSelectedRes(); 
       
        Vector<Path> paths = new Vector<Path>();
        int StResourceListLen = StResourceList.size();
        String strTDTName = null;

        boolean isSrcStResourceThirdParty = false;

        for (int i = 0; i < StResourceListLen; i++) {
            final StResource srcStResource = StResourceList.get(i);
            isSrcStResourceThirdParty = srcStResource.checkForThirdPartyDevice();

            for (int j = i + 1; j < StResourceListLen; j++) {
                final StResource dstStResource = StResourceList.get(j);
                strTDTName = srcStResource.getTDTName();
                // third party and IP-PTN resources cannot be the source of a path
                if (null != strTDTName && !isSrcStResourceThirdParty && !isRTNResource(srcStResource.getTDTName())) {
                    if (srcStResource.getNeID() != dstStResource.getNeID()) {
                        paths.add(new Path(srcStResource, dstStResource));
                    }
                }
                if (testUtil.isPathSelectionExceededLimit(paths)) {
                    throw new PerfException(m_resMgr.getResString("GENERATE_TESTPATH_LIMIT"));
                }
                
                
                // Same eligibility test with the roles swapped, giving the reverse path for this
                // pair.
                strTDTName = dstStResource.getTDTName();
                if (null != strTDTName && !dstStResource.checkForThirdPartyDevice() && !isRTNResource(dstStResource.getTDTName())) {
                    if (srcStResource.getNeID() != dstStResource.getNeID()) {
                        paths.add(new Path(dstStResource, srcStResource));
                    }
                }
                if (testUtil.isPathSelectionExceededLimit(paths)) {
                    throw new PerfException(m_resMgr.getResString("GENERATE_TESTPATH_LIMIT"));
                } 
            }
        }

       
        LogUtility.logInterfaces("GeneratePaths", "getFullMeshPaths", "Exit ");
        return paths;
    }

    /**
     * Compares case-insensitively against IP-PTN, lowercased in the UI locale; a null TDT name
     * must be excluded before the call, as both call sites do.
     */
    private boolean isRTNResource(String strTDTName) {
        return strTDTName.equalsIgnoreCase("IP-PTN".toLowerCase(ResourceMng.getInstance().getLocale()));
    }

    /**
     * Concatenates the spoke-to-hub and hub-to-spoke results. Each part already enforces the
     * limit, and the combined list is checked once more before it is returned.
     */
    public Vector<Path> getDualHomingBiDirectionalPaths() throws PerfException{
        
        LogUtility.logInterfaces("GeneratePaths", "getDualHoming_BiDirectionalPaths", "Entry ");
        Vector<Path> paths = new Vector<Path>();
        paths.addAll(getDualHomingSpokeToHubPaths());
        paths.addAll(getDualHomingHubToSpokePaths());
        if(testUtil.isPathSelectionExceededLimit(paths)){
            throw new PerfException(m_resMgr.getResString("GENERATE_TESTPATH_LIMIT"));
        }
        
        
        LogUtility.logInterfaces("GeneratePaths", "getDualHoming_BiDirectionalPaths", "Exit ");
        return paths;
    }

    /**
     * Links every non-third-party spoke to every hub. Removing elements 0 and 1 requires at least
     * two hubs. With the selection S1, S2, H1, H2 and hubs H1, H2, the result is S1 to H1, S1 to
     * H2, S2 to H1 and S2 to H2.
     */
    public Vector<Path> getDualHomingSpokeToHubPaths() throws PerfException{
        
        LogUtility.logInterfaces("GeneratePaths", "getDualHoming_SpokeToHubPaths", "Entry ");
        Vector<StResource> hubStResources = getDualHomingHubs();
        List<StResource> StResourceList = getSelectedRes();
        Vector<Path> paths = new Vector<Path>();
        // These removals change the stored selection, so the later hub-to-spoke call finds the
        // hubs already gone and its own removals do nothing.
        StResourceList.remove(hubStResources.elementAt(0));
        StResourceList.remove(hubStResources.elementAt(1));
        StResource spokeStResource = null, hubStResource = null;

        for (StResource StResource : StResourceList) {
            spokeStResource = StResource;

            // third party resources cannot be the source of a path
            if (spokeStResource.isThirdParty()) {
                continue;
            }
            for (StResource hubTemp : hubStResources) {
                hubStResource = hubTemp;
                paths.add(new Path(spokeStResource, hubStResource));
                if (testUtil.isPathSelectionExceededLimit(paths)) {
                    throw new PerfException(m_resMgr.getResString("GENERATE_TESTPATH_LIMIT"));
                }
            }
        }
        
      
        
        LogUtility.logInterfaces("GeneratePaths", "getDualHoming_SpokeToHubPaths", "Exit ");
        return paths;

    }

    /**
     * Links every non-third-party hub to every remaining spoke; spokes are not filtered because
     * third-party resources may be destinations.
     */
    public Vector<Path> getDualHomingHubToSpokePaths() throws PerfException{
        
        LogUtility.logInterfaces("GeneratePaths", "getDualHoming_HubToSpokePaths", "Entry ");
        Vector<StResource> hubStResources = getDualHomingHubs();
        List<StResource> StResourceList = getSelectedRes();
        Vector<Path> paths = new Vector<Path>();
        StResourceList.remove(hubStResources.elementAt(0));
        StResourceList.remove(hubStResources.elementAt(1));
        StResource spokeStResource = null, hubStResource = null;

        for (StResource StResource : hubStResources) {
            hubStResource = StResource;
           
            if (hubStResource.isThirdParty()) {
                continue;
            }
            for (StResource spokeTemp : StResourceList) {
                spokeStResource = spokeTemp;
                paths.add(new Path(hubStResource, spokeStResource));
                if (testUtil.isPathSelectionExceededLimit(paths)) {
                    throw new PerfException(m_resMgr.getResString("GENERATE_TESTPATH_LIMIT"));
                }
            }
        }
        LogUtility.logInterfaces("GeneratePaths", "getDualHoming_HubToSpokePaths", "Exit ");
        return paths;
    }

    /**
     * Returns an empty list when no hub is set. A third-party hub cannot be a source, so in that
     * case only spoke-to-hub paths are returned.
     */
    public Vector<Path> getHubSpokeBiDirectionalPaths() throws PerfException{
        
        LogUtility.logInterfaces("GeneratePaths", "getHubSpoke_biDirectionalPaths", "Entry ");
        
        StResource hubStResource = getSelectedHub();
        Vector<Path> paths =new Vector<Path>();
        
        if (hubStResource == null) {
            return paths;
        }

        if (hubStResource.isThirdParty()) {
            LogUtility.logInterfaces("GeneratePaths", "getHubSpoke_biDirectionalPaths", "Exit");
            return getHubSpokeSpokeToHubPaths();
        }
        paths.addAll(getHubSpokeSpokeToHubPaths());
        paths.addAll(getHubSpokeHubToSpokePaths());
        if(testUtil.isPathSelectionExceededLimit(paths)){
            throw new PerfException(m_resMgr.getResString("GENERATE_TESTPATH_LIMIT"));
        }
        LogUtility.logInterfaces("GeneratePaths", "getHubSpoke_biDirectionalPaths", "Exit");
        return paths;
    }

    /**
     * Links each non-third-party spoke to the first hub. Unlike the bidirectional and hub-to-spoke
     * methods, it does not check for a missing hub, so it expects a hub to be set.
     */
    public Vector<Path> getHubSpokeSpokeToHubPaths() throws PerfException{

        LogUtility.logInterfaces("GeneratePaths", "getHubSpoke_SpokeToHubPaths", "Entry ");
        
        Vector<Path> paths = new Vector<Path>();
        StResource hubStResource = getSelectedHub();
        List<StResource> StResourceList = getSelectedRes();

        // Removes the hub from the stored selection so that it is never paired with itself.
        StResourceList.remove(hubStResource);
        StResource spokeStResource = null;

        for (StResource StResource : StResourceList) {
            spokeStResource = StResource;
            // skip this spoke as it is a third party resource
            if (spokeStResource.isThirdParty()) {
                continue;
            }
                paths.add(new Path(spokeStResource, hubStResource));
            if(testUtil.isPathSelectionExceededLimit(paths)){
                    throw new PerfException(m_resMgr.getResString("GENERATE_TESTPATH_LIMIT"));
             }
        }
        
        LogUtility.logInterfaces("GeneratePaths", "getHubSpoke_SpokeToHubPaths", "Exit ");
        return paths;
    }

    /**
     * Links the first hub to every other selected resource, third-party ones included, since they
     * are only destinations. Returns an empty list when the hub is missing or third party.
     */
    public Vector<Path> getHubSpokeHubToSpokePaths() throws PerfException{
        
        LogUtility.logInterfaces("GeneratePaths", "getHubSpoke_SpokeToHubPaths", "Entry ");
         
        StResource hubStResource = getSelectedHub();
        Vector<Path> paths = new Vector<Path>();
        
        if (hubStResource == null) {
            return paths;
        }

        if (hubStResource.isThirdParty()) {
            LogUtility.logInterfaces("GeneratePaths", "getHubSpoke_SpokeToHubPaths",
                    "Exiting with empty paths as hub is third party ");
            return paths;
        }

        List<StResource> StResourceList = getSelectedRes();
        
        StResourceList.remove(hubStResource);
        StResource spokeStResource = null;

        for (StResource StResource : StResourceList) {
            spokeStResource = StResource;
            paths.add(new Path(hubStResource, spokeStResource));
            if(testUtil.isPathSelectionExceededLimit(paths)){
                    throw new PerfException(m_resMgr.getResString("GENERATE_TESTPATH_LIMIT"));
                }
        }
        
        LogUtility.logInterfaces("GeneratePaths", "getHubSpoke_SpokeToHubPaths", "Exiting ");
        return paths;

    }

    private Vector<StResource> getDualHomingHubs() {
        return selectedHub;
        
    }
    
    /**
     * First element of the hub vector, or null when the vector is unset or empty.
     */
    private StResource getSelectedHub() {  
        if(selectedHub == null || selectedHub.isEmpty()){
            return null;
        }else{
            return selectedHub.get(0);
        }
        
    }

    private List<StResource> getSelectedRes() {        
        return selectedRes;
    }
    
    /**
     * Pairs each selected resource with a newly created, empty StResource as destination, one path
     * per resource, with the usual limit check after each one.
     */
    public Vector<Path> getSingleResourcePaths() throws PerfException{
        
        LogUtility.logInterfaces("GeneratePaths", "getSingleResourcePaths", "Entry ");
        Vector<Path> paths = new Vector<Path>();
        
        List<StResource> StResourceList = getSelectedRes();
        
        for (StResource StResource : StResourceList) {
            StResource spokeStResource = StResource;

            paths.add(new Path(spokeStResource, new StResource()));
            if (testUtil.isPathSelectionExceededLimit(paths)) {
                throw new PerfException(m_resMgr.getResString("GENERATE_TESTPATH_LIMIT"));
            }
        }
        
        LogUtility.logInterfaces("GeneratePaths", "getSingleResourcePaths", "Exiting ");
         return paths;  
        
    }

    /**
     * Stores the caller's list itself, so the caller sees any removals made by the hub generators.
     */
    public void setSelectedRes(ArrayList<StResource> selectedRes) {      
        this.selectedRes = selectedRes;        
    }
    
    
    public void setSelectedHub(Vector<StResource> selectedHub) {      
        this.selectedHub = selectedHub;        
    }
}
