// Stand-in for the NE communication host's Qx description parser (com.huawei.uflight); not part of the product.
package com.huawei.uflight.qxprotocol.definitions;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The Qx description: port types holding operations, read from XML of the form
 * {@code <definitions><portType name=".."><operation name=".."><input><part name=".."/></input>
 * <output><fault/></output></operation></portType></definitions>}.
 */
public class Definitions {
    private final List<PortType> portTypes = new ArrayList<>();

    public static Definitions unmarshal(Reader reader) throws IOException {
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            doc = factory.newDocumentBuilder().parse(new InputSource(reader));
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("bad Qx description", e);
        }
        Definitions definitions = new Definitions();
        for (Element portElem : children(doc.getDocumentElement(), "portType")) {
            PortType portType = new PortType(portElem.getAttribute("name"));
            for (Element opElem : children(portElem, "operation")) {
                List<Part> parts = new ArrayList<>();
                for (Element input : children(opElem, "input")) {
                    for (Element part : children(input, "part")) {
                        parts.add(new Part(part.getAttribute("name")));
                    }
                }
                List<Output> outputs = new ArrayList<>();
                for (Element output : children(opElem, "output")) {
                    List<Fault> faults = new ArrayList<>();
                    for (Element fault : children(output, "fault")) {
                        faults.add(new Fault(fault.hasAttribute("code") ? fault.getAttribute("code") : null));
                    }
                    outputs.add(new Output(faults.toArray(new Fault[0])));
                }
                portType.addOperation(new Operation(opElem.getAttribute("name"),
                    new Input(parts.toArray(new Part[0])), outputs.toArray(new Output[0])));
            }
            definitions.addPortType(portType);
        }
        return definitions;
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> result = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element && tag.equals(((Element) nodes.item(i)).getTagName())) {
                result.add((Element) nodes.item(i));
            }
        }
        return result;
    }

    public PortType[] getPortType() {
        return portTypes.toArray(new PortType[0]);
    }

    public void addPortType(PortType portType) {
        portTypes.add(portType);
    }

    /**
     * The named operation of the first port type that has it, or null.
     */
    public Operation getOperation(String name) {
        for (PortType portType : portTypes) {
            Operation operation = portType.getOperation(name);
            if (operation != null) {
                return operation;
            }
        }
        return null;
    }
}
