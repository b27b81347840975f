/*
 * Six kinds of animation playback commands, from setting the animation through the play option.
 */
package unnamed;

public enum PlaybackAction {
    SET_ANIMATION,
    SET_PROGRESS,
    SET_REPEAT_MODE,
    SET_REPEAT_COUNT,
    SET_IMAGE_ASSETS,
    PLAY_OPTION;

    private PlaybackAction() {
    }
}
