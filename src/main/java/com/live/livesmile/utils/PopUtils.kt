/*
 * Builds and shows the app's dialogs, each on a CommonDialog inflated from its own layout. Each
 * companion function sets the dialog's gravity and outside-touch behaviour, fills in the texts,
 * and wires the buttons to dismiss the dialog and call back into the caller's interface. The gift
 * picker instead binds its layout through data binding and fills a 4-column grid with the private
 * adapter. The adapter holds the caller's ResultCallback and the count TextView, and hands both
 * back to the caller when a gift is tapped.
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
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.live.livesmile.GlideApp
import com.live.livesmile.R
import com.live.livesmile.bean.java_class.config.SystemConfigBean
import com.live.livesmile.databinding.PopRewardBinding
import com.live.livesmile.helper.SmileUtils
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.local_model.DynamicPriceModel
import com.live.livesmile.url_interface.HttpInterFace
import com.live.livesmile.view.CommonDialog
import com.live.livesmile.view.decoration.ReleaseItemDecoration
import org.jetbrains.anko.onClick

/**
 *
 * 弹出框管理类(所有弹框全部在这里创建)
 */
class PopUtils {
    companion object {
        @JvmStatic
        fun showUser(context: Context?, agreeInterface: AgreeInterface?) {
            // A null context does nothing, so no dialog is shown and neither callback can fire.
            if (context != null) {
                val dialog = CommonDialog<View>(context,R.layout.pop_login_agreement)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                val wvUserAgreementPop = dialog.view.findViewById<View>(R.id.wvUserAgreementPop) as WebView
                wvUserAgreementPop.loadUrl(HttpInterFace.getTestUrl())
                val tvAgree = dialog.view.findViewById<View>(R.id.tvAgree) as TextView
                // Agree and cancel each get a closure holding this dialog and the caller's
                // interface, which may be null.
                tvAgree.onClick(PopUtilsCompanionShowUserAgreeClosure(dialog, agreeInterface))
                val tvCancel = dialog.view.findViewById<View>(R.id.tvCancel) as TextView
                tvCancel.onClick(PopUtilsCompanionShowUserCancelClosure(dialog, agreeInterface))
            }
        }


        @JvmStatic
        fun restartPop(context: Context, hintText: String, sureText: String, cacelText: String, hintPopInterFace: HintPopInterFace, isOuchOutside: Boolean) {
            // Non-Activity contexts always pass this check. A finishing Activity is skipped so
            // that no dialog window is attached to a screen that is going away.
            if (!(context is Activity && context.isFinishing)) {
                val commonDialog = CommonDialog<View>(context,R.layout.pop_hint_smail)
                commonDialog.setPos(Gravity.CENTER)
                // Outside-touch cancelling is left to the caller. Such a cancel closes the dialog
                // without calling either listener.
                commonDialog.setCanceledOnTouchOutside(isOuchOutside)
                val mview = commonDialog.view
                val texthint = mview.findViewById<View>(R.id.tv_hint_text) as TextView
                val tv_sure = mview.findViewById<View>(R.id.tv_hint_sure) as TextView
                val tv_cancel = mview.findViewById<View>(R.id.tv_hint_cancel) as TextView
                texthint.text = hintText
                tv_cancel.text=cacelText
                tv_sure.text = sureText
                commonDialog.show()
                // Both buttons dismiss before notifying, so the dialog is already closing when the
                // caller's code runs.
                tv_cancel.setOnClickListener {
                    commonDialog.dismiss()
                    hintPopInterFace.cancelListener()
                }
                tv_sure.setOnClickListener { view ->
                    commonDialog.dismiss()
                    hintPopInterFace.sureListener()
                }
                // 拦截返回键，弹框不随返回键关闭
                commonDialog.setOnKeyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // The key's down and up events both arrive with repeatCount 0, so a single
                        // back press is consumed in full.
                        if (event.repeatCount == 0) {
                            return@setOnKeyListener true
                        }
                    }
                    // Other keys, and back events that are repeats of a held key, fall through to
                    // the dialog's default handling.
                    false
                }
            }
        }

        @JvmStatic
        fun restartOnePop(context: Context, hintText: String, sureText: String, hintPopInterFace: HintPopInterFace) {
            // This takes the same finishing-Activity guard as restartPop, but sets no key
            // listener, and outside touches never close it.
            if (!(context is Activity && context.isFinishing)) {
                val commonDialog = CommonDialog<View>(context,R.layout.pop_default_one)
                commonDialog.setPos(Gravity.CENTER)
                commonDialog.setCanceledOnTouchOutside(false)
                val mview = commonDialog.view
                val texthint = mview.findViewById<View>(R.id.tv_hint_text) as TextView
                val tv_sure = mview.findViewById<View>(R.id.tv_hint_sure) as TextView
                texthint.text = hintText
                tv_sure.text = sureText
                commonDialog.show()
                tv_sure.setOnClickListener { view ->
                    commonDialog.dismiss()
                    hintPopInterFace.sureListener()
                }
            }
        }


        @JvmStatic
        fun showDynamicGiftPop(context: Context?, gold: String, click: ResultCallback<DynamicPriceModel>?){
            // The function returns at once without a context or a callback, since taps in the grid
            // could not be reported.
            if(context==null||click==null)return
            val inflate = LayoutInflater.from(context).inflate(R.layout.pop_reward, null)
            val commonDialog = CommonDialog<View>(context,inflate)
            commonDialog.setPos(Gravity.BOTTOM)
            // The `!!` throws if the inflated view cannot be bound to PopRewardBinding.
            val binding=DataBindingUtil.bind<PopRewardBinding>(inflate)
            binding!!.ivClose.setOnClickListener {
                commonDialog.dismiss()
            }
            binding.tCount.text = gold
            // The grid has 4 columns, so 9 gifts, for example, fill two full rows and one item on
            // a third row.
            binding.rlPrice.layoutManager=GridLayoutManager(context,4)
            binding.rlPrice.addItemDecoration(ReleaseItemDecoration(4,10,false))
            val adapter=DynamicPriceAdapter(context)
            binding.rlPrice.adapter=adapter
            // If SmileUtils has no gift list, the dialog is built but never shown, and the
            // recharge button stays unwired.
            if(SmileUtils.getDynamicGiftBean()!=null){
                adapter.setData(SmileUtils.getDynamicGiftBean())
                // Until this call the adapter's listener is null, so taps before it would be
                // dropped.
                adapter.setOnPriceItemClickLister(click,commonDialog, binding.tCount)
                binding.ivRecharge.setOnClickListener {
                    NavigationUtils.openCoinPage(context)
                    commonDialog.dismiss()
                }
                commonDialog.show()
            }
        }

        /**
         * 选择发布图片或视频的弹框
         */
        @JvmStatic
        fun showReleasePop(context: Context?, onDynamicClick: OnDynamicClick?): CommonDialog<View>? {
            // The dialog is returned so the caller can keep it, and null comes back when either
            // argument is missing.
            if(context==null||onDynamicClick==null) return null
            val commonDialog = CommonDialog<View>(context,R.layout.pop_release)
            commonDialog.setCanceledOnTouchOutside(true)
            commonDialog.setPos(Gravity.BOTTOM)
            val view=commonDialog.view
            val tv_photo =view.findViewById<View>(R.id.tv_photo) as TextView
            val tv_video =view.findViewById<View>(R.id.tv_video) as TextView
            tv_photo.setOnClickListener{
                onDynamicClick.addPhoto()
                commonDialog.dismiss()
            }
            tv_video.setOnClickListener{
                onDynamicClick.addVideo()
                commonDialog.dismiss()
            }
            commonDialog.show()
            // The dialog is returned after show(), so it is already visible to the caller.
            return commonDialog
        }

        @JvmStatic
        fun showReportPop(context: Context?) {
            if (context != null) {
                // This overload fixes the label and shows a toast on confirm, delegating the
                // layout work to the three-argument version.
                showReportPop(context,"举报",object: ReportInterface {
                    override fun onSure() {
                        ToastUtils.show("举报成功")
                    }
                })
            }
        }

        @JvmStatic
        fun showReportPop(context: Context,text:String,interFace:ReportInterface?){
            // With a null interface, a tap on the report text only dismisses the dialog.
            if(!(context is Activity && context.isFinishing)){
                val commonDialog = CommonDialog<View>(context,R.layout.pop_report)
                commonDialog.setPos(Gravity.BOTTOM)
                commonDialog.setCanceledOnTouchOutside(true)
                val view=commonDialog.view
                val tvReport=view.findViewById<TextView>(R.id.tvReport)
                tvReport.text=text
                tvReport.setOnClickListener {
                   // The callback runs before dismiss, unlike the hint dialogs above.
                   interFace?.onSure()
                   commonDialog.dismiss()
                }
                commonDialog.show()
            }
        }
    }

    /**
     * Fills the gift grid, where each cell shows a gift icon loaded with Glide. A tap on a cell is
     * forwarded to the listener stored by setOnPriceItemClickLister.
     */
    private class DynamicPriceAdapter(context: Context?):RecyclerView.Adapter<DynamicPriceAdapter.ViewHolder>(){
        private var commonDialog:CommonDialog<View>?=null

        private var listener:ResultCallback<DynamicPriceModel>?=null

        private var textView:TextView?=null

        /**
         * The list starts out empty rather than null, so getItemCount is 0 before setData runs.
         */
        private var list: ArrayList<SystemConfigBean.GiftListBean>?= ArrayList()

        var context: Context?=null

        init {
            this.context=context
        }

        /**
         * The list is replaced, not appended to: old items are always cleared first.
         */
        fun setData(list: List<SystemConfigBean.GiftListBean>?) {
            this.list?.clear()
            if(list==null) return
            if(!list.isEmpty()) {
                this.list?.addAll(list)
            }
            // A null argument returns before this line, so observers are not told about the
            // cleared list. An empty list still notifies them.
            notifyDataSetChanged()
        }

        /**
         * Only the listener and the TextView are read back in this adapter, both when an item is
         * tapped.
         */
        fun setOnPriceItemClickLister(lister: ResultCallback<DynamicPriceModel>, commonDialog: CommonDialog<View>?, textView: TextView) {
            this.listener=lister
            this.commonDialog=commonDialog
            this.textView=textView
        }

        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
            val view=LayoutInflater.from(context).inflate(R.layout.item_dynamic_price,null)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            // The size falls back to 0 if the list is ever null.
            return list?.size?:0
        }

        override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
            if (list != null) {
                // The image URL is the base image URL followed directly by the gift's icon_key.
                val giftListBean=list!![position]
                GlideApp.with(context)
                        .load(HttpInterFace.getBaseImageUrl() + giftListBean.icon_key)
                        .into(holder?.ivPrice)
                holder?.ivPrice?.setOnClickListener {

                    // Each tap builds a new model pairing the count TextView with the tapped gift,
                    // and passes it to the callback with the fixed codes 1 and 0.
                    val model=DynamicPriceModel(textView,giftListBean)
                    listener?.onResult(1,model,0)

                }
            }
        }

        /**
         * Views are looked up once per holder and reused across rebinds, and both fields stay null
         * if an id is missing from the item layout.
         */
        class ViewHolder(view: View):RecyclerView.ViewHolder(view){
            var ivPrice:ImageView?=null

            var rlBg:RelativeLayout?=null
            init {
                ivPrice=view.findViewById(R.id.ivPrice)
                rlBg=view.findViewById(R.id.rlBg)
            }
        }

    }
}
