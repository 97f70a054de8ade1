/*
 * Carries one EventType value: player start, replay or media transition.
 */
package unnamed;

public class PlayerEvent implements ViewBase {
  public final EventType eventType;

  public PlayerEvent(EventType eventType) {
    this.eventType = eventType;
  }

  public enum EventType {
    PLAYER_START, REPLAY, MEDIA_TRANSITION
  }
}
