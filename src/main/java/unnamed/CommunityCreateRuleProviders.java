/*
 * Static providers for the create-rule screen in communities: one wraps the navigation host in two
 * decorators, the other binds the toolbar title through the view module's bindings.
 */
package unnamed;

import android.content.Context;

import com.twitter.communities.settings.rules.create.di.CommunityCreateRuleActivityViewObjectGraph;
import com.twitter.communities.subsystem.api.args.CommunityCreateRuleContentViewArgs;

public final class CommunityCreateRuleProviders {

    public static ItemHost createRuleContent(ContentViewDecorator2 contentViewDecorator, ContentViewDecorator navigationDecorator, ComposeNavigationHost navigationHost) {
        // Order matters: the navigation decorator wraps the host first and the content-view
        // decorator wraps that result, so the content-view decorator ends up outermost.
        return contentViewDecorator.decorate(navigationDecorator.decorate(navigationHost));
    }

    /**
     * Returns the title binder's result typed only as Object, from the context, toolbar host and
     * args.
     */
    public static Object createRuleActivityGraph(Context context, ToolbarHost toolbarHost, CommunityCreateRuleContentViewArgs args) {
        return CommunityCreateRuleActivityViewObjectGraph.CreateRuleViewModule.createRuleTitleBinder.bindTitle(ProxyFactory.createProxy(CommunityCreateRuleActivityViewObjectGraph.CreateRuleViewModule.class), context, toolbarHost, args);
    }
}
