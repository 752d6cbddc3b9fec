/*
 * Declares string accessors for a user's identity and profile fields.
 */
package cn.galbezo.sports.entity.entity_interface;

public interface ShareUserInterface {
	public String openId();

	public String unionId();
	
	public String userNickName();
	
	public String userHeardImg();
	
	public String userSex();
}
