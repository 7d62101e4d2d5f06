package app.cache;

import android.util.Base64;
import android.view.View;

// import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

import modelloader.ByteArrayConverter;

import kotlin.jvm.internal.Intrinsics;

// import transientbar.DisplayManager;
// import transientbar.TransientBar;

/**
 * Adapter for many callback roles: kind picks the role and target holds the object each method
 * casts to, so a target of another type fails with ClassCastException.
 */
public final class ObjectAdapter implements ByteArrayConverter {
    /**
     * Set by the constructors, for example 22 for a side sheet and 24 for a field; getType
     * branches on it.
     */
    public int kind;
    public Object target;

    public ObjectAdapter(int kind, int marker) {
        this.kind = kind;
    }

    /**
     * Decodes a URL such as "data:image/png;base64,<payload>" into a stream over the decoded
     * bytes. A missing prefix, comma or ";base64" marker throws IllegalArgumentException.
     */
    public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
        String IMAGE_PREFIX = "data:image";

        if(!dataUrl.startsWith(IMAGE_PREFIX)) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        int commaLocation = dataUrl.indexOf(',');
        if(commaLocation == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        // Only the header before the first comma is tested, so commas later in the payload do not
        // affect this check.
        if(!dataUrl.substring(0, commaLocation).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        String encodedString = dataUrl.substring(commaLocation + 1);
        // Malformed base64 makes Base64.decode throw IllegalArgumentException.
        byte[] decodeString = Base64.decode(encodedString, Base64.DEFAULT);

        return new ByteArrayInputStream(decodeString);
    }

    /**
     * Records activity at the given time and starts a new session when the previous one has timed out.
     */
    /* Left out: library branches merged into this class (Play services measurement, Crashlytics, the Play services client, Material internals, Glide's reader and key pool, ReactiveNetwork); their libraries run them from their own jars, and nothing in the app passes these kinds.
    public final void trackSessionStart(boolean isSessionStart, long currentTimestamp) {
        ((MeasurementController) target).checkOnWorkerThread();
        ((MeasurementController) target).checkInitialized();

        // The timeout is judged against the stored last active time, so this check has to come
        // before lastActiveTime is overwritten below.
        if(((MeasurementController) target).getPrefs().hasSessionTimedOut(currentTimestamp)) {
            MeasurementPrefs prefs = ((MeasurementController) target).getPrefs();

            // Only the flag is set here; the session starts at the end, after lastActiveTime has
            // been updated.
            prefs.newSessionPending.set(true);

            ya_2.a();

            if(((MeasurementController) target).getConfig().getBoolean(null,
                    MeasurementFlags.REFRESH_ON_SESSION_TIMEOUT)) {
                ((MeasurementController) target).getSessionComponent()
                        .handleSessionTimeout();
            }
        }

        ((MeasurementController) target).getPrefs().lastActiveTime.set(
                currentTimestamp);

        // Also true when an earlier call set the flag but startSession returned early, so the
        // start is retried.
        if(((MeasurementController) target).getPrefs().newSessionPending.get()) {
            startSession(isSessionStart, currentTimestamp);
        }
    }

    */
    /**
     * Starts a new session: stores the session id and logs the session start events.
     */
    /* Left out, as above.
    public final void startSession(boolean isSessionStart, long currentTimeMillis) {
        ((MeasurementController) target).checkOnWorkerThread();

        // When disabled, nothing is recorded and newSessionPending stays set.
        if(!((MeasurementRuntime) ((MeasurementController) target).runtime).isEnabled()) {
            return;
        }

        ((MeasurementController) target).getPrefs().lastActiveTime.set(
                currentTimeMillis);

        long elapsedRealtime = SystemClock.elapsedRealtime();

        MeasurementLogger logger = ((MeasurementController) target).getLogger();

        Long elapsedRealtimeEvent = elapsedRealtime;

        logger.verbose.log(
                elapsedRealtimeEvent, "Session started, time");

        // The session id is the start time in whole seconds, e.g. 12345678 ms gives 12345.
        Long valueOf = currentTimeMillis / 1000L;

        ((MeasurementController) target).getEventLogger().setUserProperty(
                "auto", "_sid", valueOf, currentTimeMillis);

        MeasurementPrefs prefs2 = ((MeasurementController) target).getPrefs();

        long sessionIdValue = valueOf;

        // The same value goes into the _sid user property, the stored session id and the _sid
        // event parameter.
        prefs2.sessionId.set(sessionIdValue);

        ((MeasurementController) target).getPrefs()
                .newSessionPending.set(false);

        // The _aib parameter is added only when its flag is on and the caller reports a session
        // start.
        Bundle bundle = new Bundle();

        bundle.putLong("_sid", valueOf);

        if(((MeasurementController) target).getConfig().getBoolean(null, MeasurementFlags.ADD_AIB_PARAM)
                && isSessionStart) {
            bundle.putLong("_aib", 1L);
        }

        ((MeasurementController) target).getEventLogger().logEvent(
                currentTimeMillis, bundle, "auto", "_s");

        b9_2.b.get();

        // The referrer event is logged only when a non-empty value is stored.
        if(((MeasurementController) target).getConfig().getBoolean(null, MeasurementFlags.LOG_SESSION_REFERRER)) {
            String str = ((MeasurementController) target).getPrefs().ffr.get();
            if(!TextUtils.isEmpty(str)) {
                Bundle bundle2 = new Bundle();

                bundle2.putString("_ffr", str);

                ((MeasurementController) target).getEventLogger().logEvent(
                        currentTimeMillis, bundle2, "auto", "_ssr");
            }
        }
    }

    */
    @Override
    public final Class getType() {
        // Kind 1 converts to ByteBuffer through wrapBuffer; every other kind reports InputStream.
        switch(kind){
            case 1:
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    /* Left out with the swipe-dismiss listener below (this annotation was its onDismiss's).
    @Override
    */
    /* Left out, as above.
    public final boolean dismissView(View view) {
        // Returns false without touching the view when the behavior refuses it; otherwise the view
        // slides a full width off screen, turns transparent and the listener is told.
        boolean z = ((SwipeDismissBehavior) target).canSwipeDismissView(view);
        if(z) {
            int d = i0_2.d(view) == 1 ? 1 : 0;
            int i2 = ((SwipeDismissBehavior) target).swipeDirection;
            // Direction 0 with d set, or direction 1 without it, moves left by the view width;
            // every other combination moves right.
            ViewCompat.offsetLeftAndRight(view, (i2 == 0 && d != 0) || (i2 == 1 && d == 0)
                    ? -view.getWidth() : view.getWidth());
            view.setAlpha(0f);
            DismissListener b2 = ((SwipeDismissBehavior) target).listener;
            if(b2 != null) {
                b2.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuModel menuModel, MenuItem menuItem) {
        // With no listener attached, nothing happens and false is returned.
        ItemSelectedListener listener = ((NavigationView) target).listener;
        boolean z = false;

        if(listener != null) {
            DrawerController controller = (DrawerController) listener;
            DrawerLayout drawerLayout = (DrawerLayout) controller.drawerLayout.getValue();
            View drawerView = drawerLayout.findDrawerWithGravity(8388611);
            if(drawerView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(8388611));
            }
            // The drawer is closed before any screen opens; a missing start drawer throws before
            // navigation.
            drawerLayout.closeDrawer(drawerView);

            int itemId = menuItem.getItemId();
            // Screens already showing are not reopened, except a profile screen that sets
            // canReopenFromDrawer. Create-advert and app-review always start a new activity.
            if(itemId == R.id.menu_navigation_profile) {
                Activity activity = controller.activity;
                if(activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                boolean isProfile = activity instanceof ProfileActivity;
                if(!isProfile || isProfile && ((ProfileActivity) activity).canReopenFromDrawer) {
                    controller.openScreen(GenerationIntents.createProfileIntent(activity, null, 6));
                }
            } else if(itemId == R.id.menu_navigation_adverts) {
                Activity activity = controller.activity;
                if(activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                if(!(activity instanceof AdvertsActivity)) {
                    controller.openScreen(AdvertsScreen.createIntent(activity));
                }
            } else if(itemId == R.id.menu_navigation_reviews) {
                Activity activity = controller.activity;
                if(activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                if(!(activity instanceof ReviewListingActivity)) {
                    controller.openScreen(new Intent(activity, ReviewListingActivity.class));
                }
            } else if(itemId == R.id.menu_navigation_favorites) {
                Activity activity = controller.activity;
                if(activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                if(!(activity instanceof FavoritesActivity)) {
                    controller.openScreen(p0.v(activity, false));
                }
            } else if(itemId == R.id.menu_navigation_create_advert) {
                Activity activity = controller.activity;
                if(activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                activity.startActivity(AdvertCreationActivity.newIntent(activity));
            } else if(itemId == R.id.menu_navigation_chat) {
                Activity activity = controller.activity;
                if(activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                if(!(activity instanceof ServiceChatActivity)) {
                    controller.openScreen(new Intent(activity, ServiceChatActivity.class));
                }
            } else {
                // Any item id not handled above throws IllegalArgumentException.
                if(itemId != R.id.menu_navigation_send_app_review) {
                    throw new IllegalArgumentException("Menu is not supported.");
                }
                Activity activity = controller.activity;
                if(activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                activity.startActivity(new Intent(activity, SendAppReviewActivity.class));
            }
            // The item counts as handled whenever a listener exists.
            z = true;
        }

        return z;
    }

    @Override
    public final void forwardResult(ConnectionOutcome result) {
        ((com.google.android.gms.common.api.internal.j_2) target).d(result);
    }

    */
    /**
     * Sends target as a one-way transaction with code 1, so the task completes with null once
     * sent, without waiting for a reply.
     */
    /* Left out, as above.
    @Override
    public final void e(ApiClient client, Object obj) {
        try {
            Parcelable parcelable = (ParcelableRequest) target;
            BaseClient baseClient = (ServiceClient) client;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
            BaseProxy proxy = (ServiceProxy) baseClient.getService();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(proxy.descriptor);
            // Presence marker: 0 for no request, or 1 followed by the request's parcel data.
            if(parcelable == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                parcelable.writeToParcel(obtain, 0);
            }
            try {
                proxy.remote.transact(1, obtain, null, 1);
            } finally {
                // The parcel goes back to the pool even when transact throws.
                obtain.recycle();
            }
            taskCompletionSource.setResult(null);
        } catch (Throwable th) {
            // Any throwable, checked ones included, is rethrown unwrapped; the task is then left
            // incomplete here.
            throw rethrow(th);
        }
    }

    */
    /**
     * Loops because one read may return fewer bytes than asked. The result is below byteCount only
     * at end of stream.
     */
    /* Left out, as above.
    @Override
    public int readFully(byte[] buffer, int byteCount) throws IOException {
        int read;
        int totalRead = 0;
        while(totalRead < byteCount && (read = ((InputStream) this.target)
                .read(buffer, totalRead, byteCount - totalRead)) != -1) {
            totalRead += read;
        }
        // Zero or negative byteCount returns 0 without throwing; otherwise reading nothing throws
        // EndOfStreamException.
        if(totalRead != 0 || byteCount <= 0) {
            return totalRead;
        }
        throw new EndOfStreamException();
    }

    */
    /**
     * Returns one byte, 0 to 255; end of stream throws instead of returning -1.
     */
    /* Left out, as above.
    @Override
    public short readShort() throws IOException {
        int read = ((InputStream) this.target).read();
        if(read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    */
    /* Left out: Material's own swipe-dismiss listener of its transient bar (TransientBar and DisplayManager are its BaseTransientBottomBar and SnackbarManager, which no file defines); only that library's internals construct this kind (app/snackbar), and Material's jar runs it
    public final void onDismiss(View view) {
        // The view is hidden only while still attached; the bar is dismissed either way.
        if(view.getParent() != null) {
            view.setVisibility(8);
        }

        ((TransientBar) target).dismiss(0);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout appBarLayout = (AppBarLayout) target;

        // Insets are only kept when the bar fits system windows
        WindowInsetsCompat newInsets =
                h0_2.b(appBarLayout) ? insets : null;

        // Relayout is requested only when the kept insets change, not for repeated identical
        // insets.
        if(!ObjectsHelper.areEqual(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets;
            // Drawing is needed only for a status bar foreground with a positive top inset.
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground !=
                    null && appBarLayout.getTopInset() > 0));

            appBarLayout.requestLayout();
        }

        // The incoming insets are returned unconsumed whichever value was stored.
        return insets;
    }
    */

    /* Left out, as above.
    @Override
    public final void onDragStateChanged(int state) {
        // States 1 and 2 pause the bar's timeout so it cannot vanish while dragged; 0 resumes it
        // and other values are ignored.
        if(state != 0) {
            if(state == 1 || state == 2) {
                DisplayManager.getInstance().pauseTimeout(((TransientBar) target).callback);
            }
        } else {
            DisplayManager.getInstance().resumeTimeout(((TransientBar) target).callback);
        }
    }
    */

    /**
     * Big-endian: the first byte is the high byte, e.g. 0x12 then 0x34 gives 0x1234.
     */
    /* Left out, as above.
    @Override
    public final int readUnsignedShort() throws IOException {
        return (readShort() << 8) | readShort();
    }

    */
    /**
     * @return Network state updates, starting with the current state and skipping repeats
     */
    /* Left out, as above.
    @Override
    public final RxObservable createNetworkObservable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService("connectivity");

        NetworkStateEmitter emitter = new NetworkStateEmitter(this, context, connectivityManager, 1);
        CreateObservable onSubscribe = new CreateObservable(emitter, 1);
        TaskRunnable onDispose = new TaskRunnable(this, connectivityManager, 1);
        NoOpAction noOp = SharedFunctions.NO_OP;

        // The status read from the context is emitted before any update.
        return new io.reactivex.rxjava3.internal.operators.observable.p_2(onSubscribe, noOp, onDispose, 1)
                .startWith(RxObservable.just(NetworkStatus.fromContext(context)))
                .distinct();
    }

    */
    @Override
    public final Object wrapBuffer(byte[] bArr) {
        // Wraps without copying, so later changes to the array show through the buffer.
        return ByteBuffer.wrap(bArr);
    /* Left out, as above.
    }

    @Override
    public final void logEvent(Bundle bundle) {
        ((EventConnectorImpl) (EventConnector) target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final void onReportServiceBinding(ConnectionOutcome result) {
        // Error code 0 means success and the remote service is requested with the client's scopes;
        // otherwise the outcome goes to the failed listener, or is dropped when none is set.
        if(result.errorCode == 0) {
            BaseClient client = (BaseClient) target;
            client.getRemoteService(null, client.getScopes());
            return;
        }

        ConnectionFailedListener failedListener = ((BaseClient) target).failedListener;

        if(failedListener != null) {
            failedListener.forwardResult(result);
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        CollapsingTextController holder = (CollapsingTextController) target;

        // Recalculation runs only when applyTypeface returns true.
        if(holder.applyTypeface(typeface)) {
            holder.recalculate(false);
        }
    }

    // Menu mode changes need no handling.
    @Override
    public final void onNavigationReselected(MenuModel menuModel) {
    }

    public final int getSideSheetInset() {
        // Clamped at 0, e.g. width 300 and l 120 give 180, while l 350 gives 0.
        return Math.max(0, getSideSheetWidth() - ((SideSheetBehavior) target).l);
    }

    @Override
    public final long skip(long count) throws IOException {
        // A negative count skips nothing.
        if(count < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        for(remaining = count; remaining > 0L; remaining -= skipped) {
            skipped = ((InputStream) target).skip(remaining);
            if(skipped <= 0L) {
                // skip() made no progress; read a single byte to detect the end of the stream
                if(((InputStream) target).read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        // Bytes actually skipped; less than count only when the stream ended.
        return count - remaining;
    }

    public final int getSideSheetWidth() {
        return ((SideSheetBehavior) target).m;
    }

    public final void handleUncaughtException(SettingsSource settingsProvider,
                                              Thread thread, Throwable ex) {
        CrashController controller = (CrashController) target;

        // The controller lock serialises concurrent uncaught exceptions while each waits for its
        // task.
        synchronized(controller) {
            String message =
                    "Handling uncaught exception \"" + ex + "\" from thread " +
                            thread.getName();

            // Level 3 is Log.DEBUG.
            if(Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }

            long currentTimeMillis = System.currentTimeMillis();

            Task task = controller.backgroundWorker.submitTask(
                    new UncaughtExceptionTask(controller, currentTimeMillis, ex, thread, settingsProvider));

            try {
                // Blocks the crashing thread until the task ends or times out; exceptions are only
                // logged, so this handler does not throw them.
                TaskAwaiter.await(task);
            } catch(TimeoutException e2) {
                Log.e(
                        "FirebaseCrashlytics",
                        "Cannot send reports. Timed out while fetching settings.",
                        null);
            } catch(Exception e7) {
                Log.e(
                        "FirebaseCrashlytics",
                        "Error handling uncaught exception",
                        e7);
            }
        }
    }

    */
    /**
     * A listener already present by equals is ignored with a warning. The list is changed under
     * its lock; remote registration happens after the lock is released.
     */
    /* Left out, as above.
    public final void registerEventListener(OnEventListener listener) {
        e1_2 registry = (e1_2) target;
        ArrayList listeners = registry.e;

        c1_2 wrapper;

        synchronized(listeners) {
            for(int i = 0; i < registry.e.size(); i++) {
                if(listener.equals(((Pair) registry.e.get(i)).first)) {
                    Log.w(registry.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new c1_2(listener);
            registry.e.add(new Pair(listener, wrapper));
        }
        // Registration is tried on the calling thread first; any listed failure falls through to
        // the deferred call below.
        if(registry.h != null) {
            try {
                if(false) {
                    throw (RemoteException) null;
                }
                registry.h.registerOnMeasurementEventListener(wrapper);

                return;
            } catch(RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(registry.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }

        // Reached when h is null or direct registration failed.
        registry.e(new g1_2(registry, wrapper, 1));
    }

    */
    /**
     * References are cleared before pooling so a pooled key keeps no payload or tag alive;
     * synchronized because the queue is shared between callers.
     */
    /* Left out, as above.
    public final synchronized void recycle(PooledKey key) {
        key.payload = null;

        key.tag = null;

        ((Queue) this.target).offer(key);
    }

    */
    /**
     * @return All key/value rows of the queried content, as a map
     */
    /* Left out, as above.
    public final Object queryToMap() {
        p4_2 loader = (p4_2) target;
        Cursor cursor = loader.a.query(
                loader.b, p4_2.H, null, null, null);

        // A null cursor gives the same immutable empty map as an empty result.
        if(cursor == null) return Collections.emptyMap();

        try {
            int count = cursor.getCount();
            if(count == 0) {
                return Collections.emptyMap();
            }

            Map hashMap;
            // Up to 256 rows use SmallMap; larger results use a HashMap sized to the row count
            // with load factor 1.0.
            if(count <= 256) {
                hashMap = new SmallMap(count);
            } else {
                hashMap = new HashMap(count, 1.0f);
            }

            while(cursor.moveToNext()) {
                // Column 0 is the key and column 1 the value; a repeated key keeps the last row's
                // value.
                hashMap.put(cursor.getString(0), cursor.getString(1));
            }

            return hashMap;
        } finally {
            // Closed on every path, including the empty-result return.
            cursor.close();
        }
    }

    */
    /**
     * Starts a new session if the previous one has timed out while the app is in the foreground.
     */
    /* Left out, as above.
    public final void checkForegroundSession() {
        ((MeasurementController) target).checkOnWorkerThread();

        MeasurementPrefs prefs = ((MeasurementController) target).getPrefs();

        // Unlike trackSessionStart, lastActiveTime is not updated here. The session starts only at
        // importance 100 (foreground); otherwise the pending flag stays set for later.
        if(prefs.hasSessionTimedOut(System.currentTimeMillis())) {
            MeasurementPrefs prefs2 = ((MeasurementController) target).getPrefs();

            prefs2.newSessionPending.set(true);

            ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                    new ActivityManager.RunningAppProcessInfo();

            ActivityManager.getMyMemoryState(runningAppProcessInfo);

            if(runningAppProcessInfo.importance == 100) {
                ((MeasurementController) target).getLogger()
                        .verbose.log("Detected application was in foreground");

                startSession(false, System.currentTimeMillis());
            }
        }
    }

    */
    /**
     * Kind 14 accepts only an empty origin and logs under "auto" at the current time. Other kinds
     * drop an empty origin, with a warning when a runtime exists, and schedule the rest.
     */
    /* Left out, as above.
    public final void logEventInternal(String origin, String name, Bundle params) {
        switch(kind){
            case 14: {
                if(!TextUtils.isEmpty(origin)) {
                    throw new IllegalStateException("Unexpected call on client side");
                }
                EventLogger eventLogger = (EventLogger) target;

                eventLogger.logEvent("auto", name, params, true, true, System
                        .currentTimeMillis());
                return;
            }
            default:
                if(TextUtils.isEmpty(origin)) {
                    MeasurementRuntime runtime = ((MeasurementBackend) target).runtime;
                    if(runtime != null) {
                        MeasurementLogger logger = runtime.logger;
                        MeasurementRuntime.checkInitialized(logger);
                        logger.warn.log(name, "AppId not known when logging event");
                    }
                } else {
                    ((MeasurementBackend) target).getScheduler()
                            .execute(new DeferredRunnable(this, origin, name, params, 5));
                }
                return;
        }
    */
    }

    public ObjectAdapter(SideSheetBehavior sideSheetBehavior) {
        this.kind = 22;
        this.target = sideSheetBehavior;
    }

    public ObjectAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ObjectAdapter() {
        this(29, 0);
    }

    /**
     * Kind 6 leaves target null; every other kind gets an empty ArrayDeque, the queue recycle
     * offers to.
     */
    public ObjectAdapter(int kind) {
        this.kind = kind;

        if(kind != 6) {
            this.target = new ArrayDeque(0);
            return;
        }

        this.target = null;
    }

    public ObjectAdapter(Field field, int marker) {
        this(field);
    }

    public ObjectAdapter(Field field) {
        this.kind = 24;
        this.target = field;
        // Makes the field usable even when it is not public.
        field.setAccessible(true);
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked throwables pass through
     * undeclared and unwrapped. It never returns; the return type lets callers write throw
     * rethrow(th).
     */
    /* Left out, as above.
    private static <T extends Throwable> RuntimeException rethrow(
            Throwable th)
            throws T {
        throw (T) th;
    }

    */
}
