/*
 * Computes how much of a frame's content remains once padding is removed, rejecting padding larger
 * than what is left.
 */
package unnamed;

public abstract class Http2Padding
{
    public static int remainingAfterPadding(int contentLength, int flags, int paddingLength)
    {
        int remainingLength = contentLength;

        // A padded frame spends one byte on the pad length field
        if ((flags & 8) != 0)
        {
            remainingLength -= 1;
        }

        // For example, contentLength 10 with flag bit 8 set and padding 4 gives 10 - 1 = 9, then 9
        // - 4 = 5. Padding 10 instead raises the protocol error, and 0 is returned only if
        // Logger2.raise returns.
        if (paddingLength <= remainingLength)
        {
            return remainingLength - paddingLength;
        }
        else
        {
            String message = ParcelLists.concat("PROTOCOL_ERROR padding ", paddingLength, remainingLength, " > remaining length ");
            Logger2.raise(message);
            return 0;
        }
    }
}
