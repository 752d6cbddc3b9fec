// Stand-in for the JMessage IM SDK's GroupInfo: a group kept by the in-process IM replacement
// (JMessageClient), with its members' user names.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {
    private final long groupID;
    private final String groupOwner;
    private String groupName;
    private final String groupDescription;
    private final int groupLevel;
    private final List<String> memberNames = new ArrayList<String>();

    public GroupInfo(long groupID, String groupOwner, String groupName, String groupDescription, int groupLevel) {
        this.groupID = groupID;
        this.groupOwner = groupOwner;
        this.groupName = groupName;
        this.groupDescription = groupDescription;
        this.groupLevel = groupLevel;
        memberNames.add(groupOwner);
    }

    public long getGroupID() {
        return groupID;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public int getGroupLevel() {
        return groupLevel;
    }

    public List<UserInfo> getGroupMembers() {
        List<UserInfo> list = new ArrayList<UserInfo>();
        for (String name : memberNames) {
            list.add(new UserInfo(name));
        }
        return list;
    }

    /** The live list of member user names (used by JMessageClient). */
    public List<String> getMemberNames() {
        return memberNames;
    }
}
