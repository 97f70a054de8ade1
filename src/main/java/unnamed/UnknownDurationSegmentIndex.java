/*
 * Fixed-rate seek index built from a frame header's bitrate and frame size; it reports -1 as its
 * end position, and getTimeUs forwards its argument to getTimeAtPosition.
 */
package unnamed;

final class UnknownDurationSegmentIndex extends FixedRateIndex implements PositionSeeker {

  public UnknownDurationSegmentIndex(long segmentNum, long startOffsetInclusive, FrameInfo.Header builder) {
    super(segmentNum, startOffsetInclusive, builder.bitrate, builder.frameSize);
  }

  @Override
  public long getEndPosition() {
    return -1L;
  }

  @Override
  public long getTimeUs(long timeUs) {
    return getTimeAtPosition(timeUs);
  }
}
