/*
 * Animates a fling on a photo view. Each frame advances the OverScroller and translates the view's
 * matrix by the change since the previous frame. It then reposts itself while the scroller keeps
 * producing offsets.
 */
package customtabs;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.OverScroller;

import photoview.PhotoViewAttacher;

public final class FlingRunnable implements Runnable {
  public final Object scroller;
  public final Object view;
  /**
   * Scroller position applied on the previous frame; each frame's delta is measured from it.
   */
  public int lastX;
  public int lastY;

  public FlingRunnable(PhotoViewAttacher paramImageView, Context context) {
    this.view = paramImageView;
    this.scroller = new OverScroller(context);
  }

  @Override
  public final void run() {
    OverScroller overScroller = (OverScroller) this.scroller;
    if (!overScroller.isFinished()) {
      if (overScroller.computeScrollOffset()) {
        int newX = overScroller.getCurrX();
        int newY = overScroller.getCurrY();
        Object localObject = this.view;
        PhotoViewAttacher photoViewAttacher = (PhotoViewAttacher) localObject;
        Matrix localObject1 = photoViewAttacher.translationMatrix;
        int newX1 = lastX;
        int newY1 = lastY;
        ((Matrix) localObject1).postTranslate(newX1 - newX, newY1 - newY);
        photoViewAttacher.applyMatrix();
        lastX = newX;
        lastY = newY;
        // Reposting on the next animation frame keeps the fling going. It stops once the scroller
        // reports it is finished or yields no new offset.
        photoViewAttacher.imageView.postOnAnimation(this);
      }
    }
  }
}
