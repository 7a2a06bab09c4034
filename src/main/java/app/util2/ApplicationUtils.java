/*
 * Keeps one static Application for code that has no Context at hand. getApplication returns the
 * cached instance or, on first use, fetches the running one by reflection and caches it through
 * setApplication, which also decides when a cached instance is replaced. initApplication seeds the
 * cache from a Context and falls back to reflection when the Context is null.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public final class ApplicationUtils {

    public ApplicationUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    @SuppressLint("StaticFieldLeak")
    public static Application application;

    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    public static Application getApplication() {
        if (application != null) return application;
        Application app = reflectApplication();
        setApplication(app);
        return app;
    }

    /**
     * Calls the framework's ActivityThread.currentActivityThread().getApplication() by reflection.
     * Reflection failures are printed and then fall through to the same NullPointerException as a
     * null result, so this never returns null.
     */
    public static Application reflectApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object at = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(at);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return ((Application) app);
        } catch (final NoSuchMethodException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        } catch (final InvocationTargetException e) {
            e.printStackTrace();
        } catch (final ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    /**
     * Set the context of Application object.
     */
    public static void setApplication(Application app) {
        // With nothing cached, a null argument triggers reflection; once something is cached, only
        // a non-null Application of a different class replaces it.
        if (application == null) {
            if (app == null) application = reflectApplication();
            else application = app;
        } else if (app != null) {
            if (app.getClass() != application.getClass()) {
                application = app;
            }
        }
    }

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     *
     * @param context context
     */
    public static void initApplication(Context context) {
        // A non-null Context must yield an Application from getApplicationContext, or the cast
        // throws ClassCastException.
        if (context == null) setApplication(reflectApplication());
        else setApplication(((Application) context.getApplicationContext()));
    }
}
