/*
 * Package-private callback that receives a visibility event together with its context.
 */
package unnamed;

interface EventHandler {
    void handle(VisibilityEvent visibilityEvent, VisibilityContext eventContext);
}
