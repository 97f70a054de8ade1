/*
 * Extends the shared translation graph for a single Tweet, exposing Tweet translation settings, a
 * presenter and the translation store.
 */
package com.twitter.translation.di

import android.content.res.Resources
import unnamed.GraphAnnotation
import unnamed.R
import unnamed.TranslatableTweetPresenter
import unnamed.TranslationStore
import unnamed.TweetTranslationSettings

/**
 * A graph that holds objects for a Tweet's Translation UI.
 */
@GraphAnnotation
interface TweetTranslationObjectGraph : TranslationObjectGraph {

    val tweetTranslationSettings: TweetTranslationSettings

    val tweetTranslationViewModel: TranslatableTweetPresenter

    val translationStore: TranslationStore

    @GraphAnnotation.Builder
    interface Builder : TranslationObjectGraph.Builder

    interface BindingDeclarations {
        /**
         * Reads the Tweet show label from the Resources passed in, a different string from the
         * profile graph's label.
         */
        fun translateTweetLabel(resources: Resources): String =
            resources.getString(R.string.translate_tweet_show)
    }
}
