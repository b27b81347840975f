/*
 * Transfer state for sending to a named device. Two states are equal exactly when their device
 * names are equal, and both hashing and text follow the name.
 */
package unnamed;

public final class SendingState extends DeviceTransferState {
    public final String deviceName;

    public SendingState(String deviceName) {
        super();
        this.deviceName = deviceName;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity matches at once. Otherwise only another SendingState with an equal name
        // matches, and a null deviceName throws NullPointerException here and in hashCode.
        if (this != other) {
            if (other instanceof SendingState) {
                SendingState sendingState = (SendingState)other;
                if (this.deviceName.equals(sendingState.deviceName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.deviceName.hashCode();
    }

    @Override
    public final String toString() {
        // Gives text such as Sending(deviceName=phone).
        return LabelFormatter.wrap("Sending(deviceName=",
                this.deviceName, ")");
    }
}
