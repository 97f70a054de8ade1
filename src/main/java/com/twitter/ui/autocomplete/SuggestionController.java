/*
 * Binds a SuggestionEditText to a suggestion provider and tokenizer, and records each chosen item
 * as an AutocompleteDecoration span in the field's own text. getSelectedItems reads the selection
 * back from those spans. A private TextWatcher forwards every event to an optional external
 * watcher, sets horizontal gravity from the text's direction, strips spans whose text no longer
 * matches their token, and refreshes the cached id set. toggleItem and restoreState rebuild the
 * text and hand it to replaceText, which detaches that watcher while it writes and then posts a
 * line-spacing update. The cached ids together with the preselected ids answer isEnabled and
 * isMuted, and each cache update calls the listener's notifyDataChanged.
 */
package com.twitter.ui.autocomplete;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;

import java.util.List;
import java.util.Set;

import unnamed.ActionList;
import unnamed.AppResourceIds;
import unnamed.AutocompleteDecoration;
import unnamed.ByteSerializer;
import unnamed.CollectionSerializers;
import unnamed.ConcurrentSets;
import unnamed.IconTextFormatter;
import unnamed.ItemList4;
import unnamed.LocaleUtils;
import unnamed.LongIdPredicate;
import unnamed.ObjectUtils;
import unnamed.CharacterUtils;
import unnamed.Range;
import unnamed.SetBuilder;
import unnamed.SpannedTextSegmenter;
import unnamed.StringUtilsKt;
import unnamed.SuggestionProvider;

public class SuggestionController<T, S> implements LongIdPredicate {
    private final Context context;
    /**
     * Ids supplied from outside; they count as enabled and cannot be toggled, because isMuted is
     * false for them.
     */
    private final Set<Long> preselectedIds;
    private final SuggestionControllerListener<T, S> listener;
    private final SpannedTextSegmenter<T> tokenizer;
    private final boolean richSpans;
    private final SuggestionEditText<T, S> editText;
    private final int maxItems;
    private final TextWatcher watcher;
    /**
     * Cache of the ids held by the spans, replaced by setSelectedIds; isEnabled reads this cache
     * rather than scanning the text.
     */
    private Set<Long> selectedIds = ConcurrentSets.emptySet();

    public SuggestionController(
            Context context,
            SuggestionControllerListener<T, S> listener,
            TextWatcher watcher,
            SuggestionProvider<T, S> provider,
            SpannedTextSegmenter<T> tokenizer,
            int maxItems,
            Set<Long> preselectedIds,
            Bundle state,
            SuggestionEditText<T, S> editText,
            boolean richSpans) {
        super();
        this.context = context;
        this.listener = listener;
        this.tokenizer = tokenizer;
        this.maxItems = maxItems;
        this.preselectedIds = preselectedIds;
        this.richSpans = richSpans;
        this.editText = editText;
        // Each callback goes through getListener(), so the edit text reports to the same listener
        // that receives notifyDataChanged.
        this.editText.setSuggestionListener(new SuggestionEditText.Listener<T, S>() {
            @Override
            public void onResultsReady(T query, ItemList4<S> results) {
                getListener().onResultsReady(query, results);
            }

            @Override
            public void onSuggestionsHidden() {
                getListener().onSuggestionsHidden();
            }

            @Override
            public boolean onItemSelected(T query, long itemId, S item, int mode) {
                return getListener().onItemSelected(query, itemId, item, mode);
            }
        });

        // The external watcher passed to the constructor is captured in the field below; it may be
        // null and is then skipped.
        this.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (externalWatcher != null) {
                    externalWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (externalWatcher != null) {
                    externalWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Right-to-left when the text begins with an RTL letter, or when the text is empty
                // and the locale is RTL. For example, an empty field in an RTL locale gets
                // Gravity.END.
                final boolean rtl = (StringUtilsKt.isNotEmpty(editable)
                        && CharacterUtils.isRtlLetter(editable.charAt(0))) || (StringUtilsKt.isNullOrEmpty(editable) && LocaleUtils.isRtlLocale());
                applyGravityTo(SuggestionController.this, rtl ? Gravity.END :  Gravity.START);
                final AutocompleteDecoration[] spans = editable.getSpans(0,
                        editable.length(), AutocompleteDecoration.class);
                if (spans.length > 0) {
                    // Detached while spans are replaced, because the replacement would otherwise
                    // call this method again from inside itself.
                    getEditText().removeTextChangedListener(this);
                    boolean changed = false;
                    for (AutocompleteDecoration span : spans) {
                        final int start = editable.getSpanStart(span);
                        final int end = editable.getSpanEnd(span);
                        // Checks that the span is still attached and that its range is valid
                        // before reading the text under it.
                        if (start > -1 && end >= start) {
                            final CharSequence subSequence = editable.subSequence(start, end);
                            // A span stays only if it covers exactly its token text plus one
                            // trailing space. For token "bob", the text "bob " keeps the span,
                            // while "bo" left after a backspace removes it.
                            if (StringUtilsKt.contentEquals(span.getItem().getText() + " ", subSequence)) {
                                continue;
                            }
                            IconTextFormatter.replaceSpan(editable, span, "", false);
                            changed = true;
                        }
                    }
                    if (changed) {
                        // We deleted a span -- clean up internal state.
                        setSelectedIdsOf(SuggestionController.this, getSelectedIds());
                    }
                    // Reattached in every case, whether or not a span was removed.
                    getEditText().addTextChangedListener(this);
                }

                // Runs on every edit, because typing can change the line count that
                // applyLineSpacing depends on.
                refreshLayoutSpacing(SuggestionController.this);
                if (externalWatcher != null) {
                    externalWatcher.afterTextChanged(editable);
                }
            }

            final TextWatcher externalWatcher = watcher;
        };
        // Registered before the provider, the tokenizer and any restored state are applied, so
        // text set during restore goes through replaceText, which detaches this watcher while it
        // writes.
        this.editText.addTextChangedListener(this.watcher);
        this.editText.setSuggestionProvider(provider);
        this.editText.setTokenizer(tokenizer);
        if (LocaleUtils.isRtlLocale()) {
            applyGravity(Gravity.END);
        }
        // A non-null Bundle is expected to hold the keys that saveState writes.
        if (state != null) {
            restoreState(state);
        }
    }

    SuggestionEditText getEditText() {
        return editText;
    }

    SuggestionControllerListener<T, S> getListener() {
        return listener;
    }

    /**
     * The static helpers below let the anonymous watcher call private instance methods through an
     * explicit controller reference.
     */
    static void refreshLayoutSpacing(SuggestionController controller) {
        controller.scheduleLineSpacingUpdate();
    }

    static void applyGravityTo(SuggestionController controller, int gravity) {
        controller.applyGravity(gravity);
    }

    static <T, S>
    void setSelectedIdsOf(SuggestionController<T, S> controller, Set<Long> ids) {
        controller.setSelectedIds(ids);
    }

    private void scheduleLineSpacingUpdate() {
        final int extraSpace = context.getResources().getDimensionPixelSize(AppResourceIds.MAIN_RES_ID);
        // Posted to the view so it runs after the pending layout pass, when the line count is
        // current.
        editText.post(() -> applyLineSpacing(extraSpace));
    }

    /**
     * Returns the word under the cursor end, as the tokenizer defines a word; saveState stores it
     * as the partially typed item.
     */
    private String getPartialQuery() {
        return getTokenizer().getWordAt(editText.getText(), editText.getSelectionEnd());
    }

    private void applyLineSpacing(int extraSpace) {
        final SuggestionEditText editText = this.editText;
        // Skipped until the view has a layout, because the line count needs one.
        if (editText.getLayout() != null) {
            // Extra spacing only for multi-line text. One line gives 0; two or more lines add the
            // dimension read in scheduleLineSpacingUpdate.
            final int additionalHeight = (editText.getLineCount() <= 1) ? 0 : extraSpace;
            editText.setLineSpacing(additionalHeight, 1.0f);
        }
    }

    /**
     * Rebuilds the text from the saved tokens, each followed by a space, then appends the
     * unfinished word. With tokens "a" and "bc" and partial "x", the text becomes "a bc x", with
     * spans over [0,2) and [2,5).
     */
    private void restoreState(Bundle state) {
        final List<AutocompleteToken> deserialize = ByteSerializer.deserialize(state.getByteArray("items"), CollectionSerializers.listSerializer(AutocompleteToken.SERIALIZER));
        final String partial = state.getString("partial_item");
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        Set<Long> ids;
        if (deserialize != null) {
            final SetBuilder<Long> idSet = SetBuilder.<Long>withExpectedSize(deserialize.size());
            for (final AutocompleteToken item : deserialize) {
                final int position = sb.length();
                final AutocompleteDecoration spanned = new AutocompleteDecoration(item, context, richSpans);
                sb.append(item.getText()).append(' ');
                // The span includes the trailing space, which matches the check in
                // afterTextChanged so restored spans survive the next edit.
                sb.setSpan(spanned, position, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                idSet.add(item.getId());
            }
            ids = idSet.build();
        } else {
            ids = SetBuilder.empty();
        }
        // Set directly from the ids that were deserialized, because the rebuilt text is not in the
        // field yet.
        setSelectedIds(ids);
        if (partial != null) {
            sb.append(partial);
        }
        // The cursor is placed at the end of the rebuilt text.
        replaceText(sb, sb.length());
    }

    private void applyGravity(int gravity) {
        // Keeps only the bits of the current gravity that fall under the 0x70 mask and ORs the new
        // horizontal value into them.
        editText.setGravity(gravity | (editText.getGravity() & 0x70));
    }

    private void setSelectedIds(Set<Long> selectedIds) {
        this.selectedIds = selectedIds;
        // Notified on every update, even when the set holds the same ids.
        listener.notifyDataChanged();
    }

    @Override
    public boolean isEnabled(long id) {
        // Preselected ids count as enabled even though no span exists for them.
        return preselectedIds.contains(id) || selectedIds.contains(id);
    }

    @Override
    public boolean isMuted(long id) {
        // True for any id that was not preselected; toggleItem acts only on such ids.
        return !preselectedIds.contains(id);
    }

    public Bundle saveState() {
        final Bundle bundle = new Bundle();
        // Serializes the span tokens in the order getSpans returns them, using the same list
        // serializer that restoreState reads with.
        bundle.putByteArray("items", ByteSerializer.serialize(getSelectedItems(), CollectionSerializers.listSerializer(AutocompleteToken.SERIALIZER)));
        bundle.putString("partial_item", getPartialQuery());
        return bundle;
    }

    public Set<Long> getPreselectedIds() {
        return preselectedIds;
    }

    /**
     * Computed fresh from the spans on each call; unlike the selectedIds field, it is never stale.
     */
    public Set<Long> getSelectedIds() {
        final List<AutocompleteToken> selectedItems = getSelectedItems();
        final SetBuilder<Long> ids = SetBuilder.<Long>withExpectedSize(selectedItems.size());
        for (final AutocompleteToken item : selectedItems) {
            ids.add(item.getId());
        }
        return ids.build();
    }

    public List<AutocompleteToken> getSelectedItems() {
        final Editable editable = editText.getText();
        final AutocompleteDecoration[] spans = editable.getSpans(0,
                editable.length(), AutocompleteDecoration.class);
        final ActionList<AutocompleteToken> input = ActionList.withCapacity(spans.length);
        for (final AutocompleteDecoration span : spans) {
            input.add(span.getItem());
        }
        return input.build();
    }

    public SpannedTextSegmenter<T> getTokenizer() {
        return tokenizer;
    }

    public void toggleItem(long id, String symbol) {
        // Preselected ids cannot be added or removed.
        if (!isMuted(id)) {
            return;
        }

        // Edited as a copy and applied in one step through replaceText, so the watcher never sees
        // the partial edits.
        final SpannableStringBuilder sb = new SpannableStringBuilder(editText.getText());
        final AutocompleteDecoration[] spans = sb.getSpans(0, sb.length(), AutocompleteDecoration.class);
        AutocompleteDecoration span = null;
        for (final AutocompleteDecoration candidate : spans) {
            // No break, so if several spans share the id, the last one found is the one removed.
            if (candidate.getItem().getId() == id) {
                span = candidate;
            }
        }

        if (span != null) {
            // An existing span means this call deselects the item: its text is removed and the
            // cursor moves to the end.
            IconTextFormatter.replaceSpan(sb, span, "", false);
            replaceText(sb, sb.length());
        } else {
            // Adding stops once the span count has reached maxItems; removing is never limited.
            if (spans.length >= maxItems) {
                return;
            }
            final AutocompleteToken item = new AutocompleteToken.Builder().id(id).text(symbol.trim()).build();
            final AutocompleteDecoration spanned = new AutocompleteDecoration(item, context, richSpans);

            // Finds the word being typed at the cursor; that word is replaced by the chosen token.
            final Range range = tokenizer.findSegmentRange(sb, editText.getSelectionEnd());
            if (range != null) {
                sb.replace(range.start, range.end, item.getText() + " ");
                // The span ends after the token and its one trailing space. A word at 3..5
                // replaced by "bob" gives spanEnd 3+3+1=7, and the cursor is placed there.
                final int spanEnd = range.start + item.getText().length() + 1;
                sb.setSpan(spanned, range.start, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                replaceText(sb, spanEnd);
            }

            // Restarts the input method on the edit text after an add, even when no segment range
            // was found.
            restartInput2();
        }

        // Refreshes the cache from the spans on both the add and the remove path.
        setSelectedIds(getSelectedIds());
    }

    private void restartInput2() {
        final InputMethodManager service =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Throws if the input method service is unavailable.
        ObjectUtils.requireNonNull(service).restartInput(editText);
    }

    /**
     * Set the suggestion provider.
     * @param provider The suggestion provider.
     */
    public void setSuggestionProvider(SuggestionProvider<T, S> provider) {
        editText.setSuggestionProvider(provider);
    }

    public void replaceText(CharSequence text, int selectionStart) {
        // Detaching the watcher stops the replaced text from triggering the span clean-up and the
        // gravity logic; line spacing is then scheduled explicitly.
        editText.removeTextChangedListener(watcher);
        editText.setText(text);
        editText.setSelection(selectionStart);
        editText.addTextChangedListener(watcher);

        scheduleLineSpacingUpdate();
    }

    public interface SuggestionControllerListener<T, S> extends SuggestionEditText.Listener<T, S> {
        void notifyDataChanged();
    }
}
