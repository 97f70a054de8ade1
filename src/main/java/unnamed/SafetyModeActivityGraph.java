/*
 * Declares no members; it combines the listed graph interfaces into one safety-mode graph type.
 */
package unnamed;

import com.twitter.app.safetymode.implementation.di.FlaggedTweetsActivityRetainedGraph;

public interface SafetyModeActivityGraph extends SafetyModeObjectGraph,
        GraphModule2,
        RetainedGraphBindings,
        ActivityRetainedBindings,
        FlaggedTweetsActivityRetainedGraph,
        RetainedScopeGraph,
        CommonGraphBindings {
}
