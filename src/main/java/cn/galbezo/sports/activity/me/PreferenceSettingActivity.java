/*
 * Lets the user pick one job tile and any number of ball tiles, and saves both choices per user in
 * shared preferences. onCreate attaches a single-choice adapter to the job table and a
 * multi-choice adapter to the ball table. Each time the window gains focus, both adapters are
 * emptied and rebuilt, marking tiles whose key is found in the saved string. Tile taps only flip
 * in-memory flags; the save button joins the chosen keys with commas, writes them under a prefix
 * plus the user mid, and finishes. The static getters read the same keys without needing an
 * activity.
 */
package cn.galbezo.sports.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.entity.LoveBallsBean;
import cn.galbezo.sports.view.TableView;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

public class PreferenceSettingActivity
        extends BaseMeInfoActivity {

    @InjectView(R.id.tableview_love_ball)
    TableView tableviewLoveBall;
    @InjectView(R.id.tableview_job)
    TableView        tableviewJob;
    /**
     * BALL_TYPE and JOB_TYPE prefix the per-user preference keys; JOB_TYPE and RES_TYPE_NAME also
     * build each job tile's key and drawable name.
     */
    public static final String BALL_TYPE     = "ball_type";
    public static final String JOB_TYPE      = "job_type";
    public static final String RES_TYPE_NAME = "check_style";

    /**
     * Both adapters are created in onCreate, and the save handler and onWindowFocusChanged rely on
     * that.
     */
    SelectAdapter singleSelectAdapter;
    SelectAdapter multiSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_preference_setting);
        setTitleName(getString(R.string.string_title_preference_set));
        setRightButtonLable(getString(R.string.string_save));
        setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is every chosen type followed by a comma, e.g.
                // "check_style_job_type_3," for job 3, or an empty string when nothing is chosen.
                String joykey = singleSelectAdapter.getSelectedData();
                String ballkey = multiSelectAdapter.getSelectedData();
                SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(mContext);
                sharedPreferencesUtils.
                        saveSharedPreferences(JOB_TYPE + SportApplication.getInstance().getUserMid(), joykey);
                sharedPreferencesUtils.
                        saveSharedPreferences(BALL_TYPE + SportApplication.getInstance().getUserMid(), ballkey);
                PreferenceSettingActivity.this.finish();
            }
        });

        singleSelectAdapter = new SelectAdapter(mContext, SelectAdapter.SINGLE);
        multiSelectAdapter = new SelectAdapter(mContext, SelectAdapter.MULTI);

        tableviewJob.setAdapter(singleSelectAdapter);
        tableviewLoveBall.setAdapter(multiSelectAdapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Rebuilding on every focus gain reloads the saved state, so unsaved taps are lost
        // whenever focus returns to the window.
        if (hasFocus) {
            singleSelectAdapter.clearAllData();
            multiSelectAdapter.clearAllData();
            createrBallList();
            createrJobList();
        }
    }

    private void createrBallList() {
        String selectedkey = getBallType();
        String packageName = getPackageName();

        LoveBallsConfig.getDataList();
        for (LoveBallsBean loveBalls : LoveBallsConfig.getDataList()) {
            SettingItem settingItem = new SettingItem();
            settingItem.type = loveBalls.getTag();
            // The drawable is found in this package by the name formed from the value of
            // getPrefResId.
            settingItem.resId = getResources().
                    getIdentifier(String.valueOf(loveBalls.getPrefResId()), "drawable", packageName);
            settingItem.name = loveBalls.getName();
            // A plain substring test on the saved comma-joined keys; unlike the job list, no comma
            // is appended to the tag before the test.
            settingItem.choosed = selectedkey.contains(settingItem.type);
            multiSelectAdapter.setData(settingItem);
        }
        multiSelectAdapter.notifyDataSetChanged();
    }

    private void createrJobList() {
        String selectedkey = getJobType();
        // nothing saved yet for this user
        if (selectedkey == null) {
            selectedkey = "";
        }
        String packageName = getPackageName();
        // Builds tiles 1 to 22, each using "check_style_job_type_<i>" as both its key and its
        // drawable name.
        int count = 22;
        for (int i = 1; i <= count; i++) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(RES_TYPE_NAME).append("_").append(JOB_TYPE).append("_").append(i);
            SettingItem settingItem = new SettingItem();
            settingItem.type = stringBuffer.toString();
            settingItem.resId = getResources().
                    getIdentifier(stringBuffer.toString(), "drawable", packageName);
            // Nothing names the jobs, so each shows its number, as its drawable is numbered.
            settingItem.name = String.valueOf(i);
            // type already holds the key, so appending the comma here only affects the test: job 2
            // looks for "check_style_job_type_2,", which does not match inside a saved
            // "check_style_job_type_22,".
            settingItem.choosed = selectedkey.contains(stringBuffer.append(",").toString());
            singleSelectAdapter.setData(settingItem);
        }
        singleSelectAdapter.notifyDataSetChanged();
    }

    /**
     * createrJobList treats a null result as nothing saved.
     */
    public static String getJobType() {
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(SportApplication.getInstance());
        return sharedPreferencesUtils.readSharedPreferences(JOB_TYPE + SportApplication.getInstance().getUserMid());
    }

    public static String getBallType() {
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(SportApplication.getInstance());
        String s = sharedPreferencesUtils.readSharedPreferences(BALL_TYPE + SportApplication.getInstance().getUserMid());
        // When nothing is saved for this user, the balls from the user's profile serve as the
        // starting choice.
        if (s == null || s.equals("")) {
            s = SportApplication.getInstance().getUserInfo().getLoveBalls();
        }
        return s;
    }

    @Override
    public void finish() {
        // Every finish reports RESULT_OK, including the left button that closes without saving.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Renders SettingItem tiles. When adapterType is SINGLE, a tap clears all other tiles first;
     * any other value lets tiles toggle independently.
     */
    class SelectAdapter
            extends BaseListAdapter<SettingItem> {
        public static final int SINGLE = 101010;
        public static final int MULTI  = 4161;
        private int adapterType;

        public SelectAdapter(Activity activity, int type) {
            super(activity);
            adapterType = type;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // The ViewHolder is kept as the view's tag, so recycled rows skip the id lookups.
                convertView = View.inflate(PreferenceSettingActivity.this.mContext, R.layout.item_preference_setting_check, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.imageviewItem.setSelected(getItem(position).choosed);
            viewHolder.imageviewItem.setImageResource(getItem(position).resId);
            viewHolder.textviewItem.setText(getItem(position).name);
            // A new listener is set on each bind so that it captures the position the recycled row
            // now shows.
            viewHolder.imageviewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterType == SINGLE) {
                        // In single mode the tapped tile is cleared too before the toggle, so it
                        // always ends up chosen: tapping an already chosen job keeps it chosen,
                        // and a job cannot be unchosen.
                        clearChoosed();
                    }
                    getItem(position).choosed = !getItem(position).choosed;
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        /**
         * Does not notify; the click handler calls notifyDataSetChanged afterwards.
         */
        public void clearChoosed() {
            for (SettingItem settingItem : getAllData()) {
                settingItem.choosed = false;
            }
        }

        public String getSelectedData() {
            StringBuffer stringBuffer = new StringBuffer();
            for (SettingItem item : getAllData()) {
                if (item.choosed) {
                    stringBuffer.append(item.type).append(",");
                }
            }
            return stringBuffer.toString();
        }
    }

    /**
     * ButterKnife.inject fills both fields from the inflated row through the ViewHolder injector.
     */
    class ViewHolder {
        @InjectView(R.id.imageview_item)
        ImageView imageviewItem;
        @InjectView(R.id.textview_item)
        TextView textviewItem;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * One tile in a list: its drawable and word, its saved type key and whether it is chosen.
     */
    class SettingItem {
        int resId;
        String name;
        String type;
        /**
         * Set from the saved keys when the lists are built and flipped by taps; getSelectedData
         * reads it at save time.
         */
        boolean choosed = false;
    }
}
