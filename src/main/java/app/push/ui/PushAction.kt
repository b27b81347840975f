package app.push.ui

/** The answers the push approval screen's buttons give. */
enum class PushAction {
    APPROVE,
    DENY,
}
