/*
 * Holds one wallpaper entry: counts and statuses, image and video links, author info, trending-tag
 * text, search keywords and user-upload flags. It serves ExecutableItem by reporting type as
 * itemType, plus author, vipFeatures and id as a string. getCoverUrl and getBgUrl read the first
 * and second entries of imageGroup and fall back to an empty string. toString joins the fields,
 * each placed after a StringDecoder call.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import com.brimelor.base.bean.BaseBean
import com.brimelor.wallpaper.base.bean.AuthorBean
import unnamed.ExecutableItem
import unnamed.StringDecoder

@Keep
open class WallPaperBean(var type: Int = 0) : BaseBean(), ExecutableItem {
	
	var isSelect = false
	
	//付费标签
	var vipFeatures = 0
	
	//状态缓存
	var localPathBean: LocalPathBean? = null
	
	//数据字段
	var collectStatus = false //收藏状态
	
	var downloadNum: Int = 0 //下载数
	
	var collectNum: Int = 0 //收藏数
	
	var collectNumStr = "" //收藏数转换
	
	var designer = ""
	
	var id: Int = 0  // 这个id是壁纸的id
	
	var categoryId: Int = 0  //分类Id
	
	var tags: String? = ""  //标签
	
	var likeNum: Int = 0 //点赞数量
	
	
	var likeStatus = false //点赞状态
	
	var likeNumStr = "" //点赞字符串
	
	
	var isClick: Boolean = false
	
	
	var wallpaperImg = "" // 封面视频的封面
	
	var wallpaperName = ""
	
	var imageGroup: ArrayList<BigImageBean>? = ArrayList() //图片集合
	
	//视频字段
	var videoUrl: String? = ""
	
	var videoSize = ""
	
	var reSizeImg = ""
	
	var videoImg: String? = "" // 封面视频的封面
	
	var downloadUrl: String? = ""   // 视频的下载地址
	
	var imgUrls: ArrayList<String>? = ArrayList()    //视频的封面
	
	
	/**
	 * 作者信息
	 */
	var author: AuthorBean? = null

	//热词数据
	var tagDes: String? = ""
	var tagName: String? = ""
	//搜索热词的开始时间
	
	var tagDayStr: String? = ""

	//用户是否上传壁纸
	var userMakeWallpaper = false
	var isOccupy = false
	//用户上传壁纸的id
	var userMakeWallpaperId: String? = null

	//视频开始播放的时间
	var startPlayTime: Long = 0
	
	//元壁纸标记（默认false，true:元壁纸）
	var make = false
	
	var rowDoc: String? = ""
	var week: String? =""   //哪一周主题时间
	
	//搜索相关字段
	var wds: ArrayList<KeyWordsBean> = ArrayList()
	var previewImage: String? = ""  //搜索时的预览图片
	
	/**
	 * Returns the constructor type, so a bean built with no argument reports 0.
	 */
	override val itemType: Int
		get() = type
	
	override fun getExecAuthorPhoto(): AuthorBean? {
		return author
	}
	
	override fun getExecVipFeatures(): Int {
		return vipFeatures
	}
	
	/**
	 * The Int id is turned into decimal text, so the default id gives "0".
	 */
	override fun getExecId(): String {
		return id.toString()
	}
	
	/**
	 * Reads index 1. A null list gives "", and so does a list with only one image. With two or
	 * more images it gives the second one's imgUrl, and a null element or null imgUrl still gives
	 * "".
	 */
	fun getBgUrl(): String {
		return if (imageGroup == null) {
			""
		} else if (imageGroup!!.size >= 2) {
			imageGroup!!.get(1)?.imgUrl ?: ""
		} else ""
	}
	
	/**
	 * Reads index 0. A null or empty list gives "", and a null element or null imgUrl also gives
	 * "".
	 */
	fun getCoverUrl(): String {
		return if (imageGroup == null) {
			""
		} else if (imageGroup!!.size >= 1) {
			imageGroup!!.get(0)?.imgUrl ?: ""
		} else ""
	}
	
	/**
	 * Fields follow a fixed order that ends with itemType and a closing parenthesis. imageGroup,
	 * author and imgUrls go in through their own string forms.
	 */
	override fun toString(): String {
		return "${StringDecoder.相相拍闪机相闪机("")}$type" +
				"${StringDecoder.相相拍闪机相闪机("")}$pageNo" +
				"${StringDecoder.相相拍闪机相闪机("")}$videoUrl" +
				"${StringDecoder.相相拍闪机相闪机("")}$downloadUrl" +
				"${StringDecoder.相相拍闪机相闪机("")}$collectNum" +
				"${StringDecoder.相相拍闪机相闪机("")}$collectNumStr" +
				"${StringDecoder.相相拍闪机相闪机("")}$designer" +
				"${StringDecoder.相相拍闪机相闪机("")}$likeNum" +
				"${StringDecoder.相相拍闪机相闪机("")}$likeNumStr" +
				"${StringDecoder.相相拍闪机相闪机("")}$tags" +
				"${StringDecoder.相相拍闪机相闪机("")}$downloadNum" +
				"${StringDecoder.相相拍闪机相闪机("")}$wallpaperImg" +
				"${StringDecoder.相相拍闪机相闪机("")}$likeStatus" +
				"${StringDecoder.相相拍闪机相闪机("")}$id" +
				"${StringDecoder.相相拍闪机相闪机("")}$wallpaperName" +
				"${StringDecoder.相相拍闪机相闪机("")}$categoryId" +
				"${StringDecoder.相相拍闪机相闪机("")}$collectStatus" +
				"${StringDecoder.相相拍闪机相闪机("")}$imageGroup" +
				"${StringDecoder.相相拍闪机相闪机("")}$videoSize" +
				"${StringDecoder.相相拍闪机相闪机("")}$reSizeImg" +
				"${StringDecoder.相相拍闪机相闪机("")}$vipFeatures" +
				"${StringDecoder.相相拍闪机相闪机("")}$author" +
				"${StringDecoder.相相拍闪机相闪机("")}$wallpaperExposure" +
				"${StringDecoder.相相拍闪机相闪机("")}$wallpaperIntentionPercent" +
				"${StringDecoder.相相拍闪机相闪机("")}$imgUrls" +
				"${StringDecoder.相相拍闪机相闪机("")}$tagDes" +
				"${StringDecoder.相相拍闪机相闪机("")}$tagName" +
				"${StringDecoder.相相拍闪机相闪机("")}$tagDayStr" +
				"${StringDecoder.相相拍闪机相闪机("")}$rowDoc" +
				"${StringDecoder.相相拍闪机相闪机("")}$week" +
				"${StringDecoder.相相拍闪机相闪机("")}$itemType)"
	}
	
}
