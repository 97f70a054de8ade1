/*
 * Buffer-exchange decoder contract: dequeue an input buffer, queue it back, dequeue outputs, then
 * flush or release.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderException;

public interface BufferDecoder<I, O, E extends DecoderException> {
  I dequeueInputBuffer() throws E;

  void queueInputBuffer(I i) throws E;

  O dequeueOutputBuffer() throws E;

  void flush();

  void release();
}
