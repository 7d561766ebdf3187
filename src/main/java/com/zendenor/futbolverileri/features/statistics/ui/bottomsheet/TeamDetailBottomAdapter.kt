/*
 * RecyclerView adapter that holds the event type strings shown in the bottom sheet. Every row
 * holder gets the same sheet, so a tap on any row can dismiss it.
 */
package com.zendenor.futbolverileri.features.statistics.ui.bottomsheet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class TeamDetailBottomAdapter @Inject constructor(private val fragment: BottomSheetDialogFragment) : RecyclerView.Adapter<EventTypeViewHolder>() {
    private  val items : ArrayList<String> = arrayListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventTypeViewHolder {
       return EventTypeViewHolder.create(parent, fragment)
    }

    override fun onBindViewHolder(holder: EventTypeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return   items.size
    }
    /**
     * Replaces the contents rather than appending to them. The list is cleared, the new items are
     * copied in, and every row is redrawn. An empty list leaves the sheet blank.
     */
    fun addData(items : List<String>){
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
