package unnamed;

/**
 * View IDs associated with the stamp media attachment view.
 */
public final class ResourceIds43 {
    /**
     * These constants alias ids in the player module's R class, so the values are set at build
     * time.
     */
    public static final int ROOT_VIEW_ID = com.twitter.media.av.player.R.id.stamp_media_container;
    public static final int TITLE_ID = com.twitter.media.av.player.R.id.stamp_title;
    public static final int SUBTITLE_ID = com.twitter.media.av.player.R.id.stamp_subtitle;
    public static final int ICON_ID = com.twitter.media.av.player.R.id.app_icon_holder;
}
