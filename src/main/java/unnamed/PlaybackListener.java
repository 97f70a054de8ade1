/*
 * Declares playback callbacks: reset, typed messages, per-index flags, enabling, a millisecond
 * timestamp, and finishing.
 */
package unnamed;

public interface PlaybackListener {

  void onReset();

  void onMessage(int type, String payload);

  void setIndexFlag(int index, boolean indexFlag);

  void setEnabled(boolean enabled);

  void setTimestamp(long epochMilli);

  void onFinish();
}
