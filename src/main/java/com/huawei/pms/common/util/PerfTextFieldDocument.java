package com.huawei.pms.common.util;

import com.huawei.pmsutility.common.util.PMSUtil;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * Text document that limits the text's length in bytes and rejects input containing any of the
 * listed characters.
 */
public class PerfTextFieldDocument extends PlainDocument {

	private static final long serialVersionUID = -5567420626425238291L;

	private JTextComponent m_oTextComponent;
	private int m_oLimitLength;
	private String m_ostrLimitInput = "";

	/**
	 * Creates a document that limits the byte length of the text.
	 * 
	 * @param aTextComponent
	 * @param iLength
	 */
	public PerfTextFieldDocument(JTextComponent aTextComponent, int iLength) {
		this.m_oTextComponent = aTextComponent;
		this.m_oLimitLength = iLength;
	}

	
	/**
	 * Creates a document that limits the byte length of the text and
	 * rejects any input containing one of the given characters.
	 * @param aTextComponent
	 * @param iLength
	 * @param strLimitInput
	 */
    public PerfTextFieldDocument(JTextComponent aTextComponent, int iLength, String strLimitInput)
    {
        this.m_oTextComponent = aTextComponent;
        this.m_ostrLimitInput = strLimitInput;
        this.m_oLimitLength = iLength;
    }
	
	
	@Override
	public void insertString(int aOffset, String aString,
			AttributeSet aAttributeSet) throws BadLocationException 
	{
		if (aString == null) 
		{
			return;
		//string length should be limited when we use copy and paste.
		} else {

			// The limit counts the component's whole current text, including a selection the
			// insert would replace. An insert that would exceed it is dropped whole and never
			// truncated: with limit 10 and 8 bytes present, a 3-byte paste is refused.
			String l_strPrevStr = m_oTextComponent.getText();
			int l_strPrevStr_len = PMSUtil.stringConvertBytes(l_strPrevStr).length;
			int l_astring_len = PMSUtil.stringConvertBytes(aString).length;
			
			if((l_strPrevStr_len+l_astring_len) > m_oLimitLength)
			{
				return;
			}
		}

		String l_strText = null;
		for (int i = 0; i < aString.length(); i++) 
		{
			l_strText = aString.substring(i, i + 1);
			// One forbidden character rejects the whole insert. With the default empty string, no
			// character is forbidden.
			if (m_ostrLimitInput.indexOf(l_strText) >= 0) 
			{
				return;
			}
		}
		super.insertString(aOffset, aString, aAttributeSet);
	}
}
