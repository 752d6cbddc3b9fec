package cn.galbezo.sports.entity;

import java.util.List;

/**
 * One page of a Weibo user's friends; next_cursor is 0 on the last page.
 */
public class WeiBoFriendsEntity {

    private List<WeiboUserEntity> users;
    private int total_number;
    private int next_cursor;

    public List<WeiboUserEntity> getUsers() {
        return users;
    }

    public int getTotal_number() {
        return total_number;
    }

    public int getNext_cursor() {
        return next_cursor;
    }
}
