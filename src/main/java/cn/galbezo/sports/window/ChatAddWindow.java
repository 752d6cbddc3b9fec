/*
 * Drop-down popup that lists rows of icon and text and reports the chosen row's text. The caller
 * hands the rows to showPopupWindow, which stores them, builds a SimpleAdapter over them and shows
 * the popup under the anchor. The item click listener set up once in initView later reads the same
 * stored list by position, calls the listener if one is set, and dismisses.
 */
package cn.galbezo.sports.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;

import java.util.HashMap;
import java.util.List;

public class ChatAddWindow extends PopupWindow {
    private Activity context;
    private ViewHolder viewHolder;

    OnSelectItemListener onSelectItemListener;

    public interface OnSelectItemListener {
        void onSelectItem(String type);
    }
    public ChatAddWindow(Activity context) {
        this.context = context;
        initView();
    }

    void initView(){
        View conentView = LayoutInflater.from(context).inflate(
                R.layout.popupwindow_chat_add, null);
        viewHolder = new ViewHolder(conentView);
        this.setContentView(conentView);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // An empty ColorDrawable gives the popup a background, which together with
        // setOutsideTouchable lets touches outside dismiss it.
        this.setBackgroundDrawable(new ColorDrawable());
        setListener();
        this.update();
    }
    /**
     * Rows last passed to showPopupWindow; each map needs an "image" and a non-null "text" entry,
     * the keys initListView binds.
     */
    List<HashMap<String,Object>> hashMap;
    void setListener(){
        viewHolder.listView. setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(onSelectItemListener!=null){
                    // Position indexes the stored list directly, which matches the adapter because
                    // both use the same list.
                    onSelectItemListener.onSelectItem(hashMap.get(position).get("text").toString());
                }
                dismiss();
            }
        });
    }
    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener){
        this.onSelectItemListener = onSelectItemListener;
    }
    void initListView(){
        String []strs= {"image","text"};
        SimpleAdapter adapter = new SimpleAdapter(context,hashMap, R.layout.item_image_with_text,strs ,new int[]{R.id.imageView,R.id.textView});
        viewHolder.listView.setAdapter(adapter);
    }
    public void showPopupWindow(View parent,List<HashMap<String,Object>> hashMap) {
        // Stored before the showing check, so even a call that only dismisses replaces the rows.
        this.hashMap = hashMap;
        if (!this.isShowing()) {
            initListView();
            showAsDropDown(parent);
        } else {
            dismiss();
        }
    }
    static class ViewHolder{
        @InjectView(R.id.listView)
        ListView listView;
        ViewHolder(View view){
            ButterKnife.inject(this , view);
        }
    }
}
