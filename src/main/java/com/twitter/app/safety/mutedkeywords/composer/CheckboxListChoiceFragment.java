/*
 * Action sheet that shows a single-choice list built from a parcelable Configuration passed in the
 * fragment arguments. onCreate turns the configuration into ChoiceItems, and an item starts
 * checked when its value equals the selected value. onCreateView then inflates the sheet, adds one
 * row per item through the shared CheckboxRowBinder and binds each row. A row click updates the
 * checked flags and rebinds every row so the radio buttons redraw. The listener set through
 * setListener is called 500 ms later. If no configuration is present, the choice list stays null
 * and the sheet shows only the header.
 */
package com.twitter.app.safety.mutedkeywords.composer;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import unnamed.ActionList;
import unnamed.ActionSheet3;
import unnamed.AndroidIds;
import unnamed.ChoiceItem;
import unnamed.LayoutIds;
import unnamed.ObjectUtils;

public class CheckboxListChoiceFragment extends ActionSheet3 {
    /**
     * Set only through setListener; when it is null, selections update the rows but nobody is
     * notified.
     */
    private CheckboxRowBinder.ChoiceListener listener;
    /**
     * Used to delay the listener callback so the user sees the new radio state before the listener
     * reacts.
     */
    private final Handler handler = new Handler();
    private String headerText;
    /**
     * Null until a configuration is read. Every method that walks the choices returns early on
     * null.
     */
    private List<ChoiceItem> choices;
    private final CheckboxRowBinder rowBinder = new CheckboxRowBinder();

    private void readConfiguration(Bundle bundle) {
        CheckboxListChoiceView.Configuration configuration = (CheckboxListChoiceView.Configuration) bundle.getParcelable("bundle_configuration");
        if (configuration != null) {
            populateChoices(configuration.header, configuration.titles, configuration.values, configuration.selectedValue);
        }
    }

    /**
     * values must have at least as many entries as titles, because values.get(i) is read for each
     * title index. Every value equal to currentSelection starts checked, so duplicate values can
     * give more than one checked row at first.
     */
    private void populateChoices(String header, List<String> titles, List<Object> values, Object currentSelection) {
        this.headerText = header;
        ActionList<ChoiceItem> actionList = ActionList.withCapacity(titles.size());
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            Object value = values.get(i);
            actionList.add(new ChoiceItem(title, value, ObjectUtils.areEqual(value, currentSelection)));
        }
        this.choices = (List) actionList.build();
    }

    /**
     * Runs after addRows so the radio group already has its children. Choices beyond the child
     * count are skipped instead of failing.
     */
    private void bindRowListeners(View root) {
        List<ChoiceItem> list = this.choices;
        if (list == null) {
            return;
        }
        RadioGroup radioGroup = (RadioGroup) ObjectUtils.requireNonNull(root.findViewById(AndroidIds.choiceGroup));
        for (int i = 0; i < list.size(); i++) {
            ChoiceItem choice = list.get(i);
            if (i < radioGroup.getChildCount()) {
                View row = radioGroup.getChildAt(i);
                if (row != null) {
                    this.rowBinder.bind(row, choice, selected -> onChoiceSelected(selected));
                }
            }
        }
    }

    /**
     * Creates one empty row per choice. The rows get their text, checked state and click handling
     * only in bindRowListeners.
     */
    private void addRows(View root) {
        List<ChoiceItem> list = this.choices;
        if (list == null) {
            return;
        }
        RadioGroup radioGroup = (RadioGroup) ObjectUtils.requireNonNull(root.findViewById(AndroidIds.choiceGroup));
        for (int i = 0; i < list.size(); i++) {
            radioGroup.addView(this.rowBinder.createRow(radioGroup));
        }
    }

    /**
     * Rebinding after markSelected pushes the new checked flags into every radio button. If the
     * fragment has no view, the listener is not called at all.
     */
    private void onChoiceSelected(ChoiceItem choice) {
        markSelected(choice);
        View root = getView();
        if (root != null) {
            bindRowListeners(root);
            this.handler.postDelayed(() -> notifyListener(choice), 500L);
        }
    }

    private void notifyListener(ChoiceItem choice) {
        CheckboxRowBinder.ChoiceListener choiceListener = this.listener;
        if (choiceListener != null) {
            choiceListener.onSelected(choice);
        }
    }

    /**
     * Compares by reference, so exactly the clicked ChoiceItem becomes checked and every other
     * item is cleared, even items with an equal value.
     */
    private void markSelected(ChoiceItem action) {
        List<ChoiceItem> list = this.choices;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ChoiceItem choice = this.choices.get(i);
                choice.checked = choice == action;
            }
        }
    }

    public void setListener(CheckboxRowBinder.ChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configuration is read in onCreate so that choices and header exist before onCreateView
        // builds the rows.
        if (getArguments() != null) {
            readConfiguration(getArguments());
        }
    }

    /**
     * Stores the configuration under "bundle_configuration", the same key readConfiguration reads
     * it from.
     */
    public static CheckboxListChoiceFragment newInstance(CheckboxListChoiceView.Configuration configuration) {
        Bundle bundle = new Bundle();
        putConfiguration(bundle, configuration);
        CheckboxListChoiceFragment fragment = new CheckboxListChoiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static void putConfiguration(Bundle bundle, CheckboxListChoiceView.Configuration configuration) {
        bundle.putParcelable("bundle_configuration", configuration);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.checkboxListChoiceSheet, container, false);
        // The order matters: rows must be added before they are bound, and bindRowListeners looks
        // them up by child index.
        addRows(root);
        bindRowListeners(root);
        ((TextView) ObjectUtils.requireNonNull(root.findViewById(AndroidIds.choiceHeader))).setText(this.headerText);
        return root;
    }
}
