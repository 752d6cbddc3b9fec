/*
 * Bottom sheet dialog that splits a list of SharePopupWindowEntity items into two grids.
 * SHARE_ITEM entries fill the share grid, and OTHER_ITEM entries fill a second grid that is hidden
 * when empty. Callers fill itemList through the set, add and addOther methods, and AddAllItemView
 * turns the list into two fresh adapters. Each cell's click goes to the entity's own listener,
 * while the cancel text only dismisses.
 */
package cn.galbezo.sports.window;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.SharePopupWindowEntity;

import java.util.ArrayList;
import java.util.List;

public class DoubleScrollWindow  extends Dialog {
    TextView textviewCancel;
    GridView gridViewShare;

    /**
     * Rebuilt on every AddAllItemView call, each over its own filtered copy of itemList.
     */
    ShareGridViewAdapter adapter1;
    ShareGridViewAdapter adapter2;

    GridView gridViewOtherOperation;
    private Activity context;
    /**
     * Owned by the dialog and never reassigned; setItemList and addItemList copy the caller's
     * elements in, so later changes to the caller's list are not seen.
     */
    private List<SharePopupWindowEntity> itemList = new ArrayList<>();
    public DoubleScrollWindow(Activity context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    /**
     * Grids are built from itemList here. RefreshAdapter rebuilds them after items change
     * once the dialog is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_share);
        gridViewShare = (GridView) findViewById(R.id.gridView_share);
        gridViewOtherOperation = (GridView) findViewById(R.id.gridView_other_operation);
        textviewCancel = (TextView) findViewById(R.id.textview_cancel);
        // Runs after the three lookups because it sets adapters and visibility on those views.
        AddAllItemView();
        setShowLocation();
        setListener();
    }
    public void setItemList(List<SharePopupWindowEntity> itemList){
        // Replaces the whole list; passing null makes addAll throw a NullPointerException.
        this.itemList.clear();
        this.itemList.addAll(itemList);
    }
    public void addItemList(List<SharePopupWindowEntity> itemList){
        this.itemList.addAll(itemList);
    }
    public void setShowLocation(){
        Window window = this.getWindow();
        // Removing the decor padding lets the MATCH_PARENT width reach both screen edges before
        // the window is pinned to the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.style_share_popupwindow);
        this.setCanceledOnTouchOutside(true);
    }


    void AddAllItemView() {
        if(itemList!=null){
            List<SharePopupWindowEntity> listShare= new ArrayList<SharePopupWindowEntity>();
            List<SharePopupWindowEntity> listOther= new ArrayList<SharePopupWindowEntity>();
            // Entities whose type is neither OTHER_ITEM nor SHARE_ITEM land in no grid. Three
            // share items and no other items, for example, give a three-cell share grid and a GONE
            // second grid.
            for(SharePopupWindowEntity sharePopupWindowEntity:itemList){
                if(sharePopupWindowEntity.getItemType()==SharePopupWindowEntity.OTHER_ITEM){
                    listOther.add(sharePopupWindowEntity);
                }
                else if(sharePopupWindowEntity.getItemType()==SharePopupWindowEntity.SHARE_ITEM){
                    listShare.add(sharePopupWindowEntity);
                }
            }
            // The share grid always gets an adapter, even an empty one, so a rebuild clears cells
            // left from the previous list.
            adapter1 = new ShareGridViewAdapter(context,listShare);
            gridViewShare.setAdapter(adapter1);

            if(listOther!=null&&listOther.size()>0){
                adapter2 = new ShareGridViewAdapter(context,listOther);
                gridViewOtherOperation.setAdapter(adapter2);
                gridViewOtherOperation.setVisibility(View.VISIBLE);
            }
            else {
                gridViewOtherOperation.setVisibility(View.GONE);
            }
        }
    }

    void setListener(){
        textviewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    public void addItem(SharePopupWindowEntity sharePopupWindowEntity){
        if(itemList!=null){
            itemList.add(sharePopupWindowEntity);
        }
    }
    public void addOtherItem(SharePopupWindowEntity sharePopupWindowEntity){
        // Mutates the caller's entity, forcing it into the second grid.
        sharePopupWindowEntity.setItemType(SharePopupWindowEntity.OTHER_ITEM);
        addItem(sharePopupWindowEntity);
    }
    /**
     * Rebuilds both grids from the current itemList. Call only after onCreate has run.
     */
    public void RefreshAdapter(){
        AddAllItemView();
    }
    class ShareGridViewAdapter extends BaseAdapter {
        List<SharePopupWindowEntity> list;
        Context mContext;
        public ShareGridViewAdapter(Context context,List<SharePopupWindowEntity> list){
            this.mContext = context;
            this.list = list;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder itemViewHolder;
            // A recycled convertView already carries its ItemViewHolder as tag, so the three
            // findViewById lookups run only once per inflated cell.
            if(convertView==null){
                convertView = LayoutInflater.from(mContext).inflate( R.layout.item_popupwindow_share , null );
                itemViewHolder = new ItemViewHolder();
                itemViewHolder.imageviewIcon = (ImageView) convertView.findViewById(R.id.imageview_icon);
                itemViewHolder.textviewLable = (TextView) convertView.findViewById(R.id.textview_lable);
                itemViewHolder.linearlayoutFollow = (LinearLayout) convertView.findViewById(R.id.linearlayout_follow);
                convertView.setTag(itemViewHolder);
            }
            else {
                itemViewHolder = (ItemViewHolder) convertView.getTag();
            }
            SharePopupWindowEntity  sharePopupWindowEntity = list.get(position);
            itemViewHolder.imageviewIcon.setImageResource(sharePopupWindowEntity.getIconRes());
            itemViewHolder.textviewLable.setText(sharePopupWindowEntity.getLableString());
            // The whole cell layout carries the entity's listener. Reassigning it on every bind
            // keeps a recycled cell from holding the previous entity's listener.
            itemViewHolder.linearlayoutFollow.setOnClickListener(sharePopupWindowEntity.getOnClickListener());
            return convertView;
        }
    }

    /**
     * Changes the host activity's window alpha, not this dialog's. For example, 0.5f dims the
     * screen behind and 1f restores it, and the value stays until this is called again.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    class ItemViewHolder{
        LinearLayout linearlayoutFollow;
        ImageView imageviewIcon;
        TextView textviewLable;

    }


}
