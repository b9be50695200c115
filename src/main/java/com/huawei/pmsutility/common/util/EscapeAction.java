package com.huawei.pmsutility.common.util;

import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

/**
 * Class: EscapeAction<br>
 * Inherits: AbstractAction<br>
 * Description: This class is used to implement the Cancel
 * operation when ESCAPE key is pressed from keyboard. For
 * this the actionPerformed method is overridden to close
 * the registered dialog when ESCAPE is pressed.<br>
 * <b>Dependencies: </b>Several classes like AbstractAction
 */
public class EscapeAction extends AbstractAction 
{
	/**
	 * The same string keys both input maps and the action map, which is what links the ESC key
	 * stroke to this action.
	 */
	private static final String KEY_STROKE_AND_KEY = "ESCAPE";
	private static final KeyStroke ESCAPE_KEY_STROKE = 
	KeyStroke.getKeyStroke(KEY_STROKE_AND_KEY);
  private static final long serialVersionUID = -6585349311810959037L;
	private BaseInternalDialog oDialog = null;

	public EscapeAction() 
	{
		super("Escape"); 
	}
	
	/**Method: actionPerformed 
	 * Description: <br>This method is called after the ESCAPE key is
	 * pressed.After that the registered dialog is closed
	 */
	@Override
	public void actionPerformed(ActionEvent e) 
	{
		// register must be called first; until then oDialog is null.
		oDialog.dispose();
	}
	 
	/**Method: register 
	 * Description: <br>This method stores the dialog
	 * that the Escape will be applied to and registers
	 * its root pane for ESCAPE
	 */
	public void register(BaseInternalDialog oDialog) 
	{
		// One instance serves one dialog at a time, and the dialog registered last is the one
		// closed.
		this.oDialog = oDialog;
		register(oDialog.getRootPane());
	}
	
	/**Method: register 
	 * Description: <br>This method registers the root pane for 
	 * ESCAPE
	 */
	private void register(JRootPane oRootPane) 
	{
		// Bound under both conditions so ESC fires whether focus sits inside the root pane or
		// elsewhere in its window.
		oRootPane.getInputMap(
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(ESCAPE_KEY_STROKE, KEY_STROKE_AND_KEY);
		oRootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
				ESCAPE_KEY_STROKE, KEY_STROKE_AND_KEY);
		oRootPane.getActionMap().put(KEY_STROKE_AND_KEY, this);
	}
}
