package com.alibaba.alibcprotocol.param;

/**
 * Stand-in for Alibaba Baichuan's AlibcTaokeParams (com.alibaba.alibcprotocol), which no registry serves here:
 * the affiliate (Taoke) ids of a trade page, a parameter of AlibcTrade.openByUrl (the app passes null).
 */
public class AlibcTaokeParams {
}
