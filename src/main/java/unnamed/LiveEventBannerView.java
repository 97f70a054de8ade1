/*
 * Banner for a live event that wires a close button, an action view and a title label, and
 * forwards clicks to listeners set after construction. The close and label handlers read the
 * current eventId and event model at click time, log the click through the scribe helper, then
 * call their listener. With no listener set, a click does nothing. setEvent drives the label: a
 * non-null event shows its title and makes it clickable, and null hides it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.twitter.model.liveevent.LiveEventConfiguration;

public class LiveEventBannerView implements LiveEventBanner {
    private final PeriscopeScribeHelper scribeHelper;
    private final View rootView;
    private final View actionView;
    private final TextView label;

    private View.OnClickListener clickListener;
    private String eventId;
    private TweetEvent eventModel;
    private LiveEventBanner.EventClickListener eventClickListener;

    LiveEventBannerView(ViewGroup parent, LayoutInflater inflater, PeriscopeScribeHelper periscopeScribeHelper) {
        this.scribeHelper = periscopeScribeHelper;
        // Because a parent is passed, LayoutInflater attaches the layout to it and returns the
        // parent itself, so rootView, show and hide act on the parent view.
        this.rootView = inflater.inflate(LiveEventLayouts.banner, parent);
        View closeButton = rootView.findViewById(LiveEventViewIds.closeButton);
        // When TextUtils2.isEnabled is true for the context, the close button is hidden and gets
        // no listener.
        if (TextUtils2.isEnabled(parent.getContext())) {
            closeButton.setVisibility(View.GONE);
        }
        else {
            closeButton.setVisibility(View.VISIBLE);
            bindClickListener(closeButton);
        }
        this.actionView = rootView.findViewById(LiveEventViewIds.actionView);
        this.label = (TextView) ObjectUtils.cast(rootView.findViewById(LiveEventViewIds.label));
    }

    private void hideLabel() {
        // INVISIBLE keeps the label's layout space, unlike the GONE used by hide. The label keeps
        // its click listener.
        label.setVisibility(View.INVISIBLE);
    }

    private void handleClick(View view) {
        if (clickListener != null) {
            // setEventId must have run before a close click. The event model is optional here, and
            // a null id is logged when it is absent.
            Assertions.check(eventId != null);
            ScribeItem scribeItem = LiveEventScribeItems.create(eventId, (eventModel != null) ? eventModel.id : null);
            scribeHelper.logBannerClick(eventId, scribeItem);
            clickListener.onClick(view);
        }
    }

    private void handleEventClick(View view) {
        if (eventClickListener != null) {
            // Reached only from the label, which showLabel wires after setEvent stored a non-null
            // model. eventId must still have been set separately.
            Assertions.check(eventId != null);
            Assertions.check(eventModel != null);
            ScribeItem scribeItem = LiveEventScribeItems.create(eventId, eventModel.id);
            scribeHelper.logEventClick(eventId, scribeItem);
            // The listener gets a configuration built from the event model's id alone.
            LiveEventConfiguration config = new LiveEventConfiguration.Builder(eventModel.id).build();
            eventClickListener.onEventClick(config);
        }
    }

    private void bindClickListener(View closeButton) {
        closeButton.setOnClickListener(view -> handleClick(view));
    }

    private void showLabel() {
        label.setVisibility(View.VISIBLE);
        // Passes because setEvent stores the model before calling this.
        label.setText(Preconditions2.checkNotNull(eventModel).title);
        label.setOnClickListener(view -> handleEventClick(view));
    }

    @Override
    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public void setEventClickListener(LiveEventBanner.EventClickListener periscopeCardEventClickListener) {
        this.eventClickListener = periscopeCardEventClickListener;
    }

    @Override
    public void setActionClickListener(View.OnClickListener periscopeClickListener) {
        // Attached straight to the view, so action clicks are not logged, unlike close and label
        // clicks.
        actionView.setOnClickListener(periscopeClickListener);
    }

    @Override
    public void setEvent(TweetEvent tweetEvent) {
        // Stored before showLabel, which reads it.
        eventModel = tweetEvent;
        if (tweetEvent != null) {
            showLabel();
        }
        else {
            hideLabel();
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }
}
