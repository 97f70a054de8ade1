/*
 * Extends the shared translation graph for a profile header, exposing its settings, view model and
 * store, and supplying a label string and scribe data.
 */
package com.twitter.translation.di

import android.content.res.Resources
import unnamed.GraphAnnotation
import unnamed.ProfileTranslationSettings
import unnamed.ProfileTranslationViewModel
import unnamed.R
import unnamed.ScribeAssociation
import unnamed.TranslationStore

/**
 * A graph that holds objects for the ProfileHeader's translation UI.
 */
@GraphAnnotation
internal interface ProfileTranslationObjectGraph : TranslationObjectGraph {

    val translationSettings: ProfileTranslationSettings

    val translationViewModel: ProfileTranslationViewModel

    val translationStore: TranslationStore

    @GraphAnnotation.Builder
    interface Builder : TranslationObjectGraph.Builder

    interface BindingDeclarations {
        /**
         * The label is looked up from the Resources passed in each time this runs.
         */
        fun showTranslationLabel(resources: Resources): String =
            resources.getString(R.string.translate_profile_bio_show)

        /**
         * Sets page "profile", section "header" and an empty component, and no other fields,
         * before build().
         */
        fun buildTranslationOptions(): ScribeAssociation =
            ScribeAssociation.Builder()
                .setPage("profile")
                .setSection("header")
                .setComponent("")
                .build()
    }
}
