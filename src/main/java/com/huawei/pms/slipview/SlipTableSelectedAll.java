/*
 * Holds a frame and a table for the slip window's select-all hook; customSelectAll only writes
 * entry and exit traces and returns true. The frame can be set only through the constructor, and
 * after setToNull clears both references, both getters return null.
 */
package com.huawei.pms.slipview;

import com.huawei.cmf.slipwindow.face.ITableSelectAll;
import com.swimap.iview.util.DebugTracer;

import javax.swing.JFrame;
import javax.swing.JTable;

public class SlipTableSelectedAll implements ITableSelectAll {
	
	private JFrame mFrame = null;
	
	private javax.swing.JTable mTable = null;
	
      public SlipTableSelectedAll(JFrame frame, JTable table){
		   setFrame(frame);
		   mTable = table;
      }
	  
	  
	  
	  /**
	   * 全选
	   */
	 
	  public boolean customSelectAll(){
		  
		  DebugTracer.trace(1, this.getClass()
					.getName(), "customSelectAll ", "Entering customSelectAll");
		  
		  //可定制项
		  DebugTracer.trace(1, this.getClass()
					.getName(), "customSelectAll ", "Exiting customSelectAll");
		  // Returns true whatever the table holds; neither mTable nor mFrame is read here.
		  return true;
	  }

		/**
		 * 获取 mFrame
		 * 
		 * @return JFrame mFrame
		 */
		public JFrame getFrame() {
			return mFrame;
		}

		/**
		 * 设置 frame
		 * 
		 * @param aFrame
		 *            JFrame
		 */
		private void setFrame(JFrame aFrame) {
			mFrame = aFrame;
		}
		
		/**
		 * 获取 mTable
		 * 
	     * @return JTable
		 */
		public JTable getTable(){
			return mTable;
		}
		
		/**
		 * Clears both references for good, since nothing in this class sets them again after
		 * construction.
		 */
		public void setToNull() {
			 
			mTable = null;
			mFrame = null;
		}
}
