/*
 * Runs a suspend block on an input, and the kind chooses how the call is wrapped. Kind 0 checks
 * the response code, kind 1 sets frozen on the block's result, kind 2 hands the block a fresh
 * copy, and kind 3 returns Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.util.Collections

/**
 * Runs [block] on [input]; [kind] selects how the input is checked or wrapped around the call.
 */
internal class ResponseHandlerCoroutine(
	private val kind: Int,
	private val input: Any?,
	private val block: suspend (Any?) -> Any?,
) {
	suspend fun invokeSuspend(): Any? = when (kind) {
	0 -> {
		input as NetworkResponse
		val code = input.code
		// Accepts 2xx and 304. For example, 204 passes, while 302 or 404 throws before the block
		// runs.
		if (code !in 200..299 && code != 304) { throw NotImplementedSignal("HTTP ${input.code}") }
		block(input)
	}
	1 -> {
		val call = input as ChannelHolder
		(block(call) as ChannelHolder).apply { frozen.set(true) }
	}
	2 -> {
		val source = input as ChannelHolder
		val call = ChannelHolder(
			Collections.unmodifiableMap(source.map).let { LinkedHashMap(it) },
			false,
		)
		block(call)
		call
	}
	3 -> {
		input as CoroutineScope
		block(input)
		Unit
	}
	else -> block(input)
}
}
