package com.huawei.pms.monitortemplate.data.datamonitortemplate;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

/**
 * Comparator for DataMonitorTemplateTableModel.
 * 
 */
public class DataMonitorTemplateComparator implements Comparator<Object>, Serializable
{
	
	/**
     * Index of the column for which sorting will be carried out.
     */
    protected int m_iColumnIndex;

    /**
     * Flag specifying whether sorting is ascending or descending.
     */
    protected boolean m_bIsAscending;

    /**
     * Collator is not Serializable, so it is transient and readObject rebuilds it. It is the
     * default-locale collator, while compareString lowercases with the ResourceMng locale.
     */
    private transient Collator m_collator;
    
    private static final long serialVersionUID = -5972458403679726498L;


    /**
     * Constructs a DataMonitorTemplateComparator.
     * @param iCurrentColumn the column index on which the sorting will be carried out
     * @param isAscending specifies whether the sorting is ascending or not
     */
    public DataMonitorTemplateComparator(int iCurrentColumn, boolean isAscending)
    {
    	this.m_collator = Collator.getInstance();
        this.m_iColumnIndex = iCurrentColumn;
        this.m_bIsAscending = isAscending;
    }

    /**
     * Compares its two arguments for order.  Returns a negative integer, zero,
     * or a positive integer as the first argument is less than, equal to, or
     * greater than the second.
     * The implementor must ensure that sgn(compare(x, y)) == -sgn(compare(y, x))
     * for all x and y. (This implies that compare(x, y) must throw an exception
     * iff compare(y, x) throws an exception.)
     *
     * The implementor must also ensure that the relation is transitive:
     * ((compare(x, y)>0) && (compare(y, z)>0)) implies compare(x, z)>0.
     *
     * Finally, the implementor must ensure that compare(x, y)==0 implies that
     * sgn(compare(x, z))==sgn(compare(y, z)) for all z.
     *
     * It is generally the case, but not strictly required that 
     * (compare(x, y)==0) == (x.equals(y)).  Generally speaking, any comparator   
     * that violates this condition should clearly indicate this fact.
     *
     * @param oFirstObject the first object to be compared.
     * @param oSecondObject the second object to be compared.
     * @return a negative integer, zero, or a positive integer as the
     * 	       first argument is less than, equal to, or greater than the
     *	       second.
     *
     */    
    @Override
    public int compare( Object oFirstObject,
						Object oSecondObject )
    {    	
        // A null on either side compares as equal, so null rows never cause an exception here.
        if ( null == oFirstObject || null == oSecondObject )
        {
            return 0;
        }
        
        // Objects of any other type also compare as equal, through the return 0 at the end.
        if (( oFirstObject instanceof PerfMonitoringTemplateDetails )
            && ( oSecondObject instanceof PerfMonitoringTemplateDetails ))
        {        	
        	PerfMonitoringTemplateDetails oFirstInstance =
        		( PerfMonitoringTemplateDetails )oFirstObject;
            
        	PerfMonitoringTemplateDetails oSecondInstance =
        		( PerfMonitoringTemplateDetails )oSecondObject;

        	Object oFirstValue = getValueForColumnIndex( oFirstInstance, 
        	                                             this.m_iColumnIndex  );
        	Object oSecondValue = getValueForColumnIndex( oSecondInstance, 
        	                                              this.m_iColumnIndex  );
        	// Only two String values are ordered. A non-String value, such as a null template name
        	// or an Integer, ties with everything. Collections.sort is stable, so tied rows keep
        	// their current order.
        	if ( oFirstValue instanceof String && oSecondValue instanceof String )
        	{
                int iReturnValue = 0;
                iReturnValue= compareString(oFirstValue, oSecondValue);
                return iReturnValue;
        		
        	}
            
        }
        return 0;
    }   
    
    private int compareString(Object oFirstValue, Object oSecondValue)
    {
        int iReturnValue = 0;

        // The collator gets the first value first and the second value second. The result is
        // negated when m_bIsAscending is false. Both sides are lowercased first, so case never
        // affects the order.
        iReturnValue = m_collator.compare(
                                            (( String )oFirstValue).toLowerCase(ResourceMng.getInstance().getLocale() ),
                                            oSecondValue.toString().toLowerCase(ResourceMng.getInstance().getLocale()));  
        iReturnValue = m_bIsAscending == true ?iReturnValue : iReturnValue * -1;
        return iReturnValue;
    }
	
	/**
	 * Method to get the value at given column index.
	 * @param oMtrInstance the instance of PerfMonitoringTemplateDetails
	 *            class
	 * @param iColIndex The column index to be considered to get the value.
	 * @return value of the column 
	 */
	public Object getValueForColumnIndex( PerfMonitoringTemplateDetails oMtrInstance, 
	                                      int iColIndex )
	{
	    // A null row sorts as an empty string.
	    if (null == oMtrInstance)
	    {
	        return "";
	    }
	    
	    switch (iColIndex)
		{
						
			// Column 1 is ordered by its localized label, not by the numeric flag, so the
			// resulting order depends on the resource strings.
			case 0:
				return oMtrInstance.getTemplateName();
			case 1:
				if(oMtrInstance.isSystemDefined() == 1)
					return PerfResourceMgr.getInstance()
							.getResString("System");
				if(oMtrInstance.isSystemDefined() == 2)
				    return PerfResourceMgr.getInstance()
				            .getResString("AUTO_TEMPL");
				
				return PerfResourceMgr.getInstance()
						.getResString("Custom");
			// Any other column yields "" for both rows, which compares equal and leaves the order
			// unchanged.
			default:
		        return "";
		}
	}
    /**
    * This method is useful for serialization
    * @serialData writes some of object state to the stream.
    */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    /**
    * This method is useful for deserialization
    * @serialData reads some of object state from the stream and re-creates the transient collator.
    */
    private void readObject(ObjectInputStream in) 
                throws IOException, ClassNotFoundException
    {        
        in.defaultReadObject();
        // Without this, m_collator would be null after deserialization and compareString would
        // throw a NullPointerException.
        this.m_collator = Collator.getInstance();
    }
}
