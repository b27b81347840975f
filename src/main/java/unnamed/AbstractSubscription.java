/*
 * Abstract base combining SubscriptionContract and DisposableResource without adding members.
 */
package unnamed;

public abstract class AbstractSubscription implements SubscriptionContract, DisposableResource {
}
