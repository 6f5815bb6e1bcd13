/*
 * Opens a one-field editor for a profile text and returns the trimmed input. The caller goes
 * through start with a model whose type picks both the title and the request code. onCreate
 * prefills the field from the model's content. The save button puts the text in the result and
 * finishes. The type is therefore also how the caller's onActivityResult tells which field came
 * back.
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
import com.live.livesmile.databinding.ActivityEditDetails1Binding
import com.live.livesmile.local_model.EditDetailsModel1
import com.live.livesmile.local_model.editinfo.EditInfoModel
import com.live.livesmile.ui.adapter.editinfo.EditInfoAdapter

/** Edits one text of the profile form (EditInfoModel.ID_NAME, ID_HEIGHT, ID_WEIGHT, ID_SIGNATURE) and hands it back
 *  in "back_data", with the model's id as the request code. */
class EditDetailActivity1 : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityEditDetails1Binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_edit_details1, null, false)
        // A missing or unlisted type finds no title, so the title is blank and the prompt shows
        // only its fixed prefix.
        val title = TITLES[intent.getIntExtra("type", 0)] ?: ""
        setContentViewWithTitle(binding.root, true, title)
        binding.etContent.setText(intent.getStringExtra("content"))
        binding.tvPrompt.text = "请输入$title"
        findViewById<View>(R.id.tvSave).setOnClickListener {
            // The text is trimmed, so surrounding spaces never come back; an empty field returns
            // an empty string.
            setResult(Activity.RESULT_OK, Intent().putExtra(EditInfoAdapter.BACK_DATA, binding.etContent.text.toString().trim()))
            finish()
        }
    }

    companion object {
        /**
         * Maps each editable type to its title; any type not listed here gets no title.
         */
        private val TITLES = mapOf(EditInfoModel.ID_NAME to "昵称", EditInfoModel.ID_HEIGHT to "身高", EditInfoModel.ID_WEIGHT to "体重", EditInfoModel.ID_SIGNATURE to "个性签名")

        @JvmStatic
        fun start(context: Context?, model: EditDetailsModel1) {
            val intent = Intent(context, EditDetailActivity1::class.java)
            intent.putExtra("type", model.type)
            intent.putExtra("content", model.content)
            (context as Activity).startActivityForResult(intent, model.type)
        }
    }
}
