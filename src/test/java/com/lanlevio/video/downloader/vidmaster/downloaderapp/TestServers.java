package com.lanlevio.video.downloader.vidmaster.downloaderapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.WebservicesMain;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;

/**
 * Test helper: points one of the app's Retrofit wrappers at a local MockWebServer, with callbacks
 * on the main looper as on Android, and waits for them.
 */
public class TestServers {

    /**
     * Sets the wrapper's Base_URL_1 to the server (plus path), rebuilds its client with its own
     * initretrofit, and delivers its callbacks on the main looper.
     */
    public static void point(Object service, MockWebServer server, String path, Object... initArgs) throws Exception {
        set(service, "Base_URL_1", server.url(path).toString());
        // getMethod needs exact parameter types, which are taken from the arguments' runtime
        // classes. A boxed argument such as Long will not match a primitive long parameter.
        Class<?>[] types = new Class<?>[initArgs.length];
        for (int i = 0; i < initArgs.length; i++) {
            types[i] = initArgs[i].getClass();
        }
        // initretrofit reads Base_URL_1, so the field must be set before this call.
        service.getClass().getMethod("initretrofit", types).invoke(service, initArgs);
        Retrofit retrofit = (Retrofit) get(service, "retrofit");
        final Handler main = new Handler(Looper.getMainLooper());
        // Retrofit runs callbacks on this executor, so responses are handled only when the test
        // idles the main looper, as on a device.
        Retrofit onMain = retrofit.newBuilder().callbackExecutor(main::post).build();
        set(service, "webservicesMain", onMain.create(WebservicesMain.class));
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // The condition is checked before any idling, so one that already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Sleeping gives OkHttp's background threads time to finish their requests.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lets requests and background work finish, then runs what they posted to the main looper.
     */
    public static void settle() throws Exception {
        // 25 rounds make about 1 s of real time and 250 ms of looper time.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Drops the given wrappers' singletons, so that the next getInstance() builds a client on the
     * app's own base URL again.
     */
    public static void forget(Class<?>... services) throws Exception {
        for (Class<?> service : services) {
            for (Field field : service.getDeclaredFields()) {
                // set(null, ...) works only on static fields; a non-static field of the class's
                // own type would make this throw.
                if (field.getType() == service) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there and not in a superclass.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static Object get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
