/*
 * Subclass of BaseFragment that declares no members of its own.
 */
package unnamed;

public class DefaultUiComponent extends BaseFragment {
}
