/*
 * Runs one of two screens, picked once in onCreate by the type extra. Type 0 parses registration
 * data from JSON and lets the user upload an avatar and set a nickname. complete then validates
 * both and hands the bean to QqLoginHelper. The form types chain two requests to fill
 * EditInfoAdapter. submit serializes the adapter's model, uploads any local photos, and send posts
 * the fields. One loading dialog serves every request and upload; bean and binding exist only on
 * the type 0 path and adapter only on the form path.
 */
package com.live.livesmile.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.google.gson.Gson
import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.bean.java_class.MySpaceBean
import com.live.livesmile.bean.java_class.RegisterBean
import com.live.livesmile.bean.java_class.UserLabelBean
import com.live.livesmile.bean.java_class.me.MyPageBean
import com.live.livesmile.databinding.ActivityCompleteBinding
import com.live.livesmile.databinding.ActivityEditInfoBinding
import com.live.livesmile.helper.AppHelper
import com.live.livesmile.helper.callback.ResultCallback
import com.live.livesmile.local_model.EditDetailsWechatAndAliModel
import com.live.livesmile.local_model.EditInfoImageModel
import com.live.livesmile.local_model.editinfo.EditInfoModel
import com.live.livesmile.ui.adapter.editinfo.EditInfoAdapter
import com.live.livesmile.utils.ModelUtils
import com.live.livesmile.utils.ToastUtils
import com.live.livesmile.utils.UploadFileToCosUtils
import com.live.livesmile.view.loading.LoadingDialog

/** Type 0: a new account completes its nickname and avatar, then registers and signs in (QqLoginHelper.registerOrLogin).
 *  Types 1 and 2 (AnnotatonEnum.EDIT_INFO_TYPE): the profile form of EditInfoAdapter, filled from Circle/mySpace and
 *  User/labelList, sent to User/updateProfile (1, from the Me page's header) or User/applyAnchor (2, the application). */
class LoginCompleteActivity : BasicActivity() {

    /**
     * binding and bean are set only on the type 0 path; the form path never reads them.
     */
    private lateinit var binding: ActivityCompleteBinding
    private lateinit var bean: RegisterBean
    /**
     * Shared by every request and upload on the screen; onDestroy closes it.
     */
    private var loadingDialog: LoadingDialog? = null
    private var type = 0
    /**
     * Non-null only in form mode, so onActivityResult forwards results only then.
     */
    private var adapter: EditInfoAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getIntExtra("type", 0)
        if (type != 0) {
            showForm()
            return
        }
        // The registration data arrives as JSON in the bean extra, written by start.
        bean = Gson().fromJson(intent.getStringExtra("bean"), RegisterBean::class.java)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_complete, null, false)
        setContentViewWithTitle(binding.root, true, "完善资料")
        loadingDialog = LoadingDialog(this)
        binding.editText.setText(bean.nickName)
        // A null avatar leaves the default image; complete will then ask for one.
        bean.avatar?.let { binding.ivHeader.loadSmileAvatar(it) }
        binding.rlHeader.setOnClickListener {
            // A cancelled pick gives a null path, and nothing is uploaded.
            AppHelper.pickAvatar(ResultCallback { _, path, _ -> if (path != null) uploadAvatar(path) })
        }
        binding.actionButton.setOnClickListener { complete() }
    }

    private fun uploadAvatar(path: String) {
        loadingDialog?.show()
        val paths = arrayListOf(path)
        UploadFileToCosUtils.startWithMessage(paths, "0", "0", object : UploadFileToCosUtils.UploadFileInterface {
            override fun onFinish(uploadEnd: ArrayList<UploadFileToCosUtils.UploadModel>?, errorMessage: String?) {
                loadingDialog?.dismiss()
                if (errorMessage != null) {
                    ToastUtils.showToast("文件上传失败，请重试")
                    return
                }
                // The first upload's COS path becomes the avatar that complete checks and passes
                // on in bean.
                bean.avatar = uploadEnd!![0].cosfilePath
                binding.ivHeader.loadSmileAvatar(bean.avatar)
            }
        })
    }

    private fun complete() {
        val nickname = binding.editText.text.toString().trim()
        // The avatar is checked before the nickname, and the first failure's text fills the
        // warning. An empty warning means both passed.
        binding.tvWarn.text = when {
            TextUtils.isEmpty(bean.avatar) -> "请上传头像"
            TextUtils.isEmpty(nickname) -> "请输入昵称"
            else -> ""
        }
        if (binding.tvWarn.text.isNotEmpty()) {
            return
        }
        // The trimmed nickname replaces whatever the registration data held before the bean is
        // handed to QqLoginHelper.
        bean.nickName = nickname
        QqLoginHelper(this).registerOrLogin(bean, false)
    }

    private fun showForm() {
        val form: ActivityEditInfoBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_edit_info, null, false)
        setContentViewWithTitle(form.root, true, if (type == 1) "编辑资料" else "申请成为主播")
        loadingDialog = LoadingDialog(this)
        adapter = EditInfoAdapter(this)
        adapter!!.setType(type)
        form.recycleEdit.layoutManager = LinearLayoutManager(this)
        form.recycleEdit.adapter = adapter
        findViewById<View>(R.id.tvSave).setOnClickListener { submit() }
        // The space request runs first, and the label request runs only inside its success, so
        // fillForm gets both. A failure or server message in either stops the chain, and fillForm
        // is not called.
        post<MySpaceBean>(loadingDialog, ApiConfig.mySpaceUrl(), hashMapOf("target_uid" to AppHelper.getUserInfo()?.user_id.orEmpty())) { space ->
            post<UserLabelBean>(loadingDialog, ApiConfig.labelListUrl(), hashMapOf()) { labels -> fillForm(space.user_info, labels) }
        }
    }

    /** The form's rows (EditInfoModel's ids, each one below the photo wall) with the user's profile and labels. */
    private fun fillForm(info: MySpaceBean.UserInfoBean, labels: UserLabelBean) {
        val color = Color.parseColor("#848487")
        // Each row's id is its index in this list, so 昵称 gets 0, 身高 4 and 我的标签 8. The phone,
        // WeChat, Alipay and label rows start with an empty value.
        val values = listOf("昵称" to info.nickname, "手机号" to "", "微信" to "", "支付宝" to "", "身高" to info.height,
                "体重" to info.weight, "城市" to info.position, "个性签名" to info.signature, "我的标签" to "")
        // A missing photo list gives a header row with no photos.
        val photos = ArrayList(info.photos.orEmpty().map { EditInfoImageModel(it, true) })
        val rows = arrayListOf(EditInfoModel(EditInfoModel.TYPE_HEADER, photos, null))
        values.forEachIndexed { id, (name, value) ->
            rows.add(EditInfoModel(EditInfoModel.TYPE_NORMAL, null, EditInfoModel.NormalModel(id, name, value.orEmpty(), color)))
        }
        // Selected labels are the library entries whose label_id appears in my_label, so a label
        // of the user missing from the library is dropped.
        val selected = ArrayList(labels.label_lib.filter { label -> labels.my_label.any { it.label_id == label.label_id } })
        selected.forEach { it.isLabelSelected = true }
        // The last row is the labels row, since the loop above adds it last.
        rows.last().normalModel.selectedLabelList = selected
        // Each time the form fills, a fresh EditDetailsWechatAndAliModel with both arguments null
        // goes into ModelUtils' shared instance.
        ModelUtils.getInstance().model = EditDetailsWechatAndAliModel(null, null)
        adapter!!.setSelectedLabels(selected)
        adapter!!.setData(rows)
    }

    /** The form's photos not yet on COS are uploaded first; then the fields go to the server. */
    private fun submit() {
        // The adapter's model is serialized with Gson, and every top-level primitive field becomes
        // a string parameter. Arrays and objects are skipped, except the two read below.
        val form = Gson().toJsonTree(adapter!!.model).asJsonObject
        val params = HashMap<String, String>()
        form.entrySet().filter { it.value.isJsonPrimitive }.forEach { params[it.key] = it.value.asString }
        // Labels go as a comma list of label_id, so ids 2 and 7 give "2,7". Without a labelId
        // array the value is empty.
        params["label_id"] = form.getAsJsonArray("labelId")?.joinToString(",") { it.asJsonObject["label_id"].asString }.orEmpty()
        // Photos with isHttp true keep their paths, and the rest are local files to upload. With A
        // remote and B local, only B is uploaded, and the server gets A first, then B's COS path.
        val images = form.getAsJsonArray("imagepath").map { it.asJsonObject }
        val photos = images.filter { it["isHttp"].asBoolean }.map { it["imagePath"].asString }
        val local = ArrayList(images.filter { !it["isHttp"].asBoolean }.map { it["imagePath"].asString })
        // With no local photos there is no upload, and the form is sent at once.
        if (local.isEmpty()) {
            send(params, photos)
            return
        }
        loadingDialog?.show()
        UploadFileToCosUtils.startWithMessage(local, "0", "0", object : UploadFileToCosUtils.UploadFileInterface {
            override fun onFinish(uploadEnd: ArrayList<UploadFileToCosUtils.UploadModel>?, errorMessage: String?) {
                loadingDialog?.dismiss()
                if (errorMessage != null) {
                    ToastUtils.showToast("文件上传失败，请重试")
                    return
                }
                // A failed upload returns above without sending, so the user can save again.
                send(params, photos + uploadEnd!!.map { it.cosfilePath })
            }
        })
    }

    private fun send(params: HashMap<String, String>, photos: List<String>) {
        // All photos go as one comma-joined string, overwriting any photos field taken from the
        // serialized model.
        params["photos"] = photos.joinToString(",")
        // Type 1 saves the profile; any other form type applies to become an anchor.
        post<Any>(loadingDialog, if (type == 1) ApiConfig.updateProfileUrl() else ApiConfig.applyAnchorUrl(), params) {
            ToastUtils.showToast(if (type == 1) "保存成功" else "资料已提交，请等待审核结果")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is handed to the adapter, which is null on the type 0 path.
        adapter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity?, bean: RegisterBean?, type: Int) {
            val intent = Intent(activity, LoginCompleteActivity::class.java)
            // The bean travels as JSON and is parsed back in onCreate only for type 0.
            intent.putExtra("bean", Gson().toJson(bean))
            intent.putExtra("type", type)
            activity?.startActivity(intent)
        }

        /** The profile form (type 1) from the Me page, which reloads on RESULT_OK. */
        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int, type: Int, bean: MyPageBean?) {
            // Only the type is put in the intent; the form loads its own data in showForm.
            val intent = Intent(fragment.context, LoginCompleteActivity::class.java)
            intent.putExtra("type", type)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
