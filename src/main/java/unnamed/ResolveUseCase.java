/*
 * Maps the clicked target of a navigation item to a finished flag and a view visibility, and
 * notifies the ReplyListener when the target carries a key.
 */
package unnamed;

import android.view.View;

/**
 * Case where an action result was either resolved or not, based on
 * the click target.
 */
public class ResolveUseCase {

    public static class ResolveResult {
        public final boolean finished;
        public final int visibility;

        public ResolveResult(boolean finished, int visibility) {
            this.finished = finished;
            this.visibility = visibility;
        }
    }

    private final ReplyListener repository;

    public ResolveUseCase(ReplyListener repository) {
        this.repository = repository;
    }

    public ResolveResult resolveState(
        TimelineItem6 item, NavigationItem.ItemDetails click) {
        SubtypeRegistry listItem6 = Preconditions2.checkNotNull(click.target);
        final boolean finished;
        int visibility = View.VISIBLE;
        // A keyed target reports the item id and key to onDeclined and stays unfinished and
        // visible. Any other target finishes: a GoneItem yields GONE and everything else
        // INVISIBLE, so a plain target gives (true, INVISIBLE).
        if (listItem6 instanceof KeyedItem2) {
            final KeyedItem2 okToProceed = (KeyedItem2) ObjectUtils.requireNonNull(listItem6);
            repository.onDeclined(item.getItemId(), okToProceed.key);
            finished = false;
        } else {
            finished = true;
            if (listItem6 instanceof GoneItem) {
                visibility = View.GONE;
            } else {
                visibility = View.INVISIBLE;
            }
        }

        return new ResolveResult(finished, visibility);
    }
}
