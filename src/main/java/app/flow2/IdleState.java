/*
 * Single shared IDLE value of a0_2, with no fields of its own.
 */
package app.flow2;

import app.flow2.a0_2;

public final class IdleState extends a0_2 {
    public static final IdleState IDLE = new IdleState();
}
