/*
 * Wires a topic list screen at construction. It binds the list's held view, sets the primary and
 * secondary messages, enables the player controls and installs a non-selectable adapter built from
 * the input. The secondary action stops the player controls. The scroll listener reports an
 * onboarding scroll event on each onScrolled call and forwards its other callbacks to
 * ScrollListenerDefaults.
 */
package unnamed;

import android.view.View;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.onboarding.ocf.topicselector.TopicSelectorInput;

public class TopicSelectorViewBinder extends ViewDelegateBase {
    public TopicSelectorViewBinder(ViewLifecycle lifecycle, PlayerControls mediaState, TopicListView topicsList, PairedMessage messageText, ItemMapper<TopicSelectorInput, TopicSelectorAdapter> adapterMapper, TopicSelectorInput input, OcfEventReporter statusProvider) {
        super(lifecycle);
        bindView(topicsList.getHeldView());
        topicsList.setPrimary(messageText.primary);
        topicsList.setSecondary(messageText.secondary, view -> onButtonClick(mediaState, view));
        mediaState.setEnabled(true);
        // The mapper creates the adapter from the input, and selection is switched off before the
        // adapter is attached to the list.
        TopicSelectorAdapter adapter = adapterMapper.apply(input);
        adapter.setSelectable(false);
        topicsList.setAdapter(adapter);
        topicsList.addScrollListener(new ListViewController.ScrollListener() {
            @Override
            public void onScrollStateChanged(int i) {
                ScrollListenerDefaults.dispatchPageChanged(this, i);
            }

            @Override
            public void onViewHidden(ListViewController ListViewController) {
                ScrollListenerDefaults.dispatchViewHidden(this, ListViewController);
            }

            @Override
            public void onViewDetached(ListViewController ListViewController) {
                ScrollListenerDefaults.dispatchViewAttached(this, ListViewController);
            }

            @Override
            public void onDataChanged(ListViewController ListViewController) {
                ScrollListenerDefaults.dispatchViewDisplayed(this, ListViewController);
            }

            @Override
            public void onLayoutComplete(ListViewController ListViewController) {
                ScrollListenerDefaults.dispatchViewRecycled(this, ListViewController);
            }

            @Override
            public void onPositionChanged(ListViewController ListViewController) {
                ScrollListenerDefaults.dispatchViewDetached(this, ListViewController);
            }

            @Override
            public void onScrolled(ListViewController listView, int firstVisibleItem, int visibleItemCount, int totalItemCount, boolean scrolledDown) {
                // The event fields are fixed, so the positions and scroll direction passed in are
                // not reported.
                ReportFrame item = new ReportFrame("onboarding", "topics_selector", null, "cart", "scroll");
                statusProvider.reportEvent(item);
            }

            @Override
            public void onItemSelected(ListViewController ListViewController, int i) {
                ScrollListenerDefaults.dispatchItemChanged(this, ListViewController, i);
            }
        });
    }

    /**
     * Ignores the clicked view and only stops the player controls.
     */
    private static void onButtonClick(PlayerControls mediaState, View view) {
        mediaState.stop();
    }
}
