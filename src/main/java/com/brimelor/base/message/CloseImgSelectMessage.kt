package com.brimelor.base.message

import androidx.annotation.Keep

/**
 * 关闭选图页的消息 (主界面按概率展示 22005 广告)
 */
@Keep
class CloseImgSelectMessage
