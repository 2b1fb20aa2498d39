/*
 * Declares the source of the Decoder and Encoder used for message frames.
 */
package com.melbebex.newtonmessage.codec;

import com.melbebex.newtonmessage.codec.decode.Decoder;
import com.melbebex.newtonmessage.codec.encode.Encoder;

public interface CodecFactory {
    Decoder getDecoder();

    Encoder getEncoder();
}
