/*
 * Static entry points that delegate to DataViewFactory's companion: one returns the default
 * factory, the other builds a source from card actions.
 */
package unnamed;

public final class ProvidersKt {
    static {
        DataViewFactory.Companion companion = DataViewFactory.Companion;
    }

    public static DataViewFactory getInstance() {
        return DataViewFactory.Companion.createDefault();
    }

    public static ResultSource createFor(CardActionsProvider cardActionsProvider) {
        return DataViewFactory.Companion.createFromData(cardActionsProvider);
    }
}
