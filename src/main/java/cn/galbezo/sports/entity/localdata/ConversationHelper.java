/*
 * Finds or creates the current user's stored SportMessageConversation row for a target id, then
 * fills in its target and title from the group or member info lookups and writes the row back. The
 * three-argument getSportMessageConversation does most of the work. It queries by targetId and the
 * user's mid, saves a fresh row when none exists, and re-reads that row to get its stored id. It
 * then hands the row to getSportGroupInfo or getMemberInfo, whose callbacks update the row by id
 * or save a new one and notify the optional listener. Those callbacks change the same object that
 * is returned, so its target and title are set whenever the callback runs, which may be before or
 * after the return.
 */
package cn.galbezo.sports.entity.localdata;

import android.util.Log;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.MemberInfoPond;
import cn.galbezo.sports.util.SportGroupInfoPond;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.jpush.im.android.api.enums.ConversationType;

public class ConversationHelper {
    /**
     * Lazily created single instance, assigned only inside the synchronized getInstance.
     */
    static ConversationHelper conversationHelper;

    private ConversationHelper() {

    }

    public static synchronized ConversationHelper getInstance() {
        if (conversationHelper == null) {
            conversationHelper = new ConversationHelper();
        }
        return conversationHelper;
    }

    /**
     * Returns the first row whose targetId matches and whose mid is the current user's. Returns
     * null for a null or empty targetId or when nothing matches. The conversation type is not part
     * of the query, so a group and a single conversation sharing one id resolve to the same row.
     */
    public SportMessageConversation getSportMessageConversation(String targetId) {

        SportMessageConversation sportMessageConversation = null;
        if (targetId != null && !"".equals(targetId)) {
            Selector selector = Selector.from(SportMessageConversation.class);
            selector.where("targetId", "=", targetId);
            selector.and("mid", "=", SportApplication.getInstance().getUserMid());
            sportMessageConversation = (SportMessageConversation) DbHelper.getInstance(SportApplication.getInstance()).findFirst(selector);
        }
        return sportMessageConversation;
    }

    public SportMessageConversation getSportMessageConversation(ConversationType type, String targetId) {
        return getSportMessageConversation(type, targetId, null);
    }

    /**
     * Holds the class lock across lookup and insert, so two callers cannot both miss the row and
     * each save one.
     */
    public SportMessageConversation getSportMessageConversation(ConversationType type, String targetId, final GetSporsageConversationListener getSporsageConversationListener) {
        synchronized (ConversationHelper.class) {
            SportMessageConversation sportMessageConversation = getSportMessageConversation(targetId);

            if (sportMessageConversation == null) {
                sportMessageConversation = new SportMessageConversation();
                sportMessageConversation.setConversationType(type.toString());
                sportMessageConversation.setTargetId(targetId);
                sportMessageConversation.setEditTime(DateHelper.getTodayForString());
                sportMessageConversation.setMid(SportApplication.getInstance().getUserMid());
                DbHelper.getInstance(SportApplication.getInstance()).save(sportMessageConversation);

                // Re-reads the saved row so the returned object carries the id the database
                // assigned.
                sportMessageConversation = getSportMessageConversation(targetId);
            }


            // Any type other than group is treated as a single conversation whose target id is a
            // member mid.
            if (ConversationType.group == type) {
                getSportGroupInfo(sportMessageConversation, getSporsageConversationListener);

            } else {
                getMemberInfo(sportMessageConversation, getSporsageConversationListener);
            }
            Log.e("", "DbHelper...ConversationHelper....---->" + sportMessageConversation.getId());
            return sportMessageConversation;
        }
    }

    /**
     * Parses the target id as a long group id, so a non-numeric id throws NumberFormatException
     * here. When the group info arrives, it is stored as the JSON target and its name becomes the
     * title.
     */
    public void getSportGroupInfo(final SportMessageConversation sportMessageConversation, final GetSporsageConversationListener getSporsageConversationListener) {
        SportGroupInfoPond.getGroupInfo(Long.parseLong(sportMessageConversation.getTargetId()), new SportGroupInfoPond.GetSportGroupInfoListenter() {
            @Override
            public void getGroupInfo(SportGroupInfo sportGroupInfo) {

                // Every group callback takes this same lock, so the lookup-then-save pair below
                // cannot run twice at once and insert two rows for one group.
                synchronized (SportGroupInfoPond.GetSportGroupInfoListenter.class) {
                    sportMessageConversation.setTarget(sportGroupInfo);
                    sportMessageConversation.setTitle(sportGroupInfo.getGroupName());

                    // Looks the row up by group id and updates it with the new title; a new row is
                    // inserted only when none exists.
                    SportMessageConversation sportMessageConversationOld = getSportMessageConversation(String.valueOf(sportGroupInfo.groupID));
                    if (sportMessageConversationOld != null) {
                        // Copies the stored id so updateData writes to the existing row.
                        sportMessageConversation.setId(sportMessageConversationOld.getId());
                        DbHelper.getInstance(SportApplication.getInstance()).updateData(sportMessageConversation);
                    } else {
                        DbHelper.getInstance(SportApplication.getInstance()).save(sportMessageConversation);
                    }

                    if (getSporsageConversationListener != null)
                        getSporsageConversationListener.getSporsageConversation(sportMessageConversation);
                }
            }
        });
    }

    /**
     * Same flow as getSportGroupInfo for single conversations: the target id is passed as a member
     * mid, and the member's nickname becomes the title.
     */
    public void getMemberInfo(final SportMessageConversation sportMessageConversation, final GetSporsageConversationListener getSporsageConversationListener) {
        MemberInfoPond.getMemberInfo(sportMessageConversation.getTargetId(), new MemberInfoPond.GetMemberInfoListenter() {
            @Override
            public void getMemberInfo(BasicMember basicMember) {

                // This lock differs from the one used by group callbacks, so a member callback and
                // a group callback can run at the same time.
                synchronized (MemberInfoPond.GetMemberInfoListenter.class) {
                    sportMessageConversation.setTarget(basicMember);
                    sportMessageConversation.setTitle(basicMember.getNickName());

                    // Updates the member's row with the refreshed object, keeping its id; a new row
                    // is inserted only when none exists.
                    SportMessageConversation sportMessageConversationOld = getSportMessageConversation(basicMember.getMid());

                    if (sportMessageConversationOld != null) {
                        sportMessageConversation.setId(sportMessageConversationOld.getId());
                        DbHelper.getInstance(SportApplication.getInstance()).updateData(sportMessageConversation);
                    } else {
                        DbHelper.getInstance(SportApplication.getInstance()).save(sportMessageConversation);
                    }
                    if (getSporsageConversationListener != null)
                        getSporsageConversationListener.getSporsageConversation(sportMessageConversation);
                }
            }
        });
    }


    /**
     * Callback that receives the conversation after its target info has been stored; the methods
     * above accept null and then skip it.
     */
    public interface GetSporsageConversationListener {
        public void getSporsageConversation(SportMessageConversation sportMessageConversation);
    }

}
