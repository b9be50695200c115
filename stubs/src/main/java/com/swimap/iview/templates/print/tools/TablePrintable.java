/*
 * Stand-in for the host class com.swimap.iview.templates.print.tools.TablePrintable (client framework, not available here): a titled table of text rows that prints page by page and saves to files.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.print.tools;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps a title line and text rows, with each cell turned to text and null shown as empty, and
 * prints them through the AWT Printable callback. Each print call works out the rows per page from
 * the page height, so getPageCount starts at 40 rows a page and only follows the page format once
 * print has run. In this stub the rowCount and landscape arguments are ignored, nothing is written
 * to files, and setSaveState only stores the state and notifies listeners of the saveState
 * property.
 */
public class TablePrintable implements Printable {
    private static final int LINE = 14;

    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);

    private final String title;

    private final String user;

    private final String description;

    private final String[] columns;

    private final List<List<String>> rows = new ArrayList<List<String>>();

    private boolean openFileEnable = true;

    private Integer maxRecordsPerFile;

    private String saveState;

    private int linesPerPage = 40;

    public TablePrintable(String title, String user, String description, String[] columns, Collection<?> rows,
            int rowCount) {
        this.title = title;
        this.user = user;
        this.description = description;
        this.columns = columns.clone();
        for (Object row : rows) {
            List<String> cells = new ArrayList<String>();
            for (Object cell : (Collection<?>) row) {
                cells.add(cell == null ? "" : cell.toString());
            }
            this.rows.add(cells);
        }
    }

    public TablePrintable(String title, String user, String description, String[] columns, Collection<?> rows,
            int rowCount, boolean landscape) {
        this(title, user, description, columns, rows, rowCount);
    }

    public String getTitle() {
        return title;
    }

    public String getUser() {
        return user;
    }

    public String getDescription() {
        return description;
    }

    public String[] getColumns() {
        return columns.clone();
    }

    public List<List<String>> getRows() {
        return rows;
    }

    public void setOpenFileEnable(boolean enable) {
        this.openFileEnable = enable;
    }

    public boolean isOpenFileEnable() {
        return openFileEnable;
    }

    public void setMaxRecordsCountPerFile(Integer max) {
        this.maxRecordsPerFile = max;
    }

    public Integer getMaxRecordsCountPerFile() {
        return maxRecordsPerFile;
    }

    /** "save in one file", "save in some files" or "save unsuccessfully", once saved. */
    public String getSaveState() {
        return saveState;
    }

    public void setSaveState(String state) {
        String old = saveState;
        saveState = state;
        changes.firePropertyChange("saveState", old, state);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    public int getPageCount() {
        return Math.max(1, (rows.size() + linesPerPage - 1) / linesPerPage);
    }

    @Override
    public int print(Graphics g, PageFormat format, int page) {
        linesPerPage = Math.max(1, (int) (format.getImageableHeight() / LINE) - 4);
        if (page >= getPageCount()) {
            return NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(format.getImageableX(), format.getImageableY());
        g2.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 9));
        FontMetrics fm = g2.getFontMetrics();
        int width = (int) format.getImageableWidth();
        int y = LINE;
        g2.drawString(title + "    " + user + "    " + description, 0, y);
        y += LINE * 2;
        int colWidth = Math.max(1, width / Math.max(1, columns.length));
        for (int c = 0; c < columns.length; c++) {
            g2.drawString(clip(columns[c], fm, colWidth), c * colWidth, y);
        }
        y += LINE;
        int end = Math.min(rows.size(), (page + 1) * linesPerPage);
        for (int r = page * linesPerPage; r < end; r++) {
            List<String> row = rows.get(r);
            for (int c = 0; c < row.size() && c < columns.length; c++) {
                g2.drawString(clip(row.get(c), fm, colWidth), c * colWidth, y);
            }
            y += LINE;
        }
        return PAGE_EXISTS;
    }

    private static String clip(String text, FontMetrics fm, int width) {
        String s = text;
        while (s.length() > 1 && fm.stringWidth(s) > width - 4) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
