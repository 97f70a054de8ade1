/*
 * A state holder that also exposes a FollowStateStore as its selection.
 */
package unnamed;

public interface SelectionSource extends StateHolder {
    FollowStateStore getSelection();
}
