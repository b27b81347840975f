/*
 * Request-level helpers: checkHostHeader answers requests that repeat the Host header with an
 * empty body and finishes the context, and toLowerAscii lowercases a string, returning the same
 * instance when nothing changes.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object HttpRequestUtils {
    // Rejects requests that carry more than one Host header.
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun checkHostHeader(ctx: RequestContext) {
        val headers = (ctx.call as Request).incoming().headers()
        val headerValues = headers.getAll("Host")
        if (headerValues == null || headerValues.size <= 1) {
            return
        }
        val request = ctx.call as Request
        val status: Any = RequestBody.Empty
        // ByteArray values go to the pipeline as they are; any other value first registers
        // RequestBody type info on the outgoing response.
        if (status !is ByteArray) {
            val archivePath = request.outgoing()
            val kType = typeOf<RequestBody>()
            val type: Type = kType.javaType
            SerializerRegistry.register(archivePath, ResponseTypeInfo(RequestBody::class, type, kType))
        }
        request.outgoing().pipeline().execute(request, status)
        ctx.finish()
    }

    fun toLowerAscii(s: String): String {
        // Index of the first character that changes when lowercased, or -1.
        var index = -1
        // The first pass finds where lowercasing starts to change the text, so "abC" gives index
        // 2, while "abc" keeps -1 and is returned untouched.
        for (i in 0 until s.length) {
            val c = s[i]
            // ASCII capitals shift by 32 ('A' 65 to 'a' 97), other ASCII stays, and anything from
            // U+0080 up goes through Character.toLowerCase.
            val lower = if (c in 'A'..'Z') c + 32 else if (c < '\u0080') c else Character.toLowerCase(c)
            if (lower != c) {
                index = i
                break
            }
        }
        if (index == -1) {
            return s
        }
        val builder = StringBuilder(s.length)
        // The unchanged prefix is copied in one step, so "abC" becomes "ab" plus "c".
        builder.append(s, 0, index)
        for (i in index until s.length) {
            val c = s[i]
            val lower = if (c in 'A'..'Z') c + 32 else if (c < '\u0080') c else Character.toLowerCase(c)
            builder.append(lower)
        }
        return builder.toString()
    }
}
