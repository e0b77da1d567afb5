/*
 * Holds one message detail row and implements MultiItemEntity from BaseRecyclerViewAdapterHelper,
 * so a multi-type adapter picks the row's layout from getItemType. The row carries paired title
 * and content texts for the money, order and type sections, plus an image, a target and a creation
 * time, all read-only.
 */
package com.zaltavik.capp.model.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageDetailsResponse implements MultiItemEntity {

    private String created_at;
    private String is_auth;
    private String msg_desc;
    private String msg_img;
    private String msg_money_content;
    private String msg_money_title;
    private String msg_order_content;
    private String msg_order_title;
    private String msg_title;
    private String msg_type_content;
    private String msg_type_title;
    private String target_address;
    private String target_type;
    /**
     * msg_type drives getItemType; if it is unset it reads as 0, so the row takes whatever layout
     * type 0 maps to.
     */
    private int msg_type;

    public String getCreated_at() {
        return created_at;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public String getMsg_desc() {
        return msg_desc;
    }

    public String getMsg_img() {
        return msg_img;
    }

    public String getMsg_money_content() {
        return msg_money_content;
    }

    public String getMsg_money_title() {
        return msg_money_title;
    }

    public String getMsg_order_content() {
        return msg_order_content;
    }

    public String getMsg_order_title() {
        return msg_order_title;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public String getMsg_type_content() {
        return msg_type_content;
    }

    public String getMsg_type_title() {
        return msg_type_title;
    }

    public String getTarget_address() {
        return target_address;
    }

    public String getTarget_type() {
        return target_type;
    }

    /**
     * Returns msg_type unchanged; for example, msg_type 2 yields item type 2.
     */
    @Override
    public int getItemType() {
        return msg_type;
    }
}
