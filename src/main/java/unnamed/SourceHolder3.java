package unnamed;

public final class SourceHolder3 implements SourceBinding {

    public final SourceStream source;

    /**
     * The source is set here and never reassigned.
     */
    public SourceHolder3(SourceStream source) {
        this.source = source;
    }
}
