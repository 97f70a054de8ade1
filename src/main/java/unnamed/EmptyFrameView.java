/*
 * Fragment subclass that adds nothing to BaseFragment.
 */
package unnamed;

public class EmptyFrameView extends BaseFragment
{
}
