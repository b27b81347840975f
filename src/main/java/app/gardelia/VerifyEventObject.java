/*
 * Two stateless marker events that can be told apart only by identity, since equals is inherited
 * from Object.
 */
package app.gardelia;

public final class VerifyEventObject implements VerifyEvent {
    public static final VerifyEventObject dismissed = new VerifyEventObject();
    public static final VerifyEventObject cancelled = new VerifyEventObject();
}
