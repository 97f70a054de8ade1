/*
 * Gives access to a binder typed as ComposeResult.
 */
package unnamed;

public interface ItemHost {

    ComposeResult getBinder();
}
