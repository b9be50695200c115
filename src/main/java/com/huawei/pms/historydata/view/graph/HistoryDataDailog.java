/*
 * Internal dialog wrapping one result panel for a single indicator or a list of indicators. The
 * isCompare flag chooses a compare panel or a show-all panel. Closing is handed to that panel so
 * it can release its charts and stop its resize timer.
 */
package com.huawei.pms.historydata.view.graph;

import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameEvent;

public class HistoryDataDailog extends BaseInternalDialog
{
	
	private static final long serialVersionUID = -593032459365465842L;

	private HistoryDataIndicatorResultPanel resultPanel;
	
	public HistoryDataDailog(IndicatorDataValue indiData,boolean isCompare)
	{
		initDialog();
		// Only this constructor sets dispose-on-close; the list constructor keeps the base
		// dialog's default.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        if(isCompare)
        {
        	resultPanel= new HistoryDataComparePanel(this,indiData);
        	// Added without a constraint, the panel fills the BorderLayout centre.
        	getContentPane().add(resultPanel);
        }
        else
        {
        	resultPanel= new HistoryDataShowAllPanel(this,indiData);
        	getContentPane().add(resultPanel);
        }
        resultPanel.setName("com.huawei.pms.historydata.view.graph.HistoryDataDailog.resultPanel");
        this.setResizable(true);

	}
	
	public HistoryDataDailog(List<IndicatorDataValue> listIndiData,boolean isCompare)
	{
		initDialog();
		if(isCompare)
		 { 
		      resultPanel= new HistoryDataComparePanel(this,listIndiData);
		      getContentPane().add(resultPanel);
			  
		 }
		else
		{ 
			resultPanel=new HistoryDataShowAllPanel(this,listIndiData);
			getContentPane().add(resultPanel);
			
		}
		resultPanel.setName("com.huawei.pms.historydata.view.graph.HistoryDataDailog.resultPanel");
		this.setResizable(true);
	}
	
	
	private void initDialog()
	{
		this.getContentPane().setLayout(new BorderLayout());	
	}
	/* (non-Javadoc)
	 * @see com.huawei.u2000.component.dialog.BaseInternalDialog#internalFrameClosed(javax.swing.event.InternalFrameEvent)
	 */
	@Override
	public void internalFrameClosed(InternalFrameEvent e) {
		// The panel removes its listeners, clears its charts and cancels its timer before the base
		// class handles the close.
		resultPanel.closeActionPerformed();
		super.internalFrameClosed(e);
	}
}
