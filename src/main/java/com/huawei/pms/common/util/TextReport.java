/*
 * Writes text lines to a UTF-8 file. createFile opens the writer, writeAppend writes each object's
 * toString plus a line separator and flushes at once, close releases the writer, and delete closes
 * before removing the file. The methods shown share one writer and are synchronized on the
 * instance; writing before createFile or after close throws IOException.
 */
package com.huawei.pms.common.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class TextReport implements IReportGenerator {
	private File filePath = null;

	private BufferedWriter bufferedWriter = null;

	public TextReport (File filePath) {
		this.filePath = filePath;
	}

	public void createFile() throws IOException {
		createWriter();
	}

	private synchronized void createWriter() throws IOException {
		if (null == bufferedWriter) {
			synchronized (this) {
				// FileOutputStream is opened without an append flag, so an existing file is
				// truncated, including on a createFile after close.
				bufferedWriter = new BufferedWriter (new OutputStreamWriter (
						new FileOutputStream (filePath),
						StandardCharsets.UTF_8));
			}
		}
	}

	public synchronized void writeAppend(Object obj) throws IOException {
		if (null != bufferedWriter) {
			bufferedWriter.write(obj.toString());
			bufferedWriter.newLine ();
			bufferedWriter.flush ();
		} else {
			throw new IOException("Objects are null, invalid write operation");
		}
	}

	public  synchronized void close() throws IOException {
		if (null != bufferedWriter) {
			bufferedWriter.close ();
			// Clearing the reference lets a later createFile open a fresh writer and makes
			// repeated close calls do nothing.
			bufferedWriter = null;
		}
	}

	public synchronized boolean delete() throws IOException {
		close();
		boolean isDelete = false;
		if (filePath.isFile() && filePath.exists())
			isDelete = filePath.delete();
		return isDelete;
	}
}
