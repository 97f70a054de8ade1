/*
 * A vertical button pairing an image with a label from its own inflated layout; clicks on either
 * child merge into one stream, and the label doubles as the image's content description.
 */
package com.twitter.features.nudges.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import io.reactivex.Observable

import unnamed.ConstraintIds
import unnamed.NudgeLayouts
import unnamed.clicks
import unnamed.setVisibleIfNotNull

class NudgeSheetButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val image: ImageView
    private val label: TextView

    init {
        // Attaches the inflated children to this view so they can be found below.
        LayoutInflater.from(context).inflate(NudgeLayouts.NUDGE_SHEET_BUTTON, this)

        setOrientation(LinearLayout.VERTICAL)

        setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        image = findViewById(ConstraintIds.IMAGE)
        label = findViewById(ConstraintIds.LABEL)
    }

    /**
     * Emits the image or the label, whichever was tapped, merged in click order.
     */
    fun getClickObservable(): Observable<View> {
        val imageClicks = image.clicks().map<View> { image }
        val labelClicks = label.clicks().map<View> { label }
        return Observable.merge(imageClicks, labelClicks)
    }

    @SuppressLint("ResourceType")
    fun setImageDrawable(drawable: Drawable?) {
        // Only a non-null helper result is applied; otherwise the previous drawable stays set.
        var resolvedDrawable = image.setVisibleIfNotNull(drawable)
        resolvedDrawable?.let { image.setImageDrawable(it) }
    }

    fun setLabel(text: String) {
        label.text = text
        // Keeps the image's accessibility text in sync with the label.
        image.setContentDescription(text)
    }
}
