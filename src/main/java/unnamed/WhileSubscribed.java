/*
 * A sharing-start policy keyed by a replay expiration in milliseconds. The constructor rejects
 * negative values; a builds its start-decision flow from a gc7 over this policy and the given
 * action. equals, hashCode and toString all use only the expiration.
 */
package unnamed;

public final class WhileSubscribed implements n18 {
   public final long replayExpirationMillis;

   public WhileSubscribed(long legacyReplayExpirationMillis) {
      this.replayExpirationMillis = legacyReplayExpirationMillis;
      // A negative value such as -1 never yields an object: Failures.raise is called, and throw
      // null follows.
      if (legacyReplayExpirationMillis < 0L) {
         Failures.raise(ParcelLists.surround("replayExpiration(", " ms) cannot be negative", legacyReplayExpirationMillis));
         throw null;
      }
   }

   @Override
   public final v63 a(ce8 action) {
      gc7 observable = new gc7(this, null);
      int concurrency = c83.a;
      kn0 onBufferOverflow = kn0.SUSPEND;
      // The flow buffers with capacity -2 and suspends on overflow, then k9 and d30 wrap it for
      // qxb.e.
      u51 observer = new u51(observable, action, ap2.a, -2, onBufferOverflow);
      k9 function = new k9(2, null, 6);
      return qxb.e(new d30(observer, function, 4));
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof WhileSubscribed) {
         WhileSubscribed that = (WhileSubscribed) other;
         return replayExpirationMillis == that.replayExpirationMillis;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // This reduces to Long.hashCode(replayExpirationMillis), so 5000 hashes to 5000, matching
      // equals.
      return 0 * 31 + Long.hashCode(replayExpirationMillis);
   }

   @Override
   public final String toString() {
      hz4 parts = new hz4(2);
      // A finite expiration adds "replayExpiration=5000ms" for 5000; Long.MAX_VALUE adds nothing
      // to the text.
      if (replayExpirationMillis < Long.MAX_VALUE) {
         parts.add("replayExpiration=" + replayExpirationMillis + "ms");
      }

      return ParcelLists.appendAndClose(new StringBuilder("SharingStarted.WhileSubscribed("),
            fc1.P(gc1.c(parts), null, null, null, 0, null, null, 63), ')');
   }
}
