/*
 * Caches a grid cell's label view so CategoryAdapter can rebind recycled cells without another
 * findViewById.
 */
package cn.valdetix.liaoning;

import android.widget.TextView;

class ViewHolder {
    final CategoryAdapter adapter;
    TextView label;

    ViewHolder(CategoryAdapter categoryadapter) {
        super();
        adapter = categoryadapter;
    }
}
