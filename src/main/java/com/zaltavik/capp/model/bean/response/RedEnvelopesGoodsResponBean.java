/*
 * Bundles an address, an express template (Express), goods info (Good) and spec info (SpecInfo) as
 * read-only nested objects. Each getter returns null if that part was never filled, so callers
 * check it before reading inner fields.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class RedEnvelopesGoodsResponBean {

    private AddressListResponBean address;
    private Express express_template;
    private Good red_good_info;
    private SpecInfo spec_info;

    public AddressListResponBean getAddress() {
        return address;
    }

    public Express getExpress_template() {
        return express_template;
    }

    public Good getRed_good_info() {
        return red_good_info;
    }

    public SpecInfo getSpec_info() {
        return spec_info;
    }

    /**
     * Holds the first and continue fee and number pairs as Strings, plus a no_delivery list;
     * nothing here computes a total fee from them.
     */
    public static class Express {

        private String first_fee;
        private String first_num;
        private String continue_fee;
        private String continue_num;
        /**
         * no_delivery is null, not empty, when never filled, so iterate only after a null check.
         */
        private List<String> no_delivery;

        public String getFirst_fee() {
            return first_fee;
        }

        public String getFirst_num() {
            return first_num;
        }

        public String getContinue_fee() {
            return continue_fee;
        }

        public String getContinue_num() {
            return continue_num;
        }

        public List<String> getNo_delivery() {
            return no_delivery;
        }
    }

    public static class Good {

        private String good_main_media_url;
        private String good_title;

        public String getGood_main_media_url() {
            return good_main_media_url;
        }

        public String getGood_title() {
            return good_title;
        }
    }

    /**
     * Names one spec by id and bind title, with its own red_envelope_num.
     */
    public static class SpecInfo {

        private String red_envelope_num;
        private String spec_bind_title;
        private String spec_id;

        public String getRed_envelope_num() {
            return red_envelope_num;
        }

        public String getSpec_bind_title() {
            return spec_bind_title;
        }

        public String getSpec_id() {
            return spec_id;
        }
    }
}
