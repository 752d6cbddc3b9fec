/*
 * Base for time-table pages that report the chosen times to the host. onAttach keeps the activity
 * as the listener only when it implements OnCheckTimeListener; otherwise the field stays null, so
 * subclasses must check it.
 */
package cn.galbezo.sports.fragment.training;

import android.app.Activity;

import cn.galbezo.sports.entity.TimeTempEntity;
import cn.galbezo.sports.fragment.me.BaseScrollFragment;

import java.util.List;

public abstract class BaseTimeTableFragment extends BaseScrollFragment {

    protected OnCheckTimeListener onCheckTimeListenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof OnCheckTimeListener) {
            onCheckTimeListenter = (OnCheckTimeListener) activity;
        }
    }

    public interface OnCheckTimeListener {
        void onChooseTime(List<TimeTempEntity> chooseTimes);
    }

}
