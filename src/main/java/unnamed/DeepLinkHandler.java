/*
 * Each public handle or initialize method builds a task object from this handler and any given URI
 * and event, passes it through the same wpb/gdb/ipb chain, and returns the resulting c05; the
 * repository stays available to those tasks.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

public final class DeepLinkHandler {
   public final lb5 repository;

   public DeepLinkHandler(lb5 repository) {
      this.repository = repository;
   }

   public c05 handleInputEvent(Uri uri, InputEvent inputEvent) {
      return ipb.a(gdb.a(wpb.a(e92.a), null, new mb5(this, uri, inputEvent, null, 0), 3));
   }

   public c05 handleUri(Uri uri) {
      return ipb.a(gdb.a(wpb.a(e92.a), null, new nd4(this, uri, null, 9), 3));
   }

   public c05 initialize() {
      return ipb.a(gdb.a(wpb.a(e92.a), null, new cb4(this, null, 9), 3));
   }

   public c05 resolveConfig(j32 request) {
      throw null;
   }

   public c05 submitAction(si9 request) {
      throw null;
   }

   public c05 observeTask(ti9 request) {
      throw null;
   }
}
