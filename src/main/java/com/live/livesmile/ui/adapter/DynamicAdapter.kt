/*
 * RecyclerView adapter for a two-column feed of moments, each a photo or video post shown with its
 * author's avatar, nickname, like count and text. setData replaces and appendData extends the
 * moment and user lists, and both keep the latest AllDynamicBean and its start value.
 * onBindViewHolder pairs each moment with its author by user id. Tapping a row opens a photo or
 * video preview and records a play, and updateLikeState later patches counts from a BackLikeModel.
 * Photo rows with media need setFragment called first, since Glide is given fragment!!.
 */
package com.live.livesmile.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.live.livesmile.R
import com.live.livesmile.api.ApiConfig
import com.live.livesmile.basic_class.java_class.BasicFragment
import com.live.livesmile.bean.java_class.AllDynamicBean
import com.live.livesmile.helper.ShareHelper
import com.live.livesmile.local_model.BackLikeModel
import com.live.livesmile.local_model.DynamicModel
import com.live.livesmile.ui.activity.PreviewPhotoActivity
import com.live.livesmile.ui.activity.PreviewVideoActivity
import com.live.livesmile.ui.activity.UserHomeActivity
import com.live.livesmile.utils.CountFormatter
import com.live.livesmile.utils.DisplayUtils
import com.live.livesmile.view.thumbnail.ThumbnailLoader

/**
 * type only chooses how pageCursor is built; every row uses the same layout.
 */
class  DynamicAdapter(val context: Context, private val type: Int):  RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * Used for video thumbnails only; photo rows go through Glide.
     */
    private val imageLoader: ThumbnailLoader = ThumbnailLoader()
    /**
     * Null until the first setData or appendData, and getItemCount reports 0 until then.
     */
    private var moments:MutableList<AllDynamicBean.MomentListBean>? = null
    private var fragment: BasicFragment? = null
    /**
     * -1 until data arrives, then copied from each incoming bean.
     */
    private var start = -1
    private var users: MutableList<AllDynamicBean.UserBean>? = null
    /**
     * Overwritten on every video bind, so it holds only the last bound row's name.
     */
    private var fileName: String? = null
    /**
     * Latest bean; its like list decides the current like state in updateLikeState and is handed
     * to previews.
     */
    private var data: AllDynamicBean? = null

    fun setFragment(fragment:  BasicFragment?) {
        this.fragment = fragment
    }

    // Type 1 updates the like state and like count, type 2 the share count; the play count always goes up by one.
    fun updateLikeState(backLikeModel:  BackLikeModel?) {
        if(backLikeModel == null){
            return
        }
        // data is only set together with moments, so moments!! below is non-null once this passes.
        if(this.data == null){
            return
        }
        val index =  moments!!.indexOfFirst{ backLikeModel.momentId ==  it.getMoment_id()}
        // An unknown moment id returns without any change, including no play count increase.
        val i =  if(index >= 0) index else return
        when (backLikeModel.type) {
            1 -> {
                val like = this.data?.getLike()
                var isLikeIn = false
                var likeIndex =  if (like != null && like.size > 0) like.indexOf(backLikeModel.momentId) else -1
                if(likeIndex>=0) {
                    isLikeIn = true
                }else{
                    likeIndex = 0
                }
                // Already in the requested state returns early, with no play count increase and no
                // refresh; e.g. the like list holds "42" and the model asks to like 42.
                if((isLikeIn && backLikeModel.isLike) || (!isLikeIn && !backLikeModel.isLike)) {
                    return
                }
                if(isLikeIn && !backLikeModel.isLike) {
                    like?.removeAt(likeIndex)
                }
                if(!isLikeIn && backLikeModel.isLike) {
                    like?.add(backLikeModel.momentId)
                }
                moments!![i].setLike_count(""+ backLikeModel.likeCount)
                this.data?.setLike(like)
            }
            2 -> moments!![i].setShare_count(""+ backLikeModel.shareCount)
        }
        // A null or non-numeric play count counts as 0, so "abc" becomes "1".
        moments!![i].setPlay_count(""+((moments!![i].getPlay_count()?.toIntOrNull() ?: 0) + 1))
        notifyDataSetChanged()
    }

    fun appendData(data:  AllDynamicBean?) {
        if (data != null) {
            this.data = data
            if (moments == null) {
                moments = ArrayList()
            }
            if(users == null) {
                users = ArrayList()
            }
            this.start = data.getStart()
            if ( data.getMoment_list() != null &&  data.getMoment_list().size > 0) {
                // Added without removing duplicates, so appending the same page twice shows its
                // moments twice.
                moments!!.addAll( data.getMoment_list())
            }
            if (data.getUser() != null &&  data.getUser().size > 0) {
                users!!.addAll( data.getUser())
            }
            notifyDataSetChanged()
        }
    }

    fun setData(data:  AllDynamicBean?) {
        if (data != null) {
            this.data = data
            if (moments == null) {
                moments = ArrayList()
            }
            if (users == null) {
                users = ArrayList()
            }
            this.start = data.getStart()
            // Clearing first means a bean with an empty list empties the feed, while a null bean
            // leaves it untouched.
            moments!!.clear()
            users!!.clear()
            if (data.getMoment_list() != null &&  data.getMoment_list().size > 0) {
                moments!!.addAll( data.getMoment_list())
            }
            if (data.getUser() != null &&  data.getUser().size > 0) {
                users!!.addAll( data.getUser())
            }
            this.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return if (moments == null) 0 else  moments!!.size
    }

    // Cursor for the next page: the last item's release time (type 2), its like id (type 5) or the start offset.
    val pageCursor: String
        get() = when (this.type) {
            // Types 2 and 5 need at least one moment and a non-null value on the last one,
            // otherwise this throws.
            2 ->  moments!![moments!!.size-1].getRelease_time()!!
            5 -> moments!![moments!!.size-1].getLike_id()!!
            else ->  start.toString()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent?.getContext())
            .inflate(R.layout.total_double_row_content_item, parent, false)
        return BindingViewHolder(view)
    }


    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val moment =  if (moments != null)  moments!![position] else null
        var user =  AllDynamicBean.UserBean()
        // Every user is scanned; if several match, the last wins. With no match, avatar and
        // nickname keep whatever the recycled view showed and user stays an empty UserBean.
        for (item in users!!) {
            if (moment?.getUser_id() == item.getUser_id()) {
                holder?.getBinding()?.avatar?.setImageUrl(item.getAvatar())
                holder?.getBinding()?.avatar?.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        UserHomeActivity.start(context, moment?.getUser_id())
                    }
                })
                user = item
                holder?.getBinding()?.secondaryLabel?.setText(item.getNickname())
            }
        }
        // Only type "0" is a photo; any other type, and a null moment, takes the video path.
        if (moment != null && moment.getType() == "0") {
            holder?.getBinding()?.ivType?.setImageResource(R.mipmap.picture_icon)
            if (moment.getMedia() != null &&  moment.getMedia().size > 0) {
                val requestOptions = RequestOptions()
                // Width is a third of the screen, e.g. 1080 px gives 1080 / 2 / 1.5 = 360 px;
                // height is 200 dp in pixels.
                requestOptions.override( (DisplayUtils.getScreenWidth(this.context) / 2 / 1.5).toInt(),  DisplayUtils.dp2px(this.context, 200f))
                Glide.with(fragment!!)
                    .load(ApiConfig.resolveUrl( moment.getMedia().get(0)))
                    .apply(requestOptions)
                    .into(holder.getBinding()!!.imageContainer)
            }
        } else run {
            holder?.getBinding()?.ivType?.setImageResource(R.mipmap.video_icon)
            val mediaPath =  moment?.getMedia()?.getOrNull(0)
            // The second path segment, cut at its first dot, becomes the file name:
            // "video/abc.mp4" gives "abc", and "a/b/c.mp4" gives "b". No media, or no "/", leaves
            // the thumbnail unchanged.
            val pathSegments = mediaPath?.split("/")?:return@run
            if(pathSegments.size<=1) {
                return@run
            }
            val parts = pathSegments[1].split(".")
            this.fileName = parts[0]
            if(fileName==null) {
                return@run
            }
            if (moment != null && moment.getMedia() != null && moment.getMedia().size > 0) {
                imageLoader.load(ApiConfig.resolveUrl(moment.getMedia().get(0)), fileName, holder?.getBinding()?.imageContainer, this.context, "0", false)
            }

        }
        // The listener captures this bind's moment and matched user, so each row opens its own
        // preview.
        holder?.getBinding()?.rootLayout?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                if(moment!=null && moment.getMedia()!=null && moment.getMedia().size>0) {
                    if (moment.getType() == "0") {
                        // The photo preview only opens when data is set, while the video preview
                        // opens even with null data and also gets the media list.
                        if (data != null) {
                            PreviewPhotoActivity.start(fragment, DynamicModel(1, moment, user, data, 0, null), 1)
                            // The play is recorded after launching, in both branches.
                            ShareHelper.recordPlayCount(moment.getUser_id(), moment.getMoment_id())
                        }
                    } else {
                        PreviewVideoActivity.start(fragment, DynamicModel(1, moment, user, data, 0,
                            moment.getMedia()!!),1)
                        ShareHelper.recordPlayCount(moment.getUser_id(), moment.getMoment_id())
                    }
                }
            }
        })
        holder?.getBinding()?.tvLikeCount?.setText(CountFormatter.formatCount(moment!!.getLike_count()))
        // Null content is shown as an empty string so a recycled row does not keep the previous
        // text.
        val intro = if (moment!!.getContent() != null) moment.getContent() else ""
        holder?.getBinding()?.Introduction?.setText(intro)
    }
}
