/*
 * Shows how many adverts match as a clickable "show" button, alongside a clear button and a
 * progress indicator. An AdvertsLoader presenter is bound to the fragment as its view and
 * registered as a listener on its cache storage in onCreate, onStart and onActivityCreated. The
 * presenter is released in onDestroyView and onDestroy. Once the activity exists, the
 * "adverts_count" argument seeds the loader's lastRetry if it holds none yet, the progress
 * animation stops, and lastRetry is shown. Clicking clear resets the cache storage; clicking the
 * counter opens the adverts screen.
 */
package adverts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import advert.mapping.AdvertsLoader;
import app.progress.StripedProgressDrawable;
import app.timing.InjectedFragment;
import app.util.PluralFormatter;
import by.dorrinix.abtest.util.ViewFinder;
import by.dorrinix.advert.R;
import by.dorrinix.ab.contract.ContentContract;
import format.NumberFormatter;

import java.text.NumberFormat;

public final class AdvertsCounterFragment extends InjectedFragment implements ContentContract {

    public static final int DEFAULT_MODE;

    public AdvertsLoader presenter;

    public TextView counterText;

    public FrameLayout counterContainer;

    public View progressView;

    public View clearContainer;

    public View clearButton;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AdvertsLoader loader = this.presenter;

        loader.view = this;

        // The loader itself is the listener, so changes in cache storage reach it while this
        // fragment is its view.
        loader.cacheStorage.addListener(loader);
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        final View rootView = inflater.inflate(R.layout.fragment_adverts_counter, container, false);

        this.progressView = rootView.findViewById(R.id.view_progress_dynamic);

        this.counterText = rootView.findViewById(R.id.text);

        this.counterContainer = rootView.findViewById(R.id.container_text);

        this.clearContainer = rootView.findViewById(R.id.container_clear);

        this.clearButton = rootView.findViewById(R.id.button_clear);

        return rootView;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Index 0 makes the listener reset the cache storage, and index 1 makes it open the
        // adverts activity.
        this.clearButton.setOnClickListener(new CounterClickListener(this, 0));

        this.counterContainer.setOnClickListener(new CounterClickListener(this, 1));
    }

    @Override
    public final void onStart() {
        super.onStart();

        final AdvertsLoader loader = this.presenter;

        loader.view = this;

        loader.cacheStorage.addListener(loader);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final AdvertsLoader loader = this.presenter;

        loader.view = this;

        loader.cacheStorage.addListener(loader);

        final AdvertsLoader current = this.presenter;

        // requireArguments throws if the fragment was created without arguments; getInt yields 0
        // when the key is absent.
        final int adverts_count = requireArguments().getInt("adverts_count");

        // A negative lastRetry marks that no count is held yet, so the argument is used only then:
        // with lastRetry -1 and an argument of 42 the loader keeps 42, while an existing 10 is
        // left as it is.
        if (current.lastRetry < 0) {
            current.lastRetry = adverts_count;
        }

        final ContentContract contract = current.view;

        // finishProgress runs before showCount because it enables the counter container
        // unconditionally; showCount then disables it again when the count is 0.
        if (contract != null) {
            ((AdvertsCounterFragment) contract).finishProgress();
        }

        final ContentContract countContract = current.view;

        if (countContract != null) {
            ((AdvertsCounterFragment) countContract).showCount(current.lastRetry);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Released in both onDestroyView and onDestroy, so the loader is let go once the view is
        // gone.
        this.presenter.release();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        this.presenter.release();
    }

    public final void showCount(final int count) {
        final int plurals_default = PluralFormatter.stable;

        final Context context = requireContext();

        final NumberFormat integerFormat = NumberFormatter.numberFormat;

        // PluralFormatter picks one of the four label resources from the count and inserts the
        // integer as formatted by NumberFormatter.
        final String label = PluralFormatter.formatPlural(context, count, R.string.label_adverts_one,
                R.string.label_adverts_two, R.string.label_adverts_five, R.string.label_adverts_zero,
                NumberFormatter.formatInteger(count));

        // For a count of 5 the plural label is inserted into R.string.button_show; for 0 or a
        // negative count the fixed R.string.button_show_nothing text is used and the container
        // stops accepting clicks.
        if (count > 0) {
            this.counterText.setText(requireContext().getString(R.string.button_show, label));
        } else {
            this.counterText.setText(R.string.button_show_nothing);
        }

        this.counterContainer.setEnabled(count > 0);
    }

    public final void finishProgress() {
        // Only a StripedProgressDrawable background is stopped; any other background is left
        // untouched.
        if (this.progressView.getBackground() instanceof StripedProgressDrawable) {
            final StripedProgressDrawable progressDrawable = (StripedProgressDrawable)
                    this.progressView.getBackground();

            progressDrawable.stop();
        }

        this.counterContainer.setEnabled(true);

        // Switches the R.id.animator_progress view to its R.id.view_progress_static child,
        // replacing the moving indicator.
        final ViewFinder finder = new ViewFinder(null, this, null, R.id.animator_progress);

        finder.showChild(R.id.view_progress_static);
    }
}
