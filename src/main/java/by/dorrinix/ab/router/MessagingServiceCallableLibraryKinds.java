package by.dorrinix.ab.router;

// The branches of the merged MessagingServiceCallable that are library code, set aside here as they
// stood: Firebase Messaging's hand-over of a message intent to the app's service (deliverToService, task
// 6), Lottie's composition loads (tasks 3 and 4), a latch-guarded result holder (task 5) and a file store's
// write (every other task). Their libraries run them from their own jars; nothing in the app creates
// these tasks. Kept out of the build.

import messaging.MessagingConstants;
import messaging.MessagingInstance;
import messaging.WakefulReceiver;
import storage.FileStore;
import storage.FileWriteTask;
import storage.ObjectDeserializer;
import sync.ResultHolder;
import animation.ObserverRegistry;
import animation.ObserverWrapper;

    // deliverToService()
    /**
     * Queues the intent on the shared instance, then starts this app's service for the
     * MESSAGING_EVENT action. Returns -1 when a service started, 404 when none matched, 401 on a
     * SecurityException and 402 when a start from the background is refused.
     */
    private final Integer deliverToService() {
        Context context = (Context) this.firstArg;
        Intent intent = (Intent) this.secondArg;
        Object obj = MessagingConstants.ERROR_KEY;
        MessagingInstance instance = MessagingInstance.getInstance();
        if (Log.isLoggable("FirebaseMessaging", 3))
            Log.d("FirebaseMessaging", "Starting service");
        ((Queue) instance.pendingIntents).offer(intent);
        // The package is always set, so the intent can reach only a component of this app, even
        // when no class name is resolved.
        Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent2.setPackage(context.getPackageName());
        String serviceName;
        // Lookup and cache write happen under the instance lock, so concurrent calls resolve the
        // name once. A failed lookup is not cached and is retried on the next call.
        synchronized (instance) {
            if ((String) instance.serviceName != null) {
                serviceName = (String) instance.serviceName;
            } else {
                ResolveInfo resolveInfo = context.getPackageManager().resolveService(intent2, 0);
                if (resolveInfo == null || resolveInfo.serviceInfo == null) {
                    Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                    serviceName = null;
                } else {
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    // A service from another package, or one without a name, is not used as the
                    // target.
                    if (!context.getPackageName().equals(serviceInfo.packageName) || serviceInfo.name == null) {
                        Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                        serviceName = null;
                    } else {
                        // A leading dot marks a name relative to the package: ".Svc" in package
                        // a.b becomes a.b.Svc.
                        if (serviceInfo.name.startsWith(".")) {
                            instance.serviceName = context.getPackageName() + serviceInfo.name;
                        } else {
                            instance.serviceName = serviceInfo.name;
                        }
                        serviceName = (String) instance.serviceName;
                    }
                }
            }
        }
        // Without a resolved name, the intent is limited by package only, not by class.
        if (serviceName != null) {
            if (Log.isLoggable("FirebaseMessaging", 3))
                Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + serviceName);
            intent2.setClassName(context.getPackageName(), serviceName);
        }
        try {
            ComponentName startService;
            if (instance.hasWakeLockPermission(context)) {
                startService = WakefulReceiver.startWakefulService(context, intent2);
            } else {
                startService = context.startService(intent2);
                Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
            }
            // A null component from either start path means no service matched the intent.
            if (startService == null) {
                Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                return Integer.valueOf(404);
            }
            return -1;
        } catch (SecurityException e) {
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
            return Integer.valueOf(401);
        } catch (IllegalStateException e2) {
            Log.e("FirebaseMessaging", "Failed to start service while in background: " + e2);
            return Integer.valueOf(402);
        }
    }

    // call(), the library tasks
            case 3: {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.firstArg;
                String str = (String) this.secondArg;
                ObserverWrapper result;
                // When L is set, the third argument is "asset_" plus the name, e.g.
                // "asset_anim.json" for "anim.json". Otherwise null is passed.
                if (lottieAnimationView.L) {
                    Context context = lottieAnimationView.getContext();
                    HashMap cache = ObserverRegistry.cache;
                    result = ObserverRegistry.create(context, str, "asset_" + str);
                } else {
                    result = ObserverRegistry.create(lottieAnimationView.getContext(), str, null);
                }
                return result;
            }
            case 4:
                return ObserverRegistry.load((InputStream) this.firstArg, (String) this.secondArg);
            case 5: {
                ResultHolder resultHolder = (ResultHolder) this.firstArg;
                Callable callable = (Callable) this.secondArg;
                e_2.l(resultHolder, "this$0");
                e_2.l(callable, "$callable");
                // The latch is counted down in finally, so a thread waiting on it is released even
                // when the callable throws. The exception still reaches the caller.
                try {
                    // Stored before the countdown, so a thread returning from await on that latch
                    // sees the result.
                    resultHolder.result = callable.call();
                    return null;
                } finally {
                    CountDownLatch countDownLatch2 = (CountDownLatch) resultHolder.latch;
                    if (countDownLatch2 != null)
                        countDownLatch2.countDown();
                }
            }
            case 6:
                return deliverToService();
            default: {
                // Any taskType other than 0 to 6 reaches this write.
                FileWriteTask fileWriteTask = (FileWriteTask) this.firstArg;
                ObjectDeserializer objectDeserializer = (ObjectDeserializer) this.secondArg;
                FileStore fileStore = fileWriteTask.store;
                // Holding the store's lock keeps writes to the same file from interleaving. Mode 0
                // replaces earlier contents rather than appending.
                synchronized (fileStore) {
                    FileOutputStream openFileOutput = fileStore.context.openFileOutput(fileStore.fileName, 0);
                    try {
                        // The value is stored as its toString text, encoded in UTF-8.
                        openFileOutput.write(objectDeserializer.value.toString().getBytes("UTF-8"));
                    } finally {
                        // Closed in finally, so the file handle is released even if the write
                        // throws.
                        openFileOutput.close();
                    }
                }
                return null;
            }
