/*
 * A text view that starts an activity for an intent built from a decoded action and a decoded URI
 * whenever it is clicked, replacing any listener it is given.
 */
package com.brimelor.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import unnamed.StringDecoder

class CaseNumberTextView: AppCompatTextView {

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        // Going through the overridden setter installs the link-opening handler during
        // construction, so the view responds to clicks even if no listener is ever set.
        setOnClickListener(null)
    }


    private fun openLink() {
        val uri = Uri.parse(StringDecoder.decode(""))
        val intent = Intent(StringDecoder.decode(""), uri)
        // If no activity can handle the intent, ActivityNotFoundException propagates from here to
        // the click dispatch.
        context.startActivity(intent)
    }

    // 传入的监听被忽略，点击始终打开链接
    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener {
            openLink()
        }
    }


}
