/*
 * Value object that pairs a list of CompositeKey filters with a sort order. It is built through a
 * Builder and read and written by a nested Serializer that handles filters first, then the sort
 * order. Equality and hashing cover both fields.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class SearchFilterSettings {

  public final List<CompositeKey> filters;

  /**
   * Can be null: the builder leaves it unset by default and the constructor does not check it.
   */
  public final Payload2 sortOrder;

  private SearchFilterSettings(Builder filterBuilder) {
    // The builder starts with an empty list and passes every setFilters value through orEmptyList,
    // and checkNotNull throws here if filters is still null.
    filters = Preconditions2.checkNotNull(filterBuilder.filters);
    sortOrder = filterBuilder.sortOrder;
  }

  @Override
  public boolean equals(Object obj) {
    // The instanceof test also rejects null before the identity shortcut runs.
    if (!(obj instanceof SearchFilterSettings)) {
      return false;
    }
    if (this == obj) {
      return true;
    }

    SearchFilterSettings search = (SearchFilterSettings) ObjectUtils.requireNonNull(obj);
    return ObjectUtils.equal(filters, search.filters)
            && ObjectUtils.equal(sortOrder, search.sortOrder);
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hash(filters, sortOrder);
  }

  /** Builder for {@link SearchFilterSettings}. */
  public static final class Builder
          extends unnamed.Builder<SearchFilterSettings> {
    private Payload2 sortOrder;
    private List<CompositeKey> filters;

    public Builder() {
      filters = ActionList.emptyList();
    }

    @Override
    public boolean isValidBase() {
      // An empty filter list makes the builder invalid even when the base checks pass.
      return super.isValidBase() && !filters.isEmpty();
    }

    @Override
    protected SearchFilterSettings createInstance() {
      return new SearchFilterSettings(this);
    }

    public Builder setSortOrder(Payload2 sortOrder) {
      this.sortOrder = sortOrder;
      return this;
    }

    public Builder setFilters(List<CompositeKey> filters) {
      this.filters = Preconditions2.orEmptyList(filters);
      return this;
    }
  }

  /** Serializer for {@link SearchFilterSettings}. */
  private static class Serializer
          extends unnamed.Serializer<SearchFilterSettings, Builder> {
    @Override
    protected Builder createBuilder() {
      return new Builder();
    }

    @Override
    protected void read(Input input, Builder builder,
                        int version) throws IOException, ClassNotFoundException {
      // Read order must mirror write: the filter list first, then the sort order, which may be
      // null. Reordering either side would misread stored data.
      List<CompositeKey> list = input.readList(CollectionSerializers.listSerializer(CompositeKey.SERIALIZER));
      Payload2 serObjectNullable = input.readObject(Payload2.SERIALIZER);
      builder
              .setFilters(list)
              .setSortOrder(serObjectNullable);
    }

    @Override
    protected void write(Output output,
                         SearchFilterSettings object) throws IOException {
      // writeObject returns an Output, and the sort order is written on that returned Output,
      // right after the filters, in the order read expects.
      Output output2 = output.writeObject(object.filters, CollectionSerializers.listSerializer(CompositeKey.SERIALIZER));
      output2.writeObject(object.sortOrder, Payload2.SERIALIZER);
    }
  }

  /** Serializer for SearchFilterSettings. */
  public static final Serializer2<SearchFilterSettings> SERIALIZER = new Serializer();
}
