package unnamed

import android.os.Bundle

/** The arguments of the user recommendations (URP) screen's content: the extras that it was started with, if any. */
class UrpViewArgs(val extras: Bundle?) : ContentViewArgs
