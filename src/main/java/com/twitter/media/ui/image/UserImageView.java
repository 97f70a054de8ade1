package com.twitter.media.ui.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.TwitterUser;

/**
 * A user's round avatar. It keeps the image url that it shows and can draw a stroke around the
 * avatar in a given color and width.
 */
public class UserImageView extends ImageView {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String imageUrl;
    private int avatarStrokeColor;
    private float avatarStroke;

    public UserImageView(Context context) {
        super(context);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public UserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public UserImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** Shows the image at url; null clears it. */
    public void setImageUrl(String url) {
        if (url == null ? imageUrl != null : !url.equals(imageUrl)) {
            imageUrl = url;
            if (url == null) {
                setImageDrawable(null);
            }
            invalidate();
        }
    }

    public void loadAvatar(String url) {
        setImageUrl(url);
    }

    /** Shows the user's avatar; a null user clears it. */
    public void bindUser(TwitterUser user) {
        loadAvatar(user != null ? user.profileImageUrl : null);
    }

    /** The stroke color set on this view; 0 when none is. */
    public int getAvatarStrokeColor() {
        return avatarStrokeColor;
    }

    public float getAvatarStroke() {
        return avatarStroke;
    }

    /** Draws a stroke of the given color and width around the avatar. */
    public void applyAvatarStroke(int color, float width) {
        avatarStrokeColor = color;
        avatarStroke = width;
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (avatarStroke > 0) {
            float radius = (Math.min(getWidth(), getHeight()) - avatarStroke) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, strokePaint);
        }
    }
}
