package com.huawei.pms.advancedsynchronization.model;

import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchResInfo;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchResResult;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

//@lint -restore
/**
 * this class is utility class provide  the columns of PFM resource
 * synchronization,Resource Synchronization Status and messages.
 * 
 */
public class PerfResSynchUtil
{
	/**
	 * Key passed to PerfResourceMgr for the option column header; SYNCH_REMOVE below is used the
	 * same way for the remove column.
	 */
	public static final String SYNCH_OPTION_COLUMN = "SYNCH_OPTION_COLUMN";
	public static final String SYNCH_REMOVE = "SYNCH_REMOVE";
	/**
	 * The COLINDEX values are the column positions in the array from getSynchTableColumns. The
	 * comparator and getMemTableHideColIndex switch on them, so reordering that array changes
	 * which column a sort or hide applies to.
	 */
	public static final int COLINDEX_RESTYPENAME = 0;// Index value of resource
														// type name column.
	public static final int COLINDEX_RESOURCENAME = 1;// Index value of resource
														// name column
	public static final int COLINDEX_OPTION = 2;// Index value of the option
												// column
	public static final int COLINDEX_PROGRESS = 3;// Index value of the progress
													// column
	public static final int COLINDEX_SYNCH_STATES = 6;// Index value of the
														// synchronization states
														// column
	public static final int COLINDEX_SYNCH_RESULT = 7;// Index value of the
														// synchronization result
														// column
	public static final int COLINDEX_SYNCH_REMOVE = 8;// Index value of the
														// synchronization remove
														// column

	public static final Dimension SYNCH_TABLE_BUTTON_SIZE = new Dimension(30, 15);
	public static final String OPTION_BUTTON_TEXT = "OPTION_BUTTON_TEXT";
	public static final String REMOVE_BTN_IMAGE_PATH = "pms/cancel.gif";
	/**
	 * Used both as the default and as the upper cap in getMaxAllowedValue.
	 */
	public static final int MAX_RESOURCE_SYNCHRONIZE = 5000;
	public static final String MAX_RESOURCE_SYNCHRONIZE_KEY = "MAX_RESOURCE_SYNCHRONIZE";

	public static final String DETAILSBTN_COMMAND = "SYNCH_RES_DETAIL";
	public static final String SYNCHBTN_COMMAND = "SYNCHRONIZE_RES";
	public static final String DELETE_ALL_COMMAND = "DELETE_ALL_COMMAND";
	public static final String CANCEL_COMMAND = "CANCEL_COMMAND";
	public static final String ADVANCED_RESTYPE_COMMAND = "ADVANCED_RESTYPE";
	public static final String OKBTN_COMMAND = "OKBTN_COMMAND";
	public static final String AUTOCHECKBOX_COMMAND = "AUTOCHECKBOX_COMMAND";
	public static final String SYNCH_POPUPMENU_KEY = "ResSynchronizePopupMenu";
	public static final String OPTION_POPUPMENU_KEY = "synchresOptionsPopupMenu";
	public static final String DELETE_POPUPMENU_KEY = "SynchResDeletePopupMenu";
	public static final String CANCEL_POPUPMENU_KEY = "SynchResCancelPopupMenu";
	public static final String SYNCH_RES_POPUPNEMU_FILE_NAME = "synchresourcepopupmenu";
	public static final String SYNCH_RES_POPUPNEMU_NAME = "ResourceSynchronization";
	public static final String SYNCH_RES_POPUPNEMU_COMMAND = "synchrespopupcommand";
	public static final int FIRST_ELEMENT_OF_LIST = 0;
	public static final int OPTION_COL_SIZE = 50;

	static final int COLINDEX_START_TIME = 4;// Index value of the Start time
												// column
	static final int COLINDEX_END_TIME = 5;// Index value of the end time column

	static final int DEFAULT_REQUEST_ID = 0;

	//@lint -e572
	static final int NO_RES_CREATED = MAX_RESOURCE_SYNCHRONIZE - MAX_RESOURCE_SYNCHRONIZE;
	static final int NO_RES_DELETED = MAX_RESOURCE_SYNCHRONIZE - MAX_RESOURCE_SYNCHRONIZE;
	static final int NO_RES_UPDATED = MAX_RESOURCE_SYNCHRONIZE - MAX_RESOURCE_SYNCHRONIZE;
	static final int NO_RES_FAILED = MAX_RESOURCE_SYNCHRONIZE - MAX_RESOURCE_SYNCHRONIZE;
	static final int NO_MEM_RES_SUCCESS = MAX_RESOURCE_SYNCHRONIZE - MAX_RESOURCE_SYNCHRONIZE;
	//@lint +e572

	static final int EMPTY_TABLE_ROW_COUNT = 0;
	/**
	 * Resource-string keys for the column headers, looked up through PerfResourceMgr.
	 */
	private static final String SYNCH_NAME = "SYNCH_NAME";
	private static final String RESOURCE_TYPE_NAME = "RESOURCE_TYPE_NAME";
	private static final String SYNCH_PROGRESS = "SYNCH_PROGRESS";
	private static final String SYNCH_START_TIME = "SYNCH_START_TIME";
	private static final String SYNCH_END_TIME = "SYNCH_END_TIME";
	private static final String SYNCH_STATE = "SYNCH_STATE";
	private static final String SYNCH_RESULT = "SYNCH_RESULT";

	/**
	 * The constructor is set to private to avoid class object creation.
	 */
	private PerfResSynchUtil()
	{

	}

	/**
	 * This method is used to get the synchronization table columns
	 * 
	 * @return String [] - An string array will be returned which
	 *         consists of column names for synchronization table
	 */
	public static String[] getSynchTableColumns()
	{
		DebugTracer.trace(4, "PerfResSynchUtil", "getSynchTableColumns",
				"Entering getSynchTableColumns");
		String[] tableColumn = null;
		final PerfResourceMgr l_ResMgr = PerfResourceMgr.getInstance();

		// The order here is the table's column order, positions 0 to 8. A new array is built on
		// every call.
		tableColumn = new String[] { l_ResMgr.getResString(RESOURCE_TYPE_NAME),
				l_ResMgr.getResString(SYNCH_NAME), l_ResMgr.getResString(SYNCH_OPTION_COLUMN),
				l_ResMgr.getResString(SYNCH_PROGRESS), l_ResMgr.getResString(SYNCH_START_TIME),
				l_ResMgr.getResString(SYNCH_END_TIME), l_ResMgr.getResString(SYNCH_STATE),
				l_ResMgr.getResString(SYNCH_RESULT), l_ResMgr.getResString(SYNCH_REMOVE) };
		DebugTracer.trace(4, "PerfResSynchUtil", "getSynchTableColumns",
				"Exiting getSynchTableColumns");
		return tableColumn;
	}

	/**
	 * This method is used to get the columns which are to be saved on preferences
	 * 
	 * @return String [] - An string array will be returned which
	 *         consists of column names for synchronization table
	 */
	public static String[] getSaveSynchTableColumns()
	{
		DebugTracer.trace(4, "PerfResSynchUtil", "getSaveSynchTableColumns",
				"Entering getSaveSynchTableColumns");
		final PerfResourceMgr resourceMgr = PerfResourceMgr.getInstance();

		// Only these four columns are saved. Their positions 0 to 3 in this array do not match the
		// COLINDEX values.
		String[] tableColumns = new String[] { resourceMgr.getResString(RESOURCE_TYPE_NAME),
				resourceMgr.getResString(SYNCH_NAME), resourceMgr.getResString(SYNCH_STATE),
				resourceMgr.getResString(SYNCH_RESULT) };

		DebugTracer.trace(4, "PerfResSynchUtil", "getSaveSynchTableColumns",
				"Exiting getSaveSynchTableColumns");
		return tableColumns;
	}

	/**
	 * This method is used to get the hide columns index for in the synchronization table
	 * 
	 * @return List - This consists the hide column index for the synchronization
	 *         table
	 */
	public static List<Integer> getMemTableHideColIndex()
	{
		// A new list is built on every call, so callers may change it. It hides 3, 2, 4, 5 and 8,
		// which leaves 0, 1, 6 and 7 visible. The order is not sorted.
		List<Integer> hideColIndexList = new ArrayList<Integer>();
		hideColIndexList.add(Integer.valueOf(COLINDEX_PROGRESS));
		hideColIndexList.add(Integer.valueOf(COLINDEX_OPTION));
		hideColIndexList.add(Integer.valueOf(COLINDEX_START_TIME));
		hideColIndexList.add(Integer.valueOf(COLINDEX_END_TIME));
		hideColIndexList.add(Integer.valueOf(COLINDEX_SYNCH_REMOVE));
		return hideColIndexList;
	}

	/**
	 * This method is used to get the maximum allowed 
	 * resource to be synchronized at a time.
	 * 
	 * @param
	 * 		strKey The key to read the value from the resource conf file.
	 * @return maxResSelection - This value provide the maximum allowed 
	 * resource to be synchronized at a time.
	 */
	public static int getMaxAllowedValue(final String strKey)
	{
		DebugTracer.trace(4, "PerfResSynchUtil", "getMaxAllowedValue",
				"Entering getMaxAllowedValue");
		// Preset so the default holds if parsing fails.
		int maxResSelection = MAX_RESOURCE_SYNCHRONIZE;
		final PerfResourceConfMgr confMgr = PerfResourceConfMgr.getInstance();
		final String valueString = confMgr.getResString(strKey);
		try
		{
			// A missing or non-numeric value throws and falls back to 5000. Larger values are
			// clamped, so "8000" gives 5000. Zero and negative values pass through unchanged.
			maxResSelection = Integer.parseInt(valueString);
			if (MAX_RESOURCE_SYNCHRONIZE < maxResSelection)
				maxResSelection = MAX_RESOURCE_SYNCHRONIZE;
		}
		catch (Exception exp)
		{
			DebugTracer.trace("Exception in parsing the configured value for resource synchronization");
			DebugTracer.trace(exp);
			// fall back to the default maximum value
			maxResSelection = MAX_RESOURCE_SYNCHRONIZE;
		}
		DebugTracer.trace(4, "PerfResSynchUtil", "getMaxAllowedValue",
				"Exiting getMaxAllowedValue");
		return maxResSelection;
	}

	/**
	 * This method is used to set the synch Progress.
	 * 
	 * @param
	 * 		synchResInfo PerfSynchResourceInfo object.
	 * 		asnSynchResResult AsnAdvSynchResResult object.
	 */
	public static void getSynchProgressValue(final PerfSynchResourceInfo synchResInfo,
			final AsnAdvSynchResResult asnSynchResResult)
	{
		// Despite the name, this writes into synchResInfo. A null progress leaves the earlier
		// value in place. Neither argument may be null.
		if (null != asnSynchResResult.getSynchProgress())
			synchResInfo.setSynchProgres(asnSynchResResult.getSynchProgress().intValue());
	}

	/**
	 * This method is used to set the synch request id.
	 * 
	 * @param
	 * 		synchResInfo PerfSynchResourceInfo object.
	 * 		asnResInfo AsnAdvSynchResInfo object.
	 */
	public static void getSynchResRequestIDFromAsn(final PerfSynchResourceInfo synchResInfo,
			final AsnAdvSynchResInfo asnResInfo)
	{
		// Despite the name, this writes into synchResInfo. A null request id leaves the earlier
		// value in place.
		if (null != asnResInfo.getRequestID())
			synchResInfo.setRequestID(asnResInfo.getRequestID().intValue());
	}
}
