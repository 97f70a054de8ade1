/*
 * Shows the video settings bottom dialog with the current playback speed and forwards each speed
 * the user picks to a consumer.
 */
package unnamed;

import android.os.Bundle;

public class SpeedDialogLauncher {
    private final androidx.fragment.app.FragmentManager fragmentManager;

    public SpeedDialogLauncher(androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void show(PlaybackSpeed2 playbackSpeed, io.reactivex.functions.Consumer<PlaybackSpeed2> onSpeedSelectedListener) {
        VideoSettingsBottomDialogFragment dialog = new VideoSettingsBottomDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("CURRENT_SPEED", playbackSpeed);
        // Arguments are set before show so the fragment can read the current speed when it is
        // created.
        dialog.setArguments(args);
        dialog.show(fragmentManager, VideoSettingsBottomDialogFragment.getTAG());
        dialog.getSpeedSubject().subscribe(onSpeedSelectedListener);
    }
}
