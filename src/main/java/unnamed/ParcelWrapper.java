/*
 * BaseWrapper subtype that adds nothing beyond handing its delegate to the superclass.
 */
package unnamed;

public final class ParcelWrapper extends BaseWrapper {

  public ParcelWrapper(WrapperDelegate delegate) {
    super(delegate);
  }
}
