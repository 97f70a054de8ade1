/*
 * Builds an environment by asking the stored one for a child and binding the given expression
 * under the fixed key, then returns that child.
 */
package unnamed;

final class KeyedRequestBuilder implements ExpressionBuilder {
   private final Environment2 factory;
   private final String key;

   public KeyedRequestBuilder(Environment2 factory, String key) {
      this.factory = factory;
      this.key = key;
   }

   @Override
   public final Environment2 build(Expression expression) {
      Environment2 child = this.factory.createChild();
      child.assign(this.key, expression);
      return child;
   }
}
