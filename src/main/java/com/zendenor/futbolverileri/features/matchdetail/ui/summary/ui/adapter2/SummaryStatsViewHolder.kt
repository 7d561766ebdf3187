/*
 * Binds one match-summary statistics row. Four home-versus-away counts each become two numbers
 * plus a proportional bar, cards and corners become plain text, and ball possession becomes a
 * two-slice pie chart. The adapter builds the holder with create, then calls bind with a
 * SummaryListItem.Stats each time the row is shown. Each bar is a single view whose
 * ConstraintLayout width percentage and horizontal bias are recomputed from its pair of counts.
 * The larger side's share sets the bar's length and anchors it to the left or the right.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSummaryStatsBinding
import com.zendenor.futbolverileri.util.extension.inflate
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * Holds the generated binding so bind can reach each row view by field. It keeps no state of its
 * own beyond what bind writes into those views.
 */
class SummaryStatsViewHolder (
        val binding: ItemSummaryStatsBinding
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Call this on every rebind, because a recycled holder still shows the previous item's texts,
     * bar sizes and chart data. Each block below overwrites only its own views.
     */
    fun bind(statsData: SummaryListItem.Stats) {

        //Attack Stats
        binding.textViewHomeAttack.text = statsData.homeAttack.toString()
        binding.textViewAwayAttack.text = statsData.awayAttack.toString()

        binding.viewAttackPercentage.let {
            it.updateLayoutParams<ConstraintLayout.LayoutParams> {

                // When home leads, bias 0 pins the bar to the left and its width is the home
                // share. For example, 6 home and 2 away gives 6 / 8 = 0.75 of the width. toFloat
                // before dividing keeps the result from being an integer division that yields 0.
                if (statsData.homeAttack > statsData.awayAttack) {
                    horizontalBias = 0f
                    matchConstraintPercentWidth = statsData.homeAttack.toFloat() / (statsData.homeAttack + statsData.awayAttack)
                }
                else if (statsData.homeAttack < statsData.awayAttack) {
                    // When away leads, bias 1 pushes the bar to the right with the away share. For
                    // example, 1 home and 3 away gives 3 / 4 = 0.75.
                    horizontalBias = 1f
                    matchConstraintPercentWidth = statsData.awayAttack.toFloat() / (statsData.homeAttack + statsData.awayAttack)
                }
                else if (statsData.homeAttack == 0) {
                    // This branch is reached only when both counts are 0, so the sum is never
                    // divided by zero. The bar collapses to no width, and horizontalBias keeps
                    // whatever value an earlier bind left on these layout params.
                    matchConstraintPercentWidth = 0f
                }else {
                    // Equal non-zero counts, such as 4 and 4, draw a half-width bar anchored to
                    // the left.
                    horizontalBias = 0f
                    matchConstraintPercentWidth = 0.5f
                }

            }
        }

        //Dangerous Attack Stats
        binding.textViewHomeDangerousAttack.text = statsData.homeDangerousAttack.toString()
        binding.textViewAwayDangerousAttack.text = statsData.awayDangerousAttack.toString()

        // Applies the same four-way rule as the attack bar, to dangerous attacks. A change to one
        // bar block has to be repeated in the other three.
        binding.viewDangerousAttackPercentage.let {
            it.updateLayoutParams<ConstraintLayout.LayoutParams> {

                if (statsData.homeDangerousAttack > statsData.awayDangerousAttack) {
                    horizontalBias = 0f
                    matchConstraintPercentWidth = statsData.homeDangerousAttack.toFloat() / (statsData.homeDangerousAttack + statsData.awayDangerousAttack)
                }
                else if (statsData.homeDangerousAttack < statsData.awayDangerousAttack) {
                    horizontalBias = 1f
                    matchConstraintPercentWidth = statsData.awayDangerousAttack.toFloat() / (statsData.homeDangerousAttack + statsData.awayDangerousAttack)
                }
                else if (statsData.homeDangerousAttack == 0) {
                    matchConstraintPercentWidth = 0f
                }else {
                    horizontalBias = 0f
                    matchConstraintPercentWidth = 0.5f
                }

            }
        }

        //ShotsOnTarget Stats
        binding.textViewHomeShotsOnTarget.text = statsData.homeShotsOnTarget.toString()
        binding.textViewAwayShotsOnTarget.text = statsData.awayShotsOnTarget.toString()

        // Applies the same bar rule to shots on target. For example, 0 home and 5 away gives a
        // full-width bar at bias 1.
        binding.viewShotsOnTargetPercentage.let {
            it.updateLayoutParams<ConstraintLayout.LayoutParams> {

                if (statsData.homeShotsOnTarget > statsData.awayShotsOnTarget) {
                    horizontalBias = 0f
                    matchConstraintPercentWidth = statsData.homeShotsOnTarget.toFloat() / (statsData.homeShotsOnTarget + statsData.awayShotsOnTarget)
                }
                else if (statsData.homeShotsOnTarget < statsData.awayShotsOnTarget) {
                    horizontalBias = 1f
                    matchConstraintPercentWidth = statsData.awayShotsOnTarget.toFloat() / (statsData.homeShotsOnTarget + statsData.awayShotsOnTarget)
                }
                else if (statsData.homeShotsOnTarget == 0) {
                    matchConstraintPercentWidth = 0f
                }else {
                    horizontalBias = 0f
                    matchConstraintPercentWidth = 0.5f
                }

            }
        }

        //ShotsOffTarget Stats
        binding.textViewHomeShotsOffTarget.text = statsData.homeShotsOffTarget.toString()
        binding.textViewAwayShotsOffTarget.text = statsData.awayShotsOffTarget.toString()

        // Applies the same bar rule to shots off target.
        binding.viewShotsOffTargetPercentage.let {
            it.updateLayoutParams<ConstraintLayout.LayoutParams> {

                if (statsData.homeShotsOffTarget > statsData.awayShotsOffTarget) {
                    horizontalBias = 0f
                    matchConstraintPercentWidth = statsData.homeShotsOffTarget.toFloat() / (statsData.homeShotsOffTarget + statsData.awayShotsOffTarget)
                }
                else if (statsData.homeShotsOffTarget < statsData.awayShotsOffTarget) {
                    horizontalBias = 1f
                    matchConstraintPercentWidth = statsData.awayShotsOffTarget.toFloat() / (statsData.homeShotsOffTarget + statsData.awayShotsOffTarget)
                }
                else if (statsData.homeShotsOffTarget == 0) {
                    matchConstraintPercentWidth = 0f
                }else {
                    horizontalBias = 0f
                    matchConstraintPercentWidth = 0.5f
                }

            }
        }

        //Home Card & CornerKicks
        binding.textViewHomeYellowCard.text = statsData.homeYellowCards.toString()
        binding.textViewHomeRedCard.text = statsData.homeRedCards.toString()
        binding.textViewHomeCorner.text = statsData.homeCornerKicks.toString()

        //Away Card & CornerKicks
        binding.textViewAwayYellowCard.text = statsData.awayYellowCards.toString()
        binding.textViewAwayRedCard.text = statsData.awayRedCards.toString()
        binding.textViewAwayCorner.text = statsData.awayCornerKicks.toString()


        // Pie Chart
        binding.textViewHomeBallPossession.text = statsData.homeBallPossession.toString()
        binding.textViewAwayBallPossession.text = statsData.awayBallPossession.toString()

        // Chart options are reapplied on every bind. Legend, description, entry labels, markers,
        // rotation and tap highlighting are all turned off, so only the two colored slices show.
        binding.pieChart.legend.isEnabled = false
        binding.pieChart.setUsePercentValues(false)
        binding.pieChart.setDrawCenterText(false)
        binding.pieChart.setDrawEntryLabels(false)
        binding.pieChart.setDrawMarkers(false)
        binding.pieChart.isRotationEnabled = false
        binding.pieChart.description.isEnabled = false
        binding.pieChart.setHighlightPerTapEnabled(false)
        // Entry order matters here: the away share is the first slice and home is the second. The
        // colors list below is matched to the slices in that same order.
        val entries = listOf(
                PieEntry(statsData.awayBallPossession.toFloat()),
                PieEntry(statsData.homeBallPossession.toFloat())
        )
        // The label is empty, and values are not drawn on the slices. The possession numbers
        // appear only in the two text views set above.
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(false)
        // Whichever side has more possession gets color_dusk, and the other gets
        // color_pale_gray_two. For example, home 60 and away 40 colors the second (home) slice
        // dusk. A tie falls to the else branch, so the away slice is dusk.
        val colors = if (statsData.homeBallPossession > statsData.awayBallPossession) {
            listOf(
                    ContextCompat.getColor(binding.root.context, R.color.color_pale_gray_two),
                    ContextCompat.getColor(binding.root.context, R.color.color_dusk)
            )
        } else {
            listOf(
                    ContextCompat.getColor(binding.root.context, R.color.color_dusk),
                    ContextCompat.getColor(binding.root.context, R.color.color_pale_gray_two)
            )
        }

        dataSet.colors = colors
        // Leaves a small gap between the two slices.
        dataSet.sliceSpace = 2f
        val pieData = PieData(dataSet)
        pieData.setDrawValues(false)
        binding.pieChart.data = pieData

    }

    companion object {
        /**
         * Lets the adapter build a holder from the parent alone. The item_summary_stats layout
         * inflated here has to supply every view that ItemSummaryStatsBinding exposes and bind
         * reads.
         */
        fun create(parent: ViewGroup) =
                SummaryStatsViewHolder(parent.inflate(R.layout.item_summary_stats))
    }
}
