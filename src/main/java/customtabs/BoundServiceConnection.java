/*
 * One-shot connection to the tabs service. Once the session is up, it asks the service to warm up
 * and then unbinds itself through the stored context.
 */
package customtabs;

import aidl.TabsService;
import aidl.TabsServiceProxy;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import session.NameTextChangeListener;

public final class BoundServiceConnection extends CustomTabsServiceConnection {
  public final Context context;

  public BoundServiceConnection(Context context2) {
    this.context = context2;
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
  }

  @Override
  public final void onSessionConnected(ComponentName componentName, NameTextChangeListener client) {
    // A remote failure during warmup is swallowed, so the unbind below still runs.
    try {
      ((TabsServiceProxy) ((TabsService) client.service)).warmup();
    } catch (RemoteException e) {
    }
    // Unbinding right after warmup means this connection serves a single request.
    this.context.unbindService(this);
  }
}
