/*
 * A value object pairing a Context with a NotificationAccess. Both fields take part in equals,
 * hashCode and toString.
 */
package unnamed;

import android.content.Context;

public final class PermissionsContext
{
	public final Context context;
	
	public final NotificationAccess notificationManager;
	
	public final boolean equals(final Object o)
	{
		if (this != o)
		{
			if (!(o instanceof PermissionsContext))
			{
				return false;
			}
			final PermissionsContext other = (PermissionsContext) o;
			// The context is compared with its own equals; the manager is compared through
			// EntryMatcher.areEqual.
			if (!this.context.equals(other.context) || !EntryMatcher.areEqual(this.notificationManager, other.notificationManager))
			{
				return false;
			}
		}
		return true;
	}
	
	public final int hashCode()
	{
		// Combines as 31 * context hash + manager hash.
		return this.notificationManager.hashCode() + this.context.hashCode() * 31;
	}
	
	public final String toString()
	{
		// The label "notiManagerCompat" in the output differs from the field name.
		return "PermissionsContext(context=" + this.context + ", notiManagerCompat=" + this.notificationManager + ")";
	}
	
	public PermissionsContext(final Context context, final NotificationAccess notificationManager)
	{
		// A null manager fails here at construction.
		notificationManager.getClass();
		this.context = context;
		this.notificationManager = notificationManager;
	}
}
