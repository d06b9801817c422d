/*
 * Adapter row holder: it inflates a row layout once, stores itself in the row's tag so a recycled
 * row gives it back, and caches child views by id. Each setter looks up a child, casts it to the
 * widget type it needs and returns the holder, so calls can be chained. Image setters either load
 * a URL through Glide or set a local resource.
 */
package com.ixnevio.baobei.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class ViewHolder {
    /**
     * Child views keyed by view id, filled on first lookup.
     */
    private SparseArray<View> views = new SparseArray<>();
    private View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the adapter passes back a recycled row.
        convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A non-null convertView must be a row made here, because its tag is cast to ViewHolder.
        return convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * The first lookup of an id searches the row's tree and later ones read the cache; an id that
     * is not found caches null, so it is searched again each time.
     */
    private View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public ViewHolder setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public ViewHolder setBtnText(int id, String text) {
        ((Button) getView(id)).setText(text);
        return this;
    }

    public ViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public ViewHolder setColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public ViewHolder setBtnOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    /**
     * Works the same as setBtnOnClickListener; the view is not cast to CheckBox.
     */
    public ViewHolder setCheckBoxOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setChecked(int id, boolean checked) {
        ((CheckBox) getView(id)).setChecked(checked);
        return this;
    }

    /**
     * Glide loads the URL asynchronously and ties the request to the given context.
     */
    public ViewHolder setImage(Context context, int id, String url) {
        Glide.with(context).load(url).into((ImageView) getView(id));
        return this;
    }

    public ViewHolder setLocalImage(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }
}
