/*
 * Holds a chat group's descriptive fields as a storable row, with its member list kept as a JSON
 * string of BasicMember entries. The GroupInfo constructor copies the group fields and then asks
 * the server for member records, looked up by each member's user name. The constructor itself does
 * not save anything. The GetUserInfoTask reply stores the members as JSON and replaces any stored
 * row for the same groupID, so a freshly built object has no member data until that reply arrives.
 */
package cn.galbezo.sports.entity.localdata;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.BasicMemberListBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.WhereBuilder;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SportGroupInfo {
	
	/**
	 * Not set by any code in this class.
	 */
	protected int id;
    /**
     * Group ID.
     */
    protected long groupID;

    /**
     * Group owner.
     */
    protected String groupOwner;

    /**
     * Group name.
     */
    protected String groupName;
    /**
     * Group description.
     */
    protected String groupDescription;

    /**
     * Group level.
     */
    protected int groupLevel;

    /**
     * 群成员记录
     */
    protected String groupMemberInfos;
    
    public SportGroupInfo(){
    	
    }
    
    public SportGroupInfo(GroupInfo groupInfo){
    	setGroupID(groupInfo.getGroupID());
    	setGroupOwner(groupInfo.getGroupOwner());
    	setGroupName(groupInfo.getGroupName());
    	setGroupDescription(groupInfo.getGroupDescription());
    	setGroupLevel(groupInfo.getGroupLevel());
    	getMemberService(groupInfo.getGroupMembers());
    }

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(String groupOwner) {
        this.groupOwner = groupOwner;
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

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public int getGroupLevel() {
        return groupLevel;
    }

    public void setGroupLevel(int groupLevel) {
        this.groupLevel = groupLevel;
    }

	public String getGroupMemberInfos() {
		return groupMemberInfos;
	}
	
	/**
	 * Decodes the stored JSON with the application's shared Gson; this gives null when nothing has
	 * been stored yet.
	 */
	public List<BasicMember> getGroupMemberInfoList() {
		Gson gson = SportApplication.getInstance().getGson();
		return gson.fromJson(groupMemberInfos, new TypeToken<List<BasicMember>>() {}.getType());
	}

	public void setGroupMemberInfos(String groupMemberInfoString) {
		groupMemberInfos = groupMemberInfoString;
	}
	
	/**
	 * Encodes the list as JSON and stores it through the String overload.
	 */
	public void setGroupMemberInfos(List<BasicMember> groupMemberInfos) {
		Gson gson = SportApplication.getInstance().getGson();
		setGroupMemberInfos(gson.toJson(groupMemberInfos));
	}
	
	/**
	 * Collects each member's user name as a mid and requests all their records in one call. A null
	 * list makes no request, and the group keeps no member data.
	 */
	public void getMemberService(List<UserInfo> members){
		if(members != null){
			String mids[] = new String[members.size()];
			for(int i = 0;i < members.size();i++){
				mids[i] = members.get(i).getUserName();
			}
			// The task holds this instance and completes it when the reply arrives.
			RequestCentre.getInstance(SportApplication.getInstance()).getMemberListByMids(mids, new GetUserInfoTask(this));
		}
	}
	
	/**
	 * Callback bound to the group object it completes.
	 */
	public class GetUserInfoTask extends SportCallback<BasicMemberListBean>{
		
		private SportGroupInfo sportGroupInfo;
		
		 GetUserInfoTask(SportGroupInfo sportGroupInfo){
			 this.sportGroupInfo = sportGroupInfo;
		}
		
		@Override
		public void getCallbackData(BasicMemberListBean data) {
				// A reply without members leaves this object unsaved; one with members replaces the
				// group's stored row.
				if(data.getMembers() != null){
					sportGroupInfo.setGroupMemberInfos(data.getMembers());
					// Deleting by groupID before saving keeps one stored row per group even if the
					// member request runs more than once.
					DbHelper.getInstance(SportApplication.getInstance()).delete(SportGroupInfo.class, WhereBuilder.b("groupID", "=", sportGroupInfo.getGroupID()));
					DbHelper.getInstance(SportApplication.getInstance()).save(sportGroupInfo);
			}
		}
	}
}
