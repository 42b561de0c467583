/* Stand-in for Firebase (com.google.firebase.FirebaseApp), which the registry does not serve: the default app,
 * made on first use, that holds the one in-memory instance of each Firebase service (Auth, Realtime Database,
 * Firestore, Storage). clearInstancesForTest() drops the app and with it all stored data and the signed-in user. */
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {

    private static FirebaseApp defaultApp;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp getInstance() {
        // Made on first use; the real getInstance() throws IllegalStateException until
        // initializeApp has run.
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    public static synchronized void clearInstancesForTest() {
        defaultApp = null;
    }

    /** The app's instance of a service class, made with its no-argument constructor on first use. */
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                component = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
