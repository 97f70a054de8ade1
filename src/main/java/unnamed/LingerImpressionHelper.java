package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.twitter.util.user.UserIdentifier;

/**
 * Hears what happens to the cards of a timeline's items (T): shown, bound, impressed, clicked, and the
 * carousel index moving, so that impressions and linger time can be reported.
 */
public interface LingerImpressionHelper<T> {

    void onCardIndexChanged(int index);

    void onCardShown();

    void onCardBound(ViewGroup viewGroup);

    void onCardImpression(UserIdentifier userIdentifier, long entityId);

    void onCardClicked(View view, T item);
}
