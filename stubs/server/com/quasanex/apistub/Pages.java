// Stand-in for the app's backend API server (not rebuilt): the web pages the app opens in a WebView, built from the same data.
package com.quasanex.apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quasanex.apistub.ApiServer.ApiError;
import com.quasanex.apistub.ApiServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.quasanex.apistub.Endpoints.d;
import static com.quasanex.apistub.Endpoints.filter;
import static com.quasanex.apistub.Endpoints.first;
import static com.quasanex.apistub.Endpoints.i;
import static com.quasanex.apistub.Endpoints.id;
import static com.quasanex.apistub.Endpoints.l;
import static com.quasanex.apistub.Endpoints.newest;
import static com.quasanex.apistub.Endpoints.s;

/**
 * Pages (on either base): news/webdetail/{id}, news/detail?news_id=, news/buyNotes, game/compensate_rule,
 * explain/roleid, promotion/explain, account/buy?id= (or /{id}), user/ptb/add, recycle/payback?id=,
 * web/pay?order_id=, web/h5game/{gameid}, web/share?shareid=, and the Mine-tab records web/charge_record,
 * web/spend_record, web/coin_record, web/my_gift, web/message, web/coupon, web/share_record, web/rebate_record.
 * The user comes from the header USER-TOKEN or the field token. Payment pages never complete a payment:
 * the pay page answers unpaid through the app's "huosdk" bridge.
 */
final class Pages {
    private final Endpoints api;

    Pages(Endpoints api) {
        this.api = api;
    }

    /** The HTML for r, or null when r.path is not a page. */
    String page(Req r) {
        String p = r.path;
        synchronized (api) {
            try {
                if (p.startsWith("news/webdetail/") || p.equals("news/detail")) {
                    String id = p.equals("news/detail") ? r.any("news_id", "id") : p.substring("news/webdetail/".length());
                    JsonObject n = api.find(api.news, "id", id, "文章不存在");
                    return html(s(n, "title"), "<p class=meta>" + date(l(n, "create_time")) + " · " + esc(s(api.game(s(n, "gameid")), "gamename"))
                            + "</p>" + s(n, "content"));
                }
                switch (p) {
                    case "news/buyNotes":
                        return html("交易须知", api.text("texts.buyNotes"));
                    case "game/compensate_rule":
                        return html("转游说明", api.text("texts.compensate_rule"));
                    case "explain/roleid":
                        return html("角色id获取说明", api.text("texts.explain_roleid"));
                    case "promotion/explain":
                        return promotion(r);
                    case "user/ptb/add":
                        return coinTopUp(r);
                    case "recycle/payback":
                        return payback(r);
                    case "web/pay":
                        return payPage(api.find(api.orders, "order_id", r.str("order_id"), "订单不存在"));
                    case "web/share":
                        return share(r);
                    case "web/charge_record":
                        return chargeRecord(api.me(r));
                    case "web/spend_record":
                        return spendRecord(api.me(r));
                    case "web/coin_record":
                        return coinRecord(api.me(r));
                    case "web/my_gift":
                        return myGifts(api.me(r));
                    case "web/message":
                        return messagesPage(api.me(r));
                    case "web/coupon":
                        return coupons(api.me(r));
                    case "web/share_record":
                        return shareRecord(api.me(r));
                    case "web/rebate_record":
                        return rebateRecord(api.me(r));
                    default:
                }
                if (p.equals("account/buy") || p.startsWith("account/buy/")) {
                    return accountBuy(r, p.startsWith("account/buy/") ? p.substring("account/buy/".length()) : r.any("id", "goods_id"));
                }
                if (p.startsWith("web/h5game/")) return h5Game(p.substring("web/h5game/".length()), r);
                return null;
            } catch (ApiError e) {
                return html(e.code == 1002 ? "请先登录" : "提示", "<p class=warn>" + esc(e.getMessage()) + "</p>");
            }
        }
    }

    // ---------------------------------------------------------------- pages

    private String promotion(Req r) {
        StringBuilder b = new StringBuilder(api.text("texts.promotion_explain"));
        JsonObject u = api.optUser(r);
        if (u != null) {
            double income = 0;
            for (JsonObject x : api.mine(api.incomes, u)) income += d(x, "income_amount");
            b.append("<h3>我的推广</h3><p>推广玩家：").append(api.mine(api.players, u).size()).append(" 人</p><p>累计收益：")
                    .append(String.format("%.2f", income)).append(" 元</p>");
            // The deposit (保证金, 1000 元): paying goes through the (unpaid) pay page, a refund comes back as platform coins.
            if (r.str("margin").equals("pay") && i(u, "margin_status") != 2) {
                b.append(orderBox(api.newOrder(u, "margin", 1000, "")));
            } else if (r.str("margin").equals("refund") && i(u, "margin_status") == 2) {
                u.addProperty("margin_status", 1);
                u.addProperty("ptb_remain", l(u, "ptb_remain") + 1000 * 10);
                b.append("<p>保证金已退回：1000 元已转为 10000 平台币，游戏不可再推广。</p>");
            }
            boolean paid = i(u, "margin_status") == 2;
            b.append("<h3>保证金</h3><p>1000 元（").append(paid ? "已交付" : "未交付").append("）</p><form method=get><button name=margin value=")
                    .append(paid ? "refund>申请退回" : "pay>交付保证金").append("</button>").append(hidden(r)).append("</form>");
        }
        return html("推广说明", b.toString());
    }

    /** The checkout of a native goods: creates (or reuses) the user's unpaid order. */
    private String accountBuy(Req r, String goodsId) {
        JsonObject u = api.me(r);
        JsonObject g = api.goodsById(goodsId);
        JsonObject order = first(api.orders, x -> l(x, "mem_id") == id(u) && s(x, "goods_id").equals(s(g, "id")) && i(x, "status") == 1);
        if (order == null) order = api.createGoodsOrder(u, g);
        JsonObject game = api.game(s(g, "gameid"));
        return html("确认订单", "<p><img src='" + api.icon(game) + "' width=48> " + esc(s(game, "gamename")) + " · " + esc(s(g, "servername"))
                + "</p><p><b>" + esc(s(g, "title")) + "</b></p><p>" + esc(s(g, "description")) + "</p><p>应付：￥" + esc(s(g, "price"))
                + "</p>" + orderBox(order));
    }

    private String coinTopUp(Req r) {
        JsonObject u = api.me(r);
        int amount = r.num("amount", r.num("money", 0));
        StringBuilder b = new StringBuilder("<p>当前平台币余额：" + esc(s(u, "ptb_remain")) + "</p>");
        if (amount > 0) {
            JsonObject order = api.newOrder(u, "ptb", amount, "");
            order.addProperty("ptb_cnt", amount * 10);
            b.append("<p>充值 ").append(amount).append(" 元 = ").append(amount * 10).append(" 平台币</p>").append(orderBox(order));
        } else {
            b.append("<form method=get><p>选择充值金额（1元=10平台币）：</p>");
            for (int a : new int[]{10, 50, 100, 500}) b.append("<button name=amount value=").append(a).append(">").append(a).append(" 元</button> ");
            b.append(hidden(r)).append("</form>");
        }
        return html("平台币充值", b.toString());
    }

    private String payback(Req r) {
        JsonObject u = api.me(r);
        String id = r.any("id", "small_id");
        JsonObject rec = first(api.recycles, x -> l(x, "mem_id") == id(u) && s(x, "id").equals(id) && i(x, "back_status") == 2);
        if (rec == null) return html("赎回小号", "<p class=warn>没有可赎回的回收记录</p>");
        JsonObject order = first(api.orders, x -> l(x, "mem_id") == id(u) && s(x, "kind").equals("payback") && s(x, "small_id").equals(id) && i(x, "status") == 1);
        if (order == null) {
            order = api.newOrder(u, "payback", d(rec, "amount"), "");
            order.addProperty("small_id", id);
        }
        return html("赎回小号", "<p>" + esc(s(rec, "game_name")) + " · " + esc(s(rec, "nickname")) + "</p><p>赎回价格：￥"
                + esc(s(rec, "amount")) + "</p>" + orderBox(order));
    }

    private String orderBox(JsonObject order) {
        return "<div class=box><p>订单号：" + esc(s(order, "order_id")) + "</p><p>状态：" + (i(order, "status") == 2 ? "已支付" : "未支付")
                + "</p><p><a href='" + api.payPage(order) + "'>去支付</a></p></div>";
    }

    private String payPage(JsonObject order) {
        return html("支付", "<p>订单号：" + esc(s(order, "order_id")) + "</p><p>金额：￥" + String.format("%.2f", d(order, "real_amount"))
                + "</p><p class=warn>本地服务未接入支付渠道，无法完成付款，订单保持“未支付”。</p><script>if(window.huosdk)huosdk.payResult('"
                + esc(s(order, "order_id")) + "'," + d(order, "real_amount") + ",false,'支付未完成，订单未支付')</script>");
    }

    private String share(Req r) {
        JsonObject sh = first(api.shares, x -> s(x, "shareid").equals(r.str("shareid")));
        JsonObject g = sh == null ? null : api.game(s(sh, "gameid"));
        if (g == null) return html(api.text("texts.share_title"), "<p>" + esc(api.text("texts.share_text")) + "</p>");
        return html(s(g, "gamename"), "<p><img src='" + api.icon(g) + "' width=64></p><p>" + esc(s(g, "oneword")) + "</p><p>"
                + esc(s(g, "desc")) + "</p><p><a href='" + api.downUrl(g) + "'>" + (i(g, "classify") == 5 ? "开始游戏" : "下载游戏") + "</a></p>");
    }

    private String h5Game(String gameid, Req r) {
        JsonObject g = api.game(gameid);
        if (g == null || i(g, "classify") != 5) return html("提示", "<p class=warn>游戏不存在</p>");
        JsonObject u = api.optUser(r);
        return html(s(g, "gamename"), "<p>玩家：" + (u == null ? "游客" : esc(s(u, "nickname"))) + "</p>"
                + "<p style='font-size:40px;text-align:center' id=n>0</p><p style='text-align:center'>"
                + "<button onclick=\"var e=document.getElementById('n');e.textContent=+e.textContent+1\">点我得分</button></p>");
    }

    private String chargeRecord(JsonObject u) {
        List<String[]> rows = new ArrayList<>();
        for (JsonObject x : newest(filter(api.mine(api.orders, u), x -> !s(x, "kind").equals("goods")))) {
            String what = s(x, "kind").equals("vip") ? "会员币" : s(x, "kind").equals("ptb") ? "平台币" : s(x, "kind").equals("margin") ? "保证金" : "赎回小号";
            rows.add(new String[]{date(l(x, "create_time")), what + (i(x, "ptb_cnt") > 0 ? " x" + i(x, "ptb_cnt") : ""),
                    String.format("%.2f", d(x, "real_amount")), i(x, "status") == 2 ? "已支付" : "未支付"});
        }
        return html("充值记录", table(new String[]{"时间", "内容", "金额", "状态"}, rows));
    }

    private String spendRecord(JsonObject u) {
        List<String[]> rows = new ArrayList<>();
        for (JsonObject x : newest(api.mine(api.vipSpends, u))) {
            rows.add(new String[]{date(l(x, "create_time")), s(x, "gamename"), s(x, "ptb_cnt") + " 会员币", s(x, "order_id")});
        }
        for (JsonObject x : newest(filter(api.mine(api.orders, u), x -> s(x, "kind").equals("goods")))) {
            JsonObject g = first(api.goods, y -> s(y, "id").equals(s(x, "goods_id")));
            rows.add(new String[]{date(l(x, "create_time")), "购买账号：" + s(g, "title"), String.format("￥%.2f", d(x, "real_amount")),
                    s(x, "order_id") + (i(x, "status") == 2 ? "" : "（未支付）")});
        }
        return html("消费记录", table(new String[]{"时间", "内容", "金额", "订单"}, rows));
    }

    private String coinRecord(JsonObject u) {
        List<String[]> rows = new ArrayList<>();
        for (JsonObject x : newest(api.mine(api.coinRecords, u))) rows.add(new String[]{date(l(x, "create_time")), s(x, "reason"), s(x, "ptb")});
        return html("平台币明细", "<p>余额：" + esc(s(u, "ptb_remain")) + "</p>" + table(new String[]{"时间", "说明", "平台币"}, rows));
    }

    private String myGifts(JsonObject u) {
        List<String[]> rows = new ArrayList<>();
        for (JsonObject x : newest(api.mine(api.giftClaims, u))) {
            rows.add(new String[]{s(x, "gamename"), s(x, "giftname"), s(x, "code"), date(l(x, "create_time"))});
        }
        return html("我的礼包", table(new String[]{"游戏", "礼包", "兑换码", "领取时间"}, rows));
    }

    private String messagesPage(JsonObject u) {
        StringBuilder b = new StringBuilder();
        for (JsonObject x : newest(api.mine(api.messages, u))) {
            x.addProperty("read", 1);
            b.append("<div class=box><b>").append(esc(s(x, "title"))).append("</b><p class=meta>").append(date(l(x, "create_time")))
                    .append("</p><p>").append(esc(s(x, "content"))).append("</p></div>");
        }
        return html("消息中心", b.length() == 0 ? "<p class=meta>暂无消息</p>" : b.toString());
    }

    private String coupons(JsonObject u) {
        List<String[]> rows = new ArrayList<>();
        for (JsonObject x : newest(api.mine(api.voucherClaims, u))) {
            rows.add(new String[]{"代金券", s(x, "gamename") + " " + s(x, "couponname"), "￥" + s(x, "money"), "有效期至 " + date(l(x, "endtime"))});
        }
        for (JsonObject x : newest(api.mine(api.redClaims, u))) rows.add(new String[]{"红包", s(x, "name"), "￥" + s(x, "money"), s(x, "remark")});
        return html("我的优惠券", table(new String[]{"类型", "名称", "面额", "说明"}, rows));
    }

    private String shareRecord(JsonObject u) {
        List<String[]> rows = new ArrayList<>();
        for (JsonObject x : newest(api.mine(api.shares, u))) {
            rows.add(new String[]{date(l(x, "create_time")), s(x, "gamename").isEmpty() ? "平台" : s(x, "gamename"),
                    i(x, "notified") == 1 ? "已分享" : "未完成"});
        }
        return html("分享记录", table(new String[]{"时间", "游戏", "状态"}, rows));
    }

    private String rebateRecord(JsonObject u) {
        List<String[]> rows = new ArrayList<>();
        for (JsonObject x : newest(api.mine(api.rebates, u))) {
            double sum = 0;
            for (JsonElement e : x.getAsJsonArray("ids")) sum += d(first(api.charges, c -> s(c, "id").equals(e.getAsString())), "real_amount");
            rows.add(new String[]{date(l(x, "create_time")), s(x, "server") + " " + s(x, "role"),
                    x.getAsJsonArray("ids").size() + " 笔 ￥" + String.format("%.2f", sum), "审核中"});
        }
        return html("申请记录", table(new String[]{"时间", "角色", "订单", "状态"}, rows));
    }

    // ---------------------------------------------------------------- HTML helpers

    private static String hidden(Req r) {
        return r.token().isEmpty() ? "" : "<input type=hidden name=token value='" + esc(r.token()) + "'>";
    }

    private static String table(String[] heads, List<String[]> rows) {
        if (rows.isEmpty()) return "<p class=meta>暂无记录</p>";
        StringBuilder b = new StringBuilder("<table><tr>");
        for (String h : heads) b.append("<th>").append(esc(h)).append("</th>");
        b.append("</tr>");
        for (String[] row : rows) {
            b.append("<tr>");
            for (String c : row) b.append("<td>").append(esc(c)).append("</td>");
            b.append("</tr>");
        }
        return b.append("</table>").toString();
    }

    static String date(long seconds) {
        return seconds <= 0 ? "-" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=utf-8><meta name=viewport content='width=device-width,initial-scale=1'><title>"
                + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px;color:#333}h1{font-size:18px}"
                + "table{border-collapse:collapse;width:100%}td,th{border-bottom:1px solid #eee;padding:6px;font-size:13px;text-align:left}"
                + ".meta{color:#999;font-size:12px}.warn{color:#e64c4c}.box{border:1px solid #eee;border-radius:6px;padding:8px;margin:8px 0}"
                + "button{padding:8px 14px;margin:4px;border:0;border-radius:4px;background:#ff8103;color:#fff}</style></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }
}
