/*
 * Supplies a grid of picked image paths, followed by one "ADD" tile while fewer than nine images
 * are chosen. showList is rebuilt from filePathList in the constructor and on every
 * notifyDataSetChanged, and every adapter read goes through showList. A change to filePathList
 * therefore shows only after notifyDataSetChanged. Tapping an image opens a viewer over all paths.
 * Tapping the add tile opens the picture chooser for the remaining count, and the delete cross
 * removes that path and refreshes.
 */
package cn.galbezo.sports.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.PictureDisplayNewActivity;
import cn.galbezo.sports.window.PictureChooseWindow;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AddImageTableAdapter extends BaseAdapter {

    /**
     * Supplied by the caller and changed in place by delete taps; getList returns this same list.
     */
    private ArrayList<String> filePathList;
    private Activity context;

    /**
     * Cap on chosen images; both the add tile and the chooser count depend on it.
     */
    private static int PHOTO_NUM_MAX = 9;
    PictureChooseWindow pictureChooseWindow;
    /**
     * Marker entry for the add tile. A path equal to "ADD" would also be drawn as the add tile.
     */
    final String addString = "ADD";
    private ArrayList<String> showList = new ArrayList<>();

    public AddImageTableAdapter(Activity context, ArrayList<String> filePathList) {
        this.context = context;
        this.filePathList = filePathList;

        createShowList(filePathList);//手动创建显示内容列表

        pictureChooseWindow = new PictureChooseWindow(context);
    }

    /**
     * Example: three paths give a showList of four entries ending in "ADD"; nine paths give nine
     * entries and no add tile.
     */
    private void createShowList(List<String> list) {

        // removeAll called with the list itself empties it before it is refilled.
        showList.removeAll(showList);//清空内容框
        showList.addAll(list);//添加当前内容列表

        if (list.size() < PHOTO_NUM_MAX) {//没有超限 在最后添加一个内容
            showList.add(showList.size(), addString); //添加图片张数小于最大张数时显示ADD
        }
    }

    public List<String> getList() {
        return filePathList;
    }

    //返回选择图片的窗口
    public PictureChooseWindow getPictureChooseWindow() {
        return pictureChooseWindow;
    }

    @Override
    public int getCount() {
        return showList.size();
    }

    @Override
    public String getItem(int position) {
        return showList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the string's hash, so duplicate paths share an id.
        return showList.get(position).hashCode();
    }

    @Override
    public void notifyDataSetChanged() {
        // showList is rebuilt before the base call, so the grid redraws from the current paths.
        createShowList(filePathList);//更新一下显示内容
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View viewRoot, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (viewRoot == null) {
            viewRoot = LayoutInflater.from(context).inflate(R.layout.item_send_idea, null);
            viewHolder = new ViewHolder(viewRoot);
            viewRoot.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) viewRoot.getTag();
        }


        // A real image tile shows the delete controls and opens the viewer; the add tile hides
        // them.
        if (!addString.equals(getItem(position))) {//显示图片

            final String path = getItem(position);

            Glide.with(context)
                    .load(path)
                    .placeholder(R.mipmap.icon_loading_img_idea)
                    .centerCrop()
                    .crossFade()
                    .into(viewHolder.imageviewPic);
            viewHolder.textviewPicWord.setText("");

            viewHolder.imageviewPic.setOnClickListener(new View.OnClickListener() {//点击事件

                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, PictureDisplayNewActivity.class);
                    intent.putExtra("picture_check", path);
                    // Passes the whole path list as an array, so the viewer can page through every
                    // image, starting from the tapped one.
                    intent.putExtra("picture_array", filePathList.toArray(new String[0]));
                    context.startActivity(intent);
                }
            });

            viewHolder.imageviewDeletePic.setVisibility(View.VISIBLE);
            viewHolder.textviewDeletePic.setVisibility(View.VISIBLE);
        } else {

            int imgId = R.mipmap.icon_normal_pic_add;
            // The add tile's icon is a drawable resource, loaded through Glide like the photos.
            Glide.with(context).load(imgId).centerCrop().into(viewHolder.imageviewPic);
            viewHolder.textviewPicWord.setText("添加");
            viewHolder.imageviewPic.setOnClickListener(new View.OnClickListener() {//点击事件

                @Override
                public void onClick(View view) {

                    if (filePathList.size() < PHOTO_NUM_MAX) {//添加内容小于最大内容则启动窗口

                        // Example: with three images chosen, the chooser is told six more may be
                        // picked.
                        pictureChooseWindow.setSelectNumber(PHOTO_NUM_MAX - filePathList.size());
                        pictureChooseWindow.show();
                    } else {
                        Toast.makeText(context, "最多只能添加9张照片哦", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            viewHolder.imageviewDeletePic.setVisibility(View.GONE);
            viewHolder.textviewDeletePic.setVisibility(View.GONE);
        }

        viewHolder.imageviewPic.setScaleType(ImageView.ScaleType.CENTER_CROP);

        //删除小红叉图片
        viewHolder.imageviewDeletePic.setOnClickListener(new View.OnClickListener() {//点击事件

            @Override
            public void onClick(View view) {
                // Removes by value, so when paths repeat, the first equal entry goes, not
                // necessarily this tile's. The listener is also set on the add tile, but its cross
                // is hidden there.
                filePathList.remove(getItem(position));
                notifyDataSetChanged();
            }
        });


        return viewRoot;
    }

    /**
     * Holds one tile's views, bound by ButterKnife.inject in the constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.imageview_pic)
        ImageView imageviewPic;
        @InjectView(R.id.imageview_delete_pic)
        ImageView imageviewDeletePic;
        @InjectView(R.id.textview_pic_word)
        TextView textviewPicWord;
        @InjectView(R.id.textview_delete_pic)
        TextView textviewDeletePic;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
