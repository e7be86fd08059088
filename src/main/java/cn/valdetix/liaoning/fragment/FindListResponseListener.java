/*
 * Parses a discover-list page and feeds it into FindFragment. Each entry in data.list becomes an
 * ArticleItem appended to items. On the first successful page, the data.kind array is turned into
 * a row of clickable category chips in headerContainer. The parse then stores page_count,
 * refreshes the adapter and advances pageNumber, so the next FindListRequest asks for the
 * following page. Each chip's FindKindClickListener2 changes the category and calls loadData.
 */
package cn.valdetix.liaoning.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.ArticleItem;
import cn.valdetix.liaoning.model.CategoryItem;
import cn.valdetix.liaoning.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.Gravity;
import android.view.View;

class FindListResponseListener
  implements com.android.volley.Response.Listener
{
  final FindFragment findFragment;

  FindListResponseListener(FindFragment findFragment1)
  {
	  findFragment = findFragment1;
  }

  public void onResponse(Object obj)
  {
    parseFindList((String)obj);
  }

  /**
   * Only status 1 is treated as success. Any other status shows the server's "msg" as a toast. A
   * JSONException anywhere skips the rest of the parse, but listView.onRefreshComplete() below still runs.
   */
  public void parseFindList(String s)
  {
    JSONObject obj;
    try
    {
      obj = new JSONObject(s);
      if(obj.getInt("status") == 1) {
          JSONObject jobj = obj.getJSONObject("data");
          JSONArray aobj = jobj.getJSONArray("list");
          // Items are only appended here, so clearing the list before a reload is up to the
          // caller.
          for(int i = 0; i < aobj.length(); i++) {
        	  JSONObject iobj = aobj.getJSONObject(i);
        	  ArticleItem newItem = new ArticleItem();
        	  newItem.setTitle(iobj.getString("title"));
        	  newItem.setContent(iobj.getString("content"));
        	  newItem.setPic(iobj.getString("pic"));
        	  newItem.setArticleId(iobj.getString("article_id"));
        	  newItem.setLinkInfo(iobj.getString("linkinfo"));
        	  findFragment.items.add(newItem);
          }
          findFragment.adapter.notifyDataSetChanged();
          // The header is built only while it has no chips, so later pages and reloads keep the
          // chips already made.
          if(findFragment.headerContainer.getChildCount() == 0) {
              try {
            	  LinearLayout.LayoutParams lparams;
                  JSONArray kobj = jobj.getJSONArray("kind");
                  for(int i3 = 0; i3 < kobj.length(); i3++) {
                	  JSONObject iobj = kobj.getJSONObject(i3);
                	  CategoryItem newKind = new CategoryItem();
                	  newKind.setName(iobj.getString("cate_name"));
                	  // The category id is stored in the count field; FindKindClickListener2 reads
                	  // it back from there.
                	  newKind.setCount(iobj.getInt("cate_id"));
                	  TextView kraw = new TextView(findFragment.getActivity());
                	  kraw.setText(newKind.getName());
                	  kraw.setTextColor(findFragment.getResources().getColor(R.color.dark_grey));
                	  kraw.setTextSize(16);
                	  kraw.setGravity(Gravity.CENTER);
                	  kraw.setBackgroundResource(R.drawable.kind_background);
                	  // Horizontal padding is scaleHeight(30) and vertical padding is
                	  // scaleHeight(10), so chip size follows the app's height scaling.
                	  int rTpBottom = NWApplication.getInstance().scaleHeight(30);
                	  int rVrt = NWApplication.getInstance().scaleHeight(10);
                	  kraw.setPadding(rTpBottom, rVrt, rTpBottom, rVrt);
                	  findFragment.headerContainer.addView(kraw);
                	  // Every chip but the last gets a 10dp right margin, so e.g. three chips have
                	  // two gaps and no trailing space.
                	  if(i3 != kobj.length() - 1) {
                        lparams = NWApplication.getInstance().createLinearLayoutParams(-2, -2);
                        lparams.rightMargin = findFragment.dpToPx(10);
                        kraw.setLayoutParams(lparams);
                    }
                  	kraw.setOnClickListener(new FindKindClickListener2(this, newKind));
                  }
                  // An empty "kind" array hides the header.
                  if(kobj.length() > 0) {
                	  findFragment.headerContainer.setVisibility(View.VISIBLE);
                  } else {
                	  findFragment.headerContainer.setVisibility(View.GONE);
                  }
              }
              catch(JSONException exception1) {
            	  exception1.printStackTrace();
            	  findFragment.headerContainer.setVisibility(View.GONE);
              }
          }
          // Read after the items are added, so if page_count is missing the items remain but
          // pageNumber does not advance.
          findFragment.pageCount = jobj.getInt("page_count");
          findFragment.adapter.notifyDataSetChanged();
          // Advanced only on success, so a failed or rejected page is requested again next time.
          findFragment.pageNumber++;
      } else {
    	  String errorMsg = obj.getString("msg");
          Toast toast = ToastUtil.makeToast(findFragment.getActivity(), errorMsg, Toast.LENGTH_SHORT);
          toast.show();
      }
    }
    catch (JSONException exception)
    {
      exception.printStackTrace();
    }
	findFragment.listView.onRefreshComplete();
  }
}
