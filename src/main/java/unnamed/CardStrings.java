package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class CardStrings {

    public static final int description = R.string.card_description;
    public static final int primaryButtonText = R.string.card_primary_button_text;
    public static final int promptButtonLabel = R.string.card_prompt_button_label;
    public static final int promptTitle = R.string.card_prompt_title;
    public static final int secondaryButtonText = R.string.card_secondary_button_text;

    private CardStrings() {
    }
}
