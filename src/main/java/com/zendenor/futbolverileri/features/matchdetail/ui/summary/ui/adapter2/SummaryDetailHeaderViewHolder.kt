/*
 * Inflates the static detail header row; it keeps no binding and has no bind method, so the
 * adapter binds nothing to it.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSummaryDetailHeaderBinding
import com.zendenor.futbolverileri.util.extension.inflate

class SummaryDetailHeaderViewHolder(binding: ItemSummaryDetailHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup) = SummaryDetailHeaderViewHolder(
            parent.inflate(R.layout.item_summary_detail_header)
        )
    }
}
