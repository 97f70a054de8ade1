/*
 * Combines several component interfaces into one graph type and adds no members of its own.
 */
package unnamed;

import com.twitter.app.profiles.edit.di.EditPronounsRetainedObjectGraph;

public interface EditPronounsGraph2 extends UiComponent, ActivityGraph,
    FragmentGraph, ArgsComponent, EditPronounsRetainedObjectGraph, Feature {
}
