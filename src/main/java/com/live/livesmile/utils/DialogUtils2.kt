/*
 * Builds and shows dialogs on top of CommonDialog: a photo/video picker, a gift reward grid, hint
 * and confirm prompts, and a report sheet. Each function loads a layout, finds its views, fills in
 * text, wires click handlers that dismiss the dialog and notify a caller-supplied listener, then
 * shows it. The reward dialog passes its gift list, result callback, dialog and gold-count view to
 * a private adapter. That adapter's tapped icons report a GiftItem back through the callback. The
 * hint, confirm and report dialogs do nothing when their Activity is finishing.
 */
package com.live.livesmile.utils

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.bean.java_class.config.SystemConfigBean
import com.live.livesmile.databinding.PopRewardBinding
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.local_model.GiftItem
import com.live.livesmile.view.CommonDialog
import com.live.livesmile.view.decoration.GridSpacingDecoration
import com.live.livesmile.widget.ClickImageView

class DialogUtils2 {
    companion object DialogFactory {

        // 显示发布动态选择菜单
        fun showReleaseDialog(context: Context?, listener: ReleaseChoiceListener?): CommonDialog<View>? {
            // A missing context or listener shows nothing and returns null, so callers must
            // null-check the result.
            if (context == null || listener == null) {
                return null
            }
            val pop = CommonDialog<View>(context, R.layout.pop_release)
            pop.setCanceledOnTouchOutside(true)
            pop.setGravity(Gravity.BOTTOM)
            val view = pop.contentView
            val takePhoto = view.findViewById<TextView>(R.id.tv_photo)
            val takeVideo = view.findViewById<TextView>(R.id.tv_video)
            takePhoto.setOnClickListener {
                listener.onPhotoClick()
                pop.dismiss()
            }
            takeVideo.setOnClickListener {
                listener.onVideoClick()
                pop.dismiss()
            }
            pop.show()
            return pop
        }

        // 打赏弹窗
        @JvmStatic
        fun showRewardDialog(context: Context?, gold: String, listener: ResultCallback<GiftItem>?) {
            if (context == null || listener == null) {
                return
            }

            // The view is inflated without a parent and then bound, so the binding's fields are
            // the same views the dialog displays.
            val view = LayoutInflater.from(context).inflate(R.layout.pop_reward, null)
            val pop = CommonDialog<View>(context, view)
            pop.setGravity(Gravity.BOTTOM)
            // The !! turns a null binding into an exception rather than a silent no-op.
            val binding = DataBindingUtil.bind<PopRewardBinding>(view)!!
            binding.ivClose.setOnClickListener {
                pop.dismiss()
            }
            // This same TextView is later handed to the adapter, so each GiftItem carries the view
            // that shows the gold balance.
            binding.tCount.setText(gold)
            
            // The grid has four columns, and the spacing decoration is built for the same column
            // count, so both must change together.
            binding.rlPrice.setLayoutManager(GridLayoutManager(context, 4))
            binding.rlPrice.addItemDecoration(GridSpacingDecoration(4, 10, false))
            val priceAdapter = GiftPriceAdapter(context)
            binding.rlPrice.setAdapter(priceAdapter)
            // With no gift list the function returns here, before the adapter is set up, recharge
            // is wired or the dialog is shown, so nothing appears.
            if (AppHelper.getGiftList() != null) {
                priceAdapter.setGifts(AppHelper.getGiftList())
            } else {
                return
            }
            // setup must run before any icon is pressed, because the press handler reads the
            // lateinit goldCountView and the stored listener.
            priceAdapter.setup(listener, pop, binding.tCount)

            binding.ivRecharge.setOnClickListener {
                NavigationUtils.openCoinPage(context)
                pop.dismiss()
            }
            pop.show()
        }
        /**
         * Shows one tappable icon per gift. Both setGifts and setup must be called, and a press
         * reports the gift through the stored callback.
         */
        private class GiftPriceAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            private val gifts = ArrayList<SystemConfigBean.GiftListBean>()
            private var listener: ResultCallback<GiftItem>? = null
            private var dialog: CommonDialog<View>? = null
            private lateinit var goldCountView: TextView

            /**
             * The old list is always cleared. An empty list leaves the adapter empty and notifies,
             * while null returns without notifying.
             */
            fun setGifts(gifts: List<SystemConfigBean.GiftListBean>?) {
                this.gifts.clear()
                if (gifts != null) {
                    if (gifts.isNotEmpty()) {
                        this.gifts.addAll(gifts)
                    }
                } else {
                    return
                }
                notifyDataSetChanged()
            }

            fun setup(listener: ResultCallback<GiftItem>, dialog: CommonDialog<View>?, goldCountView: TextView) {
                this.listener = listener
                this.dialog = dialog
                this.goldCountView = goldCountView
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

                val view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_price, null)

                return PriceViewHolder(view)
            }

            override fun getItemCount(): Int {
                return gifts.size
            }


            override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
                val gift = gifts[position]
                val holder = baseHolder as PriceViewHolder
                // Each icon URL comes from its gift's key via ApiConfig.resolveUrl, and the !!
                // throws if the item layout has no ivPrice.
                Glide.with(context)
                        .load(ApiConfig.resolveUrl(gift.getIcon_key())).into(holder.priceImage!!)
                holder.priceImage?.setOnClick(object : ClickImageView.PressListener {
                    override fun onPress() {
                        // The GiftItem is built at press time from this gift and the dialog's gold
                        // view, and is reported with the arguments 1 and 0.
                        val giftItem = GiftItem(goldCountView, gift)
                        listener?.onResult(1, giftItem, 0)
                    }
                })
            }
            // 价格段位图标的 ViewHolder
            class PriceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
                val priceImage: ClickImageView?
                private val background: RelativeLayout?

                init {

                    priceImage = view.findViewById<ClickImageView>(R.id.ivPrice)
                    background = view.findViewById<RelativeLayout>(R.id.rlBg)
                }
            }
        }
        @JvmStatic
        fun showReport(context: Context?){
            // A null context does nothing. Otherwise the report sheet opens with a fixed label,
            // and a tap shows a success toast.
            if (context != null) {
                showReportDialog(context, "举报", object : ReportListener {
                    override fun onSure() {
                        ToastUtils.showToast("举报成功")
                    }

                })
            }
        }
        // 居中提示弹窗
        @JvmStatic
        fun showHintDialog(context: Context, hintText: String, sureText: String, listener: HintPopListener) {
            // Only an Activity context is checked: a finishing Activity gets no dialog, and other
            // contexts always proceed.
            if (context is Activity) {
                if (context.isFinishing) {
                    return
                }
            }
            val pop = CommonDialog<View>(context, R.layout.pop_default_one)
            pop.setGravity(Gravity.CENTER)
            // Touches outside do not close this dialog; the sure button dismisses it and then
            // calls onSure.
            pop.setCanceledOnTouchOutside(false)
            val view = pop.contentView
            val tvHintText = view.findViewById<TextView>(R.id.tv_hint_text)
            val tvHintSure = view.findViewById<TextView>(R.id.tv_hint_sure)
            tvHintText.text = hintText
            tvHintSure.text = sureText
            pop.show()
            tvHintSure.setOnClickListener {
                pop.dismiss()
                listener.onSure()
            }
        }

        // 居中确认弹窗，返回键不关闭
        @JvmStatic
        fun showConfirmDialog(context: Context, hintText: String, sureText: String, cancelText: String, listener: HintPopListener, canceledOnTouchOutside: Boolean) {
            if (context is Activity) {
                if (context.isFinishing) {
                    return
                }
            }
            val pop = CommonDialog<View>(context, R.layout.pop_hint_smail)
            pop.setGravity(Gravity.CENTER)
            // The caller decides whether an outside touch closes the dialog, and that path calls
            // neither onSure nor onCancel.
            pop.setCanceledOnTouchOutside(canceledOnTouchOutside)
            val view = pop.contentView
            val tvHintText = view.findViewById<TextView>(R.id.tv_hint_text)
            val tvHintSure = view.findViewById<TextView>(R.id.tv_hint_sure)
            val tvHintCancel = view.findViewById<TextView>(R.id.tv_hint_cancel)
            tvHintText.text = hintText
            tvHintCancel.text = cancelText
            tvHintSure.text = sureText
            pop.show()
            tvHintCancel.setOnClickListener {
                pop.dismiss()
                listener.onCancel()
            }
            tvHintSure.setOnClickListener {
                pop.dismiss()
                listener.onSure()
            }
            // A back press with repeat count 0 is consumed, so a single back press leaves the
            // dialog open. Repeated events and other keys return false and get default handling.
            pop.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyEvent.repeatCount == 0) {
                        return@setOnKeyListener true
                    } else {
                        return@setOnKeyListener false
                    }
                }
                return@setOnKeyListener false
            }
        }

        @JvmStatic
        fun showReportDialog(context: Context, text: String, listener: ReportListener?) {
            if (context is Activity) {
                if (context.isFinishing) {
                    return
                }
            }
            // A bottom sheet with one tappable row whose label is the given text. Tapping calls
            // onSure if a listener was given, then dismisses.
            val pop = CommonDialog<View>(context, R.layout.pop_report)
            pop.setGravity(Gravity.BOTTOM)
            pop.setCanceledOnTouchOutside(true)
            val view = pop.contentView
            val tvReport = view.findViewById<TextView>(R.id.tvReport)
            tvReport.text = text
            tvReport.setOnClickListener {
                listener?.onSure()
                pop.dismiss()
            }
            pop.show()
        }
    }
}
