// Stand-in for ExoPlayer 2's SubtitleDecoderException (media engine, not served as a jar).
package com.google.android.exoplayer2.text;

import com.google.android.exoplayer2.decoder.DecoderException;

public class SubtitleDecoderException extends DecoderException {
    public SubtitleDecoderException(String message) { super(message); }

    public SubtitleDecoderException(Throwable cause) { super(cause); }

    public SubtitleDecoderException(String message, Throwable cause) { super(message, cause); }
}
