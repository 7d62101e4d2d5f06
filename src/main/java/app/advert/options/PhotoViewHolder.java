/*
 * Common RecyclerView holder base that PhotoGridAdapter casts each bound holder to. It adds
 * nothing of its own.
 */
package app.advert.options;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PhotoViewHolder extends RecyclerView.ViewHolder {

   public PhotoViewHolder(View itemView) {
      super(itemView);
   }

}
