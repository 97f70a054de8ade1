/*
 * Builds a stream of ReactionsConfig from two feature-configuration lists, the active and the
 * inactive reaction keys. observeReactions combines the latest values of both lists through
 * ReactionsCombiner. Nothing is emitted until each list has emitted once, and after that every
 * emission from either side produces a new config.
 */
package unnamed;

import androidx.annotation.NonNull;
import io.reactivex.Observable;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ReactionsRepository {

    @NonNull
    public final FeatureConfiguration featureConfiguration;

    public ReactionsRepository(@NonNull FeatureConfiguration featureConfiguration) {
        Intrinsics.checkNotNullParameter(featureConfiguration, "featureConfiguration");
        this.featureConfiguration = featureConfiguration;
    }

    @NonNull public final Observable<ReactionsConfig> observeReactions() {
        Observable active = featureConfiguration.observeList("dm_reactions_config_active_reactions");
        Intrinsics.checkNotNullExpressionValue(active, "featureConfiguration\n   …_CONFIG_ACTIVE_REACTIONS)");
        Observable inactive = featureConfiguration.observeList("dm_reactions_config_inactive_reactions");
        Intrinsics.checkNotNullExpressionValue(inactive, "featureConfiguration\n   …ONFIG_INACTIVE_REACTIONS)");
        // combineLatest passes the active list first and the inactive list second, matching the
        // parameter order ReactionsCombiner expects.
        Observable<ReactionsConfig> combineLatest = Observable.combineLatest(active, inactive, new FunctionAdapter(2, ReactionsCombiner.instance));
        Intrinsics.checkNotNullExpressionValue(combineLatest, "combineLatest(activeReac…tive.getList())\n        }");
        return combineLatest;
    }

}
