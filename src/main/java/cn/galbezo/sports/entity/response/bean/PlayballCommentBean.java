/*
 * Response wrapping a single PlayballComment beside the inherited Result; PlayballCommentListBean
 * holds lists of it.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.PlayballComment;

public class PlayballCommentBean extends BaseResultBean {

    /**
     * An explicit serial id keeps serialized instances compatible across compatible class edits.
     */
    private static final long serialVersionUID = -7478896362862682561L;
    private PlayballComment playballComment;

    public PlayballComment getPlayballComment() {
        return playballComment;
    }

    public void setPlayballComment(PlayballComment playballComment) {
        this.playballComment = playballComment;
    }

}
