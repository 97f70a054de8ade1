package com.twitter.aeromod.av.monetization.di.retained;

import com.twitter.aeromod.av.monetization.MonetizationCategorySelectorArgs;
import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.ArgsDecoder;
import unnamed.Graph;
import unnamed.GraphAnnotation;
import unnamed.IntentArgs2;

/**
 * The category picker's retained graph: the arguments that its intent carries.
 */
@GraphAnnotation
public interface MonetizationCategorySelectorRetainedObjectGraph
        extends TwitterFragmentActivityRetainedObjectGraph {

    MonetizationCategorySelectorArgs getArgs();

    interface ArgsModule {
        /** The picker shows the list that its view graph makes, and no layout of its own. */
        default Graph provideOptions() {
            return new Graph.Builder().setContentLayout(0).build();
        }

        default MonetizationCategorySelectorArgs provideArgs(IntentArgs2 args) {
            return ArgsDecoder.decode(args.extras, MonetizationCategorySelectorArgs.class);
        }
    }
}
