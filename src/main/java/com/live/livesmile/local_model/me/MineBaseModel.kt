/*
 * Carries a MINE_TYPE-marked view type with a nullable MyModelBean and a nullable MyPageBean
 * header; viewModel alone cannot be reassigned.
 */
package com.live.livesmile.local_model.me

import com.live.livesmile.bean.java_class.me.MyModelBean
import com.live.livesmile.bean.java_class.me.MyPageBean
import com.live.livesmile.bean.java_class.me.MyModelBean.Companion.MINE_TYPE

data class MineBaseModel(
        @MINE_TYPE
        var itemViewType: Int,
        val viewModel: MyModelBean?,
        var headerInfo: MyPageBean?
)
