/*
 * Shows BookmarkAdvertsOrderFragment under a toolbar with a close icon and up navigation enabled.
 * The "adverts_options" parcelable from the intent is passed unchanged to the fragment as its
 * argument under the same key, and choosing the home item finishes the screen.
 */
package by.dorrinix.advert.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.activity.BaseActivity;

import by.dorrinix.advert.R;
import by.dorrinix.ab.fcm.event.AnalyticsEvent;
import by.dorrinix.ab.fragment.BookmarkAdvertsOrderFragment;
import by.dorrinix.abtest.util.FragmentHelper;

import advert.AdvertsOptions;

public final class BookmarkAdvertsOrderActivity extends BaseActivity {
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The fragment is created only when the container is empty, so after recreation the
        // restored fragment and its state are kept.
        if (!AnalyticsEvent.fragments(this).hasContainerFragment()) {
            FragmentHelper fragmentHelper = AnalyticsEvent.fragments(this);
            AdvertsOptions advertsOptions = (AdvertsOptions) getIntent().getParcelableExtra("adverts_options");
            BookmarkAdvertsOrderFragment bookmarkAdvertsOrderFragment = new BookmarkAdvertsOrderFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("adverts_options", advertsOptions);
            bookmarkAdvertsOrderFragment.setArguments(bundle2);
            fragmentHelper.showFragment(bookmarkAdvertsOrderFragment);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every item other than this id goes to super, and only this one finishes the activity.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
