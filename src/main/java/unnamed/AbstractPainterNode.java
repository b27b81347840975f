/*
 * Abstract drawing node that turns its size into an amplitude and routes pending entries to
 * subclass hooks. When a new size arrives, it stores the converted size in updateCount and takes
 * the amplitude from amplitudeScale or, if that is NaN, from RadiusCalculator. It then replays
 * every event held in updateQueue through dispatchPendingEvent and empties the queue. Drawing
 * paints the node's own content, then the painter if one is set, then the subclass foreground.
 * onAttach starts a coroutine on the node's scope.
 */
package unnamed;

public abstract class AbstractPainterNode extends LayoutNodeBase implements Marker2, DrawModifier, PlaybackEventListener {

    public final EventSource eventSource;
    public final boolean ok;
    public final float amplitudeScale;
    public final TintSource draw;
    public final UpdateSource update;

    public KeyStoreRsaEngine painter;
    public float amplitude;
    public long updateCount;
    public final PendingList updateQueue;
    public boolean hasFrame;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    public AbstractPainterNode(
            EventSource eventSource,
            boolean ok,
            float amplitudeScale,
            TintSource draw,
            UpdateSource update
    ) {
        this.eventSource = eventSource;
        this.ok = ok;
        this.amplitudeScale = amplitudeScale;
        this.draw = draw;
        this.update = update;

        // updateCount stays 0 until the first position change supplies a size.
        this.updateCount = 0;
        this.updateQueue = new PendingList();
    }

    @Override
    public final void onAttach() {
        CoroutineLauncher.launch(
                this.getCoroutineScope(),
                null,
                null,
                new MultiStepCoroutine(this, null, 4),
                3
        );
    }

    public abstract void drawItem(DeviceEntry item, long updateCount, float amplitude);
    public abstract void applyRecord(DeviceEntry item);
    public abstract void drawForeground(ContentDrawScopeDelegate contentDrawScope);

    /**
     * ReleasedEntry and CancelledEntry are both passed to applyRecord with the entry they wrap.
     * Entries of any other type are dropped without effect.
     */
    public final void dispatchPendingEvent(DataSource2 item) {
        if (item instanceof DeviceEntry) {
          drawItem(((DeviceEntry) item), this.updateCount, this.amplitude);
        } else if (item instanceof ReleasedEntry) {
          applyRecord(((ReleasedEntry) item).entry);
        } else if (item instanceof CancelledEntry) {
          applyRecord(((CancelledEntry) item).entry);
        }
    }

    @Override
    public final void onDraw(ContentDrawScopeDelegate contentDrawScope) {
        // The content is drawn first so that the painter and the foreground land on top of it.
        contentDrawScope.drawContent2();

        KeyStoreRsaEngine segmentEvent = this.painter;
        // When painter is null, only the content and the foreground are drawn.
        if (segmentEvent != null) {
          segmentEvent.draw(contentDrawScope, this.amplitude, draw.current());
        }

        drawForeground(contentDrawScope);
    }

  @Override
  public final void onPositionChanged(long size) {
        this.hasFrame = true;
        LayoutDensity density = NodeLookup.layoutNodeOf(this).density;
        this.updateCount = SizeConversions.toSize(size);
        float newAmplitude = this.amplitudeScale;

        // NaN means no explicit scale was given, so the amplitude is computed from density, ok and
        // the new size. Otherwise amplitudeScale is converted to pixels with the density.
        if (Float.isNaN(newAmplitude)) {
          this.amplitude = RadiusCalculator.calculate(density, this.ok, this.updateCount);
        } else {
          this.amplitude = density.toPx(newAmplitude);
        }

        // Replay the events queued before the first size was known
        PendingList updateQueue = this.updateQueue;
        // Only the first size slots of the backing array hold live events, so the loop is bounded
        // by count and not by the array length.
        Object[] events = updateQueue.items;
        int count = updateQueue.size;
        for (int index = 0; index < count; index++) {
          Object event = events[index];
          dispatchPendingEvent(((DataSource2) event));
        }

        // Clearing after the replay keeps the same events from being dispatched again on the next
        // position change.
        updateQueue.clear();
  }
}
