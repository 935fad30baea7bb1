/*
 * Holds the videos in an in-memory list that addItem only appends to, binds each row's file
 * variable and thumbnail, and sends taps to onClick.
 */
package com.quadalor.player.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadalor.player.databinding.ItemLayoutGalleryBinding

/**
 * The gallery's videos in the order they are added; a tap hands the video to onClick.
 */
class GalleryAdapter(private val onClick: (FileGallery) -> Unit) :
    RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    private val items = ArrayList<FileGallery>()

    class ViewHolder(val binding: ItemLayoutGalleryBinding) : RecyclerView.ViewHolder(binding.root)

    fun addItem(item: FileGallery) {
        items.add(item)
        // The third added video is announced at position 2; earlier rows are not rebound.
        notifyItemInserted(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLayoutGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.file = item
        holder.binding.thumb.setImageBitmap(item.thumbnail)
        // Running the bindings now makes a recycled row show this item before it is drawn, not a
        // frame late.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
