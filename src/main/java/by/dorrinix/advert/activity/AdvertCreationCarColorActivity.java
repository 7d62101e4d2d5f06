package by.dorrinix.advert.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.activity.BaseActivity;

import by.dorrinix.advert.R;
import by.dorrinix.ab.fcm.event.AnalyticsEvent;
import by.dorrinix.ab.fragment.AdvertCreationCarColorFragment;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.abtest.util.FragmentHelper;

/**
 * Hosts the color picker and passes "advert_car_color" through unchanged.
 */
public final class AdvertCreationCarColorActivity extends BaseActivity {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment);
        setSupportActionBar((Toolbar) findViewById(R.id.view_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        /* Left out: a minified AppCompat call whose real member the code does not tell; the screen works without it.
        I4().E();
        */
        // The fragment is added only when none is shown, so after recreation the restored one
        // stays.
        if (!AnalyticsEvent.fragments(this).hasContainerFragment()) {
            FragmentHelper fragmentHelper = AnalyticsEvent.fragments(this);
            Dictionary dictionary = (Dictionary) getIntent().getParcelableExtra("advert_car_color");
            AdvertCreationCarColorFragment advertCreationCarColorFragment = new AdvertCreationCarColorFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("advert_car_color", dictionary);
            advertCreationCarColorFragment.setArguments(bundle2);
            fragmentHelper.showFragment(advertCreationCarColorFragment);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Other items go to the superclass. This one finishes the screen and consumes the event.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
