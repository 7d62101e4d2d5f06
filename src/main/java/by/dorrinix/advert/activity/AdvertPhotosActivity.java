/*
 * Shows a full-screen photo viewer for the "advert_photos" string list in a pager, opening at
 * "advert_photos_position" and keeping "current of total" progress text up to date. At startup it
 * fades out the toolbar and switches the window to immersive mode. From API 30 it listens for
 * window insets through AdvertPhotosInsetsListener; older versions use the visibility callback
 * this class implements, which keeps controlsVisible current. finish always returns the current
 * page position as a RESULT_OK result.
 */
package by.dorrinix.advert.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.activity.BaseActivity;

import by.dorrinix.advert.R;

import kotlin.jvm.internal.Intrinsics;

import display.ImmersiveMode;

import app.interpolation.AccelerateInterpolatorCompat;

import photos.PhotoCountListener;
import app.advert.options.PhotoPagerAdapter;

import transition.ViewFadeListener;
import by.dorrinix.ui.base.ViewHelpers;

public final class AdvertPhotosActivity extends BaseActivity implements PhotoCountListener, View.OnSystemUiVisibilityChangeListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Updated only by onSystemUiVisibilityChange; it is false while the visibility value has bit 2
     * set.
     */
    public boolean controlsVisible;
    public ViewPager photosPager;
    public TextView progressText;
    public Toolbar toolbar;

    /**
     * The toolbar fade runs only when ViewHelpers.isGone(view) is false. The system bars are hidden on every
     * call.
     */
    public final void hideSystemUi() {
        View view = this.toolbar;
        Intrinsics.checkNotNullParameter(view, "view");
        if (!ViewHelpers.isGone(view)) {
            ViewHelpers.isInvisible(view);
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0f, 0.0f});
            // The fade takes the platform's short animation duration and runs from full opacity to
            // fully transparent.
            ofFloat.setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime));
            ofFloat.setInterpolator(new AccelerateInterpolatorCompat());
            ofFloat.addListener(new ViewFadeListener(view, 1, true));
            ofFloat.start();
        }
        int immersiveState = ImmersiveMode.INITIAL_STATE;
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        // Immersive full screen: hide the status and navigation bars
        decorView.setSystemUiVisibility(3846);
    }

    public final void updateProgress() {
        TextView textView = this.progressText;
        // This shows the position 1-based: for example, page index 0 of 5 photos formats 1 and 5.
        // The adapter set in onCreate must exist before this is called.
        Object[] objArr = new Object[]{Integer.valueOf(this.photosPager.getCurrentItem() + 1), Integer.valueOf(this.photosPager.getAdapter().getCount())};
        textView.setText(getString(R.string.label_advert_photos_progress, objArr));
    }

    @Override
    public final void finish() {
        Intent intent = new Intent();
        // The caller gets the current position back under the same key it passed in, including
        // when the activity is closed by back or the close icon.
        intent.putExtra("advert_photos_position", this.photosPager.getCurrentItem());
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photos);
        findViewById(R.id.draggable_layout);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.photosPager = (ViewPager) findViewById(R.id.pager_photos);
        this.progressText = (TextView) findViewById(R.id.text_photos);
        this.toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.photosPager.setAdapter(new PhotoPagerAdapter(this, this, getIntent().getStringArrayListExtra("advert_photos")));
        // With no position extra, the pager opens at the first photo.
        this.photosPager.setCurrentItem(getIntent().getIntExtra("advert_photos_position", 0));
        this.photosPager.addOnPageChangeListener(new PhotosPageListener(this, 0));
        // Progress is set once here, because the initial page is shown before any page-change
        // event.
        updateProgress();
        // From API 30 (R), inset changes are observed; earlier versions use the deprecated system
        // UI visibility callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new AdvertPhotosInsetsListener(this));
        } else {
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this);
        }
        // Called last, after the views and listeners are in place, so the viewer opens full
        // screen.
        hideSystemUi();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        int immersiveState = ImmersiveMode.INITIAL_STATE;
        // Bit 2 decides the result: for example, 2 or 3846 gives controlsVisible false, and 0
        // gives true.
        boolean z = (i & 2) == 2;
        this.controlsVisible = !z;
    }
}
