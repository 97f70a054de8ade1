/*
 * Maps item classes to binders and numbered view types for an adapter. The constructor numbers the
 * map's keys in keySet order. getViewType turns an item's class into its number, and getItemBinder
 * goes back from that number through typeIndices.b to the binder.
 */
package unnamed;

import java.util.Map;

public class TypeRegistry2<T> extends DmSearchAdapterSpec<T> {
  private final Map<Class<? extends T>, BaseItemBinder2<? extends T, ? extends HeldViewHolder>> factories;
  private final kj2<Class<? extends T>, Integer> typeIndices;

  public TypeRegistry2(
      Map<Class<? extends T>, BaseItemBinder2<? extends T, ? extends HeldViewHolder>> factories) {
    this.factories = Preconditions2.defaultIfNull(factories, ItemBinderMatchers.emptyMap());
    typeIndices = new kj2<>();
    // Each index is the count before insertion, so three classes get 0, 1 and 2 in keySet order; a
    // null map gives zero types.
    for (Class<? extends T> clazz : this.factories.keySet()) {
      typeIndices.put(clazz, typeIndices.size());
    }
  }

  @Override
  public BaseItemBinder2<? extends T, ? extends HeldViewHolder> getItemBinder(int type) {
    return factories.get(typeIndices.b(type));
  }

  @Override
  public int getViewType(T t) {
    // Lookup uses the exact runtime class, so an item whose class is not a key gets -1.
    return Preconditions2.defaultIfNull(typeIndices.get(t.getClass()), -1);
  }

  @Override
  public int getViewTypeCount() {
    return typeIndices.size();
  }
}
