package app.account.store;

import android.app.Application;

import app.feedback.LogoCreator;
import app.feedback.UriColorCache;
import security.checkup.MitaLinRepository;

/**
 * Groups shared components. All but the image loader are passed in and checked for null.
 */
public final class AppComponents {
    public final MitaLinRepository deviceHealthRepository;
    public final LogoCreator logoCreator;
    public final LogoStorage logoStorage;
    public final xh.x_2 imageLoader;
    public final UriColorCache topColorProvider;

    public AppComponents(final Application application, final MitaLinRepository deviceHealthRepository, final LogoCreator logoCreator, final LogoStorage logoStorage, final UriColorCache topColorProvider) {
        // The loader is obtained from application before the "context" check runs, so that check
        // cannot be the first thing to fail.
        final xh.x_2 with = xh.x_2.d(application);
        ah.g_2.F(with, "with(context)");
        this.imageLoader = with;
        ah.g_2.G(application, "context");
        ah.g_2.G(deviceHealthRepository, "deviceHealthRepository");
        ah.g_2.G(logoCreator, "logoCreator");
        ah.g_2.G(logoStorage, "logoStorage");
        ah.g_2.G(topColorProvider, "topColorProvider");
        this.deviceHealthRepository = deviceHealthRepository;
        this.logoCreator = logoCreator;
        this.logoStorage = logoStorage;
        this.topColorProvider = topColorProvider;
    }
}
