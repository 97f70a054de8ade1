package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Presents the chunks as one stream. Each chunk is opened lazily and closed before the next one is
 * opened.
 */
class ChainedInputStream extends InputStream {
  private final ArrayList<ChunkedSource.Chunk> streams;
  private InputStream currentStream;
  private int streamIndex;

  ChainedInputStream(ArrayList<ChunkedSource.Chunk> streams) {
    this.streams = streams;
    streamIndex = 0;
  }

  @Override
  public void close() throws IOException {
    // Only the current chunk is ever open, so it is the only one to close.
    if (currentStream != null) {
      currentStream.close();
      currentStream = null;
    }
  }

  @Override
  public int read() throws IOException {
    byte[] dst = new byte[1];
    if (read(dst, 0, 1) == 1) {
      return dst[0] & 0xFF;
    } else {
      return -1;
    }
  }

  @Override
  public int read(byte[] dst, int off, int len) throws IOException {
    int totalRead = 0;
    int currentStreamIndex = streamIndex;
    InputStream stream = currentStream;
    // Read until we fill the buffer. This could involve reading from multiple streams.
    while (totalRead < len) {
      if (stream == null) {
        // Assumes the chunk list is non-empty. streamIndex keeps the position across calls, so a
        // partly read chunk resumes.
        stream = streams.get(currentStreamIndex).openStream();
        currentStream = stream;
      }
      int numRead;
      while (totalRead < len
          && (numRead = stream.read(dst, off + totalRead, len - totalRead)) != -1) {
        totalRead += numRead;
      }
      // At the end of the last chunk, the count read so far is returned, which may be short of
      // len, or -1 if nothing was read.
      if ((totalRead == len) || (currentStreamIndex == (streams.size() - 1))) {
        // Return when we get to the end of the last stream.
        break;
      }
      // Move to the next stream.
      currentStreamIndex = ++streamIndex;
      stream.close();
      stream = null;
      currentStream = null;
    }
    return (totalRead == 0 && len > 0) ? -1 : totalRead;
  }
}
