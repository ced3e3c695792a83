/*
 * Shows a full-screen VIP purchase popup with a background video, a horizontal product list, two
 * pay-type options and an agreement checkbox. onCreate fills sceneTag through initData and logs an
 * exposure event. postData loads products and picks ALI as the default pay type. A grant tap takes
 * the selected product, logs it, confirms agreement and starts a PayTask2 through PayManager.
 * Either success path sets viewState to GRANT_SUCCESS and dismisses. onDismiss then uses viewState
 * to choose the listener callback and frees the player and pay observer.
 */
package com.brimelor.base.vip.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brimelor.base.video_player.MyVideoPlayer
import com.brimelor.base.vip.PayFailScene
import com.brimelor.base.vip.PayManager
import com.brimelor.base.vip.PayViewHelper
import com.brimelor.base.vip.VipViewCommon
import com.brimelor.base.vip.adapter.VipProductAdapter
import com.brimelor.base.vip.bean.VipProductBean
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.base.R
import unnamed.BrowserLauncher
import unnamed.DialogExecutor
import unnamed.EventTracker
import unnamed.PayCallback
import unnamed.PaySuccessCallback
import unnamed.PayTask2
import unnamed.PayTypeSwitcher
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.Subscription
import unnamed.UserManager
import unnamed.VipHelper

/**
 * 全屏开通VIP弹窗
 */
class GrantVipDialog private constructor(
  activity: Activity,
  var params: VipViewCommon.Params,
  private val listener: Subscription
) : BaseFullScreenPopupView(activity), DialogExecutor {
  var mActivity: Activity = activity
  /**
   * Its success callback is set in onShow and its observer is unregistered in onDismiss.
   */
  private val payViewHelper = PayViewHelper(activity)
  /**
   * Holds currentPayType, which both the grant event and PayTask2 read.
   */
  private val payTypeSwitcher = PayTypeSwitcher()
  private val productAdapter = VipProductAdapter()
  private val bgVideoPlayer: MyVideoPlayer = MyVideoPlayer(
    mActivity
  )
  /**
   * Starts at COMMON and becomes GRANT_SUCCESS only on a successful payment. onDismiss reads it to
   * decide which listener method runs.
   */
  private var viewState = VipViewCommon.ViewState.COMMON
  private val bgVideoResId: Int
    get() = params.bgVideoResId

  /**
   * Stays empty until initData maps the grant scene. It is attached to every tracked event and to
   * the pay task.
   */
  private var sceneTag: String=""

  /**
   * Bound to tvAutoRenewAgreement. Opens a URL built by joining decoded pieces around the primary
   * user id and a decoded value.
   */
  private fun onCopyClick(view: View) {
    val event = StringDecoder.decode("")
    val sceneKey = UserManager.getPrimaryUserId()
    BrowserLauncher.openUrl(
      mActivity,
      StringDecoder.decode("") + sceneKey + StringDecoder.decode("") + event + StringDecoder.decode("")
    )

  }

  /**
   * viewState is still COMMON here unless a payment already succeeded, so this dismiss normally
   * ends in listener.close(). Extra fields fall back to empty when params.material is null.
   */
  private fun onBackClick(view: View) {
    val event = StringDecoder.decode("")
    val label = StringDecoder.decode("")
    val category = StringDecoder.decode("")
    val action = StringDecoder.decode("")
    val element = StringDecoder.decode("")
    val gender = UserManager.getGender()
    EventTracker.track(
      event, EventTracker.buildEvent(
        category = category,
        action = action,
        element = element,
        label = label,
        code = gender.code,
        tag = sceneTag,
        extName = params.material?.extName ?: "",
      )
    )
    dismiss()
  }

  private fun onProductItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ) {
    // The index is stored before the bounds check, so notifyDataSetChanged redraws the highlight
    // even when no bean exists. For example, position 3 with 3 items skips only the description
    // update.
    productAdapter.setSelectedIndex(position)
    val products: List<VipProductBean> = productAdapter.data
    if (position < products.size) {
      val bean: VipProductBean = products[position]
      updateProductDesc(bean)
    }
    productAdapter.notifyDataSetChanged()
  }

  /**
   * 检查同意选项
   */
  private fun checkProxy(agreeCallback: () -> Unit) {
    // Payment continues only through agreeCallback. If the box is unchecked, the confirm dialog's
    // callback ticks it first, so a later tap skips the dialog.
    val cbAgree = findViewById<CheckBox>(R.id.cbAgree)
    if (cbAgree.isChecked) {
      agreeCallback()
    } else {
      MakeSureAgree4PayDialog.show(
        mActivity
      ) {
        cbAgree.isChecked = true
        agreeCallback()
      }
    }
  }

  private fun updateProductDesc(bean: VipProductBean) {
    // INVISIBLE rather than GONE below keeps the description's layout space when goodsExtDoc is
    // empty.
    productAdapter.setSelectedGoodsId(bean.showGoodsId)
    val extDoc = bean.goodsExtDoc
    if (!TextUtils.isEmpty(extDoc)) {
      findViewById<TextView>(R.id.tvProductDes).visibility = View.VISIBLE
      findViewById<TextView>(R.id.tvProductDes).text = extDoc
    } else {
      findViewById<TextView>(R.id.tvProductDes).visibility = View.INVISIBLE
    }
  }

  private fun showVideoPlayer() {
    // Swaps the cover for playerView and lets bgVideoPlayer play a cached video or its default.
    findViewById<FrameLayout>(R.id.flCover).visibility = View.GONE
    findViewById<StyledPlayerView>(R.id.playerView).visibility = View.VISIBLE
    bgVideoPlayer.playCachedOrDefault(mActivity, findViewById(R.id.playerView))
  }

  private fun onGrantClick(view: View) {
    // Taps on rlGrantVip within 1000 ms of the previous accepted tap return here.
    if (!(DebouncingUtils.isValid(findViewById(R.id.rlGrantVip), 1000))) return

    val products: List<VipProductBean> = productAdapter.data
    val selectPosition = productAdapter.getSelectedIndex()
    // An index past the list, as with an empty list before products load, gives null and ends the
    // click with nothing logged.
    val vipProductBean = if (selectPosition < products.size) {
      products[selectPosition]
    } else null
    if (vipProductBean == null) return

    val event = StringDecoder.decode("")
    val label = StringDecoder.decode("")
    val category = StringDecoder.decode("")
    val action = StringDecoder.decode("")
    val element = StringDecoder.decode("")
    val gender = UserManager.getGender()
    EventTracker.track(
      event, EventTracker.buildEvent(
        category = category,
        action = action,
        element = element,
        label = label,
        code = gender.code,
        execId = params.material?.execId ?: "",
        tag = sceneTag,
        des = payTypeSwitcher.currentPayType.des,
        extName = params.material?.extName ?: "",
        goodsName = vipProductBean.showGoodsName ?: ""
      )
    )

    // The grant event above is already logged, even if the user never accepts the agreement.
    checkProxy {
      pay(vipProductBean)
    }
  }

  private fun pay(bean: VipProductBean) {
    // Takes the pay type in effect at this moment. A later switch does not change this task.
    val task = PayTask2(mActivity, bean, payTypeSwitcher.currentPayType)
    task.setSceneTag(sceneTag)
    task.setMaterial(params.material)
    task.setPayHelper(payViewHelper)
    task.setCallback(object : PayCallback {
      override fun onSuccess() {
        // The state is set before dismiss so that onDismiss reports success rather than close.
        viewState = VipViewCommon.ViewState.GRANT_SUCCESS
        dismiss()
      }

      // A failure leaves viewState and the dialog unchanged, so the user can retry.
      override fun onFailure(payFailScene: PayFailScene) {
      }
    }
    )
    PayManager.startPay(task)
  }


  private fun onAgreementClick(view: View) {
    val event = StringDecoder.decode("")
    // Same URL pattern as onCopyClick, but uses getUserIdForKey as the id.
    val sceneKey = UserManager.getUserIdForKey()
    BrowserLauncher.openUrl(
      mActivity,
      StringDecoder.decode("") + sceneKey + StringDecoder.decode("") + event + StringDecoder.decode(
        ""
      )
    )

  }

  override fun initEvent() {
    findViewById<ImageView>(R.id.imgBack).setOnClickListener { view -> onBackClick(view) }

    productAdapter.setOnItemClickListener { adapter, view, position ->
      onProductItemClick(
        adapter,
        view,
        position
      )
    }
    findViewById<RelativeLayout>(R.id.rlGrantVip).setOnClickListener { view -> onGrantClick(view) }

    findViewById<TextView>(R.id.tvAgreement).setOnClickListener { view -> onAgreementClick(view) }
    findViewById<TextView>(R.id.tvAutoRenewAgreement).setOnClickListener { view ->
      onCopyClick(
        view
      )
    }
  }

  /**
   * 切换支付方式
   */
  private fun onPayTypeSelected(payType: PayType) {
    // The adapter reselects the product for the new type first, so the index read below reflects
    // that type. Only WX and ALI change the icons.
    productAdapter.selectForPayType(payType)
    if (payType == PayType.WX) {
      findViewById<ImageView>(R.id.imgPayWx).setImageResource(R.mipmap.ic_pay_type_select)
      findViewById<ImageView>(R.id.imgPayAli).setImageResource(R.mipmap.ic_pay_type_unselect)
    } else if (payType == PayType.ALI) {
      findViewById<ImageView>(R.id.imgPayWx).setImageResource(R.mipmap.ic_pay_type_unselect)
      findViewById<ImageView>(R.id.imgPayAli).setImageResource(R.mipmap.ic_pay_type_select)
    }
    // If the selected index is outside data, the exception is printed and the description keeps
    // its old text.
    try {
      val position = productAdapter.getSelectedIndex()
      val bean: VipProductBean = productAdapter.data[position]
      updateProductDesc(bean)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun execute() {
    super.execute()
  }

  override fun getImplLayoutId(): Int {
    return R.layout.dialog_grant_vip_full
  }

  override fun initViews() {
    val anim = AnimationUtils.loadAnimation(mActivity, R.anim.scale_anim)
    findViewById<RelativeLayout>(R.id.rlGrantVip).startAnimation(anim)
    // The first video comes from params' raw resource. showVideoPlayer later switches to
    // playCachedOrDefault.
    bgVideoPlayer.playRaw(findViewById(R.id.playerView), bgVideoResId)

    findViewById<RecyclerView>(R.id.vipList).layoutManager =
      LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
    findViewById<RecyclerView>(R.id.vipList).adapter = productAdapter
    // Taps on llWxPay and llAliPay reach onPayTypeSelected through this listener.
    payTypeSwitcher.bind(
      findViewById(R.id.llWxPay),
      findViewById(R.id.llAliPay),
      object : PayTypeSwitcher.Listener {
        override fun onSelected(payType: PayType) {
          onPayTypeSelected(payType)
        }
      }
    )


  }

  override fun onDismiss() {
    super.onDismiss()
    // 按关闭时的状态通知回调
    when (viewState) {
      VipViewCommon.ViewState.COMMON -> listener.close()

      VipViewCommon.ViewState.GRANT_SUCCESS -> listener.onSuccess()

      else -> {}
    }
    bgVideoPlayer.release2()
    payViewHelper.unregisterObserver()
  }

  override fun onShow() {

    // A 0 ms post queues the switch on the view's message queue, so it runs after the current show
    // work finishes.
    findViewById<FrameLayout>(R.id.flCover).postDelayed({ showVideoPlayer() }, 0)
    // A second success path that, like PayCallback.onSuccess, marks success before dismissing.
    payViewHelper.setSuccessCallback(object : PaySuccessCallback {
      override fun onSuccess() {
        viewState = VipViewCommon.ViewState.GRANT_SUCCESS
        dismiss()
      }
    }
    )
  }

  override fun initData() {
    super.initData()
    execute()
    // Scenes not listed, and FUNCTION_UNLOCK with an unlisted functionScene, leave sceneTag empty.
    sceneTag = when (params.grantScene) {
      VipViewCommon.GrantScene.FIRST_LAUNCH -> StringDecoder.decode("")
      VipViewCommon.GrantScene.OTHER_LAUNCH -> StringDecoder.decode("")
      VipViewCommon.GrantScene.HOME_ENTRY -> StringDecoder.decode("")
      VipViewCommon.GrantScene.MINE_ENTRY -> StringDecoder.decode("")
      VipViewCommon.GrantScene.PORTRAIT_DRIVER_ENTRY -> StringDecoder.decode("")
      VipViewCommon.GrantScene.FUNCTION_UNLOCK -> {
        when (params.functionScene) {
          FunctionScene.IMG_FACE_CHANGE -> StringDecoder.decode("")
          FunctionScene.VIDEO_FACE_CHANGE -> StringDecoder.decode("")
         FunctionScene.PORTRAIT_DRIVER -> StringDecoder.decode("")
          else -> ""
        }
      }
      else -> ""
    }

  }

  override fun postData() {
    // The product list arrives in a callback. Classifying runs before selecting ALI, so the
    // default selection has products to match.
    PayManager.getProductList { list: ArrayList<VipProductBean> ->
      productAdapter.classifyProducts(list)
      payTypeSwitcher.select(PayType.ALI)
    }
  }

  override fun doAfterDismiss() {
    super.doAfterDismiss()
    // Clears the flag that onCreate enabled, so it is set only while this dialog exists.
    VipHelper.disableVipDialogFlag()
  }

  override fun onCreate() {
    super.onCreate()
    // Must run before the tracking below, because the event uses sceneTag.
    initData()
    VipHelper.saveTodayStamp()
    VipHelper.enableVipDialogFlag()
    val event = StringDecoder.decode("")
    val label = StringDecoder.decode("")
    val category = StringDecoder.decode("")
    val action = StringDecoder.decode("")
    val gender = UserManager.getGender()
    EventTracker.track(
      event, EventTracker.buildEvent(
        category = category,
        action = action,
        label = label,
        code = gender.code,
        execId = params.material?.execId ?: "",
        tag = sceneTag,
        extName = params.material?.extName ?: "",
      )
    )

  }


  /**
   * Lets callers stop the video early. onDismiss still calls release2 again.
   */
  fun releasePlayer() {
    bgVideoPlayer.release2()
  }

  companion object {
    /**
     * The only way to build the dialog, since the constructor is private. The instance is wrapped
     * by PopupBuilder before showing.
     */
    fun show(
      activity: Activity,
      params: VipViewCommon.Params,
      listener: Subscription
    ) {
      PopupBuilder.Builder(activity).asCustom(
        GrantVipDialog(
          activity,
          params,
          listener
        )
      ).show()
    }
  }
}
