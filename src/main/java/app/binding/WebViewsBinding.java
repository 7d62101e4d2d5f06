/*
 * Holds two WebView references assigned by the constructor; getRoot returns the first, so
 * secondWebView is reached only through its field.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

public final class WebViewsBinding implements ViewBinding {

    public final WebView firstWebView;

    public final WebView secondWebView;
    
    public WebViewsBinding(WebView firstWebView, WebView secondWebView) {
        this.firstWebView = firstWebView;
        this.secondWebView = secondWebView;
    }

    @Override
    public final View getRoot() {
        return firstWebView;
    }
}
