package com.huawei.pmsutility.common.util;

import com.huawei.pmsutility.common.listener.HelpLinkMouseInputAdapter;
import com.huawei.u2000.component.resource.HelpIdResource;

import javax.swing.JLabel;

/**
 * class provided all the necessary method to handle help link as
 * well as message with caset identification in a convenient and
 * modular way.
 * 
 *
 */
public class HelpLinkUtil {
	
	/**
	 * the index of the help link mouse adapter
	 */
	private static final int ADAPTER = 1;
	
	/**
	 * the index of the help link label
	 */
	private static final int HELP = 2;
	
	/**
	 * the index of the message value
	 */
	private static final int MESSAGE = 3;
	
	/**
	 * the index of the help link title
	 */
	private static final int LINK = 4;
	
	/**
	 * the index of the exception error cause
	 */
	private static final int ERROR = 5;
	
	/**
	 * the index of the optional normalize flag
	 */
	private static final int NOT_NORMALIZE = 6;
	
	/**
	 * the number of key necessary for creation a message with
	 * help link
	 */
	private static final int NORMALIZE_LENGTH = 6;

	/**
	 *  it make the message with help link and sets it to the
	 * given label.
	 * 
	 * @param obj the array of key/value for necessary
	 * help message
	 * 
	 * <ul>
	 *   <li><b> CAN NOT BE EMPTY '' OBJECT </b></li>
	 *   <li>index 1: the help link mouse adapter needs to be
	 *   added </li>
	 *   <li>index 2: the help link label needs to be added
	 *   							   </li>
	 *   <li>index 3: the extended message of help link. it is
	 *   normalized unless the normalize flag is given as
	 *   true.</li>
	 *   <li>index 4: title or message to hold the help link
	 *   												  </li>
	 *   <li>index 5: specific error caused the exceptions
	 *   												 </li>
	 *   <li>index 6: normalize bag flag only pass if the
	 *   extended message no need to be normalize. if this is
	 *   missing the extended message have been automatically 
	 *   normalize the sentence</li>
	 * </ul>
	 * 
	 */
	public static void setMessageWithHelpLink (Object... obj){
		
		// Indices start at 1, so obj[0] is never read. Fewer than six elements throws
		// ArrayIndexOutOfBoundsException. adapter and label stay null when obj[1] or obj[2] has
		// another type. If the message, link or error code has another type, nothing is set and no
		// error is raised.
		HelpLinkMouseInputAdapter adapter = null;
		JLabel label = null;
		
		//get the help link adapter and label
		if(obj[ADAPTER] instanceof HelpLinkMouseInputAdapter && obj[HELP] instanceof JLabel){
			adapter = (HelpLinkMouseInputAdapter)obj[ADAPTER];
			label = (JLabel) obj[HELP];
		}
		
		//to make a help link message with normalization
		if(obj[MESSAGE] instanceof String && obj[LINK] instanceof String && obj[ERROR] instanceof Integer){
			String extendMessage = (String) obj[MESSAGE];
			// With exactly six elements the message is always normalized. With more, obj[6] must
			// be a Boolean, and only true skips normalization.
			if(obj.length == NORMALIZE_LENGTH || !((Boolean) obj[NOT_NORMALIZE])){
				extendMessage = CommonUtility.normalizeResourceName(extendMessage);
			}			
			setMessageWithHelpLink(adapter, label, extendMessage, (String) obj[LINK] ,((Integer) obj[ERROR]).intValue());
		}	
	}
	
	
    /**
     * Method:setMessageWithHelpLink
     * 
     * This method used to set the help id to 
     * the help link mouse input adapter object and make display
     * help link message based on error no. 
     * 
     * @param mouseListener the help link mouse adapter
     * @param helpLinkLabel the help link label
     * @param extendMessage the extended help link message
     * @param helpLinkMessage the help link message
     * @param errorCode the error code
 	 */
    private static void setMessageWithHelpLink(HelpLinkMouseInputAdapter mouseListener, JLabel helpLinkLabel,
                                      String extendMessage, 
                                      String helpLinkMessage, 
                                      int errorCode) 
   {
      // gets the help id for given error code and sets it
      // to the help link mouse listener
        String strHelpId = HelpIdResource.getHelpID(errorCode);
        // For this one error code, a missing help id falls back to the code itself.
        if (null==strHelpId && 1074200739==errorCode){
        	
        	strHelpId=String.valueOf(1074200739);
        }
        // A null or empty id leaves the adapter and the label untouched. Otherwise both must be
        // non-null.
        if (null != strHelpId) {
            if (!strHelpId.isEmpty()) {
                mouseListener.setStrHelpId(strHelpId);
                // displays the help link message
                StringBuilder helpLinkStr = new StringBuilder();
                // The label shows the message centered, with the link text underlined in blue on
                // the next line.
                helpLinkStr.append("<HTML><CENTER>").append(extendMessage).append("<br><font color=\"Blue\"><u>")
                        .append(helpLinkMessage).append("</u></font></CENTER></HTML>");
                //adds the help link string to help link label
                helpLinkLabel.setText(helpLinkStr.toString());
            }
        }
    }	
	
}
