/*
 * Stand-in for the host class com.swimap.iview.util.SaveFileChooser (client framework, not available here): a save dialog with a choice of encoding.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util;

import java.awt.BorderLayout;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class SaveFileChooser extends JFileChooser {
    private static final long serialVersionUID = 1L;

    /** Encoding names shown to the user, by the charset they stand for. */
    public static final Map<String, String> ENCODING_KEY_VALUE_MAP = new LinkedHashMap<String, String>();

    static {
        ENCODING_KEY_VALUE_MAP.put("UTF-8", "UTF-8");
        ENCODING_KEY_VALUE_MAP.put("GBK", "GBK");
        ENCODING_KEY_VALUE_MAP.put("ISO-8859-1", "ISO-8859-1");
    }

    private final JComboBox<String> encoding = new JComboBox<String>(ENCODING_KEY_VALUE_MAP.keySet().toArray(new String[0]));

    private boolean memorized;

    private static File lastDirectory;

    public SaveFileChooser() {
        setDialogType(SAVE_DIALOG);
        JPanel accessory = new JPanel(new BorderLayout());
        accessory.add(encoding, BorderLayout.NORTH);
        setAccessory(accessory);
        encoding.setEnabled(false);
        if (lastDirectory != null) {
            setCurrentDirectory(lastDirectory);
        }
    }

    public static String[] getSystemEncodingInfo() {
        return com.swimap.iview.util.jni.Os.getSystemEncoding();
    }

    public void setEncodingEnabled(boolean enabled) {
        encoding.setEnabled(enabled);
    }

    public String getUserEncoding() {
        return ENCODING_KEY_VALUE_MAP.get((String) encoding.getSelectedItem());
    }

    /** Whether the chooser opens next time in the directory chosen now. */
    public void setMemorized(boolean memorized) {
        this.memorized = memorized;
    }

    public File getSelectFile() {
        return getSelectedFile();
    }

    public String getSelectFilePath() {
        File f = getSelectedFile();
        return f == null ? null : f.getAbsolutePath();
    }

    @Override
    public void approveSelection() {
        if (memorized) {
            lastDirectory = getCurrentDirectory();
        }
        super.approveSelection();
    }
}
