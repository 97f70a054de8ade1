/*
 * Wraps a media codec for transcoding behind an interface whose buffer and lifecycle calls mostly
 * report failures as TranscoderException. Buffers are addressed by integer index. An installed
 * Callback2 is told when input or output buffers become available, when the output format changes,
 * or when an error occurs.
 */
package unnamed;

import android.media.MediaCodec;

import com.twitter.media.util.transcode.TranscoderException;

import java.nio.ByteBuffer;

public interface MediaTranscoderCodec {

    /**
     * Each event carries the codec it came from, so one callback object can serve several codecs.
     */
    public static interface Callback2 {
        void onOutputBufferAvailable(MediaTranscoderCodec codec, int index, MediaCodec.BufferInfo bufferInfo);

        void onOutputFormatChanged(MediaTranscoderCodec codec, MediaFormatWrapper format);

        void onError(MediaTranscoderCodec codec, TranscoderException error);

        void onInputBufferAvailable(MediaTranscoderCodec codec, int index);
    }

    ByteBuffer getInputBuffer(int index) throws TranscoderException;

    ByteBuffer getOutputBuffer(int index) throws TranscoderException;

    TrackType getFormat();

    /**
     * Submits the input buffer at this index, with its size and timing described by the buffer
     * info.
     */
    void queueInputBuffer(int index, MediaCodec.BufferInfo bufferInfo) throws TranscoderException;

    void releaseOutputBuffer(int index) throws TranscoderException;

    void setCallback(Callback2 callback);

    void start() throws TranscoderException;

    void release();
}
