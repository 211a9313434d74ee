/*
 * Contract for list edits: move an item between two positions, given its view holder, or remove
 * the item at one position.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder);

    void onItemDismiss(int position);
}
