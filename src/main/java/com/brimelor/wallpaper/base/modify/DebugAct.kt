/*
 * Debug screen that shows and edits the server type and device id. onCreate inflates the layout.
 * bindCurrentState then fills the views from AppConfig2, DeviceInformation and UserManager, and
 * bindListeners wires the buttons. Saving writes the chosen radio as 0, 1 or 2 to PrefsStore and
 * passes the typed device id to AdConfigManager. Every view lookup goes through findViewCached,
 * which stores each found view by id in viewCache.
 */
package com.brimelor.wallpaper.base.modify

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.brimelor.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.utils.R
import unnamed.AdConfigManager
import unnamed.AppConfig2
import unnamed.PrefsStore
import unnamed.StringDecoder
import unnamed.UserManager

class DebugAct : Activity() {

    /**
     * Holds strong references to views for the activity's lifetime and is emptied only by
     * clearViewCache.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.modify_layout)
        bindCurrentState()
        bindListeners()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        return viewCache.getOrPut(id) {
            // The non-local return leaves before getOrPut inserts anything, so a missing id is
            // never cached and is looked up again on the next call.
            findViewById<T>(id) ?: return null
        } as T?
    }

    /** 清理缓存 */
    fun clearViewCache() {
        viewCache.clear()
    }

    private fun bindCurrentState() {
        // 服务器显示 & 选中
        val serverText: TextView = findViewCached(R.id.currentServer)!!
        // Server types 0, 1 and 2 get their own labels; any other value shows an empty label.
        serverText.text = when (AppConfig2.getServerType()) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            else -> ""
        }

        val serverRadio: RadioGroup = findViewCached(R.id.rgServer)!!
        // This mirrors saveServerSelection: 0 is rbText, 1 is rbRelease and 2 is rbPre. Unknown
        // types fall back to rbText, which matches the save default of 0.
        serverRadio.check(
            when (AppConfig2.getServerType()) {
                0 -> R.id.rbText
                1 -> R.id.rbRelease
                2 -> R.id.rbPre
                else -> R.id.rbText
            }
        )

        // 设备号
        val etDeviceId: EditText = findViewCached(R.id.edtDevicesId)!!
        etDeviceId.setText(DeviceInformation.getDeviceId())
        try {
            // Moves the cursor to the end of the device id just set; any exception here is
            // swallowed.
            etDeviceId.setSelection((findViewCached<EditText>(R.id.edtDevicesId))!!.text.toString().length)
        } catch (e: Exception) {
        }

        // 自然量状态
        val naturalText = StringDecoder.decode(if (UserManager.isLoggedIn()) "" else "")

        findViewCached<TextView>(R.id.tvNaturalStatus)!!.text =
            StringDecoder.decode("") + naturalText + StringDecoder.decode("")
    }

    private fun bindListeners() {
        val act = this
        findViewCached<ImageView>(R.id.imgBack)!!.setOnClickListener { view -> onBackClick(act, view) }
        findViewCached<TextView>(R.id.tvSetServer)!!.setOnClickListener { view -> onSetServerClick(act, view) }
        findViewCached<TextView>(R.id.tvSetDevicesId)!!.setOnClickListener { view -> onSetDevicesIdClick(act, view) }

        findViewCached<TextView>(R.id.tvSceneDebug)!!.setOnClickListener { view -> openSceneDebug(act, view) }
    }

    private fun onBackClick(act: DebugAct, view: View) {
        act.finish()
    }

    private fun onSetServerClick(act: DebugAct, view: View) {
        act.saveServerSelection()
    }

    private fun onSetDevicesIdClick(act: DebugAct, view: View) {
        act.saveDevicesId()
    }

    private fun openSceneDebug(act: DebugAct, view: View) {
        AdConfigManager.openSceneDebug(act)
    }


    private fun saveServerSelection() {
        val selectedId = findViewCached<RadioGroup>(R.id.rgServer)!!.checkedRadioButtonId
        // This is the inverse of the mapping in bindCurrentState, so selecting rbPre stores 2.
        // With no selection, checkedRadioButtonId is -1 and falls to 0.
        val key = when (selectedId) {
            R.id.rbRelease -> 1
            R.id.rbText -> 0
            R.id.rbPre -> 2
            else -> 0
        }

        PrefsStore.getPrefs().apply {
            // Only the preference is written; the currentServer text is not refreshed here.
            put(StringDecoder.decode(""), key)
        }

        Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
    }

    private fun saveDevicesId() {
        // Passes the field's current text as-is, with no trimming or check for empty input.
        AdConfigManager.setDeviceId(findViewCached<EditText>(R.id.edtDevicesId)!!.text.toString())
        Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
    }
}
