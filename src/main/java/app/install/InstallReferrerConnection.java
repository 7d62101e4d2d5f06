/*
 * Handles connect and disconnect of the install referrer binder service in one of three modes,
 * picked by the constructor through state. Mode 0 resolves the binder into a ReferrerService on an
 * ApproveRulesHolder and notifies a listener. Mode 1 hands the raw binder to one takeBinder caller
 * through a queue. Mode 2 logs through a ReferrerClient and posts the resolved service to its
 * executor.
 */
package app.install;

import listeners.AdvertSellerFieldThreeSupplier;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.l0_2;
import kotlin.jvm.internal.Intrinsics;

import referrer.AnimatorFinder;
import referrer.ReferrerService;
import referrer.ReferrerServiceStub;

import app.util.MiscUtils;

import analytics.Checks;
import analytics.ReferrerClient;
import analytics.ReferrerLogger;
import analytics.TaskExecutor;

import tasks.DispatchRunnable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InstallReferrerConnection implements ServiceConnection {

    /**
     * 0 from the holder constructors, 1 from the no-arg one, 2 from the ReferrerClient one; any
     * other value takes the default branches.
     */
    public int state;

    /**
     * Typed Object because its type follows the mode: listener in mode 0, AtomicBoolean flag in
     * mode 1, String in mode 2; target likewise holds holder, queue or client.
     */
    public final Object callback;
    public final Object target;


    public InstallReferrerConnection(ReferrerClient client, String callback) {
        this.state = 2;
        this.target = client;
        this.callback = callback;
    }

    public InstallReferrerConnection(ApproveRulesHolder holder, AdvertSellerFieldThreeSupplier listener) {
        this(holder, listener, 0);
    }

    /**
     * The int argument is ignored; this overload only sets up mode 0.
     */
    public InstallReferrerConnection(ApproveRulesHolder holder, AdvertSellerFieldThreeSupplier callback, int i) {
        this.state = 0;
        this.target = holder;
        this.callback = callback;
    }

    /**
     * The flag starts unset and the deque empty, so the first takeBinder blocks until a binder
     * arrives.
     */
    public InstallReferrerConnection() {
        this.state = 1;
        this.callback = new AtomicBoolean(false);
        this.target = new LinkedBlockingDeque<IBinder>();
    }

    /**
     * Valid only on a mode 1 instance, since the casts fail otherwise. The compare-and-set admits
     * one call; a second throws even while the first still waits on take.
     */
    public final IBinder takeBinder() throws InterruptedException {
        // The binder may be taken only once
        if (!((AtomicBoolean) this.callback).compareAndSet(false, true)) {
            throw new IllegalStateException("Binder already consumed".toString());
        } else {
            Object binder = ((BlockingQueue) this.target).take();
            Intrinsics.checkNotNullExpressionValue(binder, "queue.take()");
            return (IBinder) binder;
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        int a = this.state;
        switch (a) {
            case 0: {
                MiscUtils.logVerbose("Install Referrer service connected.");
                ApproveRulesHolder holder = (ApproveRulesHolder) this.target;
                // Read only to force initialization of the stub class
                int stubMarker = ReferrerServiceStub.marker;
                ReferrerService referrerService;
                // A null binder leaves the holder without a service, yet it is still marked
                // clientState 2 and the listener still gets 0.
                if (service == null) {
                    referrerService = null;
                } else {
                    // An in-process binder returns its own ReferrerService; otherwise the binder
                    // is wrapped in an AnimatorFinder proxy that keeps it in remote.
                    IInterface localInterface = service.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    if (localInterface != null && localInterface instanceof ReferrerService) {
                        referrerService = (ReferrerService) localInterface;
                    } else {
                        AnimatorFinder proxy = new AnimatorFinder();
                        referrerService = proxy;
                        proxy.remote = service;
                    }
                }

                // The holder is updated before onFinished runs, so the listener already sees the
                // service and clientState 2.
                holder.service = referrerService;
                holder.clientState = 2;
                ((AdvertSellerFieldThreeSupplier) this.callback).onFinished(0);
                break;
            }
            case 1: {
                // A null binder is dropped and takeBinder keeps waiting; this deque has no set
                // capacity, so put does not wait for room.
                if (service != null) {
                    try {
                        ((BlockingQueue) this.target).put(service);
                    } catch (InterruptedException e) {
                    }
                }
                break;
            }
            default: {
                // A null binder is only logged; nothing is resolved or posted.
                if (service == null) {
                    ReferrerLogger logger = ((ReferrerClient) this.target).service.logger;
                    Checks.checkInitialized(logger);
                    logger.error.log("Install Referrer connection returned with null binder");
                } else {
                    try {
                        // Read only to force initialization of l0_2
                        int measurementMarker = l0_2.a;
                        i0_2 referrerService;
                        IInterface localInterface = service.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                        // Same in-process check as mode 0, here against i0_2; otherwise the binder
                        // is wrapped in k0_2 with the service descriptor.
                        if (localInterface instanceof i0_2) {
                            referrerService = (i0_2) localInterface;
                        } else {
                            referrerService = new k0_2(service, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 3);
                        }
                        if (referrerService == null) {
                            ReferrerLogger logger = ((ReferrerClient) this.target).service.logger;
                            Checks.checkInitialized(logger);
                            logger.error.log("Install Referrer Service implementation was not found");
                        } else {
                            ReferrerLogger logger = ((ReferrerClient) this.target).service.logger;
                            Checks.checkInitialized(logger);
                            logger.verbose.log("Install Referrer Service connected");
                            TaskExecutor executor = ((ReferrerClient) this.target).service.executor;
                            Checks.checkInitialized(executor);
                            // The service is used on the client's executor rather than on this
                            // callback thread, with this connection passed along.
                            executor.post(new DispatchRunnable(this, referrerService, this, 6));
                        }
                    } catch (RuntimeException e) {
                        ReferrerLogger logger = ((ReferrerClient) this.target).service.logger;
                        Checks.checkInitialized(logger);
                        logger.error.logWithValue(e, "Exception occurred while calling Install Referrer API");
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        int a = this.state;
        switch (a) {
            case 0: {
                MiscUtils.logWarning("Install Referrer service disconnected.");
                ApproveRulesHolder holder = (ApproveRulesHolder) this.target;
                // Clearing the service and resetting clientState to 0 marks the holder
                // disconnected until the next connect.
                holder.service = null;
                holder.clientState = 0;
                ((InstallReferrerStateListener) this.callback).getClass();
                break;
            }
            // A binder already queued stays there for takeBinder.
            case 1: {
                break;
            }
            default: {
                ReferrerLogger logger = ((ReferrerClient) this.target).service.logger;
                Checks.checkInitialized(logger);
                logger.verbose.log("Install Referrer Service disconnected");
            }
        }
    }
}
