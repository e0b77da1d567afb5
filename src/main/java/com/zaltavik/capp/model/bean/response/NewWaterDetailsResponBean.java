/*
 * Read-only snapshot of water drop balances, frozen drops, rates, an unlock flag and the next
 * unlock time, plus an Android advert id. All amounts and rates are Strings, so no arithmetic
 * happens here; is_can_unlock is the only int and reads 0 when unset.
 */
package com.zaltavik.capp.model.bean.response;

public class NewWaterDetailsResponBean {

    private String android_advert_id;
    private String frozen_water_drop;
    private int is_can_unlock;
    private String next_unlock_at;
    private String water_drop;
    private String water_drop_give_rate;
    private String water_drop_out_rate;
    private String water_drop_unlock_rate;

    public String getAndroid_advert_id() {
        return android_advert_id;
    }

    public String getFrozen_water_drop() {
        return frozen_water_drop;
    }

    public int getIs_can_unlock() {
        return is_can_unlock;
    }

    public String getNext_unlock_at() {
        return next_unlock_at;
    }

    public String getWater_drop() {
        return water_drop;
    }

    public String getWater_drop_give_rate() {
        return water_drop_give_rate;
    }

    public String getWater_drop_out_rate() {
        return water_drop_out_rate;
    }

    public String getWater_drop_unlock_rate() {
        return water_drop_unlock_rate;
    }
}
