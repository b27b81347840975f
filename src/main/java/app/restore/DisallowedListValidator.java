/*
 * Rejects a candidate whose lowercased text appears in a bundled list of disallowed words. The
 * list is read from a raw resource into a set on the first accept call and kept for later calls.
 */
package app.restore;

import android.content.Context;

import com.welsarix.duomobile.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;

import pelrozo.NormalizedText;

import io.DebugLog;

public final class DisallowedListValidator implements Validator {
  public final HashSet disallowedWords;
  public final Context context;

  public DisallowedListValidator(Context context) {
    this.context = context;
    this.disallowedWords = new HashSet();
  }

  @Override
  public final boolean accept(NormalizedText candidate, NormalizedText confirmation) {
    HashSet hashSet = this.disallowedWords;
    // If the resource has no lines, or the read fails before any line is added, the set stays
    // empty and the load repeats on the next call.
    if (hashSet.isEmpty()) {
      // The list is loaded lazily from the raw resource, one entry per line.
      try (InputStream openRawResource = this.context.getResources().openRawResource(R.raw.disallowedlist);
          BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource))) {
        while (true) {
          String readLine = bufferedReader.readLine();
          if (readLine == null) {
            break;
          }
          hashSet.add(readLine);
        }
      } catch (IOException e) {
        e.toString();
        DebugLog.d();
      }
    }
    // Lines are stored exactly as read while the candidate is lowercased, so only lowercase list
    // entries can ever match; the confirmation text is ignored.
    return !hashSet.contains(candidate.text.toLowerCase());
  }
}
