/*
 * Builds the list of input panels for an SLA template, one per shown attribute of the data model.
 * getSLAComponentsForTemplate first reorders the attributes with formatSLAMibParamAttrOrder, which
 * uses the model's listener manager to place each attribute after the attributes its listeners
 * respond on. It then walks that order. MIB type 9 gets a TOSPriorityPanel, edit mode 5 gets no
 * panel, and the data type picks the panel for every other attribute. A null model yields an empty
 * list.
 */
package com.huawei.pms.sla.view;

import com.huawei.pmsutility.sla.IMibAttrListenerMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SLAComponentFactory 
{
	public static List<ISLAComponent> getSLAComponentsForTemplate( ISLAMIBParaDataModel datamodel, String strResId, Integer iKey, boolean isModify )
	{
		if( null == datamodel )
			return  new ArrayList<ISLAComponent>();
		
		List<SLAMibParamAttr> attrList = datamodel.getAllSLAParaAttribute();
		IMibAttrListenerMgr listenerMgr = datamodel.getMibAttrListenerMgr();
		
		attrList = formatSLAMibParamAttrOrder( attrList, listenerMgr );
		
		List<ISLAComponent> compList = new ArrayList<ISLAComponent>( attrList.size() );
		
		Iterator<SLAMibParamAttr> itr = attrList.iterator();
		SLAMibParamAttr mibParamAttr = null;
		ISLAComponent slaComp = null;
		
		while( itr.hasNext() )
		{
			mibParamAttr = itr.next();
			if( 9 ==  mibParamAttr.getMibType() )
			{
				slaComp = new TOSPriorityPanel( mibParamAttr, strResId );
				compList.add( slaComp );
				continue;
			}
		
			// Hidden attributes get no component.
			if( 5 == mibParamAttr.getEditMode() )
			{ 
				boolean shouldHide = true;

				if( shouldHide )
					continue;
			}

			switch ( mibParamAttr.getDataType() ) 
			{
			// Data types 1, 2, 5 and 8 share text entry, and control type 1 turns them into a
			// button panel instead.
			case 1:
			case 2:
			case 5:
			case 8 : 
				if(1 == mibParamAttr.getControlType())
				{
					slaComp = new SLAButtonPanel( mibParamAttr, strResId,iKey );
				}
				else
				{
				 slaComp = new SLATextPanel( mibParamAttr, strResId,iKey );
				}

				break;
			case 3:
				slaComp = new SLAComboPanel( mibParamAttr, strResId );
				break;
			case 4:
				slaComp = new SLAIPV4AddressPanel( mibParamAttr, strResId );
				break;
			case 6:
				slaComp = new SLAMACAddressPanel( mibParamAttr, strResId );
				break;
			case 7:
				slaComp = new SLAIPV6AddressPanel( mibParamAttr, strResId );
				break;
			case 10:
			slaComp = new SLAPasswordPanel(mibParamAttr,strResId,iKey,isModify);
			break;
			
			}

			compList.add( slaComp );
		}
		return compList;
	}

	/**
	 * Puts each attribute's listener responders that exist in attrList ahead of it, each only
	 * once. Example: for input A, B where A has a listener responding on B, the result is B, A,
	 * and the later B is skipped because it is already placed. listenerMgr must be non-null.
	 */
	private static List<SLAMibParamAttr> formatSLAMibParamAttrOrder( List<SLAMibParamAttr> attrList, IMibAttrListenerMgr listenerMgr )
	{
		List<SLAMibParamAttr> formatterAttList = new ArrayList<SLAMibParamAttr>(); 

		for( SLAMibParamAttr currentAttr: attrList )
		{
			if(  formatterAttList.contains( currentAttr ) )
				continue;

			List<MibAttrListener> listenerList = listenerMgr.getMibAttrListeners( currentAttr.getAttrID() );
			for( MibAttrListener tempListener : listenerList )
			{
				int attrID = tempListener.getResponerAttrId();
				SLAMibParamAttr responseMibParam = getSLAMibParamAttr( attrID, attrList );
				if( null == responseMibParam )
					continue;

				if( formatterAttList.contains( responseMibParam ) )
					continue;
				else
					formatterAttList.add( responseMibParam );
			}

			formatterAttList.add( currentAttr );
		}
		return formatterAttList;
	}

	/**
	 * Linear search that returns the first attribute with the given ID, or null when none matches.
	 */
	private static SLAMibParamAttr getSLAMibParamAttr(int attrID, List<SLAMibParamAttr> attrList) 
	{
		SLAMibParamAttr tempAttr = null;

		for( SLAMibParamAttr temp : attrList )
		{
			if( temp.getAttrID() == attrID )
			{
				tempAttr = temp;
				break;
			}
		}
		return tempAttr;
	}
}
