/*
 * Merges several observable sources into one selection by keeping an ordered registry of wrappers
 * that pair each source with its listener. Wrappers are attached to their sources only while this
 * mediator is active: activation subscribes each one forever and deactivation removes each one
 * again. addSource registers a source once by appending it to the linked registry, and subscribes
 * it right away if observers are already active.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class SourceMediator<T> extends MutableSelection<T> {

    /**
     * Insertion-ordered registry keyed by source; onActive and onInactive walk it in that order,
     * and addSource edits its linked entries and size directly.
     */
    public final IterableLinkedMap<LiveDataHolder<?>, MediatorSource<?>> sources = new IterableLinkedMap();

    public SourceMediator() {
    }

    public SourceMediator(T value) {
        super(value);
    }

    @Override
    public void onActive() {
        Iterator<Map.Entry<LiveDataHolder<?>, MediatorSource<?>>> iterator = this.sources.iterator();

        while (iterator.hasNext()) {
            Map.Entry<LiveDataHolder<?>, MediatorSource<?>> source = iterator.next();
            source.getValue().source.observeForever(source.getValue());
        }

    }

    @Override
    public void onInactive() {
        Iterator<Map.Entry<LiveDataHolder<?>, MediatorSource<?>>> iterator = this.sources.iterator();

        while (iterator.hasNext()) {
            Map.Entry<LiveDataHolder<?>, MediatorSource<?>> source = iterator.next();
            source.getValue().source.removeObserver(source.getValue());
        }

    }

    /**
     * Adding the same source again with the same listener instance changes nothing. Adding it with
     * a different listener throws IllegalArgumentException, and a null source throws
     * NullPointerException.
     */
    public <S> void addSource(LiveDataHolder<S> source, ValueListener<? super S> onChanged) {
        if (source == null) {
            ExceptionHelper.throwNullPointerMessage("source cannot be null");
        } else {
            MediatorSource<S> e = new MediatorSource(source, onChanged);
            IterableLinkedMap<LiveDataHolder<?>, MediatorSource<?>> sources = this.sources;
            // Appends a new entry only when the source is not registered yet
            LinkedMapEntry<LiveDataHolder<?>, MediatorSource<?>> entry = sources.getEntry(source);
            MediatorSource<?> previous;
            if (entry != null) {
                previous = entry.value;
            } else {
                LinkedMapEntry<LiveDataHolder<?>, MediatorSource<?>> added = new LinkedMapEntry(source, e);
                // Size, start and end are updated by hand here, so they have to stay consistent
                // with the entry links that the iterator follows.
                sources.size++;
                LinkedMapEntry<LiveDataHolder<?>, MediatorSource<?>> last = sources.end;
                if (last == null) {
                    sources.start = added;
                    sources.end = added;
                } else {
                    last.next = added;
                    added.previous = last;
                    sources.end = added;
                }
                previous = null;
            }
            MediatorSource<S> existing = (MediatorSource) previous;
            if (existing != null && existing.observer != onChanged) {
                ExceptionThrowers2.throwIllegalArgumentMessage("This source was already added with the different observer");
            } else {
                // A new source is subscribed at once only when observers are already active;
                // otherwise the next onActive subscribes it along with the rest.
                if (existing == null && this.hasActiveObservers()) {
                    source.observeForever(e);
                }

            }
        }
    }

}
