/*
 * Drives a selectable user list: it turns candidate pairs into rows, tracks checked items in a
 * SelectionSet, and publishes rows, selection, pending choices and submitted state through Rx
 * subjects. setCandidates must run first, since it seeds the rows and only then applies the
 * preselected ids; later calls do nothing. In multi-select mode the shown rows combine the latest
 * query with the latest rows. Submitting emits either the visible candidates for a further choice
 * or an InputAction carrying the selected names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class UserSelectionPresenter implements CheckableItemCallbacks<LabeledPair>, ActionListener3 {
    private final UserSelectionConfig config;
    private final SelectionSet<LabeledPair> selection;
    /**
     * Replays the latest selected set to new subscribers; emitted on every check change and once
     * when candidates arrive.
     */
    private final BehaviorSubject<Set<LabeledPair>> selectionSubject = BehaviorSubject.create();
    /**
     * Holds the current rows; setCandidates checks hasValue() on it, so only the first candidate
     * list is used.
     */
    private final BehaviorSubject<List<ListItem>> resultsSubject = BehaviorSubject.create();
    /**
     * Starts with an empty query so combineLatest in observeResults can emit as soon as rows
     * exist.
     */
    private final BehaviorSubject<String> querySubject = BehaviorSubject.createDefault("");
    private final PublishSubject3<InputAction> stateSubject =  PublishSubject3.create();
    private final PublishSubject3<List<LabeledPair>> pendingSubject = PublishSubject3.create();
    private final List<LabeledPair> candidates;
    /**
     * Set only by selectIndex; once set, its name wins over the selected set as the query in
     * buildState.
     */
    private LabeledPair selectedItem;

    public UserSelectionPresenter(SubtaskModel subtask) {
        config = ObjectUtils.cast(subtask, UserSelectionConfig.class);
        selection = new SelectionSet<>(config.isEnabled());
        candidates = config.candidates;
    }

    private void selectPreselected() {
        // Matching candidates are checked through onItemCheckedChanged, so each one also emits the
        // selection and, in enabled multi-select mode, moves its row to the top.
        if (!MapChecks.isEmpty(config.preselectedIds)) {
            Set<String> initialRows = new HashSet<>(config.preselectedIds);
            for (LabeledPair candidate : config.candidates) {
                if (initialRows.contains(candidate.name)) {
                    onItemCheckedChanged(candidate, true);
                }
            }
        }
    }

    public static boolean matches(String query, ListItem row) {
        return isMatchingUser(query, row);
    }

    private static List<ListItem> filterByQuery(String query, List<ListItem> rows) {
        final QueryPredicate queryPredicate = new QueryPredicate(query);
        return MapChecks.filter(rows, queryPredicate);
    }

    private static ListItem toShowMore(RowTransformer transformer) {
        return new ShowMoreItem(transformer, true);
    }

    private static List<ListItem> mapToRows(List<LabeledPair> items, RowTransformer rowTransformer) {
        return DisplayItemsHelper.mapWithShowMore(items,
                                                  rowTransformer,
                                                  SelectableUserItem::new,
                                                  UserSelectionPresenter::toShowMore);
    }

    private Set<String> getSelectedNames() {
        final Set<String> selectedNames = MutableSets.create();
        for (LabeledPair item : selection.getSelected()) {
            selectedNames.add(item.name);
        }
        return selectedNames;
    }

    private String getSingleSelectedName() {
        if(selectedItem != null) {
            return selectedItem.name;
        }

        Set<String> selectedNames = getSelectedNames();

        if(config.singleSelectionConfig != null && selectedNames.size() == 1) {
            return selectedNames.iterator().next();
        }

        return null;
    }

    private List<LabeledPair> getVisibleCandidates() {
        final Set<LabeledPair> selected = selection.getSelected();
        return MapChecks.filter(candidates, new SelectedFilter(selected));
    }

    @Override
    public boolean isItemChecked(LabeledPair item) {
        return selection.contains(item);
    }

    @Override
    public void onItemCheckedChanged(final LabeledPair item, final boolean nowChecked) {
        // The row prepend reads the current rows, so setCandidates must have emitted rows before
        // an item is checked.
        if (nowChecked) {
            selection.add(item);
            if (config.isMultiSelect() && config.isEnabled()) {
                resultsSubject.onNext(prependItem(new SelectableUserItem(item), resultsSubject.getValue()));
            }
        } else {
            selection.remove(item);
        }

        selectionSubject.onNext(selection.getSelected());
    }

    /**
     * Exact, case-insensitive screen-name match; rows that are not SelectableUserItem never match.
     */
    private static boolean isMatchingUser(String screenName, ListItem row) {
        return row instanceof SelectableUserItem
                && StringUtilsKt.equalsIgnoreCaseSafe(((SelectableUserItem) row).getItem().user.getScreenName(), screenName);
    }

    private List<ListItem> filterResults(SafePair<String, List<ListItem>> queryAndItems) throws Exception {
        // With a query, rows are rebuilt from all candidates and filtered, bypassing show-more
        // paging; an empty query passes the latest rows through unchanged.
        if(!queryAndItems.getFirst().isEmpty()) {
            List<ListItem> rows = MapChecks.mapAll(candidates, SelectableUserItem::new);
            return filterByQuery(queryAndItems.getFirst(), rows);
        }
        else {
            return queryAndItems.getSecond();
        }
    }

    public Observable<List<ListItem>> observeResults() {
        // Only multi-select lists react to setQuery; otherwise the rows are returned as they are.
        if (config.isMultiSelect()) {
            return Observable.combineLatest(querySubject, resultsSubject, SafePair::of)
                    .map(queryAndItems -> filterResults(queryAndItems));
        }

        return resultsSubject;
    }

    public void submitSelection() {
        Set<LabeledPair> selectedUsers = selection.getSelected();

        // More than one selected item under a single-selection config that is not enabled is not
        // submitted; the visible candidates go to observePending instead.
        if(config.singleSelectionConfig != null && !config.isEnabled() && selectedUsers.size() > 1) {
            pendingSubject.onNext(getVisibleCandidates());
        } else {
            emitState();
        }
    }

    public SelectionState buildState() {
        return new SelectionState.Builder().setSelectedNames(CollectionCopies.copyOf(getSelectedNames()))
                                           .setQuery(getSingleSelectedName())
                                           .build();
    }

    @Override
    public void onAction(final ShowMoreItem item) {
        final RowTransformer transformer = Preconditions2.checkNotNull(item.getShowMore());
        // The next transformer's offset is start + end of the current one, so start 0 and end 20
        // give offset 20; rows are rebuilt from all candidates rather than appended.
        final RowTransformer nextRowTransformer = RowTransformer.Builder
                .from(transformer)
                .setOffset(transformer.start + transformer.end)
                .build();

        resultsSubject.onNext(mapToRows(candidates, nextRowTransformer));
    }

    private static List<ListItem> prependItem(ListItem row, List<ListItem> rows) {
        // Works on a copy, so the list already emitted is left alone; an equal row is removed
        // first, leaving a single copy at index 0.
        List<ListItem> items = new ArrayList<ListItem>(rows);
        items.remove(row);
        items.add(0, row);
        return items;
    }

    private void emitState() {
        UiLink link = Preconditions2.checkNotNull(config.getLinkTarget());
        stateSubject.onNext(new InputAction(link, buildState()));
    }

    public void setCandidates(List<LabeledPair> users) {
        // users feeds only these first rows, while show-more and query filtering use the config's
        // candidates; preselection runs last so its rows can be prepended.
        if (!resultsSubject.hasValue()) {
            resultsSubject.onNext(mapToRows(users, config.rowTransformer));
            selectionSubject.onNext(selection.getSelected());
            selectPreselected();
        }
    }

    public Observable<InputAction> observeState() {
        return stateSubject;
    }

    public Observable<Set<LabeledPair>> observeSelection() {
        return selectionSubject;
    }

    public Observable<List<LabeledPair>> observePending() {
        return pendingSubject;
    }

    public void selectIndex(int index) {
        List<LabeledPair> items = getVisibleCandidates();

        // Out-of-range indexes are ignored; the index counts positions in the visible candidates,
        // not in all candidates.
        if(index >= 0 && index < items.size()) {
            selectedItem = items.get(index);
            emitState();
        }
    }

    public void setQuery(String query) {
        querySubject.onNext(query);
    }
}
