/*
 * Fans out each card lifecycle callback to every listener in a set, so that several
 * LingerImpressionHelper implementations act as one. Each method passes its arguments through
 * unchanged to one listener after another.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.twitter.util.user.UserIdentifier;

import java.util.Set;

public class CompositeCardListener implements LingerImpressionHelper<TimelineItem6> {

    /**
     * The supplied Set sets the call order; it is kept by reference, so later changes to it change
     * dispatch, and an exception from one listener stops the rest for that call.
     */
    private final Set<LingerImpressionHelper<TimelineItem6>> listeners;

    public CompositeCardListener(Set<LingerImpressionHelper<TimelineItem6>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onCardIndexChanged(int i) {
        for (LingerImpressionHelper<TimelineItem6> listener : listeners) {
            listener.onCardIndexChanged(i);
        }
    }

    @Override
    public void onCardShown() {
        for (LingerImpressionHelper<TimelineItem6> listener : listeners) {
            listener.onCardShown();
        }
    }

    @Override
    public void onCardBound(ViewGroup viewGroup) {
        for (LingerImpressionHelper<TimelineItem6> listener : listeners) {
            listener.onCardBound(viewGroup);
        }
    }

    @Override
    public void onCardImpression(UserIdentifier userIdentifier, long entityId) {
        for (LingerImpressionHelper<TimelineItem6> listener : listeners) {
            listener.onCardImpression(userIdentifier, entityId);
        }
    }

    @Override
    public void onCardClicked(View view, TimelineItem6 item) {
        for (LingerImpressionHelper<TimelineItem6> listener : listeners) {
            listener.onCardClicked(view, item);
        }
    }
}
