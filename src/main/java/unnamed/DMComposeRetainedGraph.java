/*
 * Merges the listed graph interfaces into one type and adds no members of its own.
 */
package unnamed;

import com.twitter.app.dm.composer.di.DMComposeRetainedObjectGraph;

public interface DMComposeRetainedGraph extends UiComponent, ActivityGraph, FragmentGraph,
        ArgsComponent, DMComposeRetainedObjectGraph, Feature, HELActivityGraph {

}
