/*
 * Lists a fixed set of ball sports in a RecyclerView and highlights the chosen one, starting with
 * the first entry. Tapping a row sends the listener the code at the same index of simpleBalls,
 * then makes that row's label the selection and redraws all rows.
 */
package cn.galbezo.sports.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;

public class BallTypeAdapter extends RecyclerView.Adapter<BallTypeAdapter.ViewHolder> {

    /**
     * Parallel to simpleBalls: the same index gives a label here and the code passed to the
     * listener there, so the two arrays must stay in the same order.
     */
    private String[] balls = {"全部","篮球","足球","排球","网球","桌球","乒乓球","羽毛球","高尔夫"};
    private String[] simpleBalls = {"","BASK","FOOT","VOLL","TENN","BILL","PING","BADM","GOLF"};

    /**
     * Holds a label, not a code or a position; it starts on the first entry, so that row is
     * highlighted before any tap.
     */
    private String selected = balls[0];
    private OnItemClickLitener onItemClickLitener;
    Context context;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stored for the colour lookups in onBindViewHolder.
        context=viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_simple_ball, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(holder!=null){
            holder.textView.setText(balls[position]);
            // Both branches set the text colour and the background, so a recycled row never keeps
            // another row's highlight.
            if (balls[position]==selected) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.orange_important));
                holder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_gray_f1));
            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            }

        }


        //add click listener...
        if (onItemClickLitener != null) {
            // Attached only when a listener was registered before binding; rows bound earlier get
            // no click handling.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickLitener.onItemClick(holder.itemView, position,simpleBalls[position]);
                    setSelected(balls[position]);

                }
            });
        }

    }
    public void setSelected(String ball){
        this.selected=ball;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // The count comes from balls, so simpleBalls needs at least as many entries for the index
        // lookup on a tap.
        return balls.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.textView)
        TextView textView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    //define interface
    public static interface OnItemClickLitener {
        void onItemClick(View view, int position, String ball);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.onItemClickLitener = mOnItemClickLitener;
    }
}
