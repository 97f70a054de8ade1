/*
 * Static factory methods for the community settings screen. Most delegate to a
 * CommunitySettingsActivityViewObjectGraph.Providers.Factories method, passing a Providers
 * instance made by Utils.createProxy and, where needed, the caller's navigator, activity finisher,
 * or context and toolbar host. createNavigator differs: it builds the screen's content view by
 * layering three decorators.
 */
package unnamed;

import android.content.Context;

import com.twitter.communities.settings.di.CommunitySettingsActivityViewObjectGraph;
import com.twitter.gallerygrid.api.GalleryGridContentViewArgs;
import com.twitter.gallerygrid.api.GalleryGridContentViewResult;
import com.twitter.navigation.media.EditImageActivityResult;
import com.twitter.permissions.PermissionContentViewResult;

public final class CommunitySettingsGraphs {

	/**
	 * Returns the gallery grid result launcher, bound to the given navigator.
	 */
	public static AsyncResultHandler<GalleryGridContentViewArgs, GalleryGridContentViewResult> getGalleryGridGraph(Navigator<?> navigator) {
		AsyncResultHandler<GalleryGridContentViewArgs, GalleryGridContentViewResult> AsyncResultHandler;

		AsyncResultHandler = CommunitySettingsActivityViewObjectGraph.Providers.Factories.provideGalleryGridResultLauncher(Utils.createProxy(CommunitySettingsActivityViewObjectGraph.Providers.class), navigator);
		return AsyncResultHandler;
	}

	/**
	 * Same pattern as the gallery launcher, here for image-editing results.
	 */
	public static AsyncResultHandler<EditImageArgs, EditImageActivityResult> getEditImageGraph(Navigator<?> navigator) {
		AsyncResultHandler<EditImageArgs, EditImageActivityResult> AsyncResultHandler;

		AsyncResultHandler = CommunitySettingsActivityViewObjectGraph.Providers.Factories.provideEditImageResultLauncher(Utils.createProxy(CommunitySettingsActivityViewObjectGraph.Providers.class), navigator);
		return AsyncResultHandler;
	}

	/**
	 * Same pattern again, for permission request results.
	 */
	public static AsyncResultHandler<PermissionRequestArgs, PermissionContentViewResult> getPermissionGraph(Navigator<?> navigator1) {
		AsyncResultHandler<PermissionRequestArgs, PermissionContentViewResult> AsyncResultHandler;

		AsyncResultHandler = CommunitySettingsActivityViewObjectGraph.Providers.Factories.providePermissionResultLauncher(Utils.createProxy(
			CommunitySettingsActivityViewObjectGraph.Providers.class), navigator1);
		return AsyncResultHandler;
	}

	/**
	 * Decorates inside-out: contentViewDecorator wraps the screen first, contentViewWrapper then
	 * wraps that under the tag community_settings, and contentViewDecorator1 decorates the result
	 * last. Reordering the calls changes which layer ends up outermost.
	 */
	public static ContentViewProvider createNavigator(ContentViewDecorator2 contentViewDecorator1, ContentViewWrapper contentViewWrapper, ContentViewDecorator contentViewDecorator, CommunitySettingsScreen communitySettingsScreen) {
		ContentViewProvider contentViewProvider;

		contentViewProvider = contentViewDecorator1.decorate(contentViewWrapper.wrapContentView(contentViewDecorator.decorate(communitySettingsScreen), "community_settings"));
		return contentViewProvider;
	}

	/**
	 * Takes no arguments; the menu configuration comes entirely from the Providers factory and its
	 * proxy.
	 */
	public static MenuProvider getSettingsProvider() {
		MenuProvider menuProvider;

		menuProvider = CommunitySettingsActivityViewObjectGraph.Providers.Factories.provideMenuConfig(Utils.createProxy(CommunitySettingsActivityViewObjectGraph.Providers.class));
		return menuProvider;
	}

	/**
	 * Passes the activity finisher to the factory together with the proxy.
	 */
	public static MenuItemListener getDetailsProvider(ActivityFinisher activityFinisher) {
		MenuItemListener menuItemListener;

		menuItemListener = CommunitySettingsActivityViewObjectGraph.Providers.Factories.provideActivityMenuListener(Utils.createProxy(CommunitySettingsActivityViewObjectGraph.Providers.class), activityFinisher);
		return menuItemListener;
	}

	/**
	 * Returns the result of Factories.applyTitle as a plain Object, built from the context and the
	 * toolbar host.
	 */
	public static Object getDialog(Context context, ToolbarHost navComponent) {
		Object titleAppliedDialog;

		titleAppliedDialog = CommunitySettingsActivityViewObjectGraph.Providers.Factories.applyTitle(Utils.createProxy(CommunitySettingsActivityViewObjectGraph.Providers.class), context, navComponent);
		return titleAppliedDialog;
	}
}
