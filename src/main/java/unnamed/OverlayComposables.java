/*
 * Compose functions that record which arguments changed and remember state and callbacks between
 * recompositions, plus a detector factory. ShowOverlay builds a change bitmask, remembers a holder
 * once, wraps the gg1.a overlay through rememberLatestCallback, and hands local.a(callback) and a
 * ve0 content block to nnb.a.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class OverlayComposables {
   public static final void ShowOverlay(wh5 value, androidx.compose.runtime.e local, xf1 content, lh1 composer, int changed) {
      xf1 overlay = gg1.a;
      composer.X(-714464401);
      int dirty;
      // Each parameter has a bit slot (value 2/4, local 16/32, overlay 128/256, content
      // 1024/2048); with no caller bits the composer check sets the upper or lower value, so
      // changed=0 and f(value) true gives dirty=4.
      if ((changed & 6) == 0) {
         dirty = (composer.f(value) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.f(local) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.h(overlay) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.h(content) ? 2048 : 1024;
      }

      // When all four slots hold their lower bit and bit 0 is clear, dirty & 1171 equals 1170 and
      // the body may be skipped through Q.
      if (composer.N(dirty & 1, (dirty & 1171) != 1170)) {
         Object state = composer.K();
         if (state == fh1.a) {
            state = androidx.compose.runtime.d.h(null, ya1.f);
            composer.g0(state);
         }

         jm5 holder = (jm5)state;
         // Shifting by 6 moves the overlay slot into the first slot: 256 >> 6 = 4.
         ue0 callback = rememberLatestCallback(overlay, composer, dirty >> 6 & 14);
         nnb.a(local.a(callback), qmb.c(274270255, new ve0(value, holder, content, callback), composer), composer, 56);
      } else {
         composer.Q();
      }

      rx6 scope = composer.r();
      if (scope != null) {
         // The restart scope gets an xm carrying the same arguments for a later rerun.
         scope.d = new xm(value, local, content, changed);
      }

   }

   public static final ue0 rememberLatestCallback(xf1 callback, lh1 composer, int changed) {
      // The callback slot forces a new ue0 at 4, reuses it at 2 and 6, and at 0 asks composer.f:
      // changed=0 compares, changed=4 renews.
      boolean invalid = ((changed & 14) ^ 6) > 4 && composer.f(callback) || (changed & 6) == 4;
      Object cached = composer.K();
      zma empty = fh1.a;
      if (invalid || cached == empty) {
         cached = new ue0(callback);
         composer.g0(cached);
      }

      ue0 latest = (ue0)cached;
      boolean latestChanged = composer.f(latest);
      Object effect = composer.K();
      // A second remembered slot holds an l0 effect, rebuilt whenever latest changes, then passed
      // with latest to d7a.a.
      if (latestChanged || effect == empty) {
         effect = new l0(latest, 12);
         composer.g0(effect);
      }

      d7a.a(latest, (jf3)effect, composer);
      return latest;
   }

   public static anb createDetector(lq8 options) {
      tqb component = (tqb)hh5.c().a(tqb.class);
      mq8 detector = (mq8)component.a.j(options);
      px2 executors = component.b;
      // A null options throws NullPointerException here, before any executor is fetched.
      options.getClass();
      Executor executor = (Executor)executors.a.get();
      i5c tracker = u5c.b(options.b());
      return new anb(detector, executor, tracker, options);
   }
}
