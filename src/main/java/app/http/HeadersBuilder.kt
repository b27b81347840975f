/*
 * Collects HTTP header names and values in one flat list and turns it into a Headers object. add
 * validates a name and value before storing them, addLenient stores them without checks and trims
 * only the value, and both append a name followed by its value. addElement and addSpread append
 * raw elements without pairing them, so callers must keep names and values alternating. removeAll
 * and build rely on names sitting at even indices.
 */
package app.http

import validation.HeaderChecks
import java.util.Collections

class HeadersBuilder {
    /**
     * Exposed as a plain Java field; each name sits at an even index with its value at the next
     * odd index.
     */
    @JvmField
    val namesAndValues: ArrayList<Any?>

    // Mode 1 uses the list's default capacity, any other mode reserves room for 32 elements.
    constructor(mode: Int, reserved: Int) {
        namesAndValues = if (mode != 1) ArrayList(32) else ArrayList()
    }

    constructor(initialCapacity: Int) {
        namesAndValues = ArrayList(initialCapacity)
    }

    constructor() {
        namesAndValues = ArrayList(20)
    }

    fun addElement(element: Any?) {
        namesAndValues.add(element)
    }

    fun add(name: String, value: String) {
        // Validation runs before anything is stored, so a rejected header leaves the list
        // unchanged.
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        addLenient(name, value)
    }

    fun addLenient(name: String, value: String) {
        namesAndValues.add(name)
        // Only the value is trimmed; the name is stored exactly as given.
        namesAndValues.add(value.trim())
    }

    /** Adds every element of an array, collection, iterable or iterator; null adds nothing. */
    fun addSpread(container: Any?) {
        if (container == null) {
            return
        }
        if (container is Array<*>) {
            if (container.size > 0) {
                // Grows the list once up front instead of resizing repeatedly while copying.
                namesAndValues.ensureCapacity(namesAndValues.size + container.size)
                Collections.addAll(namesAndValues, *container)
            }
        } else if (container is Collection<*>) {
            namesAndValues.addAll(container)
        } else if (container is Iterable<*>) {
            for (element in container) {
                namesAndValues.add(element)
            }
        } else if (container is Iterator<*>) {
            while (container.hasNext()) {
                namesAndValues.add(container.next())
            }
        } else {
            // Any other type, such as a Map, is rejected.
            throw UnsupportedOperationException("Don't know how to spread " + container.javaClass)
        }
    }

    fun removeAll(name: String?) {
        var i = 0
        while (i < namesAndValues.size) {
            // Names are compared ignoring case, and every even slot must hold a String or null for
            // this cast.
            if (name.equals(namesAndValues[i] as String?, ignoreCase = true)) {
                namesAndValues.removeAt(i) // name
                namesAndValues.removeAt(i) // value
                // Stepping back two cancels the += 2 below, so the pair that slid into slot i is
                // checked next; with [A, 1, a, 2] and name "A", both pairs are removed and i stays
                // 0.
                i -= 2
            }
            i += 2
        }
    }

    fun build(): Headers {
        @Suppress("UNCHECKED_CAST")
        return Headers((namesAndValues as List<String>).toTypedArray())
    }
}
