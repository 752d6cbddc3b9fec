/*
 * List response holding PlayballComment entries, built on BaseListBean, with the list null until
 * set.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.PlayballComment;

import java.util.List;

public class PlayballCommentListBean extends BaseListBean {

    private static final long serialVersionUID = -5026474305417063761L;
    private List<PlayballComment> playballComments;

    public List<PlayballComment> getPlayballComments() {
        return playballComments;
    }

    /**
     * Keeps the given list reference, so later edits by the caller are visible through the getter.
     */
    public void setPlayballComments(List<PlayballComment> playballComments) {
        this.playballComments = playballComments;
    }

}
