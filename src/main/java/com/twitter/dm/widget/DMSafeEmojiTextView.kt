/*
 * Wraps two text views built from the same attributes in a frame and shows only one of them at a
 * time, chosen by the weighted length of the text being set. Styling setters copy each value to
 * both children, so either child can be shown without being restyled. The text, paint and typeface
 * getters read from whichever child is active. The active child starts as the plain view and
 * changes only through setTextAndSelectView.
 */
package com.twitter.dm.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.twitter.ui.components.text.legacy.TypefacesTextView
import unnamed.EmojiTextView
import unnamed.ErrorReporter
import unnamed.TextViewUtils2
import unnamed.weightedLength

class DMSafeEmojiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val plainTextView = TypefacesTextView(context, attrs, defStyle)
    private val emojiTextView = EmojiTextView(context, attrs, defStyle)

    private var activeTextView: TypefacesTextView = plainTextView

    init {
        // Both children are built from the same attrs as this container, so any padding they take
        // from those attrs is cleared here instead of being added on top of the container's own.
        plainTextView.setPadding(0, 0, 0, 0)
        emojiTextView.setPadding(0, 0, 0, 0)

        addView(plainTextView)
        addView(emojiTextView)
    }

    fun enableLinks(mask: Int) {
        // Linkify runs on the plain child first, so if it throws one of the caught errors the
        // emoji child is left without links; the error is reported and not rethrown.
        try {
            Linkify.addLinks(plainTextView, mask)
            Linkify.addLinks(emojiTextView, mask)
        } catch (e: NoSuchMethodError) {
            ErrorReporter.report(e)
        } catch (e: IllegalStateException) {
            ErrorReporter.report(e)
        }
    }

    var text: CharSequence?
        set(value) {
            // Null text counts as weight 0 and so goes to the plain child.
            setTextAndSelectView(value, value?.weightedLength() ?: 0)
        }
        get() = activeTextView.text

    fun setLinkTextColor(color: Int) {
        plainTextView.setLinkTextColor(color)
        emojiTextView.setLinkTextColor(color)
    }

    fun applyEmoji() {
        TextViewUtils2.enableEmoji(plainTextView)
        TextViewUtils2.enableEmoji(emojiTextView)
    }

    fun setCompoundDrawablesAll(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        plainTextView.setCompoundDrawables(left, top, right, bottom)
        emojiTextView.setCompoundDrawables(left, top, right, bottom)
    }

    val paint: Paint
        get() = activeTextView.paint

    // Text with a weighted length above 100 goes to the emoji view, shorter text to the plain one
    fun setTextAndSelectView(text: CharSequence?, weightedLength: Int) {
        // Example: a weighted length of exactly 100 stays in the plain child, while 101 moves to
        // the emoji child. The child being hidden keeps its previous text, since nothing here
        // clears it.
        if (weightedLength > 100) {
            emojiTextView.text = text
            activeTextView = emojiTextView
            plainTextView.visibility = View.GONE
            emojiTextView.visibility = View.VISIBLE
        } else {
            plainTextView.text = text
            activeTextView = plainTextView
            activeTextView.visibility = View.VISIBLE
            emojiTextView.visibility = View.GONE
        }
    }

    fun setTextColor(color: Int) {
        plainTextView.setTextColor(color)
        emojiTextView.setTextColor(color)
    }

    fun setTextSizeAll(unit: Int, size: Float) {
        plainTextView.setTextSize(unit, size)
        emojiTextView.setTextSize(unit, size)
    }

    fun setTypefaceAll(tf: Typeface?, style: Int) {
        plainTextView.setTypeface(tf, style)
        emojiTextView.setTypeface(tf, style)
    }

    var typeface: Typeface
        get() = activeTextView.typeface
        set(value) {
            plainTextView.typeface = value
            emojiTextView.typeface = value
        }

    companion object
}
