package unnamed

abstract class RequestReceiver {
	companion object {
		@JvmField
		val DOUBLE_RECEIVE_PREVENTION_TOKEN = AttributeKey<ReceivedMarker>("DoubleReceivePreventionToken")

		/**
		 * Receives the request body transformed to [typeInfo]. Returns null for an empty body and
		 * fails when the body has already been received.
		 */
		@JvmStatic
		@Throws(ContentTransformException::class)
		suspend fun RequestContext.receiveBody(typeInfo: TypeInfo): Any? {
			// A second receive finds the marker and passes it through the pipeline in place of the
			// channel.
			val alreadyReceived = attributes.getOrNull(DOUBLE_RECEIVE_PREVENTION_TOKEN)
			if (alreadyReceived == null) {
				attributes.put(DOUBLE_RECEIVE_PREVENTION_TOKEN, ReceivedMarker)
			}

			// Set before the pipeline runs so it can see the target type.
			attributes.put(ReceiveAttributes.RECEIVE_TYPE_KEY, typeInfo)

			val body = alreadyReceived ?: run { request.receiveChannel() }
			val result = run {
				request.pipeline.execute(this, body)
			}

			if (result == PacketHelper.TYPE_5) return null
			// A marker that comes back unchanged means no step could read the body again.
			if (result === ReceivedMarker) throw RequestAlreadyConsumedException("Request body has already been consumed (received).")
			// Any result not of the requested type fails with the requested Kotlin type.
			if (!run { typeInfo.type.isInstance(result) }) throw ContentTransformException(typeInfo.kotlinType)

			return result
		}
	}
}
