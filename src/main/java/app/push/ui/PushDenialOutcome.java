package app.push.ui;

/**
 * Lists four outcomes of a push flow; toErrorDirections sets
 * STAY_IN_APP_FORCE_NOTI_CONTAINER_INACTIVE on simple errors.
 */
public enum PushDenialOutcome {
    FINISH_APP,
    STAY_IN_APP_GO_TO_NEXT_FLOW,
    STAY_IN_APP_FORCE_NOTI_CONTAINER_INACTIVE,
    INLINE_AUTH_RETURN_TO_APP_MESSAGE
}
