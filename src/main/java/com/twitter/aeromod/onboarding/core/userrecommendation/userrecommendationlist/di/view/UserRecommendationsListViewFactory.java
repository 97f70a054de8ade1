/*
 * Static helpers that assemble the user recommendations list. createRecyclerAdapter builds a spec
 * that binds item classes to view holders and binders, choosing holders from the page type.
 * createIdProvider feeds createActivityCache, which keys cached items by item id.
 * createRecommendationsPager combines a spec from createRecyclerAdapter with a list such as the
 * one from createDefaultDataSource and a fetch action. createFetchRequestProcess wraps a
 * TopicsFetcher for one user in a CachedDataSource.
 */
package com.twitter.aeromod.onboarding.core.userrecommendation.userrecommendationlist.di.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonFetchUserRecommendationsRequestInput;
import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.UserRecommendationListItem;
import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.UserRecommendationSecondaryItem;
import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.UserRecommendationUserItem;
import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.UserRecommendationViewDataStore;
import com.twitter.util.user.UserIdentifier;

import unnamed.ActivityCache;
import unnamed.BackgroundExecutors;
import unnamed.BaseItemListAdapter;
import unnamed.CachedDataSource;
import unnamed.CompletableAction;
import unnamed.DataSource;
import unnamed.DefaultItemBinder;
import unnamed.DmSearchAdapterSpec;
import unnamed.EntityList;
import unnamed.FetchRequestOptions;
import unnamed.FetchResult;
import unnamed.IdProvider;
import unnamed.ItemAdapter;
import unnamed.ItemAdapterBuilder;
import unnamed.ItemView;
import unnamed.ItemViewHolder;
import unnamed.PageData;
import unnamed.RecommendationBinder;
import unnamed.RecommendationsResponse;
import unnamed.TextViewBinder;
import unnamed.TopicViewHolder;
import unnamed.TopicsFetcher;
import unnamed.UserRecommendationAdapter;
import unnamed.UserRecommendationItemListAdapter;
import unnamed.UserRecommendationListBinder;
import unnamed.ViewArguments;
import unnamed.ViewBinderWrapper;

/**
 * Factory for constructing User Recommendations List view components
 */
public final class UserRecommendationsListViewFactory {

    /**
     * Builds the paged list recycler adapter binding for User Recommendations List.
     *
     * @return The recycler adapter for the user recommendation list.
     */
    public static DmSearchAdapterSpec<UserRecommendationListItem> createRecyclerAdapter(
            ViewArguments pageData,
            LayoutInflater layoutInflater,
            final UserRecommendationViewDataStore viewDataStore,
            TextViewBinder headerBinder) {
        // The ViewArguments must be a PageData; any other type throws ClassCastException here,
        // before any binder is built, and its type field later decides the holders.
        final PageData selectedPageData = (PageData) pageData;
        // User items always get compact holders, whatever the page type, and the three binders are
        // added on every path.
        ItemAdapterBuilder.Builder<UserRecommendationListItem> builder = new ItemAdapterBuilder.Builder<UserRecommendationListItem>()
                .bind(UserRecommendationUserItem.class,
                        viewGroup -> createCompactItemHolder(layoutInflater, selectedPageData, viewDataStore, viewGroup))
                .add(new UserRecommendationListBinder())
                .add(new RecommendationBinder(viewDataStore))
                .add(new ViewBinderWrapper(headerBinder));
        // With type 2, a DefaultItemBinder is added and secondary items get no holder binding;
        // with any other value, for example 1, UserRecommendationSecondaryItem is bound to an
        // ItemView holder.
        if (selectedPageData.type == 2) {
            builder.add(new DefaultItemBinder());
        } else {
            builder.bind(UserRecommendationSecondaryItem.class,
                    viewGroup -> createItemHolder(layoutInflater, viewDataStore, viewGroup));
        }
        // Raw cast of the built adapter to DmSearchAdapterSpec; it fails at run time if build
        // returns another type.
        return (DmSearchAdapterSpec) builder.build();
    }

    public static BaseItemListAdapter<UserRecommendationListItem> createDefaultDataSource() {
        return new UserRecommendationItemListAdapter();
    }

    public static IdProvider<UserRecommendationListItem> createIdProvider() {
        return new IdProvider<UserRecommendationListItem>() {
            @Override
            public long getId(UserRecommendationListItem item) {
                // Ids come straight from getItemId, so items with the same item id share one cache
                // id.
                return item.getItemId();
            }
        };
    }

    public static ActivityCache<UserRecommendationListItem> createActivityCache(Activity activity, IdProvider<UserRecommendationListItem> idProvider) {
        // Uses the application, not the activity, as context, plus whatever
        // BackgroundExecutors.create returns on each call.
        return new ActivityCache<>(activity.getApplication(), idProvider, BackgroundExecutors.create());
    }

    /**
     * Creates the [ItemAdapter] for the User Recommendation List from its data source, adapter spec and fetch action.
     *
     * @return the [ItemAdapter] for the list
     */
    public static ItemAdapter<UserRecommendationListItem> createRecommendationsPager(DmSearchAdapterSpec<UserRecommendationListItem> adapterSpec, BaseItemListAdapter<UserRecommendationListItem> cachedDataSource,
                                                            CompletableAction onFetch) {
        // The constructor takes the list first, then the spec, then the fetch action, which is not
        // the parameter order of this method.
        return new ItemAdapter<>(cachedDataSource, adapterSpec, onFetch);
    }

    /**
     * Creates the cached data source to be used by the UserRecommendations List.
     *
     * @return the data source to use
     */
    public static DataSource<JsonFetchUserRecommendationsRequestInput, FetchResult<RecommendationsResponse, EntityList>> createFetchRequestProcess(
            UserIdentifier userIdentifier,
            FetchRequestOptions fetchRequestOptions) {
        // Each call builds its own TopicsFetcher for the given user and options, then wraps it in
        // a new CachedDataSource.
        final TopicsFetcher topicsFetcher = new TopicsFetcher(userIdentifier, fetchRequestOptions);
        return new CachedDataSource<>(topicsFetcher);
    }

    /**
     * Creates the item holder for the template type of the page data.
     */
    public static TopicViewHolder createCompactItemHolder(LayoutInflater layoutInflater,
                                                          PageData pageData,
                                                          UserRecommendationViewDataStore viewDataStore,
                                                          ViewGroup viewGroup) {
        // The page type is passed to createViewHolder with the inflater and parent; the resulting
        // holder and the view data store are wrapped in a UserRecommendationAdapter.
        return new UserRecommendationAdapter(UserRecommendationAdapter.createViewHolder(layoutInflater, viewGroup, pageData.type), viewDataStore);
    }

    public static TopicViewHolder createItemHolder(LayoutInflater layoutInflater, UserRecommendationViewDataStore viewDataStore, ViewGroup viewGroup) {
        // Secondary items get an ItemView built from the inflater and parent, wrapped with the
        // same view data store.
        return new ItemViewHolder(new ItemView(layoutInflater, viewGroup), viewDataStore);
    }
}
