/*
 * Drives a date entry layout made of a description with a help link, a DatePicker, month and year
 * selections, a button, an edit text and an action text. The constructor renders the description
 * and registers this object as click listener on the button, edit text and action text. The month
 * and year selections get it as click and focus listener when their adapters are bound. Clicks and
 * gained focus are routed by view identity to ClickListener and FocusListener. Most other methods
 * pass values straight to the widgets.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.twitter.ui.widget.TwitterEditText;
import com.twitter.ui.widget.TwitterSelection;

public class DateFieldsView implements View.OnClickListener, View.OnFocusChangeListener
{
    private final Views views;
    private final ClickListener clickListener;
    private final FocusListener focusListener;
    
    public DateFieldsView(final Views views, final ClickListener clickListener, final FocusListener focusListener) {
        this.views = views;
        this.clickListener = clickListener;
        // Only the button, edit text and action text are wired here. The month and year selections
        // receive this object as listener later, in setMonthAdapter and setYearAdapter.
        this.setupDescription();
        Views.getButton(views).setOnClickListener(this);
        Views.getEditText(views).setOnClickListener(this);
        Views.getActionText(views).setOnClickListener(this);
        this.focusListener = focusListener;
    }
    
    private void setupDescription() {
        final Context context = Views.getDescription(this.views).getContext();
        // A one-element argument array holding a span built from the theme's link and pressed
        // colors and an intent for the help URL string.
        final Object[] array = { IconSpanFactory.createSpan(context, ColorResolver2.resolveColor(context, DateAttrs.linkColor), ColorResolver2.resolveColor(context, DateAttrs.linkPressedColor), IntentFactoryProvider.get().createIntent(context, new IntentArgs(Uri.parse(context.getString(DateStrings.help_url))))) };
        TextViewUtils2.enableLinks(Views.getDescription(this.views));
        // The "{{}}" placeholder in the description string is filled from the array. Links are
        // enabled on the text view before the text is set.
        Views.getDescription(this.views).setText(IconTextFormatter.format(array, context.getString(DateStrings.description), "{{}}"));
    }
    
    public int getDayOfMonth() {
        return Views.getDatePicker(this.views).getDayOfMonth();
    }
    
    public int getMonth() {
        // DatePicker months are zero-based, so January returns 0.
        return Views.getDatePicker(this.views).getMonth();
    }
    
    public int getYear() {
        return Views.getDatePicker(this.views).getYear();
    }
    
    public void init(final int n, final int n2, final int n3, final DatePicker.OnDateChangedListener onDateChangedListener) {
        // Sets year, month and day, with the month zero-based as DatePicker expects, and registers
        // the change listener in the same call.
        Views.getDatePicker(this.views).init(n, n2, n3, onDateChangedListener);
    }
    
    public void setMonthAdapter(final ConfigurableListAdapter configurableListAdapter, final int n) {
        // Binds the adapter at the given selected position and passes this object as both click
        // and focus listener; the last argument is null.
        SelectionBinder.bind(Views.getMonthSelection(this.views), configurableListAdapter, n, this, this, null);
    }
    
    public void setYearAdapter(final ConfigurableListAdapter configurableListAdapter, final int n) {
        SelectionBinder.bind(Views.getYearSelection(this.views), configurableListAdapter, n, this, this, null);
    }
    
    public boolean isDifferentYearAdapter(final ConfigurableListAdapter configurableListAdapter) {
        // Compares references, so an equal but distinct adapter instance counts as different.
        return Views.getYearSelection(this.views).getSelectionAdapter() != configurableListAdapter;
    }
    
    public void setEditTextVisibility(final int visibility) {
        Views.getEditText(this.views).setVisibility(visibility);
    }
    
    public void setEditTextValue(final String text) {
        Views.getEditText(this.views).setText(text);
    }
    
    public void setMaxDate(final long maxDate) {
        // Takes epoch milliseconds, as DatePicker expects; setMinDate does the same.
        Views.getDatePicker(this.views).setMaxDate(maxDate);
    }
    
    public void setMinDate(final long minDate) {
        Views.getDatePicker(this.views).setMinDate(minDate);
    }
    
    public void setDatePickerVisibility(final int visibility) {
        Views.getDatePicker(this.views).setVisibility(visibility);
    }
    
    public void setMonthSelection(final RelationshipState.Visibility visibility) {
        // Requires an adapter already bound to the month selection. The cast assumes it is a
        // DateSelectionAdapter and fails if it is not.
        final DateSelectionAdapter adapter = (DateSelectionAdapter) Preconditions2.checkNotNull(Views.getMonthSelection(this.views).getSelectionAdapter());
        Views.getMonthSelection(this.views).setSelectedPosition(adapter.getPosition(visibility));
    }
    
    public void setControlsVisibility(final int n) {
        // The container and the button share one visibility value; View.GONE, for example, hides
        // both.
        Views.getContainer(this.views).setVisibility(n);
        Views.getButton(this.views).setVisibility(n);
    }
    
    public void onClick(final View view) {
        // The checks run in order and the first matching view wins. A view that matches none of
        // them is ignored.
        if (view == Views.getButton(this.views)) {
            this.clickListener.onButtonClicked();
        }
        else if (view == Views.getYearSelection(this.views).getDisplayLayout()) {
            this.clickListener.onYearSelectionClicked();
        }
        else if (view == Views.getMonthSelection(this.views).getDisplayLayout()) {
            this.clickListener.onMonthSelectionClicked();
        }
        else if (view == Views.getEditText(this.views)) {
            this.clickListener.onEditTextClicked();
        }
        else if (view == Views.getActionText(this.views) || view.getId() == DateFieldIds.action_button) {
            this.clickListener.onActionTextClicked();
        }
    }
    
    public void onFocusChange(final View view, final boolean b) {
        // Only gaining focus (b true) is reported; losing focus on either selection does nothing.
        if (view == Views.getYearSelection(this.views).getDisplayLayout() && b) {
            this.focusListener.onYearSelectionFocused();
        }
        else if (view == Views.getMonthSelection(this.views).getDisplayLayout() && b) {
            this.focusListener.onMonthSelectionFocused();
        }
    }
    
    public void setYearSelection(final RelationshipState.Visibility visibility) {
        final DateSelectionAdapter adapter = (DateSelectionAdapter) Preconditions2.checkNotNull(Views.getYearSelection(this.views).getSelectionAdapter());
        Views.getYearSelection(this.views).setSelectedPosition(adapter.getPosition(visibility));
    }
    
    public void setYearSelectionAdapter(final ConfigurableListAdapter selectionAdapter) {
        Views.getYearSelection(this.views).setSelectionAdapter(selectionAdapter);
    }
    
    public void refreshMonth() {
        Views.getMonthSelection(this.views).refresh();
    }
    
    public void refreshYear() {
        Views.getYearSelection(this.views).refresh();
    }
    
    public interface ClickListener
    {
        void onActionTextClicked();
        
        void onButtonClicked();
        
        void onEditTextClicked();
        
        void onMonthSelectionClicked();
        
        void onYearSelectionClicked();
    }
    
    public interface FocusListener
    {
        void onMonthSelectionFocused();
        
        void onYearSelectionFocused();
    }
    
    /**
     * Looks up every child view once from the root. If any id is missing, construction fails, so
     * the getters never return null.
     */
    public static class Views
    {
        private final TextView actionText;
        private final TextView description;
        private final TwitterEditText editText;
        private final DatePicker datePicker;
        private final TwitterSelection monthSelection;
        private final Button button;
        private final View container;
        private final TwitterSelection yearSelection;
        
        public Views(final View view) {
            this.description = Preconditions2.checkNotNull((TextView) view.findViewById(DateFieldIds.description));
            this.datePicker = Preconditions2.checkNotNull((DatePicker) view.findViewById(DateFieldIds.date_picker));
            this.monthSelection = Preconditions2.checkNotNull((TwitterSelection) view.findViewById(DateFieldIds.month_selection));
            this.yearSelection = Preconditions2.checkNotNull((TwitterSelection) view.findViewById(DateFieldIds.year_selection));
            this.button = Preconditions2.checkNotNull((Button) view.findViewById(DateFieldIds.button));
            this.editText = Preconditions2.checkNotNull((TwitterEditText) view.findViewById(DateFieldIds.edit_text));
            this.actionText = Preconditions2.checkNotNull((TextView) view.findViewById(DateFieldIds.action_text));
            this.container = Preconditions2.checkNotNull(view.findViewById(DateFieldIds.container));
        }
        
        /**
         * These static accessors take the bundle as an argument and return the fields found in the
         * constructor.
         */
        static TextView getActionText(final Views views) {
            return views.actionText;
        }
        
        static TextView getDescription(final Views views) {
            return views.description;
        }
        
        static TwitterEditText getEditText(final Views views) {
            return views.editText;
        }
        
        static DatePicker getDatePicker(final Views views) {
            return views.datePicker;
        }
        
        static TwitterSelection getMonthSelection(final Views views) {
            return views.monthSelection;
        }
        
        static Button getButton(final Views views) {
            return views.button;
        }
        
        static View getContainer(final Views views) {
            return views.container;
        }
        
        static TwitterSelection getYearSelection(final Views views) {
            return views.yearSelection;
        }
    }
}
