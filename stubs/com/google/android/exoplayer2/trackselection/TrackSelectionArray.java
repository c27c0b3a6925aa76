/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which the registry does not serve: only the members the app calls, playing media through android.media.MediaPlayer. */
package com.google.android.exoplayer2.trackselection;

/**
 * Empty here, while ExoPlayer's class holds the selected tracks and offers get and length.
 */
public final class TrackSelectionArray {
}
