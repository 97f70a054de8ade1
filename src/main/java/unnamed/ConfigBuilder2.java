/*
 * Collects a metadata source and sink, a timeout and four integer settings, then build hands this
 * builder and a null second argument to EntityMetadata2's constructor.
 */
package unnamed;

public final class ConfigBuilder2 {
  MetadataSource source;

  MetadataSink sink;

  Long timeoutMs;

  Integer width;

  Integer height;

  Integer depth;

  Integer quality;

  public final ConfigBuilder2 setTimeoutMs(Long timeoutMs) {
    // The mask clears the sign bit: -1 becomes Long.MAX_VALUE, and Long.MIN_VALUE becomes 0.
    // Unboxing a null argument throws NullPointerException.
    this.timeoutMs = timeoutMs & 0x7fffffffffffffffL;
    return this;
  }

  public final ConfigBuilder2 setWidth(Integer width) {
    // Same sign-bit mask for int: -5 becomes 2147483643. The depth, height and quality setters
    // below do the same.
    this.width = width.intValue() & 0x7fffffff;
    return this;
  }

  public final ConfigBuilder2 setSource(MetadataSource source) {
    this.source = source;
    return this;
  }

  public final ConfigBuilder2 setDepth(Integer depth) {
    this.depth = depth.intValue() & 0x7fffffff;
    return this;
  }

  public final ConfigBuilder2 setSink(MetadataSink sink) {
    this.sink = sink;
    return this;
  }

  public final ConfigBuilder2 setHeight(Integer height) {
    this.height = height.intValue() & 0x7fffffff;
    return this;
  }

  public final ConfigBuilder2 setQuality(Integer quality) {
    this.quality = quality.intValue() & 0x7fffffff;
    return this;
  }

  public final EntityMetadata2 build() {
    return new EntityMetadata2(this, null);
  }
}
