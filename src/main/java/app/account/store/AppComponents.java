/*
 * Gathers the device health repository, the logo creator and storage, the top color provider and
 * an image loader into one holder. Each field is final and set once in the constructor. Every
 * argument is checked for null.
 */
package app.account.store;

import android.app.Application;

import app.feedback.LogoCreator;
import app.feedback.UriColorCache;
import com.squareup.picasso.Picasso;
import com.welsarix.duomobile.app.PicassoProvider;
import security.checkup.MitaLinRepository;

public final class AppComponents {
    public final MitaLinRepository deviceHealthRepository;
    public final LogoCreator logoCreator;
    public final LogoStorage logoStorage;
    public final Picasso imageLoader;
    public final UriColorCache topColorProvider;

    public AppComponents(final Application application, final MitaLinRepository deviceHealthRepository, final LogoCreator logoCreator, final LogoStorage logoStorage, final UriColorCache topColorProvider) {
        // The image loader is not an argument; it comes from PicassoProvider for the given
        // application.
        final Picasso with = PicassoProvider.getPicasso(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(with, "with(context)");
        this.imageLoader = with;
        // Each check throws as soon as it meets a null, naming the parameter in its message, so
        // the object is never returned half built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceHealthRepository, "deviceHealthRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoCreator, "logoCreator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoStorage, "logoStorage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topColorProvider, "topColorProvider");
        this.deviceHealthRepository = deviceHealthRepository;
        this.logoCreator = logoCreator;
        this.logoStorage = logoStorage;
        this.topColorProvider = topColorProvider;
    }
}
