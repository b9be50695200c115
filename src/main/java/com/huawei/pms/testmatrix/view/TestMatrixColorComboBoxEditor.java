/*
 * Edits a combo box's colour by showing it as the background of an empty button, and reads the
 * current colour back from that background. setItem accepts a Color or any value whose text
 * Color.decode can parse.
 */
package com.huawei.pms.testmatrix.view;

import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.event.EventListenerList;

/*
 * Combo box editor that shows the selected colour as the background of a button
 */
class TestMatrixColorComboBoxEditor implements ComboBoxEditor {

    /**
     * the editor button
     */
    protected final JButton editiorButton;
    /**
     * Holds registered listeners keyed by ActionListener class, added and removed through the
     * methods below.
     */
    protected transient EventListenerList eventslistenerList = new EventListenerList();

    /**
     * the constuctor
     * @param initalColor
     */
    public TestMatrixColorComboBoxEditor(Color initalColor) {
        editiorButton = new JButton("");
        editiorButton.setBackground(initalColor);
    }

    @Override
    public void addActionListener(ActionListener al) {
        eventslistenerList.add(ActionListener.class, al);
    }

    @Override
    public Component getEditorComponent() {
        return editiorButton;
    }

    @Override
    public Object getItem() {
        // The item is the button's background, so it is whatever setItem or the constructor last
        // set.
        return editiorButton.getBackground();
    }

    @Override
    public void selectAll() {
        // ignore
    }

    @Override
    public void setItem(Object newVal) {
        Color color;
        // Other non-null values are parsed by Color.decode, so "#FF0000" gives red; text that does
        // not parse is traced and the old colour kept, and null is ignored.
        if (newVal instanceof Color) {
            color = (Color) newVal;
            editiorButton.setBackground(color);
        } else if (newVal != null) {
            try {
                color = Color.decode(newVal.toString());
                editiorButton.setBackground(color);
            } catch (NumberFormatException e) {
                DebugTracer.trace(e);
            }
        }
    }

    @Override
    public void removeActionListener(ActionListener al) {
        eventslistenerList.remove(ActionListener.class, al);
    }
}
