/*
 * Shows a grid of TimeTempEntity time slots. Each cell shows its time, a background and a label
 * chosen by its status, and chosen cells are highlighted. A tap runs the listener made in getView:
 * the first tap on a REST or DEFAUL cell stores that status in typeTag, and later taps toggle only
 * cells with the same status through setChoose. setChoose keeps chooseListIndex (in continuous
 * mode, as a run of adjacent slots), redraws the grid and passes the list to the
 * OnItemClickListener. upDateAdapter empties the selection and typeTag.
 */
package cn.galbezo.sports.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.TimeTempEntity;

import java.util.ArrayList;

public class TimeGridViewAdapter extends BaseAdapter {

    /**
     * These are matched against TimeTempEntity.getType in getView. Types without a constant, such
     * as 2, 4 and 5, fall to the default styling.
     */
    public static final int STATUS_UNCONFIRM = 0;// "0", "待确认"
    public static final int STATUS_NO_PAY = 1;// "1", "待付款"
    public static final int STATUS_NO_PLAY = 3;// "3", "待上课"
    public static final int STATUS_PLAYING = 6;// "6", "上课中"
    public static final int STATUS_COMLETED = 7;// "7", "已完成"
    public static final int STATUS_EXPIRED = 8;// "8", "已过期"
    public static final int STATUS_REST = 9; // "9","休息"
    /**
     * No case in getView matches 10, so these cells get the default style. Along with STATUS_REST,
     * it is one of the two statuses a first tap can select.
     */
    public static final int STATUS_DEFAUL = 10;

    private Context context;
    private ArrayList<TimeTempEntity> list;
    /**
     * Holds new entries built from the chosen item's time and the current typeTag. Entries are
     * matched to grid items by time string, not by index.
     */
    private ArrayList<TimeTempEntity> chooseListIndex = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int[] noChoose; //是否为disable的 status
    private boolean isContinuous;  //是否只能选择连续的时间
    /**
     * In continuous mode, deselecting every cell leaves typeTag set; only the non-continuous path
     * and upDateAdapter reset it to 0.
     */
    private int typeTag; //当前可选的状态类型，0 表示尚未选择

    public TimeGridViewAdapter(Context context, ArrayList<TimeTempEntity> list, int[] notChoose, boolean isContinuous) {
        this.context = context;
        this.list = list;
        this.noChoose = notChoose;
        this.isContinuous = isContinuous;
    }

    /**
     * position is a decimal string. The loop finds whether the tapped item's time is already
     * chosen and, if so, at which index.
     */
    public void setChoose(String position) {
        int index = -1;
        boolean isNoSame = true;
        for (int i = 0; i < chooseListIndex.size(); i++) {
            if (getItem(Integer.parseInt(position)).getTime().equals(chooseListIndex.get(i).getTime())) {
                isNoSame = false;
                index = i;
                break;
            }
        }
        if (isNoSame) {
            TimeTempEntity timeEntity = new TimeTempEntity(getItem(Integer.parseInt(position)).getTime(), typeTag);
            // The adjacency test compares the tapped position with the stored times parsed as
            // integers, so the times must be integer strings. For example, with "3","4" chosen:
            // tapping 5 appends, tapping 2 inserts at the front, and tapping 7 clears the
            // selection and starts a new run at 7.
            if (chooseListIndex.size() > 0 && isContinuous) {
                if (Integer.parseInt(position) - Integer.parseInt(chooseListIndex.get(chooseListIndex.size() - 1).getTime()) == 1) {
                    chooseListIndex.add(timeEntity);
                } else if (Integer.parseInt(position) - Integer.parseInt(chooseListIndex.get(0).getTime()) == -1) {
                    chooseListIndex.add(0, timeEntity);
                } else {
                    chooseListIndex.clear();
                    chooseListIndex.add(timeEntity);
                }
            } else {
                chooseListIndex.add(timeEntity);
            }
        } else {
            if (isContinuous) {
                int countNum = chooseListIndex.size();
                // Deselecting inside a run removes that entry and every entry after it. For
                // example, with 3,4,5,6 chosen, tapping 5 (index 2) removes 2 entries and leaves
                // 3,4. Tapping the first entry removes only it, leaving 4,5,6.
                if (index != 0) {
                    for (int i = 0; i < countNum - index; i++) {
                        chooseListIndex.remove(chooseListIndex.size() - 1);
                    }
                } else {
                    chooseListIndex.remove(0);
                }
            } else {
                // Non-continuous mode removes just the tapped entry and clears typeTag once
                // nothing remains.
                chooseListIndex.remove(index);
                if (chooseListIndex.size() == 0) typeTag = 0; //取消选中时 清空标签
            }
        }
        // The listener receives the adapter's own chooseListIndex, not a copy.
        notifyDataSetChanged();
        if (onItemClickListener != null) {
            onItemClickListener.onClick(chooseListIndex);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TimeTempEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout's root params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_simple_date, null);
            holder = new Holder();
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            holder.textViewStatus = (TextView) convertView.findViewById(R.id.textView_status);
            holder.linearLayoutMain = (LinearLayout) convertView.findViewById(R.id.lineatlayout_main);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.textView.setText(getItem(position).getTime());
        // A reused convertView still carries the previous cell's style, so the default colours and
        // the hidden status label are set first.
        holder.linearLayoutMain.setBackgroundColor(context.getResources().getColor(R.color.topbar_btn_text_color));
        holder.textView.setTextColor(context.getResources().getColor(R.color.color_black));
        holder.textViewStatus.setVisibility(View.GONE);
        // Every item whose time equals this cell's time restyles the cell, so the last match
        // decides the look. The cell's own item always matches, so its status is always applied.
        for (TimeTempEntity item : list) {
            if (getItem(position).getTime().equals(item.getTime())) {
                    //时刻显示状态
                holder.textView.setTextColor(context.getResources().getColor(R.color.color_white));
                holder.textViewStatus.setVisibility(View.VISIBLE);
                switch (item.getType()) {
                    case STATUS_UNCONFIRM:
                        holder.linearLayoutMain.setBackgroundColor(context.getResources().getColor(R.color.status_red_f8));
                        holder.textViewStatus.setText(context.getResources().getText(R.string.string_time_status_unConfirmed));
                        break;
                    case STATUS_NO_PAY:
                        holder.linearLayoutMain.setBackgroundColor(context.getResources().getColor(R.color.status_purple_d4));
                        holder.textViewStatus.setText(context.getResources().getText(R.string.string_time_status_no_pay));
                        break;
                    case STATUS_NO_PLAY:
                        holder.linearLayoutMain.setBackgroundColor(context.getResources().getColor(R.color.status_green_66));
                        holder.textViewStatus.setText(context.getResources().getText(R.string.string_time_status_no_play));
                        break;
                    case STATUS_PLAYING:
                        holder.linearLayoutMain.setBackgroundColor(context.getResources().getColor(R.color.status_green_66));
                        holder.textViewStatus.setText(context.getResources().getText(R.string.string_time_status_playing));
                        break;
                    case STATUS_COMLETED:
                        holder.linearLayoutMain.setBackgroundColor(context.getResources().getColor(R.color.status_blue_7c));
                        holder.textViewStatus.setText(context.getResources().getText(R.string.string_time_status_completed));
                        break;
                    case STATUS_EXPIRED:
                        holder.linearLayoutMain.setBackgroundColor(context.getResources().getColor(R.color.status_gray_9b));
                        holder.textViewStatus.setText(context.getResources().getText(R.string.string_time_status_expired));
                        break;
                    case STATUS_REST:
                        holder.linearLayoutMain.setBackgroundColor(context.getResources().getColor(R.color.status_gray_de));
                        holder.textViewStatus.setText(context.getResources().getText(R.string.string_time_status_rest));
                        break;
                    default:
                        holder.linearLayoutMain.setBackgroundColor(context.getResources().getColor(R.color.topbar_btn_text_color));
                        holder.textView.setTextColor(context.getResources().getColor(R.color.color_black));
                        holder.textViewStatus.setVisibility(View.GONE);
                        break;
                }
            }
         }

        //被点击的样式
        for (TimeTempEntity integer : chooseListIndex) {
            // The chosen style comes after the status style, so it overrides the background and
            // text colour of any selected cell.
            if (getItem(position).getTime().equals(integer.getTime())) {
                holder.linearLayoutMain.setBackgroundColor(context.getResources().getColor(R.color.orange_important));
                holder.textView.setTextColor(context.getResources().getColor(R.color.topbar_btn_text_color));
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = getItem(position).getType();
                Log.e("", "onClick ----------->" + type);
                // typeTag is recorded only from a REST or DEFAUL cell while nothing is selected. A
                // first tap on any other status does nothing.
                if (typeTag <= 0 && (type == STATUS_REST || type == STATUS_DEFAUL)) typeTag = getItem(position).getType(); //记录状态
                if (typeTag > 0) {
                    // Taps on cells whose status differs from typeTag are ignored. For example,
                    // once typeTag is 10, REST cells cannot be selected until the selection is
                    // cleared.
                    if (type == typeTag) setChoose(position + ""); //相同状态做反映 其他不处理
                }
            }
        });
        return convertView;
    }

    /**
     * Clears every selection and the status lock, then redraws so no cell stays highlighted.
     */
    public void upDateAdapter() {
        chooseListIndex.clear();
        typeTag = 0;
        notifyDataSetChanged();
    }

    class Holder {
        TextView textView;
        TextView textViewStatus;
        LinearLayout linearLayoutMain;
    }

    /**
     * Called after every change made through setChoose, with the current chosen entries in order.
     */
    public interface OnItemClickListener {
        void onClick(ArrayList<TimeTempEntity> integers);
    }
}
