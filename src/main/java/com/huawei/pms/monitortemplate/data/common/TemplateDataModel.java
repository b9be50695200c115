package com.huawei.pms.monitortemplate.data.common;

import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroupInfoList;
import com.swimap.iview.util.DebugTracer;

import java.util.Hashtable;

/**
 * This class giving the implementation for getting Resource and SLA indicators
 * from model and also storing into the model for a Resource.
 * 
 */
public class TemplateDataModel implements ITemplateDataModel
{

    // model object.
    private static ITemplateDataModel m_templateDataModel = null;
    // hashtable for storing indicator informations
    private Hashtable<Integer, AsnIndicatorGroupInfoList> m_htIndicatorInfo = null;
    // constant definition.
    private int                                           constEMPTY        = 0;

    /**
     * constructor
     */
    private TemplateDataModel()
    {
        // The table starts with capacity constEMPTY (0) and grows as entries are added.
        this.m_htIndicatorInfo = new Hashtable<Integer, AsnIndicatorGroupInfoList>( this.constEMPTY );
    }

    /**
     * This API is to get the instance of TemplateDataModel.
     * 
     * @return ITemplateDataModel
     */
    public static ITemplateDataModel getInstance()
    {
        // The instance is created on the first call and returned unchanged on later calls.
        if ( null == m_templateDataModel )
        {
            m_templateDataModel = new TemplateDataModel();
        }
        return m_templateDataModel;
    }

    /**
     * This API is to add the indicator infos for a resoure Main type-Subtype
     * 
     * @param aResType
     *            [in] : The main type: sub type ID
     * @param aIndicatorInfoList
     *            [in] : indicator info list
     */
    public void addIndicatorInfo( final int aResType, final AsnIndicatorGroupInfoList aIndicatorInfoList )
    {
        // A null or empty list is ignored, so any list stored earlier for aResType stays. A
        // non-empty list replaces the previous entry for that key.
        DebugTracer.trace( 1, "TemplateDataModel", "addIndicatorInfo", "Entry-addIndicatorInfo()" );
        // if input is null, just donot add to the model.
        if ( null != aIndicatorInfoList )
        {
            // if empty list, just donot add to the modeo
            if ( this.constEMPTY != aIndicatorInfoList.size() )
            {
                // add model
                this.m_htIndicatorInfo.put( aResType, aIndicatorInfoList );
            }
            else
            {
                DebugTracer.trace( 1, "TemplateDataModel", "addIndicatorInfo",
                        "The input indicator info list is empty" );
            }
        }
        else
        {
            DebugTracer.trace( 1, "TemplateDataModel", "addIndicatorInfo",
                    "The input indicator info list is nullF" );
        }
        DebugTracer.trace( 1, "TemplateDataModel", "addIndicatorInfo", "Exit-addIndicatorInfo()" );
    }

    /**
     * This API is to get the indicator infos for a resoure Main type-Subtype
     * 
     * @param aResType
     *            [in] : The main type: sub type ID
     * @return AsnIndicatorGroupInfoList [out] : indicator info list
     */
    public AsnIndicatorGroupInfoList getIndicatorInfoList( final int aResType )
    {
        DebugTracer.trace( 1, "TemplateDataModel", "getIndicatorInfoList", "Entry-getIndicatorInfoList()" );

        // Returns null when nothing was stored for aResType, including after a null or empty add,
        // so callers must check for null. Otherwise it returns the same list instance that was
        // added, so caller changes show up in the model.
        AsnIndicatorGroupInfoList l_listIndicatorInfo = this.m_htIndicatorInfo.get( aResType );

        // if no list is stored, just a tracing
        if ( null == l_listIndicatorInfo )
        {
            DebugTracer
                    .trace(
                            1,
                            "TemplateDataModel",
                            "getIndicatorInfoList",
                            "There are no indicator infos available in datamodel for the given resource main type - subtype ID: "
                                    + Integer.toString( aResType ) );
        }

        DebugTracer.trace( 1, "TemplateDataModel", "getIndicatorInfoList", "Exit-getIndicatorInfoList()" );

        return l_listIndicatorInfo;
    }
}
