/*
 * Joins ShowCodeComposableObjectGraph and ComposableObjectGraph.ObjectSetProvider into one
 * interface without adding members.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.showcode.di.ShowCodeComposableObjectGraph;
import com.twitter.compose.di.ComposableObjectGraph;

public interface ShowCodeComposableGraph extends ShowCodeComposableObjectGraph, ComposableObjectGraph.ObjectSetProvider {
}
