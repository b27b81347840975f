package unnamed;

public interface TrackingCallback {
    /**
     * totalProgress is a boxed Long, so its type allows null.
     */
    void onEvent(NamedEvent type, Long totalProgress, String content);
}
