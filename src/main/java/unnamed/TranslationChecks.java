package unnamed;

/**
 * Whether a post is shown translated, for which its action sheet offers the automatic translation
 * settings. The post's model holds no translation (its data gives only the language), so no post is.
 */
public final class TranslationChecks {

    private TranslationChecks() {
    }

    public static boolean isTranslatable(Tweet2 tweet) {
        return false;
    }
}
