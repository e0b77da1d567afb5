package com.alibaba.alibcprotocol.param;

/**
 * Stand-in for Alibaba Baichuan's AlibcShowParams (com.alibaba.alibcprotocol), which no registry serves here: how
 * a trade page is shown. The page opens in the app's own web screen here, so the back URL is only kept.
 */
public class AlibcShowParams {

    private String backUrl;

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
