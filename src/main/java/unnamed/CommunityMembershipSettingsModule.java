/*
 * Static helpers for the community membership settings screen: one builds the item host, the other
 * binds the activity title.
 */
package unnamed;

import android.content.Context;

import com.twitter.communities.settings.membership.di.CommunityMembershipSettingsActivityViewObjectGraph;

public final class CommunityMembershipSettingsModule {
    public static ItemHost provideMembershipSettings(ContentViewDecorator2 decorator, ContentViewWrapper contentViewWrapper, ContentViewDecorator navigationHostDecorator, NavigationHost2 navigationHost) {
        // Layers from the inside out. The navigation host is decorated, wrapped under the key
        // community_membership_settings, then decorated again.
        return decorator.decorate(contentViewWrapper.wrapContentView(navigationHostDecorator.decorate(navigationHost), "community_membership_settings"));
    }

    public static Object createSettingsActivity(Context activity, ToolbarHost host) {
        return CommunityMembershipSettingsActivityViewObjectGraph.TitleBinder.TitleBinderModule.bindTitle(ProxyFactory.createProxy(CommunityMembershipSettingsActivityViewObjectGraph.TitleBinder.class), activity, host);
    }
}
