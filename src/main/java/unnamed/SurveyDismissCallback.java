/*
 * Back-press handler that pushes SurveyEvent.Dismissed onto the survey's event stream.
 */
package unnamed;

import com.twitter.rooms.ui.utils.survey.SurveyController;
import com.twitter.rooms.ui.utils.survey.SurveyEvent;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyDismissCallback implements BackPressDispatcher.Handler {

    public final SurveyController survey;

    public SurveyDismissCallback(SurveyController surveyController) {
        this.survey = surveyController;
    }

    @Override
    public final boolean onBackPressed() {
        SurveyController surveyController = this.survey;
        Intrinsics.checkNotNullParameter(surveyController, "this$0");
        surveyController.events.onNext(SurveyEvent.Dismissed.INSTANCE);
        // Returning true marks the back press as handled, so it is not passed to other handlers.
        return true;
    }
}
