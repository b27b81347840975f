package app.ble;

import java.io.IOException;

/** Thrown when the requested characteristic is missing from the service or reads as null. */
public final class CharacteristicMissingException extends IOException {
}
