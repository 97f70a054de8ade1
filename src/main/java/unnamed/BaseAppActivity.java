/*
 * Subclass of BaseFragment that adds no members of its own.
 */
package unnamed;

public class BaseAppActivity extends BaseFragment {
}
