package unnamed;

public final class ConversationListProvider implements qag<ClickActionList> {

    /**
     * Returns the click event factories after passing them through zss.d.
     */
    public static ClickActionList provideClickEventFactories() {
        return zss.d(ClickEventBindings.provideClickEventFactories());
    }

}
