/*
 * Abstract holder whose meaning is fixed by the constructor used: each constructor stores its own
 * kind tag in type and puts its inputs into the untyped primary and secondary slots. Each method
 * then casts those slots to the types one particular constructor stored, so a method applied to an
 * instance from a different constructor finds slot contents of the wrong type. Receiver
 * registration belongs to the dialog-delegate kind, pending intents to the application kind, menu
 * wrapping to the context kind, header parameters and their text form to the string-and-list kind,
 * and coroutine launching to the updater kind. The line-wrapping arithmetic relies on the
 * subclass's getWidth.
 */
package unnamed;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.MenuItem;

import com.welsarix.duomobile.ui.main.V4MainActivity;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ComponentState {
    /**
     * Kind tag: 0 state source, 2 dialog delegate, 3 context, 5 string and list, 6 application, 7
     * key updater; the int constructor stores whatever value it is given, such as 4.
     */
    public final int type;
    /**
     * Slot contents depend on the constructor; each method casts them to the types its own kind
     * stored.
     */
    public Object secondary;
    public Object primary;

    /**
     * For this kind, primary later holds the registered receiver or null, and register and
     * unregisterReceiver use the delegate's context.
     */
    public ComponentState(DialogDelegate dialogDelegate) {
        this.type = 2;
        this.secondary = dialogDelegate;
    }

    public ComponentState(KeyUpdater keyUpdater, CoroutineDispatcher4 coroutineDispatcher4) {
        this.type = 7;
        keyUpdater.getClass();
        coroutineDispatcher4.getClass();
        this.primary = keyUpdater;
        this.secondary = coroutineDispatcher4;
    }

    public ComponentState(Application application) {
        this.type = 6;
        this.primary = application;
        // Seeds the request-code counter from the clock; for a positive millisecond count the
        // remainder by Integer.MAX_VALUE stays below it, so the int cast keeps it non-negative.
        this.secondary = new AtomicInteger((int) (System.currentTimeMillis() % 2147483647L));
    }

    /**
     * primary is the leading text and secondary the HeaderValueParam list that toString appends
     * and findValueByName searches.
     */
    public ComponentState(String str, List list) {
        this.type = 5;
        str.getClass();
        list.getClass();
        this.primary = str;
        this.secondary = list;
    }

    public ComponentState(Context context) {
        this.type = 3;
        this.primary = context;
    }

    public ComponentState(int i) {
        this.type = i;
        // Kind 4 gets two SparseIntArrays, and clearBuffer empties the first; every other value
        // gets the two-slot int array that setRange reuses.
        switch (i) {
            case 4:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                break;
            default:
                this.secondary = new int[2];
                break;
        }
    }

    public ComponentState(StateSource stateSource) {
        this.type = 0;
        this.primary = stateSource;
        this.secondary = new StateSourceObserver(stateSource);
    }

    /**
     * Works whether or not a receiver is registered: a null primary does nothing, and the
     * IllegalArgumentException Android throws for an unregistered receiver is swallowed. Clearing
     * primary afterwards makes register build a new receiver on each call.
     */
    public void unregisterReceiver() {
        ComponentReceiver receiver = (ComponentReceiver) this.primary;
        if (receiver != null) {
            try {
                ((DialogDelegate) this.secondary).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException unused) {
            }
            this.primary = null;
        }
    }

    public abstract IntentFilter createIntentFilter();

    /**
     * Opens V4MainActivity with the bundle's extras; the counter gives each call a new request
     * code, so successive pending intents stay distinct instead of one replacing another.
     */
    public PendingIntent createPendingIntent(Bundle bundle) {
        Application application = (Application) this.primary;
        AtomicInteger atomicInteger = (AtomicInteger) this.secondary;
        Intent intent = new Intent(application, (Class<?>) V4MainActivity.class);
        intent.putExtras(bundle);
        PendingIntent activity = PendingIntent.getActivity(application, atomicInteger.getAndIncrement(), intent, 201326592, new Bundle());
        activity.getClass();
        return activity;
    }

    public abstract int[] computeOffsets(int i);

    public abstract int[] computeSizes(int i);

    public abstract int getCount();

    public abstract int getWidth(int i);

    /**
     * Items that are not WrappableMenuItem come back unchanged. The others are wrapped once and
     * the wrapper is cached in a lazily created CompactMap keyed by the item, so repeat calls
     * return the same wrapper.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof WrappableMenuItem)) {
            return menuItem;
        }
        WrappableMenuItem wrappable = (WrappableMenuItem) menuItem;
        if (((CompactMap) this.secondary) == null) {
            this.secondary = new CompactMap(0);
        }
        MenuItem menuItem2 = (MenuItem) ((CompactMap) this.secondary).get(wrappable);
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapper((Context) this.primary, wrappable);
            ((CompactMap) this.secondary).put(wrappable, menuItem2);
        }
        return menuItem2;
    }

    /**
     * Writes both ends into the one shared array and returns that same array, so a later call
     * overwrites what an earlier caller holds. For example, setRange(3, 7) gives [3, 7], while
     * setRange(-1, 7) or setRange(5, 5) gives null and leaves the array untouched.
     */
    public int[] setRange(int i, int i2) {
        if (i < 0 || i2 < 0 || i == i2) {
            return null;
        }
        int[] iArr = (int[]) this.secondary;
        iArr[0] = i;
        iArr[1] = i2;
        return iArr;
    }

    public int countWrappedLines(int i, int i2) {
        int width = getWidth(i);
        int i3 = 0;
        int i4 = 0;
        for (int i5 = 0; i5 < i; i5++) {
            int width2 = getWidth(i5);
            i4 += width2;
            if (i4 == i2) {
                i3++;
                i4 = 0;
            } else if (i4 > i2) {
                i3++;
                i4 = width2;
            }
        }
        if (i4 + width > i2) {
            return i3 + 1;
        }
        return i3;
    }

    /**
     * Gives the offset at which item i starts within its line, using the same wrapping rule as
     * countWrappedLines. With widths 2, 2, 2 and capacity 4, item 1 starts at 2, and item 2 starts
     * at 0 after the exact fit.
     */
    public int findOffsetInLine(int i, int i2) {
        int width = getWidth(i);
        if (width == i2) {
            return 0;
        }
        int i3 = 0;
        for (int i4 = 0; i4 < i; i4++) {
            int width2 = getWidth(i4);
            i3 += width2;
            if (i3 == i2) {
                i3 = 0;
            } else if (i3 > i2) {
                i3 = width2;
            }
        }
        int i5 = i3 + width;
        // An item that would overflow moves to the next line and starts at 0.
        return i5 <= i2 ? i3 : 0;
    }

    /**
     * When no text is stored, it reports the missing text through EntryMatcher and never returns
     * normally.
     */
    public String getText() {
        String str = (String) this.primary;
        if (str != null) {
            return str;
        }
        EntryMatcher.throwUninitialized("text");
        throw null;
    }

    public void clearBuffer() {
        ((SparseIntArray) this.primary).clear();
    }

    public abstract void reset();

    /**
     * Returns the value of the first parameter whose name matches under TextCompare.equalsText, or
     * null when the list is empty or nothing matches.
     */
    public String findValueByName(String str) {
        str.getClass();
        List list = (List) this.secondary;
        int h = CollectionSizeKt.lastIndex(list);
        if (h >= 0) {
            int i = 0;
            while (true) {
                HeaderValueParam headerValueParam = (HeaderValueParam) list.get(i);
                if (TextCompare.equalsText(headerValueParam.name, str, true)) {
                    return headerValueParam.value;
                }
                if (i == h) {
                    break;
                }
                i++;
            }
        }
        return null;
    }

    public abstract String loadValue() throws ValueFormatException, ValueReadException;

    /**
     * Runs a SuspendBlock built from the function, this object and the account on the dispatcher
     * held in secondary.
     */
    public Object runWith(UnaryFunction function1, DuoAccount duoAccount, SuspendContinuation continuation) {
        return CoroutineLauncher.runIn((CoroutineDispatcher4) this.secondary, new SuspendBlock(function1, this, duoAccount, null, 25, false), continuation);
    }

    @Override
    public String toString() {
        // Only kind 5 has its own form: the leading text followed by "; name=value" for each
        // parameter; every other kind uses the default Object string.
        switch (this.type) {
            case 5:
                List list = (List) this.secondary;
                if (!list.isEmpty()) {
                    int length = ((String) this.primary).length();
                    Iterator it = list.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        HeaderValueParam headerValueParam = (HeaderValueParam) it.next();
                        // Pre-sizes the builder: each parameter adds its name, its value and three
                        // characters for "; " and "="; quoting can still grow it.
                        i += headerValueParam.value.length() + headerValueParam.name.length() + 3;
                    }
                    StringBuilder sb = new StringBuilder(length + i);
                    sb.append((String) this.primary);
                    int i2 = 0;
                    int h = list.size() - 1;
                    if (h >= 0) {
                        while (true) {
                            HeaderValueParam headerValueParam2 = (HeaderValueParam) list.get(i2);
                            sb.append("; ");
                            sb.append(headerValueParam2.name);
                            sb.append("=");
                            String value = headerValueParam2.value;
                            // The value is written as-is when it is already a well-formed quoted string
                            // or has no separator characters; otherwise it is quoted and escaped.
                            appendValue:
                            {
                                needsQuoting:
                                {
                                    // An empty value skips every check below and is written as a
                                    // pair of quotes.
                                    if (value.length() != 0) {
                                        appendRaw:
                                        {
                                            checkSeparators:
                                            {
                                                if (value.length() >= 2) {
                                                    if (value.length() == 0) {
                                                        Failures.noSuchElement("Char sequence is empty.");
                                                        return null;
                                                    }
                                                    // A value that starts and ends with a quote is kept
                                                    // as is only when each inner quote has an odd run of
                                                    // backslashes before it; the first unescaped inner
                                                    // quote sends it on to the separator scan. For
                                                    // example, "a\"b" stays unchanged.
                                                    if (value.charAt(0) == '"' && CharSequenceSearch.lastChar(value) == '"') {
                                                        int index = 1;
                                                        do {
                                                            index = CharSequenceSearch.indexOf('"', index, 4, value);
                                                            if (index == value.length() - 1) {
                                                                break;
                                                            }
                                                            int backslashes = 0;
                                                            for (int k = index - 1; value.charAt(k) == '\\'; k--) {
                                                                backslashes++;
                                                            }
                                                            if (backslashes % 2 == 0) {
                                                                break checkSeparators;
                                                            }
                                                            index++;
                                                        } while (index < value.length());
                                                        break appendRaw;
                                                    }
                                                }
                                            }
                                            // Any character found in HeaderValueCodec.separators
                                            // forces quoting; a value without one is appended
                                            // unchanged.
                                            int valueLength = value.length();
                                            for (int j = 0; j < valueLength; j++) {
                                                if (HeaderValueCodec.separators.contains(value.charAt(j))) {
                                                    break needsQuoting;
                                                }
                                            }
                                        }
                                        sb.append(value);
                                        break appendValue;
                                    }
                                }
                                // Wraps the value in quotes and escapes backslash, quote, newline,
                                // carriage return and tab, so a"b becomes "a\"b".
                                StringBuilder quoted = new StringBuilder("\"");
                                int valueLength = value.length();
                                for (int j = 0; j < valueLength; j++) {
                                    char charAt = value.charAt(j);
                                    if (charAt == '\\') {
                                        quoted.append("\\\\");
                                    } else if (charAt == '\n') {
                                        quoted.append("\\n");
                                    } else if (charAt == '\r') {
                                        quoted.append("\\r");
                                    } else if (charAt == '\t') {
                                        quoted.append("\\t");
                                    } else if (charAt == '"') {
                                        quoted.append("\\\"");
                                    } else {
                                        quoted.append(charAt);
                                    }
                                }
                                sb.append(quoted.append("\"").toString());
                            }
                            if (i2 == h) {
                                break;
                            }
                            i2++;
                        }
                    }
                    return sb.toString();
                }
                return (String) this.primary;
            default:
                return super.toString();
        }
    }

    /**
     * Unregisters first so at most one receiver stays registered, and stops there when the
     * subclass's filter has no actions.
     */
    public void register() {
        unregisterReceiver();
        IntentFilter createIntentFilter = createIntentFilter();
        if (createIntentFilter.countActions() == 0) {
            return;
        }
        if (((ComponentReceiver) this.primary) == null) {
            this.primary = new ComponentReceiver(this, 0);
        }
        ((DialogDelegate) this.secondary).context.registerReceiver((ComponentReceiver) this.primary, createIntentFilter);
    }
}
