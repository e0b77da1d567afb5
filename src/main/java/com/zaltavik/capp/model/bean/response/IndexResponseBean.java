/*
 * Holds the sections of one index response: two lists of IndexRotation entries, a mixed template,
 * a category list and two single IndexRotation entries. No field has a setter, so each stays null
 * until filled from outside, and callers must null-check every getter.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class IndexResponseBean {

    private List<IndexRotation> banner_index;
    private List<IndexRotation> capsule_index_one;
    private IndexMixedResponseBean hybrid_template;
    private List<IndexCategoryResponseBean> index_category;
    private IndexRotation pop_ads;
    private IndexRotation suspen_ads;

    public List<IndexRotation> getBanner_index() {
        return banner_index;
    }

    public List<IndexRotation> getCapsule_index_one() {
        return capsule_index_one;
    }

    public IndexMixedResponseBean getHybrid_template() {
        return hybrid_template;
    }

    public List<IndexCategoryResponseBean> getIndex_category() {
        return index_category;
    }

    public IndexRotation getPop_ads() {
        return pop_ads;
    }

    public IndexRotation getSuspen_ads() {
        return suspen_ads;
    }
}
