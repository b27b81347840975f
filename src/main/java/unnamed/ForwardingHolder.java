/*
 * A ForwardingContract that only holds its ForwardingTarget and has no behaviour of its own.
 */
package unnamed;

public final class ForwardingHolder implements ForwardingContract
{
	public final ForwardingTarget target;
	
	public ForwardingHolder(final ForwardingTarget target)
	{
		this.target = target;
	}
}
