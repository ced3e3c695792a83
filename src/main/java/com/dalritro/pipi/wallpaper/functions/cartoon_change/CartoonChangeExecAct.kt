/*
 * Runs the portrait cartoon step for one picked image. The image arrives through the intent, is
 * shown as the preview, and the styles from CartoonChangeExecPresenter fill a horizontal list. The
 * presenter is attached in initToolbar and detached in onDestroy. While attached, it sends back
 * the list through onListLoaded and each style result through onItemResult. Tapping a style opens
 * a loading dialog, which either of those results or status 100 closes.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.R
import unnamed.ExecView
import com.bumptech.glide.Glide
import unnamed.LoadingHelper
import unnamed.StringDecoder

/**
 * 人像漫画执行页
 */
class CartoonChangeExecAct : BaseActivity(), ExecView {

    override fun getLayoutId(): Int {
        return R.layout.act_cartoon_change_execute
    }

    companion object {
        fun start(
            context: Context,
            media: LocalMedia
        ) {
            val intent = Intent(context, CartoonChangeExecAct::class.java)
            // This extra key must stay equal to the one the media property reads below; both come
            // from the same decode call.
            intent.putExtra(StringDecoder.decode(""), media)
            context.startActivity(intent)
        }
    }

    private val listAdapter = CartoonListAdapter()
    private val presenter = CartoonChangeExecPresenter()
    /**
     * Read on first use and null when the extra is absent; the click handler and loadPreview both
     * cope with null.
     */
    private val media by lazy {
        intent.getParcelableExtra(StringDecoder.decode("")) as LocalMedia?
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun initData() {
        super.initData()
        presenter.showItems()
    }

    override fun initObservers() {
        super.initObservers()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onBackClick() }
        findViewById<TextView>(R.id.btSave).setOnClickListener { onSaveClick() }
        // Taps do nothing without media; otherwise the loading dialog stays up until the presenter
        // calls back.
        listAdapter.setOnItemClickListener { _, _, position ->
            val media = media ?: return@setOnItemClickListener
            LoadingHelper.show()
            presenter.selectItem(this@CartoonChangeExecAct, media, position)
        }
    }

    private fun onSaveClick() {
        presenter.saveResult(this)
    }

    /**
     * 返回键点击
     */
    private fun onBackClick() {
        finish()
    }

    /**
     * Only status 100 is handled, closing the loading dialog and showing a toast; any other status
     * is ignored.
     */
    override fun onTaskStatus(status: Int) {
        when (status) {
            100 -> {
                LoadingHelper.dismiss()
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
    }

    override fun onListLoaded(list: ArrayList<CartoonChangeBean>) {
        listAdapter.setList(list)
    }

    /**
     * Origin results reload the picked image; other results load the item's result URL, which is
     * empty when no result is set. The whole list is redrawn so the old selection highlight moves.
     */
    override fun onItemResult(item: CartoonChangeBean, position: Int, isOrigin: Boolean) { // 当前被选中的按钮选择索引
        LoadingHelper.dismiss()
        if (isOrigin) {
            loadPreview()
        } else {
            Glide.with(this).load(item.result?.resultUrl.orEmpty())
                .into(findViewById(R.id.imgPreView))
        }
        listAdapter.selectedPosition = position
        listAdapter.notifyDataSetChanged()
    }

    /**
     * The list is wired and the picked image shown before any style has been chosen.
     */
    override fun initToolbar() {
        super.initToolbar()
        presenter.attachView(this)
        findViewById<RecyclerView>(R.id.cartoonList).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.cartoonList).adapter = listAdapter
        loadPreview()
    }

    /**
     * A missing or bad path is caught and only logged, leaving the preview unchanged.
     */
    private fun loadPreview() {
        try {
            val uri = Uri.parse(media?.path)
            Glide.with(this).load(uri).into(findViewById(R.id.imgPreView))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
