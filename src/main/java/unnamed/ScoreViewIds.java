/*
 * Copies a score view's ids from R.id into static final int fields, so callers name the away and
 * home teams, backgrounds, icon and texts through one class.
 */
package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ScoreViewIds {

    public static final int away_team = R.id.away_team;
    public static final int background = R.id.background;
    public static final int home_team = R.id.home_team;
    public static final int icon = R.id.icon;
    public static final int optional_background = R.id.optional_background;
    public static final int primary_text = R.id.primary_text;
    public static final int secondary_text = R.id.secondary_text;
    public static final int text_switcher = R.id.text_switcher;

    /**
     * Private, so the class only holds ids and no instance is made.
     */
    private ScoreViewIds() {
    }
}
