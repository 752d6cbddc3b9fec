package cn.galbezo.sports.entity.response.base;

/**
 * An answer that carries one page of a list: how many items there are in all, and which page of
 * what size this is (pageIndex counts from 1).
 */
public class BaseListBean extends BaseResultBean {

    private static final long serialVersionUID = -5418792305862148823L;
    private int total;
    private int pageIndex;
    private int pageSize;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
