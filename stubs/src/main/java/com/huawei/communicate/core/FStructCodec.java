// Stand-in helper of the messaging host (com.huawei.communicate): message bodies as BER, written by the
// net.commustru encoder and read by the product's own BER reader; not part of the product.
package com.huawei.communicate.core;

import com.huawei.pms.asndecoder.FStruDecoderFixUTC;

import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public final class FStructCodec {
    private FStructCodec() {
    }

    public static byte[] encode(FStruct body) {
        try {
            Encoder encoder = new Encoder();
            body.serialize(encoder);
            return encoder.toByteArray();
        } catch (FStruException e) {
            throw new IllegalArgumentException("cannot encode " + body.getClass().getName(), e);
        }
    }

    public static void decode(byte[] data, FStruct body) {
        try {
            body.deserialize(new FStruDecoderFixUTC(data));
        } catch (FStruException e) {
            throw new IllegalArgumentException("cannot decode " + body.getClass().getName(), e);
        }
    }
}
