/*
 * Adapts one stored delegate object to many callback interfaces. Each interface method casts
 * `delegate` to the one type it works with and forwards to it, so a holder only works through the
 * methods that match the object it was built around; any other call throws ClassCastException. The
 * `kind` set at construction picks the branch in accept, onError and inject, and the int
 * constructor also uses it to build a default delegate. The class also holds static helpers for
 * image requests, which buildImageOptions uses to pick a bitmap config. Its instance methods cover
 * pointer-change tracking, byte-level error correction, menu hover timing, nested scrolling and
 * window-inset handling.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.welsarix.duomobile.R;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class DelegatingHolder implements ListUpdateListener, ErrorCallback, MenuActionListener, SuspendCaller, Stateful, Scrollable, TargetInjector, Typed, DFS.Neighbors, ResultAcceptor, WindowInsetsListener {

   /**
    * Fixed at construction: 26, 15 and 17 for the source, map and text view constructors, and the
    * caller's value otherwise; only accept, onError and inject branch on it.
    */
   public final int kind;

   /**
    * Declared as Object and never reassigned; its runtime type decides which interface methods can
    * be called on this holder without a ClassCastException.
    */
   public final Object delegate;

   // Walks the context chain until a lifecycle source is found.
   public static ComponentLifecycle resolveLifecycle(ImageLoadRequest request) {
        // For a view-backed target, the target view's own context is used in place of the request
        // context.
        ImageTarget target = request.target;
        Context context;
        if ( target instanceof ViewImageTarget ){
            context = ((ViewImageTarget) target).view.getContext();
        } else {
            context = request.context;
        }

        // Each ContextWrapper layer is peeled off with getBaseContext; a context that is neither a
        // lifecycle source nor a wrapper ends the search with null.
        while ( !(context instanceof LifecycleSource) ){
            if ( !(context instanceof ContextWrapper) ){
                return null;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        return ((LifecycleSource) context).getLifecycle();
   }

   /**
    * Only HARDWARE is ever rejected. It fails when the ALLOW_HARDWARE option is false, or when the
    * target is a view that is attached to a window but not hardware-accelerated; every other
    * config, and HARDWARE for a non-view target, yields true.
    */
   public static boolean isHardwareConfigValid(ImageLoadRequest request, Bitmap.Config config) {
        if (config == Bitmap.Config.HARDWARE) {
            if ((Boolean) OptionReader.read(request, ImageRequestKeys.ALLOW_HARDWARE)) {
                ImageTarget target = request.target;
                if (!(target instanceof ViewImageTarget)) {
                    return true;
                }
                View view = ((ViewImageTarget) target).view;
                // A view not yet attached to a window passes here, whatever its acceleration flag
                // says.
                if (!view.isAttachedToWindow() || view.isHardwareAccelerated()) {
                    return true;
                }
            }
            return false;
        }
        return true;
   }

   /**
    * Used by the default branch of the int constructor when the descriptor-based factory cannot be
    * obtained.
    */
   public static final BasicMessageInfoFactory DEFAULT_FACTORY = new BasicMessageInfoFactory(1);

   public DelegatingHolder(WrappedSource in) { 
        this.kind = 26;
        // A null source fails at once with NullPointerException instead of being stored.
        Objects.requireNonNull(in); 
        this.delegate = in; 
   }

   /**
    * Re-keys a Class-keyed map by Class.getName(), the key the default branch of inject looks
    * factories up by. An empty map leaves the shared empty map as delegate; otherwise the delegate
    * is an unmodifiable, insertion-ordered copy.
    */
   public DelegatingHolder(Map entries) {
      this.kind = 15;
      Map names = Collections.EMPTY_MAP;
      if (!entries.isEmpty()) {
         int size = entries.size();
         int capacity = names.size() + size;
         // capacity sized for the expected number of entries
         if (capacity < 3) {
            capacity = capacity + 1;
         } else if (capacity < 1073741824) {
            // The capacity is count / 0.75 + 1, truncated, so all entries fit at the default load
            // factor without rehashing: 4 entries give 4 / 0.75 + 1 = 6.33, so 6. From 2^30 upward
            // it clamps to Integer.MAX_VALUE.
            capacity = (int) (capacity / 0.75F + 1.0F);
         } else {
            capacity = Integer.MAX_VALUE;
         }
         Map byName = new LinkedHashMap<>(capacity);
         byName.putAll(names);

         for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            byName.put(((Class) entry.getKey()).getName(), entry.getValue());
         }

         names = Collections.unmodifiableMap(byName);
      }

      this.delegate = names;
   }

   public DelegatingHolder(TextView v) {
        this.kind = 17;
        this.delegate = new ViewHelper(v);
   }

   public DelegatingHolder(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Six kinds (7, 8, 13, 18, 27, 29) get a fresh delegate of a fixed type; every other value
    * falls to the default branch and builds a composite message-info factory.
    */
   public DelegatingHolder(int i) {
        int kind = i;
        this.kind = i;
        switch (kind) { 
            case 7:
                this.delegate = new LazyValue(new TraceBuffer(10));
                break;
            case 8: 
                ReadinessHolder holder = new ReadinessHolder(); 
                // This ReadinessCheck is the one clearReadiness later resets.
                holder.readiness = new ReadinessCheck(); 
                this.delegate = holder; 
                break; 
            case 13: 
                GaloisField field = GaloisField.DEFAULT; 
                // The bridge built on GaloisField.DEFAULT is the one decode casts the delegate to
                // for correction.
                this.delegate = new EventBridge(field); 
                break; 
            case 18: 
                // Queue that enqueue appends to and dispatchListeners drains.
                this.delegate = new CopyOnWriteArrayList(); 
                break; 
            case 27: 
                // Per-pointer state store that produce reads and updates from one event to the
                // next.
                DrawableCache cache = new DrawableCache(null); 
                this.delegate = cache; 
                break; 
            case 29: 
                this.delegate = new LinkedHashSet(); 
                break; 
            default:
                MessageInfoSource descriptorFactory = null;
                // The descriptor-based factory is optional; fall back when it is absent.
                try {
                    // Calls the factory's static getInstance reflectively; any exception,
                    // including a missing class, falls back to DEFAULT_FACTORY.
                    descriptorFactory = (MessageInfoSource) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
                } catch(Exception e) {
                    MessageInfoSource fallback = DEFAULT_FACTORY;
                    descriptorFactory = fallback;
                }

                // The generated-message factory comes first in the array, ahead of the descriptor
                // or fallback factory.
                MessageInfoSource[] factories = new MessageInfoSource[]{BasicMessageInfoFactory.GENERATED, descriptorFactory};
                CompositeMessageFactory factory = new CompositeMessageFactory();
                factory.factories = factories;
                Charset charset = ProtoInternal.UTF_8;
                this.delegate = factory;
            }
   }


   /**
    * Builds one change record per pointer, pairing the pointer's current values with those
    * remembered from the previous event. It then updates the remembered state in the DrawableCache
    * delegate, so the next call treats this event as the previous one.
    */
   public ClassNames produce(ContinuationOwner event, DisposeCoordinator positionCalculator) {
      DrawableCache previousData = (DrawableCache)this.delegate;
      List pointers = (List) event.pointers;
      DrawableCache changes = new DrawableCache(pointers.size());
      int size = pointers.size();

      for(int index = 0; index < size; ++index) {
         EntryInput input = (EntryInput)pointers.get(index);
         long id = input.id;
         EntryState previous = (EntryState)previousData.get(id);
         boolean previousDown;
         long previousUptime;
         long previousPosition;
         // A pointer with no remembered state reports its own current uptime and position as
         // previous and counts as previously up, so a new press shows as an up-to-down change.
         if (previous == null) {
            previousUptime = input.uptime;
            previousPosition = input.position;
            previousDown = false;
         } else {
            previousUptime = previous.uptime;
            previousDown = previous.down;
            // The remembered screen position is mapped to local coordinates now, so previous and
            // current positions are compared in the same space.
            previousPosition = positionCalculator.screenToLocal(previous.positionOnScreen);
         }

         changes.put(input.id, new ItemState(input.id, input.uptime, input.position, input.down, input.pressure, previousUptime, previousPosition, previousDown, input.type, input.issuesEnterExit, input.historical, input.scrollDelta));
         boolean down = input.down;
         // Only pointers still down are remembered; a release drops the entry, so a later press
         // with the same id starts fresh.
         if (down) {
            previousData.put(id, new EntryState(input.uptime, input.positionOnScreen, down));
         } else {
            previousData.remove(id);
         }
      }

      return new ClassNames(changes, event);
   }

   /**
    * Only kind 14 uses the result: the list is null-checked and copied into a new ArrayList before
    * the future completes, so later changes to the caller's list do not reach it. Other kinds
    * ignore the result.
    */
   @Override
   public void accept(Object result) {
       int kind = this.kind; 
       switch (kind) { 
           case 14: 
               List list = (List) result;
               Objects.requireNonNull(list);
               ArrayList copy = new ArrayList<>(list);
               ((FutureCompleter) this.delegate).complete(copy);
               return; 
           default: 
               return; 
       }
   }

    /**
     * Returns a result registry: the activity's resultRegistry through field z when z is non-null,
     * otherwise the resultRegistry on the value a0() returns.
     */
    @Override
    public Object apply(Object input) {
        androidx.fragment.app.b fragment = (androidx.fragment.app.b) this.delegate;
        HostCallback host = fragment.z;
        if (host != null) {
            return host.activity.resultRegistry;
        }

        return fragment.a0().resultRegistry;
    }

    /**
     * Null callbacks are rejected before being queued; dispatchListeners delivers them in the
     * order they were enqueued.
     */
    @Override
    public void enqueue(PendingCallback callback) {
        Objects.requireNonNull(callback);
        ((CopyOnWriteArrayList) this.delegate).add(callback);
    }

   /**
    * Cancels only the delayed hover actions that onItemHoverEnter posted with this menu as their
    * token.
    */
   @Override
   public void onItemHoverExit(MenuModel menu, MenuItem item) {
      ((CascadingMenu)this.delegate).hoverHandler.removeCallbacksAndMessages(menu);
   }

   /**
    * A null message throws NullPointerException; any other message goes straight to
    * Failures.reportUnsupported.
    */
   @Override
   public void onMessage(String message) {
      Objects.requireNonNull(message);
      Failures.reportUnsupported();
   }

   /**
    * Works on the ReadinessHolder delegate built for kind 8 and sets its ReadinessCheck result to
    * null.
    */
   public void clearReadiness() {
      ((ReadinessCheck)((ReadinessHolder)this.delegate).readiness).setResult(null);
   }

   /**
    * Corrects, in place, a block of dataCount data bytes followed by ecCount check bytes, and
    * returns what the bridge's correct call returns. Mode 0 uses every byte; mode 1 or 2 uses only
    * positions i where i % 2 equals mode - 1, which halves both counts. For example, dataCount 10,
    * ecCount 6 and mode 2 give 16 positions, 8 codewords taken from i = 1, 3, ..., 15, and 3 check
    * symbols passed to correct.
    */
   public int decode(byte[] data, int offset, int dataCount, int ecCount, int mode) throws DecodeChecksumException {
      final int total = dataCount + ecCount;
      int stride;
      if (mode == 0) {
         stride = 1;
      } else {
         stride = 2;
      }

      int[] codewords = new int[total / stride];

      for(int i = 0; i < total; ++i) {
         if (mode == 0 || i % 2 == mode - 1) {
            // Masking with 255 turns each signed byte into an unsigned value from 0 to 255.
            codewords[i / stride] = data[i + offset] & 255;
         }
      }

      int corrected;
      try {
         corrected = ((EventBridge)this.delegate).correct(ecCount / stride, codewords);
      } catch (CorrectionException e) {
         // Any correction failure surfaces as DecodeChecksumException in place of the bridge's own
         // exception.
         throw DecodeChecksumException.getInstance();
      }

      // Only data positions are written back; the check bytes in the array are left as read.
      for(int i = 0; i < dataCount; ++i) {
         if (mode == 0 || i % 2 == mode - 1) {
            data[i + offset] = (byte)codewords[i / stride];
         }
      }

      return corrected;
   }

   /**
    * Supplies DFS neighbours: for each supertype of the class descriptor, the Java analogue the
    * customizer gives for its original class descriptor. Supertypes with no classifier, a
    * non-class classifier or no analogue are skipped, so a class with none of these yields an
    * empty list and ends that branch.
    */
   @Override
   public Iterable getNeighbors(Object current) {
      JvmBuiltInsCustomizer customizer = (JvmBuiltInsCustomizer)this.delegate;
      ClassifierDescriptor descriptor = (ClassDescriptor) current;
      Collection<KotlinType> supertypes = descriptor.getTypeConstructor().getSupertypes();
      ArrayList list = new ArrayList<>();
      for (KotlinType type : supertypes) {
         ClassifierDescriptor declarationDescriptor = type.getConstructor().getDeclarationDescriptor();
         LazyJavaClassDescriptor javaAnalogue = null;
         ClassifierDescriptor original;
         if (declarationDescriptor != null) {
            original = declarationDescriptor.getOriginal();
         } else {
            original = null;
         }
         ClassDescriptor classDescriptor;
         if (original instanceof ClassDescriptor) {
            classDescriptor = (ClassDescriptor) original;
         } else {
            classDescriptor = null;
         }
         if (classDescriptor != null) {
            javaAnalogue = customizer.getJavaAnalogue(classDescriptor);
         }
         if (javaAnalogue != null) {
            list.add(javaAnalogue);
         }
      }
      return list;
   }

   /**
    * Zero velocity starts nothing and returns false; otherwise any running scroll animation is
    * aborted first, and the fling uses the velocity truncated to an int.
    */
   @Override
   public boolean startFling(float velocity) {
      if (velocity == 0.0F) {
         return false;
      } else {
         this.stopScroll();
         ((NestedScrollView)this.delegate).fling((int)velocity);
         return true;
      }
   }

   /**
    * Takes flags before the package name, the reverse of the PackageManager call it forwards to.
    */
   public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
      return ((Context)this.delegate).getPackageManager().getApplicationInfo(packageName, flags);
   }

   /**
    * Kind 14 settles the future: a TimeoutException completes it exceptionally, while any other
    * error completes it with an empty list. Every other kind closes the ClosableHandle delegate,
    * whatever the error.
    */
   @Override
   public void onError(Throwable error) {
       int kind = this.kind; 
       Object target = this.delegate; 
       switch (kind) { 
           case 14: 
               if (error instanceof TimeoutException){ 
                   ((FutureCompleter) target).completeExceptionally(error);
               } else { 
                   List empty = Collections.emptyList(); 
                   ((FutureCompleter) target).complete(empty); 
               }
               return;
           default: 
               ((ClosableHandle) target).close(); 
       } 
   }

   /**
    * This and the other list-update callbacks forward unchanged to the RecordAdapter's observable,
    * so its observers receive the matching range notification.
    */
   @Override
   public void onInserted(int position, int count) {
      ((RecordAdapter)this.delegate).observable.notifyItemRangeInserted(position, count);
   }

   /**
    * Clears all pending hover actions and finds the shown menu that holds this menu. It then posts
    * a HoverRunnable for the next shown menu 200 ms later. If the menu is not among the shown
    * menus, nothing is posted.
    */
   @Override
   public void onItemHoverEnter(MenuModel menu, MenuEntry item) {
      CascadingMenu popup = (CascadingMenu)this.delegate;
      Handler handler = popup.hoverHandler;
      // A null token removes every pending callback and message on the handler, not only those for
      // this menu.
      handler.removeCallbacksAndMessages(null);
      ArrayList shownMenus = popup.shownMenus;
      int size = shownMenus.size();

      int index = 0;
      while (true) {
         if (index >= size) {
            index = -1;
            break;
         }
         if (menu == ((ShownMenu)shownMenus.get(index)).menu) {
            break;
         }
         index++;
      }

      if (index == -1) {
         return;
      }

      index++;
      // With shown menus A, B and C, hovering in B targets C; hovering in C, the last one, targets
      // null.
      ShownMenu next = index < shownMenus.size() ? (ShownMenu)shownMenus.get(index) : null;
      // Posting with menu as the token lets onItemHoverExit cancel exactly this action.
      handler.postAtTime(new HoverRunnable(this, next, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
   }

   @Override
   public float getScrollFactor() {
      return -((NestedScrollView)this.delegate).getVerticalScrollFactorCompat();
   }

   /**
    * Kind 12 fills the fragment's view-model factory, feature flags and UI settings from the
    * AppComponent delegate. Every other kind looks up a FactoryProvider in the map delegate by the
    * target's exact class name, and no inherited binding is used.
    */
   @Override
   public void inject(InjectionTarget target) { 
       int kind = this.kind; 
       Object obj = this.delegate; 
       switch (kind) { 
           case 12: 
               InjectedFragment fragment = (InjectedFragment) target; 
               AppComponent component = (AppComponent) obj; 
               fragment.viewModelFactory = component.viewModelFactory(); 
               fragment.featureFlags = (FeatureFlags) component.featureFlagsProvider.get(); 
               fragment.uiSettings = (UiSettings) component.uiSettingsProvider.get(); 
               break; 
           default: 
               Map map = (Map) obj; 
               FactoryProvider provider = (FactoryProvider) map.get(target.getClass().getName()); 
               if (provider == null) { 
                   List names = new ArrayList(); 
                   // Names of the target class and its superclasses that have bindings are
                   // collected only to explain the failure; a match found here is never used for
                   // injection.
                   for (Class clazz = target.getClass(); clazz != null; 
                        clazz = clazz.getSuperclass()) { 
                       if (map.containsKey(clazz.getCanonicalName())) { 
                           names.add(clazz.getCanonicalName()); 
                       } 
                   } 
                   String str; 
                   if (names.isEmpty()) { 
                       str = StringConcat.concat("No injector factory bound for Class<", 
                               target.getClass().getCanonicalName(), ">"); 
                   } else { 
                       str = String.format( 
                               "No injector factory bound for Class<%1$s>. Injector factories were bound for supertypes of %1$s: %2$s. " 
                                       + "Did you mean to bind an injector factory for the subtype?", 
                               target.getClass().getCanonicalName(), names); 
                   } 
                   throw new IllegalArgumentException(str); 
               } 
               InjectorFactory factory = (InjectorFactory) provider.get(); 
               try { 
                   // The factory creates an injector for the target, and that injector injects it.
                   // A ClassCastException on the way is rethrown as NotImplementedSignal naming
                   // both classes, with the cast failure as its cause.
                   factory.create(target).inject(target); 
               } catch (ClassCastException cast) { 
                   String message = TextConcat.concat(factory.getClass().getCanonicalName(), 
                           " does not implement AndroidInjector.Factory<", 
                           target.getClass().getCanonicalName(), ">"); 
                   throw new NotImplementedSignal(message, cast); 
               } 
               break; 
       } 
   }

   @Override
   public Type getType() {
      return (Type)this.delegate;
   }

   /**
    * Creates the result around the completer and registers a listener built on that result before
    * returning it.
    */
   @Override
   public Object call(MultiCaseSuspendLambda completer) {
      SuspendResult result = new SuspendResult(completer);
      completer.addListener(new ImageCache(result, 10));
      return result;
   }

   /**
    * Halts the scroller's running animation at once; startFling calls this before starting a new
    * fling.
    */
   @Override
   public void stopScroll() {
      ((NestedScrollView)this.delegate).mScroller.abortAnimation();
   }

   @Override
   public void onRemoved(int position, int count) {
      ((RecordAdapter)this.delegate).observable.notifyItemRangeRemoved(position, count);
   }

   /**
    * Delivers every queued callback in enqueue order, then empties the queue; the copy-on-write
    * list lets the loop iterate a snapshot while others enqueue.
    */
   @Override
   public void dispatchListeners(ResultListener listener) {
      Objects.requireNonNull(listener);
      CopyOnWriteArrayList pending = (CopyOnWriteArrayList)this.delegate;

      for (PendingCallback callback : (CopyOnWriteArrayList<PendingCallback>) pending) {
         Objects.requireNonNull(callback);
         listener.deliver(callback);
      }

      pending.clear();
   }

   public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
      return ((Context)this.delegate).getPackageManager().getPackageInfo(packageName, flags);
   }

   @Override
   public void onMoved(int fromPosition, int toPosition) {
      ((RecordAdapter)this.delegate).observable.notifyItemMoved(fromPosition, toPosition);
   }

   /**
    * When the caller has this process's uid, the app itself is checked; otherwise the calling uid
    * is resolved to a package name, and a uid with no name gives false.
    */
   public boolean isCallingFromInstantApp() {
      int callingUid = Binder.getCallingUid();
      int myUid = android.os.Process.myUid();
      Context context = (Context)this.delegate;
      if (callingUid == myUid) {
         return InstantApps.isInstantApp(context);
      }
      String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (nameForUid != null) {
         return context.getPackageManager().isInstantApp(nameForUid);
      }
      return false;
   }

   // Keeps the status guard view in sync with the top inset while an action mode is shown.
   @Override
   public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Kept so the end of the method can tell whether the top inset changed and a new insets
        // object is needed.
        int originalTop = insets.getSystemWindowInsetTop();
        DecorDelegate decor = (DecorDelegate) this.delegate;
        Context context = decor.context;
        int newTop = insets.getSystemWindowInsetTop();
        View modeView = decor.actionModeView;
        int hiddenVisibility = 8;
        boolean showStatusGuard;
        // The action mode view is adjusted only when it has margin layout params; otherwise the
        // guard is hidden and the top inset passes through.
        if (modeView != null && modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) decor.actionModeView.getLayoutParams();
            boolean shown = decor.actionModeView.isShown();
            boolean paramsChanged = true;
            if (shown) {
                // The two rects are allocated once on the decor and reused on later calls.
                if (decor.tempRect1 == null) {
                    decor.tempRect1 = new Rect();
                    decor.tempRect2 = new Rect();
                }
                Rect insetsRect = decor.tempRect1;
                Rect localRect = decor.tempRect2;
                insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                // After this call, the rect's top, left and right become the action mode view's
                // margins.
                FitWindowsHelper.computeFitSystemWindows(decor.subDecor, insetsRect, localRect);
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup subDecor = decor.subDecor;
                WeakHashMap animatorMap = ViewCompatUtils.animatorMap;
                WindowInsetsWrapper rootInsets = RootInsetsReader.getRootWindowInsets(subDecor);
                int rootLeft;
                if (rootInsets == null) {
                    rootLeft = 0;
                } else {
                    rootLeft = rootInsets.getSystemWindowInsetLeft();
                }
                int rootRight;
                if (rootInsets == null) {
                    rootRight = 0;
                } else {
                    rootRight = rootInsets.getSystemWindowInsetRight();
                }
                boolean marginsChanged;
                // Margins are written only when they differ, and marginsChanged records whether
                // setLayoutParams is needed.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                // The guard is created on the first positive top margin. It starts hidden, spans
                // the full width, is as tall as the top margin and is inset by the root's left and
                // right insets. Later calls only resize it when one of those values changes.
                if (top > 0 && decor.statusGuard == null) {
                    decor.statusGuard = new View(context);
                    decor.statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    decor.subDecor.addView(decor.statusGuard, -1, params);
                } else {
                    View existingGuard = decor.statusGuard;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            decor.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View guard = decor.statusGuard;
                showStatusGuard = guard != null;
                // The background color is chosen only while the guard is not yet visible; the
                // light variant is used when bit 0x2000 of the window's system UI visibility is
                // set.
                if (showStatusGuard && guard.getVisibility() != 0) {
                    View statusGuard = decor.statusGuard;
                    statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? context.getColor(R.color.abc_decor_view_status_guard_light)
                            : context.getColor(R.color.abc_decor_view_status_guard));
                }
                // Without overlay mode the guard takes the top inset itself, so the insets passed
                // on get a top of 0: a top of 60 becomes 0, while left, right and bottom are kept.
                if (!decor.overlayActionMode && showStatusGuard) {
                    newTop = 0;
                }
                paramsChanged = marginsChanged;
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                showStatusGuard = false;
            } else {
                showStatusGuard = false;
                paramsChanged = false;
            }
            if (paramsChanged) {
                decor.actionModeView.setLayoutParams(layoutParams);
            }
        } else {
            showStatusGuard = false;
        }
        View statusGuard = decor.statusGuard;
        if (statusGuard != null) {
            // 0 shows the guard and 8 hides it, so the guard is visible only while a shown action
            // mode view produced it.
            statusGuard.setVisibility(showStatusGuard ? 0 : hiddenVisibility);
        }
        WindowInsetsWrapper result;
        // A new insets object is built only when the top changed; otherwise the incoming one is
        // returned.
        if (originalTop != newTop) {
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            int bottom = insets.getSystemWindowInsetBottom();
            InsetsBuilder builder = new InsetsBuilderImpl(insets);
            builder.setSystemWindowInsets(InsetValues.of(left, newTop, right, bottom));
            result = builder.build();
        } else {
            result = insets;
        }
        WeakHashMap animatorMap = ViewCompatUtils.animatorMap;
        WindowInsets platformInsets = result.toWindowInsets();
        // The view's own inset handling runs on the platform insets; if it changes them, the
        // changed insets are returned instead.
        if (platformInsets != null) {
            WindowInsets applied = ViewInsetsDispatcher.onApplyWindowInsets(view, platformInsets);
            if (!applied.equals(platformInsets)) {
                return WindowInsetsWrapper.toWindowInsetsWrapper(view, applied);
            }
        }
        return result;
    }

   @Override
   public void onChanged(int position, int count, Object payload) {
      ((RecordAdapter)this.delegate).observable.notifyItemRangeChanged(position, count, payload);
   }

   /**
    * Builds the load options with a bitmap config the request can use. ARGB_8888 replaces the
    * requested config when transformations exist and do not support it, or when HARDWARE fails
    * isHardwareConfigValid. RGB_565 is allowed only when its option is on, there are no
    * transformations and the config is not ALPHA_8.
    */
   public ImageOptions buildImageOptions(ImageLoadRequest request, ScaleType size) {
      Context context = request.context;
      ScaleOptions scaleOptions = request.scaleOptions;
      SizeOptions sizeOptions = request.sizeOptions;
      FileSystemFactory fileSystem = request.fileSystem;
      CacheMode memoryCachePolicy = request.memoryCachePolicy;
      CacheMode diskCachePolicy = request.diskCachePolicy;
      CacheMode networkCachePolicy = request.networkCachePolicy;
      OptionKey configKey = ImageRequestKeys.BITMAP_CONFIG;
      Bitmap.Config config = (Bitmap.Config) OptionReader.read(request, configKey);
      OptionKey rgb565Key = ImageRequestKeys.ALLOW_RGB565;
      boolean allowRgb565 = (Boolean) OptionReader.read(request, rgb565Key);
      OptionKey transformationsKey = TransformationKeys.TRANSFORMATIONS;
      boolean configSupported;
      if (!((List) OptionReader.read(request, transformationsKey)).isEmpty()) {
         Bitmap.Config[] supportedConfigs = DrawableSize.SUPPORTED_CONFIGS;
         configSupported = Utils.contains((Bitmap.Config) OptionReader.read(request, configKey), supportedConfigs);
      } else {
         configSupported = true;
      }

      boolean hardwareValid = !((Bitmap.Config) OptionReader.read(request, configKey) == Bitmap.Config.HARDWARE
              && !DelegatingHolder.isHardwareConfigValid(request, (Bitmap.Config) OptionReader.read(request, configKey)));

      // Example: a HARDWARE request whose target view is attached but not hardware-accelerated
      // switches to ARGB_8888. With ALLOW_RGB565 on and no transformations, useRgb565 also becomes
      // true, and both changes are written into the extras.
      if (!configSupported || !hardwareValid) {
         config = Bitmap.Config.ARGB_8888;
      }

      boolean useRgb565 = false;
      if (allowRgb565 && ((List) OptionReader.read(request, transformationsKey)).isEmpty() && config != Bitmap.Config.ALPHA_8) {
         useRgb565 = true;
      }

      LinkedHashMap merged = MapFactoryKt.plus(request.defaults.extras.map, request.extras.map);
      // Extras from the request defaults and from the request are merged, then copied so the puts
      // below leave the merged map untouched.
      Map options = new LinkedHashMap<>(merged);
      // Only values that differ from the request's own options are written; a null config removes
      // the key.
      if (config != (Bitmap.Config) OptionReader.read(request, configKey)) {
         if (config != null) {
            options.put(configKey, config);
         } else {
            options.remove(configKey);
         }
      }

      if (useRgb565 != ((Boolean) OptionReader.read(request, rgb565Key)).booleanValue()) {
         options.put(rgb565Key, useRgb565);
      }

      ExtraMap extras = new ExtraMap(WearSetupComposablesKt.toImmutableMap(options));
      return new ImageOptions(context, size, scaleOptions, sizeOptions, null, fileSystem, memoryCachePolicy, diskCachePolicy, networkCachePolicy, extras);
   }

}
