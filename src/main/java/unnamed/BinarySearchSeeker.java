package unnamed;

import com.google.android.exoplayer2.util.Util;
import java.io.IOException;

/** Facilitates seeking by finding an upstream byte position containing a target timestamp. */
public abstract class BinarySearchSeeker {

  /** The largest forward distance that is skipped by reading instead of seeking. */
  private static final int SEEK_TOLERANCE_BYTES = 256 * 1024;

  /** Maintains the bounds on the search. */
  protected final BinarySearchSeekMap seekMap;

  /**
   * Reads the input for each probe and is released whenever a search finishes.
   */
  protected final SeekOperation seekOperation;

  /**
   * A range this many bytes wide or smaller stops the narrowing, and the search seeks to its lower
   * bound.
   */
  private final int directSeekThresholdBytes;
  /**
   * This is non-null only between startSeek and finishSeek, and search() requires it.
   */
  protected SeekRange pendingSeekRange;

  /**
   * @param timestampConverter A converter applied to the target times.
   * @param seekOperation Reads the input during {@link #search}.
   * @param durationUs The duration in microseconds.
   * @param floorTimePosition The lower time bound of the search.
   * @param ceilingTimePosition The upper time bound of the search.
   * @param floorBytePosition The lower byte bound of the search.
   * @param ceilingBytePosition The upper byte bound of the search.
   * @param totalBytes Subtracted from each estimated byte position.
   * @param minimumSearchRange The byte range at or below which the search stops.
   */
  protected BinarySearchSeeker(
          TimestampConverter timestampConverter,
          SeekOperation seekOperation,
          long durationUs,
          long floorTimePosition,
          long ceilingTimePosition,
          long floorBytePosition,
          long ceilingBytePosition,
          long totalBytes,
          int minimumSearchRange) {
    this.seekOperation = seekOperation;
    this.directSeekThresholdBytes = minimumSearchRange;
    seekMap = new BinarySearchSeekMap(
            timestampConverter,
            durationUs,
            floorTimePosition,
            ceilingTimePosition,
            floorBytePosition,
            ceilingBytePosition,
            totalBytes);
  }

  /**
   * Returns initial search range. Used once before all searching. May be overridden for adjusting
   * the range based on the target time, or for searching within a subSegment.
   */
  protected SeekRange createSearchRange(long targetTimeUs) {
    // The target time is converted once here, and every range starts from the full bounds of the
    // map.
    return new SeekRange(
            targetTimeUs,
            seekMap.convertTimestamp(targetTimeUs),
            seekMap.floorTimePosition,
            seekMap.ceilingTimePosition,
            seekMap.floorBytePosition,
            seekMap.ceilingBytePosition,
            seekMap.totalBytes);
  }

  /** Returns the {@link SeekMap} of this seeker. */
  public final SeekMap getSeekMap() {
    return seekMap;
  }

  /**
   * Continues the pending search.
   *
   * @param input The {@link ExtractorInput} to search.
   * @param seekPositionHolder Updated to hold the position to seek to when {@code 1} is returned.
   * @return {@code 0} if the input is at the position to read, or {@code 1} if a seek is needed.
   * @throws IOException If an error occurs reading from the input.
   */
  public int search(ExtractorInput input, PositionHolder seekPositionHolder) throws IOException {
    // Each pass either narrows the range and loops or returns. A return of 1 without finishSeek
    // keeps the range, so the next call resumes from it.
    while (true) {
      SeekRange targetSeekRange = Assertions.checkStateNotNull(pendingSeekRange);
      long lower = targetSeekRange.getLowerBytePosition();
      long upper = targetSeekRange.getUpperBytePosition();
      long currentPosition = targetSeekRange.getMidpointBytePosition();
      // Seek if the target range is already small enough.
      if (upper - lower <= directSeekThresholdBytes) {
        finishSeek(/* foundPosition= */ false, lower);
        return seekResult(input, lower, seekPositionHolder);
      }
      // Bail out if we can't jump to the position we're currently looking for.
      if (!skipToPosition(input, currentPosition)) {
        // The probe is behind the input or more than 256 KiB ahead. The caller is asked to seek
        // there, and the search continues on the next call.
        return seekResult(input, currentPosition, seekPositionHolder);
      }
      // Earlier peeks are discarded so the seek operation peeks from the probe position.
      input.resetPeekPosition();

      // The target position is the converted timestamp, which positions from the operation are
      // compared against.
      SeekResult result = seekOperation.seek(input, targetSeekRange.getTargetPosition());
      switch (result.type) {
        case -3:
          // Nothing found in the range: read from the current position.
          finishSeek(/* foundPosition= */ false, currentPosition);
          return seekResult(input, currentPosition, seekPositionHolder);

        case -2:
          // Raise the lower bound of the search.
          targetSeekRange.updateLower(result.timestamp, result.position);
          break;

        case -1:
          // Lower the upper bound of the search.
          targetSeekRange.updateUpper(result.timestamp, result.position);
          break;

        case 0:
          // The skip result is ignored: if the position is still out of reach, seekResult asks for
          // a seek.
          skipToPosition(input, result.position);
          finishSeek(/* foundPosition= */ true, result.position);
          return seekResult(input, result.position, seekPositionHolder);

        default:
          // Only the four types built by the SeekResult factories are expected here.
          throw new IllegalStateException("Invalid case");
      }
    }
  }

  /** Returns whether a seek operation is pending. */
  public final boolean isSeeking() {
    return pendingSeekRange != null;
  }

  protected final void finishSeek(boolean foundPosition, long dataSegmentPosition) {
    // Cleared before the callback, so isSeeking() is already false inside onSeekFinished.
    pendingSeekRange = null;
    seekOperation.release();
    onSeekFinished(foundPosition, dataSegmentPosition);
  }

  protected void onSeekFinished(boolean foundPosition, long dataSegmentPosition) {
  }

  protected final int seekResult(ExtractorInput input, long position,
          PositionHolder seekPositionHolder) {
    // Returns 0 when the input is already at position and leaves the holder untouched. Otherwise
    // it stores position and returns 1.
    if (position == input.getPosition()) {
      // Do nothing.
      return 0;
    } else {
      seekPositionHolder.position = position;
      return 1;
    }
  }

  /**
   * Starts a search for {@code targetTimeUs} unless a search for the same time is pending.
   *
   * @param targetTimeUs The target time in microseconds of the seek (or search).
   */
  public final void startSeek(long targetTimeUs) {
    // A repeat call with the same time keeps the narrowed range. A different time starts again
    // from the full bounds.
    if (pendingSeekRange == null || pendingSeekRange.getTimeUs() != targetTimeUs) {
      pendingSeekRange = createSearchRange(targetTimeUs);
    }
  }

  /**
   * Skips the input to {@code maxSeekPosition} if it is at most {@link #SEEK_TOLERANCE_BYTES}
   * ahead of the current position. Else does nothing and returns {@code false}.
   *
   * @param input The {@link ExtractorInput} to skip.
   * @param maxSeekPosition The position to skip to.
   * @return True if the skip is successful, so the given position can now be read.
   */
  protected final boolean skipToPosition(ExtractorInput input, long maxSeekPosition)
          throws IOException {
    long positionDiff = maxSeekPosition - input.getPosition();
    // Backward moves are never skipped, since skipping only reads forward.
    if (positionDiff < 0 || positionDiff > SEEK_TOLERANCE_BYTES) {
      return false;
    }
    // The cast is exact because positionDiff is at most 262144 here.
    input.skipFully((int) positionDiff);
    return true;
  }

  /**
   * Converts the absolute position of a timestamp so it can be compared with a position returned by
   * the {@link SeekOperation#seek} method.
   */
  protected interface TimestampConverter {
    long convert(long timePosition);
  }

  /** A {@link TimestampConverter} that does not make any conversions. */
  public static final class IdentityTimestampConverter implements TimestampConverter {
    @Override
    public long convert(long timePosition) {
      return timePosition;
    }
  }

  /**
   * Reads the input during {@link #search} to narrow down the search range.
   */
  protected interface SeekOperation {

    /**
     * Returns a {@link SeekResult} resulting from a read step with the given {@code input}.
     */
    SeekResult seek(ExtractorInput input, long targetPosition) throws IOException;

    void release();
  }

  /**
   * Stores a bounded search ranges with corresponding lower and upper time/position bounds.
   */
  protected static class SeekRange {

    private final long timeUs;
    private final long targetPosition;
    private final long totalBytes;

    private long lowerTimeUs;
    private long upperTimeUs;

    private long lowerBytePosition;
    private long upperBytePosition;
    private long currentPosition;

    protected SeekRange(
            long timeUs,
            long targetPosition,
            long floorTime,
            long ceilingTime,
            long floorBytePosition,
            long ceilingBytePosition,
            long totalBytes) {
      this.timeUs = timeUs;
      this.targetPosition = targetPosition;
      this.lowerTimeUs = floorTime;
      this.upperTimeUs = ceilingTime;
      this.lowerBytePosition = floorBytePosition;
      this.upperBytePosition = ceilingBytePosition;
      this.totalBytes = totalBytes;

      currentPosition = interpolatePosition(targetPosition, floorTime, ceilingTime,
              floorBytePosition, ceilingBytePosition, totalBytes);
    }

    protected static long interpolatePosition(long targetPosition, long floorTime,
            long ceilingTime, long floorBytePosition, long ceilingBytePosition, long totalBytes) {
      // Linear interpolation to get first approximation:
      // timeRange / byteRange = (timePosition - previousTime) / (position - previousBytePosition)
      if (floorBytePosition + 1 >= ceilingBytePosition || floorTime + 1 >= ceilingTime) {
        return floorBytePosition;
      }
      // For example, with times 0..1000, bytes 0..10000, target 500 and totalBytes 0, this gives
      // 500 * 10.0 = 5000.
      long approximation = (long) ((targetPosition - floorTime)
              * ((float) (ceilingBytePosition - floorBytePosition) / (ceilingTime - floorTime)));
      // The estimate backs off by a twentieth and is clamped to [floor, ceiling - 1], so 5000 -
      // 250 = 4750.
      return Util.constrainValue(approximation + floorBytePosition - totalBytes - approximation / 20,
              floorBytePosition, ceilingBytePosition - 1);
    }

    private long getUpperBytePosition() {
      return upperBytePosition;
    }

    private long getLowerBytePosition() {
      return lowerBytePosition;
    }

    private long getMidpointBytePosition() {
      return currentPosition;
    }

    private long getTimeUs() {
      return timeUs;
    }

    private long getTargetPosition() {
      return targetPosition;
    }

    private void updateEstimate() {
      currentPosition = interpolatePosition(targetPosition, lowerTimeUs, upperTimeUs,
              lowerBytePosition, upperBytePosition, totalBytes);
    }

    /**
     * Moving either bound recomputes currentPosition, which is the next probe.
     */
    private void updateUpper(long timeUs, long position) {
      this.upperTimeUs = timeUs;
      this.upperBytePosition = position;
      updateEstimate();
    }

    private void updateLower(long timeUs, long position) {
      this.lowerTimeUs = timeUs;
      this.lowerBytePosition = position;
      updateEstimate();
    }
  }

  /**
   * A {@link SeekMap} implementation that defines a binary search through the provided stream
   */
  public static class BinarySearchSeekMap implements SeekMap {

    private final TimestampConverter converter;
    private final long durationUs;
    private final long floorTimePosition;
    private final long ceilingTimePosition;
    private final long floorBytePosition;
    private final long ceilingBytePosition;
    private final long totalBytes;

    public BinarySearchSeekMap(TimestampConverter converter, long durationUs,
            long floorTimePosition, long ceilingTimePosition, long floorBytePosition,
            long ceilingBytePosition, long totalBytes) {
      this.converter = converter;
      this.durationUs = durationUs;
      this.floorTimePosition = floorTimePosition;
      this.ceilingTimePosition = ceilingTimePosition;
      this.floorBytePosition = floorBytePosition;
      this.ceilingBytePosition = ceilingBytePosition;
      this.totalBytes = totalBytes;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
      // A single estimate from the full bounds, with no reading of the stream.
      long targetPosition = SeekRange.interpolatePosition(converter.convert(timeUs),
              floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition,
              totalBytes);
      return new SeekMap.SeekPoints(new SeekPoint(timeUs, targetPosition));
    }

    @Override
    public boolean isSeekable() {
      return true;
    }

    @Override
    public long getDurationUs() {
      return durationUs;
    }

    public long convertTimestamp(long timeUs) {
      return converter.convert(timeUs);
    }
  }

  /** Possible result from a {@link SeekOperation#seek} operation. */
  public final static class SeekResult {

    /**
     * Type -3 makes search() stop and read from the current probe position.
     */
    public static final SeekResult NO_TIMESTAMP_RESULT = new SeekResult(-3, -9223372036854775807L,
            -1);
    private final int type;
    private final long timestamp;
    private final long position;

    /**
     * Private, so results come only from the constant and the factories below.
     */
    private SeekResult(int type, long timestamp, long position) {
      this.type = type;
      this.timestamp = timestamp;
      this.position = position;
    }

    public static SeekResult positionFound(long timestamp, long position) {
      // search() treats type -1 by lowering the upper bound to this timestamp and position.
      return new SeekResult(-1, timestamp, position);
    }

    public static SeekResult seekComplete(long position) {
      // Type 0 makes search() skip to position and end the search as found.
      return new SeekResult(0, -9223372036854775807L, position);
    }

    public static SeekResult nextPositionResult(long timestamp, long position) {
      // Type -2 makes search() raise the lower bound to this timestamp and position.
      return new SeekResult(-2, timestamp, position);
    }
  }
}
