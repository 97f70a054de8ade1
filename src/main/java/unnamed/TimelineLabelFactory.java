/*
 * Supplies card labels that are auto-playing card videos, enabled for every behaviour and card
 * data.
 */
package unnamed;

import android.app.Activity;

public class TimelineLabelFactory
extends CardLabelFactory {
    private final Navigator<?> dataSource;
    private final ActivityModel activityModel;
    private final CardResolver resolver;

    public TimelineLabelFactory(ActivityModel activityModel, Navigator<?> dataSource, CardResolver resolver) {
        this.activityModel = activityModel;
        this.dataSource = dataSource;
        this.resolver = resolver;
    }

    @Override
    public boolean isEnabled(Behaviour behaviour, CardData cardData) {
        return true;
    }

    @Override
    public CardLabel createLabel(Activity activity, Behaviour behaviour, CardData3 cardData, ScribeAssociation2 scribeAssociation2) {
        // Each call makes a new CardEventReporter bound to the given activity and scribe
        // association. The model, navigator and resolver from the constructor are passed through
        // unchanged.
        AutoPlayCardVideo autoPlayCardVideo = AutoPlayCardVideo.create(activity, behaviour, new CardEventReporter(activity, scribeAssociation2), scribeAssociation2, this.activityModel, this.dataSource, this.resolver);
        return autoPlayCardVideo;
    }
}
