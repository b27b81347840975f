/*
 * Lists the persona types; MOBILE_PERSONA is the only constant.
 */
package app.analytics2;

public enum PersonaType {
    MOBILE_PERSONA
}
