/*
 * Groups query key-value pairs, signed header pairs and a request body string, each starting
 * empty.
 */
package com.brimelor.base.tc

import androidx.annotation.Keep

@Keep
data class SignRequestInfo(
    var queryList: ArrayList<Pair<String, String>> = arrayListOf(),
    var signedHeadersList: ArrayList<Pair<String, String>> = arrayListOf(),
    var requestBodyStr: String = ""
)
