/*
 * Typed wrapper around an Intent that stores a list of LocaleEntry countries and one selected
 * country as extras. Both are encoded with LocaleEntry.CODER.
 */
package unnamed;

import android.content.Intent;

import com.twitter.app.common.base.IntentArgs;

import java.util.List;

public class CountryArgs extends IntentArgs {
    public CountryArgs() {
    }

    /**
     * Private, so callers reach it through fromIntent, which wraps an existing Intent to read its
     * extras.
     */
    private CountryArgs(Intent intent) {
        super(intent);
    }

    public static CountryArgs fromIntent(Intent args) {
        return new CountryArgs(args);
    }

    /**
     * Reads what setCountryList wrote, so the key and the list serializer must match that method.
     * The result passes through Preconditions2.orEmptyList.
     */
    public List<LocaleEntry> getCountryList() {
        return Preconditions2.orEmptyList(IntentExtras.getSerializable(this.mIntent, "extra_country_list", CollectionSerializers.listSerializer(LocaleEntry.CODER)));
    }

    public LocaleEntry getCountry() {
        return IntentExtras.getSerializable(this.mIntent, "extra_country", LocaleEntry.CODER);
    }

    /**
     * Returns this so that setters can be chained.
     */
    public CountryArgs setCountryList(List<LocaleEntry> countries) {
        IntentExtras.putSerializable(this.mIntent, "extra_country_list", countries, CollectionSerializers.listSerializer(LocaleEntry.CODER));
        return this;
    }

    public CountryArgs setCountry(LocaleEntry selectedCountry) {
        IntentExtras.putSerializable(this.mIntent, "extra_country", selectedCountry, LocaleEntry.CODER);
        return this;
    }
}
