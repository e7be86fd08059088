/*
 * Parses the home-page index response and appends one tappable banner image per content item to
 * the fragment. On the first non-empty batch it inflates the header layout and keeps the header's
 * inner LinearLayout as contentLayout, which later batches reuse. Each item is added to hotItems
 * and its view to pendingItems, then animated, loaded through the shared Volley ImageLoader and
 * given a click listener that holds the item's list index. A non-empty batch advances the page
 * counter, and a status other than 1 shows the server's msg instead.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import cn.valdetix.liaoning.R;
import android.widget.Toast;

class HomePageResponseListener implements Response.Listener {
    final HomePageFragment fragment;
    HomePageResponseListener(HomePageFragment homePageFragment) {
        super();
        fragment = homePageFragment;
    }

    @Override
    public void onResponse(Object response) {
        this.parseResponse(((String) response));
        return;
    }

    public void parseResponse(String response) {
        try {
            org.json.JSONObject json = new org.json.JSONObject(response);
            if (json.getInt("status") == 1) {
                org.json.JSONArray content = json.getJSONObject("data").getJSONArray("content");
                // Only the first non-empty batch creates the header. Later batches append to the
                // contentLayout that is set here.
                if ((this.fragment.hotItems.size() == 0) && (content.length() > 0)) {
                    android.view.View header = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.home_page_header, null);
                    this.fragment.contentLayout = ((android.widget.LinearLayout) header.findViewById(R.id.item4rootlyout));
                    this.fragment.listContainer.addView(header);
                }

                int index = 0;
                while (index < content.length()) {
                    // This is read before the add, so it equals the new item's index. With 3 items
                    // already loaded, the next item gets position 3.
                    int position = this.fragment.hotItems.size();
                    org.json.JSONObject itemJson = content.getJSONObject(index);
                    cn.valdetix.liaoning.model.BannerItem item = new cn.valdetix.liaoning.model.BannerItem();
                    item.setContent(itemJson.getString("content"));
                    item.setTag(itemJson.getString("tag"));
                    item.setValue(itemJson.getString("value"));
                    this.fragment.hotItems.add(item);
                    cn.valdetix.liaoning.customview.AnimImageView imageView = new cn.valdetix.liaoning.customview.AnimImageView(this.fragment.getActivity());
                    // Width -1 is MATCH_PARENT, and 245 is handed to the app's layout-param helper
                    // as the height.
                    android.widget.LinearLayout.LayoutParams params = NWApplication.getInstance().createLinearLayoutParams(-1, 245);
                    params.topMargin = this.fragment.dpToPx(5);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
                    this.fragment.contentLayout.addView(imageView);
                    this.fragment.pendingItems.add(imageView);
                    this.fragment.animateImage(imageView);
                    com.android.volley.toolbox.ImageLoader.ImageListener imageListener = com.android.volley.toolbox.ImageLoader.getImageListener(imageView, R.drawable.image_placeholder, R.drawable.image_placeholder);
                    NWApplication.getInstance().getImageLoader().get(item.getImageUrl(), imageListener);
                    imageView.setOnClickListener(new HomePageItemClickListener(this, position));
                    index++;
                }

                if (content.length() > 0) {
                    // page advances only when items arrived. An empty content array leaves it
                    // unchanged.
                    this.fragment.page = (this.fragment.page + 1);
                }

                this.fragment.needRefresh = true;
                return;
            } else {
                String message = json.getString("msg");
                ToastUtil.makeToast(this.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (org.json.JSONException e) {
            // A malformed body or a missing key ends parsing here. Items added before the failing
            // one stay in hotItems and on screen, and needRefresh is not set.
            e.printStackTrace();
        }
    }
}
