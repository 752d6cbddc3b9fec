/*
 * Lets the user manage a list of personal photo paths. The list starts from the JSON array in the
 * "personal_photo" extra and grows with paths from the adapter's picture chooser. Confirm, the
 * left button and the back key all lead to doback. doback copies every photo outside the
 * "Image_player" folder into it on a background thread, keeping paths already there. When the copy
 * is done, the main-thread handler dismisses the loading dialog, returns the new paths as JSON and
 * finishes the activity.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.adapter.AddImageTableAdapter;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.view.TableView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddPersonalPhotoActivity extends SportsBaseActivity {
	@InjectView(R.id.tableview_pic_content)
	TableView tableviewPicContent;
	AddImageTableAdapter addImageTableAdapter;
    String imgs;
    /**
     * Written by the copy thread and read by the handler once the thread signals completion; slot
     * i holds the final path for pathList entry i.
     */
    private String[] newArrays;
	boolean isChoose = false;
    /**
     * The single list of current photo paths: it is filled from the extra, extended by chooser
     * results and read by the copy loop.
     */
    private ArrayList<String> pathList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleContentView(R.layout.activity_add_photo);
		setTitleName("照片");
		setRightButtonLable("确定");
		setRightButtnListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doback();
			}
		});
		setLeftButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doback();
			}
		});
        initView();
		// Created after initView, so the adapter starts with the paths that came in with the
		// intent.
		addImageTableAdapter = new AddImageTableAdapter(this,pathList);
		tableviewPicContent.setAdapter(addImageTableAdapter);
	}

    public void initView() {
        imgs = getIntent().getStringExtra("personal_photo");
        if (imgs != null) {
            Gson gson = new Gson();
            ArrayList<String> arrayList = gson.fromJson(imgs, new TypeToken<ArrayList<String>>() {
            }.getType());
            // The null and size check skips a missing or empty JSON array, leaving pathList empty.
            if (arrayList != null && arrayList.size() > 0) {
                pathList.addAll(arrayList);
            }
        }
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through doback, so leaving always returns the result; returning true
		// consumes the key.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			doback();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	void doback() {
		// Sized from pathList so the loop index can be used directly as the array slot.
		newArrays = new String[pathList.size()];
        saveFileList(pathList, newArrays);
	}

    public void saveFileList(final List<String> oldList, String[] newList) {
        LoadingDialog.show(mContext, "提交中...");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Files are copied on a worker thread so the file I/O stays off the UI thread
                // while the loading dialog shows.
                File docFile = FileHelper.createFileDoc("Image_player");
                // The index i is used both for pathList and for newArrays, so pathList must keep
                // the size it had when doback created the array.
                for (int i = 0; i < pathList.size(); i++) {
                    File file = new File(pathList.get(i));
                    String imgPath = file.getName();
                    File parent = file.getAbsoluteFile().getParentFile();
                    // A photo already directly inside the target folder is not copied; for
                    // example, a path ending in Image_player/a.jpg is kept as it is.
                    if (parent != null && parent.getAbsolutePath().equals(docFile.getAbsolutePath())) {
                        newArrays[i] = file.getAbsolutePath();
                        continue;
                    }
                    // Keeps the source file name, prefixing a number when that name is already
                    // taken in the target folder.
                    File newFile = new File(docFile, imgPath);
                    // For example, if a.jpg and 1_a.jpg already exist, the loop tries 2_a.jpg,
                    // which is free, so no existing file is overwritten.
                    for (int n = 1; newFile.exists(); n++) {
                        newFile = new File(docFile, n + "_" + imgPath);
                    }
                    cn.galbezo.sportslibrary.util.FileHelper.fileChannelCopy(file, newFile);
                    newArrays[i] = newFile.getAbsolutePath();
                }
                // The what value 1 is the only case the handler acts on; it is sent after every
                // slot has been filled.
                handler.sendEmptyMessage(1);
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch the dialog and finish the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    LoadingDialog.dissmis(true);
                    Gson gson = new Gson();
                    if (newArrays != null) {
                        // The paths are sent back as a JSON array, the same form initView reads
                        // from the extra.
                        imgs = gson.toJson(newArrays);
                    } else {
                        imgs = "";
                    }
                    Intent intent = new Intent();
                    intent.putExtra("personal_photo", imgs);
                    // Result code ADD_PERSONAL_PHOTO with the new JSON under the key it arrived with.
                    setResult(EditPartnerInfoActivity.ADD_PERSONAL_PHOTO, intent);
                    finish();
                }
                break;
            }
        }
    };

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The chooser window turns this activity result into file paths; null or an empty list
		// leaves pathList and the grid unchanged.
		List<String> filelist = addImageTableAdapter.getPictureChooseWindow().getFilePath(requestCode, resultCode, data);
		isChoose = true;
		if (filelist != null && filelist.size() > 0) {
			pathList.addAll(filelist);
			// The grid is redrawn only when new paths were added.
			addImageTableAdapter.notifyDataSetChanged();
		}
	}
}
