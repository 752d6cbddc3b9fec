/*
 * Shows one picture file in a gesture-enabled image view and closes when the picture is tapped;
 * the path comes from the intent extra named by FILE_PATH.
 */
package cn.galbezo.sports.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import cn.galbezo.sports.R;

import com.polites.android.GestureImageView;

public class SimpleShowPicActivity extends SportsBaseActivity {
    public static final String FILE_PATH = "file_path";

    private String filePath = "";
    GestureImageView imageviewShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activtiy_send_idea_show_picture);

        filePath = getIntentStringValue(FILE_PATH);
        imageviewShow = (GestureImageView) findViewById(R.id.imageview_show);
        // A missing or empty path, or a file that cannot be decoded, leaves the view empty instead
        // of failing.
        if (filePath != null && filePath.length() > 0) {

            Bitmap bmp = BitmapFactory.decodeFile(filePath);
            if (bmp != null){
                imageviewShow.setImageBitmap(bmp);
            }

        }
        // Tapping the picture closes the screen.
        imageviewShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
