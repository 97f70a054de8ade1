/*
 * View holder for a choice-selection screen with a title, a header, a list with a separate search
 * row attached, an inline search container and an error label. The constructor inflates both
 * layouts and looks up every view, so each setter relies on those ids existing. bindSearch wires
 * the search row and the cancel button to showSearch. showSearch swaps the row for the search
 * container, moves focus and the keyboard, and returns the list to the top. Each search click also
 * logs an event.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OnboardingChoiceView extends BaseViewHolder2 {

    private final LayoutInflater inflater;

    private final TextViewBinder textBinder;
    private final TaskContext categoryProvider;

    private final View contentView;
    private final TextView titleView;
    private final RecyclerView recyclerView;
    private final HeaderBinder headerBinder;
    private final ScrollingRecyclerList categoryAdapter;
    private final View searchView;
    private final TextView searchTitle;
    private final ViewGroup searchContainer;
    private final TextView errorView;
    private final View searchDivider;
    private final EditText searchInput;

    OnboardingChoiceView(LayoutInflater inflater, TextViewBinder textBinder, TaskContext categoryProvider) {
        // Inflated without a parent, so layout params on the layout's root element are not applied
        // here.
        super(inflater.inflate(LayoutIds.k, null));
        this.inflater = inflater;
        this.textBinder = textBinder;
        this.categoryProvider = categoryProvider;
        contentView = getHeldView();
        titleView = (TextView) contentView.findViewById(ViewIds4.C);
        recyclerView = (RecyclerView) contentView.findViewById(ViewIds4.r);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        headerBinder = new HeaderBinder(contentView);
        categoryAdapter = new ScrollingRecyclerList(inflater.getContext(), recyclerView);
        // The search row is a separate layout handed to categoryAdapter.attachView rather than
        // part of contentView, so its children must be looked up through searchView.
        searchView = inflater.inflate(LayoutIds.l, null);
        //noinspection ConstantConditions
        searchTitle = (TextView) searchView.findViewById(ViewIds4.t0);
        categoryAdapter.attachView(searchView);
        // searchContainer, searchInput and errorView come from contentView, not searchView;
        // searchInput is the editable field used while searching.
        searchContainer = (ViewGroup) contentView.findViewById(ViewIds4.J);
        searchInput = (EditText) contentView.findViewById(ViewIds4.q0);
        errorView = (TextView) contentView.findViewById(ViewIds4.H);
        searchDivider = searchView.findViewById(ViewIds4.O);
    }

    private void onCancelClicked(View view) {
        showSearch(false);
    }

    private void onSearchClicked(View view) {
        showSearch(true);
        logSelection();
    }

    private void logSelection() {
        // The current subtask id from categoryProvider is placed between "choice_select" and
        // "search_input" in the logged event name.
        String categoryId = categoryProvider.getCurrentSubtaskId();
        Analytics.log(new ClientEventLog(EventName.create("onboarding", "choice_select", categoryId, "search_input", "click")));
    }

    public void setItemDecoration(RecyclerView.Adapter adapter) {
        categoryAdapter.setAdapter(adapter);
    }

    void showSearch(boolean show) {
        // Toggle searching
        if (show) {
            searchContainer.setVisibility(View.VISIBLE);
            // Opening search hides the search row and shows the container. Closing first clears
            // the typed text, so the watcher added in bindSearch sees an empty query.
            searchView.setVisibility(View.GONE);
            searchInput.requestFocus();
            ViewUtils.setKeyboardShown(searchInput, true);
        } else {
            searchInput.setText("");
            searchContainer.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
            ViewUtils.setKeyboardShown(searchInput, false);
        }
        // In both cases the list is restored to position (0, 0), so it starts at the top after
        // each toggle.
        categoryAdapter.restorePosition(new ScrollPosition(0, 0), false);
    }

    void setErrorVisible(boolean visible) {
        errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setHeader(boolean visible, String title) {
        // The header is always made visible; the flag only controls whether its search control is
        // shown.
        headerBinder.setVisible(true);
        headerBinder.setTitle(title);
        headerBinder.setSearchVisible(visible);
    }

    public void setTitle(BaseEntityMap title) {
        bindText(titleView, title);
    }

    public void setHeaders(BaseEntityMap title, BaseEntityMap headerSearch) {
        //noinspection ConstantConditions
        bindText((TextView) searchView.findViewById(ViewIds4.j0), title);
        bindText(searchTitle, headerSearch);
    }

    public void bindSearch(ChoiceSelectionSearch search, TextWatcher watcher) {
        //noinspection ConstantConditions
        EditText editText = (EditText) searchView.findViewById(ViewIds4.P);
        editText.setVisibility(View.VISIBLE);
        // Both fields get the same hint. The row's field only opens search when clicked, while
        // searchInput is the one that receives the watcher.
        editText.setHint(search.getHintText());
        searchInput.setHint(search.getHintText());
        searchInput.addTextChangedListener(watcher);
        ((ImageView) contentView.findViewById(ViewIds4.v)).setOnClickListener(
                view -> onCancelClicked(view));
        editText.setOnClickListener(
                view -> onSearchClicked(view));
        searchDivider.setVisibility(View.VISIBLE);
    }

    public io.reactivex.Observable<View> observeClicks() {
        return ViewClicks.toObservable(headerBinder.clicks());
    }

    public void setHeaderAction(String text, View.OnClickListener listener) {
        headerBinder.setVisible(true);
        headerBinder.setActionText(text);
        headerBinder.setActionListener(listener);
    }

    public void setCategory(ChoiceSelectionStyle style) {
        // The custom category style adds the list's default item decoration; any other style
        // removes the divider's background instead.
        if (style == ChoiceSelectionStyle.CUSTOM_CATEGORY_SELECTION) {
            categoryAdapter.addDefaultItemDecoration();
        } else {
            searchDivider.setBackground(null);
        }
    }

    public void bindText(TextView view, BaseEntityMap title) {
        // A null title hides the view rather than leaving old text in place; a non-null title is
        // bound without resetting visibility here.
        if (title != null) {
            textBinder.bindView(view, title);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
