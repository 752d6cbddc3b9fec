// Stand-in for the CoreProgress lib's ProgressListener: told how many bytes of a body have gone through.
package com.coreprogress.listener;

public interface ProgressListener {
    void onProgress(long currentBytes, long contentLength, boolean done);
}
