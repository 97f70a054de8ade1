/*
 * Collects the media views' id resources in one class: each constant holds the R.id value of the
 * same name, so readers of these constants and readers of R get the same ints.
 */
package unnamed;

/**
 * View ids of the media views (badges, overlays, controls), by resource id.
 */
public final class IdRes2 {

    /**
     * Every field copies the R.id entry it names, so renaming or removing one of these resources
     * means changing its line here as well, or the class stops compiling.
     */
    public static final int PLAYER_VIEW = R.id.PLAYER_VIEW;
    public static final int action_text = R.id.action_text;
    public static final int action_view = R.id.action_view;
    public static final int alt_text_badge = R.id.alt_text_badge;
    public static final int auto_play_label = R.id.auto_play_label;
    public static final int badge_container = R.id.badge_container;
    public static final int chromeControls = R.id.chromeControls;
    public static final int contentStub = R.id.contentStub;
    public static final int description = R.id.description;
    public static final int duration = R.id.duration;
    public static final int equalizer = R.id.equalizer;
    public static final int errorText = R.id.errorText;
    public static final int icon = R.id.icon;
    public static final int overlay_view = R.id.overlay_view;
    public static final int pivot = R.id.pivot;
    public static final int sensitive_media_warning = R.id.sensitive_media_warning;
    public static final int toggle_button = R.id.toggle_button;
    public static final int toggle_icon = R.id.toggle_icon;
    public static final int video_countdown = R.id.video_countdown;
    public static final int viewCount = R.id.viewCount;
    public static final int view_count_badge_stub = R.id.view_count_badge_stub;
}
