/*
 * Lazily created singleton, registered with an object destructor, that supplies the scenario map
 * and the resource-type tree with selections applied. Resource types come from the common
 * controller and are cached, being fetched again only when the cache is null or empty. Each
 * getSelectedResourceTypes call hands out a fresh clone whose selection flags come from the chosen
 * scenario's id list or, failing that, from ids read from XML. A scenario set through
 * setSelectedScenario is used by the next lookup only. dropResMainAndSubTypes empties the cache to
 * force a reload, and setToNULL discards the singleton itself.
 */
package com.huawei.pmsutility.common.resourcetree;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*This class provides the resource type details.*/
public class PerfResourceTypeProvider implements IPMSObjectDeallocator
{
    
    /**
     * Built by the first getInstance call and cleared only through setToNULL.
     */
    private static PerfResourceTypeProvider instance;
    private String selectedScenario = null;
    private PerfCommonController perfCommonController = null;
    private List<PerfResourceMainTypeAndSubTypes> resMainTypesSubTypes;/*caching*/
    /**
     * The clone last returned to a caller, replaced on each getSelectedResourceTypes call.
     */
    private List<PerfResourceMainTypeAndSubTypes> clonedResMainTypesSubTypes;
    /**
     * Maps a scenario name to its resource type ids; it stays empty until getScenarios replaces
     * it.
     */
    private Map<String,List<Integer>> scenarioTree;
    private PerfXmlReaderandWriter xmlReadWriter;
    private List<Integer> selectedResTypeIds;//selected resource type id's in order to set selections 
    
    private PerfResourceTypeProvider()
    {
        scenarioTree = new HashMap<String,List<Integer>>();
        xmlReadWriter = PerfXmlReaderandWriter.getInstance();
        perfCommonController = PerfCommonController.getInstance();
    }

    
    /**
     * A new instance is registered with PMSObjectDestructor so it can be released later through
     * setToNULL; after that, the next call builds a fresh one.
     */
    public static PerfResourceTypeProvider getInstance()
    {
        if(null == instance)
        {
            instance = new PerfResourceTypeProvider();
            PMSObjectDestructor.getInstance().addObjectToDestructor(instance);
            
        }
        return instance;
    }
    
    /**
     * Empties the lists without nulling them; because the no-argument lookup refetches when the
     * cache is empty, this forces a reload. The cleared clone is the same list last handed to a
     * caller, so that caller's list empties too.
     */
    public static void dropResMainAndSubTypes()
    {
        if(null != instance)
        {
        	if(null != instance.resMainTypesSubTypes)
        	{
        		instance.resMainTypesSubTypes.clear();
        	}
        	if(null != instance.clonedResMainTypesSubTypes)
        	{
        		instance.clonedResMainTypesSubTypes.clear();
        	}
        }
        
    }
    private static void setNull()
    {
        instance = null;
    }

    /**
     * 
     * @return
     * @throws PerfException
     */
    public Map<String, List<Integer>> getScenarios() throws PerfException
    {        
        DebugTracer.trace(1, "PerfResourceTypeProvider", "getScenarios", "Entry-getScenarios()");
        
        // first get the list of scenarios from the server
        scenarioTree = perfCommonController.getScenarioTreeMap();

        DebugTracer.trace(1, "PerfResourceTypeProvider", "getScenarios", "Exit-getScenarios()");
        return scenarioTree;
    }

    /**
     * Returns the resource type and subtype details which are checked(Selected
     * resource type sub type combinations)
     * 
     * @return
     * 
     */
    public List<PerfResourceMainTypeAndSubTypes> getSelectedResourceTypes() throws PerfException
    {
        DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "getSelectedResourceTypes",
                "Entry-getSelectedResourceTypes()");
        selectedResTypeIds =  new ArrayList<Integer>();
        if(resMainTypesSubTypes == null || resMainTypesSubTypes.isEmpty())
        {
            resMainTypesSubTypes = perfCommonController.getResourceTypes();  
            // An empty result raises a PerfException with a localized message, and the cache stays
            // empty, so the next call tries the server again.
            if(resMainTypesSubTypes.isEmpty())
            {
                DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "getSelectedResourceTypes", "Resource Types from the server is Empty");
                throw new PerfException(PerfResourceMgr.getInstance().getResString("RESOURCE_TYPE_LIST_EMPTY"));
            }
            DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "getSelectedResourceTypes",
                    "Exit-getSelectedResourceTypes()");
        }
        // The cached list is cloned so that marking selections below never changes the cache
        // shared by later calls.
        clonedResMainTypesSubTypes = (ArrayList<PerfResourceMainTypeAndSubTypes>) CloneUtil.getClone(resMainTypesSubTypes);
        try
        {
            // A known scenario wins over the XML: if "X" maps to [3, 5], those two ids are marked.
            // An unknown or null scenario falls back to the saved XML ids.
            if (null != selectedScenario && scenarioTree.containsKey(selectedScenario))
            {
                selectedResTypeIds = scenarioTree.get(selectedScenario);
            }
            else
            {
                selectedResTypeIds = xmlReadWriter.getSelectedResourceTypeIdsFromXML();
            }
        	// Clearing the scenario makes it apply to this one lookup only.
        	selectedScenario = null;
        }
        catch (PerfException ex)
        {
            // A failed XML read is only traced, and selection then goes ahead with the empty list
            // created on entry.
            DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "getSelectedResourceTypes", ex.getMessage());
        }
        ResourceUtil.setSelectedNodes(clonedResMainTypesSubTypes, selectedResTypeIds);
        
        return clonedResMainTypesSubTypes;
    }
    
    /**
     * Works on the caller's list instead of the cache: it ignores any selected scenario and leaves
     * both the cache and the scenario untouched.
     */
    public List<PerfResourceMainTypeAndSubTypes> getSelectedResourceTypes(List<PerfResourceMainTypeAndSubTypes> resMainTypesSubTypes) throws PerfException

    {
        DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "getSelectedResourceTypes",
                "Entry-getSelectedResourceTypes()");
        selectedResTypeIds =  new ArrayList<Integer>();

        clonedResMainTypesSubTypes = (ArrayList<PerfResourceMainTypeAndSubTypes>) CloneUtil.getClone(resMainTypesSubTypes);
        try
        {
            selectedResTypeIds = xmlReadWriter.getSelectedResourceTypeIdsFromXML();
        }
        catch (PerfException ex)
        {
            DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "getSelectedResourceTypes", ex.getMessage());
        }
        ResourceUtil.setSelectedNodes(clonedResMainTypesSubTypes, selectedResTypeIds);
        
        return clonedResMainTypesSubTypes;
    }
    
    /**
     * 
     * @see com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator#setToNULL()
     */
    @Override
    public void setToNULL()
    {
        // Drops only the static reference, so the next getInstance call builds and registers a new
        // provider.
        setNull();
    }
    
    public String getSelectedScenario()
    {
        return selectedScenario;
    }
    
    /**
     * Picked up and then cleared by the next no-argument getSelectedResourceTypes call.
     */
    public void setSelectedScenario(String selectedScenario)
    {
        this.selectedScenario = selectedScenario;
    }
}
