// Stand-in for the JMessage IM SDK's ProgressUpdateCallback: upload progress (0..1) of a message's media.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.api.BasicCallback;

public abstract class ProgressUpdateCallback extends BasicCallback {
    public abstract void onProgressUpdate(double percent);

    @Override
    public void gotResult(int status, String desc) {
    }
}
