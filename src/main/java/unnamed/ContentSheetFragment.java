/*
 * Sheet fragment that hands every collaborator straight to BaseSheetFragment and keeps only the
 * ComposerArgs for itself. Its content is a new ContentSheet whose args are full-screen,
 * dismissible and carry the timeline tag from those settings, and its title is a fixed string
 * resource.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.twitter.util.user.UserIdentifier;
import javax.inject.Provider;

public class ContentSheetFragment extends BaseSheetFragment {
    /**
     * Read on each createContent call for the timeline tag.
     */
    private final ComposerArgs settings;

    public ContentSheetFragment(Intent intent, ViewLifecycle2 viewLifecycle2, Resources resources, RequestFactory requestFactory, Provider<Eop> eopProvider, ResultSink resultSink, androidx.fragment.app.FragmentActivity fragmentActivity, ActionLogger interactionLogger, TweetComposeListener tweetComposeListener, LayoutInflater layoutInflater, EventSource<MenuEvent> menuEventEventSource, UserIdentifier userIdentifier, Graph graph, Scheduler scheduler, Dispatcher dispatcher, ImageLoader imageLoader, MenuController menuController, Analytics analytics, Navigator<?> navigator, SearchRequestListener searchRequestListener, ComposerArgs settings) {
        super(intent, viewLifecycle2, resources, requestFactory, eopProvider, resultSink, fragmentActivity, interactionLogger, tweetComposeListener, layoutInflater, menuEventEventSource, userIdentifier, graph, scheduler, dispatcher, imageLoader, menuController, analytics, navigator, searchRequestListener);
        this.settings = settings;
    }

    /**
     * Ignores both the Intent and the Graph; each call builds a fresh ContentSheet, with
     * ComposeArgsBuilder started from null.
     */
    @Override
    protected BaseSheetFragment.SheetContent createContent(Intent scribeInitializer, Graph objectGraph) {
        ContentSheet contentSheet = new ContentSheet();
        contentSheet.setArgs((new ComposeArgs.ComposeArgsBuilder(null)).setFullScreen(true).setDismissible(true).setTimelineTag(settings.getTimelineTag()).build());
        return new BaseSheetFragment.SheetContent(contentSheet);
    }

    /**
     * The Intent is unused; the title comes from ResourceIds73.contentSheetTitle.
     */
    @Override
    protected CharSequence getTitle(Intent screenName) {
        return this.getString(ResourceIds73.contentSheetTitle);
    }
}
