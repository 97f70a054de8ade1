/*
 * Immutable list of sticker ids with three forms: a binary codec in CODEC, a JSON writer and value
 * equality based on the list. The codec creates a StickerCollectionBuilder, readFields fills its
 * list, and createInstance builds the collection from it through ImmutableList2.copyOf.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import com.fasterxml.jackson.core.JsonGenerator;

public class StickerCollection {
  public static final Serializer<StickerCollection, StickerCollectionBuilder> CODEC = new StickerCollectionCodec();
  public final List<StickerId> stickers;

  private static class StickerCollectionCodec extends Serializer<StickerCollection, StickerCollectionBuilder> {
    @Override
    protected StickerCollectionBuilder createBuilder() {
      return new StickerCollectionBuilder();
    }

    protected StickerCollectionCodec() {
      // readFields receives an int that selects the list format, and writeFields writes only the
      // listSerializer form.
      super(1);
    }

    @Override
    protected void readFields(Input input, StickerCollectionBuilder collectionBuilder, int i) throws IOException, ClassNotFoundException {
      List list;
      // Below 1 the list is read with CollectionSerializers.readList; 1 and above use
      // listSerializer, the same form writeFields writes.
      if (i < 1) {
        list = CollectionSerializers.readList(input, StickerId.serializer);
      } else {
        list = input.read(CollectionSerializers.listSerializer(StickerId.serializer));
      }
      collectionBuilder.setStickers(list);
    }

    @Override
    protected void writeFields(Output output, StickerCollection stickerCollection) throws IOException {
      output.write(stickerCollection.stickers, CollectionSerializers.listSerializer(StickerId.serializer));
    }
  }

  public StickerCollection(StickerCollectionBuilder stickerCollectionBuilder) {
    this.stickers = ImmutableList2.copyOf(stickerCollectionBuilder.stickers);
  }

  public boolean sameStickersAs(StickerCollection stickerCollection) {
    if (this == stickerCollection) {
      return true;
    }
    // A null argument gives false; otherwise the two lists are compared with ObjectUtils.isEqual.
    if (stickerCollection == null || !ObjectUtils.isEqual(this.stickers, stickerCollection.stickers)) {
      return false;
    }
    return true;
  }

  /**
   * Writes {"stickers": [{"sticker_details": ...}, ...]}, one wrapping object per id; an empty
   * list gives an empty array.
   */
  public void writeTo(JsonGenerator jsonGenerator) throws IOException {
    jsonGenerator.writeStartObject();
    jsonGenerator.writeFieldName("stickers");
    jsonGenerator.writeStartArray();
    for (StickerId stickerId : this.stickers) {
      jsonGenerator.writeStartObject();
      jsonGenerator.writeFieldName("sticker_details");
      stickerId.serialize(jsonGenerator);
      jsonGenerator.writeEndObject();
    }
    jsonGenerator.writeEndArray();
    jsonGenerator.writeEndObject();
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Other types give false; collections compare through sameStickersAs.
    if (!(obj instanceof StickerCollection) || !sameStickersAs((StickerCollection) obj)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Hashes only the list, consistent with equals comparing only the list.
    return ObjectUtils.hashOf(this.stickers);
  }

  public static final class StickerCollectionBuilder extends Builder<StickerCollection> {
    List<StickerId> stickers;

    @Override
    protected StickerCollection createInstance() {
      return new StickerCollection(this);
    }

    public StickerCollectionBuilder setStickers(List<StickerId> list) {
      // Returns the builder so calls can be chained.
      this.stickers = list;
      return this;
    }
  }
}
