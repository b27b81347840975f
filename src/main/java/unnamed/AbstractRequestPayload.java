/*
 * Abstract base with no members of its own that puts request payloads under PayloadBase.
 */
package unnamed;

public abstract class AbstractRequestPayload extends PayloadBase {}
