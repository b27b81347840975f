/*
 * Typed, immutable snapshot of the six parts held by a TintInflater.
 */
package unnamed;

public final class ComponentBundle {

    public final PrimaryComponent firstPart;
    public final SecondaryComponent secondPart;
    public final ComponentConfig thirdPart;
    public final TransferBundle fourthPart;
    public final ComponentState fifthPart;
    public final ComponentSource sixthPart;

    /**
     * Each part is cast to its expected type, so a non-null part of any other type makes
     * construction throw ClassCastException, while null parts are copied as null.
     */
    public ComponentBundle(TintInflater tintInflater) {
        this.firstPart = (PrimaryComponent) tintInflater.firstPart;
        this.secondPart = (SecondaryComponent) tintInflater.secondPart;
        this.thirdPart = (ComponentConfig) tintInflater.thirdPart;
        this.fourthPart = (TransferBundle) tintInflater.fourthPart;
        this.fifthPart = (ComponentState) tintInflater.fifthPart;
        this.sixthPart = (ComponentSource) tintInflater.sixthPart;
    }
}
