/*
 * A layout that shows one item as an image, a name and a price. The setters store each value and
 * update the matching child view if it has been found. onFinishInflate finds the children and
 * applies any non-null values set before that point. So the setters work before and after
 * inflation.
 */
package com.raltara.app.dota2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltara.app.dota2.R;

public class ObjectItemShowView extends RelativeLayout {

    /**
     * These hold the last values given, so they can be applied when the views are bound.
     */
    String itemName;
    String itemPrice;
    Bitmap itemBitmap;

    /**
     * These are null until onFinishInflate; the setters skip the screen update while they are
     * null.
     */
    ImageView itemImage;
    TextView nameView;
    TextView priceView;
    LayoutInflater inflater;
    View rootView;

    public ObjectItemShowView(Context context) {
        super(context);
    }

    public ObjectItemShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * The ids must be present in the inflated layout, because the stored values are set on these
     * views without another null check.
     */
    private void bindViews() {
        itemImage = (ImageView) findViewById(R.id.item_show_img);
        nameView = (TextView) findViewById(R.id.item_show_name);
        priceView = (TextView) findViewById(R.id.item_show_price);
        if (itemBitmap!=null){
            itemImage.setImageBitmap(itemBitmap);
        }
        if (itemName!=null){
            nameView.setText(itemName);
        }
        if (itemPrice!=null){
            priceView.setText(itemPrice);
        }
    }

    /**
     * Writes a log line at error level, with the tag "appdev", on every call. A null bitmap is
     * stored and passed straight to the ImageView.
     */
    public void setItemImage(Bitmap b) {
        Log.e("appdev","b = setObjectItemImage");
        itemBitmap=b;
        if (itemImage!=null){
            itemImage.setImageBitmap(b);

        }
    }

    /**
     * The text shows as given, with no formatting.
     */
    public void setItemName(String itemName) {
        this.itemName=itemName;
        if (nameView!=null) {
            nameView.setText(itemName);
        }
    }

    /**
     * The price is a ready-made string and is displayed as given, with no number formatting.
     */
    public void setItemPrice(String itemPrice) {
        this.itemPrice=itemPrice;
        if (priceView!=null) {
            priceView.setText(itemPrice);
        }
    }
}
