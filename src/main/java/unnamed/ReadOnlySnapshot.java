/*
 * Snapshot that allows reads only: it reports a read observer but no write observer and rejects
 * every modification. It registers with its parent when constructed and unregisters on dispose.
 * Nested snapshots taken from it become siblings under the same parent, with the same id and
 * invalid set and the two read observers merged.
 */
package unnamed;

public final class ReadOnlySnapshot extends StateSnapshot {
   public final UnaryFunction readObserver;
   public final StateSnapshot parent;

   public ReadOnlySnapshot(long id, InvalidIdSet invalid, UnaryFunction readObserver, StateSnapshot parent) {
      super(id, invalid);
      this.readObserver = readObserver;
      this.parent = parent;
      parent.onNestedActivated();
   }

   @Override
   public final boolean isReadOnly() {
      return true;
   }

   @Override
   public final UnaryFunction getReadObserver() {
      return this.readObserver;
   }

   @Override
   public final UnaryFunction getWriteObserver() {
      return null;
   }

   /**
    * No snapshot nests under this one, because takeNestedSnapshot attaches new snapshots to the
    * parent. So both nesting callbacks call unreachable and then throw null.
    */
   @Override
   public final void onNestedActivated() {
      TransferScreensKt.unreachable();
      throw null;
   }

   @Override
   public final void onNestedDeactivated() {
      TransferScreensKt.unreachable();
      throw null;
   }

   @Override
   public final void onObjectsInitialized() {
   }

   @Override
   public final void dispose() {
      // The disposed flag turns repeat calls into no-ops, so the parent is notified only once.
      // closeSnapshot runs only when this id differs from the parent's, and finishDisposal runs
      // while holding Snapshots.lock.
      if (!this.disposed) {
         StateSnapshot parent = this.parent;
         if (this.id != parent.getId()) {
            this.closeSnapshot();
         }

         parent.onNestedDeactivated();
         this.disposed = true;
         synchronized(Snapshots.lock) {
            this.finishDisposal();
         }
      }
   }

   @Override
   public final void recordModified(StateProvider2 state) {
      ObserverHolder observers = Snapshots.defaultObserver;
      throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
   }

   @Override
   public final StateSnapshot takeNestedSnapshot(UnaryFunction readObserver) {
      long id = this.id;
      InvalidIdSet invalid = this.invalid;
      UnaryFunction currentObserver = this.readObserver;
      return new ReadOnlySnapshot(id, invalid, Snapshots.mergeObservers(readObserver, currentObserver, true), this.parent);
   }
}
