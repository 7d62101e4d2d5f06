/*
 * Runs startup initializer classes named in a metadata bundle, building each one once and in
 * dependency order. discoverInitializers keeps every metadata key whose string value equals the
 * androidx_startup resource, loads it as a class if it implements Initializer, then initializes
 * each kept class. initialize builds a component through its no-argument constructor, initializes
 * its declared dependencies first, calls create with the application context and caches the result
 * in initializedMap, so later requests return the cached object. The initializing set is passed
 * down the recursion and holds the chain currently being built.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import by.dorrinix.advert.R;

import helpers.AdvertFormat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppInitializer {

    private static final String CYCLE_FORMAT = "Cannot initialize %s. Cycle detected.";

    public static final Object lock = new Object();

    /**
     * Created lazily under lock; volatile so the double-checked read in getInstance sees a fully
     * built object.
     */
    public static volatile AppInitializer instance;

    public final Context context;

    public final HashSet<Class<? extends Initializer<?>>> initializedSet;

    public final HashMap<Class<?>, Object> initializedMap;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        this.initializedSet = new HashSet<>();
        this.initializedMap = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        // Only the context from the first call is used; later calls return the existing instance
        // whatever context they pass.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public final void discoverInitializers(Bundle metadata) {
        String value = context.getString(R.string.androidx_startup);
        try {
            if (metadata != null) {
                HashSet<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String componentValue = metadata.getString(key, null);
                    // Keys with any other value, or none, are skipped, and a matching key that is
                    // not an Initializer is ignored without error.
                    if (value.equals(componentValue)) {
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            initializedSet.add((Class<? extends Initializer<?>>) clazz);
                        }
                    }
                }
                for (Class<? extends Initializer<?>> component : initializedSet) {
                    initialize(component, initializing);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T initialize(Class<? extends Initializer<?>> component, HashSet<Class<?>> initializing) {
        try {
            if (AdvertFormat.isTracingEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }
            // With A depending on B and B on A, initialize(A) marks A and recurses into B, which
            // recurses into A and finds it marked; the IllegalStateException thrown there is
            // caught by B's catch and reaches the caller wrapped in StartupException.
            if (initializing.contains(component)) {
                String message = String.format(CYCLE_FORMAT, component.getName());
                throw new IllegalStateException(message);
            }
            Object result;
            if (!initializedMap.containsKey(component)) {
                initializing.add(component);
                try {
                    Class<?> clazz = component;
                    Object component0 = clazz.getDeclaredConstructor().newInstance();
                    Initializer<?> initializer = (Initializer<?>) component0;
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            if (!initializedMap.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }
                    // create runs only after every dependency is cached; the component leaves
                    // initializing and is cached only on success, since any failure is rethrown as
                    // StartupException.
                    result = initializer.create(context);
                    initializing.remove(component);
                    initializedMap.put(component, result);
                } catch (Throwable thr) {
                    throw new StartupException(thr);
                }
            } else {
                result = initializedMap.get(component);
            }
            return (T) result;
        } finally {
            Trace.endSection();
        }
    }
}
