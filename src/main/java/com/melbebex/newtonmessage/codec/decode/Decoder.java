/*
 * Contract for parsing one received byte frame into an MSMessage.
 */
package com.melbebex.newtonmessage.codec.decode;

import com.melbebex.newtonmessage.entity.MSMessage;

public interface Decoder {

    public MSMessage decode(byte[] bytes) throws Exception;
}
