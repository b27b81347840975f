/*
 * Marker interface for state value enums; AccountStateKey.describeState accepts any implementation
 * through it.
 */
package app.account.state;

import app.analytics2.ParamsHolder;

public interface StateOption extends ParamsHolder {
}
