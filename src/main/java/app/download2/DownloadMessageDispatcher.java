/*
 * Routes download messages by their what code through one Handler held by a lazily created
 * singleton. Code 3 installs the AppInfo or forwards it as a mod event. Codes 1 and 0 post the
 * object on EventBus inside different holder types. Code 7 shows the app's toast text, and code 6
 * starts a download through DownloadStarter2. The install, toast and start branches read the
 * stored context, which DownloadStarter2.startDownload sets, so setContext must come before those
 * messages are handled. Unknown codes are ignored.
 */
package app.download2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.torvenix.downframework.data.entity.AppInfo;

import app.holder.ObjectBox;
import app.holder.ObjectWrapper;

import org.greenrobot.eventbus.EventBus;

public class DownloadMessageDispatcher {

    /**
     * Created on the first getInstance call and shared after that.
     */
    public static DownloadMessageDispatcher instance;
    public android.content.Context context;
    /**
     * The Handler gets no Looper argument, so it binds to the looper of the thread that first
     * creates the instance, and messages are handled on that thread.
     */
    public Handler handler = new Handler(new Handler.Callback(){

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // install the downloaded package
                case 3: {
                    if (msg.obj != null) {
                        AppInfo appInfo = (AppInfo) msg.obj;
                        // An app whose mod name is "mod" is not installed here. It is reposted on
                        // EventBus as a Message with what -2000 that carries the AppInfo.
                        if ("mod".equals(appInfo.getModName())) {
                            Message message = new Message();
                            message.what = -2000;
                            message.obj = appInfo;
                            EventBus.getDefault().post(message);
                        } else {
                            Log.w("rkn", "本地安装55555");
                            InstallManager.getInstance().handleUninstalledApp(context, appInfo);
                        }
                    }
                    break;
                }
                case 1: {
                    if (msg.obj != null) {
                        // Code 1 wraps the object in ObjectBox and code 0 in ObjectWrapper, so
                        // subscribers can tell the two cases apart by event type.
                        EventBus.getDefault().post(new ObjectBox(msg.obj));
                    }
                    break;
                }
                case 0: {
                    if (msg.obj != null) {
                        EventBus.getDefault().post(new ObjectWrapper(msg.obj));
                    }
                    break;
                }
                // show the app's toast message
                case 7: {
                    if (msg.obj != null) {
                        AppInfo appInfo = (AppInfo) msg.obj;
                        // The app's toast text is shown with an ellipsis appended.
                        Toast.makeText(DownloadMessageDispatcher.this.context, String.format("%s……",
                         appInfo.getToastMessage()), Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                // start the download task
                case 6:{
                    if (msg.obj != null) {
                        AppInfo appInfo = (AppInfo) msg.obj;
                        DownloadStarter2.getInstance().startDownload(context, appInfo);
                    }
                    break;
                }
            }
            // Returning false lets the Handler go on to its own handleMessage.
            return false;
        }
    });

    public static DownloadMessageDispatcher getInstance() {
        if (instance == null){
            instance = new DownloadMessageDispatcher();
        }
        return instance;
    }

    public void setContext(Context context){
        this.context = context;
    }

    public void clearContext(){
        context = null;
    }

    public Handler getHandler(){
        return handler;
    }

    /**
     * The message is queued, not handled inline, so it runs later on the handler's thread.
     */
    public void sendMessage2(int type, Object obj) {
        Message message = new Message();
        message.what = type;
        message.obj = obj;
        getHandler().sendMessage(message);
    }
}
