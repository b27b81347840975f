/*
 * Adapts a MatcherFunctions bundle to ItemMatcher. Each callback passes both items to one stored
 * function: itemsMatcher, contentsMatcher or payloadFunction. The first two results are unboxed to
 * boolean.
 */
package unnamed;

public final class EqualityAdapter extends ItemMatcher
{
	public final MatcherFunctions functions;
	
	public EqualityAdapter(final MatcherFunctions functions)
	{
		this.functions = functions;
	}
	
	@Override
	public final boolean sameItems(final Object o, final Object o2)
	{
		// A result that is not a Boolean fails the cast, and a null result fails the unboxing.
		return (boolean) ((SuspendFunction2) this.functions.itemsMatcher).invoke(o, o2);
	}
	
	@Override
	public final boolean sameContents(final Object o, final Object o2)
	{
		return (boolean) ((SuspendFunction2) this.functions.contentsMatcher).invoke(o, o2);
	}
	
	@Override
	public final Object changePayload(final Object o, final Object o2)
	{
		return ((SuspendFunction2) this.functions.payloadFunction).invoke(o, o2);
	}
}
