/*
 * Stand-in for the host class com.swimap.iview.templates.print.SaveAndPrintParameters (client framework, not available here): what and where a table saves.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.print;

import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.SaveFileChooser;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class SaveAndPrintParameters {
    private final JFrame frame;

    private final int[] rows;

    public SaveAndPrintParameters(ExtendedTable table, JFrame frame, int[] rows, String a, String b, String c, String d) {
        this.frame = frame;
        this.rows = rows.clone();
    }

    /** Asks for a file and writes the selected rows of the table (all rows when none is selected) as CSV. */
    public void save(ExtendedTable table) {
        SaveFileChooser chooser = new SaveFileChooser();
        if (chooser.showSaveDialog(frame) != SaveFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = chooser.getSelectedFile();
        int[] selected = table.getSelectedRows().length > 0 ? table.getSelectedRows() : null;
        try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
            StringBuilder head = new StringBuilder();
            for (int c = 0; c < table.getColumnCount(); c++) {
                head.append(c == 0 ? "" : ",").append(table.getColumnName(c));
            }
            out.println(head);
            int count = selected == null ? table.getRowCount() : selected.length;
            for (int i = 0; i < count; i++) {
                int r = selected == null ? i : selected[i];
                StringBuilder line = new StringBuilder();
                for (int c = 0; c < table.getColumnCount(); c++) {
                    line.append(c == 0 ? "" : ",").append(String.valueOf(table.getValueAt(r, c)));
                }
                out.println(line);
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog(frame, "Saving failed: " + e.getMessage());
        }
    }
}
