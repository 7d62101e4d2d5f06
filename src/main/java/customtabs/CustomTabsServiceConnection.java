/*
 * Turns a bound service's binder into a tabs service handle. Subclasses then receive a session
 * object holding that handle, the component name, this connection and the application context.
 * appContext must be set before the connection is delivered, or the callback throws
 * IllegalStateException.
 */
package customtabs;

import aidl.TabsService;
import aidl.TabsServiceProxy;
import aidl.TabsServiceStub;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import session.NameTextChangeListener;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
  public Context appContext;

  public abstract void onSessionConnected(ComponentName componentName, NameTextChangeListener client);

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    if (this.appContext != null) {
      int i = TabsServiceStub.marker;
      TabsService service;
      // A null binder yields a session whose service is null, instead of an exception.
      if (iBinder == null) {
        service = null;
      } else {
        // A binder in the same process returns its local TabsService directly, so no proxy is
        // needed.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(TabsService.DESCRIPTOR);
        if (queryLocalInterface == null || !(queryLocalInterface instanceof TabsService)) {
          // Remote binder: wrap it in a proxy.
          TabsServiceProxy obj = new TabsServiceProxy();
          obj.remote = iBinder;
          service = obj;
        } else {
          service = (TabsService) queryLocalInterface;
        }
      }
      Context context = this.appContext;
      NameTextChangeListener nameTextChangeListener = new NameTextChangeListener();
      nameTextChangeListener.connection = this;
      nameTextChangeListener.service = service;
      nameTextChangeListener.componentName = componentName;
      nameTextChangeListener.context = context;
      // Subclasses get the fully filled session and decide what to call on it.
      onSessionConnected(componentName, nameTextChangeListener);
      return;
    }
    throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
  }
}
