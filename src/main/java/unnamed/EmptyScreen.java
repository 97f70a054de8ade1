/*
 * A BaseFragment subclass adding no members; all behavior is inherited.
 */
package unnamed;

public class EmptyScreen extends BaseFragment {
}
