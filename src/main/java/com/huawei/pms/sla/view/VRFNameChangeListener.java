/*
 * Keeps a destination IP editor in step with a VRF name field. When the name gets text, the IP
 * switches to its VRF form; when the name is cleared, it switches back, but only while the editor
 * still holds the other form.
 */
package com.huawei.pms.sla.view;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class VRFNameChangeListener implements DocumentListener
{

	private IPEditor ipEditor = null;
	private String ipBase, ipWithVRF;
	
	public VRFNameChangeListener(IPEditor ipEditor, String ipWithVRF)
	{
		this.ipEditor = ipEditor;
		this.ipWithVRF = ipWithVRF;
		
		// The base IP is captured once, with null turned into an empty string and spaces removed.
		this.ipBase = ipEditor.getIP();
		this.ipBase = null == ipBase ? "" : ipBase;
		this.ipBase = this.ipBase.replace(" ", "");
	}

	public void changedUpdate(DocumentEvent e) 
	{
		modifyDestIP(e);
	}
	
	public void insertUpdate(DocumentEvent e) 
	{
		modifyDestIP(e);
	}
	
	public void removeUpdate(DocumentEvent e) 
	{
		modifyDestIP(e);
	}

	// Switches the destination IP between the plain and the VRF form as the VRF name fills or empties
	private void modifyDestIP(DocumentEvent e) {
	    int nameLength = e.getDocument().getLength();
		// Spaces are stripped before comparing, so ipWithVRF only matches if it was given without
		// spaces.
		String editIP = ipEditor.getIP().replace(" ", "");
		if (nameLength> 0){
		    if (ipBase.equals(editIP)){
	    		ipEditor.setIP(ipWithVRF);
	    	}
	    }else if (ipWithVRF.equals(editIP)){
	    		ipEditor.setIP(ipBase);
	    }
	}
	
}
