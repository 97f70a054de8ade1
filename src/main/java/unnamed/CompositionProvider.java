/*
 * Dagger provider that builds a ListItem.UserItem from a Section through CompositionModule and
 * throws if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CompositionProvider implements BindingFactory<ListItem.UserItem> {

  public static ListItem.UserItem provide(Section section) {
    return Preconditions.checkNotNullFromProvides(CompositionModule.createUserItem(section));
  }
}
