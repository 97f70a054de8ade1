/*
 * Header row with a checkbox that reports clicks on the row or the checkbox to one optional
 * listener. Both clicks land in onClick, which toggles the checkbox when the row was clicked and
 * then notifies the listener. The click wiring is only in place after onFinishInflate has run.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import unnamed.Preconditions2;
import unnamed.ProfileLayoutIds;
import unnamed.ProfileViewIds;

public class SmartFollowHeaderView extends LinearLayout implements View.OnClickListener {
    private CheckBox checkBox;
    private OnCheckChangedListener checkChangedListener;

    public interface OnCheckChangedListener {
        void onCheckChanged(View view);
    }

    public SmartFollowHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartFollowHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, ProfileLayoutIds.smart_follow_header_view, this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        View illustrationView = v;
        if (v.getId() == ProfileViewIds.smart_follow_checkbox) {
            illustrationView = this;
        } else {
            CheckBox checkBox = this.checkBox;
            if (checkBox != null) {
                checkBox.toggle();
            }
        }
        OnCheckChangedListener onCheckChangedListener = this.checkChangedListener;
        if (onCheckChangedListener != null) {
            onCheckChangedListener.onCheckChanged(illustrationView);
        }
    }

    @Override // android.view.View
    public void onFinishInflate() {
        super.onFinishInflate();
        this.checkBox = Preconditions2.checkNotNull((CheckBox) findViewById(ProfileViewIds.smart_follow_checkbox));
        this.checkBox.setOnClickListener(this);
        setOnClickListener(this);
    }

    public void setOnCheckChangedListener(OnCheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }
}
