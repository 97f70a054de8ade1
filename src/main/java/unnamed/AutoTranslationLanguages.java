package unnamed;

/**
 * An account's automatic translation settings: the account's rest id and the languages that are
 * translated automatically.
 */
public class AutoTranslationLanguages {
    public final String restId;
    public final LanguagesSettings languages;

    public AutoTranslationLanguages(String restId, LanguagesSettings languages) {
        this.restId = restId;
        this.languages = languages;
    }
}
