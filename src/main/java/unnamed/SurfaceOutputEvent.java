/*
 * Wraps one SurfaceOutput as an event whose equality is by reference: two events match only when
 * they hold the same SurfaceOutput instance.
 */
package unnamed;

public final class SurfaceOutputEvent {
    public final SurfaceOutput surfaceOutput;

    public SurfaceOutputEvent(SurfaceOutput surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SurfaceOutputEvent) {
            SurfaceOutputEvent event = (SurfaceOutputEvent) o;
            return surfaceOutput == event.surfaceOutput;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the output's hash with a fixed constant, so a null surfaceOutput throws here;
        // toString always reports eventCode 0.
        return surfaceOutput.hashCode() ^ 0xd5009d89;
    }

    @Override
    public final String toString() {
        return "Event{eventCode=0, surfaceOutput=" + surfaceOutput + "}";
    }
}
