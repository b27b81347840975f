package app.gardelia;

/**
 * Outcome of checking an inline-auth (trusted endpoints) request: a created transaction, a
 * message to show (TrustedEndpointsVerifyMessagingEvent), or a bypass (VerifyEventObject).
 */
public interface VerifyEvent {
}
