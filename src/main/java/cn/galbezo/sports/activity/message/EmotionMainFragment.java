/*
 * Builds an emoji keyboard. onCreateView binds the pager and the dot group, then initView splits
 * the People emoji set into pages of 27, with one EmotionFragment and one small dot per page. A
 * tap on an emoji comes back through that page's listener and is written into the edit text given
 * by setEdittext; until that is set, taps do nothing. Scrolling the pager checks the dot of the
 * current page, and onDestroyView releases the bound views.
 */
package cn.galbezo.sports.activity.message;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.fragment.EmotionFragment;
import cn.galbezo.sportslibrary.util.DensityUtil;

import com.emojicon.emoji.EmojiconEditText;
import com.emojicon.emoji.vo.Emojicon;
import com.emojicon.emoji.vo.People;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class EmotionMainFragment extends Fragment {

    @InjectView(R.id.viewPage_emojicon)
    ViewPager viewPageEmojicon;
    @InjectView(R.id.radioGroup_dot)
    RadioGroup radioGroupDot;
    /**
     * One page per entry, in pager order; the adapter reads this list directly for its items and
     * count.
     */
    private List<EmotionFragment> fragmentList = new ArrayList<>();
    private EmotionFragment fragment = null;
    private Emojicon data[];
    private FragmentPagerAdapter adapter;
    private EmojiconEditText editText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_emotion_main, container, false);
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    /**
     * 设置要显示表情的输入框
     *
     * @param editText
     */
    public void setEdittext(EmojiconEditText editText) {
        this.editText = editText;
    }

    /**
     * 初始化emotion主界面，包括表情的显示和点的显示
     */
    void initView() {
        //获得表情的个数
        int emotionCount = People.getEmojiconCount();
        //获得页数
        final int pagerCount;
        // Ceiling division: 60 emojis give 60 % 27 = 6, so 60 / 27 + 1 = 3 pages, the last holding
        // 6.
        if (emotionCount % 27 == 0) {
            pagerCount = emotionCount / 27;
        } else {
            pagerCount = emotionCount / 27 + 1;
        }
        // onCreateView runs again whenever the view is rebuilt, so the old pages are dropped first
        // or they would pile up ahead of the new ones; the dot group needs no clearing because it
        // comes from the newly inflated layout.
        this.fragmentList.clear();
        for (int i = 1; i <= pagerCount; i++) {
            // The loop passes page numbers starting at 1, with a page size of 27.
            this.data = People.getEmojicons(i, 27);
            this.fragment = new EmotionFragment();
            this.fragment.setData(data);
            this.fragmentList.add(fragment);
            RadioButton radioButton = new RadioButton(getActivity());
            // An empty ColorDrawable hides the default radio circle, so the check_style_emotion
            // background alone draws the dot; the button is disabled so tapping a dot does
            // nothing.
            radioButton.setButtonDrawable(new ColorDrawable());
            radioButton.setBackgroundResource(R.drawable.check_style_emotion);
            radioButton.setChecked(false);
            radioButton.setEnabled(false);
            radioGroupDot.addView(radioButton);
            // The params are read after addView because the group supplies RadioGroup.LayoutParams
            // when the child is added; they size the dot at 6dp square with a 6dp gap to its
            // right.
            RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) radioButton.getLayoutParams();
            lp.width = DensityUtil.dip2px(getActivity(), 6);
            lp.height = DensityUtil.dip2px(getActivity(), 6);
            lp.rightMargin = DensityUtil.dip2px(getActivity(), 6);
            radioButton.setLayoutParams(lp);
            //单击监听
            this.fragment.setOnEmotionClickListener(new EmotionFragment.OnEmotionClickListener() {
                @Override
                public void getSelectedEmotion(Emojicon emojicon) {
                    // A null emojicon is taken as the delete key. Appending rebuilds the whole
                    // text, so an emoji always goes at the end whatever the cursor position, and
                    // in both cases the cursor is then moved back to the end.
                    if (editText != null) {
                        if (emojicon != null) {
                            //判断添加的表情字符串
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append(editText.getText().toString());
                            stringBuffer.append(emojicon.getEmoji());
                            editText.setText(stringBuffer.toString());
                        } else {
                            fragment.backspace(editText);
                        }
                        editText.setSelection(editText.getText().toString().length());
                    }
                }
            });
        }
        // Child fragment manager, because the pages are nested inside this fragment.
        this.adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        viewPageEmojicon.setAdapter(adapter);
        viewPageEmojicon.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Within a RadioGroup, checking one button unchecks the one checked before, so
                // only the dot at this position stays lit; during a swipe the position is the page
                // at the left edge.
                RadioButton radioButton = (RadioButton) radioGroupDot.getChildAt(position);
                radioButton.setChecked(true);
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
