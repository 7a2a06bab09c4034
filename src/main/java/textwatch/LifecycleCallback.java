/*
 * Callback contract for application creation and for activity create, resume, pause, stop and
 * destroy, each given the affected object.
 */
package textwatch;

import android.app.Activity;
import android.app.Application;

public interface LifecycleCallback {
    void onActivityCreate(Activity activity);

    void onAppCreate(Application application);

    void onActivityDestroy(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityStop(Activity activity);
}
