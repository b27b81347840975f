/*
 * Abstract EventData base that keeps a required Application for subclasses.
 */
package unnamed;

import android.app.Application;

import java.util.Objects;

public abstract class ApplicationViewModel extends EventData {
    public final Application application;

    public ApplicationViewModel(Application application) {
        // A null application throws NullPointerException before the field is set.
        Objects.requireNonNull(application);
        this.application = application;
    }
}
