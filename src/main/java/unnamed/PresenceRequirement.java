/*
 * Declares four constants, two of them optional variants, with no state.
 */
package unnamed;

public enum PresenceRequirement {

   PRESENT,
   ABSENT,
   PRESENT_OPTIONAL,
   ABSENT_OPTIONAL;

   private PresenceRequirement() {
   }
}
