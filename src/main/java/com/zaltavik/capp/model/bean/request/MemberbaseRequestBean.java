/*
 * Request for a profile change with ten string fields, each filled by its own setter. Eight public
 * constants hold string values equal to the names of eight of those fields. type is the only field
 * that can also be read back through a getter.
 */
package com.zaltavik.capp.model.bean.request;

public class MemberbaseRequestBean {

    /**
     * Each constant holds the same text as one field name, for example ADDRESS is "address" and
     * WECHAT_ACCOUNT is "wechat_account"; renaming a field does not change the matching constant.
     */
    public static final String ADDRESS = "address";
    public static final String BIRTHDAY = "birthday";
    public static final String GENDER = "gender";
    public static final String HEAD_IMAGE_URL = "head_image_url";
    public static final String LIKE = "like";
    public static final String NICKNAME = "nickname";
    public static final String PROFESSION = "profession";
    public static final String WECHAT_ACCOUNT = "wechat_account";

    private String address;
    private String birthday;
    private String gender;
    private String head_image_url;
    private String like;
    private String nickname;
    private String profession;
    /**
     * type has both a getter and a setter, unlike the other nine fields, which can only be set.
     */
    private String type;
    private String wechat_account;
    /**
     * wechat_code, like type, has no matching constant among the eight.
     */
    private String wechat_code;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHead_image_url(String head_image_url) {
        this.head_image_url = head_image_url;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWechat_account(String wechat_account) {
        this.wechat_account = wechat_account;
    }

    public void setWechat_code(String wechat_code) {
        this.wechat_code = wechat_code;
    }
}
