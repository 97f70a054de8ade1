/*
 * An empty subclass of BaseFragment that adds no members of its own.
 */
package unnamed;

public class DefaultSettingsHolder extends BaseFragment {
}
