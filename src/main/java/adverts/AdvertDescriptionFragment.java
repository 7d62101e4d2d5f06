/*
 * Screen step where the user types an advert description, backed by a shared AdvertStateHolder.
 * The fragment registers itself as the holder's contract on create, on start and once the activity
 * exists, and clears it when its view or the fragment is destroyed. Once the activity exists, it
 * copies the stored description into the text field. On every pause it writes the trimmed field
 * text back into the holder's storage, so edits survive leaving the screen.
 */
package adverts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import advert.mapping.AdvertStateHolder;
import advert.seller.AdvertState;
import app.timing.InjectedFragment;
import by.dorrinix.advert.R;
import by.dorrinix.ab.contract.ItemContract;
import by.dorrinix.ab.storage.StorageEntry;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertDescriptionFragment extends InjectedFragment implements ItemContract {

    public static final int DEFAULT_MODE;

    public AdvertStateHolder presenter;

    public EditText descriptionField;

    public TextView continueButton;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned here and again in onStart and onActivityCreated, so the holder points at this
        // instance after any of those lifecycle steps.
        this.presenter.contract = this;
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        final View rootView = inflater.inflate(R.layout.fragment_advert_creation_description,
                container, false);

        descriptionField = rootView.findViewById(R.id.edit_description);

        continueButton = rootView.findViewById(R.id.button_accept);

        final View commentButton = rootView.findViewById(R.id.text_comment);

        // Both buttons share DescriptionClickListener; the index argument, 0 here and 1 for the
        // continue button, selects what a click does.
        commentButton.setOnClickListener(new DescriptionClickListener(this, 0));

        continueButton.setOnClickListener(new DescriptionClickListener(this, 1));

        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();

        this.presenter.contract = this;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.presenter.contract = this;

        final AdvertStateHolder holder = this.presenter;

        final ItemContract contract = holder.contract;

        // The contract was assigned this fragment just above, so the cast resolves to this
        // instance and fills its own field from storage.
        if (contract != null) {
            final String description = holder.storage.value.description;

            ((AdvertDescriptionFragment) contract).descriptionField.setText(description);
        }

        this.continueButton.setText(R.string.button_continue);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Saving on pause keeps the holder current before the view is torn down or the next step
        // reads the state.
        saveDescription();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Cleared here and in onDestroy so the holder keeps no reference to a fragment whose view
        // is gone.
        this.presenter.contract = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        this.presenter.contract = null;
    }

    public final void saveDescription() {
        final AdvertStateHolder holder = this.presenter;

        // trim strips leading and trailing whitespace, so an all-blank entry is stored as an empty
        // string.
        final String description = descriptionField.getText().toString().trim();

        Intrinsics.checkNotNullParameter(description, "description");

        final StorageEntry storage = holder.storage;

        // AdvertState.copy builds a state from the current one with the trimmed description, and
        // the result is assigned back to storage.value.
        storage.value = AdvertState.copy(storage.value, null, null, description, null, 11);
    }
}
