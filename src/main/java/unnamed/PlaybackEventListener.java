/*
 * Listener with two no-op default callbacks, for a playback state change and a current item index
 * change, so implementers override only the ones they need.
 */
package unnamed;

public interface PlaybackEventListener extends ListenerBase {
    default void onPlaybackStateChanged(PlaybackState state) {
    }

    default void onCurrentMediaItemIndexChanged(long timeMs) {
    }
}
