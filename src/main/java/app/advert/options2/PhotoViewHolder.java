package app.advert.options2;

import android.view.View;

import app.recyclerview.u1_2;

/**
 * Base type that PhotoGridAdapter casts every holder to when binding.
 */
public abstract class PhotoViewHolder extends u1_2 {

   public PhotoViewHolder(View itemView) {
      super(itemView);
   }

}
