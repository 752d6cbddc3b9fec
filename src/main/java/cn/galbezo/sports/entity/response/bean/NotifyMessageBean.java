/*
 * Response holding a single NotifyMessage and the inherited Result; NotifyMessageListBean carries
 * lists of the same type.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;

public class NotifyMessageBean extends BaseResultBean {

    private static final long serialVersionUID = -8752817670698914901L;
    /** 消息通知 */
    private NotifyMessage notifyMessage;

    public NotifyMessage getNotifyMessage() {
        return notifyMessage;
    }


    /**
     * Stored by reference with no check, so null is accepted.
     */
    public void setNotifyMessage(NotifyMessage notifyMessage) {
        this.notifyMessage = notifyMessage;
    }


}
