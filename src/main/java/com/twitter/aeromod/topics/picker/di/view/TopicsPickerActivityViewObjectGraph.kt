package com.twitter.aeromod.topics.picker.di.view

import android.content.Intent

import com.twitter.app.chrome.di.view.SimpleDynamicChromeActivityViewObjectGraph

import unnamed.GraphAnnotation
import unnamed.TopicsPickerArgs
import unnamed.ArgsDecoder

/**
 * The view object graph for [TopicsPickerActivity].
 */
@GraphAnnotation
interface TopicsPickerActivityViewObjectGraph : SimpleDynamicChromeActivityViewObjectGraph {

    /**
     * Module for this graph. Its default method builds TopicsPickerArgs from the launching intent,
     * so consumers depend on the args rather than the intent.
     */
    interface Module {

        // Reads the picker arguments out of the launching intent.
        fun createViewObject(intent: Intent): TopicsPickerArgs =
            ArgsDecoder.decode(intent.extras, TopicsPickerArgs::class.java, TopicsPickerArgs())
    }
}
