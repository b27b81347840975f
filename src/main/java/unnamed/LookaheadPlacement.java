/*
 * Three placement states: placed during lookahead, placed during approach, or not placed.
 */
package unnamed;

public enum LookaheadPlacement
{
    IsPlacedInLookahead, IsPlacedInApproach, IsNotPlaced;
}
