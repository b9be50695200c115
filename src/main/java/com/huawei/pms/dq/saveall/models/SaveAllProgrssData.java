package com.huawei.pms.dq.saveall.models;

public class SaveAllProgrssData {

	private int progress	= 0;
	private int totalFiles	= 0;
	private int currentFile	= 0;
	private String progString = null;

	/**
	 * Arguments come as progress, current, total, which is not the field order; values are fixed
	 * once built.
	 */
	public SaveAllProgrssData(final int prog, final int current, final int total, final String progString) {

		currentFile = current;
		progress = prog;
		totalFiles = total;
		this.progString = progString;
	}

	/**
	 * get Progress value
	 * @return
	 */
	public int getProgress() {

		return progress;
	}

	/**
	 * Get Total number of files
	 * @return
	 */
	public int getTotalFiles() {

		return totalFiles;
	}

	/**
	 * Get current file number
	 * @return
	 */
	public int getCurrentFile() {

		return currentFile;
	}

	public String getProgString() {
		return progString;
	}

}
