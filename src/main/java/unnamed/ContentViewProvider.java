/*
 * Builds the community rule-creation content view from context, toolbar host and view arguments
 * via CommunityCreateRuleProviders, passed through checkNotNull.
 */
package unnamed;

import android.content.Context;

import com.twitter.communities.subsystem.api.args.CommunityCreateRuleContentViewArgs;

public final class ContentViewProvider implements Provider3<Object> {
    public static Object provide(Context context, ToolbarHost toolbarHost, CommunityCreateRuleContentViewArgs communityCreateRuleContentViewArgs) {
        return ProvidesPreconditions.checkNotNull(CommunityCreateRuleProviders.createRuleActivityGraph(context, toolbarHost, communityCreateRuleContentViewArgs));
    }
}
