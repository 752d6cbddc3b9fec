package cn.galbezo.sports.util;

import cn.galbezo.sports.entity.localdata.SportGroupInfo;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;

/**
 * Fetches a group from IM and hands it over as a SportGroupInfo. Building the SportGroupInfo also
 * requests its members' details and stores it once they arrive.
 */
public class SportGroupInfoPond {

    /**
     * Each call asks IM again. The listener is told only when IM knows the group.
     */
    public static void getGroupInfo(long groupId, final GetSportGroupInfoListenter getSportGroupInfoListenter) {
        JMessageClient.getGroupInfo(groupId, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int status, String desc, GroupInfo groupInfo) {
                if (status == 0 && groupInfo != null) {
                    getSportGroupInfoListenter.getGroupInfo(new SportGroupInfo(groupInfo));
                }
            }
        });
    }

    public interface GetSportGroupInfoListenter {
        void getGroupInfo(SportGroupInfo sportGroupInfo);
    }
}
