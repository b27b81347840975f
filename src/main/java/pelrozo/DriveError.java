/*
 * Abstract SignInError subtype, with no members, that both NeedsReauth and OtherCause extend.
 */
package pelrozo;

public abstract class DriveError extends SignInError
{
}
