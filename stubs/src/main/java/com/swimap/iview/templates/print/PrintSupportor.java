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
    /** Setting: the file that printing writes (PostScript) when the machine has no printer. */
    public static final String PRINT_FILE_PROPERTY = "pms.print.file";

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
            // The printer job asks each page by its index in the whole book; a table counts its own pages from 0.
            int first = book.getNumberOfPages();
            book.append((g, f, page) -> p.print(g, f, page - first), format == null ? getPageFormat() : format,
                    p.getPageCount());
        }
        print(frame, book, attributes);
    }

    private static void print(JFrame frame, Book book, PrintRequestAttributeSet attributes) {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPageable(book);
        PrintRequestAttributeSet attrs = attributes == null ? getPrintRequestAttributeSet() : attributes;
        String file = System.getProperty(PRINT_FILE_PROPERTY);
        try {
            if (job.getPrintService() == null && file != null) {
                // No printer on this machine: the JDK's PostScript file service prints into the named file.
                try (OutputStream out = new FileOutputStream(file)) {
                    job.setPrintService(PrinterJob.lookupStreamPrintServices("application/postscript")[0].getPrintService(out));
                    job.print(attrs);
                }
            } else if (job.printDialog(attrs)) {
                job.print(attrs);
            }
        } catch (PrinterException | IOException e) {
            JOptionPane.showMessageDialog(frame, "Printing failed: " + e.getMessage());
        }
    }

    public static boolean saveToFileNoCheck(JFrame frame, String fileName, TablePrintable printable, String fileType,
            String encoding) {
        return saveToFileNoCheck(frame, fileName, new TablePrintable[] {printable}, fileType, encoding);
    }

    /** Writes the tables to the file in the type (csv, txt, html, xml or pdf), reports each one's save state and answers success. */
    public static boolean saveToFileNoCheck(JFrame frame, String fileName, TablePrintable[] printables, String fileType,
            String encoding) {
        String type = fileType.toLowerCase(java.util.Locale.ROOT);
        List<TablePrintable[]> files = split(printables);
        String state = files.size() > 1 ? "save in some files" : "save in one file";
        try {
            for (int i = 0; i < files.size(); i++) {
                String name = files.size() == 1 ? fileName : numbered(fileName, i + 1);
                if ("pdf".equals(type)) {
                    writePdf(new File(name), files.get(i));
                } else {
                    try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(name),
                            encoding == null ? "UTF-8" : encoding))) {
                        for (TablePrintable p : files.get(i)) {
                            writeText(out, p, type);
                        }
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
        if (!"save unsuccessfully".equals(state) && printables.length > 0 && printables[0].isOpenFileEnable()
                && java.awt.Desktop.isDesktopSupported()
                && java.awt.Desktop.getDesktop().isSupported(java.awt.Desktop.Action.OPEN)) {
            try {
                java.awt.Desktop.getDesktop().open(new File(files.size() == 1 ? fileName : numbered(fileName, 1)));
            } catch (IOException e) {
                System.err.println("[print] cannot open " + fileName + ": " + e);
            }
        }
        return !"save unsuccessfully".equals(state);
    }

    /** Splits tables whose rows exceed their maximum per file into several files of at most that many rows. */
    private static List<TablePrintable[]> split(TablePrintable[] printables) {
        List<TablePrintable[]> files = new java.util.ArrayList<TablePrintable[]>();
        Integer max = printables.length == 1 ? printables[0].getMaxRecordsCountPerFile() : null;
        if (max == null || max <= 0 || printables[0].getRows().size() <= max) {
            files.add(printables);
            return files;
        }
        TablePrintable p = printables[0];
        List<List<String>> rows = p.getRows();
        for (int from = 0; from < rows.size(); from += max) {
            List<List<String>> part = rows.subList(from, Math.min(rows.size(), from + max));
            files.add(new TablePrintable[] {
                new TablePrintable(p.getTitle(), p.getUser(), p.getDescription(), p.getColumns(), part, part.size())});
        }
        return files;
    }

    private static String numbered(String fileName, int n) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fileName + "_" + n : fileName.substring(0, dot) + "_" + n + fileName.substring(dot);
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
