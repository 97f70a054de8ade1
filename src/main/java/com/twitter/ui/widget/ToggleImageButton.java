package com.twitter.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import unnamed.ColorResolver2;
import unnamed.DrawableTintUtils;
import unnamed.StateAttr;
import unnamed.Styleable;

/**
 * This class extends ImageButton to support an on state that is styled.
 */
public class ToggleImageButton extends TintableImageButton {
    // Support automatic state tracking
    private static final int[] CHECKED_STATE_SET = {
        StateAttr.stateToggledOn
    };

    private final String onDescription;
    private final String offDescription;
    private final String onAnnouncement;
    private final String offAnnouncement;
    private final boolean toggleOnClick;

    private boolean toggledOn = false;
    private boolean engagementEnabled = true;

    public ToggleImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Starts as null so finally skips recycle if obtaining the array throws.
        TypedArray a = null;
        try {
            a = context.getTheme().obtainStyledAttributes(attrs,
                    Styleable.ToggleImageButton, defStyle, 0);
            final String onDesc = a.getString(Styleable.ToggleImageButton_onDescription);
            final String offDesc = a.getString(Styleable.ToggleImageButton_offDescription);
            final ColorStateList tint = ColorResolver2.getColorStateList(context,
                    Styleable.ToggleImageButton_tint, a);

            if (tint != null) {
                // This wraps whatever drawable the superclass set from XML. mutate() keeps the
                // tint off other drawables loaded from the same resource.
                setTint(tint);
            }

            // If a content description was not supplied for each state, use
            // the default content description for every state.
            onDescription = (onDesc == null ? (String)getContentDescription() : onDesc);
            offDescription = (offDesc == null ? (String)getContentDescription() : offDesc);
            onAnnouncement = a.getString(Styleable.ToggleImageButton_onAnnouncement);
            offAnnouncement = a.getString(Styleable.ToggleImageButton_offAnnouncement);
            toggleOnClick = a.getBoolean(Styleable.ToggleImageButton_toggleOnClick, true);

            // A true initial value counts as a change from false, so onAnnouncement can fire
            // during construction.
            setToggledOn(a.getBoolean(Styleable.ToggleImageButton_toggledOn, false));
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    /**
     * Returns true if this button is on, and false otherwise.
     */
    public boolean isToggledOn() {
        return toggledOn;
    }

    public void updateContentDescription() {
        setContentDescription(toggledOn ? onDescription : offDescription);
    }

    public void setTint(ColorStateList tint) {
        Drawable buttonDrawable = DrawableTintUtils.wrap(getDrawable()).mutate();
        DrawableTintUtils.setTintList(buttonDrawable, tint);
        setImageDrawable(buttonDrawable);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots on top of the parent's one leave room for the toggled-on state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);

        // Merge in the checked state if needed
        if (toggledOn) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        //noinspection ConstantConditions
        setToggledOn(savedState.isToggledOn);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState(), toggledOn);
        return savedState;
    }

    /**
     * Toggles the button on click unless engagement is disabled or the button is deactivated.
     */
    @Override
    public boolean performClick() {
        // Returns without calling super, so click listeners, click sound and accessibility events
        // are all skipped.
        if (!engagementEnabled) {
            return false;
        }

        if (toggleOnClick && !isDeactivated()) {
            // Toggling happens before super.performClick, so click listeners see the new state.
            toggle();
        }

        return super.performClick();
    }

    /**
     * This is a way to disable engagement with this button on some surface
     */
    public void setEngagementEnabled(boolean engagementEnabled) {
        // Only clicks are affected; the drawable state is not refreshed.
        this.engagementEnabled = engagementEnabled;
    }

    /**
     * Hides the button when the resource is 0, otherwise sets the image and shows the button.
     */
    public void setImageResourceOrHide(int resid) {
        if (resid == 0) {
            setVisibility(GONE);
        } else {
            setImageResource(resid);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Sets the state of the toggle button. True is on, otherwise off.
     */
    public void setToggledOn(boolean on) {
        // Description and drawable state refresh on every call; the announcement fires only when
        // the value changes.
        boolean isChanged = this.toggledOn != on;
        this.toggledOn = on;
        updateContentDescription();
        refreshDrawableState();

        if (isChanged) {
            String announcement = toggledOn ? onAnnouncement : offAnnouncement;
            if (announcement != null) {
                announceForAccessibility(announcement);
            }
        }
    }

    /**
     * Toggles the state of the toggle button
     */
    public void toggle() {
        setToggledOn(!toggledOn);
    }

    /**
     * Persists the selected/unselected instance state
     */
    private static class SavedState extends BaseSavedState {
        private static final int ON = 1;
        private static final int OFF = 0;

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public final boolean isToggledOn;

        SavedState(Parcel in) {
            super(in);
            // Any stored value other than ON reads as off.
            isToggledOn = in.readInt() == ON;
        }

        SavedState(Parcelable superState, boolean toggledOn) {
            super(superState);
            isToggledOn = toggledOn;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Written after the superclass data, matching the read order in the Parcel
            // constructor.
            dest.writeInt(isToggledOn ? ON : OFF);
        }
    }
}
