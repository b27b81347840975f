package unnamed;

import android.media.CamcorderProfile;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.welsarix.duomobile.R;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class PacketHelper implements Resolver, ProfileLookup, ComponentWrapper, IdentityMapper, PreferenceSummarySource, PassThroughMapper, BundleResultFactory, ValueSource, ProfileChecker, InstanceFactory, ResultContinuation, ValueConverter, ExecutorFactory {
    public static PacketHelper instance;
    public final int type;
    public PacketHelper(int type) {
        this.type = type;
    }

    public static final PacketHelper TYPE_1 = new PacketHelper(1);
    // Trailing end packet appended when the data fits into a single packet.
    public static final byte[] FILLER_BYTES = {1,1,1};

    public static final PacketHelper TYPE_2 = new PacketHelper(2);
    public PacketHelper(Set keys) {
        this.type = 0;
        
        Map aliasToPrimary = new HashMap();
        Map primaryToAliases = new HashMap();
        Iterator iterator = ((Iterable)keys).iterator();

        if (iterator.hasNext()) {
            throw Errors.create(iterator);
        }
    }

    public static final PacketHelper TYPE_3 = new PacketHelper(3);

    public static final PacketHelper TYPE_4 = new PacketHelper(4);

    public static final PacketHelper TYPE_5 = new PacketHelper(5);

    public static final PacketHelper TYPE_6 = new PacketHelper(6);

    public static final PacketHelper TYPE_7 = new PacketHelper(7);

    public static final PacketHelper TYPE_8 = new PacketHelper(8);

    public static final PacketHelper TYPE_9 = new PacketHelper(9);
    public static final void insertIntoQueue(TimeoutNode node, long timeoutNanos, boolean hasDeadline) {
        ReentrantLock lock = TimeoutNode.lock;
        lock.lock();
        try {
        TimeoutNode head = TimeoutNode.head;
        if (head == null) {
            TimeoutNode.head = new TimeoutNode();
            Thread watchdog = new WatchdogThread("Okio Watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }

        long now = System.nanoTime();

        if (timeoutNanos != 0L && hasDeadline) {
            timeoutNanos = Math.min(timeoutNanos, node.deadlineNanoTime() - now);
            node.timeoutAt = now + timeoutNanos;
        } else if (timeoutNanos != 0L) {
            node.timeoutAt = now + timeoutNanos;
        } else if (hasDeadline) {
            node.timeoutAt = node.deadlineNanoTime();
        } else {
            DebugLog.throwAssertionError();
            return;
        }

        timeoutNanos = node.timeoutAt - now;
        TimeoutNode prev = TimeoutNode.head;
        prev.getClass();
        TimeoutNode cur;
        // The queue is kept sorted by remaining time, soonest first.
        for (cur = prev; true; cur = cur.next) {
            TimeoutNode next = cur.next;
            if (next == null ) {
                break;
            }

            if (timeoutNanos < next.timeoutAt - now) {
                break;
            }
        }

        node.next = cur.next;
        cur.next = node;


        if (cur == prev) {
            TimeoutNode.condition.signal();
        }
        } finally {
            lock.unlock();
        }
    }

    // Returns the head node when the queue stayed empty for the idle timeout.
    public static TimeoutNode awaitTimeout() throws InterruptedException {
        TimeoutNode head = TimeoutNode.head;
        head.getClass();
        TimeoutNode node = head.next;
        long waitNanos;
        if (node == null) {
            waitNanos = System.nanoTime();
            TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            TimeoutNode head2 = TimeoutNode.head;
            head2.getClass();
           
            if (head2.next == null && System.nanoTime() - waitNanos >= TimeoutNode.IDLE_TIMEOUT_NANOS) {
                return TimeoutNode.head;
            }

            return null;
        }

        waitNanos = System.nanoTime();
        long waitMillis = node.timeoutAt - waitNanos;
        if (waitMillis > 0L) {
            TimeoutNode.condition.await(waitMillis, TimeUnit.NANOSECONDS);
            return null;
        }

        TimeoutNode head3 = TimeoutNode.head;
        head3.getClass();
        head3.next = node.next;
        node.next = null;
        node.state = 2;
        return node;
    }

    public static ArrayList<byte[]> chunkString(final int size, final String str, final boolean flex) {
        str.getClass();
        final int maxChunkSize = Math.min(size, 512) - 3;
        final byte[] str_bytes = str.getBytes(TextCharsets.UTF_8);
        str_bytes.getClass();
        final ArrayList<Byte> str_bytes_list = new ArrayList<Byte>(str_bytes.length);
        for (final byte b : str_bytes) {
            str_bytes_list.add(Byte.valueOf(b));
        }
        final List<List<Byte>> str_chunks = CollectionUtilsKt.chunked(maxChunkSize, str_bytes_list);

        if ((!flex) && (str_chunks.size() > 256)) {
            DebugLog.throwIllegalArgumentMessage("Data too large to be chunked into 256 packets");
            return null;
        }

        final ArrayList<byte[]> packets = new ArrayList<byte[]>(CollectionSizeKt.collectionSizeOrDefault(10, str_chunks));
        int index = 0;
        for (final Object item : str_chunks) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionSizeKt.throwCountOverflow();
                throw null;
            }

            final List<Byte> bytes = (List<Byte>) item;
            final byte flags = (byte) (index == 0 ? 0 : (index == str_chunks.size() - 1 ? 1 : 2));
            final byte packet_number = (byte) index;

            // 3-byte header: marker, position flag, packet number.
            final byte[] header_bytes = new byte[]{'\u0001', flags, packet_number};

            ((Collection) bytes).getClass();
            final byte[] packet = Arrays.copyOf(header_bytes, ((Collection)bytes).size() + header_bytes.length);

            int bi = header_bytes.length;
            final Iterator byteIterator = ((Iterable)bytes).iterator();

            while (byteIterator.hasNext()) {
                packet[bi] = ((Number)byteIterator.next()).byteValue();
                ++bi;
            }

            packets.add(packet);
            index = nextIndex;
        }

        ArrayList<byte[]> singlePacket = null;
        if (packets.size() == 1) {
            singlePacket = packets;
        }

        if (singlePacket != null) {
            final ArrayList<byte[]> items = new ArrayList<byte[]>((Collection)singlePacket);
            items.add(FILLER_BYTES);
            return items;
        }

        return packets;
    }

    public static byte[] reassemblePackets(final ArrayList<byte[]> packets, final boolean sequential) {
        packets.getClass();
        if (packets.isEmpty()) {
            DebugLog.throwIllegalArgumentMessage("No packets to reconstruct");
            return null;
        }

        if (!PacketUtils.isStartPacket((byte[])CollectionUtilsKt.first(packets))) {
            DebugLog.throwIllegalArgumentMessage("Incomplete packet list");
            return null;
        }

        if (sequential) {
            if (!packets.isEmpty()) {
                final Iterator iterator = packets.iterator();

                while (iterator.hasNext()) {
                    if (((byte[])iterator.next()).length < 3) {
                        DebugLog.throwIllegalArgumentMessage("Packet size too small to contain a valid header");
                        return null;
                    }
                }
            }

            final byte[] last_packet = (byte[])CollectionUtilsKt.last(packets);
            last_packet.getClass();
            if (last_packet.length >= 3) {
                if (PacketUtils.isEndPacket(last_packet) || PacketUtils.isSinglePacket(last_packet)) {
                    if (last_packet.length == 3) {
                        DebugLog.throwIllegalArgumentMessage("Incomplete packet list");
                        return null;
                    }
                }
                

                final IntStepSequence intProgression = new SteppedIntRange(1, 1, 1);
                final ArrayList<Byte> range = new ArrayList<Byte>(CollectionSizeKt.collectionSizeOrDefault(10, (Iterable)intProgression));

                final Iterator rangeIterator = intProgression.iterator();
                while (true) {
                    while (((SteppedIntIterator)rangeIterator).hasNext) {
                        range.add((byte)((IntValueIterator) rangeIterator).nextInt());
                    }

                    if (last_packet.length == 0) {
                        Log2.log("Array is empty.");
                        return null;
                    }

                    final byte part_1 = last_packet[0];

                    if (!range.contains(Byte.valueOf(part_1)) || ((!PacketUtils.isEndPacket(last_packet)) && (!PacketUtils.isSinglePacket(last_packet)) && (!PacketUtils.isStartPacket(last_packet)))) {
                        DebugLog.throwIllegalArgumentMessage("Incomplete packet list");
                        return null;
                    }

                    if (PacketUtils.isEndPacket(last_packet)) {
                        final Integer num = PacketUtils.getPacketNumber(last_packet);
                        if ((num == null) || (num.intValue() != 0)) {
                            DebugLog.throwIllegalArgumentMessage("Incomplete packet list");
                            return null;
                        }
                    }
                    Integer packet_number;
                    if (((!PacketUtils.isSinglePacket(last_packet)) && (!PacketUtils.isStartPacket(last_packet))) || ((packet_number = PacketUtils.getPacketNumber(last_packet)) == null) || (packet_number.intValue() != 0)) {
                        if (PacketUtils.isEndPacket((byte[])CollectionUtilsKt.last(packets))) {
                            final ArrayList<Byte> payload = new ArrayList<Byte>();

                            for (byte[] packet: packets) {
                                ListAppender.addAll(payload, ArrayUtilsKt.sliceArray(packet, RangeUtilsKt.until(3, packet.length)));
                            }
                            return CollectionUtilsKt.flatten(payload);
                        } else {
                            DebugLog.throwIllegalArgumentMessage("Incomplete packet list");
                            return null;
                        }
                    }
                    DebugLog.throwIllegalArgumentMessage("Incomplete packet list");
                    return null;

                }
            } else {

                DebugLog.throwIllegalArgumentMessage("Incomplete packet list");
                return null;
            }
        } else {
            
         
            Integer endNumber = null;
            for (byte[] p : packets) {
                if (PacketUtils.isEndPacket(p)) {
                    endNumber = PacketUtils.getPacketNumber(p);
                }
            }

            int packet_number;
            if (endNumber != null) {
                
                packet_number = ((Number)endNumber).intValue();
            } else {
                DebugLog.throwIllegalArgumentMessage("Invalid end packet");
                return null;
            }

           
            if (packets.size() - 1 != packet_number) {
                int num_dropped = packet_number - (packets.size() - 1);
                DebugLog.throwIllegalArgumentMessage(Errors.format(num_dropped, "Dropped ", " packet(s)"));
                return null;
            }

            final ArrayList packets_2 = new ArrayList();

            for (Object packet: packets) {
                Object packet_num = PacketUtils.getPacketNumber((byte[])packet);
                if (packet_num != null) {
                    packets_2.add(packet);
                }
            }

            List<byte[]> packets_3 = CollectionUtilsKt.sortedWith((List<byte[]>)packets_2, new BoundedCache(12));
            if (packets_3.size() != packets.size()) {
                DebugLog.throwIllegalArgumentMessage("Packet size too small to contain a valid header");
                return null;
            }

           

            for (Object indexed_packet : CollectionUtilsKt.withIndex((Iterable<?>)packets_3)) {
                IndexedItem indexed_value = (IndexedItem)indexed_packet;
              
                final int index = indexed_value.index;

                byte[] packet = (byte[])indexed_value.value;
                final Integer packet_num = PacketUtils.getPacketNumber(packet);

                if ((packet_num == null) || (packet_num.intValue() != index)) {
                    DebugLog.throwIllegalArgumentMessage("Packet numbers are not in a valid contiguous sequence");
                    return null;
                }
            }

            final ArrayList<Byte> payload = new ArrayList<Byte>();

            for (byte[] packet: (Iterable<byte[]>)packets_3) {
                ListAppender.addAll(payload, ArrayUtilsKt.sliceArray(packet, RangeUtilsKt.until(3, packet.length)));
            }


            return CollectionUtilsKt.flatten(payload);

        }

    }

    @Override
    public Object construct() {
        return new TreeMap<>();
    }

    @Override
    public CamcorderProfile getProfile(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public Object convert(Object value) {
        switch (type) {
            case 9:
                return (byte[]) value;
            default:
                return value;
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList<>();
        for (ComponentSpec component : (List<ComponentSpec>) registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                TaggedFactory factory = new TaggedFactory(name, 4, component);
                component = new ComponentSpec(name, component.providedTypes, component.dependencies, component.instantiation, component.kind, factory, component.events);
            }
            list.add(component);
        }
        return list;
    }

    @Override
    public int map(int value) {
        return value;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        if (TextUtils.isEmpty(editTextPreference.mText)) {
            return editTextPreference.mContext.getString(R.string.not_set);
        }
        return editTextPreference.mText;
    }

    @Override
    public int passThrough(int value) {
        return value;
    }

    @Override
    public Object then(PendingTask task) {
        try {
            if (task.isSuccessful()) {
                return (Bundle) task.getResult();
            }
            if (Log.isLoggable("Rpc", 3)) {
                Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean hasProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public Object create(ComponentLookup container) {
        Object executor = container.get(new QualifiedKey(ExecutorQualifier.class, Executor.class));
        executor.getClass();
        return ExecutorWrappers.wrap((Executor) executor);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
