/*
 * Groups a member's profile (MemberInfo) and earning summary (Earning) as two nested static
 * classes, reached through getMember_info and getEarning. Both parts are read-only, so either
 * outer getter returns null when that part was never filled, and callers must check it before
 * reading inner fields. Amounts, dates and most text are Strings and are handed over unparsed.
 */
package com.zaltavik.capp.model.bean.response;

public class MemberMyResponseBean {

    private Earning earning;
    private MemberInfo member_info;

    public Earning getEarning() {
        return earning;
    }

    public MemberInfo getMember_info() {
        return member_info;
    }

    /**
     * Read-only member profile. Flags come in two kinds: ints (is_area_agent, is_local_shop,
     * is_pay_password, is_pdd_auth, is_real_name, is_shoppers, is_tbk_auth, is_unionid) that
     * default to 0, and Strings (is_show_mobile, is_show_wechat_account) that default to null.
     * Each kind needs its own comparison.
     */
    public static class MemberInfo {

        private String address;
        private String alipay;
        private String alipay_name;
        /**
         * balance is a String, so any arithmetic needs parsing, and a null or non-numeric value
         * must be handled by the caller.
         */
        private String balance;
        private String birthday;
        private String created_at;
        /**
         * gender is an int with no mapping in this class; if unset, it reads as 0.
         */
        private int gender;
        private String head_image_url;
        private String invitation_number;
        private int is_area_agent;
        private int is_local_shop;
        private int is_pay_password;
        private int is_pdd_auth;
        private int is_real_name;
        private int is_shoppers;
        private String is_show_mobile;
        private String is_show_wechat_account;
        private int is_tbk_auth;
        private int is_unionid;
        /**
         * like and member_like are separate Strings; neither is derived from the other here.
         */
        private String like;
        private String member_like;
        private String mid;
        private String mobile;
        private String nickname;
        private String profession;
        private String wechat_account;

        public String getAddress() {
            return address;
        }

        public String getAlipay() {
            return alipay;
        }

        public String getAlipay_name() {
            return alipay_name;
        }

        public String getBalance() {
            return balance;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getGender() {
            return gender;
        }

        public String getHead_image_url() {
            return head_image_url;
        }

        public String getInvitation_number() {
            return invitation_number;
        }

        public int getIs_area_agent() {
            return is_area_agent;
        }

        public int getIs_local_shop() {
            return is_local_shop;
        }

        public int getIs_pay_password() {
            return is_pay_password;
        }

        public int getIs_pdd_auth() {
            return is_pdd_auth;
        }

        public int getIs_real_name() {
            return is_real_name;
        }

        public int getIs_shoppers() {
            return is_shoppers;
        }

        public String getIs_show_mobile() {
            return is_show_mobile;
        }

        public String getIs_show_wechat_account() {
            return is_show_wechat_account;
        }

        public int getIs_tbk_auth() {
            return is_tbk_auth;
        }

        public int getIs_unionid() {
            return is_unionid;
        }

        public String getLike() {
            return like;
        }

        public String getMember_like() {
            return member_like;
        }

        public String getMid() {
            return mid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProfession() {
            return profession;
        }

        public String getWechat_account() {
            return wechat_account;
        }
    }

    /**
     * Month and today earning and red figures, kept as four Strings; nothing here sums or parses
     * them.
     */
    public static class Earning {

        private String month_earning;
        private String month_red;
        private String today_earning;
        private String today_red;

        public String getMonth_earning() {
            return month_earning;
        }

        public String getMonth_red() {
            return month_red;
        }

        public String getToday_earning() {
            return today_earning;
        }

        public String getToday_red() {
            return today_red;
        }
    }
}
