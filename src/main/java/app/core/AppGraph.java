/*
 * Unites DuoKitComponentApi and PresenterProvider in one type without adding members.
 */
package app.core;

import app.device.di.DuoKitComponentApi;

public interface AppGraph extends DuoKitComponentApi, PresenterProvider {
}
