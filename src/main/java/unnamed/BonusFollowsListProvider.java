package unnamed;

public final class BonusFollowsListProvider implements Provider2<pst<Tweet3>> {
  public static pst<Tweet3> provideBonusFollowsList() {
    pst<Tweet3> publishSubject = BonusFollowsBindings.provideBonusFollowsList();
    return ProviderUtils.checkProvided(publishSubject);
  }
}
