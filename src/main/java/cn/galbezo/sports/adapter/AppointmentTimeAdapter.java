/*
 * Shows time slots in a list adapter, where each slot can be unavailable or selected, and tracks
 * the selection as a numerically sorted list of row positions stored as strings. A tap on an
 * available row goes to setChoose, which adds or removes that position, then redraws and passes
 * the live selection list to the listener. In continuous mode setChoose keeps the selection a
 * single run of adjacent positions. getView resets each recycled row to the default colours, greys
 * out unavailable slots by matching the slot text against noChoose, and then paints selected
 * positions over that.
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

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AppointmentTimeAdapter extends BaseAdapter {
    private ArrayList<String> list;
    private Context context;

    /**
     * The field initializers below run before this body, so these arguments replace their
     * defaults; noChoose is the caller's list itself, not a copy.
     */
    public AppointmentTimeAdapter(Context context, ArrayList<String> list, List<String> noChoose, boolean isContinuous) {
        this.context = context;
        this.list = list;
        this.noChoose = noChoose;
        this.isContinuous = isContinuous;
    }

    /**
     * Holds row positions, not slot texts, as decimal strings; setChoose keeps them in numeric
     * order.
     */
    private ArrayList<String> chooseListIndex = new ArrayList<>();
    private List<String> noChoose = new ArrayList<>();
    private boolean isContinuous = true;//是否为连续选择

    //清除所有已选择
    public void clearSelect() {
        // Also empties noChoose, which is the list handed to the constructor, so the caller's list
        // is emptied too; no redraw happens here.
        chooseListIndex.clear();
        noChoose.clear();
    }

    /**
     * 设置已选择
     *
     * @param position
     */
    public void setChoose(String position) {
        boolean hasAdd = true;//是否不再list当中
        int index = -1;
        // Sorting first makes index 0 the smallest position and the last element the largest,
        // which the adjacency checks and the tail removal below depend on.
        if (chooseListIndex.size() > 0) {
            listSort(chooseListIndex);
        }
        int length = chooseListIndex.size();

        for (int i = 0; i < length; i++) {
            if (position.equals(chooseListIndex.get(i))) {
                hasAdd = false;
                index = i;
                break;
            }
        }
        if (hasAdd) {//不在list当中，加入
            // Example in continuous mode with 3 and 4 selected: tapping 5 gives 3,4,5 and tapping
            // 2 gives 2,3,4, while tapping 7 starts a new selection holding only 7.
            if (chooseListIndex.size() > 0 && isContinuous) {
                //连续
                if (Integer.parseInt(position) - Integer.parseInt(chooseListIndex.get(chooseListIndex.size() - 1)) != 1
                        && Integer.parseInt(position) - Integer.parseInt(chooseListIndex.get(0)) != -1) {
                    chooseListIndex.clear();
                    chooseListIndex.add(position);
                } else {
                    chooseListIndex.add(position);
                }
                listSort(chooseListIndex);
            } else {
                chooseListIndex.add(position);
            }
        } else {//在其中，去除
            if (isContinuous) {
                //连续
                length = chooseListIndex.size();
                // Removing an inner or last element drops it and everything after it, which keeps
                // one run. With 3,4,5,6 selected and a tap on 5 (index 2), length minus index is
                // 2, so 6 and 5 are removed and 3,4 remain. Tapping the first element removes only
                // that one, leaving 4,5,6.
                if (index != 0) {//往后移除
                    for (int i = 0; i < length - index; i++) {
                        chooseListIndex.remove(chooseListIndex.size() - 1);
                    }
                } else {
                    chooseListIndex.remove(0);
                }
            } else {
                chooseListIndex.remove(index);
            }
        }

        notifyDataSetChanged();
        if (onItemClickListener != null) {
            // The listener gets the adapter's own list, so later taps change the list it was
            // given.
            onItemClickListener.onClick(chooseListIndex);
        }
    }


    //子项点击的监听器..
    public static interface OnItemClickListener {
        void onClick(ArrayList<String> chooseListIndex);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            // A recycled convertView is reused with the Holder kept in its tag, so every colour
            // below has to be reset on each call.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_simple_date, null);
            holder = new Holder();
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            holder.textViewStatus = (TextView) convertView.findViewById(R.id.textView_status);
            holder.linearLayoutMain = (LinearLayout) convertView.findViewById(R.id.lineatlayout_main);

            convertView.setTag(holder);
        } else holder = (Holder) convertView.getTag();
        holder.textView.setText(getItem(position));

        // Logs every bind at error level with an empty tag.
        Log.e("", "getView ---------->" + getItem(position));

        holder.linearLayoutMain.setBackgroundColor(context.getResources().getColor(R.color.color_white));
        holder.textView.setTextColor(context.getResources().getColor(R.color.color_black));

        holder.textViewStatus.setVisibility(View.GONE);
        //先判断空闲
        if (noChoose != null) {
            // Unavailable slots are matched by the row's text, while the selection check below
            // matches by row position.
            for (String item : noChoose) {
                if (getItem(position).equals(item)) {
                    holder.linearLayoutMain.setBackgroundColor(context.getResources().getColor(R.color.gray_d3));
                    holder.textView.setTextColor(context.getResources().getColor(R.color.gray_ad));
                }
            }
        }
        //再判断已选
        for (String integer : chooseListIndex) {
            // This runs after the unavailable check, so a position that is in both lists shows as
            // selected.
            if (("" + position).equals(integer)) {
                holder.linearLayoutMain.setBackgroundColor(context.getResources().getColor(R.color.orange_important));
                holder.textView.setTextColor(context.getResources().getColor(R.color.color_white));
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //只有空闲的才可以选择
                        if (AppointmentTimeAdapter.this.noChoose != null) {
                            // A tap on an unavailable slot returns without changing anything; when
                            // noChoose is null every row can be selected.
                            for (String item : AppointmentTimeAdapter.this.noChoose) {
                                if (getItem(position).equals(item)) return;
                            }
                            setChoose("" + position);
                        }else{
                            setChoose("" + position);
                        }
            }
        });

        return convertView;
    }

    /**
     * Compares the elements as integers, so 10 sorts after 9 rather than between 1 and 2; an
     * element that is not a decimal integer throws NumberFormatException.
     */
    public void listSort(List list) {
        java.util.Collections.sort(list, new Comparator() {

            @Override
            public int compare(Object arg0, Object arg1) {
                int hits0 = new Integer((String) arg0);
                int hits1 = new Integer((String) arg1);
                return new Integer(hits0).compareTo(hits1);

            }
        });
    }

    class Holder {
        TextView textView;
        TextView textViewStatus;
        LinearLayout linearLayoutMain;
    }
}
