/*
 * Extension helpers. They convert between objects and JSON through one shared Gson, parse a string
 * field of a JSONObject as an object or a list, read a pixel dimension, and attach one click
 * listener to every view a ConstraintLayout Group references.
 */
package com.brimelor.wallpaper.base.expand

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.StringDecoder

val gson: Gson by lazy { Gson() }

inline fun <reified T> JSONObject.parseJsonObject(): T {
    return GsonUtils.fromJson(optString(StringDecoder.decode("")), T::class.java)
}

inline fun <reified T> JSONObject.parseJsonList(): ArrayList<T> {
    return GsonUtils.fromJson(optString(StringDecoder.decode("")), GsonUtils.getListType(T::class.java))
}

fun Any.toJsonString(): String {
    return gson.toJson(this)
}

inline fun <reified T> String.fromJsonString(): T {
    // The anonymous TypeToken subclass keeps the full reified type, so a target such as List<Foo>
    // keeps its element type.
    val type = object : TypeToken<T>() {}.type
    return gson.fromJson(this, type)
}

fun Context.getDimenPixelSize(resId: Int): Int {
    return resources.getDimensionPixelSize(resId)
}

fun Group.setGroupClickListener(listener: View.OnClickListener) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}
