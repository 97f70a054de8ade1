/*
 * Groups four loaders (page, conversation participants, status and search) that share one Context,
 * LoaderManager and user, each under its own loader ID from 100 to 103. LoaderGroupBuilder
 * collects the shared objects and the per-loader listeners. isValidBase requires all seven, and
 * createInstance hands the builder to the private constructor, which reads the fields back through
 * static getters. search() pushes one query to the page, participants and search loaders. The
 * status loader never receives a query; it reports its results to the data source's
 * onStatusesLoaded.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class MultiLoaderController {

    private final PageLoader pageLoader;
    private final ConversationParticipantsLoader userLoader;
    private final StatusLoader statusLoader;
    private final SearchLoader searchLoader;

    /**
     * The four IDs must differ, because a LoaderManager tells loaders apart by ID. The status
     * loader takes 103 and the search loader 102, even though the status loader is built first.
     */
    private MultiLoaderController(LoaderGroupBuilder builder) {
        Context context = LoaderGroupBuilder.getContext(builder);
        androidx.loader.app.LoaderManager loaderManager = LoaderGroupBuilder.getLoaderManager(builder);
        UserIdentifier user = LoaderGroupBuilder.getUserIdentifier(builder);
        StatusResultHandler dataSource = LoaderGroupBuilder.getDataSource(builder);

        pageLoader = new PageLoader(context, loaderManager, user, 100);
        pageLoader.setListener(LoaderGroupBuilder.getPageLoaderBuilder(builder));

        userLoader = new ConversationParticipantsLoader(context, loaderManager, user, 101);
        userLoader.setListener(LoaderGroupBuilder.getUserLoaderBuilder(builder));

        statusLoader = new StatusLoader(context, loaderManager, user, 103);
        // The method reference is bound here, so a null dataSource would throw a
        // NullPointerException during construction; isValidBase rules that out.
        statusLoader.setListener(dataSource::onStatusesLoaded);

        searchLoader = new SearchLoader(context, loaderManager, user, 102);
        searchLoader.setListener(LoaderGroupBuilder.getSearchLoaderBuilder(builder));
    }

    /**
     * Only the page loader is reset; the other three keep their state.
     */
    public void cancelPageLoad() {
        pageLoader.reset();
    }

    /**
     * Goes through all four loaders in turn; the page, status and search loaders are reset.
     */
    public void cancelAll() {
        pageLoader.reset();
        userLoader.load();
        statusLoader.reset();
        searchLoader.reset();
    }

    /**
     * Sets the same query on three loaders; the status loader is left unchanged.
     */
    public void search(String query) {
        pageLoader.setQuery(query);
        userLoader.setQuery(query);
        searchLoader.setQuery(query);
    }

    public static final class LoaderGroupBuilder extends Builder<MultiLoaderController> {
        private androidx.loader.app.LoaderManager loaderManager;
        private PageLoader.Builder pageLoaderBuilder;
        private ConversationParticipantsLoader.Listener userLoaderBuilder;
        private SearchLoader.Builder searchLoaderBuilder;
        private Context context;
        private UserIdentifier userIdentifier;
        private StatusResultHandler dataSource;

        public LoaderGroupBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public LoaderGroupBuilder setUserIdentifier(UserIdentifier userIdentifier) {
            this.userIdentifier = userIdentifier;
            return this;
        }

        public LoaderGroupBuilder setLoaderManager(androidx.loader.app.LoaderManager loaderManager) {
            this.loaderManager = loaderManager;
            return this;
        }

        public LoaderGroupBuilder setPageLoaderBuilder(PageLoader.Builder builder) {
            this.pageLoaderBuilder = builder;
            return this;
        }

        public LoaderGroupBuilder setUserLoaderBuilder(ConversationParticipantsLoader.Listener builder) {
            this.userLoaderBuilder = builder;
            return this;
        }

        public LoaderGroupBuilder setDataSource(StatusResultHandler dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public LoaderGroupBuilder setSearchLoaderBuilder(SearchLoader.Builder builder) {
            this.searchLoaderBuilder = builder;
            return this;
        }

        /**
         * True only when every one of the seven fields is non-null, since the constructor uses
         * each of them directly.
         */
        @Override
        public boolean isValidBase() {
            return (context != null) && (userIdentifier != null) && (loaderManager != null) && (dataSource != null) && (pageLoaderBuilder != null) && (userLoaderBuilder != null) && (searchLoaderBuilder != null);
        }

        @Override
        protected MultiLoaderController createInstance() {
            return new MultiLoaderController(this);
        }

        /**
         * These static getters are how the outer constructor reads the builder's private fields.
         */
        static StatusResultHandler getDataSource(LoaderGroupBuilder builder) {
            return builder.dataSource;
        }

        static PageLoader.Builder getPageLoaderBuilder(LoaderGroupBuilder builder) {
            return builder.pageLoaderBuilder;
        }

        static androidx.loader.app.LoaderManager getLoaderManager(LoaderGroupBuilder builder) {
            return builder.loaderManager;
        }

        static Context getContext(LoaderGroupBuilder builder) {
            return builder.context;
        }

        static UserIdentifier getUserIdentifier(LoaderGroupBuilder builder) {
            return builder.userIdentifier;
        }

        static ConversationParticipantsLoader.Listener getUserLoaderBuilder(LoaderGroupBuilder builder) {
            return builder.userLoaderBuilder;
        }

        static SearchLoader.Builder getSearchLoaderBuilder(LoaderGroupBuilder builder) {
            return builder.searchLoaderBuilder;
        }
    }
}
