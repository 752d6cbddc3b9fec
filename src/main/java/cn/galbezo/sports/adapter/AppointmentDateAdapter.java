/*
 * Shows a RecyclerView row for each date string and highlights one selected date. Each label is
 * the item without its first five characters plus a weekday that DateHelper derives from the full
 * string. setAllData swaps in the list and selects its first entry. A tap reports the date to the
 * registered listener and then makes it the selection, and every selection change redraws all rows
 * through notifyDataSetChanged. Each row's text view and container are forced to the width given
 * to the constructor.
 */
package cn.galbezo.sports.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sportslibrary.util.DateHelper;

import java.util.ArrayList;

public class AppointmentDateAdapter extends RecyclerView.Adapter<AppointmentDateAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount works before setAllData; setAllData stores the caller's list
     * itself, and it must not be given null because getItemCount and binding read from this list.
     */
    private ArrayList<String> list =new ArrayList<>();

    private String selected;
    private OnItemClickLitener onItemClickLitener;
    Context context;
    /**
     * Width in pixels applied to each row's text view and container on every bind.
     */
    private int width;

    public AppointmentDateAdapter(int width) {
        this.width=width;
    }

    /**
     * Replaces the list rather than appending to it. For a non-empty list, selecting the first
     * entry calls notifyDataSetChanged, which also redraws the rows for the new data; an empty
     * list keeps the old selection and triggers no redraw here.
     */
    public void setAllData(ArrayList<String> list) {
        this.list = list;
        if(list!=null&&list.size()>0){
            setSelected(list.get(0));
        }
    }
    public String  getItem(int position){
        return list.get(position);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Kept for colour lookups in onBindViewHolder, which therefore relies on a holder having
        // been created first.
        context=viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_simple_date, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(holder!=null){
            // substring(5) requires each item to be at least five characters long, otherwise it
            // throws.
            holder.textView.setText(list.get(position).substring(5)+" "+ DateHelper.getWeekByDateStr(list.get(position)));
            holder.textViewStatus.setVisibility(View.GONE);
            //动态更改宽度
            ViewGroup.LayoutParams lp = holder.textView.getLayoutParams();
            lp.width = width;
            holder.textView.setLayoutParams(lp);

            ViewGroup.LayoutParams llp = holder.linearLayoutMain.getLayoutParams();
            llp.width = width;
            holder.linearLayoutMain.setLayoutParams(llp);

            // With no selection, the text colour and background are left as the recycled view last
            // had them.
            if(!TextUtils.isEmpty(selected)){
                if (list.get(position)==selected) {
                    holder.textView.setTextColor(context.getResources().getColor(R.color.color_white));
                    holder.textView.setBackgroundResource(R.drawable.background_player_choose_date);
                } else {
                    holder.textView.setTextColor(context.getResources().getColor(R.color.color_black));
                    holder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                }
            }
        }


        //add click listener...
        if (onItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener fires before setSelected, so the old highlight is still drawn
                    // when it runs; a row gets this click handler only if a listener was
                    // registered before the row was bound.
                    onItemClickLitener.onItemClick(holder.itemView, position,list.get(position));
                    setSelected(list.get(position));

                }
            });
        }

    }
    /**
     * Redraws every row, not just the previous and new selections.
     */
    public void setSelected(String selectString){
        this.selected=selectString;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.textView)
        TextView textView;
        @InjectView(R.id.textView_status)
        TextView textViewStatus;

        @InjectView(R.id.lineatlayout_main)
        LinearLayout linearLayoutMain;


        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    //define interface
    public static interface OnItemClickLitener {
        void onItemClick(View view, int position, String date);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.onItemClickLitener = mOnItemClickLitener;
    }
}
