/*
 * Profile of the signed-in user, returned by getUserInfo and persisted by RealmHelper, which turns
 * it into JSON with Gson and back. Gson reads and writes fields directly, so every field survives
 * a save and load whether or not it has a getter. Flag fields mix types: most is_ fields are ints
 * that read 0 when absent, while is_show_mobile and is_show_wechat_account are Strings that read
 * null.
 */
package com.zaltavik.capp.model.bean.response;

public class UserInfoResponBean {

    private String address;
    private String alipay;
    private String alipay_name;
    private String birthday;
    private String create_time;
    /**
     * gender defaults to 0 when absent, and setGender stores any int without a range check.
     */
    private int gender;
    private String headimg;
    /**
     * The is_ fields from here to is_unionid, except the two is_show_ fields, are ints; each
     * setter stores whatever value it gets, with no range check.
     */
    private int is_password;
    private int is_pdd_auth;
    private int is_real_name;
    private int is_shoppers;
    /**
     * Unlike the neighbouring int flags, these two are Strings, like the flags in
     * TeamInfoResponBean, so compare them as text.
     */
    private String is_show_mobile;
    private String is_show_wechat_account;
    private int is_tbk_auth;
    private int is_unionid;
    /**
     * member_like and member_profession hold one String each, while memberGetLikeName and
     * memberGetProfessionName in RetrofitHelper return List<String> payloads.
     */
    private String member_like;
    private String member_profession;
    private String mid;
    private String mobile;
    private String nickname;
    private String relation_id;
    private String special_id;
    private String wx_card;

    /**
     * address has a setter but no getter here; its value still reaches RealmHelper's stored JSON
     * because Gson serialises the field itself.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAlipay() {
        return alipay;
    }

    /**
     * alipay and alipay_name also exist in ZfbInfoBean; the two beans are separate objects, so
     * setting them here changes nothing there.
     */
    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getIs_password() {
        return is_password;
    }

    public void setIs_password(int is_password) {
        this.is_password = is_password;
    }

    public int getIs_pdd_auth() {
        return is_pdd_auth;
    }

    public void setIs_pdd_auth(int is_pdd_auth) {
        this.is_pdd_auth = is_pdd_auth;
    }

    public int getIs_real_name() {
        return is_real_name;
    }

    public void setIs_real_name(int is_real_name) {
        this.is_real_name = is_real_name;
    }

    public int getIs_shoppers() {
        return is_shoppers;
    }

    public void setIs_shoppers(int is_shoppers) {
        this.is_shoppers = is_shoppers;
    }

    public String getIs_show_mobile() {
        return is_show_mobile;
    }

    public void setIs_show_mobile(String is_show_mobile) {
        this.is_show_mobile = is_show_mobile;
    }

    public String getIs_show_wechat_account() {
        return is_show_wechat_account;
    }

    public void setIs_show_wechat_account(String is_show_wechat_account) {
        this.is_show_wechat_account = is_show_wechat_account;
    }

    public int getIs_tbk_auth() {
        return is_tbk_auth;
    }

    public void setIs_tbk_auth(int is_tbk_auth) {
        this.is_tbk_auth = is_tbk_auth;
    }

    public int getIs_unionid() {
        return is_unionid;
    }

    public void setIs_unionid(int is_unionid) {
        this.is_unionid = is_unionid;
    }

    public String getMember_like() {
        return member_like;
    }

    public void setMember_like(String member_like) {
        this.member_like = member_like;
    }

    public String getMember_profession() {
        return member_profession;
    }

    public void setMember_profession(String member_profession) {
        this.member_profession = member_profession;
    }

    /**
     * mid, like address and special_id, can be set but has no getter in this class; all three are
     * still written to and read from RealmHelper's JSON along with the other fields.
     */
    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getWx_card() {
        return wx_card;
    }

    public void setWx_card(String wx_card) {
        this.wx_card = wx_card;
    }
}
