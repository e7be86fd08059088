/*
 * Caches the views of one discover row so FindAdapter can rebind a recycled row without looking
 * them up again.
 */
package cn.valdetix.liaoning.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FindViewHolder
{
  RelativeLayout container;
  ImageView imageView;
  TextView titleView;
  TextView contentView;
  TextView badgeView;
  final FindAdapter adapter;

  FindViewHolder(FindAdapter theAdapter)
  {
    adapter = theAdapter;
  }
}
