/*
 * Keeps a newest-first linked history of Buffer2 snapshots and a running total of their text
 * lengths. append skips a buffer equal to the head, replaces the head when only the text matches,
 * and otherwise pushes a new head and trims the oldest entry once the total passes 100000
 * characters. dirty is reset on every append, and tail is cleared whenever a new entry is pushed.
 */
package unnamed;

public final class HistoryBuffer {
    public Long lastTimestamp;
    public int totalLength;
    public ChannelNode head;
    public ChannelNode tail;
    public boolean dirty;

    public final void append(Buffer2 buffer) {
        String newText = buffer.content.text;
        this.dirty = false;
        if (!buffer.equals(this.head != null ? (Buffer2) this.head.value : null)) {
            // Same text but a different buffer: the head is overwritten in place, so totalLength
            // needs no change.
            if (Objects2.equal(newText, this.head != null ? ((Buffer2) this.head.value).content.text : null)) {
                if (this.head != null) {
                    this.head.value = buffer;
                }
            } else {
                this.head = new ChannelNode(this.head, false, buffer, 22);
                this.tail = null;
                this.totalLength += buffer.content.text.length();
                int limit = 100000;
                // Example: a total of 99990 plus a 20-character text gives 100010, so one oldest
                // node is dropped; only one node goes per append, so the total can stay above the
                // limit.
                if (this.totalLength > limit) {
                    ChannelNode currentNode = this.head;
                    // A single-node history is never trimmed, however long its text.
                    if ((currentNode != null ? (ChannelNode) currentNode.next : null) != null) {
                        // Walk to the second-to-last node and cut off the oldest entry
                        while (true) {
                            ChannelNode nextNode = currentNode != null ? (ChannelNode) currentNode.next : null;
                            // Stops when currentNode is second to last, so currentNode.next is the
                            // oldest node whose length is subtracted below.
                            if ((nextNode != null ? (ChannelNode) nextNode.next : null) == null) {
                                break;
                            }
                            currentNode = (ChannelNode) currentNode.next;
                        }
                        if (currentNode != null) {
                            this.totalLength -= ((Buffer2) ((ChannelNode) currentNode.next).value).content.text.length();
                            currentNode.next = null;
                        }
                        return;
                    }
                }
            }
        }
    }
}
