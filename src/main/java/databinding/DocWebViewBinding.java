/*
 * Holds the root and webView WebViews exactly as given to the constructor; with no inflate or bind
 * here, callers must construct it themselves.
 */
package databinding;

import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_doc_web_view.xml.
 */
public final class DocWebViewBinding implements ViewBinding {
  public final WebView root;

  public final WebView webView;

  public DocWebViewBinding(final WebView root,
      final WebView webView) {
    this.root = root;
    this.webView = webView;
  }

  @Override
  public WebView getRoot() {
    return root;
  }
}
