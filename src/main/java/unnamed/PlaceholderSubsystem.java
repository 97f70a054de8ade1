/*
 * Empty BaseFragment subclass that adds no members or behaviour.
 */
package unnamed;

public class PlaceholderSubsystem extends BaseFragment {
}
