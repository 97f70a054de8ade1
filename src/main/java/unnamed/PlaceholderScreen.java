/*
 * Fragment with only a no-argument constructor, so all of its behaviour comes from BaseFragment.
 */
package unnamed;

public class PlaceholderScreen extends BaseFragment {
    public PlaceholderScreen() {
        super();
    }
}
