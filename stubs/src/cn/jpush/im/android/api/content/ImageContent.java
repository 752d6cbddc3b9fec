// Stand-in for the JMessage IM SDK's ImageContent: a picture message body. Nothing is uploaded: the
// local file is both the thumbnail and what a download gives.
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

public class ImageContent extends MessageContent {
    private String localPath;

    public ImageContent(File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        localPath = file.getAbsolutePath();
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocalThumbnailPath() {
        return localPath;
    }

    public void downloadOriginImage(Message message, DownloadCompletionCallback callback) {
        JMessageClient.deliverFile(localPath, callback);
    }

    public void downloadThumbnailImage(Message message, DownloadCompletionCallback callback) {
        JMessageClient.deliverFile(localPath, callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
