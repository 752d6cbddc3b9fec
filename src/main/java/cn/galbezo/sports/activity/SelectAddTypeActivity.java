/*
 * Shows a blurred chooser screen with two entries and a grid of six icons. ButterKnife binds the
 * views after the layout is set, and then initView wires the quit button and the grid. Each of the
 * two entries opens its screen through gotoActivity, which also closes this one. Any grid cell
 * opens ItemActivity and keeps this screen open.
 */
package cn.galbezo.sports.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.join_compete.AddCompeteActivity;
import cn.galbezo.sports.activity.me.ItemActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sportslibrary.activity.BaseActivity;

import com.blur.BlurBehind;

// 选择添加类型（约球or发布想法）活动页面
public class SelectAddTypeActivity extends BaseActivity {
	@InjectView(R.id.imageview_quit)
	ImageView imageviewQuit;

	@InjectView(R.id.gridView)
	GridView gridView;

	private Context mContext;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept so the anonymous grid listener can build its Intent.
		mContext = this;
		setContentView(R.layout.activity_select_add_type);
		// Must follow setContentView, because binding looks up views in the layout just set;
		// called any earlier, the required-view lookups would fail.
		ButterKnife.inject(this);
		// 虚化当前activity背景
		BlurBehind.getInstance().withAlpha(100).withFilterColor(Color.parseColor("#A2A2A2")).setBackground(this);
		initView();
	}

	@OnClick({R.id.linearlayout_issue_idea, R.id.linearlayout_content})
	void layoutOnClick(View v) {
		// Clicks from ids other than these two are ignored.
		switch (v.getId()) {
			case R.id.linearlayout_issue_idea:
			// 发布想法
			gotoActivity(SendIdeaActivity.class);
				break;
			case R.id.linearlayout_content:
			// 约球
			gotoActivity(AddCompeteActivity.class);
				break;
		}
	}

	/**
	 * 初始化UI
	 */
	public void initView() {
		imageviewQuit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		initGridView(null);
	}

	/**
	 * 跳转到其余页面
	 * @param clazz
	 */
	private void gotoActivity(Class clazz) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		startActivity(intent);
		// Finishing right after starting removes this chooser, so going back from the new screen
		// does not return here.
		finish();
	}

	public void initGridView(Animation in) {
		gridView.setAdapter(new MyGridView());
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The position is not read, so every cell opens the same screen, and unlike
				// gotoActivity this does not finish the chooser.
				Intent intent = new Intent(mContext, ItemActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * icons and words are parallel arrays indexed by position; getCount uses icons.length, so
	 * words must have at least as many entries or getView throws.
	 */
	static class MyGridView extends BaseAdapter {
		Animation in = null;
		// UI图标
		int[] icons = {
				R.drawable.select_button_course,			R.drawable.select_button_equip,
				R.drawable.select_button_sport_info,		R.drawable.select_button_profession_rule,
				R.drawable.select_button_funny_man_team,	R.drawable.select_button_near_find
		};
		// The word shown on each icon
		String[] words = {"课程", "装备", "运动资讯", "职业规则", "趣人团队", "附近发现"};

		public MyGridView(Animation in) {
			this.in = in;
		}

		public MyGridView() {
		}

		@Override
		public int getCount() {
			return icons.length;
		}

		@Override
		public Object getItem(int position) {
			return icons[position];
		}

		@Override
		public long getItemId(int position) {
			// Every item reports id 0; the grid listener does not read it.
			return 0;
		}

		@Override
		public View getView(int position, View contentView, ViewGroup parent) {
			View iv = null;
			// Recycled views can be reused as they are because this adapter only ever creates these cells.
			if (contentView != null) {
				iv = contentView;
			} else {
				// Inflated with the application context and no parent, so layout params on the
				// item root are not applied.
				iv = View.inflate(SportApplication.getInstance(), R.layout.item_select_add_type, null);
			}
			((ImageView) iv.findViewById(R.id.imageview_item)).setImageResource(icons[position]);
			((TextView) iv.findViewById(R.id.textview_item)).setText(words[position]);
			// in is only set by the one-argument constructor and stays null otherwise.
			if (in != null) {
				iv.setAnimation(in);
			}
			return iv;
		}
	}
}
