package com.twitter.aeromod.revenue.brandsurvey;

import unnamed.BaseSearchActivity;

/**
 * Activity showing a Brand Survey question.
 */
public class BrandSurveyQuestionActivity extends BaseSearchActivity {

}
