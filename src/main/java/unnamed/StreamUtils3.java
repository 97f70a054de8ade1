package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;

import org.checkerframework.dataflow.qual.Pure;

/**
 * Input stream utilities
 */
public final class StreamUtils3 {
  /**
   * Throws a {@link ParserException} with {@code message} when {@code b} is false.
   */
  @Pure
  public static void checkParse(boolean b, String message) throws ParserException {
    if (!b) {
      // Null is passed as the cause, so only the message describes the failure.
      throw ParserException.a(message, null);
    }
  }

  /**
   * Equivalent to {@code input.readFully(buffer, offset, length, allowEndOfInput)} but returns
   * false instead of throwing an EOFException when {@code allowEndOfInput} is true.
   *
   * @param input          The input to read from.
   * @param buffer         The buffer into which the read data should be stored.
   * @param offset         The start offset into {@code buffer} at which data should be written.
   * @param length         The number of bytes to read.
   * @param allowEndOfInput Whether {@code false} should be returned instead of throwing
   *                        {@code EOFException} if the end of the input is encountered
   * @return Whether the read was successful
   * @throws IOException If an error occurs reading from the input.
   */
  public static boolean readOptionally(MediaInput input, byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
    try {
      return input.readFully(buffer, offset, length, allowEndOfInput);
    } catch (EOFException e) {
      // Only EOFException is turned into false, and only when end of input is allowed. Other
      // IOExceptions always propagate.
      if (!allowEndOfInput) {
        throw e;
      }

      return false;
    }
  }

  /**
   * Reads until {@code length} bytes are read or the end of input is reached.
   *
   * @param input {@link MediaInput}.
   * @param buffer A buffer into which data should be read.
   * @param offset The offset in {@code buffer} to which data is written.
   * @param length The maximum number of bytes to read from the input.
   * @return The number of bytes read, from 0 up to {@code length}.
   * @throws IOException If an error occurs reading from the input.
   */
  public static int readUpTo(MediaInput input, byte[] buffer, int offset, int length) throws IOException {
    int totalRead = 0;
    // A single read may return fewer bytes than asked, so this loops. For length 10, reads of 4
    // then 6 give 10, while a read of 4 followed by end of input gives 4. A length of 0 returns 0
    // without reading.
    while (totalRead < length) {
      int read = input.read(buffer, offset + totalRead, length - totalRead);
      // -1 marks end of input. Bytes read before it stay in the buffer and are counted.
      if (read == -1) {
        break;
      }
      totalRead += read;
    }
    return totalRead;
  }

  /**
   * Attempts to read fully from {@code input} but does not throw if the end of input is
   * encountered.
   *
   * @param input        The input from which to read.
   * @param target       The target array into which data should be written.
   * @param offset       The offset into the target array at which to write.
   * @param length       The number of bytes to read from the input.
   * @return Whether enough bytes could be read. If false, the target may have
   *     partially been populated.
   * @throws IOException If an error occurs reading data from its input.
   */
  public static boolean readFullyOrFalse(MediaInput input, byte[] target, int offset, int length) throws IOException {
    try {
       input.readFully(target, offset, length);
       return true;
     } catch (EOFException e) {
       // When false is returned, the target may already hold part of the data.
       return false;
     }
  }

  /**
   * Skips {@code bytesToSkip} bytes and returns false if enough bytes can't be skipped.
   */
  public static boolean skipFullyOrFalse(MediaInput input, int bytesToSkip) throws IOException {
    try {
      input.skipFully(bytesToSkip);
      return true;
    } catch (EOFException e) {
      // False means end of input came first. How many bytes were skipped before that is not
      // reported.
      return false;
    }
  }
}
