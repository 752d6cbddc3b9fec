/*
 * Displays a read-only grid of pictures whose URLs arrive as a serializable ArrayList under the
 * PIC_URL extra. onCreate hands that list to TableViewAdapter, which inflates or recycles one cell
 * per picture, hides its delete icon and loads the image with GlideHelper. Tapping a picture
 * starts PictureDisplayNewActivity with the whole URL array and the tapped URL.
 */
package cn.galbezo.sports.activity.partner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.PictureDisplayNewActivity;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.view.TableView;

import java.util.ArrayList;

public class ShowLifePicActivity extends SportsBaseActivity {
    public static final String PIC_URL = "pic_url";

    @InjectView(R.id.tableview_pic_content)
    TableView tableviewPicContent;

    private ArrayList<String> pathList;
    private TableViewAdapter addImageTableAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_add_photo);
        ButterKnife.inject(this);
        setTitleName("照片");
        // The cast is unchecked; the caller must put an ArrayList of String under PIC_URL.
        pathList = (ArrayList<String>) getIntent().getExtras().getSerializable(PIC_URL);
        addImageTableAdapter = new TableViewAdapter(this);
        tableviewPicContent.setAdapter(addImageTableAdapter);
        addImageTableAdapter.setAllData(pathList);
    }

    class TableViewAdapter extends BaseListAdapter<String> {
        private LayoutInflater itemlayoutInflater;

        public TableViewAdapter(Activity context) {
            super(context);
            itemlayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder itemViewHolder = null;
            // Views are recycled through the tag: a new cell stores its holder, and a reused cell,
            // which this method inflated earlier, reads the same holder back.
            if (convertView == null) {
                convertView = itemlayoutInflater.inflate(R.layout.item_send_idea, null);
                itemViewHolder = new ItemViewHolder(convertView);
                convertView.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) convertView.getTag();
            }
            // Hidden on every bind, not only on inflation, so a recycled cell never shows it.
            itemViewHolder.imageviewDeletePic.setVisibility(View.GONE);
            GlideHelper.loadImage(ShowLifePicActivity.this.mContext, getItem(position),
                    itemViewHolder.imageviewPic);
            // A fresh listener per bind keeps the click tied to this position's URL when the cell
            // is reused; the array is copied from pathList on each bind.
            DisplayPictrueListener displayPictrueListener = new DisplayPictrueListener(ShowLifePicActivity.this.pathList.toArray(new String[]{}),
                    getItem(position));
            itemViewHolder.imageviewPic.setOnClickListener(displayPictrueListener);
            return convertView;
        }

        class ItemViewHolder {
            @InjectView(R.id.imageview_pic)
            ImageView imageviewPic;
            @InjectView(R.id.imageview_delete_pic)
            ImageView imageviewDeletePic;

            ItemViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

    }

    /**
     * Carries the full picture array and the tapped URL to the viewer under the keys picture_array
     * and picture_check.
     */
    class DisplayPictrueListener implements View.OnClickListener {

        private String[] pictureList;
        private String pictureChoose;

        public DisplayPictrueListener(String[] pictureList, String pictureChoose) {
            this.pictureList = pictureList;
            this.pictureChoose = pictureChoose;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, PictureDisplayNewActivity.class);
            intent.putExtra("picture_array", pictureList);
            intent.putExtra("picture_check", pictureChoose);
            mContext.startActivity(intent);
        }

    }
}
