/*
 * Shows a city's service areas in a grid and lets the player pick up to five, then saves the
 * chosen names as one "|"-joined string through editPlayerInfoForArea. The screen has two modes,
 * switched by showClose. In edit mode, taps toggle entries in listArea and the right button saves.
 * In view mode, saved areas show close icons that call delectArea, and an "ADD" placeholder
 * reloads the city's areas through getAreas. The adapter renders alllistArea directly and reads
 * listArea and showClose, so every change to those lists is followed by notifyDataSetChanged.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.response.bean.AreaListBean;
import cn.galbezo.sports.entity.response.bean.PlayerInfoBean;
import cn.galbezo.sports.entity.response.domain.Area;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.view.TableView;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaActivity extends SportsBaseActivity {

    @InjectView(R.id.gridlayout_hot_city)
    TableView gridlayoutHotCity;
    HotCityAdapter adapter;
    /**
     * Areas currently selected. Only the item click handler adds single entries, and it stops at
     * five; getView highlights every entry here by name.
     */
    List<Area> listArea = new ArrayList<>();
    /**
     * Items the adapter displays; the adapter holds this same list object, so it is only cleared,
     * refilled or edited here and never reassigned.
     */
    List<Area> alllistArea = new ArrayList<>();
    /**
     * Read from the CITY extra with default 0; a value of 0 or less skips the area fetch.
     */
    long cityId;
    public static final String CITY = "city";
    public static final String AREAS = "areas";
    /**
     * True in view mode (close icons shown, grid disabled, right button opens PlayerAreaActivity);
     * false in edit mode (taps select, right button saves).
     */
    boolean showClose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_choose_area);
        setTitleName("选择区域");
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showClose) {
                    if (listArea.size() == 0) {
                        showShortToastMessage("你还没有选择上门区域");
                    } else {
                        // Names are joined with a trailing separator, so [A, B] gives "A|B|";
                        // splitting that on "|" in onCreate yields A and B again, because Java
                        // drops trailing empty strings.
                        StringBuffer areas = new StringBuffer();
                        for (Area area : listArea) {
                            areas.append(area.getName() + "|");
                        }
                        // Only the area string is filled in; the three leading arguments are sent
                        // empty.
                        RequestCentre.getInstance().editPlayerInfoForArea("", "", "", areas.toString(), new SportCallback<PlayerInfoBean>() {
                            @Override
                            public void getCallbackData(PlayerInfoBean playerInfoBean) {
                                if (playerInfoBean.getResult().isSuccess()) {
                                    // On success the cached user info is replaced by the player
                                    // and member data returned with the response.
                                    SportApplication.getInstance().cleanUserInfo();
                                    SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(playerInfoBean.getMemberPlayer());
                                    SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(playerInfoBean.getMemberInfo());
                                    // Switches to view mode: the saved selection becomes the
                                    // displayed list with an "ADD" placeholder at the end, and the
                                    // selection is emptied so no saved area stays highlighted.
                                    Area area = new Area();
                                    area.setName("ADD");
                                    alllistArea.clear();
                                    alllistArea.addAll(listArea);
                                    alllistArea.add(area);
                                    listArea.clear();
                                    adapter.notifyDataSetChanged();
                                    showClose = true;
                                    setRightButtonLable("修改");
                                    if (PlayerAreaActivity.instance != null) {
                                        PlayerAreaActivity.instance.finish();
                                    }
                                } else {
                                    showShortToastMessage(playerInfoBean.getResult().getErrorMsg());
                                }
                            }
                        });
                    }
                } else {
                    // In view mode the right button opens PlayerAreaActivity instead of saving.
                    showShortToastMessage("修改");
                    Intent intent = new Intent(mContext, PlayerAreaActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The adapter gets alllistArea itself, so later edits to that list show up after
        // notifyDataSetChanged.
        adapter = new HotCityAdapter(mContext, alllistArea);
        gridlayoutHotCity.setAdapter(adapter);
        // An AREAS extra such as "A|B" means areas are already saved: they are shown in view mode
        // without a request. Otherwise a positive CITY id loads that city's areas for selection.
        // With neither, the grid stays empty.
        String area = getIntentStringValue(AREAS);
        cityId = getIntent().getLongExtra(CITY, 0);
        if (!TextUtils.isEmpty(area)) {
            String[] areas = area.split("\\|");
            for (int i = 0; i < areas.length; i++) {
                Area area1 = new Area();
                area1.setName(areas[i]);
                alllistArea.add(area1);
            }
            setRightButtonLable("修改");
            showClose = true;
        } else if (cityId > 0) {
            getAreas(String.valueOf(cityId));
            setRightButtonLable("保存");
        }
        // Toggles the tapped area by name. A match is removed, and the loop breaks at once, so the
        // for-each never advances after the removal. Otherwise the area is added while fewer than
        // five are selected; a sixth tap only shows a toast.
        gridlayoutHotCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean hasAdd = true;
                for (Area area : listArea) {
                    if (adapter.getItem(position).getName().equals(area.getName())) {
                        hasAdd = false;
                        listArea.remove(area);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                if (hasAdd) {
                    if (listArea.size() < 5) {
                        listArea.add(adapter.getItem(position));
                        adapter.notifyDataSetChanged();
                    } else {
                        showShortToastMessage("最多选择5个区域");
                    }
                }
            }
        });
    }

    /**
     * Removes one saved area and sends the remaining names. The size check keeps at least one saved
     * area, not counting the "ADD" placeholder.
     */
    public void delectArea(Area area1) {
        int savedCount = 0;
        for (Area area : alllistArea) {
            if (!"ADD".equals(area.getName())) {
                savedCount++;
            }
        }
        if (savedCount <= 1) {
            showShortToastMessage("至少保留一个上门区域");
        } else {
            // The dialog is dismissed in the callback on both outcomes.
            LoadingDialog.show("");
            final Area removedArea = area1;
            // The old position is kept so a failed request can put the area back where it was.
            final int removedIndex = alllistArea.indexOf(area1);
            // The area leaves the display before the request, so the grid drops it at once and
            // restores it only on failure.
            alllistArea.remove(area1);
            // Builds the same "|"-terminated string as the save path, skipping the placeholder.
            StringBuffer areas = new StringBuffer();
            for (Area area : alllistArea) {
                if (!"ADD".equals(area.getName())) {
                    areas.append(area.getName() + "|");
                }
            }
            RequestCentre.getInstance().editPlayerInfoForArea("", "", "", areas.toString(), new SportCallback<PlayerInfoBean>() {
                @Override
                public void getCallbackData(PlayerInfoBean playerInfoBean) {
                    if (playerInfoBean.getResult().isSuccess()) {
                        SportApplication.getInstance().cleanUserInfo();
                        SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(playerInfoBean.getMemberPlayer());
                        SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(playerInfoBean.getMemberInfo());
                        // The list already reflects the removal, so success only redraws.
                        adapter.notifyDataSetChanged();
                    } else {
                        if (removedIndex >= 0) {
                            alllistArea.add(removedIndex, removedArea);
                            adapter.notifyDataSetChanged();
                        }
                        showShortToastMessage(playerInfoBean.getResult().getErrorMsg());
                    }
                    LoadingDialog.dissmis();
                }

            });
        }
    }

    /**
     * Fetches a city's areas and switches to edit mode. On success the displayed list is replaced
     * (left empty if none are returned), showClose is cleared and the right button is relabelled.
     * On failure the list and mode stay as they were and the server's message is shown. listArea
     * is not cleared here, so areas selected before the call stay highlighted.
     */
    public void getAreas(String cityId) {
        RequestCentre.getInstance().getAreaListById(cityId, new SportCallback<AreaListBean>() {
            @Override
            public void getCallbackData(AreaListBean areaListBean) {
                if (areaListBean.getResult().isSuccess()) {
                    showClose = false;
                    alllistArea.clear();
                    if (areaListBean.getAreas() != null && areaListBean.getAreas().size() > 0) {
                        alllistArea.addAll(areaListBean.getAreas());
                    }
                    setRightButtonLable("保存");
                    adapter.notifyDataSetChanged();
                } else {
                    showShortToastMessage(areaListBean.getResult().getErrorMsg());
                }
            }
        });
    }


    /**
     * Renders areas from the list passed in, using the enclosing activity's listArea for
     * highlighting and showClose for the close icons.
     */
    public class HotCityAdapter extends BaseAdapter {

        List<Area> cityList;
        Context context;

        HotCityAdapter(Context context, List<Area> cityList) {
            this.cityList = cityList;
            this.context = context;

        }

        @Override
        public int getCount() {
            return cityList.size();
        }

        @Override
        public Area getItem(int i) {
            return cityList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are derived from the area's hashCode rather than from the position.
            return cityList.get(i).hashCode();
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A recycled row already carries its holder as a tag; a new row is inflated and gets
            // one.
            if (view != null) {
                viewHolder = (ViewHolder) view.getTag();
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_player_hotcity, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }

            // Every row is reset to the unselected style first, because a recycled view keeps the
            // colours of the item it last showed.
            viewHolder.textviewLocationAddress.setTextColor(getResources().getColor(R.color.color_black));
            viewHolder.textviewLocationAddress.setBackgroundResource(R.drawable.select_chat_voice_button);
            for (Area area : listArea) {
                // Selection is matched by name, not by object, so a saved area with the same name
                // as a fetched one is highlighted.
                if (area.getName().equals(getItem(i).getName())) {
                    viewHolder.textviewLocationAddress.setBackgroundResource(R.drawable.shape_orange_backgroud);
                    viewHolder.textviewLocationAddress.setTextColor(getResources().getColor(R.color.color_white));
                }
            }
            // "ADD" is the placeholder item that reopens the area list of the city
            if (getItem(i).getName().equals("ADD")) {
                viewHolder.textviewLocationAddress.setText("添加");
                viewHolder.textviewLocationAddress.setTextColor(getResources().getColor(R.color.color_white));
                viewHolder.textviewLocationAddress.setBackgroundResource(R.mipmap.icon_normal_pic_add);
                viewHolder.textviewLocationAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the placeholder, marks every remaining displayed area as
                        // selected, then reloads the full area list for the parent of the first
                        // item, so the saved areas come back highlighted.
                        if (!TextUtils.isEmpty(String.valueOf(getItem(0).getParent()))) {
                            alllistArea.remove(getItem(i));
                            listArea.addAll(alllistArea);
                            getAreas(String.valueOf(getItem(0).getParent()));
                        }
                    }
                });
                viewHolder.imageViewClose.setVisibility(View.GONE);
                viewHolder.textViewClose.setVisibility(View.GONE);
            } else {
                viewHolder.textviewLocationAddress.setText(getItem(i).getName());
                // Ordinary rows drop any listener so a row recycled from the placeholder no longer
                // reacts to taps.
                viewHolder.textviewLocationAddress.setOnClickListener(null);
                viewHolder.textviewLocationAddress.setClickable(false);
                if (showClose) {
                    viewHolder.imageViewClose.setVisibility(View.VISIBLE);
                    viewHolder.textViewClose.setVisibility(View.VISIBLE);
                    // Disabling the grid in view mode stops item clicks, so saved areas cannot be
                    // toggled; edit mode enables it again.
                    gridlayoutHotCity.setEnabled(false);
                } else {
                    viewHolder.imageViewClose.setVisibility(View.GONE);
                    viewHolder.textViewClose.setVisibility(View.GONE);
                    gridlayoutHotCity.setEnabled(true);
                }
            }
            // Set on every row, including the placeholder, where the icon is hidden and cannot be
            // tapped.
            viewHolder.imageViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delectArea(getItem(i));
                }
            });
            viewHolder.textviewLocationAddress.setGravity(Gravity.CENTER);
            return view;
        }

        /**
         * Created once per inflated row and stored as that row's tag.
         */
        class ViewHolder {
            @InjectView(R.id.textview_location_address)
            TextView textviewLocationAddress;
            @InjectView(R.id.imageView_close)
            ImageView imageViewClose;
            @InjectView(R.id.textView_close)
            TextView textViewClose;
            @InjectView(R.id.fragment_city)
            FrameLayout fragmentCity;

            ViewHolder(View view) {
                // Fills the four fields through the generated injector, which throws if a view is
                // missing.
                ButterKnife.inject(this, view);
            }
        }
    }
}
