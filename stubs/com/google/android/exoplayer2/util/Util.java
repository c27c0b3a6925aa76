/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which the registry does not serve: only the members the app calls, playing media through android.media.MediaPlayer. */
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
