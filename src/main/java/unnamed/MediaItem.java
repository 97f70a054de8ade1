/*
 * Media item contract: verified, local and external flags, visibility, and media.
 */
package unnamed;

public interface MediaItem extends BaseItem, VisibilityAware {
    boolean isVerified();

    @Override
    Visibility getVisibility();

    boolean isLocal();

    boolean isExternal();

    InheritanceModifier getMedia();
}
