package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A recommendation card of the home feed. type tells the card ("1" system, "2" a friend's new
 * friend, "3" same city, "4" same job); key is the card's text.
 */
public class RecommendMember implements Serializable {

    private static final long serialVersionUID = -3390478225174066427L;
    private String type;
    private String key;
    private List<MemberChoose> basicMembers;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<MemberChoose> getBasicMembers() {
        return basicMembers;
    }

    public void setBasicMembers(List<MemberChoose> basicMembers) {
        this.basicMembers = basicMembers;
    }

    /**
     * A recommended member and whether the viewer already follows them.
     */
    public static class MemberChoose extends BasicMember {

        private static final long serialVersionUID = 3128734580617781470L;
        private boolean isChoose;

        public boolean isChoose() {
            return isChoose;
        }

        public void setIsChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }
    }
}
