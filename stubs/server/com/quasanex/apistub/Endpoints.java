// Stand-in for the app's backend API server (not rebuilt): the endpoint table and the in-memory state of one run.
package com.quasanex.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quasanex.apistub.ApiServer.ApiError;
import com.quasanex.apistub.ApiServer.Req;
import com.quasanex.apistub.ApiServer.Upload;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Every path of the app API and the H5 API (both bases serve all of them). Data comes from
 * seed.json; writes (sign-in, gifts, vouchers, comments, likes, favourites, goods for sale, draws,
 * compensation, rebates, SMS codes, phone binding, shares, orders, recycled sub-accounts,
 * withdrawal accounts and requests) live in memory for the run. Payment never
 * completes here: orders are created unpaid and stay so.
 */
final class Endpoints {
    interface Handler {
        Object run(Req r);
    }

    /** A reply with a message other than "ok". */
    static final class Msg {
        final String msg;
        final Object data;

        Msg(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static final long REVIEW_SECONDS = 10;

    final ApiServer server;
    final String base;
    final JsonObject seed;
    private final Map<String, Handler> table = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 10000;

    final Map<String, Long> tokens = new HashMap<>();
    final List<JsonObject> users, games, types, servers, gifts, vouchers, news, comments, specials, subaccounts,
            goods, orders, tasks, scoreRecords, exchangeRecords, mineGoods, cashLogs, vipPrices, vipSpends,
            coinRecords, players, incomes, redEnvelopes, redUses, invites, drawLog, consum, messages, cashAccounts, charges;
    final List<JsonObject> giftClaims = new ArrayList<>(), voucherClaims = new ArrayList<>(), redClaims = new ArrayList<>(),
            shares = new ArrayList<>(), compensations = new ArrayList<>(), rebates = new ArrayList<>(), recycles = new ArrayList<>();
    final Set<String> commentLikes = new HashSet<>(), favourites = new HashSet<>();
    /** "mem_id:typeid" -> the day the task was last done. */
    final Map<String, String> taskDone = new HashMap<>();
    /** mobile -> {code, expiry in s}. */
    final Map<String, String[]> smsCodes = new HashMap<>();

    Endpoints(ApiServer server, JsonObject seed) {
        this.server = server;
        this.base = server.baseUrl();
        this.seed = seed;
        users = rows("users"); games = rows("games"); types = rows("types"); servers = rows("servers");
        gifts = rows("gifts"); vouchers = rows("vouchers"); news = rows("news"); comments = rows("comments");
        specials = rows("specials"); subaccounts = rows("subaccounts"); goods = rows("goods"); orders = rows("orders");
        tasks = rows("tasks"); scoreRecords = rows("score_records"); exchangeRecords = rows("exchange_records"); mineGoods = rows("mine_goods");
        cashLogs = rows("cash_logs"); vipPrices = rows("vip_prices"); vipSpends = rows("vip_spends"); coinRecords = rows("coin_records");
        players = rows("promotion_players"); incomes = rows("promotion_incomes"); redEnvelopes = rows("red_envelopes"); redUses = rows("red_uses");
        invites = rows("invites"); drawLog = rows("draw_log"); consum = rows("consum"); messages = rows("messages");
        cashAccounts = rows("cash_accounts"); charges = rows("game_charges");
        for (JsonObject g : goods) {
            if (!g.has("image")) {
                g.add("image", json(List.of(img("goods" + s(g, "id") + "_1"), img("goods" + s(g, "id") + "_2"), img("goods" + s(g, "id") + "_3"))));
            }
        }
        register();
    }

    // ---------------------------------------------------------------- table

    private void on(String path, Handler h) {
        table.put(path, h);
    }

    private void register() {
        on("user/login", this::login);
        on("user/logout", r -> {
            tokens.remove(r.token());
            return new Msg("已退出", null);
        });
        // A. home and discovery
        on("homepage", r -> home(r, poolFor(r, false)));
        on("home/h5", r -> home(r, filter(games, g -> i(g, "classify") == 5)));
        on("game/list", this::gameList);
        on("supreme/list", r -> page(r, map(filter(games, g -> i(g, "remd") == 2), this::selectItem), 5));
        on("game/speciallist", r -> page(r, map(specials, this::special), 20));
        on("game/specialdetail", r -> {
            JsonObject sp = find(specials, "id", r.str("special_id"), "专题不存在");
            JsonObject d = special(sp);
            d.add("game_list", page(r, map(gamesOf(sp), this::gameOut), 20));
            return d;
        });
        on("slide/list", this::slides);
        on("search/index", this::search);
        on("search/fast", this::search);
        on("game/gametype", r -> page(r, map(types, t -> o("typeid", s(t, "typeid"), "typename", s(t, "typename"))), Integer.MAX_VALUE));
        on("rank/list", this::rank);
        // B. game detail, news, gifts, vouchers, comments, share, download
        on("game/detail", this::gameDetail);
        on("news/list", this::newsList);
        on("gift/list", r -> page(r, map(filter(gifts, g -> matches(r, g, "gameid")), g -> giftItem(g, optUser(r))), 20));
        on("user/gift/add", this::claimGift);
        on("voucher/list", r -> page(r, map(filter(vouchers, v -> matches(r, v, "gameid")), v -> voucherItem(v, optUser(r))), 10));
        on("user/voucher/add", this::claimVoucher);
        on("game/commentlist", this::commentList);
        on("game/comment", this::addComment);
        on("game/commentlike", this::likeComment);
        on("share/detail", r -> shareContent(me(r), r.any("gameid", "game_id")));
        on("share/notify", this::shareNotify);
        on("game/down", this::gameDown);
        // C. open servers
        on("gameserver/list", r -> page(r, map(serversFor(r), this::playBean), 20));
        on("gameserver/detail", this::serverDetail);
        // D. user, tasks, integral, VIP coins
        on("user/detail", r -> userInfo(me(r)));
        on("integral/actlist", r -> o("list", map(tasks, t -> taskItem(t, me(r)))));
        on("user/sign/add", this::sign);
        on("discount_account/score_record_list", r -> page(r, newest(mine(r.num("type", 1) == 2 ? exchangeRecords : scoreRecords, me(r))), 20));
        on("cash/cashLog", r -> page(r, newest(mine(cashLogs, me(r))), 10));
        on("user/goods/list", r -> {
            List<JsonObject> list = filter(mine(mineGoods, me(r)), x -> r.str("is_real").isEmpty() || s(x, "is_real").equals(r.str("is_real")));
            return all(map(list, x -> with(x, "original_img", img("shop_" + s(x, "goodsname").hashCode()))));
        });
        on("user/vip_ptb/price", r -> o("list", vipPrices, "ptb_remain", s(me(r), "ptb_remain"), "explain", text("vip_explain")));
        on("user/vip_ptb/pay", this::vipPay);
        on("user/vip_ptb/rclist", r -> page(r, map(newest(filter(mine(orders, me(r)), x -> s(x, "kind").equals("vip") && i(x, "status") == 2)), this::orderRow), 20));
        on("user/vip_ptb/paylist", r -> page(r, newest(mine(vipSpends, me(r))), 20));
        // E. promotion, sharing, red envelopes
        on("promotion/memlist", r -> page(r, newest(mine(players, me(r))), 20));
        on("promotion/incomelist", r -> page(r, newest(mine(incomes, me(r))), 20));
        on("promotion/shareinfo", r -> {
            if (i(me(r), "margin_status") != 2) throw new ApiError(400, "您还未交付保证金");
            JsonObject share = shareContent(me(r), r.any("gameid", "game_id"));
            return o("url", s(share, "url"), "title", s(share, "title"), "content", s(share, "sharetext"), "shareid", s(share, "shareid"));
        });
        on("rate_voucher/add", this::claimRedEnvelope);
        on("user/rate_voucher/list", r -> page(r, newest(mine(redClaims, me(r))), 10));
        on("user/use_rate_voucher/list", r -> page(r, newest(mine(redUses, me(r))), 10));
        // F. lottery
        on("draw/mygames", r -> all(map(mine(invites, me(r)), x -> o("gameid", i(x, "gameid"), "gamename", s(game(s(x, "gameid")), "gamename"),
                "icon", icon(game(s(x, "gameid"))), "mem_cnt", i(x, "mem_cnt"), "draw_cnt", i(x, "used")))));
        on("draw/info", this::drawInfo);
        on("draw/log", r -> all(newest(mine(drawLog, me(r)))));
        on("draw/do", this::drawDo);
        on("draw/share", r -> shareContent(me(r), r.any("gameid", "game_id")));
        // G. rebates and stopped-game compensation
        on("user/gamerebate/roles_info", this::rolesInfo);
        on("user/rebate/add", this::addRebate);
        on("game/stop_game_list", r -> page(r, map(filter(games, g -> i(g, "is_stopgame") == 2), this::gameOut), 20));
        on("game/compensate_game_list", this::compensateGames);
        on("game/compensate_detail", this::compensateDetail);
        on("compensate/rlist", r -> page(r, newest(mine(compensations, me(r))), 20));
        on("compensate/detail", r -> consumDetail(find(consum, "id", r.str("id"), "补偿项不存在"), optUser(r)));
        on("user/compensate/add", this::addCompensation);
        // H. account trading, app side
        on("deal/account/list", r -> goodsList(r, "app"));
        on("deal/account/read", r -> goodsDetail(goodsById(r.any("id", "goods_id")), optUser(r)));
        on("deal/account/game_list", this::dealGameList);
        on("deal/account/collect_list", r -> {
            long id = id(me(r));
            return page(r, map(filter(goods, g -> s(g, "kind").equals("app") && favourites.contains(id + ":" + s(g, "id"))), this::goodsItem), 10);
        });
        on("deal/account/buy_list", r -> buyList(r, "app"));
        on("deal/account/sell_list", r -> sellList(r, "app", r.str("status")));
        on("deal/account/operation_collect", r -> {
            JsonObject g = goodsById(r.any("id", "goods_id"));
            boolean add = !"2".equals(r.str("operation"));
            favourite(me(r), g, add);
            return new Msg(add ? "收藏成功" : "已取消收藏", o("msg", add ? "收藏成功" : "已取消收藏"));
        });
        on("deal/account/cancel", r -> cancelGoods(me(r), goodsById(r.any("id", "goods_id"))));
        on("deal/account/get_games", r -> myAccountGames(me(r), false));
        on("deal/account/get_accounts", r -> o("list", map(accountsOf(me(r), r.any("gameid", "game_id")), this::accountItem)));
        on("sms/send", r -> sendSms(r.any("mobile", "sms-mobile"), "2".equals(r.str("smstype")) ? optUser(r) : null));
        on("deal/account/add", r -> saveGoods(r, "app", null));
        on("deal/account/edit", r -> saveGoods(r, "app", goodsById(r.any("id", "goods_id"))));
        // I. account trading, H5 side, and payment
        on("account/deal/index", this::dealIndex);
        on("account/goods/list", r -> goodsList(r, "h5"));
        on("account/goods/detail", r -> goodsDetail(goodsById(r.any("goods_id", "id")), optUser(r)));
        on("user/goods/like", r -> {
            JsonObject u = me(r);
            boolean add = !"1".equals(r.str("is_like"));
            favourite(u, goodsById(r.any("goods_id", "id")), add);
            long id = id(u);
            return new Msg(add ? "收藏成功" : "已取消收藏",
                    page(r, map(filter(goods, g -> favourites.contains(id + ":" + s(g, "id"))), this::goodsItem), 10));
        });
        on("account/goods/cancel", r -> cancelGoods(me(r), goodsById(r.any("goods_id", "id"))));
        on("user/account/game/list", r -> page(r, map(myAccountGames(me(r), true).get("list").getAsJsonArray()), 10));
        on("user/account/list", r -> o("list", map(accountsOf(me(r), r.any("game_id", "gameid")), this::accountItem)));
        on("user/server/list", this::roleServers);
        on("asset/upload", r -> {
            List<Upload> files = r.files.getOrDefault("file", Collections.emptyList());
            if (files.isEmpty()) throw new ApiError(400, "没有收到文件");
            return o("url", store(files.get(0)));
        });
        on("account/goods/sell", r -> saveGoods(r, "h5", null));
        on("account/goods/edit", r -> saveGoods(r, "h5", goodsById(r.any("goods_id", "id"))));
        on("v8/sms/send", r -> sendSms(r.any("sms-mobile", "mobile"), null));
        on("account/goods/buy", r -> {
            JsonObject order = createGoodsOrder(me(r), goodsById(r.any("goods_id", "id")));
            return o("order_id", s(order, "order_id"), "real_amount", d(order, "real_amount"), "token", s(order, "token"));
        });
        on("account/pay/payway", r -> map(rows("payways"), p -> with(p, "icon", img("pay_" + s(p, "payway")))));
        on("account/goods/pay", this::goodsPay);
        on("account/order/query", r -> orderReply(myOrder(me(r), r.str("order_id"))));
        on("account/order/list", r -> buyList(r, "h5"));
        // J. start-up, help, phone binding, details, invites, red envelopes, recycling, cash, rebate orders
        on("system/startup", r -> startup());
        on("help/info", r -> seed.get("help"));
        on("user/phone/bind", this::bindPhone);
        on("gift/detail", r -> giftItem(find(gifts, "gift_id", r.any("giftid", "gift_id"), "礼包不存在"), optUser(r)));
        on("voucher/detail", r -> voucherItem(find(vouchers, "voucherid", r.str("voucherid"), "代金券不存在"), optUser(r)));
        on("draw/invite_list", r -> page(r, map(newest(filter(mine(players, me(r)), x -> matches(r, x, "gameid"))),
                x -> o("gameid", i(x, "gameid"), "username", s(x, "username"), "gamename", s(x, "gamename"), "reg_time", l(x, "reg_time"))), 20));
        on("rate_voucher/list", r -> page(r, map(redEnvelopes, v -> redEnvelopeItem(v, optUser(r))), 10));
        on("recycle/list", r -> page(r, map(recyclable(me(r)), this::smallAccount), 20));
        on("recycle/rlist", r -> page(r, newest(mine(recycles, me(r))), 20));
        on("recycle/add", this::recycle);
        on("cash/cashInfo", r -> cashInfo(me(r)));
        on("cash/accountList", r -> o("list", mine(cashAccounts, me(r))));
        on("cash/accountAdd", this::addCashAccount);
        on("cash/cashApply", this::applyCash);
        on("user/gamerebate/order_list", this::rebateOrders);
    }

    /** The JSON reply {code, msg, data} for r. */
    synchronized String answer(Req r) {
        JsonObject env = new JsonObject();
        try {
            approveDue();
            Handler h = table.get(r.path);
            if (h == null) throw new ApiError(404, "接口不存在: " + r.path);
            Object data = h.run(r);
            String msg = "ok";
            if (data instanceof Msg) {
                msg = ((Msg) data).msg;
                data = ((Msg) data).data;
            }
            env.addProperty("code", 200);
            env.addProperty("msg", msg);
            env.add("data", json(data));
        } catch (ApiError e) {
            env.addProperty("code", e.code);
            env.addProperty("msg", e.getMessage());
            env.add("data", JsonNull.INSTANCE);
        }
        return ApiServer.GSON.toJson(env);
    }

    // ---------------------------------------------------------------- users

    /** Sign-in stand-in: a known user name (or mobile) with its seeded password gets a fresh token. */
    private Object login(Req r) {
        String name = r.any("username", "mobile", "user_name");
        if (name.isEmpty() || r.str("password").isEmpty()) throw new ApiError(400, "请输入用户名和密码");
        JsonObject u = first(users, x -> s(x, "username").equals(name) || (!s(x, "mobile").isEmpty() && s(x, "mobile").equals(name)));
        if (u == null) throw new ApiError(400, "用户名不存在");
        if (!s(u, "password").equals(r.str("password"))) throw new ApiError(400, "密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(u));
        return new Msg("登录成功", o("token", token, "mem_id", id(u), "username", s(u, "username"),
                "nickname", s(u, "nickname"), "mobile", s(u, "mobile"), "portrait", s(u, "portrait")));
    }

    JsonObject optUser(Req r) {
        Long id = tokens.get(r.token());
        return id == null ? null : first(users, u -> id(u) == id);
    }

    JsonObject me(Req r) {
        JsonObject u = optUser(r);
        if (u == null) throw new ApiError(1002, "请先登录");
        return u;
    }

    JsonObject userInfo(JsonObject u) {
        long id = id(u);
        long newMsgs = messages.stream().filter(m -> l(m, "mem_id") == id && !m.has("read")).count();
        return o("sys_newmsg", newMsgs, "act_newmsg", 0, "agent_type", i(u, "agent_type"), "promotion_status", i(u, "promotion_status"),
                "margin_status", i(u, "margin_status"), "mobile", s(u, "mobile"), "portrait", s(u, "portrait"), "nickname", s(u, "nickname"),
                "myintegral", s(u, "myintegral"), "ptb_remain", s(u, "ptb_remain"),
                "coupon_cnt", String.valueOf(mine(voucherClaims, u).size() + mine(redClaims, u).size()),
                "selling", count(goods, g -> l(g, "mem_id") == id && i(g, "status") <= 2),
                "solt", count(goods, g -> l(g, "mem_id") == id && i(g, "status") == 4),
                "bought", count(orders, x -> l(x, "mem_id") == id && s(x, "kind").equals("goods") && i(x, "status") == 2));
    }

    // ---------------------------------------------------------------- games

    JsonObject game(String id) {
        return first(games, g -> s(g, "gameid").equals(id));
    }

    String icon(JsonObject g) {
        return g == null ? img("game0") : img("game" + s(g, "gameid"));
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    /** seed "apk": the game's APK file name when it is not gameID.apk. */
    String downUrl(JsonObject g) {
        if (g.has("apk")) return base + "files/" + s(g, "apk");
        return i(g, "classify") == 5 ? base + "app/web/h5game/" + s(g, "gameid") : base + "files/game" + s(g, "gameid") + ".apk";
    }

    private List<JsonObject> typesOf(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        if (g != null && g.has("typeids")) {
            for (JsonElement t : g.getAsJsonArray("typeids")) {
                JsonObject type = first(types, x -> s(x, "typeid").equals(t.getAsString()));
                if (type != null) {
                    out.add(o("typeid", s(type, "typeid"), "name", s(type, "typename"), "gtype", 1,
                            "font_color", s(type, "font_color"), "bg_color", s(type, "bg_color")));
                }
            }
        }
        return out;
    }

    /** The GameBean of g (with the StartServerGameBean and PlayBean fields callers may also read). */
    JsonObject gameOut(JsonObject g) {
        JsonObject out = g.deepCopy();
        String id = s(g, "gameid");
        for (String k : new String[]{"diy_tag", "label", "finetag", "welfare", "rebate_description", "welfare_activity",
                "vip_description", "condition", "mem_promote_des", "publicity", "qq", "qq_type", "and_key"}) {
            if (!out.has(k)) out.addProperty(k, "");
        }
        for (String k : new String[]{"is_stopgame", "hot", "is_new", "promotion", "remd"}) {
            if (!out.has(k)) out.addProperty(k, 1);
        }
        out.remove("typeids");
        out.addProperty("icon", icon(g));
        out.addProperty("img_land", img("land" + id));
        out.add("image", json(List.of(img("shot" + id + "_1"), img("shot" + id + "_2"), img("shot" + id + "_3"))));
        List<JsonObject> typeList = typesOf(g);
        out.add("type", json(typeList));
        out.add("fine_label", json(map(typeList, t -> o("text", s(t, "name"), "bg_color", "#" + s(t, "bg_color"), "font_color", "#" + s(t, "font_color")))));
        out.add("h5Type", json(map(typeList, t -> s(t, "name"))));
        out.addProperty("down_url", downUrl(g));
        out.add("serlist", json(map(filter(servers, x -> s(x, "gameid").equals(id)),
                x -> o("sername", s(x, "sername"), "starttime", s(x, "starttime"), "status", l(x, "starttime") <= now() ? "2" : "1"))));
        out.addProperty("gift_cnt", count(gifts, x -> s(x, "gameid").equals(id)));
        out.addProperty("count", count(goods, x -> s(x, "gameid").equals(id) && i(x, "status") == 2));
        return out;
    }

    /**
     * app base: every game; h5 base, or a request with the H5 list fields (is_new, like, keywords) and
     * no classify that some H5 screens send to the app base: the H5 games (classify 5).
     */
    private List<JsonObject> poolFor(Req r, boolean forList) {
        boolean h5 = r.base.equals("h5") || (r.fields.containsKey("is_new") || r.fields.containsKey("like")
                || r.fields.containsKey("keywords")) && r.str("classify").isEmpty();
        List<JsonObject> pool = h5 ? filter(games, g -> i(g, "classify") == 5) : new ArrayList<>(games);
        String isBt = r.str("is_bt");
        if (!isBt.isEmpty() && !isBt.equals("0") && r.base.equals("app")) pool = filter(pool, g -> s(g, "is_bt").equals(isBt));
        if (forList) pool = filter(pool, g -> i(g, "is_stopgame") != 2);
        return pool;
    }

    private Object gameList(Req r) {
        List<JsonObject> pool = poolFor(r, true);
        if (!r.str("classify").isEmpty()) pool = filter(pool, g -> s(g, "classify").equals(r.str("classify")));
        for (String flag : new String[]{"hot", "promotion", "is_new"}) {
            if (r.str(flag).equals("2")) pool = filter(pool, g -> i(g, flag) == 2);
        }
        if (r.str("rebate").equals("2")) pool = filter(pool, g -> !s(g, "rebate_description").isEmpty());
        String typeid = r.str("typeid");
        if (!typeid.isEmpty() && !typeid.equals("0")) {
            pool = filter(pool, g -> g.has("typeids") && g.getAsJsonArray("typeids").contains(new JsonPrimitive(typeid)));
        }
        String words = r.any("keywords", "keyword", "q").toLowerCase(Locale.ROOT);
        if (!words.isEmpty()) {
            pool = filter(pool, g -> s(g, "gamename").toLowerCase(Locale.ROOT).contains(words) || s(g, "label").toLowerCase(Locale.ROOT).contains(words));
        }
        if (!r.str("server").isEmpty() && !r.str("server").equals("0")) {
            Set<String> ids = pool.stream().map(g -> s(g, "gameid")).collect(Collectors.toSet());
            return page(r, map(filter(serversFor(r), x -> ids.contains(s(x, "gameid"))), this::playBean), 20);
        }
        pool.sort(Comparator.comparingLong((JsonObject g) -> -l(g, "downcnt")));
        if (r.str("rand").equals("1") || r.str("like").equals("1")) {
            Collections.shuffle(pool, random);
            int n = r.num("cnt", r.num("offset", 4));
            pool = pool.subList(0, Math.min(n, pool.size()));
        }
        return page(r, map(pool, this::gameOut), 20);
    }

    private Object home(Req r, List<JsonObject> pool) {
        List<JsonObject> shown = filter(pool, g -> i(g, "is_stopgame") != 2);
        JsonObject slides = seed.getAsJsonObject("slides");
        List<JsonObject> all = map(shown, this::gameOut);
        List<JsonObject> hot = filter(all, g -> i(g, "hot") == 2);
        List<JsonObject> fresh = filter(all, g -> i(g, "is_new") == 2);
        List<JsonObject> firstDiscount = filter(all, g -> d(g, "first_discount") > 0 && d(g, "first_discount") < 1);
        List<JsonObject> h5 = filter(all, g -> i(g, "classify") == 5);
        return o("hometopper", o("list", slides.get("hometopper")), "texthome", o("list", slides.get("texthome")),
                "finegame", o("list", filter(all, g -> i(g, "remd") == 2)), "hotgame", all(hot),
                "newrmd", all(h5), "homenewgame", o("list", slides.get("homenewgame")),
                "homehotgame", o("list", slides.get("homehotgame")), "homenewrmd", o("list", slides.get("homenewrmd")),
                "newgame", o("list", fresh), "firstnewgame", o("list", firstDiscount), "newhotgame", o("list", hot));
    }

    private JsonObject selectItem(JsonObject g) {
        return o("gameid", s(g, "gameid"), "gamename", s(g, "gamename"), "icon", icon(g), "image", img("land" + s(g, "gameid")),
                "is_bt", i(g, "is_bt"), "mem_rate", d(g, "mem_rate"), "publicity", s(g, "publicity"), "size", s(g, "size"),
                "oneword", s(g, "oneword"), "type", map(typesOf(g), t -> o("name", s(t, "name"))));
    }

    private List<JsonObject> gamesOf(JsonObject special) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : special.getAsJsonArray("gameids")) {
            JsonObject g = game(id.getAsString());
            if (g != null) out.add(g);
        }
        return out;
    }

    private JsonObject special(JsonObject sp) {
        JsonObject first = game(s(sp, "icon_app_id"));
        List<JsonObject> list = map(gamesOf(sp), this::gameOut);
        return o("id", i(sp, "id"), "title", s(sp, "title"), "description", s(sp, "description"), "image", img("special" + s(sp, "id")),
                "gamename", s(first, "gamename"), "oneword", s(first, "oneword"), "discount", s(sp, "discount"),
                "icon_app_id", s(sp, "icon_app_id"), "game_list", all(list));
    }

    private Object slides(Req r) {
        JsonObject all = seed.getAsJsonObject("slides");
        JsonObject out = new JsonObject();
        for (String key : all.keySet()) {
            if (r.str("type").isEmpty() || r.str("type").equals(key)) out.add(key, o("list", all.get(key)));
        }
        return out;
    }

    private Object search(Req r) {
        String q = r.any("q", "keyword", "keywords").toLowerCase(Locale.ROOT);
        List<JsonObject> list = filter(games, g -> i(g, "is_stopgame") != 2 && s(g, "gamename").toLowerCase(Locale.ROOT).contains(q));
        if (r.str("searchtype").equals("gameAccount")) {
            list = filter(list, g -> count(goods, x -> s(x, "gameid").equals(s(g, "gameid")) && i(x, "status") == 2) > 0);
        }
        return page(r, map(list, this::gameOut), 20);
    }

    private Object rank(Req r) {
        List<JsonObject> sorted = new ArrayList<>(users);
        sorted.sort(Comparator.comparingLong((JsonObject u) -> -l(u, "myintegral")));
        List<JsonObject> list = new ArrayList<>();
        if (r.num("page", 1) == 1) {
            for (JsonObject u : sorted.subList(0, Math.min(sorted.size(), r.num("offset", 30)))) {
                list.add(o("portrait", s(u, "portrait"), "nickname", mask(s(u, "nickname")), "integral_total", s(u, "myintegral")));
            }
        }
        JsonObject u = optUser(r);
        JsonObject myinfo = u == null ? o("portrait", "", "integral_total", "0", "rank", 0)
                : o("portrait", s(u, "portrait"), "integral_total", s(u, "myintegral"), "rank", sorted.indexOf(u) + 1);
        return o("count", sorted.size(), "list", list, "myinfo", myinfo);
    }

    private static String mask(String name) {
        return name.length() < 2 ? name : name.charAt(0) + "*" + (name.length() > 2 ? name.substring(name.length() - 1) : "");
    }

    private Object gameDetail(Req r) {
        JsonObject g = game(r.any("gameid", "game_id", "id"));
        if (g == null) throw new ApiError(400, "游戏不存在");
        JsonObject out = gameOut(g);
        JsonObject u = optUser(r);
        String id = s(g, "gameid");
        out.add("gift", json(map(filter(gifts, x -> s(x, "gameid").equals(id)), x -> giftItem(x, u))));
        out.add("news_list", json(map(newest(filter(news, x -> s(x, "gameid").equals(id))), this::newsItem)));
        return out;
    }

    private Object gameDown(Req r) {
        JsonObject g = game(r.any("gameid", "game_id"));
        if (g == null) return o("downcnt", "0", "list", new JsonArray());
        g.addProperty("downcnt", l(g, "downcnt") + 1);
        String type = i(g, "classify") == 5 ? "2" : "1";
        List<JsonObject> list = new ArrayList<>();
        list.add(o("type", type, "url", downUrl(g), "name", s(g, "gamename")));
        // seed "mirrors": more APK names of the game, i.e. further download addresses to pick from.
        if (g.has("mirrors")) {
            for (JsonElement m : g.getAsJsonArray("mirrors")) list.add(o("type", type, "url", base + "files/" + m.getAsString(), "name", s(g, "gamename")));
        }
        return o("downcnt", s(g, "downcnt"), "list", list);
    }

    // ---------------------------------------------------------------- servers

    /** server_type 1 = opening today, 2 = later than today, 3 = before today, other = all; sorted by start time. */
    private List<JsonObject> serversFor(Req r) {
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long dayEnd = dayStart + 86400;
        int type = r.num("server_type", 0);
        List<JsonObject> list = filter(servers, x -> {
            long t = l(x, "starttime");
            return type == 1 ? t >= dayStart && t < dayEnd : type == 2 ? t >= dayEnd : type == 3 ? t < dayStart : true;
        });
        list.sort(Comparator.comparingLong((JsonObject x) -> type == 3 ? -l(x, "starttime") : l(x, "starttime")));
        return list;
    }

    private JsonObject playBean(JsonObject server) {
        JsonObject g = game(s(server, "gameid"));
        JsonObject out = gameOut(g);
        out.addProperty("serid", i(server, "serid"));
        out.addProperty("gameid", i(server, "gameid"));
        out.addProperty("sername", s(server, "sername"));
        out.addProperty("starttime", s(server, "starttime"));
        out.addProperty("down_cnt", s(g, "downcnt"));
        out.addProperty("status", l(server, "starttime") <= now() ? 2 : 1);
        return out;
    }

    private Object serverDetail(Req r) {
        String id = r.str("id");
        JsonObject server = first(servers, x -> s(x, "serid").equals(id));
        if (server == null) server = first(servers, x -> s(x, "gameid").equals(r.any("gameid", "id")));
        if (server == null) throw new ApiError(400, "开服信息不存在");
        JsonObject out = playBean(server);
        out.addProperty("gameid", s(server, "gameid"));
        out.addProperty("activity_desc", s(server, "activity"));
        out.addProperty("androidurl", s(out, "down_url"));
        out.addProperty("downlink", s(out, "down_url"));
        return out;
    }

    // ---------------------------------------------------------------- news, gifts, vouchers, comments

    private JsonObject newsItem(JsonObject n) {
        return o("id", s(n, "id"), "title", s(n, "title"), "type", i(n, "type"), "gameid", s(n, "gameid"),
                "catalog", s(n, "catalog"), "create_time", l(n, "create_time"), "url", base + "app/news/webdetail/" + s(n, "id"));
    }

    private Object newsList(Req r) {
        List<JsonObject> list = newest(filter(news, n -> matches(r, n, "gameid")
                && (r.str("catalog").isEmpty() || r.str("catalog").equals("0") || s(n, "catalog").equals(r.str("catalog")))));
        if (list.isEmpty()) throw new ApiError(400, "暂无数据");
        return page(r, map(list, this::newsItem), 20);
    }

    JsonObject giftClaim(JsonObject u, String giftId) {
        return u == null ? null : first(giftClaims, c -> l(c, "mem_id") == id(u) && s(c, "gift_id").equals(giftId));
    }

    JsonObject giftItem(JsonObject g, JsonObject u) {
        JsonObject claim = giftClaim(u, s(g, "gift_id"));
        JsonObject game = game(s(g, "gameid"));
        return o("giftid", s(g, "gift_id"), "gift_id", s(g, "gift_id"), "giftname", s(g, "giftname"), "content", s(g, "content"),
                "total", i(g, "total"), "remain", i(g, "remain"), "giftcode", claim == null ? "" : s(claim, "code"),
                "gameid", s(g, "gameid"), "gamename", s(game, "gamename"), "icon", icon(game));
    }

    private Object claimGift(Req r) {
        JsonObject u = me(r);
        JsonObject g = find(gifts, "gift_id", r.any("gift_id", "giftid"), "礼包不存在");
        JsonObject claim = giftClaim(u, s(g, "gift_id"));
        if (claim != null) throw new ApiError(400, "您已领取过该礼包");
        if (i(g, "remain") <= 0) throw new ApiError(400, "礼包已领完");
        g.addProperty("remain", i(g, "remain") - 1);
        String code = s(g, "prefix") + Long.toString(Math.abs(random.nextLong()) % 2176782336L, 36).toUpperCase(Locale.ROOT);
        giftClaims.add(o("mem_id", id(u), "gift_id", s(g, "gift_id"), "code", code, "giftname", s(g, "giftname"),
                "gamename", s(game(s(g, "gameid")), "gamename"), "create_time", now()));
        return new Msg("领取成功", o("code", code));
    }

    private JsonObject voucherItem(JsonObject v, JsonObject u) {
        boolean got = u != null && first(voucherClaims, c -> l(c, "mem_id") == id(u) && s(c, "voucherid").equals(s(v, "voucherid"))) != null;
        return o("voucherid", s(v, "voucherid"), "couponname", s(v, "couponname"), "endtime", l(v, "endtime"),
                "money", s(v, "money"), "is_receive", got ? 2 : 1, "gameid", s(v, "gameid"));
    }

    private Object claimVoucher(Req r) {
        JsonObject u = me(r);
        JsonObject v = find(vouchers, "voucherid", r.str("voucherid"), "代金券不存在");
        if (i(voucherItem(v, u), "is_receive") == 2) throw new ApiError(400, "您已领取过该代金券");
        voucherClaims.add(o("mem_id", id(u), "voucherid", s(v, "voucherid"), "couponname", s(v, "couponname"), "money", s(v, "money"),
                "endtime", l(v, "endtime"), "gamename", s(game(s(v, "gameid")), "gamename"), "create_time", now()));
        return new Msg("领取成功", userInfo(u));
    }

    private Object commentList(Req r) {
        JsonObject u = optUser(r);
        List<JsonObject> list = newest(filter(comments, c -> matches(r, c, "gameid")));
        double[] stars = new double[6];
        double sum = 0;
        for (JsonObject c : list) {
            int score = Math.max(1, Math.min(5, i(c, "score")));
            stars[score]++;
            sum += score;
        }
        JsonObject out = page(r, map(list, c -> {
            JsonObject author = first(users, x -> id(x) == l(c, "mem_id"));
            return o("gc_id", s(c, "gc_id"), "username", mask(s(author, "nickname")), "cont", s(c, "cont"),
                    "create_time", l(c, "create_time"), "portrait", s(author, "portrait"), "score", i(c, "score"),
                    "status", u != null && commentLikes.contains(id(u) + ":" + s(c, "gc_id")) ? 2 : 0,
                    "like_cnt", commentLikes.stream().filter(k -> k.endsWith(":" + s(c, "gc_id"))).count());
        }), 10);
        out.addProperty("total_score", list.isEmpty() ? 0 : Math.round(sum / list.size() * 10) / 10.0);
        for (int k = 1; k <= 5; k++) out.addProperty("star" + k, list.isEmpty() ? 0 : stars[k] / list.size());
        return out;
    }

    private Object addComment(Req r) {
        JsonObject u = me(r);
        JsonObject g = game(r.any("gameid", "game_id"));
        if (g == null) throw new ApiError(400, "游戏不存在");
        if (r.any("content", "cont").isEmpty()) throw new ApiError(400, "请输入评论内容");
        comments.add(o("gc_id", String.valueOf(nextId++), "gameid", s(g, "gameid"), "mem_id", id(u), "cont", r.any("content", "cont"),
                "score", Math.max(1, Math.min(5, r.num("score", 5))), "create_time", now()));
        return new Msg("发表成功", null);
    }

    private Object likeComment(Req r) {
        JsonObject u = me(r);
        JsonObject c = find(comments, "gc_id", r.any("commentid", "gc_id"), "评论不存在");
        String key = id(u) + ":" + s(c, "gc_id");
        if (r.num("type", 0) == 1) {
            commentLikes.remove(key);
            return new Msg("已取消点赞", null);
        }
        commentLikes.add(key);
        return new Msg("点赞成功", null);
    }

    // ---------------------------------------------------------------- share, tasks, sign-in

    JsonObject shareContent(JsonObject u, String gameid) {
        JsonObject g = game(gameid);
        String shareid = "S" + (nextId++);
        shares.add(o("shareid", shareid, "mem_id", id(u), "gameid", gameid, "gamename", g == null ? "" : s(g, "gamename"),
                "notified", 0, "create_time", now()));
        String title = g == null ? text("texts.share_title") : s(g, "gamename") + " - " + text("texts.share_title");
        return o("url", base + "app/web/share?shareid=" + shareid, "title", title, "sharetext", text("texts.share_text"),
                "icon", g == null ? img("app") : icon(g), "codeurl", img("qr_" + shareid), "shareid", shareid);
    }

    private Object shareNotify(Req r) {
        JsonObject u = me(r);
        JsonObject share = first(shares, x -> s(x, "shareid").equals(r.str("shareid")) && l(x, "mem_id") == id(u));
        if (share == null) throw new ApiError(400, "分享记录不存在");
        share.addProperty("notified", 1);
        share.addProperty("notify_time", now());
        boolean awarded = finishTask(u, 1, "分享");
        return new Msg(awarded ? "分享成功，积分已到账" : "分享成功", share);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    private boolean taskDoneNow(JsonObject u, JsonObject task) {
        String day = taskDone.get(id(u) + ":" + i(task, "typeid"));
        if (i(task, "typeid") == 2 && !s(u, "mobile").isEmpty()) return true;
        return day != null && (i(task, "dailly_type") != 1 || day.equals(today()));
    }

    /** Marks the task done for u and adds its points once per period; false when already done. */
    private boolean finishTask(JsonObject u, int typeid, String label) {
        JsonObject task = first(tasks, t -> i(t, "typeid") == typeid);
        if (task == null || taskDoneNow(u, task)) return false;
        taskDone.put(id(u) + ":" + typeid, today());
        u.addProperty("myintegral", l(u, "myintegral") + l(task, "integral"));
        scoreRecords.add(o("mem_id", id(u), "type", label, "give_integral", l(task, "integral"), "create_time", now()));
        return true;
    }

    private JsonObject taskItem(JsonObject t, JsonObject u) {
        return o("icon", img("task" + i(t, "typeid")), "typeid", i(t, "typeid"), "dailly_type", i(t, "dailly_type"),
                "integral", d(t, "integral"), "actname", s(t, "actname"), "actdesc", s(t, "actdesc"),
                "finishflag", taskDoneNow(u, t) ? "2" : "1");
    }

    private Object sign(Req r) {
        JsonObject u = me(r);
        if (!finishTask(u, 4, "签到")) return new Msg("今天已经签到过了", o("status", "1"));
        return new Msg("签到成功", o("status", "2", "integral", l(first(tasks, t -> i(t, "typeid") == 4), "integral")));
    }

    // ---------------------------------------------------------------- VIP coins and orders

    JsonObject newOrder(JsonObject u, String kind, double amount, String payway) {
        JsonObject order = o("order_id", kind.substring(0, 2).toUpperCase(Locale.ROOT) + (nextId++) + now() % 1000, "kind", kind,
                "mem_id", id(u), "real_amount", amount, "status", 1, "payway", payway, "token", UUID.randomUUID().toString().replace("-", ""),
                "create_time", now(), "pay_time", 0);
        orders.add(order);
        return order;
    }

    String payPage(JsonObject order) {
        return base + "app/web/pay?order_id=" + s(order, "order_id");
    }

    private Object vipPay(Req r) {
        JsonObject u = me(r);
        JsonObject price = find(vipPrices, "id", r.str("id"), "充值档位不存在");
        String payway = r.str("payway");
        if (!payway.equals("alipay") && !payway.equals("wxpay")) throw new ApiError(400, "不支持的支付方式");
        JsonObject order = newOrder(u, "vip", d(price, "price"), payway);
        order.addProperty("ptb_cnt", i(price, "ptb_cnt"));
        // WeChat pays on the web pay page (pay type "wxh5pay", the page in token); Alipay answers "alipay".
        return o("paytype", payway.equals("wxpay") ? "wxh5pay" : payway, "token", payPage(order), "order_id", s(order, "order_id"),
                "real_amount", d(order, "real_amount"));
    }

    JsonObject orderRow(JsonObject x) {
        return o("order_id", s(x, "order_id"), "ptb_cnt", i(x, "ptb_cnt"), "money", s(x, "real_amount"), "real_amount", d(x, "real_amount"),
                "payway", s(x, "payway"), "status", i(x, "status"), "status_name", i(x, "status") == 2 ? "已支付" : "未支付",
                "create_time", l(x, "create_time"), "pay_time", l(x, "pay_time"));
    }

    JsonObject myOrder(JsonObject u, String orderId) {
        JsonObject order = first(orders, x -> s(x, "order_id").equals(orderId) && l(x, "mem_id") == id(u));
        if (order == null) throw new ApiError(400, "订单不存在");
        return order;
    }

    private JsonObject orderReply(JsonObject order) {
        return o("order_id", s(order, "order_id"), "status", i(order, "status"), "real_amount", d(order, "real_amount"),
                "pay_type", "wxpayh5", "token", payPage(order));
    }

    JsonObject createGoodsOrder(JsonObject u, JsonObject g) {
        if (i(g, "status") != 2) throw new ApiError(400, "该商品当前不可购买");
        if (l(g, "mem_id") == id(u)) throw new ApiError(400, "不能购买自己的商品");
        JsonObject order = newOrder(u, "goods", d(g, "price"), "");
        order.addProperty("goods_id", i(g, "id"));
        return order;
    }

    private Object goodsPay(Req r) {
        JsonObject order = myOrder(me(r), r.str("order_id"));
        if (!s(order, "token").equals(r.str("pay_token"))) throw new ApiError(400, "支付凭证无效");
        order.addProperty("payway", r.str("payway"));
        // Alipay goes to the app's Alipay stand-in; every other pay way answers with the web pay page ("wxpayh5").
        JsonObject reply = orderReply(order);
        if (r.str("payway").equals("alipay")) reply.addProperty("pay_type", "alipay");
        return reply;
    }

    // ---------------------------------------------------------------- red envelopes, lottery

    private Object claimRedEnvelope(Req r) {
        JsonObject u = me(r);
        JsonObject v = find(redEnvelopes, "voucherid", r.str("voucherid"), "红包不存在");
        if (first(redClaims, c -> l(c, "mem_id") == id(u) && s(c, "voucherid").equals(s(v, "voucherid"))) != null) {
            throw new ApiError(400, "您已领取过该红包");
        }
        if (i(v, "remain") <= 0) throw new ApiError(400, "红包已领完");
        v.addProperty("remain", i(v, "remain") - 1);
        v.addProperty("get_cnt", i(v, "count") - i(v, "remain"));
        JsonObject claim = o("mem_id", id(u), "voucherid", i(v, "voucherid"), "name", s(v, "name"), "money", s(v, "money"),
                "remark", s(v, "remark"), "count", i(v, "count"), "remain", i(v, "remain"), "get_cnt", l(v, "get_cnt"),
                "is_receive", 2, "create_time", String.valueOf(now()));
        redClaims.add(claim);
        return new Msg("领取成功", claim);
    }

    private Object drawInfo(Req r) {
        JsonObject draw = seed.getAsJsonObject("draw");
        JsonArray prizes = draw.getAsJsonArray("prizes");
        List<String> abs = new ArrayList<>();
        for (JsonElement e : draw.getAsJsonArray("abs")) abs.add(e.getAsString());
        for (JsonObject x : newest(drawLog)) {
            JsonObject who = first(users, u -> id(u) == l(x, "mem_id"));
            abs.add(0, mask(s(who, "nickname")) + " 抽中 " + s(x, "prize"));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : prizes) list.add(with(p.getAsJsonObject(), "original_img", img("prize" + s(p.getAsJsonObject(), "id"))));
        return o("roulette", all(list), "abs", all(abs),
                "remark", draw.get("remark"), "limit", i(draw, "limit"), "draw_cnt", i(draw, "draw_cnt"));
    }

    private Object drawDo(Req r) {
        JsonObject u = me(r);
        JsonObject draw = seed.getAsJsonObject("draw");
        JsonObject inv = first(invites, x -> l(x, "mem_id") == id(u) && s(x, "gameid").equals(r.str("gameid")));
        if (inv == null || i(inv, "mem_cnt") < i(draw, "limit") || i(inv, "used") >= i(draw, "draw_cnt")) {
            return new Msg("您的抽奖次数已用完", o("yes", "", "yes_id", 0));
        }
        double total = 0;
        for (JsonElement p : draw.getAsJsonArray("prizes")) total += d(p.getAsJsonObject(), "odds");
        double pick = random.nextDouble() * total;
        JsonObject prize = null;
        for (JsonElement p : draw.getAsJsonArray("prizes")) {
            prize = p.getAsJsonObject();
            pick -= d(prize, "odds");
            if (pick < 0) break;
        }
        inv.addProperty("used", i(inv, "used") + 1);
        drawLog.add(o("mem_id", id(u), "gamename", s(game(s(inv, "gameid")), "gamename"), "prize", s(prize, "prize"), "add_time", now()));
        return new Msg("恭喜您抽中 " + s(prize, "prize"), o("yes", s(prize, "prize"), "yes_id", i(prize, "id")));
    }

    // ---------------------------------------------------------------- rebates, compensation

    private Object rolesInfo(Req r) {
        Map<String, JsonObject> byServer = new LinkedHashMap<>();
        for (JsonObject a : accountsOf(me(r), r.any("game_id", "gameid"))) {
            JsonObject srv = byServer.computeIfAbsent(s(a, "server_id"),
                    k -> o("server_id", s(a, "server_id"), "server_name", s(a, "servername"), "role_list", new JsonArray()));
            for (JsonElement role : a.getAsJsonArray("roles")) srv.getAsJsonArray("role_list").add(role);
        }
        return o("list", new ArrayList<>(byServer.values()));
    }

    private Object addRebate(Req r) {
        JsonObject u = me(r);
        String ids = r.str("ids");
        JsonElement idList = ids.startsWith("[") ? ApiServer.GSON.fromJson(ids, JsonArray.class) : json(ids.isEmpty() ? new ArrayList<>() : List.of(ids.split(",")));
        if (idList.getAsJsonArray().size() == 0) throw new ApiError(400, "请选择充值订单");
        if (r.str("roleid").isEmpty() || r.str("role").isEmpty()) throw new ApiError(400, "请填写角色信息");
        rebates.add(o("mem_id", id(u), "ids", idList, "server", r.str("server"), "serverid", r.str("serverid"), "roleid", r.str("roleid"),
                "role", r.str("role"), "remark", r.str("remark"), "mobile", r.any("mobile"), "status", 1, "create_time", now()));
        return new Msg("申请已提交，请耐心等待审核", o("msg", "申请已提交"));
    }

    private JsonObject buchangItem(JsonObject g) {
        return o("gameid", i(g, "gameid"), "icon", icon(g), "gamename", s(g, "gamename"), "discount", d(g, "discount"), "type", typesOf(g));
    }

    private Object compensateGames(Req r) {
        JsonObject stopped = game(r.any("gameid", "stopid"));
        Set<String> stoppedTypes = new HashSet<>();
        if (stopped != null && stopped.has("typeids")) stopped.getAsJsonArray("typeids").forEach(t -> stoppedTypes.add(t.getAsString()));
        List<JsonObject> live = filter(games, g -> i(g, "is_stopgame") != 2 && i(g, "classify") != 5);
        Predicate<JsonObject> similar = g -> typesOf(g).stream().anyMatch(t -> stoppedTypes.contains(s(t, "typeid")));
        int max = r.num("offset", 100);
        List<JsonObject> sim = map(filter(live, similar), this::buchangItem);
        List<JsonObject> other = map(filter(live, similar.negate()), this::buchangItem);
        return o("similar_games", sim.subList(0, Math.min(max, sim.size())), "other_games", other.subList(0, Math.min(max, other.size())));
    }

    private JsonObject compensationOf(JsonObject u, JsonObject item) {
        return u == null ? null : first(compensations, c -> l(c, "mem_id") == id(u) && s(c, "consum_id").equals(s(item, "id")));
    }

    private JsonObject consumDetail(JsonObject item, JsonObject u) {
        JsonObject g = game(s(item, "gameid"));
        JsonObject out = item.deepCopy();
        boolean used = compensationOf(u, item) != null;
        out.addProperty("is_used", used ? 2 : 1);
        out.addProperty("can_apply", !used && u != null ? 2 : 1);
        out.addProperty("consum", d(item, "recoup_consum"));
        addQq(out, g);
        return out;
    }

    /** The game's service QQ as its data holds it: qq, qq_type (1 chat, 2 group) and the group's and_key. */
    private static void addQq(JsonObject out, JsonObject g) {
        for (String k : new String[]{"qq", "qq_type", "and_key"}) out.addProperty(k, s(g, k));
    }

    private Object compensateDetail(Req r) {
        JsonObject g = game(r.any("gameid", "game_id"));
        if (g == null) throw new ApiError(400, "游戏不存在");
        JsonObject u = optUser(r);
        List<JsonObject> items = map(filter(consum, c -> s(c, "stopid").equals(r.str("stopid")) && s(c, "gameid").equals(s(g, "gameid"))),
                c -> consumDetail(c, u));
        JsonObject out = buchangItem(g);
        out.addProperty("oneword", s(g, "oneword"));
        addQq(out, g);
        out.add("consum_list", json(items));
        return out;
    }

    private Object addCompensation(Req r) {
        JsonObject u = me(r);
        JsonObject item = first(consum, c -> s(c, "id").equals(r.str("id")) && (r.str("stopid").isEmpty() || s(c, "stopid").equals(r.str("stopid"))));
        if (item == null) return new Msg("补偿项不存在", o("status", 2, "msg", "补偿项不存在"));
        if (compensationOf(u, item) != null) return new Msg("您已申请过该补偿", o("status", 2, "msg", "您已申请过该补偿"));
        JsonObject g = game(s(item, "gameid"));
        JsonObject stopped = game(s(item, "stopid"));
        JsonObject detail = consumDetail(item, u);
        // A record's id is its compensation item's id: the records list opens compensate/detail with it.
        compensations.add(o("id", i(item, "id"), "consum_id", s(item, "id"), "mem_id", id(u), "gameid", s(g, "gameid"), "icon", icon(g),
                "gamename", s(g, "gamename"), "stop_gameid", s(item, "stopid"), "stop_gamename", s(stopped, "gamename"),
                "desc", s(item, "desc"), "consum", d(item, "recoup_consum"), "qq", s(detail, "qq"), "qq_type", s(detail, "qq_type"),
                "and_key", s(detail, "and_key"), "create_time", now()));
        return new Msg("申请成功，请联系客服领取", o("status", 1, "msg", "申请成功"));
    }

    // ---------------------------------------------------------------- account trading

    /** Goods under review become on sale REVIEW_SECONDS after they were sent. */
    private void approveDue() {
        for (JsonObject g : goods) {
            if (i(g, "status") == 1 && g.has("approve_at") && l(g, "approve_at") <= now()) g.addProperty("status", 2);
        }
    }

    JsonObject goodsById(String id) {
        return find(goods, "id", id, "商品不存在");
    }

    private JsonObject account(String mgMemId) {
        return first(subaccounts, a -> s(a, "mg_mem_id").equals(mgMemId));
    }

    JsonObject goodsItem(JsonObject g) {
        JsonObject game = game(s(g, "gameid"));
        return o("id", i(g, "id"), "goods_id", i(g, "id"), "title", s(g, "title"), "description", s(g, "description"),
                "gamename", s(game, "gamename"), "gameid", s(g, "gameid"), "game_id", s(g, "gameid"), "icon", icon(game), "game_icon", icon(game),
                "total_price", s(g, "price"), "price", s(g, "price"), "image", g.get("image"), "status", i(g, "status"),
                "mg_mem_id", s(g, "mg_mem_id"), "servername", s(g, "servername"), "server_name", s(g, "servername"),
                "create_time", l(g, "create_time"));
    }

    JsonObject goodsDetail(JsonObject g, JsonObject u) {
        JsonObject out = goodsItem(g);
        JsonObject seller = first(users, x -> id(x) == l(g, "mem_id"));
        JsonObject acc = account(s(g, "mg_mem_id"));
        boolean mine = u != null && id(u) == l(g, "mem_id");
        boolean fav = u != null && favourites.contains(id(u) + ":" + s(g, "id"));
        boolean bought = u != null && first(orders, x -> l(x, "mem_id") == id(u) && s(x, "goods_id").equals(s(g, "id")) && i(x, "status") == 2) != null;
        out.addProperty("mem_id", s(g, "mem_id"));
        out.addProperty("nickname", acc == null ? s(seller, "nickname") : s(acc, "nickname"));
        out.addProperty("pay_sum", acc == null ? "0" : s(acc, "charge"));
        out.addProperty("sum_money", acc == null ? "0" : s(acc, "charge"));
        out.addProperty("qq", s(g, "qq"));
        out.addProperty("is_self", mine ? 2 : 1);
        out.addProperty("is_mine", mine ? 2 : 1);
        out.addProperty("is_collect", fav ? 2 : 1);
        out.addProperty("is_like", fav ? 2 : 1);
        out.add("order", o("is_buy", bought ? 2 : 1, "is_sell", i(g, "status") == 4 ? 2 : 1));
        return out;
    }

    /** Market lists; sort_type 1 newest (default), 2 or 3 lowest price first (3 is the H5 market's 价格最低); is_me_sell / is_like need sign-in. */
    private Object goodsList(Req r, String kind) {
        List<JsonObject> list = filter(goods, g -> s(g, "kind").equals(kind));
        String status = r.str("status");
        boolean mineOnly = r.str("is_me_sell").equals("2");
        if (mineOnly || r.str("is_like").equals("2")) {
            long id = id(me(r));
            list = filter(list, g -> mineOnly ? l(g, "mem_id") == id : favourites.contains(id + ":" + s(g, "id")));
        } else if (status.isEmpty()) {
            status = "2";
        }
        String st = status;
        if (!st.isEmpty() && !st.equals("0")) list = filter(list, g -> s(g, "status").equals(st));
        String game = r.any("game_id", "gameid");
        if (!game.isEmpty() && !game.equals("0")) list = filter(list, g -> s(g, "gameid").equals(game));
        String kw = r.any("keyword", "keywords", "q").toLowerCase(Locale.ROOT);
        if (!kw.isEmpty()) {
            list = filter(list, g -> (s(g, "title") + " " + s(game(s(g, "gameid")), "gamename")).toLowerCase(Locale.ROOT).contains(kw));
        }
        String sort = r.str("sort").equals("price") ? "2" : r.str("sort_type");
        Comparator<JsonObject> order = sort.equals("2") || sort.equals("3") ? Comparator.comparingDouble(g -> d(g, "price"))
                : Comparator.comparingLong(g -> -l(g, "create_time"));
        list.sort(order);
        return page(r, map(list, this::goodsItem), 10);
    }

    /** status "1" selling (under review or on sale), "2" sold (native); "2" on sale, "4" sold (H5 uses goods status). */
    private Object sellList(Req r, String kind, String status) {
        long id = id(me(r));
        List<JsonObject> list = filter(goods, g -> s(g, "kind").equals(kind) && l(g, "mem_id") == id
                && (status.isEmpty() || status.equals("0") || (status.equals("1") ? i(g, "status") <= 2 : i(g, "status") == 4)));
        return page(r, map(newest(list), this::goodsItem), 10);
    }

    /** The paid goods orders of the user, of goods of that kind. */
    private Object buyList(Req r, String kind) {
        JsonObject u = me(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : newest(filter(mine(orders, u), x -> s(x, "kind").equals("goods") && i(x, "status") == 2))) {
            JsonObject g = first(goods, y -> s(y, "id").equals(s(x, "goods_id")));
            if (g != null && s(g, "kind").equals(kind)) {
                JsonObject row = goodsItem(g);
                JsonObject acc = account(s(g, "mg_mem_id"));
                row.addProperty("order_id", s(x, "order_id"));
                row.addProperty("nickname", acc == null ? "" : s(acc, "nickname"));
                row.addProperty("pay_time", l(x, "pay_time"));
                row.addProperty("payway", s(x, "payway"));
                row.addProperty("real_price", s(x, "real_amount"));
                list.add(row);
            }
        }
        return page(r, list, 10);
    }

    private Object dealGameList(Req r) {
        String typeid = r.str("typeid");
        List<JsonObject> list = filter(games, g -> i(g, "classify") != 5 && i(g, "is_stopgame") != 2
                && (typeid.isEmpty() || typeid.equals("0") || g.getAsJsonArray("typeids").contains(new JsonPrimitive(typeid))));
        return page(r, map(list, g -> {
            JsonObject out = gameOut(g);
            out.addProperty("id", i(g, "gameid"));
            out.addProperty("game_id", i(g, "gameid"));
            out.addProperty("game_icon", icon(g));
            out.addProperty("account_cnt", i(out, "count"));
            return out;
        }), 20);
    }

    private List<JsonObject> accountsOf(JsonObject u, String gameid) {
        return filter(subaccounts, a -> l(a, "mem_id") == id(u) && (gameid.isEmpty() || s(a, "gameid").equals(gameid)));
    }

    private JsonObject accountItem(JsonObject a) {
        return o("mg_mem_id", s(a, "mg_mem_id"), "nickname", s(a, "nickname"), "charge", s(a, "charge"), "sum_money", s(a, "charge"),
                "gameid", s(a, "gameid"), "roleInfo", o("servername", s(a, "servername"), "server_id", s(a, "server_id")));
    }

    /** The user's games that have sub-accounts: native (h5 false) or H5 ones. */
    private JsonObject myAccountGames(JsonObject u, boolean h5) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject a : accountsOf(u, "")) {
            JsonObject g = game(s(a, "gameid"));
            if (g != null && (i(g, "classify") == 5) == h5) counts.merge(s(a, "gameid"), 1, Integer::sum);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject g = game(e.getKey());
            list.add(o("id", i(g, "gameid"), "game_id", i(g, "gameid"), "icon", icon(g), "game_icon", icon(g), "gamename", s(g, "gamename"),
                    "count", e.getValue(), "account_cnt", e.getValue()));
        }
        return all(list);
    }

    private Object roleServers(Req r) {
        JsonObject u = me(r);
        JsonObject a = first(accountsOf(u, ""), x -> s(x, "mg_mem_id").equals(r.str("mg_mem_id")));
        if (a == null) throw new ApiError(400, "小号不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement role : a.getAsJsonArray("roles")) {
            list.add(o("mg_role_id", s(role.getAsJsonObject(), "role_id"), "mg_mem_id", s(a, "mg_mem_id"), "server_id", s(a, "server_id"),
                    "server_name", s(a, "servername"), "role_name", s(role.getAsJsonObject(), "role_name")));
        }
        return all(list);
    }

    private Object dealIndex(Req r) {
        JsonObject u = me(r);
        long id = id(u);
        return o("like_cnt", String.valueOf(count(goods, g -> s(g, "kind").equals("h5") && favourites.contains(id + ":" + s(g, "id")))),
                "selling_cnt", String.valueOf(count(goods, g -> s(g, "kind").equals("h5") && l(g, "mem_id") == id && i(g, "status") <= 2)),
                "sell_cnt", String.valueOf(count(goods, g -> s(g, "kind").equals("h5") && l(g, "mem_id") == id && i(g, "status") == 4)),
                "buy_cnt", String.valueOf(count(orders, x -> l(x, "mem_id") == id && s(x, "kind").equals("goods") && i(x, "status") == 2
                        && "h5".equals(s(first(goods, g -> s(g, "id").equals(s(x, "goods_id"))), "kind")))),
                "nickname", s(u, "nickname"), "username", s(u, "username"), "mobile", s(u, "mobile"), "game_account", myAccountGames(u, true));
    }

    private void favourite(JsonObject u, JsonObject g, boolean add) {
        if (add) {
            favourites.add(id(u) + ":" + s(g, "id"));
        } else {
            favourites.remove(id(u) + ":" + s(g, "id"));
        }
    }

    private Object cancelGoods(JsonObject u, JsonObject g) {
        if (l(g, "mem_id") != id(u)) throw new ApiError(400, "只能下架自己的商品");
        if (i(g, "status") != 1 && i(g, "status") != 2) throw new ApiError(400, "该商品当前不能下架");
        g.addProperty("status", 3);
        return new Msg("已取消出售", goodsDetail(g, u));
    }

    /** binder: the signed-in user asking for a code to bind this number (smstype 2), else null. */
    private Object sendSms(String mobile, JsonObject binder) {
        if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "请输入正确的手机号码");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(now() + 300)});
        // The stand-in "delivers" the SMS into the message box of the user with that number (and of the binder).
        List<JsonObject> to = filter(users, x -> s(x, "mobile").equals(mobile));
        if (binder != null && !to.contains(binder)) to.add(binder);
        for (JsonObject u : to) {
            messages.add(o("mem_id", id(u), "title", "短信验证码", "content", "您的验证码是 " + code + "，5分钟内有效。", "create_time", now()));
        }
        System.out.println("[sms] " + mobile + " " + code);
        return new Msg("验证码已发送", null);
    }

    private void checkSms(String mobile, String code) {
        String[] sent = smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < now()) throw new ApiError(400, "验证码错误或已过期");
    }

    /** Stores an upload and answers its URL under /upload/. */
    String store(Upload f) {
        String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".png";
        String id = "u" + (nextId++) + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".png");
        server.uploads.put(id, new Upload(f.fileName, f.type.startsWith("image/") || f.type.contains("octet") ? guessType(ext, f.type) : f.type, f.bytes));
        return base + "upload/" + id;
    }

    private static String guessType(String ext, String type) {
        return ext.equals(".jpg") || ext.equals(".jpeg") ? "image/jpeg" : ext.equals(".png") ? "image/png" : type;
    }

    /** deal/account/add|edit (multipart image[]) and account/goods/sell|edit (image = JSON list of URLs). */
    private Object saveGoods(Req r, String kind, JsonObject existing) {
        JsonObject u = me(r);
        if (s(u, "mobile").isEmpty()) throw new ApiError(400, "请先绑定手机");
        checkSms(s(u, "mobile"), r.any("smscode", "sms-code"));
        if (existing != null && (l(existing, "mem_id") != id(u) || i(existing, "status") == 4)) throw new ApiError(400, "该商品不能修改");
        String mgMemId = r.any("mg_mem_id", "mem_id");
        JsonObject acc = first(accountsOf(u, ""), a -> s(a, "mg_mem_id").equals(mgMemId));
        if (acc == null) throw new ApiError(400, "请选择要出售的小号");
        if (first(goods, g -> g != existing && s(g, "mg_mem_id").equals(mgMemId) && i(g, "status") <= 2) != null) throw new ApiError(400, "该小号已在出售中");
        double price = Double.parseDouble(r.str("price").matches("\\d+(\\.\\d+)?") ? r.str("price") : "0");
        if (price < 6) throw new ApiError(400, "售价不能低于6元");
        if (r.str("title").isEmpty() || r.str("description").length() < 10) throw new ApiError(400, "请填写标题和至少10个字的描述");
        JsonArray images = new JsonArray();
        for (Upload f : r.files.getOrDefault("image[]", r.files.getOrDefault("image", Collections.emptyList()))) images.add(store(f));
        if (r.str("image").startsWith("[")) ApiServer.GSON.fromJson(r.str("image"), JsonArray.class).forEach(images::add);
        if (images.size() == 0 && existing == null) throw new ApiError(400, "请上传截图");
        JsonObject g = existing != null ? existing : o("id", nextId++, "kind", kind, "mem_id", id(u), "create_time", now());
        g.addProperty("gameid", s(acc, "gameid"));
        g.addProperty("mg_mem_id", mgMemId);
        g.addProperty("server_id", r.str("server_id").isEmpty() ? s(acc, "server_id") : r.str("server_id"));
        g.addProperty("servername", r.any("servername", "server_name").isEmpty() ? s(acc, "servername") : r.any("servername", "server_name"));
        g.addProperty("mg_role_id", r.str("mg_role_id"));
        g.addProperty("price", r.str("price"));
        g.addProperty("title", r.str("title"));
        g.addProperty("description", r.str("description"));
        g.addProperty("qq", r.str("qq"));
        if (images.size() > 0) g.add("image", images);
        g.addProperty("status", 1);
        g.addProperty("approve_at", now() + REVIEW_SECONDS);
        if (existing == null) goods.add(g);
        return new Msg("发布成功，请耐心等待审核通过", goodsDetail(g, u));
    }

    // ---------------------------------------------------------------- start-up, phone, red envelopes, recycling, cash, rebate orders

    /** seed "update" (empty: no update): up_status "1" optional / "2" forced, content, url (default files/app-update.apk). */
    private Object startup() {
        JsonObject up = seed.getAsJsonObject("update");
        String status = s(up, "up_status");
        if (status.isEmpty() || status.equals("0")) return o("up_status", "0", "url", "", "content", "");
        return o("up_status", status, "url", s(up, "url").isEmpty() ? base + "files/app-update.apk" : s(up, "url"), "content", s(up, "content"));
    }

    synchronized void setUpdate(String upStatus, String content) {
        JsonObject up = seed.getAsJsonObject("update");
        up.addProperty("up_status", upStatus);
        up.addProperty("content", content);
    }

    private Object bindPhone(Req r) {
        JsonObject u = me(r);
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "请输入正确的手机号码");
        if (first(users, x -> x != u && s(x, "mobile").equals(mobile)) != null) throw new ApiError(400, "该手机号已绑定其他账号");
        checkSms(mobile, r.any("smscode", "sms-code"));
        smsCodes.remove(mobile);
        finishTask(u, 2, "绑定手机");
        u.addProperty("mobile", mobile);
        return new Msg("绑定成功", userInfo(u));
    }

    private JsonObject redEnvelopeItem(JsonObject v, JsonObject u) {
        JsonObject claim = u == null ? null : first(redClaims, c -> l(c, "mem_id") == id(u) && s(c, "voucherid").equals(s(v, "voucherid")));
        return o("voucherid", i(v, "voucherid"), "name", s(v, "name"), "get_cnt", String.valueOf(i(v, "count") - i(v, "remain")),
                "is_receive", claim == null ? 1 : 2, "money", s(v, "money"), "remark", s(v, "remark"),
                "create_time", s(claim, "create_time"), "count", s(v, "count"), "remain", s(v, "remain"));
    }

    /** The user's sub-accounts that are not on sale. */
    private List<JsonObject> recyclable(JsonObject u) {
        return filter(accountsOf(u, ""), a -> first(goods, g -> s(g, "mg_mem_id").equals(s(a, "mg_mem_id")) && i(g, "status") <= 2) == null);
    }

    /** A SmallAccount row: the price is the charge times seed "recycle_rate". */
    private JsonObject smallAccount(JsonObject a) {
        JsonObject g = game(s(a, "gameid"));
        double rate = d(seed, "recycle_rate");
        return o("id", i(a, "mg_mem_id"), "icon", icon(g), "game_name", s(g, "gamename"), "nickname", s(a, "nickname"), "rate", rate,
                "sum_money", s(a, "charge"), "amount", String.format("%.2f", d(a, "charge") * rate));
    }

    /** Recycling pays the price in platform coins and hands the sub-account to the platform (mem_id 0). */
    private Object recycle(Req r) {
        JsonObject u = me(r);
        JsonObject a = first(recyclable(u), x -> s(x, "mg_mem_id").equals(r.str("id")));
        if (a == null) throw new ApiError(400, "该小号不存在或正在出售中");
        JsonObject row = smallAccount(a);
        double ptb = d(row, "amount");
        u.addProperty("ptb_remain", new java.math.BigDecimal(s(u, "ptb_remain").isEmpty() ? "0" : s(u, "ptb_remain"))
                .add(java.math.BigDecimal.valueOf(ptb)).stripTrailingZeros().toPlainString());
        a.addProperty("mem_id", 0);
        row.addProperty("mem_id", id(u));
        row.addProperty("add_time", now());
        row.addProperty("create_time", Pages.date(now()));
        row.addProperty("status", 2);
        row.addProperty("back_status", 2);
        recycles.add(row);
        coinRecords.add(o("mem_id", id(u), "ptb", ptb, "reason", "小号回收：" + s(a, "nickname"), "create_time", now()));
        return new Msg("回收成功", o("ptb", ptb));
    }

    /** Withdrawable: the promotion income less the withdrawals not refused (status 4). */
    private JsonObject cashInfo(JsonObject u) {
        double left = 0;
        for (JsonObject x : mine(incomes, u)) left += d(x, "income_amount");
        for (JsonObject x : mine(cashLogs, u)) left -= i(x, "status") == 4 ? 0 : d(x, "money");
        List<JsonObject> accounts = mine(cashAccounts, u);
        JsonObject def = first(accounts, a -> i(a, "is_default") == 2);
        return o("balance", String.format("%.2f", Math.max(0, left)), "account", def != null ? def : accounts.isEmpty() ? null : accounts.get(0));
    }

    private Object addCashAccount(Req r) {
        JsonObject u = me(r);
        int type = r.num("type", 1);
        if (type != 1 && type != 2) throw new ApiError(400, "账户类型错误");
        if (r.str("account").isEmpty() || r.str("account_name").isEmpty()) throw new ApiError(400, "请填写账号和真实姓名");
        if (type == 2 && (r.str("bank").isEmpty() || r.str("bank_branch").isEmpty())) throw new ApiError(400, "请填写开户银行和开户支行");
        List<JsonObject> accounts = mine(cashAccounts, u);
        boolean def = r.num("is_default", 1) == 2 || accounts.isEmpty();
        if (def) accounts.forEach(a -> a.addProperty("is_default", 1));
        JsonObject a = o("id", String.valueOf(nextId++), "mem_id", id(u), "type", type, "account_name", r.str("account_name"),
                "account", r.str("account"), "bank", type == 2 ? r.str("bank") : "", "bank_branch", type == 2 ? r.str("bank_branch") : "",
                "is_default", def ? 2 : 1);
        cashAccounts.add(a);
        return new Msg("添加成功", a);
    }

    private Object applyCash(Req r) {
        JsonObject u = me(r);
        JsonObject a = first(mine(cashAccounts, u), x -> s(x, "id").equals(r.str("account_id")));
        if (a == null) throw new ApiError(400, "请选择提现账户");
        double money = r.str("money").matches("\\d+(\\.\\d{1,2})?") ? Double.parseDouble(r.str("money")) : 0;
        if (money <= 0) throw new ApiError(400, "请输入正确的提现金额");
        if (money > d(cashInfo(u), "balance") + 1e-9) throw new ApiError(400, "可提现金额不足");
        cashLogs.add(o("mem_id", id(u), "cash_id", "C" + (nextId++), "money", String.format("%.2f", money), "status", 1,
                "create_time", now(), "check_time", 0, "way_name", i(a, "type") == 2 ? s(a, "bank") : "支付宝"));
        return new Msg("提现申请已提交", cashInfo(u));
    }

    /** The user's charges in game_id / server_id / role_id between start_time and end_time (yyyy-MM-dd, both days in), not yet applied for. */
    private Object rebateOrders(Req r) {
        JsonObject u = me(r);
        Set<String> applied = new HashSet<>();
        for (JsonObject x : mine(rebates, u)) x.getAsJsonArray("ids").forEach(e -> applied.add(e.getAsString()));
        long from = dayStart(r.str("start_time"), Long.MIN_VALUE);
        long to = dayStart(r.str("end_time"), Long.MAX_VALUE - 86400) + 86400;
        List<JsonObject> list = filter(mine(charges, u), x -> matches(r, x, "gameid")
                && (r.str("server_id").isEmpty() || s(x, "server_id").equals(r.str("server_id")))
                && (r.str("role_id").isEmpty() || s(x, "role_id").equals(r.str("role_id")))
                && l(x, "create_time") >= from && l(x, "create_time") < to && !applied.contains(s(x, "id")));
        return o("list", map(newest(list), x -> o("id", s(x, "id"), "real_amount", d(x, "real_amount"))));
    }

    private static long dayStart(String day, long none) {
        try {
            return LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (RuntimeException e) {
            return none;
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    List<JsonObject> rows(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = seed.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        }
        return out;
    }

    /** A seed text: "vip_explain" or "texts.buyNotes". */
    String text(String path) {
        JsonObject o = seed;
        String[] parts = path.split("\\.");
        for (int k = 0; k < parts.length - 1; k++) o = o.getAsJsonObject(parts[k]);
        return s(o, parts[parts.length - 1]);
    }

    JsonObject find(List<JsonObject> list, String key, String value, String missing) {
        JsonObject x = first(list, y -> s(y, key).equals(value));
        if (x == null) throw new ApiError(400, missing);
        return x;
    }

    static JsonObject first(List<JsonObject> list, Predicate<JsonObject> p) {
        for (JsonObject x : list) {
            if (p.test(x)) return x;
        }
        return null;
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> p) {
        return list.stream().filter(p).collect(Collectors.toCollection(ArrayList::new));
    }

    static <T> List<T> map(List<JsonObject> list, java.util.function.Function<JsonObject, T> f) {
        return list.stream().map(f).collect(Collectors.toCollection(ArrayList::new));
    }

    static List<JsonObject> map(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static long count(List<JsonObject> list, Predicate<JsonObject> p) {
        return list.stream().filter(p).count();
    }

    List<JsonObject> mine(List<JsonObject> list, JsonObject u) {
        return filter(list, x -> l(x, "mem_id") == id(u));
    }

    /** Newest first, by create_time, add_time, reg_time or pay_time. */
    static List<JsonObject> newest(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong(x -> -(l(x, "create_time") + l(x, "add_time") + l(x, "reg_time") + l(x, "pay_time"))));
        return out;
    }

    /** True when r names no value for key (or "0") or the row has that value. */
    static boolean matches(Req r, JsonObject row, String key) {
        String v = r.any(key, key.equals("gameid") ? "game_id" : key);
        return v.isEmpty() || v.equals("0") || s(row, key).equals(v);
    }

    /** {count, list} of the page given by page (1-based) and offset (page size); a page past the last has no list. */
    static JsonObject page(Req r, List<JsonObject> items, int defaultOffset) {
        int page = Math.max(1, r.num("page", 1));
        int offset = r.num("offset", defaultOffset);
        if (offset <= 0) offset = defaultOffset;
        long from = (long) (page - 1) * offset;
        if (page > 1 && from >= items.size()) return o("count", items.size());
        return o("count", items.size(), "list", items.subList((int) Math.min(items.size(), from), (int) Math.min(items.size(), from + offset)));
    }

    /** {count, list} of the whole list. */
    static JsonObject all(List<?> list) {
        return o("count", list.size(), "list", list);
    }

    static JsonObject with(JsonObject x, String key, Object value) {
        JsonObject out = x.deepCopy();
        out.add(key, json(value));
        return out;
    }

    static long id(JsonObject u) {
        return l(u, "mem_id");
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) out.add((String) kv[k], json(kv[k + 1]));
        return out;
    }


    static JsonElement json(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : ApiServer.GSON.toJsonTree(v);
    }
}
