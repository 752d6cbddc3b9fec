// Stand-in for the JMessage IM SDK's DownloadCompletionCallback: gives the file of a message's media.
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {
    public abstract void onComplete(int status, String desc, File file);
}
