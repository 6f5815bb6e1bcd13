/*
 * Opens the editor for a payment contact, WeChat or Alipay, chosen by the model's type. start
 * passes the type and the current content and uses the type as the request code. onCreate picks
 * the title and field label from the type and prefills the field. On save, the trimmed text goes
 * back as a plain string for WeChat, or wrapped in an EditDetailsWechatAndAliModel otherwise. The
 * receiver must therefore read the extra according to the request code.
 */
package com.live.livesmile.ui.activity.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View

import com.live.livesmile.R
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.databinding.ActivityEditDetails2Binding
import com.live.livesmile.local_model.EditDetailsModel1
import com.live.livesmile.local_model.EditDetailsWechatAndAliModel
import com.live.livesmile.local_model.editinfo.EditInfoModel
import com.live.livesmile.ui.adapter.editinfo.EditInfoAdapter

/** Edits the WeChat (EditInfoModel.ID_WECHAT: its text back in "back_data") or Alipay account (ID_ZHIFUBAO: an
 *  EditDetailsWechatAndAliModel back), with the model's id as the request code. */
class EditDetailActivity2 : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityEditDetails2Binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_edit_details2, null, false)
        // A missing type falls back to WeChat; any type other than ID_WECHAT, not only
        // ID_ZHIFUBAO, is treated as Alipay.
        val type = intent.getIntExtra("type", EditInfoModel.ID_WECHAT)
        setContentViewWithTitle(binding.root, true, if (type == EditInfoModel.ID_WECHAT) "微信" else "支付宝")
        binding.tvAttributes.text = if (type == EditInfoModel.ID_WECHAT) "微信号" else "支付宝账号"
        binding.etDetails.setText(intent.getStringExtra("content"))
        findViewById<View>(R.id.tvSave).setOnClickListener {
            val number = binding.etDetails.text.toString().trim()
            val data = Intent()
            if (type == EditInfoModel.ID_WECHAT) {
                data.putExtra(EditInfoAdapter.BACK_DATA, number)
            } else {
                // Only the model's first constructor argument is filled; the second is left null.
                data.putExtra(EditInfoAdapter.BACK_DATA, EditDetailsWechatAndAliModel(number, null))
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, model: EditDetailsModel1) {
            val intent = Intent(context, EditDetailActivity2::class.java)
            intent.putExtra("type", model.type)
            intent.putExtra("content", model.content)
            (context as Activity).startActivityForResult(intent, model.type)
        }
    }
}
