/*
 * Single-method contract that transcodes an input while reporting through a listener and a logger,
 * and signals failure with TranscoderException.
 */
package unnamed;

import com.twitter.media.util.transcode.TranscoderException;

public interface Transcoder2 {
    TranscodeResult transcode(TranscodeInput input, PairListListener listener, TranscoderLogger logger) throws TranscoderException;
}
