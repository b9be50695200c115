/*
 * Stand-in for the host class com.swimap.iview.util.FileChooserFilter (client framework, not available here): a file filter by extension.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util;

import java.io.File;
import javax.swing.filechooser.FileFilter;

public class FileChooserFilter extends FileFilter {
    private final String extension;

    private final String description;

    public FileChooserFilter(String extension, String description) {
        this.extension = extension;
        this.description = description;
    }

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase(java.util.Locale.ROOT).endsWith("." + extension);
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
