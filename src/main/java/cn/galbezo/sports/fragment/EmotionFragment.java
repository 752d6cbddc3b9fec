/*
 * Shows a grid of Emojicon cells and forwards taps to an optional listener. setData must be called
 * before the view is created, because onCreateView builds the adapter from data, and only when
 * onAttach has already stored the activity. The adapter draws the last cell as a delete button.
 * backspace lets a caller send a key event to an EditText.
 */
package cn.galbezo.sports.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sportslibrary.util.DensityUtil;

import com.emojicon.emoji.EmojiconTextView;
import com.emojicon.emoji.vo.Emojicon;

public class EmotionFragment extends Fragment {
    Emojicon[] data;
    GridViewAdapter gridViewAdapter;
    @InjectView(R.id.gridview_container)
    GridView gridviewContainer;
    /**
     * Stored in onAttach; setAdapter skips building the adapter while this is null.
     */
    private Activity activity;

    OnEmotionClickListener onEmotionClickListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emotion, null);
        ButterKnife.inject(this, view);
        // The adapter is set before the listener because clicks read gridViewAdapter. If activity
        // is null, the adapter stays null and a later click would dereference it.
        setAdapter();
        setListener();
        return view;
    }

    /**
     * Only data present at view creation reaches the adapter; later calls do not update an
     * existing grid. A null array makes the ArrayAdapter constructor fail.
     */
    public void setData(Emojicon[] data) {
        this.data = data;
    }

    void setAdapter() {
        if (activity != null) {
            gridViewAdapter = new GridViewAdapter(activity, data);
            // A transparent ColorDrawable replaces the default selector, so pressed cells show no
            // highlight.
            gridviewContainer.setSelector(new ColorDrawable(0));
            gridviewContainer.setAdapter(gridViewAdapter);
        }
    }

    void setListener() {
        gridviewContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // With no listener set, taps are ignored. A tap on the last (delete) cell still
                // delivers the last element of data, so the caller must recognise that position.
                if (onEmotionClickListener != null) {
                    Emojicon emojicon = gridViewAdapter.getItem(i);
                    onEmotionClickListener.getSelectedEmotion(emojicon);
                }
            }
        });
    }

    public void backspace(EditText editText) {
        // The arguments follow the KeyEvent constructor order: downTime, eventTime, action, code,
        // repeat, metaState, deviceId, scancode, flags. Only this one event is dispatched; no
        // matching key-up is sent.
        KeyEvent event = new KeyEvent(0, 0, 0, 67, 0, 0, 0, 0, 6);
        editText.dispatchKeyEvent(event);
    }

    /**
     * Wraps the data array; its count equals the array length, including the final slot that is
     * drawn as delete.
     */
    class GridViewAdapter extends ArrayAdapter<Emojicon> {
        public GridViewAdapter(Context context, Emojicon[] data) {
            super(context, R.layout.item_emojicon, data);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // On first inflation the holder caches the cell's original background, layout params
            // and label text. Recycled cells that last showed the delete button can then be
            // restored.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_emojicon, null);
                holder = new ViewHolder();
                holder.icon = (EmojiconTextView) convertView.findViewById(R.id.emojicon_icon);
                holder.background = holder.icon.getBackground();
                holder.params = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
                holder.word = ((TextView) convertView.findViewById(R.id.textview_emojicon_word)).getText();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every position but the last shows an emoji. With 21 items, positions 0 to 19 are
            // emojis and position 20 is the delete cell.
            if (position < getCount() - 1) {
                Emojicon emoji = getItem(position);
                ViewHolder holder1 = (ViewHolder) convertView.getTag();
                // These values are restored on every bind because a recycled view may have last
                // been the delete cell, with its own background, size and label.
                holder1.icon.setBackgroundDrawable(holder1.background);
                holder1.icon.setLayoutParams(holder1.params);
                ((TextView) convertView.findViewById(R.id.textview_emojicon_word)).setText(holder1.word);
                holder1.icon.setText(emoji.getEmoji());
                // The emoji size is 30dp, converted to pixels for the current screen density.
                holder1.icon.setEmojiconSize(DensityUtil.dip2px(getContext(), 30));
            } else {
                // The delete cell gets its own icon, the label "删除" and a smaller 25dp layout with
                // fixed margins.
                holder.icon.setBackgroundResource(R.mipmap.icon_delete_emoji);
                ((TextView) convertView.findViewById(R.id.textview_emojicon_word)).setText("删除");
                // The copy keeps holder.params unchanged for reuse. Gravity is set separately
                // because this copy constructor takes only size and margins.
                FrameLayout.LayoutParams mp = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) holder.params);
                mp.gravity = holder.params.gravity;
                mp.height = DensityUtil.dip2px(getContext(), 25);
                mp.width = DensityUtil.dip2px(getContext(), 25);
                mp.setMargins(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 15));
                holder.icon.setLayoutParams(mp);
            }

            return convertView;
        }

        /**
         * One holder is stored as each inflated cell's tag and reused whenever the cell is
         * recycled.
         */
        class ViewHolder {
            EmojiconTextView icon;
            android.graphics.drawable.Drawable background;
            FrameLayout.LayoutParams params;
            CharSequence word;

        }
    }

    /**
     * Read at tap time, so it may be set before or after the view exists.
     */
    public void setOnEmotionClickListener(OnEmotionClickListener onEmotionClickListener) {
        this.onEmotionClickListener = onEmotionClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the injector's reset, which sets gridviewContainer to null after the view is torn
        // down.
        ButterKnife.reset(this);
    }

    public interface OnEmotionClickListener {
        void getSelectedEmotion(Emojicon data);
    }
}
