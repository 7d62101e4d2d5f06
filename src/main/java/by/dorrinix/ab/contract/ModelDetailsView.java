/*
 * Screen callbacks for model details: full state with a String-keyed id map and selection, footer
 * items, progress, error and footer.
 */
package by.dorrinix.ab.contract;

import by.dorrinix.ab.repository.model.generation.ModelDetails;

import java.util.List;
import java.util.Map;

import moxy.MvpView;

public interface ModelDetailsView extends MvpView {
    void showState(List <ModelDetails> details, Map<String, Integer> modelIds, ModelDetails selection);

    void showFooterItems(List<ModelDetails> details);

    void showProgress();

    void showError(Throwable throwable);

    void showFooter();
}
