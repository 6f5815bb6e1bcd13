/*
 * Pairs a list item view type number with optional model data and optional header page data. Two
 * items are equal only when the type and both beans match. hashCode folds the same three values
 * together, so it stays consistent with equals.
 */
package com.live.livesmile.local_model.mine

import com.live.livesmile.bean.java_class.me.MyModelBean
import com.live.livesmile.bean.java_class.me.MyPageBean

class MineBaseModel(
    private var itemViewType: Int,
    val viewModel: MyModelBean?,
    val headerInfo: MyPageBean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MineBaseModel) return false

        if (itemViewType != other.itemViewType) return false
        if (viewModel != other.viewModel) return false
        if (headerInfo != other.headerInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, type 2 with both beans null gives 2*31+0 = 62, then 62*31+0 = 1922.
        var result = itemViewType
        result = 31 * result + (viewModel?.hashCode() ?: 0)
        result = 31 * result + (headerInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MineBaseModel(itemViewType=$itemViewType, viewModel=$viewModel, headerInfo=$headerInfo)"
    }

}
