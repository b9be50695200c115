/*
 * Keeps a destination address in step with a VRF name field: when the name becomes non-empty and
 * the editor still shows the base address captured at construction, it switches to the VRF form,
 * and when the name is cleared while the VRF form is shown, it restores the base. Nulls become
 * empty strings and spaces are removed so that the comparisons ignore formatting, and an address
 * the user changed to anything else is left as it is.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class VRFNameChangeListener implements DocumentListener
{
    private IPEditor ipEditor = null;

    private String ipBase;

    private String ipWithVRF;

    VRFNameChangeListener(final IPEditor ipEditor, final String ipWithVRF)
    {
        this.ipEditor = ipEditor;
        this.ipWithVRF = ipWithVRF;
        this.ipBase = ipEditor.getIP();

        this.ipBase = (this.ipBase == null) ? "" : this.ipBase;
        this.ipWithVRF = (null == this.ipWithVRF) ? "" : this.ipWithVRF;
        this.ipBase = this.ipBase.replace(" ", "");
        this.ipWithVRF = this.ipWithVRF.replace(" ", "");

    }

    /**
     * The name length is read after each change, so all three document callbacks share this logic.
     */
    private void modifyDestIP(final DocumentEvent e)
    {
        final int nameLength = e.getDocument().getLength();
        final String rawIP = ipEditor.getIP();
        final String editIP = (rawIP == null) ? "" : rawIP.replace(" ", "");

        if (nameLength > 0)
        {
            if (ipBase.equals(editIP))
            {
                ipEditor.setIP(ipWithVRF);
            }
        }
        else
        {
            if (ipWithVRF.equals(editIP))
            {
                ipEditor.setIP(ipBase);
            }
        }
    }

    @Override
    public void changedUpdate(final DocumentEvent e)
    {
        modifyDestIP(e);
    }

    @Override
    public void insertUpdate(final DocumentEvent e)
    {
        modifyDestIP(e);
    }

    @Override
    public void removeUpdate(final DocumentEvent e)
    {
        modifyDestIP(e);
    }
}
