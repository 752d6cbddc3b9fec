/*
 * Fetches a member's info by id through RequestCentre and passes it to listeners. getMemberInfo
 * builds a new GetInfoRequest on each call, so each call makes its own network request for a
 * single listener. The listener set and taskStatus flag group together only those calls made on
 * the same GetInfoRequest instance. When the callback brings non-null info, every listener in the
 * set receives it, and taskStatus is cleared.
 */
package cn.galbezo.sports.util;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MemberInfoPond {


    public static void getMemberInfo(String mid, GetMemberInfoListenter getSportGroupInfoListenter) {
        GetInfoRequest getInfoRequest = new GetInfoRequest(mid);
        getInfoRequest.get(getSportGroupInfoListenter);
    }

    public interface GetMemberInfoListenter {
        void getMemberInfo(BasicMember memberInfo);
    }

    private static class GetInfoRequest {


        private String mid;
        /**
         * A HashSet notifies a listener added twice only once, in no fixed order.
         */
        private Set<GetMemberInfoListenter> listenterList;
        /**
         * True while a request is in flight; further get calls on this instance only add their
         * listener.
         */
        private boolean taskStatus = false;

        public GetInfoRequest(String mid) {
            this.mid = mid;
            this.listenterList = new HashSet<GetMemberInfoListenter>();
        }

        public void get(final GetMemberInfoListenter getSportGroupInfoListenter) {
            listenterList.add(getSportGroupInfoListenter);
            if (!taskStatus) {
                taskStatus = true;
                RequestCentre.getInstance(SportApplication.getInstance()).getMemberInfo(mid, new SportCallback<MemberInfoBean>() {
                    @Override
                    public void getCallbackData(MemberInfoBean memberInfoBean) {
                        MemberInfo memberInfo = memberInfoBean.getMemberInfo();
                        // With null info no listener is called and taskStatus stays true, so this
                        // instance sends no further request.
                        if (memberInfo != null) {
                            // This listener is in listenterList, so setMemberInfo hands it the info.
                            setMemberInfo(memberInfo);
                            taskStatus = false;
                        }
                    }
                });
            }
        }

        /**
         * Listeners are not removed after notification, so a later request on the same instance
         * reaches them again.
         */
        public void setMemberInfo(BasicMember groupInfo) {
            Iterator<GetMemberInfoListenter> iterator = listenterList.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    GetMemberInfoListenter listenter = iterator.next();
                    listenter.getMemberInfo(groupInfo);
                }
            }
        }
    }
}
