package unnamed;

public final class LayoutIds {
    /**
     * Compile-time constant, so callers inline the value and need recompiling if it changes.
     */
    public static final int LAYOUT_ID = 2131624229;

    /** A category row: its label and the icon shown while it is checked. */
    public static final int categoryItem = R.layout.category_item;

    /** A single-choice row: its label and its radio button. */
    public static final int checkboxListChoiceRow = R.layout.checkbox_list_choice_row;

    /** The single-choice sheet: its header and the group of its rows. */
    public static final int checkboxListChoiceSheet = R.layout.checkbox_list_choice_sheet;

    /** One heart of the likes prompt's row, tinted red or gray. */
    public static final int likes_start_image = R.layout.likes_start_image;

    /** A call-to-action layout's content: its button. */
    public static final int ctaLayout = R.layout.cta_layout;

    /** The post prompt's screen, and its content: the header, text, photo and button. */
    public static final int tweetPrompt = R.layout.tweet_prompt;
    public static final int tweet_prompt_content = R.layout.tweet_prompt_content;

}
