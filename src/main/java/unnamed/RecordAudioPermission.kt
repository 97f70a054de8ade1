package unnamed

import android.Manifest

/** Permissions needed for recording audio */
val recordAudioPermissions: Array<String> = MapChecks.toStringArray(Manifest.permission.RECORD_AUDIO)
