/*
 * Edits a DSCP setting for an SLA MIB parameter. The parameter holds the full TOS byte as decimal
 * text, while the combo box shows named classes (BE, AF11 to AF43, EF, CS1 to CS7) or a typed DSCP
 * number. setValue maps a stored byte to a combo index through oMapTOSValue, and updateDataModel
 * turns the chosen entry back into a byte. The map, the order of items added in refreshComponent
 * and the index tests in isAfQueue, isEFQueue and isCSQueue must therefore stay in step. Event
 * handling matches the shown item text against regular expressions and applies actions sent by
 * other SLA components.
 */
package com.huawei.pms.sla.view;

import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JLabel;

public class TOSPriorityPanel extends ISLAComponent implements ActionListener
{
  private static final long serialVersionUID = -8130883753647925015L;

   private JLabel             oAttrLabel;

   private JComboBox<String>         oQueueCombo;
   
   private PerfResourceMgr    oResMgr         = PerfResourceMgr.getInstance();
   // TOS byte value -> index of the matching entry in the combo box
   private HashMap<Integer,Integer> oMapTOSValue=new HashMap<Integer,Integer>();
	public TOSPriorityPanel(SLAMibParamAttr mibParaAttribute, String resid)
	{
		super(mibParaAttribute,resid);
	    // The map must be filled before refreshComponent runs, because refreshComponent calls
	    // setValue, which looks up the stored byte in it.
	    initTOSValueMap();
		initComponents();
		refreshComponent();
	}

	private void initTOSValueMap()
	{
		// Keys are DSCP values shifted left by two. For example, AF11 is ((1<<3)+(1<<1))<<2 = 40
		// at index 2, and CS1 is 1<<5 = 32 at index 15, which matches what updateDataModel writes.
		oMapTOSValue.put(0,1);
		oMapTOSValue.put(40,2);
		oMapTOSValue.put(48,3);
		oMapTOSValue.put(56,4);
		oMapTOSValue.put(72,5);
		oMapTOSValue.put(80,6);
		oMapTOSValue.put(88,7);
		oMapTOSValue.put(104,8);
		oMapTOSValue.put(112,9);
		oMapTOSValue.put(120,10);
		oMapTOSValue.put(136,11);
		oMapTOSValue.put(144,12);
		oMapTOSValue.put(152,13);
		oMapTOSValue.put(184,14);
		oMapTOSValue.put(32,15);
		oMapTOSValue.put(64,16);
		oMapTOSValue.put(96,17);
		oMapTOSValue.put(128,18);
		oMapTOSValue.put(160,19);
		oMapTOSValue.put(192,20);
		oMapTOSValue.put(224,21);
	}
	
   private void initComponents()
   {
      oAttrLabel = new JLabel();
      oQueueCombo = new JComboBox<String>();
      oQueueCombo.addActionListener(this);
      oQueueCombo.setToolTipText("0-63");
      // Editable so that a DSCP number without a named entry can be typed in.
      oQueueCombo.setEditable(true);
      
      // Only the editor's text field gets the digit filter; picking an entry from the list is not
      // affected.
      oQueueCombo.getEditor().getEditorComponent().addKeyListener(getKeyHandler());
      setLayout(new XYLayout());
      add(oAttrLabel, new XYConstraints(30, 10, 190, 20));
      add(oQueueCombo, new XYConstraints(240, 10, 180, 20));
      setComponentCodes();
   }
   
   // Lets only digits and Enter through to the combo box editor
   static class KeyAdapterHandler extends KeyAdapter
   {
    	public KeyAdapterHandler(){
    		super();
    	}
    	public void keyTyped(KeyEvent keyEvent)
        {
           char c = keyEvent.getKeyChar();
           // Any typed character other than a digit or Enter is consumed, so letters and signs
           // never reach the editor.
           if ((c < '0' || c > '9')&&c!='\n')
           {
              keyEvent.consume();  
           }
           return;
        }
   }
   
   private KeyAdapter getKeyHandler()
   {
      return new KeyAdapterHandler();
   }
   
   public void setEnabled(boolean isEnable){
	   oAttrLabel.setEnabled(isEnable);
	   oQueueCombo.setEnabled(isEnable);
	   // Editability follows the enabled state, so disabling the panel also blocks typed input.
	   oQueueCombo.setEditable(isEnable);
   }
   private void setComponentCodes(){
	   // Each name joins a resource string with the attribute name, so the name carries the
	   // attribute this panel edits.
	   oQueueCombo.setName(PerfResourceMgr.getInstance().getResString("PMS_TOSPRIORITYPANEL_m_queueCombo")+""+m_oSLAMibParamAttr.getName());
	   setName(PerfResourceMgr.getInstance().getResString("PMS_TOSPRIORITYPANEL")+""+m_oSLAMibParamAttr.getName());
   }
   
   public final void refreshComponent()
   {

      oAttrLabel.setText(oResMgr.getResString("DSCP") + ":");
      
      // Item positions are the indexes used by oMapTOSValue and the queue tests: 0 is empty, 1 is
      // BE, 2 to 13 are AF, 14 is EF, and 15 to 21 are CS1 to CS7.
      oQueueCombo.addItem("");
      oQueueCombo.addItem("BE");
      oQueueCombo.addItem("AF11");
      oQueueCombo.addItem("AF12");
      oQueueCombo.addItem("AF13");
      oQueueCombo.addItem("AF21");
      oQueueCombo.addItem("AF22");
      oQueueCombo.addItem("AF23");
      oQueueCombo.addItem("AF31");
      oQueueCombo.addItem("AF32");
      oQueueCombo.addItem("AF33");
      oQueueCombo.addItem("AF41");
      oQueueCombo.addItem("AF42");
      oQueueCombo.addItem("AF43");
      oQueueCombo.addItem("EF");
      oQueueCombo.addItem("CS1");
      oQueueCombo.addItem("CS2");
      oQueueCombo.addItem("CS3");
      oQueueCombo.addItem("CS4");
      oQueueCombo.addItem("CS5");
      oQueueCombo.addItem("CS6");
      oQueueCombo.addItem("CS7");
      oQueueCombo.setSelectedIndex(0);
      oQueueCombo.setEnabled(true);  

      // The stored value may start with a <CAN_NULL> prefix. After the prefix is stripped, the
      // rest must parse as an int, or parseInt throws NumberFormatException.
      String value = m_oSLAMibParamAttr.getValue();
      if(value.startsWith("<CAN_NULL>"))
    	  value=value.substring("<CAN_NULL>".length());
      
      setValue(Integer.parseInt(value));
   }
   
   public void handleEditMode(){
	    // Modes 0, 1, 2, 4 and 6 switch the combo box on; any other mode leaves its current state.
	    switch (m_oSLAMibParamAttr.getEditMode()) {
		   case 0:
			case 1:
			case 2:
			case 4:
			case 6:
				oQueueCombo.setEditable(true);
				oQueueCombo.setEnabled(true);
		}
	}
   
   public void actionPerformed(ActionEvent e){
	   // Each action event from the combo box is passed on to onValueChange.
	   onValueChange();
   }
   
   private boolean isAfQueue(int i)
   {
	   // True only for indexes 2 through 13, the AF entries. An index of -1, meaning the typed
	   // text is not in the list, is excluded.
	   return -1!=i && 0!=i && 1!=i && 14!=i && 16!=i && 15!=i && 17>i;
   }
   
   public void setValue(int value)
   {
	   // An index of -1 marks a byte with no named entry.
	   int index = -1;
	   if (oMapTOSValue.containsKey(value))
		   index = oMapTOSValue.get(value);
	   if(-1 != index)
		   	oQueueCombo.setSelectedIndex(index);
	   else
	   {
		   // Value without a named entry: show it as a DSCP number
		   int entervalue = value >> 2;
		   // For example, byte 4 has no named entry, so "1" is appended and selected; the shift
		   // drops the low two bits.
		   oQueueCombo.addItem(String.valueOf(entervalue));
		   oQueueCombo.setSelectedItem(String.valueOf(entervalue));
	   }
   }
   
   public ErrorResponseStructure doSelfValidate()
   {
      ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
      oErrorStructure.setErrorCode(0);
      int iValue= 0;
      String value = m_oSLAMibParamAttr.getValue();
      if(null != value && value.startsWith("<CAN_NULL>"))
      {
    	  value = value.substring("<CAN_NULL>".length());
    	  iValue = Integer.parseInt(value);
      }
      else 
    	  iValue = Integer.parseInt(m_oSLAMibParamAttr.getValue());
      
      // The stored TOS byte is shifted down to DSCP before the 0 to 63 check, so 252 passes as 63,
      // while 256 fails as 64 and -4 fails as -1.
      iValue >>=2;
      if (iValue> 63 || iValue< 0)
      {
         oErrorStructure.setErrorCode(1);
         oErrorStructure.setErrorMsg("TOSPRIRITYVALUE_RANGE_CROSSED");
      }
      return oErrorStructure;
   }
   
   public SLAMibParamAttr getDataModel()
   {
      return m_oSLAMibParamAttr;
   }
   
   protected void handleEvent(MibAttrListener sourceMibAttrListener,
			ISLAComponent responserComponent) {
		SLAEventObject oEventObject = getEventObject();
		oEventObject.setMibAttrListener(sourceMibAttrListener);
		// Only events 0 to 3 are handled, and all four run the same test; other events are
		// ignored.
		switch (sourceMibAttrListener.getEvent()) {

			case 0:
			case 1:
			case 2:
			case 3:

				String key = (String)(oQueueCombo.getSelectedItem());
				// Pattern.matches needs the whole item text to match the event value. For example,
				// "AF.*" matches AF11, but "AF1" does not.
				if (Pattern.matches(sourceMibAttrListener.getEventValue(),
						key)) {
					responserComponent.notifyEvent(oEventObject);
				}
				break;

		}
	}
   
   public void notifyEvent(SLAEventObject eventObject)
	{

		// A null event, or one without a listener, is ignored.
		if (null != eventObject  && null != eventObject
				.getMibAttrListener()) {
			MibAttrListener oMibAttrListener = eventObject
					.getMibAttrListener();
			// Action 1 selects an item by its text, actions 2 and 3 set edit modes 1 and 2, and
			// action 4 replaces the attribute's regular expression; other actions do nothing.
			switch (oMibAttrListener.getActionIntValue()) {
				case 1:
					oQueueCombo.setSelectedItem(oMibAttrListener
							.getActionValue());
					break;
				case 2:
					m_oSLAMibParamAttr.setEditMode(1);
					break;
				case 3:
					m_oSLAMibParamAttr.setEditMode(2);
					break;
				case 4:
					m_oSLAMibParamAttr.setRegEx(oMibAttrListener.getActionValue());
					break;
			}
		}
	}
   
   public void updateDataModel()
   {    
      int index = oQueueCombo.getSelectedIndex();
      String strValue=(String)oQueueCombo.getSelectedItem();
      // Empty text stores 0 and shows "0" in the combo box instead of leaving it blank.
      if(0!=strValue.length()){
    	  
         // AF names are "AF" followed by class and drop-precedence digits. For example, AF32 gives
         // ((3<<3)+(2<<1))<<2 = 112, the key mapped to index 9.
         if(isAfQueue(index)){
      	  String lasthighValue=String.valueOf(strValue.charAt(2));
    	  String lastLowValue =strValue.substring(3);
    	  
    	  int hight=Integer.parseInt(lasthighValue);
    	  
    	  int low=Integer.parseInt(lastLowValue);
    	  
          m_oSLAMibParamAttr.setValue(String.valueOf(((hight<<3)+(low<<1))<<2));
        }
        else if (1 == index){
           m_oSLAMibParamAttr.setValue(String.valueOf(0));  // BE => 0
        } else {
           // The third character of a CS entry is its class, so CS5 stores 5<<5 = 160.
           if (isCSQueue(index)) {
               String lasthighValue = String.valueOf(strValue.charAt(2));
               int value = Integer.parseInt(lasthighValue);
               m_oSLAMibParamAttr.setValue(String.valueOf(value << 5));
           } else {
              // EF at index 14 stores 184, which is its key in oMapTOSValue.
              if (isEFQueue(index)) {
                  m_oSLAMibParamAttr.setValue(String.valueOf(184));
              } else {
                 // Typed text, including text whose index is -1, is taken as a DSCP number and
                 // shifted into TOS position. For example, "10" becomes 40, which setValue later
                 // shows as AF11.
                 int hight= Integer.parseInt(strValue);
                 m_oSLAMibParamAttr.setValue(String.valueOf(hight << 2));
              }
           }

        }
      }else
      {
    	  // Set 0 in the value when the combo box is empty
    	  m_oSLAMibParamAttr.setValue(String.valueOf(0));
    	  oQueueCombo.setSelectedItem("0");
      }
   }
   
   private boolean isEFQueue(int i)
   {
      return (14==i)?true:false;
   }
   
   private boolean isCSQueue(int i)
   {
      return (15<=i && i<=21)?true:false;
   }

   /**
    * Always reports success with error code 0; the range check is done in doSelfValidate.
    */
   public ErrorResponseStructure validateRules()
   {

      ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
      oErrorStructure.setErrorCode(0);

      return oErrorStructure;
   }
   public void handleViewMode(){
	   // Modes 0, 1, 2, 4 and 6 lock the combo box for viewing, the reverse of handleEditMode;
	   // other modes change nothing.
	   switch(m_oSLAMibParamAttr.getEditMode())
		{
		case 0:
		case 1:
		case 2:
		case 4:	
		case 6:
            oQueueCombo.setEditable(false);
            oQueueCombo.setEnabled(false);
		}
   }

	public void setFocus() {
         oQueueCombo.requestFocus();
	}
}
