/*
 * Stand-in for the host's com.huawei.bsp.log.OssLog (service container logging); it hands on to
 * slf4j. Not part of the product.
 */
package com.huawei.bsp.log;

/** The logger that OssLogFactory hands out. */
public interface OssLog extends Logger
{
}
