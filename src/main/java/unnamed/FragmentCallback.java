/*
 * Callback interface with a single method that receives a host and an entry.
 */
package unnamed;

public interface FragmentCallback {
   void onFragmentEvent(androidx.fragment.app.e host, androidx.fragment.app.b entry);
}
