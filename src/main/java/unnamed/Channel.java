/*
 * Abstract list item for a channel. Subclasses supply the key, source, members, address, label,
 * summary, URL and enabled flag, while position, hidden flag, timestamp and title are kept here as
 * mutable state. Instances are assembled through the Builder that newBuilder returns, and every
 * channel reports the Channel item type.
 */
package unnamed;

import java.util.List;

public abstract class Channel implements TypedListItem {
  /**
   * Public and written directly by callers; it starts at -1, which no real list index takes.
   */
  public long position = -1L;
  private boolean hidden;
  private long timestamp;
  private String title;

  /**
   * Each call returns a new ChannelModel builder, so two channels never share one builder.
   */
  public static Channel.Builder newBuilder() {
    return new ChannelModel.ChannelModelBuilder();
  }

  public abstract long getCount();

  public abstract String getKey();

  public abstract ChannelSource getSource();

  public abstract List<MediaInfo2> getMembers();

  public abstract String getAddress();

  public abstract String getLabel();

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public TypedListItem.Type type() {
    return TypedListItem.Type.Channel;
  }

  public abstract String getSummary();

  public abstract String getUrl();

  public abstract boolean isEnabled();

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  public abstract static class Builder {

    public abstract Channel.Builder setCount(long count);

    public abstract Channel.Builder setKey(String key);

    public abstract Channel.Builder setAddress(String address);

    public abstract Channel.Builder setSummary(String summary);

    public abstract Channel.Builder setLabel(String label);

    public abstract Channel.Builder setUrl(String url);

    /**
     * The parameter is named pinned, but the value it sets is the one isEnabled reports.
     */
    public abstract Channel.Builder setEnabled(boolean pinned);

    public abstract Channel.Builder setMembers(List<MediaInfo2> members);

    public abstract Channel.Builder setSource(ChannelSource source);

    public abstract Channel build();
  }
}
