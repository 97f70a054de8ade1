package com.twitter.media.ui.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.core.view.ViewCompat;

import java.io.IOException;

import unnamed.ErrorReporter;
import unnamed.MediaFileSource;

/**
 * Plays a file through MediaPlayer on this TextureView and reports the position on each animation
 * frame while playing. The onPrepared callback fires once both preparation and a surface exist,
 * whichever comes last.
 */
public class ProgressReportingVideoView extends TextureView {
    private ProgressListener progressListener;
    private Runnable progressPoller;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;
    private int pendingSeekPosition = -1;
    private SeekCallback seekCallback;

    public ProgressReportingVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressReportingVideoView(Context context,
                                      AttributeSet attrs,
                                      int defaultStyle) {
        super(context, attrs, defaultStyle);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                if (mediaPlayer != null) {
                    surface = new Surface(surfaceTexture);
                    mediaPlayer.setSurface(surface);
                    // Covers the case where preparation finished before the texture appeared; the
                    // reverse order is handled in onPrepared.
                    if (prepared && progressListener != null) {
                        progressListener.onPrepared();
                    }
                }
            }

            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture,
                                                    int width,
                                                    int height) {
            }

            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Losing the texture releases the player. Returning true lets the texture free the
                // SurfaceTexture itself.
                release();
                return true;
            }

            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
    }

    private void startProgressPolling() {
        // Any running poller is removed before a new Runnable is created.
        stopProgressPolling();
        progressPoller = () -> reportProgress();
        ViewCompat.postOnAnimation(this, progressPoller);
    }

    private void stopProgressPolling() {
        if (progressPoller != null) {
            removeCallbacks(progressPoller);
            progressPoller = null;
        }
    }

    private static boolean onError(MediaPlayer player, int what, int extra) {
        // Report every error as handled.
        return true;
    }

    private void onPrepared(MediaPlayer player, MediaPlayer mediaPr) {
        prepared = true;
        // Applies a seek that was requested before preparation finished.
        if (pendingSeekPosition >= 0) {
            player.seekTo(pendingSeekPosition);
        }

        // If video is prepared and we're displaying it, go ahead and trigger onPrepared callback.
        if (surface != null && progressListener != null) {
            progressListener.onPrepared();
        }
    }

    private void onCompletion(MediaPlayer player, MediaPlayer mediaPr) {
        stopProgressPolling();
        ProgressListener callback = progressListener;
        if (callback != null) {
            // The final progress is reported as the full duration so listeners end at the end.
            callback.onProgress(player.getDuration());
            callback.onCompletion();
        }
    }

    private void onSeekComplete(MediaPlayer player) {
        // A seek completion without a pending position is ignored. The callback is cleared so it
        // fires at most once.
        if (pendingSeekPosition >= 0) {
            pendingSeekPosition = -1;
            if (seekCallback != null) {
                seekCallback.onSeekFinished(this);
                seekCallback = null;
            }
        }
    }

    private void reportProgress() {
        if (mediaPlayer == null) { // The player may already have been released.
            return;
        }
        ProgressListener listener = progressListener;
        if (listener != null) {
            listener.onProgress(mediaPlayer.getCurrentPosition());
        }
        // Reschedules only while polling is active and the player is playing, so pause, stop or
        // playback ending the loop stops it.
        if (progressPoller != null && mediaPlayer.isPlaying()) {
            ViewCompat.postOnAnimation(this, progressPoller);
        }
    }

    private MediaPlayer createPlayer() {
        MediaPlayer player = new MediaPlayer();
        player.setOnErrorListener((mediaPlayer1, i, i1) -> onError(mediaPlayer1, i, i1));
        player.setOnPreparedListener(mediaPlayer1 -> onPrepared(player, mediaPlayer1));
        player.setOnCompletionListener(mediaPlayer1 -> onCompletion(player, mediaPlayer1));
        player.setOnSeekCompleteListener(mediaPlayer1 -> onSeekComplete(mediaPlayer1));
        SurfaceTexture surfaceTexture = getSurfaceTexture();
        if (surfaceTexture != null) {
            surface = new Surface(surfaceTexture);
            player.setSurface(surface);
        }
        return player;
    }

    /**
     * Stop video playback and release the player.
     */
    public void stop() {
        stopProgressPolling();
        release();
    }

    /**
     * Get the video position.
     *
     * @return The milliseconds of current progress
     */
    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    /**
     * Returns true if the ProgressReportingVideoView has a {@link MediaPlayer}.
     */
    protected boolean hasPlayer() {
        return mediaPlayer != null;
    }

    /**
     * Starts or resumes playback and starts reporting progress.
     */
    public void start() {
        if (mediaPlayer != null) {
            startProgressPolling();
            // Polling is posted before playback starts; the first report runs on the next frame.
            mediaPlayer.start();
        }
    }

    /**
     * Pause video playback. Call {@link #resume()} to continue playback from the current position.
     */
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            stopProgressPolling();
            pendingSeekPosition = -1;
            seekCallback = null;
        }
    }

    /**
     * Resume video playback.
     */
    public void resume() {
        if (mediaPlayer != null) {
            // Unlike start(), this does not restart progress polling.
            mediaPlayer.start();
        }
    }

    /**
     * Check whether the video is playing.
     *
     * @return True if the Video is playing
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Check if the video has been prepared and is ready to be played.
     *
     * @return True if the video is ready
     */
    public boolean isReady() {
        return prepared && surface != null;
    }

    /**
     * Check if there is a pending request for a seek to completion.
     *
     * @return True if seek is pending.
     */
    public boolean hasPendingSeek() {
        return pendingSeekPosition != -1;
    }

    /**
     * Release player resources.
     */
    void release() {
        if (mediaPlayer != null) {
            stopProgressPolling();
            // Resets all playback state so setVideoFile can be used again afterwards.
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
            pendingSeekPosition = -1;
            seekCallback = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /**
     * Move to a specific time of the video and call specified callback when complete.
     *
     * A previous callback previously attached will no longer fire if set.
     *
     * @param progressMillis The milliseconds of position in video
     * @param listener Seek callback
     */
    public void seekTo(int progressMillis, SeekCallback listener) {
        // Before preparation, the request is only recorded and is applied in onPrepared.
        if (prepared) {
            // Polling stops while seeking and is not restarted here.
            stopProgressPolling();

            // For seeks to the current position, fire the callback immediately.
            if (mediaPlayer.getCurrentPosition() == progressMillis) {
                pendingSeekPosition = -1;
                seekCallback = null;
                if (listener != null) {
                    listener.onSeekFinished(this);
                }
                return;
            } else {
                pendingSeekPosition = progressMillis;
                seekCallback = listener;
            }
            // Use precise seek if supported.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // SEEK_CLOSEST lands on the exact frame; plain seekTo is used below API 26.
                mediaPlayer.seekTo(progressMillis, android.media.MediaPlayer.SEEK_CLOSEST);
            } else {
                mediaPlayer.seekTo(progressMillis);
            }
        } else {
            pendingSeekPosition = progressMillis;
            seekCallback = listener;
        }
    }

    /**
     * Set whether the video should play repeatedly
     *
     * @param isLooping True if Video should loop
     */
    public void setLooping(boolean isLooping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(isLooping);
        }
    }

    /**
     * Mute the audio of this video
     *
     * @param muted True if video audio should be muted
     */
    public void setMuted(boolean muted) {
        if (mediaPlayer != null) {
            // Sets both channels to 0 or to full volume.
            mediaPlayer.setVolume(muted ? 0.0f : 1.0f, muted ? 0.0f : 1.0f);
        }
    }

    /**
     * Supply a new {@link MediaFileSource} to the MediaPlayer. This should
     * be called before starting playback.
     *
     * @param source The {@link MediaFileSource} for this Video.
     */
    public void setVideoFile(MediaFileSource source) {
        try {
            // On failure, the error is reported and the player stays unprepared. When preparation
            // succeeds, onPrepared follows asynchronously.
            release();
            mediaPlayer = createPlayer();
            mediaPlayer.setDataSource(source.file.getAbsolutePath());
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException | IOException e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Set the listener for playback progress updates.
     *
     * @param listener An implementation for updates callbacks
     */
    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public interface ProgressListener {
        void onPrepared();

        void onProgress(int currentPositionMs);

        void onCompletion();
    }

    public interface SeekCallback {
        void onSeekFinished(ProgressReportingVideoView videoView);
    }
}
