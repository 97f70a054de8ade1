/*
 * Keeps a growing table of keyframe times and stream positions for a seekable stream, and answers
 * seek lookups by binary search. The table starts with one entry that maps time 0 to the start
 * position. addKeyframe appends later entries, skipping any that fall within 100 ms after the last
 * one. currentPosition is a separate value set from outside.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

final class SeekTable implements SeekMap {
  private final LongArray timesUs;
  private final LongArray positions;
  private final long durationUs;
  private long currentPosition;

  public SeekTable(long firstPosition, long startPosition, long durationUs) {
    this.currentPosition = firstPosition;
    this.durationUs = durationUs;
    this.timesUs = new LongArray();
    this.positions = new LongArray();

    // Create the default starting point.
    this.timesUs.add(0);
    this.positions.add(startPosition);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long getCurrentPosition() {
    return currentPosition;
  }

  @Override
  public long getTimeUsForPosition(long position) {
    // Floor search picks the entry at or below the position; with times [0, 500000] and positions
    // [100, 900], position 600 maps to time 0.
    int index = Util.binarySearchFloor(positions, position, true, true);
    return timesUs.get(index);
  }

  @Override
  public SeekResult.Points getSeekPoints(long timeUs) {
    int index = Util.binarySearchFloor(timesUs, timeUs, true, true);
    PlaybackPosition floorPoint = new PlaybackPosition(timesUs.get(index), positions.get(index));

    // An exact match or the last entry gives one point; otherwise the surrounding pair is
    // returned, such as times 0 and 500000 for a request at 200000.
    if (floorPoint.timeUs == timeUs || index == timesUs.size() - 1) {
      return new SeekResult.Points(floorPoint);
    }

    PlaybackPosition ceilingPoint = new PlaybackPosition(timesUs.get(index + 1), positions.get(index + 1));
    return new SeekResult.Points(floorPoint, ceilingPoint);
  }

  /** Returns true if the given time is less than 100ms after the last keyframe in the table. */
  public boolean isNearLastKeyframe(long timeUs) {
    // Times before the last keyframe give a negative difference, so they also count as near and
    // are dropped by addKeyframe.
    return timeUs - timesUs.get(timesUs.size() - 1) < 100000L;
  }

  /** Adds a keyframe to the table. */
  public void addKeyframe(long timeUs, long position) {
    // With a last keyframe at 1000000, a time of 1050000 is skipped and 1100000 is added.
    if (isNearLastKeyframe(timeUs)) {
      return;
    }

    this.timesUs.add(timeUs);
    this.positions.add(position);
  }

  void setCurrentPosition(long position) {
    this.currentPosition = position;
  }
}
