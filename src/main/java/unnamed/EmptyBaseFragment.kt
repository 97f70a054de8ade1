/*
 * Adds nothing to BaseFragment, so it gives a plain, concrete instance of it.
 */
package unnamed

public class EmptyBaseFragment : BaseFragment()
