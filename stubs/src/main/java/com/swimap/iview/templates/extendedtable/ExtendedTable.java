/*
 * Stand-in for the host class com.swimap.iview.templates.extendedtable.ExtendedTable (client framework, not available here): a table whose model sorts on a header click, with hideable columns.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.extendedtable;

import com.swimap.iview.templates.print.SaveAndPrintParameters;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class ExtendedTable extends JTable {
    private static final long serialVersionUID = 1L;

    private final Set<Integer> unsortable = new HashSet<Integer>();

    /** The module updates some tables from its worker threads as well as from the event thread. */
    private final Map<String, TableColumn> hidden = new ConcurrentHashMap<String, TableColumn>();

    private final Map<Integer, Boolean> ascending = new HashMap<Integer, Boolean>();

    private int sortClickCount = 1;

    private boolean tooltips = true;

    public ExtendedTable(TableModel model) {
        super(model);
        getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int view = columnAtPoint(e.getPoint());
                if (view < 0 || e.getClickCount() != sortClickCount) {
                    return;
                }
                int column = convertColumnIndexToModel(view);
                if (!unsortable.contains(column) && getModel() instanceof SortableTableModel) {
                    boolean up = !Boolean.TRUE.equals(ascending.get(column));
                    ascending.put(column, up);
                    ((SortableTableModel) getModel()).sortByColumn(column, up);
                }
            }
        });
    }

    public SortableTableModel getSortableTableModel() {
        return getModel() instanceof SortableTableModel ? (SortableTableModel) getModel() : null;
    }

    /** Shows every hidden column again. */
    public void showHidedColumns() {
        for (String name : new ArrayList<String>(hidden.keySet())) {
            showColumn(name);
        }
    }

    /** Whether the table scrolls itself while the mouse drags beyond it. */
    public void setScrolls(boolean scrolls) {
        setAutoscrolls(scrolls);
    }

    /** Up to this many columns the columns fill the width of the table; beyond, the table scrolls. */
    public void setTableWidthAutoResizeCount(int count) {
        setAutoResizeMode(getColumnCount() <= count ? AUTO_RESIZE_SUBSEQUENT_COLUMNS : AUTO_RESIZE_OFF);
    }

    /** Whether cells show their full text as a tooltip. */
    public void setEnableToolTip(boolean enable) {
        tooltips = enable;
    }

    /** Whether the text of a cell is selected when its editing starts. */
    public void setAutoSelect(boolean autoSelect) {
        setSurrendersFocusOnKeystroke(autoSelect);
    }

    @Override
    public String getToolTipText(MouseEvent e) {
        if (!tooltips) {
            return null;
        }
        int r = rowAtPoint(e.getPoint());
        int c = columnAtPoint(e.getPoint());
        Object v = r >= 0 && c >= 0 ? getValueAt(r, c) : null;
        return v == null ? null : v.toString();
    }

    public void setColumnSortable(int column, boolean sortable) {
        if (sortable) {
            unsortable.remove(column);
        } else {
            unsortable.add(column);
        }
    }

    public void setSortableClickCount(int count) {
        sortClickCount = count;
    }

    public void hideColumn(String name) {
        for (TableColumn c : getColumns().values()) {
            if (name.equals(String.valueOf(c.getHeaderValue()))) {
                hidden.put(name, c);
                getColumnModel().removeColumn(c);
                return;
            }
        }
    }

    public void hideColumn(int column) {
        if (column < getColumnModel().getColumnCount()) {
            TableColumn c = getColumnModel().getColumn(column);
            hidden.put(String.valueOf(c.getHeaderValue()), c);
            getColumnModel().removeColumn(c);
        }
    }

    public void showColumn(String name) {
        TableColumn c = hidden.remove(name);
        if (c != null) {
            getColumnModel().addColumn(c);
        }
    }

    /** The visible columns by identifier, in their order. */
    public Map<Object, TableColumn> getColumns() {
        Map<Object, TableColumn> columns = new LinkedHashMap<Object, TableColumn>();
        for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
            TableColumn c = getColumnModel().getColumn(i);
            columns.put(c.getIdentifier(), c);
        }
        return columns;
    }

    public void clear() {
        if (getModel() instanceof SortableTableModel) {
            ((SortableTableModel) getModel()).clear();
        }
    }

    public int getActualRowCount() {
        return getModel().getRowCount();
    }

    public void stopCellEdit() {
        if (getCellEditor() != null) {
            getCellEditor().stopCellEditing();
        }
    }

    /** Header menus of this table have no column-resize entry; nothing is to be hidden. */
    public void setColumnResizeMenuInvisible() {
        getTableHeader().setComponentPopupMenu(null);
    }

    /** Asks for a file and type, and saves all rows of the table there under the title. */
    public void saveAs(String title, String user, String description) {
        com.swimap.iview.util.SaveFileChooser chooser = new com.swimap.iview.util.SaveFileChooser();
        chooser.setEncodingEnabled(true);
        for (javax.swing.filechooser.FileFilter f : new javax.swing.filechooser.FileFilter[] {
            com.swimap.iview.util.FileChooser.CSV_FILECHOOSERFILTER, com.swimap.iview.util.FileChooser.TXT_FILECHOOSERFILTER,
            com.swimap.iview.util.FileChooser.HTML_FILECHOOSERFILTER, com.swimap.iview.util.FileChooser.PDF_FILECHOOSERFILTER,
            com.swimap.iview.util.FileChooser.XML_FILECHOOSERFILTER}) {
            chooser.addChoosableFileFilter(f);
        }
        chooser.setAcceptAllFileFilterUsed(false);
        if (chooser.showSaveDialog(this) != javax.swing.JFileChooser.APPROVE_OPTION) {
            return;
        }
        String type = ((com.swimap.iview.util.FileChooserFilter) chooser.getFileFilter()).getExtension();
        String path = chooser.getSelectFilePath();
        if (!path.toLowerCase(java.util.Locale.ROOT).endsWith("." + type)) {
            path = path + "." + type;
        }
        String[] names = new String[getColumnCount()];
        for (int c = 0; c < names.length; c++) {
            names[c] = getColumnName(c);
        }
        List<List<String>> rows = new ArrayList<List<String>>();
        for (int r = 0; r < getRowCount(); r++) {
            List<String> row = new ArrayList<String>();
            for (int c = 0; c < names.length; c++) {
                row.add(String.valueOf(getValueAt(r, c)));
            }
            rows.add(row);
        }
        com.swimap.iview.templates.print.PrintSupportor.saveToFileNoCheck(null, path,
                new com.swimap.iview.templates.print.tools.TablePrintable(title, user, description, names, rows, rows.size()),
                type, chooser.getUserEncoding());
    }

    /** Saves the rows to the file the parameters name. */
    public void saveMultiRows(SaveAndPrintParameters parameters) {
        parameters.save(this);
    }
}
