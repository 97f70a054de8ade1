/*
 * Singleton predicate that is true for an InlineDismissView that InlineFeedbackController reports
 * as hidden.
 */
package unnamed;

import com.twitter.ui.widget.timeline.InlineDismissView;

public final class InlineDismissPredicate implements Predicate2 {
    public static final InlineDismissPredicate INSTANCE = new InlineDismissPredicate();

    private InlineDismissPredicate() {
    }

    @Override
    public Predicate2 toPredicate() {
        return ViewHelper.wrap(this);
    }

    @Override
    public final boolean apply(Object value) {
        // A value of any other type fails this cast with ClassCastException.
        InlineDismissView iteratedOn = (InlineDismissView) value;

        return InlineFeedbackController.isViewHidden(iteratedOn);

    }
}
