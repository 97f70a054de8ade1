/*
 * Gathers the drawable resource ids that the broadcast screens use into static int fields, each
 * copied from the matching R.drawable entry, so callers can name them through this class instead
 * of R. The fields hold ids only: no drawable is loaded until an id is handed to something like
 * Context.getDrawable.
 */
package unnamed;

/**
 * Icons and backgrounds that the broadcast screens name, by resource id.
 */
public final class DrawableIds4 {

    public static final int C = R.drawable.C;
    public static final int action_item = R.drawable.action_item;
    public static final int action_row_subtitle_icon = R.drawable.action_row_subtitle_icon;
    public static final int action_row_title_icon = R.drawable.action_row_title_icon;
    public static final int avatar_placeholder = R.drawable.avatar_placeholder;
    /**
     * The badge has three separate backgrounds, one for a scheduled badge and one each for a badge
     * with and without a duration; each is its own resource.
     */
    public static final int badge_background_no_duration = R.drawable.badge_background_no_duration;
    public static final int badge_background_scheduled = R.drawable.badge_background_scheduled;
    public static final int badge_background_with_duration = R.drawable.badge_background_with_duration;
    public static final int close_icon = R.drawable.close_icon;
    public static final int d = R.drawable.d;
    public static final int emptyStar = R.drawable.emptyStar;
    public static final int f0 = R.drawable.f0;
    public static final int filledStar = R.drawable.filledStar;
    public static final int g0 = R.drawable.g0;
    public static final int h = R.drawable.h;
    public static final int ic_elapsed_time = R.drawable.ic_elapsed_time;
    /**
     * The status icons have one variant for live and one for scheduled, plus a placeholder
     * variant.
     */
    public static final int ic_status_live = R.drawable.ic_status_live;
    public static final int ic_status_placeholder = R.drawable.ic_status_placeholder;
    public static final int ic_status_scheduled = R.drawable.ic_status_scheduled;
    public static final int limited_icon = R.drawable.limited_icon;
    public static final int mute_item = R.drawable.mute_item;
    public static final int p0 = R.drawable.p0;
    public static final int reporterIcon = R.drawable.reporterIcon;
    /**
     * The save-changes control has three backgrounds named after the stages show, saving and
     * saved; each stage maps to its own resource id.
     */
    public static final int save_changes_background_saved = R.drawable.save_changes_background_saved;
    public static final int save_changes_background_saving = R.drawable.save_changes_background_saving;
    public static final int save_changes_background_show = R.drawable.save_changes_background_show;
    public static final int search_icon = R.drawable.search_icon;
    public static final int search_mode_close_icon = R.drawable.search_mode_close_icon;
    public static final int seekBarThumb = R.drawable.seekBarThumb;
    public static final int seekbar_pressed = R.drawable.seekbar_pressed;
    public static final int thumb_timecode_seekbar = R.drawable.thumb_timecode_seekbar;
    /**
     * toggleIcon and toggle_icon are two distinct resources with different ids, so using one in
     * place of the other shows a different drawable.
     */
    public static final int toggleIcon = R.drawable.toggleIcon;
    public static final int toggle_icon = R.drawable.toggle_icon;
    public static final int waitingDot = R.drawable.waitingDot;
}
