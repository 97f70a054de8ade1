/*
 * Combines SamplePageHeaderObjectGraph and its nested SampleHeaderComponent into one interface
 * with no extra members.
 */
package unnamed;

import com.twitter.aeromod.unifiedlanding.sample.plugin.implementation.header.di.SamplePageHeaderObjectGraph;

public interface SamplePageHeaderComponent extends
        SamplePageHeaderObjectGraph,
        SamplePageHeaderObjectGraph.SampleHeaderComponent {
}
