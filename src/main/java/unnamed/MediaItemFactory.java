package unnamed;

public final class MediaItemFactory implements Provider3<ItemProviderSource<MediaModel>> {
  public static ItemProviderSource<MediaModel> create(l9m<MediaModel> scribeAssociation) {
    // Static provision method wrapping AuServiceFactory's result for the association.
    return ProviderUtils3.of(AuServiceFactory.create(scribeAssociation));
  }
}
