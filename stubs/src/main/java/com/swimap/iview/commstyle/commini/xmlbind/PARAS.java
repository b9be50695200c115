/*
 * Stand-in for the host class com.swimap.iview.commstyle.commini.xmlbind.PARAS (client framework, not available here): the named values of a style-file entry.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.commstyle.commini.xmlbind;

public class PARAS {
    private final PARA[] paras;

    public PARAS(PARA[] paras) {
        this.paras = paras;
    }

    public PARA[] getPARA() {
        return paras;
    }

    public java.util.ArrayList<PARA> getPARAArrayList() {
        return new java.util.ArrayList<PARA>(java.util.Arrays.asList(paras));
    }
}
