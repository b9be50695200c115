package com.huawei.pms.historydata.common.xmlutil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Base of the readers of the data query settings files: parses the file named at construction
 * into a DOM document, which the subclass turns into its settings in build.
 */
public abstract class XMLReader {
    private final Document document;

    protected XMLReader(String fileName) throws ParserConfigurationException, SAXException, IOException {
        document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName));
    }

    protected Document getDocument() {
        return document;
    }

    /**
     * Reads the settings out of the document.
     */
    public abstract Map<?, ?> build();
}
