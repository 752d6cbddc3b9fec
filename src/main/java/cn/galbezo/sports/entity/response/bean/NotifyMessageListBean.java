/*
 * List response for NotifyMessage entries on top of BaseListBean, holding one list that is null
 * until set.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;

import java.util.List;

public class NotifyMessageListBean extends BaseListBean {

    private static final long serialVersionUID = 7680315905498157535L;

    private List<NotifyMessage> notifyMessages;

    public List<NotifyMessage> getNotifyMessages() {
        return notifyMessages;
    }

    /**
     * The bean keeps the caller's list itself, not a copy.
     */
    public void setNotifyMessages(List<NotifyMessage> notifyMessages) {
        this.notifyMessages = notifyMessages;
    }

}
