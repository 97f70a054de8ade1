/*
 * Specializes ResultFetcherBase for FetchResult, passing a new ReactionEnumSelector to its
 * constructor.
 */
package unnamed;

public class ListHostController extends ResultFetcherBase<FetchResult> {

    public ListHostController() {
        super(new ReactionEnumSelector());
    }
}
