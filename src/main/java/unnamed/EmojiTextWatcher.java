/*
 * Runs EmojiCompat emoji processing on text typed into an EditText. When EmojiCompat is loaded,
 * onTextChanged processes only the inserted range. When loading is still pending, it registers an
 * init callback that holds the EditText weakly and later reprocesses the whole editable.
 * Whole-text reprocessing captures the selection first and restores it afterwards, so the cursor
 * survives span replacement. Disabling stops further processing; re-enabling unregisters any
 * pending callback and reprocesses at once if loading has finished.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.viewsintegration.EmojiInputFilter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class EmojiTextWatcher implements TextWatcher {
	private final EditText editText;
	private final boolean strictMode;
	private boolean enabled;
	private EmojiCompat.InitCallback initCallback;
	/**
	 * These two values are passed unchanged as the last two arguments of every range process call;
	 * nothing here updates them.
	 */
	private int lastMaxEmojis = Integer.MAX_VALUE;
	private int lastEmojiCount = 0;

	EmojiTextWatcher(EditText editText, boolean strictMode) {
		super();
		this.editText = editText;
		this.strictMode = strictMode;
		this.enabled = true;
	}

	private EmojiCompat.InitCallback getInitCallback() {
		if (this.initCallback == null) {
			// Created lazily once and then reused, so every registration passes the same callback
			// instance.
			this.initCallback = new WeakInitCallback(this.editText);
		}
		return this.initCallback;
	}

	static void reprocess(EditText editText, int loadState) {
		// Only load state 1 does any work, the same state that onTextChanged treats as loaded.
		if (loadState != 1) {
			return;
		}
		// The weak reference can yield null once the EditText has been collected, and detached
		// views are skipped.
		if (editText != null && editText.isAttachedToWindow()) {
			Editable editable = editText.getEditableText();
			int start = Selection.getSelectionStart(editable);
			int end = Selection.getSelectionEnd(editable);
			EmojiCompat.get().process(editable);
			EmojiInputFilter.updateSelection(editable, start, end);
		}
	}

	private boolean shouldSkip() {
		// In non-strict mode, processing is also skipped until EmojiCompat has been configured.
		return !this.enabled || (!this.strictMode && !EmojiCompat.isConfigured());
	}

	@Override
	public void afterTextChanged(Editable s) {
		// unused
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// unused
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled) {
			return;
		}
		// The callback is unregistered on every toggle, so a pending load cannot reprocess text
		// after the watcher has been disabled.
		if (this.initCallback != null) {
			EmojiCompat.get().unregisterInitCallback(this.initCallback);
		}
		this.enabled = enabled;
		if (this.enabled) {
			reprocess(this.editText, EmojiCompat.get().getLoadState());
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if (this.editText.isInEditMode() || this.shouldSkip()) {
			return;
		}
		// if we have removed some characters and added new characters then the after
		// length would be less than before length.
		if (before > count) {
			return;
		}
		// only spannable text can carry emoji spans.
		if (!(s instanceof Spannable)) {
			return;
		}

		int result = EmojiCompat.get().getLoadState();
		switch (result) {

		// loaded: process the changed range right away
		case 1:
			Spannable spannable = (Spannable) s;
			// Example: typing two characters at index 5 gives start 5 and count 2, so only the
			// range from 5 to 7 is processed.
			EmojiCompat.get().process(spannable, start, (start + count), this.lastMaxEmojis,
					this.lastEmojiCount
			);
			break;
		// still loading or not started: process once loading finishes
		case 0:
		case 3:
			EmojiCompat.get().registerInitCallback(this.getInitCallback());
			break;
		}
	}


	private static class WeakInitCallback extends EmojiCompat.InitCallback {

		/**
		 * A weak reference, so a pending EmojiCompat registration does not keep the EditText
		 * alive.
		 */
		private final Reference<EditText> editTextRef;

		WeakInitCallback(EditText editText) {
			this.editTextRef = new WeakReference<>(editText);
		}

		@Override
		public void onInitialized() {
			super.onInitialized();
			// Passes state 1 directly, because onInitialized is called only after EmojiCompat has
			// loaded successfully.
			EmojiTextWatcher.reprocess(this.editTextRef.get(), 1);
		}
	}
}
