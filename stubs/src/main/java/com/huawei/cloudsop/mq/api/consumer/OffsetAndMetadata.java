/*
 * Stand-in for the host message queue's committed offset; not part of the product.
 * The offset is the next record to read.
 */
package com.huawei.cloudsop.mq.api.consumer;

public final class OffsetAndMetadata {
    private final long offset;

    public OffsetAndMetadata(long offset) {
        this.offset = offset;
    }

    public long offset() {
        return offset;
    }
}
