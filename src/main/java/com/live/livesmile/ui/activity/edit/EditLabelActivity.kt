/*
 * Shows a three-column grid of labels fetched from the server and returns the ones chosen.
 * startForResult passes the previously selected labels and a mode. onCreate hands the mode to
 * EditLabelAdapter, wires the save button, then calls loadLabels. loadLabels marks each fetched
 * label as selected when its label_id matches a passed-in one, then fills the adapter. Save
 * returns the adapter's current selection, so the result reflects the user's changes rather than
 * the labels passed in.
 */
package com.live.livesmile.ui.activity.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.UserLabelBean
import com.live.livesmile.databinding.ActivityEditLabelBinding
import com.live.livesmile.ui.adapter.editinfo.EditInfoAdapter
import com.live.livesmile.ui.adapter.editinfo.EditLabelAdapter
import com.live.livesmile.utils.ToastUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.Callback
import com.zhy.http.okhttp.model.BaseModel

import okhttp3.Call

/** The labels of User/labelList, those passed in selected (type 1 only shows them; else up to two are chosen); the
 *  chosen ones go back in "back_data". */
class EditLabelActivity : BasicActivity() {

    /**
     * Created in onCreate before the request starts, so the callbacks in loadLabels can use it.
     */
    private lateinit var adapter: EditLabelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityEditLabelBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_edit_label, null, false)
        setContentViewWithTitle(binding.root, true, "我的标签")
        // The hint is shown in every mode.
        binding.textView4.text = "最多选择2个标签"
        adapter = EditLabelAdapter(this)
        adapter.setType(intent.getIntExtra("type", 0))
        binding.recycle.layoutManager = GridLayoutManager(this, 3)
        binding.recycle.adapter = adapter
        findViewById<View>(R.id.tvSave).setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EditInfoAdapter.BACK_DATA, adapter.selectedLabels))
            finish()
        }
        // A missing labels extra becomes an empty list, so nothing starts selected.
        loadLabels(intent.getParcelableArrayListExtra<UserLabelBean.LabelLibBean>("labels") ?: arrayListOf())
    }

    private fun loadLabels(selected: List<UserLabelBean.LabelLibBean>) {
        OkHttpUtils.post().url(ApiConfig.labelListUrl()).build().execute(object : Callback<BaseModel<UserLabelBean>>() {
            override fun onResponse(response: BaseModel<UserLabelBean>?) {
                // A null response also fails this test and shows an empty toast; past it, the
                // response is known to be non-null.
                if (response?.c != 200) {
                    ToastUtils.showToast(response?.m ?: "")
                    return
                }
                val labels = response.p.label_lib
                // Matching is by label_id, not object identity: with [3] passed in and [1, 3, 5]
                // fetched, only label 3 is marked.
                labels.forEach { label -> label.isLabelSelected = selected.any { it.label_id == label.label_id } }
                adapter.setData(labels)
            }

            // On failure no data is given to the adapter.
            override fun onError(call: Call?, e: Exception?) {
                ToastUtils.showToast("请求失败，请检查网络")
            }
        })
    }

    companion object {
        @JvmStatic
        fun startForResult(context: Context?, requestCode: Int, labels: ArrayList<UserLabelBean.LabelLibBean>?, type: Int) {
            val intent = Intent(context, EditLabelActivity::class.java)
            intent.putParcelableArrayListExtra("labels", labels)
            intent.putExtra("type", type)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }
}
