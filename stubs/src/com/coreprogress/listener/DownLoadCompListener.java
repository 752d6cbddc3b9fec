// Stand-in for the CoreProgress lib's DownLoadCompListener: an okhttp Callback that saves the response body as
// dir/fileName and hands the file (or null on any failure) to getFile, on okhttp's worker thread.
package com.coreprogress.listener;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

public abstract class DownLoadCompListener implements Callback {
    private final String dirPath;
    private final String fileName;

    public DownLoadCompListener(String dirPath, String fileName) {
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public abstract void getFile(File file);

    @Override
    public void onFailure(Request request, IOException e) {
        getFile(null);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        if (!response.isSuccessful()) {
            response.body().close();
            getFile(null);
            return;
        }
        File dir = new File(dirPath);
        dir.mkdirs();
        File file = new File(dir, fileName);
        BufferedSink sink = Okio.buffer(Okio.sink(file));
        try {
            sink.writeAll(response.body().source());
        } finally {
            sink.close();
            response.body().close();
        }
        getFile(file);
    }
}
