/*
 * Wraps a single read-only goods entry and declares a nested Message type with nickname and
 * content strings. The outer class holds no Message field itself.
 */
package com.zaltavik.capp.model.bean.response;

public class GoodPreferredInfo {

    private CouponGoodsResponseDetailsBean goods;

    public CouponGoodsResponseDetailsBean getGoods() {
        return goods;
    }

    public static class Message {

        private String content;
        private String nickname;

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
