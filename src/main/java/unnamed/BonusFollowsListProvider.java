package unnamed;

public final class BonusFollowsListProvider implements Provider2<pst<TwitterUser>> {
  public static pst<TwitterUser> provideBonusFollowsList() {
    pst<TwitterUser> publishSubject = BonusFollowsBindings.provideBonusFollowsList();
    return ProviderUtils.checkProvided(publishSubject);
  }
}
