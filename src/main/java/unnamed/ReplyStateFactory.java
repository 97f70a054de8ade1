/*
 * Two static pass-throughs to ConfigUtils: one gets or creates an ArgumentResult from args and a
 * scribe context, and the other selects a ListLoadingUiConfig.
 */
package unnamed;

public final class ReplyStateFactory {
    public static ArgumentResult createStateProvider(HomeTimelineArgs args, ScribeAssociation2 scribeContext) {
        return ConfigUtils.getOrCreateConfig(args, scribeContext);
    }

    public static ListLoadingUiConfig wrapState(StartAtTopPolicy cursor, ListLoadingUiConfig scribeClientOwner) {
        return ConfigUtils.selectIcon(cursor, scribeClientOwner);
    }
}
