/*
 * The outer class declares no members of its own. Only its nested static ActList carries data: one
 * read-only message entry with titles, description, target and update time.
 */
package com.zaltavik.capp.model.bean.response;

public class MessageCenterResponse {

    /**
     * is_read and msg_type are ints that default to 0 when unset, while is_auth is a String that
     * defaults to null, so the two kinds of flag are compared differently.
     */
    public static class ActList {

        private String is_auth;
        private int is_read;
        private String msg_desc;
        private String msg_title;
        private int msg_type;
        private String target_address;
        private String target_type;
        private String title;
        private String updated_at;

        public String getIs_auth() {
            return is_auth;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getMsg_desc() {
            return msg_desc;
        }

        public String getMsg_title() {
            return msg_title;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public String getTarget_address() {
            return target_address;
        }

        public String getTarget_type() {
            return target_type;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdated_at() {
            return updated_at;
        }
    }
}
