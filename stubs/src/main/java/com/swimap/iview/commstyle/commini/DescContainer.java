/*
 * Stand-in for the host class com.swimap.iview.commstyle.commini.DescContainer (client framework, not available here): an entry of a style file: named values and sub-entries.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commini;

import com.swimap.iview.commstyle.commini.xmlbind.PARA;
import com.swimap.iview.commstyle.commini.xmlbind.PARAS;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class DescContainer {
    private final String name;

    private final PARAS paras;

    private final DescContainer[] children;

    DescContainer(Element e) {
        name = e.getAttribute("name");
        List<PARA> list = new ArrayList<PARA>();
        List<DescContainer> subs = new ArrayList<DescContainer>();
        for (Element c : UIObjMng.children(e)) {
            if ("para".equals(c.getTagName())) {
                PARA p = new PARA();
                p.setName(c.getAttribute("name"));
                p.setValue(c.getAttribute("value"));
                list.add(p);
            } else if ("desc".equals(c.getTagName())) {
                subs.add(new DescContainer(c));
            }
        }
        paras = new PARAS(list.toArray(new PARA[0]));
        children = subs.toArray(new DescContainer[0]);
    }

    public String getDescName() {
        return name;
    }

    public PARAS getPARAS() {
        return paras;
    }

    public DescContainer[] getDescContainer() {
        return children.clone();
    }

    /** The value of the named item, or null. */
    public String getParasItemValue(String item) {
        for (PARA p : paras.getPARA()) {
            if (item.equals(p.getName())) {
                return p.getValue();
            }
        }
        return null;
    }
}
