/*
 * Binds one event type row. The row's displayed state comes from EventTypeViewState. Tapping the
 * text closes the owning sheet and writes the tapped value to
 * StatisticsProFragment.selectedEventTypeLiveData.
 */
package com.zendenor.futbolverileri.features.statistics.ui.bottomsheet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemEventTypeBinding
import com.zendenor.futbolverileri.features.statistics.ui.StatisticsProFragment
import com.zendenor.futbolverileri.util.extension.inflate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EventTypeViewHolder(
    private val binding: ItemEventTypeBinding,
    private val fragment: BottomSheetDialogFragment
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: String) {
        binding.viewState = EventTypeViewState(item)
        binding.textViewYear.setOnClickListener {
            fragment.dismiss()
            binding.textViewYear.text = item
            // Click listeners run on the main thread, which assigning LiveData.value requires.
            // Every observer of this shared LiveData receives the chosen type.
            StatisticsProFragment.selectedEventTypeLiveData.value = binding.textViewYear.text.toString()
        }
        // Applies the bound state at once, so a recycled row does not briefly show the previous
        // item.
        binding.executePendingBindings()
    }
    companion object {
        fun create(parent: ViewGroup, fragment: BottomSheetDialogFragment): EventTypeViewHolder {
            return EventTypeViewHolder(parent.inflate(R.layout.item_event_type), fragment)
        }
    }
}
