package unnamed

import java.io.IOException
import java.nio.ByteBuffer

/**
 * Checks whether the buffered data starts with [delimiter].
 *
 * Returns the delimiter length on a full match, the number of matched bytes when the rest of the
 * delimiter cannot be peeked yet, 0 when nothing is buffered and -1 when the bytes differ.
 */
fun matchesDelimiter(q: ByteSource, delimiter: ByteBuffer): Int {
  // A null peek means nothing is buffered, which is reported as 0 rather than a mismatch.
  val searchBuf = q.peek(0, maxBytes = 1) ?: return 0
  val delimPos = ByteBufferOps.indexOfDelimiter(searchBuf, delimiter)

  // Check if the peeked content was actually the delimiter that we expected
  return if (delimPos == 0) {
    // Delimiter matched, but does there actually exist the required number of bytes to match?
    val matchedBytes = minOf(searchBuf.remaining() - delimPos, delimiter.remaining())
    // Example: with a 4-byte delimiter and 3 bytes peeked from delimPos 0, matchedBytes is 3 and
    // the last byte is peeked from offset 3.
    val remainingDelimBytes = delimiter.remaining() - matchedBytes
    when {
      remainingDelimBytes <= 0 -> {
        // We matched enough bytes in the first peek!
        delimiter.remaining()
      }
      else -> {
        // We need to check further for more bytes to match
        val moreDelimBytes =
          q.peek(startAtMinimum = delimPos + matchedBytes, maxBytes = remainingDelimBytes)
        when {
          // The rest of the delimiter cannot be peeked yet, so only the partial count is returned.
          moreDelimBytes == null -> matchedBytes
          ByteBufferOps.regionEquals(moreDelimBytes, delimiter, matchedBytes) ->
            delimiter.remaining()
          else -> -1
        }
      }
    }
  } else {
    -1
  }
}

/**
 * Searches for the given [delimiter] in the buffered data and consumes the bytes it copies.
 *
 * - If the delimiter is found, will copy all bytes up to the delimiter into the [into] buffer and returns
 *   the number of bytes copied, negated to distinguish it from a copy without a delimiter.
 * - If the delimiter is not found, will copy as many bytes as possible into the [into] buffer and returns
 *   the number of bytes copied
 */
fun readUntilDelimiter(q: ByteSource, delimiter: ByteBuffer, into: ByteBuffer): Int {
  var found = false
  val dataBuf = q.peek(0, maxBytes = 1)
                   // No bytes to read...
    ?: return 0
  val delimPos = ByteBufferOps.indexOfDelimiter(dataBuf, delimiter)


  val copiedBefore = if (delimPos == -1) {
    // Delimiter not found in this buffer, copy as many bytes as possible
    ByteBufferOps.copyBytes(into, dataBuf, dataBuf.remaining())
  } else {
    // Found the start of a delimiter, but it may be cropped. If this is the case
    // then we need to optionally request another buffer of data from the data source
    // to possibly continue matching further bytes of the delimiter.
    val bytesRead = minOf(dataBuf.remaining() - delimPos, delimiter.remaining())
    val remainingDelimBytes = delimiter.remaining() - bytesRead
    if (remainingDelimBytes == 0) {
      // Found a full delimiter match!
      found = true
      // Only bytes before the delimiter are copied; the delimiter stays in the source for
      // skipDelimiter.
      ByteBufferOps.copyUntil(into, dataBuf, dataBuf.position() + delimPos)
    } else {
      // Keep a copy of the first buffer's position before peeking further
      val dataCopy = dataBuf.duplicate()
      // The peek starts just past the bytes already matched, so regionEquals compares from offset
      // bytesRead of the delimiter.
      val nextBuf = q.peek(startAtMinimum = delimPos + bytesRead, maxBytes = 1)
      when {
        // Can't see the next buffer, so copy everything before the start of the delimiter
        nextBuf == null -> ByteBufferOps.copyUntil(into, dataCopy, dataCopy.position() + delimPos)
        // We found a partial delimiter match, so copy past the first delimiter character
        // and resume searching again
        !ByteBufferOps.regionEquals(nextBuf, delimiter, bytesRead) ->
          ByteBufferOps.copyUntil(into, dataCopy, dataCopy.position() + delimPos + 1)
        // The rest of the delimiter is not fully available yet
        nextBuf.remaining() < remainingDelimBytes ->
          ByteBufferOps.copyUntil(into, dataCopy, dataCopy.position() + delimPos)
        else -> {
          // Found a full delimiter match!
          found = true
          ByteBufferOps.copyUntil(into, dataCopy, dataCopy.position() + delimPos)
        }
      }
    }
  }
  // Only copied bytes are consumed; unmatched or uncopied bytes stay buffered for the next call.
  q.consume(copiedBefore)
  // A delimiter at the very start returns 0, as with no data, since -0 equals 0.
  return if (found) -copiedBefore else copiedBefore
}

fun skipDelimiter(q: ByteSource, delimiter: ByteBuffer): Int {
  val matchedLength = matchesDelimiter(q, delimiter)
  // -1 means the bytes differ; 0 means nothing is buffered yet.
  if (matchedLength != -1) {
    // If a full delimiter match was found in this buffer, skip through the full matched delimiter
    return if (matchedLength >= delimiter.remaining()) {
      // Bytes are consumed only on a full match; a partial match leaves the source untouched.
      q.consume(delimiter.remaining())
      delimiter.remaining()
    } else {
      // Otherwise, return the length of the partial delimiter match that was found
      matchedLength
    }
  } else {
    Logger.error("Failed to skip delimiter: actual bytes differ from delimiter bytes")
    // A mismatch consumes nothing and is reported as an error.
    throw IOException("Failed to skip delimiter: actual bytes differ from delimiter bytes")
  }
}

/**
 * Copies bytes up to [delimiter] into [visitInto], suspending for more data when the buffered
 * bytes were not enough. Returns the number of bytes copied, or -1 when nothing is left to read.
 */
suspend fun SearchSource.searchSuspend(
  delimiter: ByteBuffer,
  visitInto: ByteBuffer
): Int {
  require(delimiter.hasRemaining())
  // The delimiter must not be the target buffer, since copying would overwrite it.
  require(delimiter !== visitInto)

  var copied = 0
  var endFound = false
  // Only BufferedSearchSource is supported; any other SearchSource fails this cast.
  val channel = this as BufferedSearchSource
  channel.lookAhead {
    do {
      val rc = readUntilDelimiter(this, delimiter, visitInto)
      if (rc == 0) break
      if (rc < 0) {
        endFound = true
        // A negative result marks the delimiter found, so subtracting adds its byte count.
        copied -= rc
      } else {
        copied += rc
      }
    } while (visitInto.hasRemaining() && !endFound)
  }

  return when {
    // -1 is returned only when nothing was copied and the source is closed.
    copied == 0 && channel.isClosedForRead -> -1
    // Passing copied lets trySearch keep counting from the bytes already moved.
    visitInto.hasRemaining() && !endFound -> channel.trySearch(
      delimiter,
      visitInto,
      copied
    )
    else -> copied
  }
}

suspend fun SearchSource.awaitDelimiterMatch(delimiter: ByteBuffer) {
  require(delimiter.hasRemaining())

  var matched = false
  val channel = this as BufferedSearchSource
  channel.lookAhead {
    // This counts as matched only when the whole delimiter was consumed without suspending.
    matched = skipDelimiter(this, delimiter) == delimiter.remaining()
  }
  if (!matched) {
    // A partial or missing match is retried while suspending for more data.
    channel.lookAheadSuspend {
      read(delimiter.remaining())
      if (skipDelimiter(this, delimiter) != delimiter.remaining()) throw IOException("Broken delimiter occurred")
    }
  }
}

/**
 * Continues a delimiter search that already copied [visited] bytes into [visitInto].
 */
suspend fun SearchSource.trySearch(
  delimiter: ByteBuffer,
  visitInto: ByteBuffer,
  visited: Int
): Int {
  require(visitInto !== delimiter)
  require(visited >= 0)

  var endFound = false
  val channel = this as BufferedSearchSource
  var bytesVisited = channel.lookAheadSuspend {
    var copied = visited
    while (visitInto.hasRemaining() && !endFound) {
      val rc = readUntilDelimiter(this, delimiter, visitInto)
      if (rc == 0) {
        // Nothing copied: the delimiter starts here, the writer is done, or more data must arrive.
        if (matchesDelimiter(this, delimiter) == delimiter.remaining()) {
          endFound = true
          break
        }
        if (channel.isClosedForWrite) break
        read(delimiter.remaining())
        continue
      }
      if (rc < 0) {
        endFound = true
        copied -= rc
      } else {
        copied += rc
      }
    }
    copied
  }

  // With the writer closed and no delimiter found, no more data will come, so the rest is drained.
  if (bytesVisited > 0 && channel.isClosedForWrite && !endFound) {
    // No more data will arrive, so take whatever is still available
    bytesVisited += channel.readAvailable(visitInto).coerceAtLeast(0)
  } else if (bytesVisited == 0 && channel.isClosedForRead) {
    // -1 signals that the source ended with nothing copied.
    bytesVisited = -1
  }
  return bytesVisited
}

/**
 * Escapes [bytes] like a C string literal, writing bytes outside printable ASCII as octal escapes.
 */
fun escapeBytes(bytes: ByteArray): String {
  // The capacity is a lower bound; escapes add up to three characters per byte.
  val builder = StringBuilder(bytes.size)
  for (b in bytes) {
    when (val code = b.toInt()) {
      34 -> builder.append("\\\"")
      39 -> builder.append("\\'")
      92 -> builder.append("\\\\")
      7 -> builder.append("\\a")
      8 -> builder.append("\\b")
      9 -> builder.append("\\t")
      10 -> builder.append("\\n")
      11 -> builder.append("\\v")
      12 -> builder.append("\\f")
      13 -> builder.append("\\r")
      else -> {
        // Negative bytes also fall through to octal, since code is then below 32.
        if (code >= 32 && code <= 126) {
          builder.append(code.toChar())
        } else {
          builder.append('\\')
          // The masks make signed bytes print correctly; byte 0x80 (code -128) becomes \200, and
          // -1 becomes \377.
          builder.append((((code ushr 6) and 3) + 48).toChar())
          builder.append((((code ushr 3) and 7) + 48).toChar())
          builder.append(((code and 7) + 48).toChar())
        }
      }
    }
  }
  return builder.toString()
}
