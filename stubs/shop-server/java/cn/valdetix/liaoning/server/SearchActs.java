/*
 * Stand-in of the shop's server: the search acts. top_search gives the hot words and the goods they
 * find.
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SearchActs {

    private SearchActs() {
    }

    static void addTo(Map<String, Api.Act> acts) {
        acts.put("top_search", SearchActs::topSearch);
    }

    /**
     * data: the hot words (cat_name) with the category (cat_id) of the first goods each finds;
     * goods: the first option of every goods a hot word finds.
     */
    static JsonObject topSearch(Call c) {
        JsonArray words = new JsonArray();
        List<ShopState.Goods> found = new ArrayList<>();
        for (String word : c.state.hotWords) {
            List<ShopState.Goods> goods = matching(c.state, word);
            JsonObject row = new JsonObject();
            row.addProperty("cat_name", word);
            row.addProperty("cat_id", goods.isEmpty() ? "" : String.valueOf(goods.get(0).catId));
            words.add(row);
            for (ShopState.Goods g : goods) {
                if (!found.contains(g)) {
                    found.add(g);
                }
            }
        }
        JsonArray goods = new JsonArray();
        for (ShopState.Goods g : found) {
            goods.add(optionRow(g, g.options.get(0)));
        }
        JsonObject reply = Call.ok();
        reply.add("data", words);
        reply.add("goods", goods);
        return reply;
    }

    /** The goods whose names hold the keyword, in catalogue order. */
    static List<ShopState.Goods> matching(ShopState state, String keyword) {
        List<ShopState.Goods> found = new ArrayList<>();
        for (ShopState.Goods g : state.goods) {
            if (g.name.contains(keyword.trim())) {
                found.add(g);
            }
        }
        return found;
    }

    /** One option as the lists show it: goods_name, attr_name, attr_price, pic, goods_attr_id. */
    static JsonObject optionRow(ShopState.Goods g, ShopState.Option o) {
        JsonObject row = new JsonObject();
        row.addProperty("goods_name", g.name);
        row.addProperty("attr_name", o.name);
        row.addProperty("attr_price", o.price);
        row.addProperty("pic", g.pic);
        row.addProperty("goods_attr_id", o.id);
        return row;
    }
}
