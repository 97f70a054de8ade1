package com.twitter.camera.di.view;

import android.view.KeyEvent;

import unnamed.HardwareKeyListener;
import unnamed.KeyEventHandler2;

/**
 * Combines a hardware key listener with an existing handler; the listener is asked first and
 * the handler only when the listener did not consume the event.
 */
public final class KeyListenerMerger {
    /**
     * Neither argument is null-checked. The handler is reached only when the listener returns
     * false, so a null handler fails only on such events.
     */
    public static KeyEventHandler2 merge(final KeyEventHandler2 handler, final HardwareKeyListener other) {
        return new KeyEventHandler2() {
            @Override
            public boolean onPrimaryKey(KeyEvent event) {
                // || short-circuits, so a true from the listener becomes the result and the
                // handler is skipped.
                return other.handlePrimaryKey(event) || handler.onPrimaryKey(event);
            }

            @Override
            public boolean onSecondaryKey(KeyEvent event) {
                return other.handleSecondaryKey(event) || handler.onSecondaryKey(event);
            }

            @Override
            public boolean onTertiaryKey(KeyEvent event) {
                return other.handleTertiaryKey(event) || handler.onTertiaryKey(event);
            }

            @Override
            public boolean onQuaternaryKey(KeyEvent event) {
                return other.handleQuaternaryKey(event) || handler.onQuaternaryKey(event);
            }
        };
    }
}
