package com.huawei.pms.realtimeperformance.view.monitorpanel;

import com.huawei.pms.realtimeperformance.model.RTPResourcePageInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

/**
 * Comparator class used for sorting the table based
 * on the column attributes.
 */
public class RTPGoToResourceTableComparator implements Comparator<Object>,Serializable
{

	private static final long serialVersionUID = -4988223358571227873L;

/**
 * 0 is the resource name and 1 is the page number. Other indexes compare as equal "" strings.
 */
protected int iColumnIndex;
    /*
     * Indicates whether the column is sorted in ascending order.
     */

    protected boolean bIsAsnding;

    private Collator m_collator = Collator.getInstance();

    /**
     * This Constructor sets the column to sort on and the sort direction.
     *
     * @param iCurrentColumn index of the column to sort on
     * @param isAscending true for ascending order
     */
    public RTPGoToResourceTableComparator(final int iCurrentColumn, final boolean isAscending)
    {
        iColumnIndex = iCurrentColumn;
        bIsAsnding = isAscending;
    }

    /**
     * This method used to sort the table.
     *
     * @param oFirstObject Object
     * @param oSecondObject Object
     * @return int
     */
    public int compare(final Object oFirstObject,final Object oSecondObject)
    {
        int iReturnValue = 0;

        // Nulls and other types compare equal. Collections.sort is stable, so they keep their
        // relative order.
        if (null == oFirstObject || null == oSecondObject)
        {
            return iReturnValue;
        }

        if (!(oFirstObject instanceof RTPResourcePageInfo)
                || !(oSecondObject instanceof RTPResourcePageInfo))
        {
            return iReturnValue;

        }

        Object oFirstValue = getValueForColumnIndex(
                (RTPResourcePageInfo)oFirstObject, iColumnIndex);
        Object oSecondValue = getValueForColumnIndex(
                (RTPResourcePageInfo)oSecondObject, iColumnIndex);

        // Only column 0 and unknown columns give strings. Column 1 gives an Integer.
        if (oFirstValue instanceof String && oSecondValue instanceof String)
        {
            iReturnValue=0;
            iReturnValue = compareString(oFirstValue,oSecondValue);
        }
        else
        {

            final Integer s1 = (Integer)oFirstValue;
            final Integer s2 = (Integer)oSecondValue;


            // The operands are taken first-second, so bIsAsnding true puts the smaller page number
            // first. compareString orders names the same way.
            int result = s1.compareTo(s2);
            if(!bIsAsnding)
            {
                result = s2.compareTo(s1);
            }
            return result;
        }

        return iReturnValue;
    }

    /**compare to string value*/
    private int compareString(final Object oFirstValue,final Object oSecondValue)
    {
        final int iReturnValue;

        // Both names are lowercased with the UI locale before collating, so case does not affect
        // order.
        iReturnValue = m_collator.compare(oFirstValue.toString().toLowerCase(ResourceMng.getInstance().getLocale()),
                ((String)oSecondValue).toLowerCase(ResourceMng.getInstance().getLocale()));
        return bIsAsnding ? iReturnValue : iReturnValue * -1;
    }

    /**
     * This method returns the Value for the corresponding index.
     *
     * @param oModelInstance RTPResourcePageInfo
     * @param iColIndex int
     * @return Object
     */
    public Object getValueForColumnIndex(final RTPResourcePageInfo oModelInstance, final int iColIndex)
    {

        if (null == oModelInstance)
        {
            // A null instance or unknown column yields "", which makes such pairs compare as
            // equal.
            return "";//$NON-NLS-1$
        }

        if (iColIndex == 0)
        {
            return oModelInstance.getStResource().getResName();
        }

        if(iColIndex==1)
        {
            return oModelInstance.getPageNumber();
        }


        return "";//$NON-NLS-1$
    }

    /**Uses default serialization.
    */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}

	/**Uses default deserialization.
	*/
	private void readObject(java.io.ObjectInputStream in) throws IOException,
	ClassNotFoundException {
		in.defaultReadObject();        
	}

}
