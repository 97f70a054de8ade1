/*
 * Declares what a preview host exposes: its data, title, subtitle and action text, a settable
 * state listener, and, through BackListener, onBack.
 */
package com.twitter.card.common.preview;

import unnamed.PreviewData;

public interface PreviewHost extends PreviewListener.BackListener
{
    void setStateListener(final PreviewStateListener p0);
    
    PreviewData getPreviewData();
    
    String getActionText();
    
    String getSubtitle();
    
    String getTitle();
    
    void setActionText(final String p0, final boolean p1);
    
    public interface PreviewStateListener
    {
        void onStateChanged(final boolean p0);
        
        void onRetry();
    }
}
