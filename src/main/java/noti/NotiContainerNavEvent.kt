package noti

/**
 * How a push or alert flow in the push host ended, and so what the host does next
 * (V4MainActivity.navigatePush): finish the task, or reset the container's graph, ready for the
 * next push or alert or left idle. The ordinals are what the navigation code switches on.
 */
enum class NotiContainerNavEvent {
    /** The flow was started over another app (e.g. from a notification): finish and remove the task. */
    FINISH_AND_REMOVE_TASK,

    /** The flow completed: reset the container, ready for the next push or alert. */
    COMPLETED,

    /** The push or alert could not be completed: reset the container and leave it idle. */
    NOT_COMPLETED,

    /** Inline auth completed: reset the container, ready, and show the return-to-app message. */
    INLINE_AUTH_RETURN_TO_APP_MESSAGE,
}
