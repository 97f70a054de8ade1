package unnamed;

public final class CompositionProvider implements BindingFactory<ListItem.UserItem> {

  public static ListItem.UserItem provide(Section section) {
    // A null result from createUserItem fails the not-null provision check.
    return ProvisionChecks.checkNotNullFromProvides(CompositionModule.createUserItem(section));
  }
}
