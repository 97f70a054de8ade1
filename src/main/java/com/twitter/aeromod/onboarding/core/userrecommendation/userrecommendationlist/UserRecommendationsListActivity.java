package com.twitter.aeromod.onboarding.core.userrecommendation.userrecommendationlist;

import unnamed.ActivityBase;

/**
 * Entry point for the user recommendations list.
 */
public class UserRecommendationsListActivity extends ActivityBase { }
