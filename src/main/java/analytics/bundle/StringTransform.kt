package analytics.bundle

import java.util.Locale

/**
 * Transforms a string, for example by changing its case.
 */
fun interface StringTransform : (String) -> CharSequence {
    companion object {
        /**
         * Takes a string and will convert the first char to upper case. It will default to a US
         * locale.
         *
         * E.g. "event_type" becomes "Event_type".
         */
        val CAPITALIZE = StringTransform { s: String ->
            if (s.isEmpty()) {
                // An empty string is returned as is, because s[0] would throw on it.
                return@StringTransform s
            }

            // Uppercasing a one-char String rather than the Char lets one char grow to several,
            // for example "ß" to "SS". Locale.US keeps the result the same on every device locale.
            val first = s[0].toString().uppercase(Locale.US)
            val remaining = s.substring(1)

            first + remaining
        }

        /**
         * Takes a string and lowercases the entire string. It will default to a US locale.
         *
         * E.g. "Event_Type" becomes "event_type"
         */
        val LOWERCASE = StringTransform { s: String ->
            s.lowercase(Locale.US)
        }

        /**
         * Takes a string and lowercases the entire string. It will default to a US locale.
         *
         * E.g. "Book1" becomes "book1"
         */
        val LOWERCASE_FALLBACK = StringTransform { s: String ->
            s.lowercase(Locale.US)
        }
    }
}
