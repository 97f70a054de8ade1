/*
 * A value object holding a timeline type and tag, built through TweetPreviewInfoBuilder. The
 * serializer writes the int type, then the string tag, and deserialize rebuilds it through the
 * builder. equals, hashCode and toString use exactly these two fields.
 */
package unnamed;

import java.io.IOException;

public class TweetPreviewInfo {
  public static final ObjectSerializer2<TweetPreviewInfo> SERIALIZER = new TweetPreviewInfoSerializer();
  public final int timelineType;
  public final String timelineTag;

  TweetPreviewInfo(TweetPreviewInfoBuilder builder) {
    timelineType = builder.timelineType;
    timelineTag = builder.timelineTag;
  }

  /**
   * Requires the exact same class, so a subclass instance never equals a base instance.
   */
  @Override
  public boolean equals(Object rhs) {
    if (this == rhs) {
      return true;
    }
    if ((rhs == null) || (getClass() != rhs.getClass())) {
      return false;
    }

    TweetPreviewInfo other = (TweetPreviewInfo) rhs;

    // Two objects are equal only when both the type and the tag match.
    return (timelineType == other.timelineType) && ObjectUtils.equals(timelineTag, other.timelineTag);
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hash(timelineType, timelineTag);
  }

  @Override
  public String toString() {
    return "TweetPreviewInfo{" +
        "timelineType=" + timelineType +
        ", timelineTag='" + timelineTag + '\'' +
        '}';
  }

  public static final class TweetPreviewInfoBuilder extends Builder<TweetPreviewInfo> {
    String timelineTag;
    /**
     * Defaults to -1 when timelineType is never called, while the tag stays null.
     */
    int timelineType = -1;

    @Override
    protected TweetPreviewInfo createInstance() {
      return new TweetPreviewInfo(this);
    }

    public TweetPreviewInfoBuilder timelineTag(String timelineTag) {
      this.timelineTag = timelineTag;
      return this;
    }

    public TweetPreviewInfoBuilder timelineType(int timelineType) {
      this.timelineType = timelineType;
      return this;
    }
  }

  /**
   * Field order is fixed: serialize writes the type, then the tag, and deserialize must read them
   * in that order, or the values would be misread.
   */
  private static class TweetPreviewInfoSerializer extends ObjectSerializer2<TweetPreviewInfo> {
    @Override
    protected TweetPreviewInfo deserialize(Input input, int revision) throws IOException {
      int timelineType = input.readInt();
      TweetPreviewInfoBuilder tweetPreviewInfoBuilder = new TweetPreviewInfoBuilder();
      // The type is read before the tag, matching the order in serialize.
      return tweetPreviewInfoBuilder.timelineType(timelineType)
          .timelineTag(input.readString())
          .build2();
    }

    @Override
    protected void serialize(Output output, TweetPreviewInfo tweetPreviewInfo) throws IOException {
      output.writeInt(tweetPreviewInfo.timelineType);
      output.writeString(tweetPreviewInfo.timelineTag);
    }
  }
}
