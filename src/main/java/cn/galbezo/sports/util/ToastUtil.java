package cn.galbezo.sports.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.galbezo.sports.application.SportApplication;

/**
 * Short toasts on the application context, from any thread.
 */
public class ToastUtil {
    private static ToastUtil instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static synchronized ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    /**
     * Shows the toast at once on the main thread; from another thread it is posted there.
     */
    public void showShort(final String text) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SportApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            handler.post(show);
        }
    }
}
