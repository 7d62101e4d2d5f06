/*
 * Screen callbacks for a dictionary list: progress, error, downloaded dictionaries with the
 * current one, and content.
 */
package by.dorrinix.ab.contract;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;

import moxy.MvpView;

public interface DictionaryView extends MvpView {

    void showProgress();

    void showError(Throwable throwable);

    void showDictionaries(List <Dictionary> downloadedDictionaries, Dictionary currentDictionary);

    void showContent();
}
