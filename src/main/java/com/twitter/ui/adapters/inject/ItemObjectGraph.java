package com.twitter.ui.adapters.inject;

import unnamed.GraphAnnotation;

/**
 * The object graph of one adapter item: its view, view model and binder. Item graphs extend it,
 * with their own builder, factory or subgraph under the nested types.
 */
@GraphAnnotation
public interface ItemObjectGraph {

    /** The builder of an item graph. */
    @GraphAnnotation.Builder
    interface Builder {
    }

    /** The factory that creates an item graph. */
    @GraphAnnotation.Factory
    interface Factory {
    }

    /** An item graph built as a subgraph of its list's graph. */
    @GraphAnnotation.Subgraph
    interface Subgraph {
    }

    /** The bindings that every item graph declares. */
    interface BindingDeclarations {
    }
}
