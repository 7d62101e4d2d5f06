/*
 * Wraps one delegate object, chosen by the constructor, behind many unrelated interfaces, with an
 * int kind recording the constructor's role. Every interface method casts delegate to the one type
 * it expects. A method therefore works only on an instance built with the matching constructor,
 * and otherwise fails at the cast. kind is read only by onClick and toString to pick a branch. The
 * roles include writing protobuf fields through an r_2 output, naming and writing network cache
 * files under the app cache directory, ContentInfo access, menu and drawer callbacks, inset
 * handling for a CoordinatorLayout, and an access-ordered map.
 */
package app.net;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.a0_2;
import androidx.core.view.b0_2;
import androidx.core.view.b2_2;
import androidx.core.view.c2_2;
import androidx.core.view.d2_2;
import androidx.core.view.e2_2;
import androidx.core.view.f2_2;
import androidx.core.view.g_2;
import androidx.core.view.h0_2;
import androidx.core.view.v_2;
import androidx.core.view.z1_2;
import androidx.datastore.preferences.protobuf.b1_2;
import androidx.datastore.preferences.protobuf.l_2;
import androidx.datastore.preferences.protobuf.n1_2;
import androidx.datastore.preferences.protobuf.r_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;

import actionbar.StartChatLookup;

import io.reactivex.rxjava3.internal.operators.observable.p0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Locale;

import menu.AdvertSellerFieldFifteenSupplier;
import menu.AdvertSellerFieldSixteenSupplier;
import menu.AdvertSellerFieldThreeSupplier;
import menu.AdvertSellerFieldTwentyThreeSupplier;
import menu.AdvertPhotoHolder;
import menu.MenuEntry;
import menu.MenuHoverTask;

import widget.CarStateFieldGetterUpperH;
import widget.ScreenPresenter;
import widget.MapSchemaListener;
import widget.ReviewStatsHolder2;
import widget.ClickHandler;

import fontinfo.AdvertDefaultHolder;

import snackbar.AdvertLastUpHolder;

import action.AdvertActionListener;

import loader.LoaderCallback;
import loader.AdvertSellerFieldNineSupplier;

import format.DateFormats;
import format.NameTextChangeListener;
import format.AdvertLeasingHolder;

import recyclerview.AdvertSellerFieldSixSupplier;

import util.ApproveRulesHolder;
import app.util.Filter;

import util.RxUtils;

import font.compat.FontAttributes;

import inject.DependencyProvider;

import listener.PageListener;

import kotlin.jvm.internal.Intrinsics;

public class ProtoWriterWrapper implements AdvertSellerFieldTwentyThreeSupplier, ReviewStatsHolder2, AdvertSellerFieldThreeSupplier, CarStateFieldGetterUpperH, ClickHandler, v_2, FontAttributes, g_2, AdvertActionListener, LoaderCallback, AdvertLastUpHolder, PageListener {
    /**
     * Role tag set by each constructor. 18 selects the drawer branch of onClick, and 13 selects
     * the ContentInfo form of toString.
     */
    public int kind;
    /**
     * The wrapped object; its runtime type must match the cast in whichever method is called.
     */
    public Object delegate;

    public ProtoWriterWrapper(int i) {
        this((Object) null);
    }

    /**
     * Builds the name as lottie_cache_ followed by a key made from url and then the extension;
     * writeToCache calls it with isTemp true.
     */
    public static String cacheFileName(String url, CacheFormat format, boolean isTemp) {
        String extension;
        // Temp names put .temp before the format extension, so ZIP gives .temp.zip for the temp
        // file and .zip for the final file.
        if (isTemp) {
            extension = ".temp" + format.toString();
        } else {
            extension = format.toString();
        }
        // \W+ removes each run of characters other than letters, digits and underscore, so a/b-c_1
        // becomes abc_1.
        String filenameKey = url.replaceAll("\\W+", "");
        // Caps the key so the whole name stays bounded. .json gives 237 and .temp.json gives 232,
        // so a 235-character key is hashed for the temp name but kept whole for the final one.
        int maxLength = 242 - extension.length();
        // Keys that are too long are replaced by their MD5 hex digest
        if (filenameKey.length() > maxLength) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // Hashes the key's bytes in the platform default charset.
                byte[] digestBytes = digest.digest(filenameKey.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digestBytes) {
                    // %02x writes each digest byte as two zero-padded lowercase hex digits, so the
                    // 16-byte MD5 digest yields a 32-character key, below every cap.
                    sb.append(String.format("%02x", b));
                }
                filenameKey = sb.toString();
            } catch (NoSuchAlgorithmException ignored) {
                // Without MD5, the key is cut to exactly maxLength characters instead.
                filenameKey = filenameKey.substring(0, maxLength);
            }
        }
        // The prefix, key and extension are joined through RxUtils.concat in that order.
        return RxUtils.concat("lottie_cache_", filenameKey, extension);
    }

    /**
     * Like writeEnum, hands the field number and value unchanged to M. writeInt64 and writeUInt64
     * share O in the same way.
     */
    public final void writeInt32(int i, int value) throws IOException {
        ((r_2) this.delegate).M(i, value);
    }

    public final void writeInt64(int i, long value) throws IOException {
        ((r_2) this.delegate).O(i, value);
    }

    /**
     * Passes the float's raw IEEE 754 bits as an int, so 1.0f goes to M as 0x3F800000. The
     * getClass call makes a null output throw before anything is written.
     */
    public final void writeFloat(int i, float f) throws IOException {
        r_2 output = (r_2) this.delegate;
        output.getClass();
        output.M(i, Float.floatToRawIntBits(f));
    }

    /**
     * The schema writes the message body through output.c between the W call with 3 and the W call
     * with 4, and the three steps must keep this order. The r_2 constructor sets output.c to this
     * wrapper, so the schema writes back through these same methods.
     */
    public final void writeGroup(int i, n1_2 schema, Object value) throws IOException {
        r_2 output = (r_2) this.delegate;
        b1_2 message = (b1_2) value;
        output.W(i, 3);
        schema.i(message, output.c);
        output.W(i, 4);
    }

    /**
     * writeFixed32 and writeSFixed32 both pass the value unchanged to Q. The 64-bit fixed forms
     * use Z.
     */
    public final void writeFixed32(int i, int value) throws IOException {
        ((r_2) this.delegate).Q(i, value);
    }

    public final void writeFixed64(int i, long value) throws IOException {
        ((r_2) this.delegate).Z(i, value);
    }

    public final void writeMessage(int i, n1_2 schema, Object value) throws IOException {
        ((r_2) this.delegate).S(i, (b1_2) value, schema);
    }

    public final void writeEnum(int i, int value) throws IOException {
        ((r_2) this.delegate).M(i, value);
    }

    public final void writeUInt64(int i, long value) throws IOException {
        ((r_2) this.delegate).O(i, value);
    }

    /**
     * ZigZag-maps the signed value before calling X: (value >> 31) ^ (value << 1) turns 0, -1, 1,
     * -2 into 0, 1, 2, 3, so small negatives stay small. writeUInt32 passes its value to X without
     * this step.
     */
    public final void writeSInt32(int i, int value) throws IOException {
        ((r_2) this.delegate).X(i, (value >> 31) ^ (value << 1));
    }

    /**
     * 64-bit ZigZag with a shift of 63, so -3L becomes 5L, then passed to Z like the fixed 64-bit
     * writes.
     */
    public final void writeSInt64(int i, long value) throws IOException {
        ((r_2) this.delegate).Z(i, (value >> 63) ^ (value << 1));
    }

    /**
     * Streams is into a temp file in getCacheDirectory, named by cacheFileName with isTemp true,
     * and returns that temp file. The nested finally blocks close the file stream first and then
     * is, on success and on any IOException. The caller therefore cannot reuse is afterwards.
     */
    public final File writeToCache(String url, InputStream is, CacheFormat format) throws IOException {
        File temp = new File(getCacheDirectory(), cacheFileName(url, format, true));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(temp);
            try {
                // Copies in 1024-byte chunks and writes only the count read each time, so a short
                // final read of 300 bytes writes 300, not 1024.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = is.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            is.close();
        }
        return temp;
    }

    public final void writeUInt32(int i, int value) throws IOException {
        ((r_2) this.delegate).X(i, value);
    }

    public final void writeSFixed64(int i, long value) throws IOException {
        ((r_2) this.delegate).Z(i, value);
    }

    /**
     * Returns the delegate as ContentInfo. Like g, k and e, this is valid only on kind 13
     * instances built from the ContentInfo constructor.
     */
    @Override
    public final ContentInfo m() {
        return (ContentInfo) this.delegate;
    }

    @Override
    public final ClipData g() {
        return ((ContentInfo) this.delegate).getClip();
    }

    /**
     * Forwards to the static ratingContainer on AdvertSellerFieldNineSupplier; delegate is not
     * used.
     */
    @Override
    public final void onCompressedAsset() {
        AdvertSellerFieldNineSupplier.ratingContainer.onCompressedAsset();
    }

    /**
     * Needs a ScreenPresenter delegate. Its seven fields are cast and passed to DateFormats in
     * order from first to seventh, so a field of the wrong type fails at its cast. A new
     * DateFormats is built on every call.
     */
    @Override
    public final Object getConfig() {
        ScreenPresenter presenter = (ScreenPresenter) this.delegate;
        return new DateFormats((DependencyProvider) presenter.first, (DependencyProvider) presenter.second, (DependencyProvider) presenter.third, (DependencyProvider) presenter.fourth, (NameTextChangeListener) presenter.fifth, (AdvertLeasingHolder) presenter.sixth, (Filter) presenter.seventh);
    }

    @Override
    public final int k() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public final int e() {
        return ((ContentInfo) this.delegate).getSource();
    }

    /**
     * kind 18 treats delegate as a DrawerLayout. Every other kind treats delegate as a
     * PagerController and view as a ViewPager2.
     */
    @Override
    public final boolean onClick(View view) {
        int i = this.kind;
        boolean handled = true;
        switch (i) {
            case 18:
                DrawerLayout drawerLayout = (DrawerLayout) this.delegate;
                drawerLayout.getClass();
                // Returns false, leaving the drawer untouched, when DrawerLayout.l rejects the
                // view or g reports 2. Otherwise it calls b with the view and reports the click
                // handled.
                if (!DrawerLayout.l(view) || drawerLayout.g(view) == 2) {
                    handled = false;
                } else {
                    drawerLayout.b(view);
                }
                return handled;
            default:
                ViewPager2 viewPager2 = (ViewPager2) view;
                pager.PagerController controller = (pager.PagerController) this.delegate;
                // The next index comes from the clicked ViewPager2, so item 2 gives 3, but the
                // move is applied to the controller's viewPager.
                int currentItem = viewPager2.getCurrentItem() + 1;
                ViewPager2 target = controller.viewPager;
                // When target.Q is false, nothing moves, yet the click still counts as handled;
                // this branch returns true in both cases.
                if (!target.Q) {
                    return true;
                }
                target.b(currentItem, true);
                return true;
        }
    }

    /**
     * Reads italic from the AdvertDefaultHolder passed in. Neither this method nor getWeight uses
     * delegate.
     */
    @Override
    public final boolean getItalic(Object obj) {
        return ((AdvertDefaultHolder) obj).italic;
    }

    @Override
    public final int getWeight(Object obj) {
        return ((AdvertDefaultHolder) obj).weight;
    }

    /**
     * Always reports the item click as not handled.
     */
    @Override
    public final boolean onMenuItemClick(AdvertPhotoHolder appCompatDelegateImpl, MenuItem menuItem) {
        return false;
    }

    /**
     * When the holder is an AdvertSellerFieldSixteenSupplier, its root menu is closed with false
     * first. The change is then forwarded to the MapSchemaListener's callback if one is set, and
     * dropped otherwise.
     */
    @Override
    public final void onMenuModeChange(AdvertPhotoHolder appCompatDelegateImpl, boolean z) {
        if (appCompatDelegateImpl instanceof AdvertSellerFieldSixteenSupplier) {
            appCompatDelegateImpl.getRootMenu().close(false);
        }
        AdvertSellerFieldThreeSupplier callback = ((MapSchemaListener) this.delegate).callback;
        if (callback != null) {
            callback.onMenuModeChange(appCompatDelegateImpl, z);
        }
    }

    /**
     * Returns false for the listener's own menu. For any other holder, it records the holder's
     * item id in openSubMenuId before asking the callback, so the id is stored even when there is
     * no callback and false is returned. The holder must be an AdvertSellerFieldSixteenSupplier,
     * or the cast fails.
     */
    @Override
    public final boolean onSubMenuSelected(AdvertPhotoHolder appCompatDelegateImpl) {
        MapSchemaListener mapSchemaListener = (MapSchemaListener) this.delegate;
        if (appCompatDelegateImpl == mapSchemaListener.menu) {
            return false;
        }
        mapSchemaListener.openSubMenuId = ((AdvertSellerFieldSixteenSupplier) appCompatDelegateImpl).item.id;
        AdvertSellerFieldThreeSupplier callback = mapSchemaListener.callback;
        if (callback != null) {
            return callback.onSubMenuSelected(appCompatDelegateImpl);
        }
        return false;
    }

    /**
     * Takes new insets for the CoordinatorLayout delegate, updates M and N when they change, and
     * returns the insets unchanged.
     */
    @Override
    public final b2_2 i(View view, b2_2 insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
        // When ApproveRulesHolder.areEqual reports the stored M and the new insets as equal, the
        // method returns at once, so setWillNotDraw and requestLayout run only on a change.
        if (!ApproveRulesHolder.areEqual(coordinatorLayout.M, insets)) {
            coordinatorLayout.M = insets;
            boolean willNotDraw = false;
            boolean hasInset = insets.d() > 0;
            coordinatorLayout.N = hasInset;
            // When d() is 0 and there is no background, the layout is set not to draw. A d() of
            // 24, or any background, keeps drawing on.
            if (!hasInset && coordinatorLayout.getBackground() == null) {
                willNotDraw = true;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            z1_2 impl = insets.a;
            if (!impl.m()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    if (h0_2.b(childAt)) {
                        if (((layout.AdvertSellerFieldSevenSupplier) childAt.getLayoutParams()).behavior != null && impl.m()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Replaces any pending hover task. All handler callbacks and messages are removed first, since
     * a null token matches everything. A MenuHoverTask is then posted 200 ms ahead with t as its
     * token, which is the token cancelSubMenuOpen removes by.
     */
    @Override
    public final void postSubMenuOpen(AdvertPhotoHolder t, menu.ViewFadeRunnable viewFadeRunnable) {
        MenuEntry nextEntry;
        AdvertSellerFieldFifteenSupplier advertSellerFieldFifteenSupplier = (AdvertSellerFieldFifteenSupplier) this.delegate;
        advertSellerFieldFifteenSupplier.handler.removeCallbacksAndMessages((Object) null);
        int i = -1;
        // Searches for the entry whose menu is t by reference. If none matches, the method returns
        // after the clear and posts nothing.
        for (int index = 0; index < ((AdvertSellerFieldFifteenSupplier) this.delegate).menuEntries.size(); index++) {
            if (t == ((MenuEntry) ((AdvertSellerFieldFifteenSupplier) this.delegate).menuEntries.get(index)).menu) {
                i = index;
                break;
            }
        }
        if (i == -1) {
            return;
        }
        // Takes the entry after t, or null when t is last: index 2 of 3 entries gives 3, which is
        // not below 3, so null.
        int nextIndex = i + 1;
        if (nextIndex < ((AdvertSellerFieldFifteenSupplier) this.delegate).menuEntries.size()) {
            nextEntry = (MenuEntry) ((AdvertSellerFieldFifteenSupplier) this.delegate).menuEntries.get(nextIndex);
        } else {
            nextEntry = null;
        }
        ((AdvertSellerFieldFifteenSupplier) this.delegate).handler.postAtTime(new MenuHoverTask(this, nextEntry, viewFadeRunnable, t, 0), t, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Removes only callbacks posted with this holder as token, which is the task postSubMenuOpen
     * queued for it.
     */
    @Override
    public final void cancelSubMenuOpen(AdvertPhotoHolder appCompatDelegateImpl, MenuItem menuItem) {
        ((AdvertSellerFieldFifteenSupplier) this.delegate).handler.removeCallbacksAndMessages(appCompatDelegateImpl);
    }

    /**
     * If the toolbar's overflow menu is showing, the window callback is told the panel closed.
     * Otherwise the panel is reported opened only when onPreparePanel returns true, so a false
     * prepare opens nothing.
     */
    @Override
    public final void togglePanel(AdvertPhotoHolder advertPhotoHolder) {
        StartChatLookup startChatLookup = (StartChatLookup) this.delegate;
        if (startChatLookup.toolbarWrapper.toolbar.isOverflowMenuShowing()) {
            startChatLookup.windowCallback.onPanelClosed(108, advertPhotoHolder);
        } else if (startChatLookup.windowCallback.onPreparePanel(0, (View) null, advertPhotoHolder)) {
            startChatLookup.windowCallback.onMenuOpened(108, advertPhotoHolder);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Forwards the result to the static ratingContainer first, then sets it as the
     * ProfileInstallReceiver's broadcast result code.
     */
    @Override
    public final void onResult(int i, Object obj) {
        AdvertSellerFieldNineSupplier.ratingContainer.onResult(i, obj);
        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * kind 13 prints the wrapped ContentInfo inside ContentInfoCompat{...}; every other kind uses
     * Object's default.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 13:
                return "ContentInfoCompat{" + ((ContentInfo) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Builds lottie_network_cache under the cache directory of the Context held by the
     * FilterClickListener delegate. A regular file with that name is deleted so that a directory
     * can be created in its place, along with any missing parents.
     */
    public final File getCacheDirectory() {
        File file = new File(((Context) ((FilterClickListener) this.delegate).context).getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Rejects a null key or value through Kotlin's Intrinsics check, then returns the prior value
     * or null. With the map from the no-argument constructor, which keeps access order, putting an
     * existing key also moves it to the most recent end.
     */
    public final Object putEntry(Object key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        return ((LinkedHashMap) this.delegate).put(key, value);
    }

    public final void writeBool(int i, boolean z) throws IOException {
        ((r_2) this.delegate).I(i, z);
    }

    public final void writeBytes(int i, l_2 value) throws IOException {
        ((r_2) this.delegate).K(i, value);
    }

    /**
     * Passes the double's raw IEEE 754 bits to O, so 1.0 goes as 0x3FF0000000000000, after the
     * getClass null check on the output.
     */
    public final void writeDouble(int i, double d) throws IOException {
        r_2 output = (r_2) this.delegate;
        output.getClass();
        output.O(i, Double.doubleToRawLongBits(d));
    }

    public final void writeSFixed32(int i, int value) throws IOException {
        ((r_2) this.delegate).Q(i, value);
    }

    public ProtoWriterWrapper(Object delegate) {
        this.kind = 25;
    }

    /**
     * General form: stores both values as given, with no check that delegate suits kind.
     */
    public ProtoWriterWrapper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * kind 8: an empty LinkedHashMap whose third argument true orders entries by access; putEntry
     * writes to this map.
     */
    public ProtoWriterWrapper() {
        this.kind = 8;
        this.delegate = new LinkedHashMap(0, 0.75f, true);
    }

    /**
     * kind 10: wraps text, its full length and the Locale in a p0.
     */
    public ProtoWriterWrapper(Locale textPaint, CharSequence text) {
        this.kind = 10;
        this.delegate = new p0(text, text.length(), textPaint);
    }

    public ProtoWriterWrapper(Context context, AdvertSellerFieldSixSupplier advertSellerFieldSixSupplier, int i) {
        this(context, advertSellerFieldSixSupplier);
    }

    /**
     * kind 14: holds a ContextMenuHelper built from the context and supplier.
     */
    public ProtoWriterWrapper(Context context, AdvertSellerFieldSixSupplier advertSellerFieldSixSupplier) {
        this.kind = 14;
        this.delegate = new menu.ContextMenuHelper(context, advertSellerFieldSixSupplier);
    }

    /**
     * kind is set to i. 15 picks b0_2 on API 30 and above and a0_2 below, 23 stores the view's
     * overlay, and any other value stores the view itself.
     */
    public ProtoWriterWrapper(View view, int i) {
        this.kind = i;
        switch (i) {
            case 15:
                if (Build.VERSION.SDK_INT >= 30) {
                    this.delegate = new b0_2();
                    return;
                } else {
                    this.delegate = new a0_2();
                    return;
                }
            case 23:
                this.delegate = view.getOverlay();
                return;
            default:
                this.delegate = view;
                return;
        }
    }

    /**
     * kind 13: getClass throws NullPointerException for a null contentInfo before it is stored.
     */
    public ProtoWriterWrapper(ContentInfo contentInfo) {
        this.kind = 13;
        contentInfo.getClass();
        this.delegate = contentInfo;
    }

    /**
     * kind 17: rejects a null output with NullPointerException. It stores this wrapper in
     * output.c, which writeGroup later hands to the schema.
     */
    public ProtoWriterWrapper(r_2 output) {
        this.kind = 17;
        Charset charset = androidx.datastore.preferences.protobuf.h0_2.a;
        if (output != null) {
            this.delegate = output;
            output.c = this;
            return;
        }
        throw new NullPointerException("output");
    }

    /**
     * kind 16: picks f2_2 from API 30, e2_2 from 26, d2_2 from 23 and c2_2 below that, each built
     * from the window, so API 28 gets e2_2.
     */
    public ProtoWriterWrapper(Window window, View view) {
        this.kind = 16;
        new ProtoWriterWrapper(view, 15);
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            this.delegate = new f2_2(window);
        } else if (i >= 26) {
            this.delegate = new e2_2(window);
        } else if (i >= 23) {
            this.delegate = new d2_2(window);
        } else {
            this.delegate = new c2_2(window);
        }
    }

    /**
     * kind 20: wraps the TextView in a TextViewHelper; a null TextView throws NullPointerException
     * with the message shown.
     */
    public ProtoWriterWrapper(TextView textView) {
        this.kind = 20;
        if (textView != null) {
            this.delegate = new textutil.TextViewHelper(textView);
            return;
        }
        throw new NullPointerException("textView cannot be null");
    }
}
