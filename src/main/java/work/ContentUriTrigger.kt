/*
 * Pairs a URI with the Boolean b. Two triggers are equal when their class, uri and b all match.
 * The hash is uri's hash times 31 plus b's hash.
 */
package work

import android.net.Uri

class ContentUriTrigger(
    val b: Boolean,
    val uri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ContentUriTrigger::class.java != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return b == other.b
    }

    override fun hashCode(): Int {
        val result = uri.hashCode() * 31
        return b.hashCode() + result
    }
}
