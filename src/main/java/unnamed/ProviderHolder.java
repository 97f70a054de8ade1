package unnamed;

/**
 * Exposes one ShowMoreItem to whatever holds an instance.
 */
public interface ProviderHolder {

    ShowMoreItem getShowMoreItem();
}
