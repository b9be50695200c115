/*
 * Holds MIB parameter groups keyed by table id and answers queries over all their attributes at
 * once. Most lookups start from getAllSLAParaAttribute, which joins each group's attribute list in
 * the order the tables were first added, and then scan that list. The verify-rule and listener
 * managers are only held here, for callers to set and get.
 */
package com.huawei.pmsutility.sla.model;

import com.huawei.pmsutility.sla.IMibAttrListenerMgr;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class SLAMIBParaDataModel implements ISLAMIBParaDataModel
{
	
	/**
     * uid
     */
    private static final long serialVersionUID = 1268607806869088129L;

    /**
     * A later group with the same table id replaces the earlier one but keeps the earlier one's
     * place in iteration order.
     */
    private final LinkedHashMap<Integer, ISLAMibPara> oMIBParaTable = new LinkedHashMap<Integer, ISLAMibPara>(0);
	
	/**
	 * Both managers are transient: after deserialization they are null until the setters are
	 * called again.
	 */
	private transient IMibAttrVerifyRuleMgr oMibAttrVerifyRuleMgr = null;
	
	private transient IMibAttrListenerMgr oMibAttrListenerMgr = null;
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addSLAMibPara(ISLAMibPara oSLAMibPara)
	{
		// A null group throws NullPointerException, since its table id is read first.
		oMIBParaTable.put(Integer.valueOf(oSLAMibPara.getMibTableId()), oSLAMibPara);
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
	public List<SLAMibParamAttr> getAllSLAParaAttribute()
    {
        Set<Integer> keys = oMIBParaTable.keySet();
        Iterator<Integer> itr = keys.iterator();
        List<SLAMibParamAttr> oSlaParaAttrLst = new ArrayList<SLAMibParamAttr>(0);
        while (itr.hasNext())
        {
            ISLAMibPara mibPara = oMIBParaTable.get(itr.next());
            // addAll copies references, so the returned list is new but holds the groups' own
            // attribute objects.
            oSlaParaAttrLst.addAll(mibPara.getSLAParaAttribute());
        } 
        return oSlaParaAttrLst;
    }
	
	/**
     * {@inheritDoc}
     */
	@Override
	public int getNumberOfAtttribute()
    {
        Set<Integer> keys = oMIBParaTable.keySet();
        Iterator<Integer> itr = keys.iterator();
        
        int iSize = 0;
        
        while (itr.hasNext())
        {
            ISLAMibPara mibPara = oMIBParaTable.get(itr.next());
            // Sums the group sizes directly instead of building the joined list.
            iSize += mibPara.getNumberOfSLAParaAttribute();
        } 
        return iSize;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	public IMibAttrVerifyRuleMgr getMibAttrVerifyRuleMgr()
    {
        return oMibAttrVerifyRuleMgr;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	public void setMibAttrVerifyRuleMgr(IMibAttrVerifyRuleMgr oMibAttrVerifyRuleMgr)
    {
        this.oMibAttrVerifyRuleMgr = oMibAttrVerifyRuleMgr;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	public IMibAttrListenerMgr getMibAttrListenerMgr()
    {
        return oMibAttrListenerMgr;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	public void setMibAttrListenerMgr(IMibAttrListenerMgr oMibAttrListenerMgr)
    {
        this.oMibAttrListenerMgr = oMibAttrListenerMgr;
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public SLAMibParamAttr getSLAParaAttribute(int iAttrID)
    {
        // Linear scan where the first attribute with a matching id wins. If tables 1 and 2 both
        // hold id 5, the one from table 1 (added first) is returned. Returns null when none match.
        List<SLAMibParamAttr> allSLAParaAttribute = getAllSLAParaAttribute();
        
        SLAMibParamAttr oSLAMibParamAttr = null;
        
        for(SLAMibParamAttr mibParamAttr : allSLAParaAttribute)
        {
            if(iAttrID == mibParamAttr.getAttrID())
            {
                oSLAMibParamAttr = mibParamAttr;
                break;
            }
        }
        
        return oSLAMibParamAttr;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setSLAMibAttrEditMode(int iEditMode)
    {
        // The list is new but holds the same attribute objects, so setting the mode here changes
        // every group's attributes.
        List<SLAMibParamAttr> oList = getAllSLAParaAttribute();
         
        for(Object element : oList)
        {
        	SLAMibParamAttr mibParamAttr = (SLAMibParamAttr)element;
            mibParamAttr.setEditMode(iEditMode);
        }
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	public List<SLAPara> getSLAParaList()
	{
	    
	    List<SLAPara> oSlaParaLst = new ArrayList<SLAPara>(0);
		List<SLAMibParamAttr> allSLAParaAttribute = getAllSLAParaAttribute();
		
		SLAMibParamAttr mibParamAttr = null;
		
		// Produces one entry per attribute, in the same order as getAllSLAParaAttribute.
		for(Iterator<SLAMibParamAttr> iterator = allSLAParaAttribute.iterator(); iterator.hasNext();)
		{
            mibParamAttr =  iterator.next();
             
            oSlaParaLst.add(mibParamAttr.getSLAPara());   
		}
		
		return oSlaParaLst;
	}
	
    /**
     * {@inheritDoc}
     */
    @Override
    public SLAMibParamAttr getAttribute(String strResKeyName)
    {
        List<SLAMibParamAttr> allSLAParaAttribute = getAllSLAParaAttribute();
        
        int size = allSLAParaAttribute.size();
        
        SLAMibParamAttr tempParam = null;
        
        SLAMibParamAttr oSlaMibParam = null;
        
        // Names are matched with the default locale's Collator rather than String.equals, so
        // equality follows that locale's collation rules; the first match wins and null is
        // returned if none match.
        Collator collator = 	Collator.getInstance();
        
        for(int i = 0; i < size; ++i)
        {
            tempParam = allSLAParaAttribute.get(i);
            
            if(0 == collator.compare(strResKeyName, tempParam.getResKeyName()))
            {
                oSlaMibParam = tempParam;
                break;
            }
        } 
        return oSlaMibParam;
    }
	
}
