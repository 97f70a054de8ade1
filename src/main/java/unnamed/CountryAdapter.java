/*
 * Renders each country as a checkable picker row: newView inflates the country_row layout, and
 * bindView sets the row's text to the country's name and checks it when it equals the country
 * passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

/**
 * One row a country, its name; the country that was chosen before is checked.
 */
public class CountryAdapter extends ValueTransformerBase<LocaleEntry> {
    private final LocaleEntry selectedCountry;

    public CountryAdapter(Context context, LocaleEntry selectedCountry) {
        super(context);
        this.selectedCountry = selectedCountry;
    }

    @Override
    public View newView(Context context, int position, ViewGroup parent) {
        // Passing false for attachToRoot uses parent only for layout params; the view is not
        // attached here.
        return LayoutInflater.from(context).inflate(R.layout.country_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, LocaleEntry country) {
        // The cast requires country_row's root to be a CheckedTextView.
        final CheckedTextView row = (CheckedTextView) view;
        row.setText(country.name);
        // Checked state goes through LocaleEntry.equals, not identity.
        row.setChecked(country.equals(selectedCountry));
    }
}
