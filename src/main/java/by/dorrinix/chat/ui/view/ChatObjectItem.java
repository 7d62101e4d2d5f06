/*
 * Builds in code a strip of a 48dp picture beside a name and a price, and shows it for the chat
 * object it is given. setChat fills the views and calls expand, which shows the strip with a slide
 * down and attaches the click handler. reset clears the object, the scroll distance, any running
 * animation and the handler, and hides the strip. While chatObject is null, expand does nothing.
 */
package by.dorrinix.chat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher;
import by.dorrinix.chat.feature.messaging.ChatObjectDataModel;

import com.bumptech.glide.Glide;

import pricing.ChatPrice;

/**
 * The strip above a chat that shows what the chat is about (an advert's picture, name and price).
 * It slides away while the list scrolls back (ScrollListener kind 0) and comes back on expand().
 */
public final class ChatObjectItem extends LinearLayout {
    public ChatObjectDataModel chatObject;
    public String url;
    public TranslateAnimation collapseAnimation;
    public TranslateAnimation expandAnimation;
    public RecyclerView recyclerView;
    public ChatViewMarker listener;
    public final ScrollListener scrollListener = new ScrollListener(this, 0);
    private final ImageView imageView;
    private final TextView nameView;
    private final TextView priceView;

    public ChatObjectItem(Context context) {
        this(context, null);
    }

    public ChatObjectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48dp in pixels for the screen's density, cut to an int: at density 2.0 this is 96,
        // giving a 96 x 96 picture and 24 px of side padding on the texts.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(size / 4, 0, size / 4, 0);
        nameView = new TextView(context);
        priceView = new TextView(context);
        texts.addView(nameView);
        texts.addView(priceView);
        // Width 0 with weight 1 gives the text column all the width the picture leaves.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Both slides move by this view's own height: collapse from its place up by one height,
        // expand from one height above back down, each in 200 ms.
        collapseAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        collapseAnimation.setDuration(200);
        expandAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        expandAnimation.setDuration(200);
        // Hidden at first, so nothing shows until setChat gets a model with a name or a picture.
        setVisibility(GONE);
    }

    public void setListener(ChatViewMarker listener) {
        this.listener = listener;
    }

    /** Shows the chat's object; a model without a name or picture hides the strip. */
    public void setChat(ChatObjectDataModel chat) {
        chatObject = chat;
        if (chat == null || (chat.name == null && chat.image == null)) {
            setVisibility(GONE);
            return;
        }
        nameView.setText(chat.name);
        ChatPrice price = chat.price;
        // Example: major 12, minor 5 and currency "BYN" give "12,05 BYN"; without a currency it is
        // "12,05".
        if (price != null && price.getValue() != null) {
            String currency = price.getCurrency() != null ? " " + price.getCurrency() : "";
            priceView.setText(price.getValue().getMajor() + "," + String.format("%02d", price.getValue().getMinor()) + currency);
            priceView.setVisibility(VISIBLE);
        } else {
            priceView.setVisibility(GONE);
        }
        if (chat.image != null) {
            Glide.with(this).load(chat.image).into(imageView);
        }
        // expand returns early while the strip is visible, so a second setChat only updates the
        // views and does not replay the slide.
        expand();
    }

    /** Slides the strip back in, clickable again. */
    public void expand() {
        if (chatObject == null || getVisibility() == VISIBLE) {
            return;
        }
        setVisibility(VISIBLE);
        startAnimation(expandAnimation);
        setOnClickListener(new AdvertClickDispatcher(this, 26));
    }

    /** Forgets the object and the scroll distance. */
    public void reset() {
        chatObject = null;
        url = null;
        scrollListener.scrollDistance = 0;
        clearAnimation();
        setVisibility(GONE);
        setOnClickListener(null);
    }
}
