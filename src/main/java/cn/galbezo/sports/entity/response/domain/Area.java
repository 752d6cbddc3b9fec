package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;

/**
 * An administrative area (province, city or district) as the server lists it, also kept in the
 * local database under the server's id. parent is null for a province.
 */
public class Area implements Serializable {

    private static final long serialVersionUID = -2203757001937312440L;
    private long id;
    private Long parent;
    private String name;
    private String shortName;
    private String spellName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getParent() {
        return parent;
    }

    public void setParent(Long parent) {
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getSpellName() {
        return spellName;
    }

    public void setSpellName(String spellName) {
        this.spellName = spellName;
    }
}
