/*
 * Re-exports colour resource ids from R.color as constants for the broadcast and list screens.
 * Each field only copies the R field of the same name, so the colour itself is decided by the
 * resources and the theme, not here.
 */
package unnamed;

/**
 * Colours that the broadcast and list screens name (text, icons, pills, verdicts), by resource id.
 */
public final class ColorRes2 {

    public static final int E = R.color.E;
    public static final int F = R.color.F;
    public static final int H = R.color.H;
    /**
     * ICON_COLOR, action_icon, default_icon, icon_tint and userActionIcon are separate resources,
     * so recolouring one kind of icon means changing only its own entry.
     */
    public static final int ICON_COLOR = R.color.ICON_COLOR;
    public static final int K = R.color.K;
    public static final int LABEL_COLOR = R.color.LABEL_COLOR;
    public static final int NOTICE = R.color.NOTICE;
    public static final int P = R.color.P;
    public static final int SECONDARY_TEXT = R.color.SECONDARY_TEXT;
    public static final int TEXT_COLOR = R.color.TEXT_COLOR;
    public static final int a = R.color.a;
    public static final int accentColor = R.color.accentColor;
    public static final int action_icon = R.color.action_icon;
    /**
     * The primary and secondary text colours of an action item are separate ids and can differ.
     */
    public static final int action_item_primary_text = R.color.action_item_primary_text;
    public static final int action_item_secondary_text = R.color.action_item_secondary_text;
    public static final int avatarHighlighted = R.color.avatarHighlighted;
    public static final int avatarOutline = R.color.avatarOutline;
    public static final int blockedColor = R.color.blockedColor;
    public static final int containerBackground = R.color.containerBackground;
    public static final int defaultActionText = R.color.defaultActionText;
    public static final int default_icon = R.color.default_icon;
    public static final int description_badge_color = R.color.description_badge_color;
    public static final int elapsed_time_pill_color = R.color.elapsed_time_pill_color;
    public static final int highlightedText = R.color.highlightedText;
    public static final int i = R.color.i;
    public static final int icon_mute = R.color.icon_mute;
    public static final int icon_tint = R.color.icon_tint;
    public static final int labelColor = R.color.labelColor;
    public static final int link_color = R.color.link_color;
    public static final int messageDefault = R.color.messageDefault;
    public static final int messageHighlighted = R.color.messageHighlighted;
    public static final int moderationActionText = R.color.moderationActionText;
    public static final int muted_text = R.color.muted_text;
    public static final int normalText = R.color.normalText;
    public static final int normal_text = R.color.normal_text;
    public static final int otherOptionColor = R.color.otherOptionColor;
    /**
     * The default and pressed colours of a pill come as two separate resources.
     */
    public static final int pill_default = R.color.pill_default;
    public static final int pill_pressed = R.color.pill_pressed;
    public static final int progress_tint = R.color.progress_tint;
    /**
     * The double underscore is kept because the constant name mirrors the R.color field exactly.
     */
    public static final int ps__white = R.color.ps__white;
    public static final int subtitleColor = R.color.subtitleColor;
    public static final int toggle_active_color = R.color.toggle_active_color;
    public static final int userActionIcon = R.color.userActionIcon;
    /**
     * The username and message colours follow the same pairing of a default and a highlighted id.
     */
    public static final int usernameDefault = R.color.usernameDefault;
    public static final int usernameHighlighted = R.color.usernameHighlighted;
    /**
     * There are three verdict colours: looks-ok, neutral and warning. Another verdict kind would
     * need its own resource and constant here.
     */
    public static final int verdictLooksOkColor = R.color.verdictLooksOkColor;
    public static final int verdictNeutralColor = R.color.verdictNeutralColor;
    public static final int verdictWarningColor = R.color.verdictWarningColor;
}
