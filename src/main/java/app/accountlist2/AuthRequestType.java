/*
 * Lists three kinds of authentication request: login, device change and password reset.
 */
package app.accountlist2;

public enum AuthRequestType {
    LOGIN_REQUEST,
    DEVICE_CHANGE,
    PASSWORD_RESET
}
