/*
 * Final fragment type that adds nothing to BaseFragment's behavior.
 */
package unnamed;

public final class DefaultSettingsGroup extends BaseFragment {
}
