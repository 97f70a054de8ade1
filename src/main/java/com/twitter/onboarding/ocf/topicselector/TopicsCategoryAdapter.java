/*
 * Binds one category row of the topic selector. Each bind builds a fresh inner ItemAdapter of
 * CategoryItem pills backed by a ListProvider and installs it on the row's list. It then
 * subscribes to the selector's stream for the item's category, pushing each Selection into the
 * provider. A scroll listener added once per adapter instance reports a scroll event for whichever
 * item is bound at that moment. unbind clears the subscriptions so a reused row stops receiving
 * the previous category's updates.
 */
package com.twitter.onboarding.ocf.topicselector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;

import unnamed.ClientEventLog;
import unnamed.CategoryItem;
import unnamed.CompletableAction;
import unnamed.DmSearchAdapterSpec;
import unnamed.Event;
import unnamed.ItemAdapter;
import unnamed.ItemAdapterBuilder;
import unnamed.ListProvider;
import unnamed.ObjectUtils;
import unnamed.PillToggleViewHolder;
import unnamed.StateProvider4;
import unnamed.TextViewBinder;
import unnamed.TopicSelectorItemBinder;
import unnamed.TopicViewHolder;
import unnamed.TopicsFooterType;
import unnamed.TopicsLayout;
import io.reactivex.disposables.CompositeDisposable;

public class TopicsCategoryAdapter implements TopicViewHolder<TopicsFooterType> {
    private final LayoutInflater layoutInflater;
    private final TextViewBinder mediaLoader;
    private final TopicsLayout viewHost;
    private final OcfEventReporter eventReporter;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final CompletableAction lifecycle;
    private final TopicsSelector selector;
    /** The category currently bound to this row; read by the row's single scroll listener. */
    private TopicsFooterType boundItem;
    /**
     * Guards against adding a second listener on rebind; each extra listener would log an
     * additional event per scroll.
     */
    private boolean scrollListenerAdded;

    public TopicsCategoryAdapter(TopicsLayout viewHost, TopicsSelector selector, LayoutInflater layoutInflater,
            TextViewBinder mediaLoader, OcfEventReporter eventReporter, CompletableAction lifecycle) {

        this.viewHost = viewHost;
        this.selector = selector;
        this.layoutInflater = layoutInflater;
        this.mediaLoader = mediaLoader;
        this.eventReporter = eventReporter;
        this.lifecycle = lifecycle;
    }

    private TopicViewHolder createViewHolder(ViewGroup parent) {
        // Each pill holder gets the selector, the media loader, a method reference that looks up
        // the row's RecyclerView when called, and the event reporter.
        return new TopicSelectorItemBinder(PillToggleViewHolder.create(this.layoutInflater, parent),
                this.selector, this.mediaLoader, this.viewHost::getRecyclerView, this.eventReporter);
    }

    @Override
    public View getHeldView() {
        return this.viewHost.getHeldView();
    }

    @Override
    public void bind(final TopicsFooterType item) {
        DmSearchAdapterSpec<CategoryItem> adapterSpecCategory = (DmSearchAdapterSpec<CategoryItem>) new ItemAdapterBuilder.Builder<CategoryItem>()
                .register(CategoryItem.class, parent -> TopicsCategoryAdapter.this.createViewHolder(parent)).build();
        final StateProvider4<CategoryItem> provider = new ListProvider<CategoryItem>() {
            @Override
            public long getItemId(int i) {
                CategoryItem item = getItem(i);
                // Ids derive from the item's class and value, which setHasStableIds(true) below
                // relies on to keep the same id across re-emissions.
                return ObjectUtils.stableId(item.getClass(), item);
            }
        };
        ItemAdapter<CategoryItem> adapter = new ItemAdapter<>(provider, adapterSpecCategory, lifecycle);

        adapter.setHasStableIds(true);
        this.viewHost.setAdapter(adapter);
        // Updated on every bind so that the single scroll listener reports the current category
        // rather than the one bound first.
        this.boundItem = item;
        if (!this.scrollListenerAdded) {
            this.scrollListenerAdded = true;
            this.viewHost.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    TopicsFooterType current = TopicsCategoryAdapter.this.boundItem;
                    TopicsCategoryAdapter.this.eventReporter.reportEventForElement(new ClientEventLog("onboarding", "topics_selector", null, "category", "scroll"),
                            TopicsSelector.describeItem(TopicsCategoryAdapter.this.selector.getItemAt(current.index - 1), current.index, -1, null));
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
        // CompositeDisposable.clear in unbind disposes these subscriptions but keeps the container
        // usable for the next bind.
        this.subscriptions.add(this.selector.observeCategory(item.index).subscribe(x -> publishSelection(provider, x)));
    }

    private static void publishSelection(StateProvider4 provider, TopicsSelector.Selection selection) throws Exception {
        // Replaces the provider's contents with the selection's items, wrapped in an Event.
        provider.emit(new Event<>(selection.items));
    }

    @Override
    public void unbind() {
        this.subscriptions.clear();
    }
}
