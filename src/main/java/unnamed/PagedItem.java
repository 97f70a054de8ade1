/*
 * A list row that pairs a presenter with a mode (Live or Replay) and an index; its type is always
 * More.
 */
package unnamed;

public class PagedItem implements BroadcastListItem<BroadcastInfo> {

  public enum Mode {
    Live,
    Replay
  }

  private final ParticipantListPresenter source;
  private final Mode mode;
  private final int index;

  public PagedItem(ParticipantListPresenter source, Mode mode, int index) {
    this.source = source;
    this.mode = mode;
    this.index = index;
  }

  /**
   * Reads the presenter's broadcast state on each call, so the value can change between calls.
   */
  public BroadcastInfo getLiveData() {
    return source.getBroadcastState();
  }

  public int getIndex() {
    return index;
  }

  public Mode getMode() {
    return mode;
  }

  @Override
  public BroadcastListItem.Type getType() {
    return BroadcastListItem.Type.More;
  }
}
