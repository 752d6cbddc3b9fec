package cn.galbezo.sports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galbezo.sports.R;

/**
 * One-button notice: shows a title and closes on its button. Like SimpleDialog, the title is
 * applied in onCreate, so set it before the first show.
 */
public class AlertDialog extends Dialog {
    private String title;

    public AlertDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);
        if (title != null) {
            ((TextView) findViewById(R.id.textView_alert_title)).setText(title);
        }
        findViewById(R.id.textView_alert_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
