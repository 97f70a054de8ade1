/*
 * Callbacks for dismissing, resetting, toggling loading and installing a preview view; the nested
 * BackListener carries onBack alone.
 */
package com.twitter.card.common.preview;

import android.view.View;

public interface PreviewListener
{
    void onDismiss();
    
    void setLoading(final boolean p0);
    
    void setPreviewView(final View p0, final boolean p1);
    
    void onReset();
    
    public interface BackListener
    {
        void onBack();
    }
}
