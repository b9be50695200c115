/*
 * Stand-in for the host class com.swimap.iview.templates.print.PrintSupportor (client framework, not available here): prints and saves printable tables and panels.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.print;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.swimap.iview.templates.print.tools.TablePrintable;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.List;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public final class PrintSupportor {
    private PrintSupportor() {
    }

    public static PageFormat getPageFormat() {
        return PrinterJob.getPrinterJob().defaultPage();
    }

    public static PrintRequestAttributeSet getPrintRequestAttributeSet() {
        return new HashPrintRequestAttributeSet();
    }

    public static void preview(JFrame frame, Printable printable, int pages) {
        preview(frame, printable, pages, null, null);
    }

    /** Asks for a printer and prints the pages. */
    public static void preview(JFrame frame, Printable printable, int pages, PageFormat format,
            PrintRequestAttributeSet attributes) {
        Book book = new Book();
        book.append(printable, format == null ? getPageFormat() : format, Math.max(1, pages));
        print(frame, book, attributes);
    }

    public static void preview(JFrame frame, TablePrintable[] printables, int pages, PageFormat format,
            PrintRequestAttributeSet attributes) {
        Book book = new Book();
        for (TablePrintable p : printables) {
            book.append(p, format == null ? getPageFormat() : format, p.getPageCount());
        }
        print(frame, book, attributes);
    }

    private static void print(JFrame frame, Book book, PrintRequestAttributeSet attributes) {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPageable(book);
        PrintRequestAttributeSet attrs = attributes == null ? getPrintRequestAttributeSet() : attributes;
        try {
            if (job.printDialog(attrs)) {
                job.print(attrs);
            }
        } catch (PrinterException e) {
            JOptionPane.showMessageDialog(frame, "Printing failed: " + e.getMessage());
        }
    }

    public static void saveToFileNoCheck(JFrame frame, String fileName, TablePrintable printable, String fileType,
            String encoding) {
        saveToFileNoCheck(frame, fileName, new TablePrintable[] {printable}, fileType, encoding);
    }

    /** Writes the tables to the file in the type (csv, txt, html, xml or pdf) and reports each one's save state. */
    public static void saveToFileNoCheck(JFrame frame, String fileName, TablePrintable[] printables, String fileType,
            String encoding) {
        String type = fileType.toLowerCase(java.util.Locale.ROOT);
        String state = printables.length > 1 ? "save in some files" : "save in one file";
        try {
            if ("pdf".equals(type)) {
                writePdf(new File(fileName), printables);
            } else {
                try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileName),
                        encoding == null ? "UTF-8" : encoding))) {
                    for (TablePrintable p : printables) {
                        writeText(out, p, type);
                    }
                }
            }
        } catch (IOException | DocumentException e) {
            state = "save unsuccessfully";
            System.err.println("[print] cannot save " + fileName + ": " + e);
        }
        for (TablePrintable p : printables) {
            p.setSaveState(state);
        }
    }

    private static void writeText(PrintWriter out, TablePrintable p, String type) {
        String sep = "csv".equals(type) ? "," : "\t";
        boolean markup = "html".equals(type) || "htm".equals(type) || "xml".equals(type);
        if ("html".equals(type) || "htm".equals(type)) {
            out.println("<html><body><h3>" + esc(p.getTitle()) + "</h3><table border=\"1\"><tr>");
            for (String c : p.getColumns()) {
                out.print("<th>" + esc(c) + "</th>");
            }
            out.println("</tr>");
        } else if ("xml".equals(type)) {
            out.println("<?xml version=\"1.0\"?><table title=\"" + esc(p.getTitle()) + "\">");
        } else {
            out.println(p.getTitle());
            out.println(String.join(sep, p.getColumns()));
        }
        String[] columns = p.getColumns();
        for (List<String> row : p.getRows()) {
            if (!markup) {
                out.println(String.join(sep, row));
                continue;
            }
            out.print(type.startsWith("htm") ? "<tr>" : "<row>");
            for (int i = 0; i < row.size(); i++) {
                if (type.startsWith("htm")) {
                    out.print("<td>" + esc(row.get(i)) + "</td>");
                } else {
                    String name = i < columns.length ? columns[i] : "column" + i;
                    out.print("<cell name=\"" + esc(name) + "\">" + esc(row.get(i)) + "</cell>");
                }
            }
            out.println(type.startsWith("htm") ? "</tr>" : "</row>");
        }
        out.println(type.startsWith("htm") ? "</table></body></html>" : "xml".equals(type) ? "</table>" : "");
    }

    private static void writePdf(File file, TablePrintable[] printables) throws IOException, DocumentException {
        Document doc = new Document();
        try (OutputStream out = new FileOutputStream(file)) {
            PdfWriter.getInstance(doc, out);
            doc.open();
            for (TablePrintable p : printables) {
                doc.add(new Paragraph(p.getTitle()));
                PdfPTable table = new PdfPTable(Math.max(1, p.getColumns().length));
                for (String c : p.getColumns()) {
                    table.addCell(c);
                }
                for (List<String> row : p.getRows()) {
                    for (int i = 0; i < p.getColumns().length; i++) {
                        table.addCell(i < row.size() ? row.get(i) : "");
                    }
                }
                doc.add(table);
            }
            doc.close();
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
