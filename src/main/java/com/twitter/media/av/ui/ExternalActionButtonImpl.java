/*
 * MediaActionView that inflates its layout from the ExternalActionButton styled attributes, with
 * external_action_button as the default. It styles actionText with a text size and color from
 * those attributes, falling back to dimension and color resources. The TypedArray is recycled in a
 * finally block even if inflation or lookup throws.
 */
package com.twitter.media.av.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.twitter.aeromod.av.MediaActionView;

import unnamed.ColorRes;
import unnamed.ColorResolver2;
import unnamed.DimenRes;
import unnamed.IdRes2;
import unnamed.LayoutRes;
import unnamed.StyleableRes;

public class ExternalActionButtonImpl extends MediaActionView {
  public ExternalActionButtonImpl(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void initView(Context context, AttributeSet attrs, int defStyle) {
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
      StyleableRes.ExternalActionButton, defStyle, 0);

    try {
      int layoutId = typedArray.getResourceId(StyleableRes.ExternalActionButton_layout,
        LayoutRes.external_action_button);
      View rootView = View.inflate(context, layoutId, this);

      actionText = rootView.findViewById(IdRes2.action_text);

      Resources resources = context.getResources();
      float textSize = typedArray.getDimension(StyleableRes.ExternalActionButton_textSize,
        resources.getDimension(DimenRes.external_action_text_size));
      ColorStateList textColor = ColorResolver2.resolve(context,
        StyleableRes.ExternalActionButton_textColor, typedArray);
      // The color resource is used only when the attribute resolves to no color state list.
      if (textColor != null) {
        actionText.setTextColor(textColor);
      } else {
        actionText.setTextColor(resources.getColor(ColorRes.external_action_text));
      }
      // Pixel units are used because getDimension already returns pixels, so the size is not
      // scaled a second time.
      actionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    } finally {
      typedArray.recycle();
    }
  }
}
