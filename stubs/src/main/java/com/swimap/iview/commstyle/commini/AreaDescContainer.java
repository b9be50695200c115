/*
 * Stand-in for the host class com.swimap.iview.commstyle.commini.AreaDescContainer (client framework, not available here): an area of a style file.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commini;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class AreaDescContainer {
    private String areaName = "";

    private final List<DescContainer> descs = new ArrayList<DescContainer>();

    public AreaDescContainer() {
    }

    AreaDescContainer(Element e) {
        areaName = e.getAttribute("name");
        for (Element c : UIObjMng.children(e)) {
            if ("desc".equals(c.getTagName())) {
                descs.add(new DescContainer(c));
            }
        }
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public DescContainer[] getDescContainer() {
        return descs.toArray(new DescContainer[0]);
    }

    public int getDescContainerCount() {
        return descs.size();
    }

    public DescContainer getDescContainer(int index) {
        return index < descs.size() ? descs.get(index) : null;
    }

    public DescContainer getDescContainer(String name) {
        for (DescContainer d : descs) {
            if (name.equals(d.getDescName())) {
                return d;
            }
        }
        return null;
    }
}
