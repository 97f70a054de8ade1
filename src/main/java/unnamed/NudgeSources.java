package unnamed;

/**
 * The page and section under which a nudge logs its events: an article nudge's (as
 * ArticleNudgeLogger logs them), and that of a nudge whose source screen gave none.
 */
public final class NudgeSources {
    public static final PageSection ARTICLE_NUDGE = PageSection.create("composition", "article_nudge");
    public static final PageSection UNKNOWN_NUDGE = PageSection.create("composition", "unknown_nudge");

    private NudgeSources() {
    }
}
