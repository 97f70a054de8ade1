package com.twitter.aeromod.av.monetization.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.Graph;
import unnamed.GraphAnnotation;
import unnamed.IntentArgs2;
import unnamed.IntentExtras;
import unnamed.MonetizationMetadata;
import unnamed.MonetizationMetadataRepository;
import unnamed.MonetizationSettingsInfo;

/**
 * The media monetization settings' retained graph: the settings that the screen edits, made once, and
 * where a save stores them.
 */
@GraphAnnotation
public interface MediaMonetizationSettingsRetainedObjectGraph
        extends TwitterFragmentActivityRetainedObjectGraph {

    MonetizationSettingsInfo getSettingsInfo();

    MonetizationMetadataRepository getMetadataRepository();

    interface SettingsModule {
        /** The screen shows the row that its view graph makes, and no layout of its own. */
        default Graph provideOptions() {
            return new Graph.Builder().setContentLayout(0).build();
        }

        /**
         * The settings that the screen's intent carries (media_monetization_metadata), else monetization
         * off with no category; their category type is 3.
         */
        default MonetizationSettingsInfo provideSettingsInfo(IntentArgs2 args) {
            MonetizationMetadata metadata = IntentExtras.getSerializable(args.intent, "media_monetization_metadata",
                    MonetizationMetadata.SERIALIZER);
            return new MonetizationSettingsInfo(new MonetizationMetadata.Builder(metadata), 3);
        }
    }
}
