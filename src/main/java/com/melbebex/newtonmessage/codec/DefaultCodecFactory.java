/*
 * Provides the default codec pair: every getter call constructs a fresh DefaultDecoder or
 * DefaultEncoder, so the factory keeps no state and reuses no instance.
 */
package com.melbebex.newtonmessage.codec;

import com.melbebex.newtonmessage.codec.decode.Decoder;
import com.melbebex.newtonmessage.codec.decode.DefaultDecoder;
import com.melbebex.newtonmessage.codec.encode.DefaultEncoder;
import com.melbebex.newtonmessage.codec.encode.Encoder;

public class DefaultCodecFactory implements CodecFactory {
    @Override
    public Decoder getDecoder() {
        return new DefaultDecoder();
    }

    @Override
    public Encoder getEncoder() {
        return new DefaultEncoder();
    }
}
