package com.huawei.pure.common.rhm;

import com.huawei.pure.common.rhm.msg.MessageBody;

/**
 * 变更事件, 与变更消息格式相同
 */
public class ChangeEvent extends MessageBody {
}
