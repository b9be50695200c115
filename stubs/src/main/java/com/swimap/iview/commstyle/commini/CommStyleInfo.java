/*
 * Stand-in for the host class com.swimap.iview.commstyle.commini.CommStyleInfo (client framework, not available here): a style file: XML {@code <commstyle><area name><desc name><para name value/>...}.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commini;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CommStyleInfo {
    private final List<AreaDescContainer> areas = new ArrayList<AreaDescContainer>();

    CommStyleInfo(Document doc) {
        for (Element e : UIObjMng.children(doc.getDocumentElement())) {
            if ("area".equals(e.getTagName())) {
                areas.add(new AreaDescContainer(e));
            }
        }
    }

    public AreaDescContainer[] getAreaDescContainer() {
        return areas.toArray(new AreaDescContainer[0]);
    }

    public AreaDescContainer getAreaDescContainer(int index) {
        return index < areas.size() ? areas.get(index) : null;
    }

    public AreaDescContainer getAreaDescContainer(String name) {
        for (AreaDescContainer a : areas) {
            if (name.equals(a.getAreaName())) {
                return a;
            }
        }
        return null;
    }
}
