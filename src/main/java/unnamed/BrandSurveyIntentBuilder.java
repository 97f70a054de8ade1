/*
 * Fills the intent inherited from BaseIntentBuilder with a brand survey's provider, answers,
 * question index, card id and status id, each under a fixed extra key.
 */
package unnamed;

import com.twitter.app.common.base.BaseIntentBuilder;

public class BrandSurveyIntentBuilder extends BaseIntentBuilder {
    public BrandSurveyIntentBuilder(BrandSurveyProvider brandSurveyProvider, BrandSurveyAnswers answers, int Index,
            long cardId, long statusId) {
        super();

        // Provider and answers go in through their SERIALIZERs, so a reader must decode them with
        // the same serializers and keys.
        IntentExtras.putSerializable(mIntent, "brand_survey_provider", brandSurveyProvider,
                BrandSurveyProvider.SERIALIZER);
        IntentExtras.putSerializable(mIntent, "brand_survey_answers", answers,
                BrandSurveyAnswers.SERIALIZER);
        mIntent.putExtra("brand_survey_question_index", Index);
        mIntent.putExtra("card_id", cardId);
        mIntent.putExtra("status_id", statusId);
    }
}
