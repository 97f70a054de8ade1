/*
 * An immutable list of ActionEntity items, with lookups by id, by type and by pinned flag, plus a
 * serializer and a builder. Building goes through buildFromList, which returns the single shared
 * EMPTY instance for an empty list. The serializer writes a count followed by each entity through
 * ActionEntity's own serializer.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class LiveItemList extends ImmutableItemList<ActionEntity> {

  public static final Serializer<LiveItemList> SERIALIZER = new LiveItemListSerializer();

  private static final LiveItemList EMPTY = new LiveItemList(ActionList.empty());

  LiveItemList(List<ActionEntity> items) {
    super(items);
  }

  /**
   * Sizes the builder to the input before adding, then builds, so the empty-list rule in
   * buildFromList also applies here.
   */
  public static LiveItemList of(List<ActionEntity> items) {
    return ((LiveItemListBuilder) new LiveItemListBuilder(items.size()).addAll(items)).build2();
  }

  public static LiveItemList empty() {
    return EMPTY;
  }

  /**
   * Linear scan that returns the first entity with a matching id, or null when none matches.
   */
  public ActionEntity findById(long itemId) {
    for (ActionEntity action : this) {
      if (action.id == itemId) {
        return action;
      }
    }
    return null;
  }

  /**
   * Returns true as soon as any entity has the given kind, and false for an empty list.
   */
  public boolean containsType(ActionEntity.Kind type) {
    for (ActionEntity action : this) {
      if (action.type == type) {
        return true;
      }
    }
    return false;
  }

  public boolean hasPinned() {
    for (ActionEntity action : this) {
      if (action.pinned) {
        return true;
      }
    }
    return false;
  }

  private static class LiveItemListSerializer extends ObjectSerializer2<LiveItemList> {

    @Override
    protected LiveItemList deserialize(Input input, int revision)
        throws IOException, ClassNotFoundException {
      // Reads an int count, then that many entities, in the order serialize writes them. A count
      // of zero gives an empty result.
      int size = input.readInt();
      LiveItemListBuilder liList = new LiveItemListBuilder();
      for (int i = 0; i < size; ++i) {
        liList.add((ActionEntity) ActionEntity.SERIALIZER.read(input));
      }
      return liList.createInstance();
    }

    @Override
    protected void serialize(Output output, LiveItemList items) throws IOException {
      output.writeInt(items.size());
      for (ActionEntity item : items) {
        ActionEntity.SERIALIZER.write(output, item);
      }
    }
  }

  public static final class LiveItemListBuilder
      extends ImmutableItemList.Builder<ActionEntity, LiveItemList, LiveItemListBuilder> {

    public LiveItemListBuilder() {
    }

    public LiveItemListBuilder(int capacity) {
      super(capacity);
    }

    public LiveItemListBuilder(LiveItemList collection) {
      super(collection);
    }

    @Override
    protected LiveItemList buildFromList(List<ActionEntity> list) {
      // An empty list yields the shared EMPTY instance instead of a new object.
      return !MapChecks.isEmpty(list) ? new LiveItemList(list) : empty();
    }
  }
}
