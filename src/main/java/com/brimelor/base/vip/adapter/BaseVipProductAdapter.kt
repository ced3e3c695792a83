/*
 * Keeps the product list of a quick adapter and tracks the chosen item by position (selectedIndex)
 * and by showGoodsId. selectWithCallback picks a default item from a full list and hands that
 * product to a callback. classifyProducts splits products into wxProducts and aliProducts by
 * channel code. selectForPayType then shows one of those lists and restores the selection by goods
 * id. Subclasses read getSelectedIndex while binding rows.
 */
package com.brimelor.base.vip.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimelor.base.vip.PayManager
import com.brimelor.base.vip.bean.VipProductBean
import com.brimelor.wallpaper.base.enum_class.PayType
import unnamed.UserManager

abstract class BaseVipProductAdapter(layoutResId: Int) :
    BaseQuickAdapter<VipProductBean, BaseViewHolder>(layoutResId) {

    private var selectedIndex = 0
    private var selectedGoodsId = ""
    private var wxProducts: MutableList<VipProductBean> = ArrayList()
    private var aliProducts: MutableList<VipProductBean> = ArrayList()

    /**
     * Returns the index of the first product that has a channel whose code equals payType.code, or
     * -1 if none does. return@forEach only ends one lambda pass, so the break below is what stops
     * the outer loop once a match is found.
     */
    private fun findIndexByPayType(list: ArrayList<VipProductBean>, payType: PayType): Int {
        var index = -1
        for (i in 0 until list.size) {
            val productBean = list[i]
            productBean.payChannel?.forEach {
                if (it.channelCode == payType.code) {
                    index = i
                    return@forEach
                }
            }
            if (index != -1) break
        }
        return index
    }

    private fun findAliIndex(list: ArrayList<VipProductBean>): Int {
        return findIndexByPayType(list, PayType.ALI)
    }

    private fun findWxIndex(list: ArrayList<VipProductBean>): Int {
        return findIndexByPayType(list, PayType.WX)
    }

    /**
     * Returns the first product that PayManager counts as a subscription, or -1.
     */
    private fun findAvailableIndex(list: ArrayList<VipProductBean>): Int {
        list.forEachIndexed { index, product ->
            if (PayManager.isSubscriptionProduct(product)) return index
        }
        return -1
    }

    /**
     * When the pay app is installed, the order of preference is a subscription product, then an
     * ALI product, then a WX product, then 0. Otherwise only a WX product is tried before 0. An
     * empty list yields 0, which callers must range-check.
     */
    private fun findDefaultIndex(list: ArrayList<VipProductBean>): Int {
        if (PayManager.isPayAppInstalled()) {
            val index = findAvailableIndex(list)
            if (index != -1) return index
            var aliIndex = findAliIndex(list)
            if (aliIndex != -1) return aliIndex
            aliIndex = findWxIndex(list)
            if (aliIndex != -1) return aliIndex
            else return 0
        } else {
            return findWxIndex(list).takeIf { it != -1 } ?: 0
        }
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    /**
     * An empty list for the type clears the adapter and leaves selectedIndex unchanged. For ids
     * [a,b,c] with "b" stored, the index becomes 1. With "z" stored, the index falls back to 0,
     * but selectedGoodsId stays "z".
     */
    fun selectForPayType(payType: PayType) {
        when (payType) {
            PayType.WX -> {
                if (wxProducts.size == 0) {
                    setList(null)
                } else {
                    if (TextUtils.isEmpty(selectedGoodsId)) {
                        selectedIndex = 0
                        selectedGoodsId = wxProducts[selectedIndex].showGoodsId
                    } else {
                        var index = -1
                        for (i in 0 until wxProducts.size) {
                            val product = wxProducts[i]
                            if (product.showGoodsId == getSelectedGoodsId()) {
                                index = i
                                break
                            }
                        }
                        selectedIndex = index
                        if (selectedIndex < 0) selectedIndex = 0
                    }
                    setList(wxProducts)
                }
            }
            PayType.ALI -> {
                if (aliProducts.size == 0) {
                    setList(null)
                } else {
                    if (TextUtils.isEmpty(selectedGoodsId)) {
                        selectedIndex = 0
                        selectedGoodsId = aliProducts[selectedIndex].showGoodsId
                    } else {
                        var index = -1
                        for (i in 0 until aliProducts.size) {
                            val product = aliProducts[i]
                            if (product.showGoodsId == getSelectedGoodsId()) {
                                index = i
                                break
                            }
                        }
                        selectedIndex = index
                        if (selectedIndex < 0) selectedIndex = 0
                    }
                    setList(aliProducts)
                }
            }
            else -> {
            }
        }
    }

    fun setSelectedGoodsId(selectedGoodsId: String) {
        this.selectedGoodsId = selectedGoodsId
    }

    fun getSelectedGoodsId(): String {
        return selectedGoodsId
    }

    /**
     * Appends to the existing lists. A product with channels of both codes goes into both lists.
     * Products with a null payChannel are skipped.
     */
    fun classifyProducts(list: ArrayList<VipProductBean>) {
        for (product in list) {
            val channels = product.payChannel ?: continue
            for (channel in channels) {
                if (channel.channelCode == 1) {
                    wxProducts.add(product)
                } else if (channel.channelCode == 2) {
                    aliProducts.add(product)
                }
            }
        }
    }

    /**
     * Logged-in users never get subscription products in the list.
     */
    fun selectWithCallback(list: ArrayList<VipProductBean>, v: (VipProductBean) -> Unit) {
        val target = if (UserManager.isLoggedIn())
            list.filter {
                !PayManager.isSubscriptionProduct(it)
            }.toMutableList() as ArrayList<VipProductBean>
        else list

        selectedIndex = findDefaultIndex(target)
        setList(target)

        // Checked against the adapter data after setList, so an empty target gives default 0 and
        // the callback is skipped.
        if (selectedIndex in 0 until data.size) {
            v(data[selectedIndex])
        }
    }
}
