/*
 * Table model for unmonitored resources that converts rows through a ResourceConverter and adds
 * batch deletion and exception-tolerant reads on top of BasicTableModel.
 */
package com.huawei.pms.topoviewmanagement.model;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableModel;
import com.huawei.pms.topoviewmanagement.view.ResourceConverter;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;

/**
 * Model class for unmonitored table view..
 * 
 *
 */

public class PerfUnMonitoredTableModel extends BasicTableModel
{
	/** SerialVersionUID */
	private static final long serialVersionUID = 2886678112519304840L;

	public PerfUnMonitoredTableModel (ArrayList<BasicTableColumn> tableColumns)
	{
		super(tableColumns);
		setDataConverter(new ResourceConverter());
	}

	@Override
	public void deleteRows(int[] nIndice)
	{
		try
		{
			if (null != nIndice && 0 != nIndice.length)
			{
				int iDelRow;
				for (int i = 0; i < nIndice.length; i++)
				{
					iDelRow = nIndice[i];

					if (iDelRow >= 0)
					{
						// Each original index is shifted down by the count of earlier-listed
						// indices below it, since those rows are already gone; e.g. for {2, 5} row
						// 2 is deleted, then 5 becomes 4. Negative indices are skipped.
						int delCount = getItemsPrevDeletedBeforeRow(nIndice, i);

						deleteSingleRow(iDelRow - delCount);
					}
				}
			}
		}
		catch (Exception exp)
		{			
			// Any exception stops the remaining deletions, while rows already removed stay
			// removed.
			DebugTracer.trace(exp);
		}
	}

	private int getItemsPrevDeletedBeforeRow (int[] indice, int currentIndex)
	{
		int valAtCurIndex = indice[currentIndex];
		int count = 0;
		for (int j = 0; j < currentIndex; j++)
		{
			if (indice[j] < valAtCurIndex)
				count++;
		}
		return count;
	}

	@Override
	public Object getValueAt (int rowIndex, int colIndex)
	{
		try
		{
			return super.getValueAt(rowIndex, colIndex);
		}
		catch (Exception exp)
		{	
			DebugTracer.trace(exp);
			// A failed read shows an empty cell instead of throwing to the caller.
			return "";
		}
	}

}
