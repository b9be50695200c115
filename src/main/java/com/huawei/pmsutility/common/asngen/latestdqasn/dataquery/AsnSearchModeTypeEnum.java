package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSearchModeTypeEnum extends BaseFStructEnum {
    /**
     * Defined codes are 0 to 2. The no-arg constructor leaves value at 0, which equals
     * RESOURCENAME, and no constructor or setter rejects other ints.
     */
    public static final int RESOURCENAME = 0;
    public static final int DEVIPADDR = 1;
    public static final int INTERFACEIP = 2;
    private int value;

    public AsnSearchModeTypeEnum() {
    }

    /**
     * AsnSearchModeTypeEnum 构造方法
     * 
     * @param arg
     *            arg
     **/
    public AsnSearchModeTypeEnum(final int arg) {
        value = arg;
    }

    /**
     * AsnSearchModeTypeEnum 拷贝构造方法
     * 
     * @param arg
     *            arg
     **/
    public AsnSearchModeTypeEnum(final AsnSearchModeTypeEnum arg) {
        // 使用参数arg拷贝构造自身属性
        this.copy(arg);
    }

    /**
     * 获取 value
     * 
     * @return 返回 value
     **/
    public int getValue() {
        return value;
    }

    /**
     * 设置 value
     * 
     * @param arg
     *            arg
     **/
    public void setValue(final int arg) {
        value = arg;
    }
}
