/*
 * Shows a live-match visualisation that can be opened and closed. When the item is started, a
 * WebView loads a remote widget page for the match in the current app language; otherwise the
 * WebView is hidden. The holder keeps no toggle state of its own: clicks only call the callback
 * given to create. The owner must flip isStarted and rebind for the row to change.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSummaryLiveMatchVisualizationBinding
import com.zendenor.futbolverileri.util.extension.inflate
import com.zendenor.futbolverileri.util.locale.LocaleHelper

class SummaryLiveMatchVisualizationViewHolder(
    private val onStartStopClicked: () -> Unit,
    private val binding: ItemSummaryLiveMatchVisualizationBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onStartStopClicked: () -> Unit
        ): SummaryLiveMatchVisualizationViewHolder = SummaryLiveMatchVisualizationViewHolder(
            onStartStopClicked,
            parent.inflate(R.layout.item_summary_live_match_visualization)
        )
    }

    fun bind(
        item: SummaryListItem.LiveMatchVisualization
    ) {
        // Settings are applied on every bind, before any load, because the widget page needs
        // JavaScript and DOM storage. Wide viewport with overview mode fits the page to the view
        // width, and pinch zoom works without on-screen zoom buttons.
        binding.webView.run {
            webChromeClient = WebChromeClient()
            settings.savePassword = false
            settings.useWideViewPort = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.loadWithOverviewMode = true
        }
        if (item.isStarted) {
            binding.webView.visibility = View.VISIBLE
            // The address carries matchRId and the language short code from LocaleHelper and turns
            // off the widget's scoreboards; it is loaded again on each bind while the item is
            // started.
            binding.webView.loadUrl("https://www.match-widget.example/fv-lmt-v3/${item.matchRId}?language=${LocaleHelper.getLangShortCode()}&scoreboard=disable&detailedScoreboard=disable")
            binding.buttonStartStop.text = binding.root.context.getString(R.string.stop)
            // Relative compound drawables put the icon at the end side, so it follows the layout
            // direction.
            binding.buttonStartStop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_stop, 0)
        } else {
            // GONE takes the WebView out of the layout so the row collapses; nothing here clears
            // the page it last loaded.
            binding.webView.visibility = View.GONE
            binding.buttonStartStop.text = binding.root.context.getString(R.string.start)
            binding.buttonStartStop.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_play, 0)
        }
        binding.buttonStartStop.setOnClickListener { onStartStopClicked() }
        // The title and the button share the callback, so tapping either one toggles the
        // visualisation.
        binding.textViewTitle.setOnClickListener { onStartStopClicked() }
    }
}
