/*
 * Framework checkbox preference whose summary can span several lines. Each bind runs the normal
 * binding first and then MultilineHelper on the bound view. All three constructors only forward to
 * the superclass.
 */
package com.twitter.settings.widget;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;

import unnamed.MultilineHelper;

/**
 * A {@link CheckBoxPreference} that applies {@link MultilineHelper} to its bound view.
 */
public class MultilineCheckBoxPreference extends CheckBoxPreference {
	public MultilineCheckBoxPreference(Context context) {
		super(context);
	}

	public MultilineCheckBoxPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MultilineCheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		MultilineHelper.applyMultiline(view);
	}
}
