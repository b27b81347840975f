package unnamed

/**
 * An error shown on screen: its title and message, what dismissing it does, and an optional
 * second button (its text and click action), e.g. to open a help page.
 */
class ErrorViewModel(
    val title: String,
    val message: String,
    val onDismiss: () -> Unit,
    val optionButtonText: String?,
    val onOptionClick: () -> Unit
)
