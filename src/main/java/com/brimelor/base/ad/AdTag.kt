/*
 * Ad slots, each fixed to a code string, a description and an AdType per constant. The type is not
 * derived from the code prefix: splash (11xxx) and feed (33xxx) slots carry AdType.NULL, and in
 * the 44xxx range 44009 and 44012 are FULL while the rest are MOTIVATIONAL.
 */
package com.brimelor.base.ad

/**
 * 广告位: 位置编码、描述、类型
 * 11xxx 开屏, 22xxx 插屏, 33xxx 信息流, 44xxx 激励视频, 55xxx 全屏视频
 */
enum class AdTag(private val adCode: String, private val adDes: String, private val adType: AdType) {
    /**
     * Splash and feed slots share AdType.NULL, so getAdType() alone cannot tell them apart;
     * compare the code instead.
     */
    AD_11001("11001", "splash, first launch", AdType.NULL),
    AD_11002("11002", "splash", AdType.NULL),
    AD_22001("22001", "main page interstitial on create", AdType.INSERT),
    AD_22002("22002", "main page interstitial on refresh", AdType.INSERT),
    AD_22003("22003", "main page interstitial on start", AdType.INSERT),
    AD_22005("22005", "interstitial after closing the photo picker", AdType.INSERT),
    AD_22007("22007", "detail page interstitial", AdType.INSERT),
    AD_22008("22008", "detail page interstitial on back", AdType.INSERT),
    AD_22009("22009", "interstitial on exit", AdType.INSERT),
    AD_22010("22010", "interstitial on the main page", AdType.INSERT),
    AD_33001("33001", "feed in the exit dialog", AdType.NULL),
    AD_33002("33002", "feed in the home list (every n)", AdType.NULL),
    AD_33003("33003", "feed in the home list (fixed)", AdType.NULL),
    AD_33004("33004", "feed in the save success dialog", AdType.NULL),
    AD_33005("33005", "feed in the function save dialog", AdType.NULL),
    AD_44001("44001", "reward video, new user gift", AdType.MOTIVATIONAL),
    AD_44003("44003", "reward video, video face change unlock", AdType.MOTIVATIONAL),
    AD_44004("44004", "reward video, age change unlock", AdType.MOTIVATIONAL),
    AD_44005("44005", "reward video, detail unlock", AdType.MOTIVATIONAL),
    AD_44006("44006", "reward video, hair change level 1", AdType.MOTIVATIONAL),
    AD_44007("44007", "reward video, hair change level 2", AdType.MOTIVATIONAL),
    AD_44008("44008", "reward video, hair change", AdType.MOTIVATIONAL),
    /**
     * A 44xxx code with AdType.FULL rather than MOTIVATIONAL; AD_44012 is the same.
     */
    AD_44009("44009", "full screen video, transition page", AdType.FULL),
    AD_44010("44010", "reward video, first make success", AdType.MOTIVATIONAL),
    AD_44011("44011", "reward video, image face change unlock", AdType.MOTIVATIONAL),
    AD_44012("44012", "full screen video on exit, first launch", AdType.FULL),
    AD_44015("44015", "reward video, new user gift (second)", AdType.MOTIVATIONAL),
    AD_44016("44016", "reward video, close vip dialog", AdType.MOTIVATIONAL),
    AD_55001("55001", "full screen video while making", AdType.FULL);

    /**
     * The constructor properties are private, so these getters are the only way to read a slot's
     * code, description and type.
     */
    fun getAdCode(): String = adCode

    fun getAdDes(): String = adDes

    fun getAdType(): AdType = adType
}
