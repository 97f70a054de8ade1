/*
 * Static factory that makes a new item model builder for the given item id.
 */
package unnamed;

public final class IntegerBuilderProvider implements Provider3<ItemModel.Builder> {
  public static ItemModel.Builder create(int itemId) {
    return new ItemModel.Builder(itemId);
  }
}
