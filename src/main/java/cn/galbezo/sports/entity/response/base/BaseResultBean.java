/*
 * Serializable base response that holds one Result; subclasses add their payload fields next to
 * it.
 */
package cn.galbezo.sports.entity.response.base;

import java.io.Serializable;

public class BaseResultBean implements Serializable {

    private static final long serialVersionUID = -418404845100749133L;
    private Result result;


    public Result getResult() {
        return result;
    }


    /**
     * Returns this, typed as BaseResultBean, so a chain of calls reaches only base methods.
     */
    public BaseResultBean setResult(Result result) {
        this.result = result;
        return this;
    }


}
