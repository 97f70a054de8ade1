/*
 * Decides how gated tweet actions are handled, using three static values built from initializers:
 * blockedActions, actionDescriptions and fallbackActions. isAllowed checks membership in
 * blockedActions, getFallbackAction looks up fallbackActions, and resolveGatedAction reads
 * GatedActionType.actionTypes. The last two use GatedActionType.GENERIC when no entry exists.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class GatedActionPolicy implements GatedActionResolver {

    public static final class Companion {
    }

    @NonNull
    public static final Companion Companion = new Companion();

    public GatedActionPolicy() {
    }

    @Override
    @NonNull
    public final GatedActionPrompt resolveGatedAction(@NonNull TweetAction gatedTweetAction) {
        Intrinsics.checkNotNullParameter(gatedTweetAction, "gatedTweetAction");
        GatedActionType.Companion.getClass();
        // An action with no entry in actionTypes resolves to the GENERIC type's prompt.
        return ((GatedActionType) ((Map) GatedActionType.actionTypes.getValue()).getOrDefault(gatedTweetAction, GatedActionType.GENERIC)).prompt;
    }

    @Override
    public final boolean isAllowed(@NonNull TweetAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        Companion.getClass();
        return !((List) blockedActions.getValue()).contains(action);
    }

    @Override
    @NonNull
    public final TweetAction getFallbackAction(@NonNull TweetAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        Companion.getClass();
        // Blocked actions were added as self-mappings, and an action found in neither source map
        // gets GENERIC's fallbackAction.
        return (TweetAction) ((Map) fallbackActions.getValue()).getOrDefault(action, GatedActionType.GENERIC.fallbackAction);
    }

    @NonNull
    public static final LazyValue blockedActions = LazyFactory.create(ActionListInitializer.Instance);

    @NonNull
    public static final LazyValue actionDescriptions = LazyFactory.create(ActionDescriptionMapInitializer.Instance);

    @NonNull
    public static final LazyValue fallbackActions = LazyFactory.create(FallbackActionMapInitializer.Instance);
}
