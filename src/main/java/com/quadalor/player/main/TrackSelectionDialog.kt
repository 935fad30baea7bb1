/*
 * Lets the user choose tracks for a Player through createForPlayer, which copies the current track
 * selection parameters into one Tab per track type that has groups in the player's current tracks.
 * Each ViewPager page is a TrackSelectionView for one tab, and its callback writes choices back
 * into that Tab, so they survive pages being destroyed and rebuilt. OK rewrites the parameters
 * type by type from the tabs; every dismissal runs the onDismiss callback.
 */
package com.quadalor.player.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.google.android.material.tabs.TabLayout
import com.quadalor.player.R

/**
 * Chooses the player's tracks: one tab per track type of the current tracks (video, audio,
 * text). OK applies the choice to the player; Cancel leaves it as it was.
 */
class TrackSelectionDialog : DialogFragment() {
    /**
     * Set only by createForPlayer; the view code reads it, so the dialog must be created through
     * that method.
     */
    private lateinit var player: Player
    private var onDismiss: () -> Unit = {}
    /**
     * Filled once at creation in TYPES order; the pages and the OK handler both read it.
     */
    private val tabs = ArrayList<Tab>()

    private class Tab(val type: Int, val title: String, var disabled: Boolean,
                      var overrides: Map<TrackGroup, TrackSelectionOverride>)

    companion object {
        private val TYPES = listOf(C.TRACK_TYPE_VIDEO to "Video", C.TRACK_TYPE_AUDIO to "Audio", C.TRACK_TYPE_TEXT to "Text")

        fun createForPlayer(player: Player, onDismiss: () -> Unit): TrackSelectionDialog {
            val dialog = TrackSelectionDialog()
            dialog.player = player
            dialog.onDismiss = onDismiss
            val parameters = player.trackSelectionParameters
            for ((type, title) in TYPES) {
                // A type with no groups in the current tracks gets no tab, so audio-only media
                // shows only the Audio tab.
                if (player.currentTracks.groups.any { it.type == type }) {
                    // Only the overrides whose track group is of this type are copied.
                    val overrides = parameters.overrides.filterKeys { it.type == type }
                    dialog.tabs.add(Tab(type, title, parameters.disabledTrackTypes.contains(type), overrides))
                }
            }
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity(), R.style.TrackSelectionDialogThemeOverlay)
        dialog.setTitle(R.string.track_selection_title)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.track_selection_dialog, container, false)
        val pager = view.findViewById<ViewPager>(R.id.track_selection_dialog_view_pager)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = tabs.size
            override fun getPageTitle(position: Int) = tabs[position].title
            override fun isViewFromObject(view: View, page: Any) = view === page
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val tab = tabs[position]
                val selection = TrackSelectionView(container.context)
                // The page starts from the tab's saved state rather than the player's, so edits
                // made on a page survive it being rebuilt.
                selection.init(player.currentTracks.groups.filter { it.type == tab.type }, tab.disabled, tab.overrides,
                    null) { disabled, overrides ->
                    tab.disabled = disabled
                    tab.overrides = overrides
                }
                container.addView(selection)
                return selection
            }

            override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
                container.removeView(page as View)
            }
        }
        view.findViewById<TabLayout>(R.id.track_selection_dialog_tab_layout).setupWithViewPager(pager)
        view.findViewById<View>(R.id.track_selection_dialog_ok_button).setOnClickListener {
            val builder = player.trackSelectionParameters.buildUpon()
            for (tab in tabs) {
                // Clearing this type's overrides before adding the tab's leaves overrides for
                // other types, and types with no tab, unchanged.
                builder.setTrackTypeDisabled(tab.type, tab.disabled).clearOverridesOfType(tab.type)
                tab.overrides.values.forEach { builder.addOverride(it) }
            }
            player.trackSelectionParameters = builder.build()
            dismiss()
        }
        view.findViewById<View>(R.id.track_selection_dialog_cancel_button).setOnClickListener { dismiss() }
        return view
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Calls the callback given to createForPlayer, after OK, Cancel or any other dismissal.
        onDismiss()
    }
}
