package app.feedback

/**
 * The kinds of haptic feedback HapticHelper can play: a light click or a heavy one.
 */
enum class FeedbackConstant {
    PRIMITIVE_THUD,
    PRIMITIVE_CREAK,
}
