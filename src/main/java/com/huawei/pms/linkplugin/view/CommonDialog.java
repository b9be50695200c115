/*
 * Base for modal plug-in dialogs that registers the dialog with PMSFrameworkUtil, disposes it on
 * window close and binds Esc to escButtonActionPerformed, which subclasses may override. The str
 * helper resolves localized text from the plug-in resource bundle.
 */
package com.huawei.pms.linkplugin.view;

import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * Function: CommonDialog
 *              
 *
 */
public class CommonDialog extends BaseInternalDialog
{
    private static final long serialVersionUID = -4534000872862711329L;

    public CommonDialog()
    {
        PMSFrameworkUtil.setParentWindow(this);

        setModal(true);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        escapeKeyAction();
    }

    private void escapeKeyAction()
    {
        Action escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 5422360719581848746L;

            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                // Delegating to an overridable method lets subclasses change the Esc behavior;
                // DeviceEditDialog clears its fields before disposing.
                escButtonActionPerformed();
            }
        };

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Esc is bound in both input maps so it fires whether focus is inside the dialog's
        // component tree or anywhere else in its window.
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        // Both bindings name the same action key, so either map triggers this one action.
        getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }

    /**
     * 按下 Esc 键时调用，子类可重写此方法
     * 
     * @return void
     */
    protected void escButtonActionPerformed()
    {
        dispose();
    }

    /**
     * 获得资源翻译
     * 
     * @param key
     * @return String
     */
    public String str(String key)
    {
        return PluginResourceMgr.getInstance().getResString(key);
    }

}
