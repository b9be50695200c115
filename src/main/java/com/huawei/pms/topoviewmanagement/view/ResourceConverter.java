/*
 * Turns StResource rows into the text shown in a slip-window table's cells, and gives an empty
 * string for any other object. The column identifier selects the value: RES_NAME gives the
 * resource name, and speed columns give the attribute with its commas removed and converted by
 * unit. All other columns give the raw attribute value. setValueAt does nothing, so edited cells
 * are never written back.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.util.DebugTracer;

public class ResourceConverter implements IDataConverter
{

    public Object convert(Object oData, BasicTableColumn column)
    {
        Object oCellVal = ""; //$NON-NLS-1$
        if (oData instanceof StResource) {
            oCellVal = getValueAt(column, (StResource) oData);
        }
        return oCellVal;
    }

    public void setValueAt(Object aoData, int aiColumn, Object aoValue)
    {
    }

    private Object getValueAt(BasicTableColumn aiColumn, StResource monPonit)
    {
        String ValueToBeReturned = "";
        // Speed columns are matched by substring, so an identifier such as "PORT_IF_SPEED" also
        // takes the conversion path.
        if (aiColumn.getIdentifier().equals("RES_NAME"))
            {    
                ValueToBeReturned = monPonit.getResName();
            }
         else
             if (!(aiColumn.getIdentifier().toString().contains("IF_SPEED")
                 || aiColumn.getIdentifier().toString().contains("IfSpeed")
                 || aiColumn.getIdentifier().toString().contains("LINK_SPEED")))
             {
                 ValueToBeReturned = monPonit.getAttributeValueByAttrKey(aiColumn.getIdentifier().toString());
             }
             else
             {
                 // speed columns are shown converted to their unit
                 ValueToBeReturned = monPonit.getAttributeValueByAttrKey(aiColumn.getIdentifier().toString());
                        ValueToBeReturned = getBitsValue(ValueToBeReturned);
             }
    
        return ValueToBeReturned;
    }
    private String getBitsValue(String strConvalue)
    {

        // Get the converted value.
        try
        {
            // Commas are removed before conversion, so "1,000" is passed on as "1000".
            strConvalue = strConvalue.replaceAll(",", "");
            strConvalue = PMSUtil.getValueBasedOnUnit(strConvalue, true);
        }
        catch(IllegalArgumentException iae)
        {
            // When conversion fails, the comma-stripped text is returned unchanged. A null
            // attribute value throws at replaceAll, is caught by the general handler, and null is
            // returned.
            DebugTracer.trace(strConvalue + " Not a Number");
        }
        catch(Exception exp)
        {
            DebugTracer.trace(strConvalue + " Not a Number");
        }
        return strConvalue;
    }
}
