/*
 * Shows a list preference as a spinner: the entries go into an ArrayAdapter, and selecting an item
 * writes the matching entry value. The adapter is created in the constructor and refilled whenever
 * setEntries runs. onBindView finds the spinner in the layout, attaches the adapter and listener,
 * and selects the current value's index. A row click opens the spinner unless a ClickInterceptor
 * consumes it, and notifyChanged also refreshes the adapter.
 */
package com.twitter.settings.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import unnamed.BaseListPreference;
import unnamed.DropDownIds;
import unnamed.DropDownResources;
import unnamed.StringUtilsKt;

/**
 * A preference implementation using the "standard" drop down spinner style.
 */
public class TwitterDropDownPreference extends BaseListPreference {

	private final ArrayAdapter<String> adapter;
	private final ClickInterceptor clickInterceptor;

	private Spinner spinner;

	public TwitterDropDownPreference(Context context) {
		this(context, null);
	}

	public TwitterDropDownPreference(Context context, AttributeSet attrs) {
		this(context, attrs, null, null);
	}

	/**
	 * Package-private constructor that accepts a spinner and an interceptor directly; the public
	 * constructors pass null for both.
	 */
	TwitterDropDownPreference(Context context, AttributeSet attrs, Spinner spinner,
			ClickInterceptor clickInterceptor) {
		super(context, attrs);
		adapter = createAdapter();
		this.spinner = spinner;
		this.clickInterceptor = clickInterceptor;
		reloadEntries();
		setLayoutResource(DropDownResources.LAYOUT);
	}

	private ArrayAdapter<String> createAdapter() {
		return new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item);
	}

	/**
	 * Linear scan comparing by content. For example, values {"a","b","c"} with "b" give 1, while a
	 * null value, a null values array or no match gives -1.
	 */
	private int findValueIndex(String value) {
		CharSequence[] entryValues = getEntryValues();
		if (value != null && entryValues != null) {
			for (int i = 0; i < entryValues.length; i++) {
				if (StringUtilsKt.contentEquals(entryValues[i], value)) {
					return i;
				}
			}
		}
		return -1;
	}

	private void reloadEntries() {
		adapter.clear();
		if (getEntries() != null) {
			for (CharSequence entry : getEntries()) {
				adapter.add(entry.toString());
			}
		}
	}

	@Override
	protected void notifyChanged() {
		super.notifyChanged();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onBindView(View view) {
		// Binding replaces any spinner passed to the constructor, and it happens before
		// super.onBindView runs.
		spinner = view.findViewById(DropDownIds.SPINNER);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(itemSelectedListener);
		spinner.setSelection(findValueIndex(getValue()));
		super.onBindView(view);
	}

	@Override
	protected void onClick() {
		if (clickInterceptor == null || !clickInterceptor.consumeClick()) {
			spinner.performClick();
		}
	}

	@Override
	public void setEntries(CharSequence[] entries) {
		super.setEntries(entries);
		reloadEntries();
	}

	private final AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Entry values are indexed by the spinner position, so entries and entry values must
			// line up. The change listener can veto the new value, and re-selecting the current
			// value does nothing.
			if (position >= 0) {
				String value = getEntryValues()[position].toString();
				if (!value.equals(getValue()) && callChangeListener(value)) {
					setValue(value);
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			// no-op
		}
	};

	public interface ClickInterceptor {
		boolean consumeClick();
	}
}
