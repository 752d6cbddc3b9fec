/*
 * Shows a swipeable guide of four full-screen images with a dot indicator. onCreate inflates the
 * layout and reads whether to open the main screen afterwards. It then sets the adapter on the
 * pager before handing the pager to the indicator. The adapter builds one ImageView per image when
 * the pager asks for it. Tapping the last image may start MainActivity and then closes the guide.
 */
package cn.galbezo.sports.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sportslibrary.util.DensityUtil;

import com.viewpagerindicator.CirclePageIndicator;

public class LeadPageActivity extends SportsBaseActivity {
	@InjectView(R.id.pager)
	ViewPager pager;
	@InjectView(R.id.indicator)
	CirclePageIndicator indicator;
	public static final String MAIN_FLAG = "main_flag";

	private boolean mainFlag = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleContentView(R.layout.activity_lead_page);
		// A missing extra defaults to true, so MainActivity is skipped only when a caller
		// explicitly passes false.
		mainFlag = getIntent().getBooleanExtra(MAIN_FLAG,true);
		pager.setAdapter(new ViewPageAdapter());
		indicator.setCentered(true);
		// Sets the dot radius to 5dp, converted to pixels for the screen density.
		indicator.setRadius(DensityUtil.dip2px(mContext,5.0F));
		indicator.setViewPager(pager);

	}

	class ViewPageAdapter extends PagerAdapter {
		int[] resId = {R.mipmap.background_lead_page1,R.mipmap.background_lead_page2,R.mipmap.background_lead_page3,R.mipmap.background_lead_page4};
		@Override
		public int getCount() {
			return resId.length;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the ImageView itself as the page key, so an identity
			// comparison is enough here.
			return arg0 == arg1;
		}


		public Object instantiateItem(ViewGroup container, int position) {

			ImageView imageView = new ImageView(getApplicationContext());
			if(resId != null && resId.length > 0){
				imageView.setScaleType(ImageView.ScaleType.CENTER);
				imageView.setImageResource(resId[position]);
				// Only the last page closes the guide when tapped
				if(position == resId.length-1){
					imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(mainFlag) goMainActivity();
							finish();
						}
					});
				}
			}
			container.addView(imageView);

			return imageView;
		}

		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}


	}

	@Override
	public Toolbar setTitleBar() {
		return null;
	}



	public void goMainActivity() {
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		startActivity(intent);
	}

}
