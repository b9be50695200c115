/*
 * Builds a list of quarter-hour timestamps reaching back from now over a window chosen by the
 * chart mode, and shows it ten at a time in a combo box whose last row is a MORE entry. Key and
 * action listeners page through the list: a key press while position 10 is selected moves forward,
 * the up arrow on the first row moves back, and a mouse pick of MORE opens a time chooser dialog.
 * Picking a timestamp re-pages the list around it, passes the parsed time to either the graph
 * panel or the table panel, and fires an event telling that panel whether data is available. The
 * paging state is held in the shared navigation helper, whose page numbers start at 2 when there
 * are more than ten timestamps.
 */
package com.huawei.pms.common.util;

import com.huawei.pms.common.view.BITSTimeIntervalChooserDialog;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.graph.common.DataQueryBITSGraphPanel;
import com.huawei.pms.dq.view.table.DataQueryTablePanel;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class BITSResourceTimeComboBox  extends JComboBox<String> 
{

	private static final long serialVersionUID = -928158102846014304L;
	/**
	 * Set only by the graph constructor, and stays null in table mode.
	 */
	DataQueryBITSGraphPanel m_oBitsGraphPanel;
	/**
	 * Set only by the table constructor, which also sets isTableMode so that updateCustomSettings
	 * reaches this panel instead of the graph one.
	 */
	DataQueryTablePanel m_objQueryTablePanel;
	private DefaultComboBoxModel<String> bitsTimeModel=null;
	private final transient ComboNavigationUtility objNavigationUtility = new ComboNavigationUtility();
	/**
	 * Every quarter-hour timestamp in the window, newest first, as dd-MM-yyyy HH:mm:ss text; the
	 * combo model only ever holds a slice of it plus the MORE entry.
	 */
	private ArrayList<String> bitsTimes= new ArrayList<String>();
	/**
	 * Chosen look-back window: 2 is one day, 3 is seven days, 4 to 6 are thirty days, and any
	 * other value gives an empty list.
	 */
	private int m_chartMode;
	/**
	 * Set by every key press so that action events raised during keyboard navigation are not
	 * treated as mouse picks; it is cleared by the next action event whose selected index is not
	 * -1.
	 */
	private boolean isKeyPressed = false;
	/**
	 * True after an up-arrow press on the first row, so the click handler does not apply the
	 * selected entry as an interval; any other key press resets it.
	 */
	private boolean isBackMore = false;
	private boolean isTableMode = false;
	
	public BITSResourceTimeComboBox(int chartMode,DataQueryBITSGraphPanel aBitsGraphPanel)
	{
		super();
		m_chartMode = chartMode;
		m_oBitsGraphPanel = aBitsGraphPanel;
		initialise();
	}
	public BITSResourceTimeComboBox(int chartMode,DataQueryTablePanel aDataQueryTablePanel)
	{
		super();
		m_chartMode = chartMode;
		m_objQueryTablePanel = aDataQueryTablePanel;
		isTableMode = true;
		initialise();
	}
	
	
	private void initialise()
	{
		DebugTracer.trace(1,getClass().getName(),"initialise","Entering the initialise..");
		// The list must exist before setPaginationInfo, which sizes the first page from it.
		bitsTimes = formTimeIntervalList(m_chartMode);
		setPaginationInfo();
		List<String> tempList = new ArrayList<String>();
		tempList.addAll(bitsTimes.subList(objNavigationUtility.getStartIndex(), objNavigationUtility.getEndIndex()));
		// MORE is always appended last, so its index equals the item count minus one, which
		// handleClikNavigation relies on.
		tempList.add(PerfResourceMgr.getInstance().getResString("MORE"));
		bitsTimeModel = new DefaultComboBoxModel<String>(tempList.toArray(new String[0]));
		setModel(bitsTimeModel);
		// Selection happens before the listeners below are added, so the initial choice never
		// reaches the panels; with an empty list only MORE is present, and it is the row selected.
		setSelectedIndex(0);

		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				handleKeyboardNavigation(e);
			}
		});
		addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				handleClikNavigation(e);
			}
		});
		 
		DebugTracer.trace(1,getClass().getName(),"initialise","Exiting the initialise");
	}
	public void handleKeyboardNavigation(KeyEvent e){
		DebugTracer.trace(1,getClass().getName(),"handleKeyboardNavigation","Entering the handleKeyboardNavigation");
		final JComboBox<?>jcmbType=(JComboBox<?>)e.getSource();
		int  index = jcmbType.getSelectedIndex();
		int keyCode = e.getKeyCode();
		isKeyPressed = true;
		// On a full page position 10 is the MORE entry, so a key press there shows the next slice.
		if(index == 10){
			handleForward();
		}
		// 38 is the up arrow key
		if(index == 0 && keyCode == 38)
		{
			isBackMore = true;
			handleBackward();
		}
		else
		{
			isBackMore = false;
		}
		DebugTracer.trace(1,getClass().getName(),"handleKeyboardNavigation","Exiting the handleKeyboardNavigation");
	}
	
	public void handleClikNavigation(ActionEvent e){
			DebugTracer.trace(1,getClass().getName(),"handleClikNavigation","Entering the handleClikNavigation");
			final JComboBox<?>jcmbType=(JComboBox<?>)e.getSource();
			final String cmbType=(String)jcmbType.getSelectedItem();
			int  index = jcmbType.getSelectedIndex();
			Calendar selectedTime = null;
			// Action events raised while a key press is being handled are skipped, so only a mouse
			// selection opens the dialog or applies an interval.
			if(!isKeyPressed)
			{
				// The last row is MORE: the selection moves to the entry above it before the
				// chooser dialog opens.
				if(index == jcmbType.getItemCount() - 1)
				{
					setSelectedIndex(index - 1);
					openTimeChooserDialog();

				}
				else if(!(isBackMore))
				{
					// The entry text is parsed back into a Calendar, and both are passed on to
					// re-page the list and update the panel.
					selectedTime = formCalenderObject(cmbType);
					setSelectedInterval(cmbType,selectedTime);
				}
			}
			// Index -1 comes from handleForward clearing the selection; keeping the flag set then
			// stops that event from being handled as a click.
			if(index != -1){
				isKeyPressed = false;
			}
		}
	
	/**
	 * Parses text in the dd-MM-yyyy HH:mm:ss form built by formTimeIntervalList: the date part
	 * splits on '-' into day, month and year, the time part on ':' into hour and minute, and
	 * seconds are set to 0. Calendar months count from 0, hence the minus one, so month text 03
	 * becomes index 2. Text without a space, or with non-numeric parts, throws an unchecked
	 * exception.
	 */
	private Calendar formCalenderObject(final String selectedInterval) {
		DebugTracer.trace(1,getClass().getName(),
				"formCalenderObject ", "Entering formCalenderObject-- > date "+selectedInterval);
		final Calendar oNow = Calendar.getInstance();
		final String[] oIntervalElements = selectedInterval.split(" ");
		final String[] oDateElements = oIntervalElements[0].split("-");
		final String[] oHourElements = oIntervalElements[1].split(":");
		oNow.set(Integer.parseInt(oDateElements[2]), (Integer.parseInt(oDateElements[1])-1),
				Integer.parseInt(oDateElements[0]),
				Integer.parseInt(oHourElements[0]), Integer.parseInt(oHourElements[1]), 0);
		DebugTracer.trace(1,getClass().getName(),
				"formCalenderObject ", "Exiting formCalenderObject");
		return oNow;
	}
	public void handleBackward()
	{
		DebugTracer.trace(1,getClass().getName(),"handleBackward","Entering the handleBackward");
		// The page number is changed first and restored in the else branch when there is no
		// earlier page; since the first of several pages is numbered 2, only page 3 or higher can
		// go back.
		objNavigationUtility.setPageNo(objNavigationUtility.getPageNo()-1);

		if(objNavigationUtility.getPageNo() > 1)
		{
			objNavigationUtility.setEndIndex(objNavigationUtility.getStartIndex());
			// The previous page is taken as the ten entries before the current start, so going
			// back from start 20 shows entries 10 to 19.
			objNavigationUtility.setStartIndex(objNavigationUtility.getStartIndex()-10);
			removeAllItems();
			List<String> tempList = new ArrayList<String>(bitsTimes.subList(
					objNavigationUtility.getStartIndex(),objNavigationUtility.getEndIndex()));
			tempList.add(PerfResourceMgr.getInstance().getResString("MORE"));
			bitsTimeModel = new DefaultComboBoxModel<String>(tempList.toArray(new String[0]));
			setModel(bitsTimeModel);
			// Position 10 is the last row of a full page, which is the MORE entry.
			setSelectedIndex(10);
			setPopupVisible(true);
		}
		else
		{
			objNavigationUtility.setPageNo(objNavigationUtility.getPageNo()+1);
		}
		DebugTracer.trace(1,getClass().getName(),"handleBackward","Exiting the handleBackward");
	}

	public void handleForward()
	{
		DebugTracer.trace(1,getClass().getName(),"handleForward","Entering the handleForward");
		// A full next page needs more than ten entries past the current end; otherwise the page
		// stops at the list size. Example: 96 times with end 90 gives start 90 and end 96.
		if(bitsTimes.size() > (objNavigationUtility.getEndIndex() + 10)){
			objNavigationUtility.setStartIndex(objNavigationUtility.getEndIndex());
			objNavigationUtility.setEndIndex(objNavigationUtility.getEndIndex()+10);
		}
		else
		{
			objNavigationUtility.setStartIndex(objNavigationUtility.getEndIndex());
			objNavigationUtility.setEndIndex(bitsTimes.size());
		}
		objNavigationUtility.setPageNo(objNavigationUtility.getPageNo()+1);
		removeAllItems();
		List<String> tempList = new ArrayList<String>(bitsTimes.subList(objNavigationUtility.getStartIndex(),objNavigationUtility.getEndIndex()));
		tempList.add(PerfResourceMgr.getInstance().getResString("MORE"));
		bitsTimeModel = new DefaultComboBoxModel<String>(tempList.toArray(new String[0]));
		setModel(bitsTimeModel);
		// Leaves no row chosen on the new page; the action event this raises has index -1, so
		// handleClikNavigation keeps isKeyPressed set.
		setSelectedIndex(-1);
		setPopupVisible(true);
		DebugTracer.trace(1,getClass().getName(),"handleForward","Exiting the handleForward");
	}

	/**
	 * Steps back from the current quarter hour in 15 minute steps, adding each formatted time
	 * while it is still later than the window start from dayLimit, so the newest time comes first.
	 * Example: mode 2 gives a one-day window and 96 entries, from now down to one day less 15
	 * minutes earlier, on a day without a clock change.
	 */
	private ArrayList<String> formTimeIntervalList(int chartMode)
	{
		DebugTracer.trace(1,getClass().getName(),"formTimeIntervalList","Entering the formTimeIntervalList");
		Calendar now = Calendar.getInstance();
		ArrayList<String> intervalList = new ArrayList<String>();
		long currTime = now.getTime().getTime();
		// align to the last 15 minute boundary
		int reminder = (int)(currTime%900000L);
		now.add(Calendar.MILLISECOND, -reminder);
		Calendar endTime = dayLimit(chartMode, now);
		java.text.SimpleDateFormat dateformat = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		// The comparison is strictly later than endTime, so the window start itself is never
		// listed.
		while(endTime.getTime().getTime() < now.getTime().getTime() )
		{
				intervalList.add(dateformat.format(now.getTime()));
				now.add(Calendar.MINUTE, -15);
		}
		
		DebugTracer.trace(1,getClass().getName(),"formTimeIntervalList","Exiting the formTimeIntervalList" + intervalList.size());
		return intervalList;
	}
	

	private Calendar dayLimit(int chartMode, Calendar currTime)
	{
		DebugTracer.trace(1,getClass().getName(),"dayLimit","Entering the dayLimit " + chartMode);
		// Works on a clone so the caller's calendar keeps the aligned current time that the loop
		// then walks back from.
		Calendar currentTime = (Calendar)currTime.clone();
		long timeLimit = 0;
		switch (chartMode)
		{
			case 2:
				currentTime.add(Calendar.DAY_OF_MONTH, -1);
				break;
			case 3:
				currentTime.add(Calendar.DAY_OF_MONTH, -7);
				break;
			case 4:
			case 5:
			case 6:
				currentTime.add(Calendar.DAY_OF_MONTH, -30);
				break;
		}
		DebugTracer.trace(1,getClass().getName(),"dayLimit","Exiting the dayLimit  " +timeLimit);
		return currentTime;
	}


	private void setPaginationInfo(){
		DebugTracer.trace(1,getClass().getName(),"setPaginationInfo","Entering the setPaginationInfo ");

		// Ten entries make a page; when there are more, the first page is numbered 2, as in
		// updateComboBoxList, and handleBackward never goes below that number.
		if(bitsTimes.size() > 10)
		{
			objNavigationUtility.setEndIndex(10);
			objNavigationUtility.setPageNo(2);
		}
		else
		{
			objNavigationUtility.setEndIndex(bitsTimes.size());
			objNavigationUtility.setPageNo(1);
		}
		DebugTracer.trace(1,getClass().getName(),"setPaginationInfo","Exiting the setPaginationInfo ");
	}

	private void openTimeChooserDialog()
	{
		DebugTracer.trace(1,getClass().getName(),"openTimeChooserDialog","Entering the openTimeChooserDialog "+m_chartMode);
		new BITSTimeIntervalChooserDialog(m_chartMode, this);
		DebugTracer.trace(1,getClass().getName(),"openTimeChooserDialog","Exiting the openTimeChooserDialog ");
	}

	/**
	 * Applies a chosen time: the text is looked up in the full list to re-page around it, and the
	 * Calendar goes to the active panel. Text that is not in the list gives index -1, which still
	 * applies the time to the panel.
	 */
	public void setSelectedInterval(String strSelectedInterval,Calendar selectedTime)
	{

		int index = 0;
		DebugTracer.trace(1,getClass().getName(),"setSelectedInterval","Entering the setSelectedInterval "+strSelectedInterval);
		index = bitsTimes.indexOf(strSelectedInterval);
			boolean isAvail = bitsTimes.contains(strSelectedInterval);
			updateComboBoxList(index);
			updateCustomSettings(selectedTime);
			DebugTracer.trace(1,getClass().getName(),"setSelectedInterval","Exiting the setSelectedInterval--> isAvail: " + isAvail);
	}

	
	/**
	 * Only one panel is updated, chosen by isTableMode, which depends on the constructor used.
	 */
	private void updateCustomSettings(Calendar selectedTime) {
		if(!(isTableMode)){
			m_oBitsGraphPanel.updateCustomSettings(selectedTime);
			updatePrintAndSaveButtons(m_oBitsGraphPanel, m_oBitsGraphPanel.isChartAvailable());
		}else{
			m_objQueryTablePanel.updateCustomSettings(selectedTime);
			updatePrintAndSaveButtons(m_objQueryTablePanel, m_objQueryTablePanel.isDataAvailable());
		}
	}
	
	/*
	 * Enables or disables the print and save buttons depending on data availability.
	 * */
	
	private void updatePrintAndSaveButtons(DataQueryBasePanel dataQueryBasePanel, boolean dataAvailable){
		final IPMSEventHandler eventHandler = dataQueryBasePanel.getDataQueryDataModel().getDataQueryTemplateInfo().getEventHandler();
		final PMSEvent oEvent = new PMSEvent(0, 18, Boolean.valueOf(dataAvailable));
		eventHandler.notifyEvent(oEvent);
	}

	/**
	 * Shows the ten-entry page that contains index and selects the entry at that position.
	 * Example: index 23 gives start 20, page 4 (pages count from 2 when there are more than ten
	 * times) and selected row 3. Index -1 (value not in the
	 * list) gives start 0 and no selection.
	 */
	private void updateComboBoxList(int index)
	{
		DebugTracer.trace(1,getClass().getName(),"updateComboBoxList","Entering the updateComboBoxList "+index);
		int reminder = index%10;
		int startIndex = index-reminder;
		if(bitsTimes.size() > (startIndex + 10)){
			objNavigationUtility.setStartIndex(startIndex);
			objNavigationUtility.setEndIndex(startIndex+10);
		}
		else
		{
			objNavigationUtility.setStartIndex(startIndex);
			objNavigationUtility.setEndIndex(bitsTimes.size());
		}
		objNavigationUtility.setPageNo(startIndex/10 + (bitsTimes.size() > 10 ? 2 : 1));
		removeAllItems();
		List<String> tempList = new ArrayList<String>(bitsTimes.subList(objNavigationUtility.getStartIndex(),objNavigationUtility.getEndIndex()));
		tempList.add(PerfResourceMgr.getInstance().getResString("MORE"));
		bitsTimeModel = new DefaultComboBoxModel<String>(tempList.toArray(new String[0]));
		setModel(bitsTimeModel);
		// Selecting the entry's offset within its page keeps the same time highlighted after the
		// model is replaced.
		setSelectedIndex(reminder);
		setPopupVisible(true);
		DebugTracer.trace(1,getClass().getName(),"updateComboBoxList","Exiting the updateComboBoxList ");

	}
	/**
	 * Uses the default serialized form, in which the transient navigation helper is not written.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException {
		stream.defaultWriteObject();
	}

	private void readObject(ObjectInputStream stream)
			throws IOException, ClassNotFoundException {
		stream.defaultReadObject();
	}

}
