/*
 * Turns a pair of configuration string lists, active then inactive, into a ReactionsConfig by
 * parsing each key with Reaction.Companion.parse. ReactionsRepository uses it as the combineLatest
 * function, so it runs again whenever either list emits. Order within each list is kept, and an
 * empty list or one whose keys all fail to parse yields an empty reaction list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReactionsCombiner extends Lambda implements Function2 {

    public static final ReactionsCombiner instance = new ReactionsCombiner();

    public ReactionsCombiner() {
        // Arity 2 matches the two-argument invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Arguments arrive untyped; a value that is not a ConfigValueList fails the cast with
        // ClassCastException.
        ConfigValueList active = (ConfigValueList) first;
        ConfigValueList inactive = (ConfigValueList) second;
        Intrinsics.checkNotNullParameter(active, "active");
        Intrinsics.checkNotNullParameter(inactive, "inactive");
        List<String> activeKeys = active.getList();
        Intrinsics.checkNotNullExpressionValue(activeKeys, "active.getList()");
        List<String> inactiveKeys = inactive.getList();
        Intrinsics.checkNotNullExpressionValue(inactiveKeys, "inactive.getList()");
        // Keys that do not parse into a reaction are skipped.
        ArrayList<Reaction> activeReactions = new ArrayList<>();
        for (String key : activeKeys) {
            Reaction reaction = Reaction.Companion.parse(key);
            if (reaction != null) {
                activeReactions.add(reaction);
            }
        }
        ArrayList<Reaction> inactiveReactions = new ArrayList<>();
        for (String key : inactiveKeys) {
            Reaction reaction = Reaction.Companion.parse(key);
            if (reaction != null) {
                inactiveReactions.add(reaction);
            }
        }
        return new ReactionsConfig(activeReactions, inactiveReactions);
    }
}
