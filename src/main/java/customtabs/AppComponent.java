package customtabs;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;
import by.dorrinix.authentication.feature.sms_validation.SmsValidationActivity;

// import client.ClientSettings;

import androidx.collection.ArraySet;

// import com.google.android.gms.internal.measurement.q5_2;

import androidx.activity.result.contract.ActivityResultContracts;

import common.ReviewsWithStats;
import kotlin.Unit;

// import crashreport.AccountCallbacks;
// import crashreport.AdvertSellerFieldTwentyFourSupplier;
// import crashreport.AdvertSellerFieldTwentySevenSupplier;
// import crashreport.AdvertSellerFieldTwentyTwoSupplier;
// import crashreport.CarStateFieldGetterUpperK;
// import crashreport.CarStateFieldGetterUpperL;
// import crashreport.CarStateFieldGetterY;
// import crashreport.ExecutionData;
// import crashreport.ModelPresenter;
// import crashreport.PaymentViewModel;
// import crashreport.ResponseMapper;
// import crashreport.ResultMapper;
// import crashreport.ReviewsFilterOptionHolder;

// import defaultlog.DefaultLogger;

// import errors.DefinitionConflictException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// import log.Level;
import logging.Logger;

// import module.Module;

import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

// import properties.PropertyRegistry;

// import registry.InstanceRegistry;

// import scope.ScopeRegistry;

// import signin.SignInOptions;

/**
 * Holds five untyped slots. Each constructor and builder reads them as different types, so a
 * slot's meaning depends on how the instance was set up.
 */
public final class AppComponent {
  public Object primary;
  public Object secondary;
  public Object tertiary;
  public Object quaternary;
  public Object extra;

  /* Left out: library code merged into this class (Koin's container: its scope, instance and property registries, module loading and eager instances; Play services' sign-in client settings and builders). The app runs Koin from its jar; nothing here calls these.
  // Kind 13 sets up the container registries, kind 5 only the default sign-in options.
  public AppComponent(int i) {
    if (i != 5) {
      if (i != 13) {
        // Any kind other than 5 or 13 leaves every slot null.
        return;
      }
      this.primary = new ScopeRegistry(this);
      this.secondary = new InstanceRegistry(this);
      PropertyRegistry propertyRegistry = new PropertyRegistry();
      propertyRegistry.owner = this;
      propertyRegistry.values = new ConcurrentHashMap();
      this.tertiary = propertyRegistry;
      q5_2 holder = new q5_2();
      holder.a = this;
      holder.b = new HashMap();
      this.quaternary = holder;
      this.extra = new DefaultLogger();
      return;
    }
    this.extra = SignInOptions.DEFAULT;
  }

  */
  public AppComponent() {
  }

  public static void attach(AppComponent config, Function0 block) {
    // config must be non-null. Sets primary to the block and clears secondary.
    config.getClass();
    config.primary = block;
    config.secondary = null;
  }

  /* Left out: library code merged into this class (Koin's container: its scope, instance and property registries, module loading and eager instances; Play services' sign-in client settings and builders). The app runs Koin from its jar; nothing here calls these.
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    // The declared return type lets callers write "throw rethrow(th)", so the compiler sees the
    // branch end.
    throw (T) th;
  }

  */
  /**
   * Only the first three slots are cleared; quaternary and extra keep their values.
   */
  public final void clear2() {
    this.tertiary = null;
    this.primary = null;
    this.secondary = null;
  }

  /**
   * Expects the kind-13 layout: extra is the logger and secondary the instance registry.
   */
  /* Left out: library code merged into this class (Koin's container: its scope, instance and property registries, module loading and eager instances; Play services' sign-in client settings and builders). The app runs Koin from its jar; nothing here calls these.
  public final void createEagerInstances() {
    Logger logger = (Logger) this.extra;
    logger.debug("Create eager instances ...");
    long startTime = System.nanoTime();
    InstanceRegistry factoryInstanceRegistry = (InstanceRegistry) this.secondary;
    Collection<SingleInstanceFactory> definitions = ((HashMap) factoryInstanceRegistry.eagerInstances).values();
    Intrinsics.checkNotNullExpressionValue(definitions, "<get-values>(...)");
    // The instance context is only built when there is something to create.
    if (!definitions.isEmpty()) {
      InstanceContext instanceContext = new InstanceContext((Logger) ((AppComponent) factoryInstanceRegistry.owner).extra, ((ScopeRegistry) ((AppComponent) factoryInstanceRegistry.owner).primary).rootScope, null);
      for (SingleInstanceFactory definition : definitions) {
        definition.b(instanceContext);
      }
    }
    ((HashMap) factoryInstanceRegistry.eagerInstances).clear();
    // The eager map was just cleared, so a second call creates nothing again. Nanoseconds divided
    // by 1,000,000 give milliseconds; for example, 2,500,000 ns logs 2.5 ms.
    ReviewsWithStats reviewsWithStats = new ReviewsWithStats(Unit.INSTANCE, (System.nanoTime() - startTime) / 1000000.0d);
    logger.debug("Koin created eager instances in " + ((Number) reviewsWithStats.getSecond()).doubleValue() + " ms");
  }

  */
  /**
   * Requires the first four slots; extra may be null. Every missing name goes into one message,
   * for example "Missing required properties: timestamp app".
   */
  /* Left out, as above.
  public final AccountCallbacks buildEvent() {
    String missing;
    if (((Long) this.primary) == null) {
      missing = " timestamp";
    } else {
      missing = "";
    }
    if (((String) this.secondary) == null) {
      missing = missing.concat(" type");
    }
    if (((ModelPresenter) this.tertiary) == null) {
      missing = ToStringHelper.i(missing, " app");
    }
    if (((ResponseMapper) this.quaternary) == null) {
      missing = ToStringHelper.i(missing, " device");
    }
    if (missing.isEmpty()) {
      return new AccountCallbacks((Long) this.primary, (String) this.secondary, (ModelPresenter) this.tertiary, (ResponseMapper) this.quaternary, (ResultMapper) this.extra);
    }
    throw new IllegalStateException("Missing required properties:".concat(missing));
  }

  */
  /**
   * Only primary and extra are required; the other three may be null.
   */
  /* Left out, as above.
  public final AdvertSellerFieldTwentyTwoSupplier buildExecution() {
    String missing;
    if (((ExecutionData) this.primary) == null) {
      missing = " execution";
    } else {
      missing = "";
    }
    if (((Integer) this.extra) == null) {
      missing = missing.concat(" uiOrientation");
    }
    if (missing.isEmpty()) {
      return new AdvertSellerFieldTwentyTwoSupplier((ExecutionData) this.primary, (ReviewsFilterOptionHolder) this.secondary, (ReviewsFilterOptionHolder) this.tertiary, (Boolean) this.quaternary, (Integer) this.extra);
    }
    throw new IllegalStateException("Missing required properties:".concat(missing));
  }

  */
  /**
   * Only quaternary and extra are required; the other three may be null.
   */
  /* Left out, as above.
  public final AdvertSellerFieldTwentyFourSupplier buildSignal() {
    String missing;
    if (((CarStateFieldGetterUpperL) this.quaternary) == null) {
      missing = " signal";
    } else {
      missing = "";
    }
    if (((ReviewsFilterOptionHolder) this.extra) == null) {
      missing = missing.concat(" binaries");
    }
    if (missing.isEmpty()) {
      return new AdvertSellerFieldTwentyFourSupplier((ReviewsFilterOptionHolder) this.primary, (CarStateFieldGetterUpperK) this.secondary, (CarStateFieldGetterY) this.tertiary, (CarStateFieldGetterUpperL) this.quaternary, (ReviewsFilterOptionHolder) this.extra);
    }
    throw new IllegalStateException("Missing required properties:".concat(missing));
  }

  */
  /**
   * primary, tertiary and extra are required; secondary and quaternary may be null.
   */
  /* Left out, as above.
  public final AdvertSellerFieldTwentySevenSupplier buildFrame() {
    String missing;
    if (((String) this.primary) == null) {
      missing = " type";
    } else {
      missing = "";
    }
    if (((ReviewsFilterOptionHolder) this.tertiary) == null) {
      missing = missing.concat(" frames");
    }
    if (((Integer) this.extra) == null) {
      missing = ToStringHelper.i(missing, " overflowCount");
    }
    if (missing.isEmpty()) {
      return new AdvertSellerFieldTwentySevenSupplier((String) this.primary, (String) this.secondary, (ReviewsFilterOptionHolder) this.tertiary, (CarStateFieldGetterUpperK) this.quaternary, (Integer) this.extra);
    }
    throw new IllegalStateException("Missing required properties:".concat(missing));
  }

  */
  /**
   * tertiary is the only slot allowed to be null.
   */
  /* Left out, as above.
  public final PaymentViewModel buildPc() {
    String missing;
    if (((Long) this.primary) == null) {
      missing = " pc";
    } else {
      missing = "";
    }
    if (((String) this.secondary) == null) {
      missing = missing.concat(" symbol");
    }
    if (((Long) this.quaternary) == null) {
      missing = ToStringHelper.i(missing, " offset");
    }
    if (((Integer) this.extra) == null) {
      missing = ToStringHelper.i(missing, " importance");
    }
    if (missing.isEmpty()) {
      return new PaymentViewModel((Long) this.primary, (String) this.secondary, (String) this.tertiary, (Long) this.quaternary, (Integer) this.extra);
    }
    throw new IllegalStateException("Missing required properties:".concat(missing));
  }

  */
  /**
   * Any failure, checked ones included, is rethrown unchanged through rethrow.
   */
  /* Left out, as above.
  public final void registerModules(List modules, boolean allowOverride, boolean createEagerInstances) {
    try {
      LinkedHashSet allDefinitions = new LinkedHashSet();
      com.vk.api.sdk.okhttp.b_2.k(modules, allDefinitions);
      InstanceRegistry factoryInstanceRegistry = (InstanceRegistry) this.secondary;
      factoryInstanceRegistry.getClass();
      Iterator it = allDefinitions.iterator();
      while (it.hasNext()) {
        Module module = (Module) it.next();
        for (Map.Entry entry : (Set<Map.Entry>) module.mappings.entrySet()) {
          String key = (String) entry.getKey();
          InstanceFactory factory = (InstanceFactory) entry.getValue();
          Intrinsics.checkNotNullParameter(key, "mapping");
          Intrinsics.checkNotNullParameter(factory, "factory");
          // A key that is already mapped throws DefinitionConflictException unless allowOverride
          // is set. With override on, a warning is logged and the new factory replaces the old
          // one.
          if (((Map) factoryInstanceRegistry.instances).containsKey(key)) {
            if (!allowOverride) {
              throw new DefinitionConflictException("Already existing definition for " + factory.a + " at " + key, 4);
            }
            Logger logger = (Logger) ((AppComponent) factoryInstanceRegistry.owner).extra;
            String message = "(+) override index '" + key + "' -> '" + factory.a + "'";
            logger.getClass();
            Intrinsics.checkNotNullParameter(message, "msg");
            logger.log(Level.WARNING, message);
          }
          ((Logger) ((AppComponent) factoryInstanceRegistry.owner).extra).debug("(+) index '" + key + "' -> '" + factory.a + "'");
          ((Map) factoryInstanceRegistry.instances).put(key, factory);
        }
        // Eager factories are keyed by the hashCode of factory.a, so factories whose hashes
        // collide keep only the last one.
        Iterator it2 = module.eagerInstances.iterator();
        while (it2.hasNext()) {
          InstanceFactory factory2 = (SingleInstanceFactory) it2.next();
          ((HashMap) factoryInstanceRegistry.eagerInstances).put(factory2.a.hashCode(), factory2);
        }
      }
      // Scopes are added only after every module's mappings, in module order.
      ScopeRegistry scopeRegistry = (ScopeRegistry) this.primary;
      scopeRegistry.getClass();
      Iterator it3 = allDefinitions.iterator();
      while (it3.hasNext()) {
        scopeRegistry.scopeDefinitions.addAll(((Module) it3.next()).scopes);
      }
      // Eager creation runs only once all mappings and scopes are registered.
      if (createEagerInstances) {
        createEagerInstances();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  */
  /**
   * Performs no checks; any slot may be null.
   */
  /* Left out, as above.
  public final ClientSettings buildAccount() {
    return new ClientSettings((Account) this.primary, (ArraySet) this.secondary, (String) this.tertiary, (String) this.quaternary, (SignInOptions) this.extra);
  }

  */
  public final void launchSmsValidation(Context context, String phone) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intent intent = new Intent(context, SmsValidationActivity.class);
    intent.putExtra("phone", phone);
    androidx.activity.result.ActivityResultLauncher launcher = (androidx.activity.result.ActivityResultLauncher) this.extra;
    // When extra holds no launcher, the intent is built but never sent.
    if (launcher != null) {
      launcher.launch(intent);
    }
  }

  public AppComponent(androidx.activity.result.ActivityResultCaller activityResultCaller) {
    Intrinsics.checkNotNullParameter(activityResultCaller, "activityCaller");
    this.tertiary = activityResultCaller;
    FilterClickListener filterClickListener = new FilterClickListener(this, 11);
    this.quaternary = filterClickListener;
    // The value returned by x0 is stored in extra, where launchSmsValidation reads it as its
    // launcher.
    this.extra = activityResultCaller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), filterClickListener);
  }
}
