/*
 * Asks the labs view graph bindings companion for a view object graph, passing the bindings class
 * reference and the data injector.
 */
package unnamed;

import com.twitter.subscriptions.labs.di.LabsViewObjectGraph;

public final class LabsViewObjectGraphProvider {
  public static ViewObjectGraph provideViewObjectGraph(DataInjector du) {
    return LabsViewObjectGraph.Bindings.Companion.provideViewObjectGraph(
        ClassReference.of(LabsViewObjectGraph.Bindings.class), du);
  }
}
