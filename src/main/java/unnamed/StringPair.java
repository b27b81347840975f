/*
 * A ValueEntry holding two strings, fixed at construction.
 */
package unnamed;

public final class StringPair extends ValueEntry
{
	public final String first;
	
	public final String second;
	
	public StringPair(final String first, final String second)
	{
		this.first = first;
		this.second = second;
	}
}
