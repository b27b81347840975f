/*
 * Builds or fetches one object per call, chosen by kind. The results include default values, state
 * holders, navigation serializers, image fetcher and decoder lists, a backup-type lookup map, a
 * SHA-256 digest, the platform locale and time zone, a started action queue, a receiver loaded by
 * reflection and a disk-cache configuration. Many branches create a new object on each call;
 * others return shared static values. Any Throwable, checked ones included, leaves invoke
 * unchanged through sneakyThrow, so callers may see exceptions the Action signature does not
 * declare.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.icu.util.TimeZone;
import android.os.StatFs;

import java.io.File;
import java.lang.annotation.Annotation;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceConfigurationError;

public final class FactoryProvider implements Action {
    /**
     * Fixed at construction. Values 0 to 28 pick a branch, and any other value builds the
     * disk-cache configuration.
     */
    public final int kind;

    public FactoryProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return new DefaultValue();
                case 1: {
                    DispatcherBase disp1 = DispatcherHolder.dispatcher;
                    // Returns the shared io dispatcher object from BackgroundDispatchers.
                    return BackgroundDispatchers.io;
                }
                case 2:
                    return androidx.compose.runtime.d.i(Boolean.FALSE);
                case 3:
                    // Kinds 3, 6 and 18 each return a new serializer for a singleton navigation
                    // destination. Each serializer is keyed by its fully qualified name and has no
                    // annotations.
                    return new SingletonSerializer("com.welsarix.duomobile.restore.bluetooth.navigation.QrScan",
                            QrScanDestination.INSTANCE, new Annotation[0]);
                case 4: {
                    // Registrations are sorted with PriorityComparator(5). Each one then yields
                    // one pair: a new HTTP image fetcher factory keyed by the ImageSource class.
                    // Two registrations give two such pairs. The loop uses each entry only for its
                    // null check.
                    List registries = CollectionOps.sortedWith((Iterable) (List) ComponentRegistry.fetchers.getValue(),
                            new PriorityComparator(5));
                    ArrayList result = new ArrayList();
                    int size = ((Collection) registries).size();
                    for (int index = 0; index < size; index++) {
                        ((FetcherTarget) registries.get(index)).getClass();
                        HttpImageFetcherFactory img = new HttpImageFetcherFactory(new WearableExtenderFactory(29));
                        KotlinClass key = Reflection.factory.getOrCreateKotlinClass(ImageSource.class);
                        result.add(new ValuePair(img, key));
                    }
                    return result;
                }
                case 5: {
                    // Works like kind 4, for decoders: one new DecoderFactory per sorted
                    // registration, and an empty list for an empty registry.
                    List registries2 = CollectionOps.sortedWith((Iterable) (List) ComponentRegistry.decoders.getValue(),
                            new PriorityComparator(6));
                    ArrayList result2 = new ArrayList();
                    int size2 = ((Collection) registries2).size();
                    for (int index = 0; index < size2; index++) {
                        ((DecoderTarget) registries2.get(index)).getClass();
                        result2.add(new DecoderFactory());
                    }
                    return result2;
                }
                case 6:
                    return new SingletonSerializer("com.welsarix.duomobile.restore.bluetooth.navigation.Receive",
                            ReceiveDestination.INSTANCE, new Annotation[0]);
                case 7:
                    CiStaticFacade.resume();
                    return Unit.INSTANCE;
                case 8:
                    return new MapState(new LinkedHashMap());
                case 9: {
                    DynamicLocal local = StateLocals.local;
                    return null;
                }
                case 10:
                    return new IntState(0);
                case 11:
                    return new LongState(1L);
                case 12: {
                    StaticLocal themeLocal = ThemeLocals.local;
                    return null;
                }
                case 13:
                    return Animations.create(new EasingSpec(2, 0.35f));
                case 14: {
                    // built-in service list in place of a service loader lookup
                    Iterator iterator;
                    try {
                        // Kinds 14 and 15 wrap a one-element list in an immutable list. A failure
                        // while creating the element is rethrown as ServiceConfigurationError
                        // carrying the original message.
                        iterator = Arrays.asList(new FetcherTarget[]{new FetcherTarget()}).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    return ListUtils.toImmutableList(Sequences.toList(Sequences.asSequence(iterator)));
                }
                case 15: {
                    Iterator iterator2;
                    try {
                        iterator2 = Arrays.asList(new DecoderTarget[]{new DecoderTarget()}).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    return ListUtils.toImmutableList(Sequences.toList(Sequences.asSequence(iterator2)));
                }
                case 16: {
                    EnumEntriesList entries = BackupAccountType.ENTRIES;
                    // Capacity comes from the entry count and is raised to at least 16. Entries
                    // are inserted in enum order, keyed by id, and a repeated id keeps the later
                    // entry.
                    int capacity = MapFactoryKt.mapCapacity(CollectionsHelper.collectionSizeOrDefault(10, entries));
                    Map map = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                    for (Object account : entries) {
                        map.put(((BackupAccountType) account).id, account);
                    }
                    return map;
                }
                case 17:
                    // Returns a new digest on each call. A checked NoSuchAlgorithmException, if
                    // raised, passes through sneakyThrow.
                    return MessageDigest.getInstance("SHA-256");
                case 18:
                    return new SingletonSerializer("com.welsarix.duomobile.restore.bluetooth.navigation.Start",
                            StartDestination.INSTANCE, new Annotation[0]);
                case 19: {
                    StaticLocal styleLocal = StyleLocals.local;
                    return null;
                }
                case 20:
                    return OverlayComposables.wrap(OverlayDefaults.style);
                case 21:
                    // Kinds 21 and 22 both return a new zero offset.
                    return new OffsetValue(0L);
                case 22:
                    return new OffsetValue(0L);
                case 23:
                    return DefaultStyles.defaultStyle;
                case 24: {
                    BroadcastReceiver instance = null;
                    try {
                        // The receiver class is loaded by name. If it is absent or its no-argument
                        // constructor fails, null is returned instead of an error.
                        Class<?> clazz = Class.forName("com.jalrador.sdk2.inquiry.appdomethreatevents.impl.ThreatEventReceiver");
                        instance = (BroadcastReceiver) clazz.getConstructor().newInstance();
                    } catch (Exception exc) {
                        instance = null;
                    }
                    return instance;
                }
                case 25:
                    // Kinds 25 and 26 read the default at call time, so a later change of default
                    // locale or time zone shows up on the next call.
                    return Locale.getDefault();
                case 26:
                    return TimeZone.getDefault();
                case 27: {
                    ActionQueue queue = new ActionQueue(new StepActionHandler(16));
                    // The queue is started here, before any caller gets it.
                    queue.start();
                    return queue;
                }
                case 28: {
                    TextInputSupport support = TextInputHelper.support;
                    return Unit.INSTANCE;
                }
                default: {
                    FileSystemAccess fileSystem = CacheLocations.fileSystem;
                    FilePath cacheDirectory = CacheLocations.cacheRoot.resolve("coil3_disk_cache");
                    // 10485760 bytes is 10 MiB, the fallback size.
                    long defaultSize = 10485760L;
                    try {
                        File dirFile = cacheDirectory.toFile();
                        // The directory is created first so that StatFs can measure the volume
                        // holding it. The result of mkdir is ignored, and any exception falls back
                        // to 10 MiB.
                        dirFile.mkdir();
                        StatFs stats = new StatFs(dirFile.getAbsolutePath());
                        long blockCount = stats.getBlockCountLong();
                        // 2% of the volume, kept between 10 MiB and 250 MiB
                        defaultSize = RangeUtils.coerceIn((long) (0.02 * (stats.getBlockSizeLong() * blockCount)),
                                10485760L, 262144000L);
                    } catch (Exception exc2) {
                        defaultSize = 10485760L;
                    }
                    return new DiskCacheConfig(defaultSize, fileSystem, cacheDirectory);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
        // throwable propagates as thrown.
        throw (T) thrown;
    }
}
