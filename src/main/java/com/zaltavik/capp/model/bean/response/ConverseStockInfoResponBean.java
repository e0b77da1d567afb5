/*
 * Holds a total member stock count, a bonus value, and a list of ladder entries. Each ladder entry
 * has a start bound, an end bound and a per-unit value.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class ConverseStockInfoResponBean {

    /**
     * Stored as a long, so counts beyond the int limit of 2147483647 fit without overflow.
     */
    private long all_member_stock;
    private String bonus_bean;
    private List<LadderBonusBean> ladder_bonus_bean;

    public long getAll_member_stock() {
        return all_member_stock;
    }

    public String getBonus_bean() {
        return bonus_bean;
    }

    public List<LadderBonusBean> getLadder_bonus_bean() {
        return ladder_bonus_bean;
    }

    /**
     * Nothing here checks that start_section is at most end_section, or that entries are sorted
     * and non-overlapping. Code that picks an entry for a given count must handle those cases
     * itself.
     */
    public static class LadderBonusBean {

        private long end_section;
        private long start_section;
        private long unit_bonus_bean;

        public long getEnd_section() {
            return end_section;
        }

        public long getStart_section() {
            return start_section;
        }

        public long getUnit_bonus_bean() {
            return unit_bonus_bean;
        }
    }
}
