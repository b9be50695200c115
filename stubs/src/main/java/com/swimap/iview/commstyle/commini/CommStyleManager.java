/*
 * Stand-in for the host class com.swimap.iview.commstyle.commini.CommStyleManager (client framework, not available here): reads style files from the class path.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commini;

import com.swimap.iview.commstyle.resource.ResourceMng;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public final class CommStyleManager {
    private static final CommStyleManager INSTANCE = new CommStyleManager();

    private CommStyleManager() {
    }

    public static CommStyleManager getInstance() {
        return INSTANCE;
    }

    /** The URL of a file of the host's installation, which here is the class path. */
    public static URL getURLFromJar(String path) {
        return ResourceMng.find(path);
    }

    /** The style file {@code <path>.xml} on the class path, or null. */
    public CommStyleInfo getCommonStyleFile(String path) {
        Document doc = UIObjMng.load(path.replace('\\', '/'));
        return doc == null ? null : new CommStyleInfo(doc);
    }

    /** The style file at the path of the file system, else on the class path; null when there is none. */
    public CommStyleInfo getCommonStyleFileByPath(String path) {
        File f = new File(path.endsWith(".xml") ? path : path + ".xml");
        if (!f.isFile()) {
            return getCommonStyleFile(path);
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return new CommStyleInfo(factory.newDocumentBuilder().parse(f));
        } catch (IOException | ParserConfigurationException | SAXException e) {
            System.err.println("[host] cannot read " + f + ": " + e);
            return null;
        }
    }
}
