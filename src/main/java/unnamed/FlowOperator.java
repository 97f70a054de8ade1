/*
 * Turns a downstream observer into an observer of the upstream type; apply may throw.
 */
package unnamed;

public interface FlowOperator<Downstream, Upstream> {
  FlowObserver<? super Upstream> apply(
      FlowObserver<? super Downstream> downstream
  ) throws Exception;
}
