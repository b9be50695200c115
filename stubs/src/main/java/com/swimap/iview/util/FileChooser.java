/*
 * Stand-in for the host class com.swimap.iview.util.FileChooser (client framework, not available here): the host's file chooser and its file filters.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util;

import javax.swing.JFileChooser;

public class FileChooser extends JFileChooser {
    private static final long serialVersionUID = 1L;

    public static final FileChooserFilter HTML_FILECHOOSERFILTER = new FileChooserFilter("html", "HTML (*.html)");

    public static final FileChooserFilter CSV_FILECHOOSERFILTER = new FileChooserFilter("csv", "CSV (*.csv)");

    public static final FileChooserFilter TXT_FILECHOOSERFILTER = new FileChooserFilter("txt", "Text (*.txt)");

    public static final FileChooserFilter PDF_FILECHOOSERFILTER = new FileChooserFilter("pdf", "PDF (*.pdf)");

    public static final FileChooserFilter XML_FILECHOOSERFILTER = new FileChooserFilter("xml", "XML (*.xml)");

    public static final FileChooserFilter PNG_FILECHOOSERFILTER = new FileChooserFilter("png", "PNG (*.png)");
}
