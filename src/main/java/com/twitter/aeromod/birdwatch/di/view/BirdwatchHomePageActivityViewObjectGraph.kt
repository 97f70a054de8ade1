/*
 * Activity view graph whose nested ViewBindings supplies the ViewObject as a BundleArgs built with
 * no arguments set.
 */
package com.twitter.aeromod.birdwatch.di.view

import android.content.Intent
import com.twitter.app.chrome.di.view.SimpleDynamicChromeActivityViewObjectGraph
import unnamed.BundleArgs
import unnamed.GraphAnnotation
import unnamed.ViewObject

@GraphAnnotation
interface BirdwatchHomePageActivityViewObjectGraph : SimpleDynamicChromeActivityViewObjectGraph {

    interface ViewBindings {

        /**
         * The intent is ignored, and each call builds from a new, unconfigured BundleArgs.Builder.
         */
        fun provideViewObject(intent: Intent): ViewObject = BundleArgs.Builder().build()
    }
}
