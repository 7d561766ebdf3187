/*
 * Binds one season row in the bottom sheet. Its view state comes from the season group, and a tap
 * dismisses the sheet and publishes the row's year text as the selected season in
 * TeamDetailFragment's shared LiveData.
 */
package com.zendenor.futbolverileri.features.teamdetail.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.TeamDetailSeasonGroupResponse
import com.zendenor.futbolverileri.databinding.ItemYearLayoutBinding
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment
import com.zendenor.futbolverileri.util.extension.inflate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TeamDetailViewHolder(private val binding: ItemYearLayoutBinding, private val fragment: BottomSheetDialogFragment) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TeamDetailSeasonGroupResponse) {
        binding.viewState = ItemYearViewState(item)

        // The listener is set again on every bind and replaces the earlier one, so a recycled
        // holder does not act on its old item.
        binding.textViewYear.setOnClickListener {
            fragment.dismiss()
            // The selected season is taken from the text shown in the row, not from the item
            // itself. Assigning value writes it at once, which works because click listeners run
            // on the main thread.
            TeamDetailFragment.selectedSeasonLiveData.value = binding.textViewYear.text.toString()
        }

        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, fragment: BottomSheetDialogFragment): TeamDetailViewHolder {
            return TeamDetailViewHolder(
                parent.inflate(R.layout.item_year_layout),
                fragment
            )
        }
    }
}
