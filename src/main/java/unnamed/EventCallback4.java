/*
 * Callback with a single dispatch method that takes no arguments.
 */
package unnamed;

public interface EventCallback4 {
   void dispatch();
}
