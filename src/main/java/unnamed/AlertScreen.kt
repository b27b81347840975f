/*
 * Holds an alert's buttons, message and event handler; equals and hashCode compare buttons,
 * message and title only, while the text form also shows cancelable as a fixed true.
 */
package unnamed

/**
 * Screen that shows an alert.
 */
class AlertScreen(
    val buttons: Map<*, *>,
    val message: String,
    val onEvent: EventHandler,
) {
    /**
     * Always empty, so in practice it never makes two alerts differ.
     */
    val title: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AlertScreen
        // onEvent is left out here and in hashCode, keeping the two consistent.
        return buttons == other.buttons && message == other.message && title == other.title
    }

    override fun hashCode(): Int {
        var result = buttons.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + title.hashCode()
        // Mixes in a constant, adding the same amount to every hash.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String =
        "AlertScreen(buttons=$buttons, message=$message, title=$title, cancelable=true, onEvent=$onEvent)"
}
