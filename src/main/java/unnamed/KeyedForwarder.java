/*
 * Stores each forwarded expression in the dispatcher under the fixed tag and returns that same
 * dispatcher, so calls can be chained.
 */
package unnamed;

final class KeyedForwarder implements Forwarder {
  private final Environment2 dispatcher;
  private final String tag;

  public KeyedForwarder(Environment2 dispatcher, String tag) {
    this.dispatcher = dispatcher;
    this.tag = tag;
  }

  @Override
  public final Environment2 forward(Expression expression) {
    dispatcher.assign(tag, expression);
    return dispatcher;
  }
}
