package unnamed;

/**
 * The account categories that a muted keyword's settings can name (PushSettings.enabledCategories);
 * NONE is the default of DefaultEnumPreference. Only the constant that the code names is known.
 */
public enum CategoryType {
    NONE
}
