/*
 * Binding consumer that never returns normally: a null marker casts the target and then throws a
 * NullPointerException, and any other marker throws ClassCastException.
 */
package unnamed;

public final class ResultConsumer implements BindingConsumer {
    @Override
    public final void accept(Object marker, Object bindingTarget) {
        if (marker == null) {
            BindingTarget state = (BindingTarget) bindingTarget;

            throw null;
        } else throw new ClassCastException();
    }

    public static final ResultConsumer INSTANCE = new ResultConsumer();

    static {
        Class<Marker> c = Marker.class;
        // Class loading runs CommonUtils.build over a Marker entry tagged with IndexTag 1 at index
        // 2.
        CommonUtils.build(CommonUtils.entry(Marker.class, CommonUtils.indexed(CommonUtils.entry(c, new IndexTag(1)), 2)));
    }
}
