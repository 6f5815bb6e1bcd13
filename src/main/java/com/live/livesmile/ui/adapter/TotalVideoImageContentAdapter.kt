/*
 * Shows a feed of moments as image or video tiles, each with its author's avatar and nickname, a
 * like count and text. Pages arrive as an AllDynamicBean through updateData, which replaces the
 * rows, or addData, which appends them. Both fill momentList and userList, and each bound row
 * finds its author in userList by user_id. changeBackData applies a like change made elsewhere to
 * the stored like list and count, and getLastId gives the paging cursor for the current pagerType.
 * Image loading and the photo preview both use the fragment given to setFragment.
 */
package com.live.livesmile.ui.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.request.RequestOptions
import com.live.livesmile.GlideApp
import com.live.livesmile.R
import com.live.livesmile.basic_class.java_class.BasicFragment
import com.live.livesmile.bean.java_class.AllDynamicBean
import com.live.livesmile.enu.ENUM
import com.live.livesmile.local_model.BackLikeModel
import com.live.livesmile.local_model.DynamicModel
import com.live.livesmile.ui.activity.PreviewPhotoActivity
import com.live.livesmile.ui.activity.PreviewVideoActivity
import com.live.livesmile.ui.activity.UserHomeActivity
import com.live.livesmile.url_interface.HttpInterFace
import com.live.livesmile.utils.NumUtils
import com.live.livesmile.utils.SizeUtils
import com.live.livesmile.view.thumloader.MyVideoThumbLoader

class TotalVideoImageContentAdapter(var context: Context, @ENUM.PagerModelType var pagerType: Int) : RecyclerView.Adapter<ContentViewHolder>() {

    /**
     * Paging offset copied from each loaded page; it stays -1 until the first load, and getLastId
     * returns it for page types other than 2 and 5.
     */
    private var start: Int = -1
    private var allDynamicBean: AllDynamicBean? = null

    private var fragment: BasicFragment? = null

    fun setFragment(fragment: BasicFragment){
        this.fragment = fragment
    }

    /**
     * Shared by all binds and overwritten on each video row, so it only holds the last video
     * bound.
     */
    private var fileName: String? = null
    private var thumbLoader: MyVideoThumbLoader? = MyVideoThumbLoader()

    /**
     * Finds the row whose moment_id matches and returns if none is shown. It then checks whether
     * that id is already in the like list and returns if the stored state equals model.isLike.
     * Otherwise it adds or removes the id, sets like_count and redraws. Example: the id is liked
     * and isLike is false, so the id is removed and like_count becomes model.likeCount as text.
     */
    fun changeBackData(model: BackLikeModel?){
        if (model == null || allDynamicBean == null) {
            return
        }
        val likeList = allDynamicBean?.like
        var position = -1
        // A non-null allDynamicBean means addData or updateData has already run initializeList, so
        // momentList is set here.
        for (i in momentList!!.indices) {
            if (momentList!![i].moment_id == model.momentId) {
                position = i
                break
            }
        }
        if (position < 0) {
            return
        }
        var isPraise = false
        var temPosition = 0
        if (likeList != null && likeList.size > 0) {
            for (i in likeList.indices) {
                if (likeList[i] == model.momentId) {
                    isPraise = true
                    temPosition = i
                    break
                }
            }
        }
        if ((isPraise && model.isLike) || (!isPraise && !model.isLike)) {
            return
        }
        if (isPraise && !model.isLike && likeList != null) {
            likeList.removeAt(temPosition)
        }
        if (!isPraise && model.isLike && likeList != null) {
            likeList.add(model.momentId)
        }
        momentList!![position].like_count = "" + model.likeCount
        if (allDynamicBean != null) {
            allDynamicBean!!.like = likeList
        }
        notifyDataSetChanged()
    }

    /**
     * Appends a page. allDynamicBean is swapped for the newest page, so the like list and start
     * come from the last page loaded.
     */
    fun addData(data: AllDynamicBean?){
        if(data != null){
            allDynamicBean = data
            initializeList()
            // refresh start
            start = data.start

            if(data.moment_list!=null&&data.moment_list.size>0){
                momentList?.addAll(data.moment_list)
            }
            if(data.user!=null&&data.user.size>0){
                userList?.addAll(data.user)
            }
            notifyDataSetChanged()
        }
    }


    /**
     * Replaces all rows with this page by clearing both lists before filling them.
     */
    fun updateData(data: AllDynamicBean?){
        if(data != null){
            allDynamicBean = data
            initializeList()
            // refresh start
            start = data.start

            momentList?.clear()
            userList?.clear()


            if(data.moment_list!=null && data.moment_list.size>0){
                momentList?.addAll(data.moment_list)
            }
            if(data.user!=null && data.user.size>0){
                userList?.addAll(data.user)
            }
            notifyDataSetChanged()
        }
    }

    private var momentList: MutableList<AllDynamicBean.MomentListBean>? = null

    private var userList: MutableList<AllDynamicBean.UserBean>? = null

    /**
     * Creates the lists only once. Existing lists are kept, so addData can keep appending to them.
     */
    private fun initializeList() {
        if(momentList==null){
            momentList = ArrayList()
        }

        if(userList==null){
            userList = ArrayList()
        }
    }



    override fun getItemCount(): Int {
        return if (momentList == null) {
            0
        } else {
            momentList!!.size
        }
    }


    /**
     * Reads the last row for types 2 and 5, so at least one row must be loaded: type 2 returns its
     * release_time, type 5 returns its like_id, and any other type returns start.
     */
    fun getLastId():String{
        return if(pagerType==2) {
            momentList!![momentList!!.size-1].release_time!!
        }else if(pagerType==5){
            momentList!![momentList!!.size-1].like_id!!
        }else{
            "" + start
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ContentViewHolder? {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.total_double_row_content_item, parent, false)
        return ContentViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContentViewHolder?, position: Int) {
        val momentListBean = momentList?.get(position)
        var userBean = AllDynamicBean.UserBean()
        // Scans every user. If several match, the last one wins. If none match, userBean stays a
        // new empty UserBean that is passed to the previews.
        for (user in userList!!) {
            if (momentListBean?.user_id == user.user_id) {
                holder?.uiBind?.avatar?.loadSmileAvatar(user.avatar)
                holder?.uiBind?.avatar?.setOnClickListener { UserHomeActivity.start(context,momentListBean?.user_id) }
                userBean = user
                holder?.uiBind?.nickName?.text = user.nickname
            }
        }
        // Type "0" is an image. Any other type is handled as a video.
        if (momentListBean?.type == "0") {
            holder?.uiBind?.ivType?.setImageResource(R.mipmap.picture_icon)
            if (momentListBean!!.media != null && momentListBean.media.size > 0) {
                val requestOptions = RequestOptions()

                // The image is sized to half the display width divided by 1.5, and 200dp high. For
                // example, a 1080 px wide display gives 1080 / 2 / 1.5 = 360 px.
                requestOptions.override((SizeUtils.getDisplayWidth(context) / 2 / 1.5).toInt(), SizeUtils.convertDipToPx(context, 200))
                GlideApp.with(fragment as Fragment?)
                        .load(HttpInterFace.getBaseImageUrl() + momentListBean.media[0])
                        .apply(requestOptions)
                        .into(holder?.uiBind?.imageContainer)
            }
        } else run {
            holder?.uiBind?.ivType?.setImageResource(R.mipmap.video_icon)
            // Takes the second "/" segment of the first media path and cuts it at the first dot.
            // For example, "video/abc.mp4" gives "abc", which is passed to the thumbnail loader
            // with the full URL.
            var list = momentListBean?.media?.get(0)?.split("/")
            if (list == null || list.size <= 1) {
                return@run
            }
            fileName = list[1].split(".")[0]
            if (fileName == null) {
                return@run
            }
            if (momentListBean!!.media != null && momentListBean.media.size > 0) {
                if (thumbLoader != null) {
                    thumbLoader!!.showThumbByAsynctack(HttpInterFace.getBaseImageUrl() + momentListBean.media[0], fileName,
                            holder?.uiBind?.imageContainer, context, "0", false)
                }
            }

        }
        // Copied into a val so the click listener below captures the author found for this row.
        val user = userBean
        holder?.uiBind?.flBg?.setOnClickListener {
            if (momentListBean!!.media != null && momentListBean!!.media.size > 0) {
                // An image opens the photo preview for result through the fragment with request
                // code 1, and only when a page is loaded. Any other type opens the video preview
                // with the media list.
                if ("0" == momentListBean!!.type) {
                    if (allDynamicBean != null) {
                        val model = DynamicModel(1, momentListBean, user, allDynamicBean, 0,null)
                        PreviewPhotoActivity.startForResultByFragment(fragment, model, 1)
                    }
                } else {
                    val model = DynamicModel(1, momentListBean, user, allDynamicBean, 0, momentListBean.media!!)
                    PreviewVideoActivity.start(context, model)
                }
            }
        }

        // The like count is formatted by NumUtils.str2Thousand, and a null content shows as empty
        // text.
        holder?.uiBind?.tvLikeCount?.text = NumUtils.str2Thousand(momentListBean!!.like_count)
        holder?.uiBind?.Introduction?.text = momentListBean.content ?: ""

    }
}
