package cn.galbezo.sports.entity.response.base;

import java.io.Serializable;

/**
 * Base of the server's records that carry a numeric id.
 */
public class BaseDoMain implements Serializable {

    private static final long serialVersionUID = 6351948402763140917L;
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
