/*
 * Declares a byte sink with open, ranged write and close, each able to throw IOException, plus a
 * Factory that creates sinks.
 */
package unnamed;

import java.io.IOException;

public interface MediaSink {

  interface Factory {

    MediaSink create();
  }

  void open(com.google.android.exoplayer2.upstream.b dataSpec) throws IOException;

  void write(byte[] buffer, int offset, int length) throws IOException;

  void close() throws IOException;
}
