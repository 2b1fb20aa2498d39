/*
 * Streams a file as an okhttp request body in reads of at most 2048 bytes. After each read it
 * reports the running byte count to an optional ProgressListener. The length is taken once in the
 * constructor. The file is opened again on every writeTo call and closed afterwards, even when
 * writing fails.
 */
package com.melbebex.rock.net.helper;

import com.melbebex.rock.net.callback.ProgressListener;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 带进度的 RequestBody
 */
public class CountingFileRequestBody extends RequestBody {
    private static final int SEGMENT_SIZE = 2048;
    private final File               file;
    private long                     totalSize;
    private final MediaType          mediaType;
    private final ProgressListener listener;

    public CountingFileRequestBody(File file,MediaType mediaType, ProgressListener listener) {
        this.file = file;
        this.totalSize = file.length();
        this.mediaType = mediaType;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return totalSize;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            long total = 0;
            long read;
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                total += read;
                // Flushing after each read sends the chunk on before the progress call, so a
                // 5000-byte file typically reports 2048, then 4096, then 5000.
                sink.flush();
                if (listener != null) {
                    this.listener.progress(file.getPath(), totalSize, total);
                }
            }
        } finally {
            Util.closeQuietly(source);
        }
    }
}
