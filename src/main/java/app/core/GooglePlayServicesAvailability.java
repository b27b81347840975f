package app.core;

/**
 * Tells whether Google Play services can be used on this device. The dependency graph hands out
 * AppModule.
 */
public interface GooglePlayServicesAvailability {
}
