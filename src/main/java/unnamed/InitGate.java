package unnamed;

public interface InitGate {
    /**
     * Always true. The value matters less than running computeStarted once.
     */
    boolean STARTED = computeStarted();

    // Reading InitMarker.INSTANCE forces InitMarker to initialize.
    static boolean computeStarted() {
        InitMarker marker = InitMarker.INSTANCE;
        return true;
    }
}
