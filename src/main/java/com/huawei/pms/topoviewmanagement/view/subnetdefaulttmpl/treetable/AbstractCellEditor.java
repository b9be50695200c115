/*
 * Keeps CellEditorListener registrations in an EventListenerList and, when stopCellEditing or
 * cancelCellEditing is called, sends every registered listener a ChangeEvent whose source is this
 * editor; subclasses can call the protected fire methods themselves.
 */
package com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.treetable;

import javax.swing.CellEditor;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

/**
 * Base of the tree table's cell editor: keeps the editor listeners and tells them when editing
 * stops or is cancelled. The editor has no value of its own.
 */
public class AbstractCellEditor implements CellEditor {
    protected EventListenerList listenerList = new EventListenerList();

    @Override
    public Object getCellEditorValue() {
        return null;
    }

    @Override
    public boolean isCellEditable(java.util.EventObject e) {
        // Any event, including null, starts editing here.
        return true;
    }

    @Override
    public boolean shouldSelectCell(java.util.EventObject e) {
        // Returning false tells the table not to change its selection when editing begins.
        return false;
    }

    @Override
    public boolean stopCellEditing() {
        // Stopping never fails: listeners are notified first, then true is returned, since no
        // value is checked.
        fireEditingStopped();
        return true;
    }

    @Override
    public void cancelCellEditing() {
        fireEditingCanceled();
    }

    @Override
    public void addCellEditorListener(CellEditorListener l) {
        listenerList.add(CellEditorListener.class, l);
    }

    @Override
    public void removeCellEditorListener(CellEditorListener l) {
        listenerList.remove(CellEditorListener.class, l);
    }

    protected void fireEditingStopped() {
        // One event object is built per notification and shared by all listeners.
        ChangeEvent event = new ChangeEvent(this);
        for (CellEditorListener l : listenerList.getListeners(CellEditorListener.class)) {
            l.editingStopped(event);
        }
    }

    protected void fireEditingCanceled() {
        ChangeEvent event = new ChangeEvent(this);
        for (CellEditorListener l : listenerList.getListeners(CellEditorListener.class)) {
            l.editingCanceled(event);
        }
    }
}
