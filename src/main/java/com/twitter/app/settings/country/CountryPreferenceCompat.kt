/*
 * Shows the selected country as a preference row with a custom layout and a fixed description. A
 * CountryDataSource delivers the country list through onCountriesUpdated and the current choice
 * through onCountryUpdated, which also refreshes the summary. setSelectedCountry pushes a choice
 * both into this row and out to the listener, so setListener has to be called before it.
 */
package com.twitter.app.settings.country

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import unnamed.ActionList
import unnamed.CountryDataSource
import unnamed.CountrySelectionListener
import unnamed.LocaleEntry
import unnamed.R
import unnamed.TextViewUtils

/**
 * Provides a preference to display the country
 */
class CountryPreferenceCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr), CountryDataSource.Callback {

    /**
     * Stays null until onCountryUpdated runs, and a null value keeps the summary on the not-set
     * string.
     */
    private var selectedCountry: LocaleEntry? = null
    private var listener: CountrySelectionListener? = null

    /**
     * Starts empty and is replaced as a whole, never merged, on each onCountriesUpdated call.
     */
    private var countries: List<LocaleEntry> = ActionList.empty()

    init {
        // Has to be set before binding so that the bound view contains the country_description
        // view looked up in onBindViewHolder.
        setLayoutResource(R.layout.preference_country)
    }

    fun getCountries(): List<LocaleEntry> = countries

    fun getSelectedCountry() = selectedCountry

    // Only applied when a listener is registered
    fun setSelectedCountry(country: LocaleEntry) {
        // Updates local state and summary first, then passes only the country's code to the
        // listener.
        listener?.let { callback ->
            onCountryUpdated(country)
            callback.onCountrySelected(country.code)
        }
    }

    fun setListener(listener: CountrySelectionListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        super.onBindViewHolder(holder)
        // If holder or itemView is null, the description view is left untouched.
        holder?.itemView?.let { view ->
            val summary: TextView = view.findViewById(R.id.country_description)
            // The base description is set first, and TextViewUtils.applyString is then called on
            // the same view with the extra description string.
            summary.text = getContext().getString(R.string.country_description)
            TextViewUtils.applyString(getContext(), summary, R.string.country_description_extra)
        }
    }

    override fun onCountryUpdated(country: LocaleEntry?) {
        selectedCountry = country
        // Example: a null country, or one whose name is null, shows the country_not_set string as
        // the summary, while an entry with a name shows that name.
        val name = country?.name
            ?: getContext().getResources().getString(R.string.country_not_set)
        setSummary(name)
    }

    override fun onCountriesUpdated(countries: List<LocaleEntry>) {
        // Keeps the list reference as given, and getCountries returns this same list.
        this.countries = countries
    }
}
