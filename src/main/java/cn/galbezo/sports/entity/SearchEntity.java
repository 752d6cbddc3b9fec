package cn.galbezo.sports.entity;

import java.io.Serializable;

/**
 * An item of a local search list: the object found, its shown name, its pinyin tag and the
 * capitals of that tag (e.g. "SH" for "ShangHai").
 */
public class SearchEntity<T> implements Serializable {

    private static final long serialVersionUID = 6017329648920931385L;
    private T searchObject;
    private String searchName;
    private String searchTag;
    private String acronym;

    public void setSearchObject(T searchObject) {
        this.searchObject = searchObject;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchTag() {
        return searchTag;
    }

    public void setSearchTag(String searchTag) {
        this.searchTag = searchTag;
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }
}
