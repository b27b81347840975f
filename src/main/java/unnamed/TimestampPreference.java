/*
 * Androidx Preference whose c() reports the settable timestamp field and whose k() sets holder.x
 * to false after the base binding runs.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public final class TimestampPreference extends Preference {
    public long timestamp;

    @Override
    public final long c() {
        return this.timestamp;
    }

    @Override
    public final void k(lk6 holder) {
        super.k(holder);
        holder.x = false;
    }

    public TimestampPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
