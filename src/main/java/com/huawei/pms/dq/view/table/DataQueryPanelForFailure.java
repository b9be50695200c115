/*
 * Holds a single "..." button that, on a click or the space key, asks the owning
 * DataQueryTablePanel to show failure reasons and then cancels editing in the table's selected
 * column. Both the action listener and the space-key binding route to doFailureButtonAction, so
 * the two triggers behave the same. The renderer and editor in this package display the panel
 * inside table cells.
 */
package com.huawei.pms.dq.view.table;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.table.TableColumnModel;

public class DataQueryPanelForFailure extends JPanel {
	
	private static final long serialVersionUID = 891478074050604357L;

	private JButton failureReasonButton = null;
	
	private DataQueryTablePanel datQueryTablePanel = null;
	
	
	 private KeyStroke spaceKeyStroke;
	    
	 private Action    spaceKeyAction;
	    
	public DataQueryPanelForFailure(DataQueryTablePanel oPanel)
	{
		datQueryTablePanel = oPanel;
		failureReasonButton = new JButton("..."); 
		// A fixed 30 by 15 preferred size keeps the button small inside the cell.
		failureReasonButton.setPreferredSize( new Dimension(30,15) ); 
		
		add(failureReasonButton);
		setVisible(true);
		setOpaque(true);			
		setName(PerfResourceMgr.getInstance().getResString("PMS_DATAQUERY_TABLEBUTTONRENDERER_panel"));
		
		failureReasonButton.setName(PerfResourceMgr.getInstance().getResString("PMS_DATAQUERY_TABLEBUTTONRENDERER_button"));
		
		defineSpaceKeyAction();
		
		failureReasonButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				doFailureButtonAction();    
			}
			
		});
		
	
	}
	
	/**
	 * Drops the button and table panel references so they can be collected; afterwards
	 * getFailureReasonButton returns null.
	 */
	public void setToNull(){
		if(null != failureReasonButton){
			failureReasonButton.removeAll();
			failureReasonButton = null;
		}
		datQueryTablePanel = null;
	}
	
	/**
	 * This method performs an <code>Action</code> when space key is pressed on a button
	 */
	private void defineSpaceKeyAction() {
		// The stroke is registered in the WHEN_IN_FOCUSED_WINDOW map, so space fires the action
		// whenever the button's window has focus, not only when the button itself does.
		spaceKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
        spaceKeyAction = new AbstractAction() {
			private static final long serialVersionUID = 297116429953392075L;

			public void actionPerformed(ActionEvent oEvent) {					
				doFailureButtonAction();
			}
		};
		 // add the key action to the keyboard map of the button
        failureReasonButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(spaceKeyStroke,"spaceKeyPressed");   
			// bind the actual action to the action key string
        failureReasonButton.getActionMap().put("spaceKeyPressed", spaceKeyAction);
	}
	
	

	/**
	 * This method is performed when the failure button is pressed 
	 */
	private void doFailureButtonAction()
	{
		datQueryTablePanel.viewFailureReason();
		     
        // Editing is cancelled after the failure view is requested, so the cell leaves editor mode
        // and returns to its renderer.
        int icol = datQueryTablePanel.getDataQueryTable().getSelectedColumn();
        TableColumnModel oModel = datQueryTablePanel.getDataQueryTable().getColumnModel();
        oModel.getColumn(icol).getCellEditor().cancelCellEditing();
	
	}
	
	public JButton getFailureReasonButton() {
		return failureReasonButton;
	}
	

}
