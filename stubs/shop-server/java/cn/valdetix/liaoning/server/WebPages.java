/*
 * Stand-in of the shop's server: the webView.api.php pages the app shows in WebViews, small HTML
 * built from the state (act and ids in the URL).
 */
package cn.valdetix.liaoning.server;

final class WebPages {

    private WebPages() {
    }

    static ShopServer.HttpReply page(ShopState state, ShopServer.HttpRequest r) {
        String act = String.valueOf(r.query.get("act"));
        synchronized (state) {
            switch (act) {
                case "article_info":
                    for (ShopState.Article a : state.articles) {
                        if (a.id.equals(r.query.get("article_id"))) {
                            return ShopServer.HttpReply.html(html(a.title, "<img src=\"" + a.pic + "\"><p>" + escape(a.content) + "</p>"));
                        }
                    }
                    break;
                case "goods_detail":
                case "goods_report":
                case "goods_health":
                case "goods_global":
                    return GoodsActs.page(state, act, r.query.get("goods_id"));
                default:
                    break;
            }
        }
        return ShopServer.HttpReply.notFound(act);
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
