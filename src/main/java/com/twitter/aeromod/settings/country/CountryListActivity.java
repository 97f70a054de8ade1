/*
 * Hosts a country picker: it creates or reattaches a list fragment and listens for its selection.
 * A selection starts a change-country flow for a result. The picked country is held in
 * pendingCountry while that flow runs, and it is saved and restored through the generated
 * saved-state class so it survives recreation. When the flow returns OK and its parsed result code
 * is 1, putSelectedCountry writes the country into the result intent, which the root graph's
 * result dispatcher sends; a cancelled flow clears the pending country instead.
 */
package com.twitter.aeromod.settings.country;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.twitter.savedstate.StateRestorer;

import unnamed.AndroidIds;
import unnamed.AutoSaveState;
import unnamed.BaseSearchActivity;
import unnamed.CountryArgs;
import unnamed.FlowRequest;
import unnamed.Graph;
import unnamed.LocaleEntry;
import unnamed.OcfResult;
import unnamed.ResultIntentCodec;
import unnamed.ShareIntentFactory;

@AutoSaveState
public class CountryListActivity extends BaseSearchActivity implements CountryListFragment.SelectionListener {
    private static final String CONTENT_FRAGMENT_TAG = "countries_fragment";
    private static final int REQUEST_CHANGE_COUNTRY = 1;

    /**
     * Registered as the fragment's listener in initActivityState and unregistered in onCleanup, so
     * the fragment stops holding this activity once it is cleaned up.
     */
    private CountryListFragment countriesFragment;

    // Country that was selected but has not yet been confirmed (change country flow still in progress)
    LocaleEntry pendingCountry;

    /** Puts a selected country into an intent. */
    private static void putSelectedCountry(Intent intent, LocaleEntry selectedCountry) {
        CountryArgs.fromIntent(intent).setCountry(selectedCountry);
    }

    @Override
    protected void onCleanup() {
        countriesFragment.setListener(null);
        super.onCleanup();
    }

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph objectGraph) {
        super.initActivityState(savedInstanceState, objectGraph);
        // Restores pendingCountry from the bundle that onSaveInstanceState wrote, so a flow result
        // arriving after recreation still finds the country.
        StateRestorer.restoreFromBundle(this, savedInstanceState);
        // After recreation the fragment manager has already re-added the fragment under this tag,
        // so it is reused; only a fresh start adds a new one, which avoids stacking two lists.
        Fragment frag = getSupportFragmentManager().findFragmentByTag(CONTENT_FRAGMENT_TAG);
        if (frag != null) {
            countriesFragment = (CountryListFragment) frag;
        } else {
            countriesFragment = new CountryListFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(AndroidIds.fragment_container, countriesFragment, CONTENT_FRAGMENT_TAG)
                    .commit();
        }
        // Set in both branches because the listener is a plain field and is not carried over to a
        // restored fragment instance.
        countriesFragment.setListener(this);
    }

    @Override
    public Graph.Builder buildActivityState(Bundle savedInstanceState, Graph.Builder builder) {
        return builder
                .setFlags(14)
                .setSearchEnabled(false)
                .setOptionsMenuEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        if (requestCode != REQUEST_CHANGE_COUNTRY) {
            return;
        }
        // A cancelled flow, or an OK result with no pending country, drops the selection and
        // dispatches nothing.
        if (resultCode != RESULT_OK || pendingCountry == null) { //canceled flow
            pendingCountry = null;
            return;
        }

        ResultIntentCodec codec = new ResultIntentCodec();
        OcfResult flowResult = codec.parse(result);

        // Only a parsed result with code 1 dispatches the country; a null parse or any other code
        // dispatches nothing and leaves pendingCountry unchanged.
        if (flowResult != null && flowResult.resultCode == 1) {
            getRootGraph().getResultDispatcher()
                    .setResult((intent, country) -> putSelectedCountry(intent, country), pendingCountry)
                    .dispatch();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes pendingCountry after the base state, to be read back by StateRestorer in
        // initActivityState.
        new CountryListActivity$SavedState<>(this).saveToBundle(outState);
    }

    @Override
    public void onCountrySelected(LocaleEntry country) {
        // Kept until onActivityResult, which receives the flow's outcome under
        // REQUEST_CHANGE_COUNTRY; the country's code is passed as the flow session's reason.
        pendingCountry = country;
        Intent intent = new ShareIntentFactory.ShareIntentBuilder(this)
                .setSession(new FlowRequest.Builder()
                        .setFlowName("settings/change_country")
                        .setReason(pendingCountry.code).build()).build().createIntent();
        startActivityForResult(intent, REQUEST_CHANGE_COUNTRY);
    }
}
