/*
 * Logs typeahead result sets to analytics, skipping empty sets and sets whose texts match the
 * previous set. publishItems pushes either the items of the first carousel entry or an empty list
 * into a subject. subscribe attaches the filtering and logging for one association, and dispose
 * ends every subscription. A PublishSubject does not replay, so lists published before subscribe
 * are never seen.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Iterator;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

public class SearchTypeaheadController {
    private final PublishSubject<List<TypeaheadItem>> resultsSubject = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final UserIdentifier user;

    public SearchTypeaheadController(UserIdentifier userIdentifier) {
        user = userIdentifier;
    }

    public void dispose() {
        disposables.dispose();
    }

    public void subscribe(ScribeAssociation2 association) {
        SearchTypeaheadController controller = this;
        // Sameness is checked before empty lists are filtered out, so publishing [x], then [],
        // then [x] logs x twice, because the empty list counts as a change.
        disposables.add(
                resultsSubject.distinctUntilChanged(
                        (list1, list2) -> sameItems(list1, list2)).filter(list -> hasItems(list)).subscribe(list2 -> controller.onResultsChanged(association, list2)));
    }

    public void publishItems(List<TypeaheadItem> items) {
        Iterator it = items.iterator();
        while (it.hasNext()) {
            TypeaheadItem item = (TypeaheadItem) it.next();
            // Only the first carousel counts; the scan returns once it is found.
            if (item.getType() == TypeaheadItem.Type.CAROUSEL) {
                CarouselItem carousel = (CarouselItem) CastUtils.cast(item);
                resultsSubject.onNext(carousel.getItems());
                return;
            }
        }
        // With no carousel present, an empty list is published, which the filter then drops.
        resultsSubject.onNext(ActionList.empty());
    }

    /**
     * Lists match when their sizes are equal and the text at each position matches ignoring case;
     * for example ["Cat"] and ["cat"] count as the same.
     */
    private static boolean sameItems(List<TypeaheadItem> items1, List<TypeaheadItem> items2) {
        if (items1.size() != items2.size()) {
            return false;
        }
        for (int i = 0; i < items1.size(); i++) {
            if (!StringUtilsKt.equalsIgnoreCase(items1.get(i).getText(), items2.get(i).getText())) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasItems(List list) throws Exception {
        return !list.isEmpty();
    }

    private void onResultsChanged(ScribeAssociation2 association, List<TypeaheadItem> items) throws Exception {
        showResults(items, association);
    }

    private void showResults(List<TypeaheadItem> items, ScribeAssociation2 association) {
        ClientEventLogBuilder log = (ClientEventLog) new ClientEventLog(user).withEventName(EventName.create(association.getPage(), "search_box", "typeahead", "recent_search_results"));
        for (int i = 0; i < items.size(); i++) {
            // i records each item's position in the list.
            log.addItem(ScribeItemFactory.create(items.get(i).getText(), 3, i));
        }
        Analytics.log(log);
    }
}
