/*
 * Enumerated synchronization status held as a plain int: the constants give the known codes, -1
 * and 0 through 11, and value carries the code for one object.
 */
package com.huawei.pmsutility.common.asngen.advancedsynchres;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* 定义同步资源操作的状态 
*/
@NiClass
public class AsAdvSynchResultType extends BaseFStructEnum
{

    /*
    * 成功
    */
    public static final  int SUCCESS              = 0;
    /*
    * 失败
    */
    public static final  int FAILED               = 1;
    /*
    * 部分成功
    */
    public static final  int PARTIALYSUCCESS      = 2;
    /*
    * 重复同步
    */
    public static final  int DUPLICATE            = 3;
    /*
    * 等待同步
    */
    public static final  int WAITING              = 4;
    /*
    * 同步进行中
    */
    public static final  int RUNNING              = 5;
    /*
    * 同步完成
    */
    public static final  int FINSHED              = 6;
    /*
    * 同步已取消
    */
    public static final  int CANCELLED            = 7;
    /*
    * 当前资源是新建
    */
    public static final  int CREATE               = 8;
    /*
    * 当前资源是删除
    */
    public static final  int DELETE               = 9;
    /*
    * 当前资源是修改
    */
    public static final  int UPDATE               = 10;
    /*
    * 当前资源无变化
    */
    public static final  int NOCHANGE             = 11;
    /*
    * 未知错误 
    */
    public static final  int INVALID              = -1;
    
    /**
     * Defaults to 0, so an object from the no-argument constructor reads as SUCCESS until setValue
     * is called.
     */
    private int          value;
    
    public AsAdvSynchResultType() {}
    
    public AsAdvSynchResultType(int value)
    {
        // No range check is made: 12 or -5 is stored and returned as given.
        this.value = value;
    }
    
    public AsAdvSynchResultType(final AsAdvSynchResultType other)
    {
        // Fills this object from other through the inherited copy method.
        this.copy(other);
    }
    
    /**
     * Compare the result with the constants, for example getValue() == FAILED for code 1.
     */
    public int getValue()
    {
        return value;
    }
    
    public void setValue(int value)
    {
        this.value = value;
    }
}
