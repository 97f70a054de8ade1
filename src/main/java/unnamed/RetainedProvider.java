/*
 * Fetches the RetainedGraph from the application graph held by AppGraphHolder.
 */
package unnamed;

public final class RetainedProvider {
   public static RetainedGraph create() {
      return AppGraphHolder.get().retrieve(RetainedGraph.class);
   }
}
