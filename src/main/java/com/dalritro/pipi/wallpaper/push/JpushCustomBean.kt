/*
 * Holds the shared fields of a push payload, which Gson fills by field name. @Keep preserves those
 * names under shrinking, and fields missing from the JSON keep the defaults set here.
 */
package com.dalritro.pipi.wallpaper.push

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringDecoder

@Keep
open class JpushCustomBean : Serializable {

    var targetPage = 0
    var messageId: String = ""
    var backgroundImage: String = ""
    var backgroundColor: String = ""
    var copywritingId: String = ""
    var imageArrList: ArrayList<String> = arrayListOf()

    /**
     * Puts a label before each field to build a log line.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("")}$messageId" +
                "${StringDecoder.decode("")}$backgroundImage" +
                "${StringDecoder.decode("")}$backgroundColor" +
                "${StringDecoder.decode("")}$copywritingId" +
                "${StringDecoder.decode("")}$imageArrList" +
                "${StringDecoder.decode("")}$targetPage)"
    }
}
