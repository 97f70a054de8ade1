/*
 * Tracks whether the app holds the platform audio focus, shares that focus among a set of
 * listeners, and fans each focus change out to all of them. requestFocus asks AudioFocusManager
 * only while focus is not held, and adds the caller to the set only if focus ends up held. Focus
 * is given up, and the listener set cleared, when the last listener unregisters, when onFocusLost
 * is called, or on a permanent loss. lastFocusChange remembers the previous callback value, so a
 * regain after ducking restores volume instead of resuming playback.
 */
package unnamed;

import android.media.AudioManager;

import java.util.HashSet;
import java.util.Set;

public class AudioFocusController {

    /**
     * Registered callers; calling a FocusListener method on this set broadcasts it to every
     * member.
     */
    final FocusListenerSet listeners;

    /**
     * Set by a granted request or an AUDIOFOCUS_GAIN callback; cleared by abandoning or by a
     * transient loss.
     */
    boolean hasFocus;
    /**
     * Previous value seen by focusChangeListener; starts at 0, which matches no case below.
     */
    int lastFocusChange;
    private final AudioFocusManager audioFocusRequester;

    public AudioFocusController(AudioFocusManager audioFocusRequester) {
        this.listeners = new FocusListenerSet();
        this.audioFocusRequester = audioFocusRequester;
    }

    /**
     * Calls the platform only when focus is held, but always clears the listeners, so a transient
     * loss followed by onFocusLost drops them without an abandon call.
     */
    private void abandonFocus() {
        if (hasFocus) {
            audioFocusRequester.abandonAudioFocus(focusChangeListener);
            hasFocus = false;
        }
        listeners.clearListeners();
    }

    public static AudioFocusController getInstance() {
        return AudioFocusSubgraph.get().getAudioFocusController();
    }

    /**
     * Volume factor from two levels on a log scale: for maxVol 10 and minVol 5, 1 - ln(6)/ln(11) =
     * 1 - 1.792/2.398, about 0.25.
     */
    public static float duckingVolume(int maxVol, int minVol) {
        double gainDb = Math.log(maxVol - minVol + 1);
        double maxGainDb = Math.log(maxVol + 1);
        return (float) (1.0 - gainDb / maxGainDb);
    }

    /**
     * Abandoning happens only while focus is held and the set is now empty; abandoning then clears
     * the set as well.
     */
    public void unregisterListener(final FocusListener l) {
        // Remove the listener
        listeners.removeListener(l);

        // Abandon focus once no listeners remain.
        if (hasFocus && !listeners.hasListeners()) {
            abandonFocus();
        }
    }

    public void onFocusLost() {
        abandonFocus();
    }

    /**
     * Once focus is held no new platform request is made. On a denied request the listener is not
     * added and false is returned.
     */
    public boolean requestFocus(FocusListener focusChange) {
        if (!hasFocus) {
            hasFocus = audioFocusRequester.requestAudioFocus(focusChangeListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }

        if (hasFocus) {
            listeners.addListener(focusChange);
            focusChange.onStop();
        }

        return hasFocus;
    }

    /**
     * The same instance goes to requestAudioFocus and abandonAudioFocus, so the platform sees both
     * calls as one registration.
     */
    final AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Depending on focus change, adjust audio
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (lastFocusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                        // Audio focus switched back to frame and we were ducking, un-duck
                        listeners.onVolumeRestore();
                    } else {
                        listeners.onPlay();
                    }
                    // Marks focus as held so later requestFocus calls skip the platform request.
                    hasFocus = true;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    // Permanent loss of audio focus, release it.
                    listeners.onPause();
                    // Listeners are paused first, because releasing clears the set and they would
                    // get no further callbacks.
                    releaseFocus(AudioFocusController.this);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // Transient loss of Audiofocus (ie. a phone call), pause playback and wait for focus
                    listeners.onPause();
                    // Listeners stay registered, so a later AUDIOFOCUS_GAIN reaches them as
                    // onPlay.
                    hasFocus = false;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // Ducking leaves hasFocus unchanged; the next GAIN sees this value in
                    // lastFocusChange and restores volume.
                    listeners.onVolumeDuck();
                    break;
            }
            lastFocusChange = focusChange;
        }
    };

    static void releaseFocus(AudioFocusController audioFocusController) {
        audioFocusController.abandonFocus();
    }

    public interface FocusListener {
        void onStop();
        void onPlay();
        void onPause();
        void onVolumeDuck();
        void onVolumeRestore();
    }

    /**
     * Backed by a HashSet: adding the same listener twice keeps one entry, and broadcast order is
     * unspecified.
     */
    static class FocusListenerSet implements FocusListener {

        private final Set<FocusListener> listenerSet;

        public FocusListenerSet() {
            listenerSet = new HashSet<>();
        }

        public boolean hasListeners() {
            return !listenerSet.isEmpty();
        }

        @Override
        public void onStop() {
            for (FocusListener l : listenerSet) {
                l.onStop();
            }
        }

        @Override
        public void onPlay() {
            for (FocusListener l : listenerSet) {
                l.onPlay();
            }
        }

        @Override
        public void onPause() {
            for (FocusListener l : listenerSet) {
                l.onPause();
            }
        }

        @Override
        public void onVolumeDuck() {
            for (FocusListener l : listenerSet) {
                l.onVolumeDuck();
            }
        }

        @Override
        public void onVolumeRestore() {
            for (FocusListener l : listenerSet) {
                l.onVolumeRestore();
            }
        }

        public void addListener(FocusListener l) {
            listenerSet.add(l);
        }

        public void removeListener(FocusListener l) {
            listenerSet.remove(l);
        }

        public void clearListeners() {
            listenerSet.clear();
        }
    }
}
