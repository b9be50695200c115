package com.huawei.pms.dq.view.common;

/**
 * This class keeps constants which can be used in DataQuery window
 * 
 */
 public class  DataQueryConst
 {
     /**
      * These are plain int codes, so each must keep a distinct value.
      */
     public static final int  CREATED =  0;
     public static final int  MODIFIED =  1;
     public static final int  NOTMODIFIED =  2;
     
 }
