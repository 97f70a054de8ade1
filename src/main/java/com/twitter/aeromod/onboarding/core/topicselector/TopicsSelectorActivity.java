package com.twitter.aeromod.onboarding.core.topicselector;

import unnamed.ActivityBase;

/**
 * Entry point for the topics selector.
 */
public class TopicsSelectorActivity extends ActivityBase { }
