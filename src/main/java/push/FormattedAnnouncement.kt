package push

import android.content.res.Resources

/**
 * A string resource with its format arguments, resolved to text only where it is shown or
 * announced (content descriptions, accessibility announcements, push titles).
 */
data class FormattedAnnouncement @JvmOverloads constructor(
    val stringRes: Int,
    val formatArgs: Array<Any?> = emptyArray(),
) {
    /** The text of [stringRes] formatted with [formatArgs]. */
    fun format(resources: Resources): String = resources.getString(stringRes, *formatArgs)
}
