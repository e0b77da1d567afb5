package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.BackendServer.*;
import static backend.Store.*;

/**
 * Calls of the backend stand-in for the catalog (home, channels, search, goods details, brands,
 * flash sale, the red-envelope mall) read from catalog.json, and for orders: mall orders paid with
 * red envelopes, rebate (Taobao/PDD) orders and their retrieval.
 */
final class ShopApi {

    /** Goods channels: head call, list call, tag in catalog.json. */
    private static final String[][] CHANNELS = {
            {"getHotSale", "getHotSaleGoodListNew", "hot_sale"}, {"getBillionAllowance", "getBillionAllowanceGoodList", "billion_allowance"},
            {"getBroupSubsidy", "getBroupSubsidyGoodList", "broup_subsidy"}, {"getDailyBotStyle", "getDailyBotStyleGoodListNew", "daily_hot_style"},
            {"getEpidemicPrefecture", "getEpidemicPrefectureGoodList", "epidemic_prefecture"}, {"getLowPriceIndex", "getLowPriceGoodIndexNew", "low_price"},
            {"getMorePurchase", "getMorePurchaseGoodList", "more_purchase"}, {"getNationalStrike", "getNationalStrikeGoodList", "national_strike"},
            {"getTrendFan", "getTrendFanGoodList", "trend_fan"}};
    private static final String[] ORDER_STATUS = {"", "待发货", "待收货", "已完成", "已取消"};
    private static final int[] FLASH_HOURS = {0, 10, 15, 20};

    private ShopApi() {
    }

    static void register(BackendServer s) {
        // ---- home and channels
        s.on("getIndexData", 0, ShopApi::index);
        s.on("getNewIndexRecommend", 0, r -> {
            String type = r.s("good_type");
            List<JsonObject> list = filter(r.st, g -> !type.equals("1") || goodType(g).equals("1"));
            Map<String, Object> data = m("list", goodsPage(r, list), "list_id", "recommend-" + type);
            if (r.page() == 1) {
                data.put("banner_left", banners(r.st, "recommend_left"));
                data.put("banner_right", banners(r.st, "recommend_right"));
            }
            return data;
        });
        for (String[] c : CHANNELS) {
            s.on(c[0], 0, r -> head(r.st, c[2], r.st.goods.values()));
            s.on(c[1], 0, r -> {
                String listId = r.s("list_id");
                List<Map<String, Object>> page = goodsPage(r, filter(r.st, g -> tagged(g, c[2]) && (listId.isEmpty()
                        || listId.equals(c[2]) || !listId.startsWith("c") || str(g, "cat").equals(listId))
                        && (!r.s("good_type").matches("[12]") || goodType(g).equals(r.s("good_type")))));
                return c[2].equals("trend_fan") ? page : m("list", page, "list_id", listId.isEmpty() ? c[2] : listId, "id", c[2]);
            });
        }
        s.on("getGoodSelectionGoodList", 0, r -> goodsPage(r, filter(r.st, g -> tagged(g, "good_selection"))));
        s.on("getGoodSelectionInfo", 0, r -> {
            JsonObject g = coupon(r);
            return m("goods", goods(r.st, g), "message_list", selectionMessages(r, str(g, "id")));
        });
        s.on("getGoodSelectionOrder", 0, r -> selectionMessages(r, r.s("goods_id").isEmpty() ? r.s("item_id") : r.s("goods_id")));
        s.on("getTaobaoCateOne", 0, r -> cats(r.st));
        s.on("getPddGoodsCats", 0, r -> cats(r.st));
        s.on("getTaobaoGoodList", 0, r -> goodsPage(r, filter(r.st, g -> goodType(g).equals("1") && inCat(g, r.s("cat")))));
        s.on("getPddGoodList", 0, r -> m("list", goodsPage(r, filter(r.st, g -> goodType(g).equals("2") && inCat(g, r.s("cat_id")))),
                "list_id", r.s("list_id").isEmpty() ? "pdd-" + r.s("cat_id") : r.s("list_id")));
        s.on("getBrandIndexGoodList", 0, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement b : r.st.arr("brands")) {
                List<JsonObject> of = filter(r.st, g -> str(g, "brand").equals(str(b.getAsJsonObject(), "bid")));
                list.add(m("brand", brand(b.getAsJsonObject(), of.size()), "good_list",
                        of.stream().limit(3).map(g -> goods(r.st, g)).toList()));
            }
            return list;
        });
        s.on("getBrandGoodList", 0, r -> {
            JsonObject b = find(r.st.arr("brands"), "bid", r.s("bid"));
            check(b != null, 4004, "品牌不存在");
            List<JsonObject> of = filter(r.st, g -> str(g, "brand").equals(r.s("bid")));
            return m("brand", brand(b, of.size()), "good_list", goodsPage(r, of));
        });
        s.on("getFlashInfo", 0, r -> {
            List<Map<String, Object>> sessions = new ArrayList<>();
            for (int i = 0; i < FLASH_HOURS.length; i++) {
                sessions.add(session(i));
            }
            return m("aid", "flash", "title", "限时秒杀", "desc", "整点开抢", "timestamp", String.valueOf(now() / 1000), "h_json", sessions);
        });
        s.on("getFlashGoodList", 0, r -> {
            int i = sessionIndex(r.s("key"));
            List<JsonObject> flash = filter(r.st, g -> tagged(g, "flash"));
            List<JsonObject> of = new ArrayList<>();
            for (int k = i; k < flash.size(); k += FLASH_HOURS.length) {
                of.add(flash.get(k));
            }
            long start = start(i), end = i + 1 < FLASH_HOURS.length ? start(i + 1) : start(0) + DAY, now = now();
            return page(of.stream().map(g -> {
                        Map<String, Object> row = goods(r.st, g);
                        int total = 200, sold = now < start ? 0 : now >= end ? total : (int) (total * (now - start) / (end - start));
                        row.put("coupon_total_count", total);
                        row.put("coupon_remain_count", total - sold);
                        row.put("is_follow", r.me != null && r.me.reminds.contains(str(g, "id")) ? 1 : 0);
                        row.put("item_follow_count", r.st.users.values().stream().filter(u -> u.reminds.contains(str(g, "id"))).count());
                        return row;
                    }).toList(), r.page());
        });
        s.on("openFlashRemind", AUTH, r -> {
            String id = r.s("id").isEmpty() ? r.s("goods_id") : r.s("id");
            check(r.st.goods.containsKey(id) && tagged(r.st.goods.get(id), "flash"), "秒杀商品不存在");
            if (r.s("status").equals("1")) {
                r.me.reminds.remove(id);
            } else {
                r.me.reminds.add(id);
            }
            return m("is_follow", r.me.reminds.contains(id) ? 1 : 0);
        });
        s.on("getTbkActivityShopping", 0, r -> {
            // One tab per category, then one per brand; each tab's keyword names its goods.
            List<Map<String, Object>> tabs = new ArrayList<>();
            r.st.arr("tb_cats").forEach(c -> tabs.add(m("title", str(c.getAsJsonObject(), "cat_name"), "aid", "activity", "bid", "",
                    "key", str(c.getAsJsonObject(), "cat_name"))));
            r.st.arr("brands").forEach(b -> tabs.add(m("title", str(b.getAsJsonObject(), "title"), "aid", "activity",
                    "bid", str(b.getAsJsonObject(), "bid"), "key", str(b.getAsJsonObject(), "title"))));
            return m("title", "购物返红包", "cover_img", r.st.base + "/img/channel-activity.png", "h_json", tabs);
        });
        s.on("getTbkActivityShoppingGoodList", 0, r -> {
            String key = r.s("key");
            return goodsPage(r, filter(r.st, g -> (r.s("bid").isEmpty() || str(g, "brand").equals(r.s("bid"))) && (key.isEmpty() || str(g, "title").contains(key)
                    || key.equals(catName(r.st, str(g, "cat"))) || key.equals(brandName(r.st, str(g, "brand"))))).stream()
                    .sorted(Comparator.comparing((JsonObject g) -> g.get("red").getAsBigDecimal()).reversed()).toList());
        });
        s.on("getPersonBanner", 0, r -> banners(r.st, "person"));
        s.on("getRedOrderBanner", 0, r -> banners(r.st, "red_order"));

        // ---- search
        s.on("searchHotkeyword", 0, r -> hotWords(r.st, "red_hot_keywords"));
        s.on("tbkHotKeyword", 0, r -> hotWords(r.st, "hot_keywords"));
        s.on("getLenovoSearch", 0, r -> {
            String q = r.need("q", "请输入搜索内容");
            return r.st.redGoods.values().stream().map(g -> str(g, "title")).filter(t -> t.contains(q)).limit(10).toList();
        });
        s.on("thirdSearch", 0, r -> {
            String q = r.s("q"), type = r.s("good_type");
            List<JsonObject> list = filter(r.st, g -> (q.isEmpty() || str(g, "title").contains(q) || str(g, "shop").contains(q) || str(g, "id").equals(q))
                    && (!type.matches("[123]") || goodType(g).equals(type)) && (!r.s("has_coupon").equals("1") || g.get("coupon").getAsDouble() > 0));
            Comparator<JsonObject> price = Comparator.comparing(g -> g.get("price").getAsBigDecimal().subtract(g.get("coupon").getAsBigDecimal()));
            Comparator<JsonObject> sales = Comparator.comparing(g -> g.get("volume").getAsInt());
            switch (r.s("type_sort")) {
                case "price_asc" -> list.sort(price);
                case "price_des" -> list.sort(price.reversed());
                case "total_sales_asc" -> list.sort(sales);
                case "total_sales_des" -> list.sort(sales.reversed());
                default -> {
                }
            }
            return m("list", goodsPage(r, list), "list_id", r.s("list_id").isEmpty() ? "search" : r.s("list_id"), "id", "search");
        });
        s.on("searchRedGood", 0, r -> redPage(r, red(r, g -> str(g, "title").contains(r.s("q")))));
        s.on("superSearch", 0, r -> {
            String q = r.need("q", "请输入搜索内容");
            JsonObject g = r.st.goods.values().stream().filter(x -> q.contains(str(x, "id")) || q.contains(str(x, "title"))
                    || (q.length() >= 4 && str(x, "title").contains(q))).findFirst().orElse(null);
            return m("is_select", g != null, "good_info", g == null ? null : goods(r.st, g));
        });

        // ---- goods details and buying through the platforms
        s.on("getThirdGoodInfo", 0, r -> {
            JsonObject g = coupon(r);
            String id = str(g, "id");
            List<String> detail = new ArrayList<>();
            // Three detail images, or as many as the goods' "details" says.
            for (int i = 1; i <= (g.has("details") ? g.get("details").getAsInt() : 3); i++) {
                detail.add(r.st.base + "/img/" + id + "-detail" + i + ".png");
            }
            return m("goods_id", id, "good_type", goodType(g), "good_info", goods(r.st, g), "image", detail, "is_collect", collectId(r, id),
                    "sid", "sid-" + id);
        });
        s.on("getTbkRecommendNew", 0, r -> {
            JsonObject g = coupon(r);
            List<JsonObject> list = filter(r.st, x -> x != g);
            list.sort(Comparator.comparing(x -> !str(x, "cat").equals(str(g, "cat"))));
            return m("list", goodsPage(r, list), "id", "rec-" + str(g, "id"), "list_id", "rec-" + str(g, "id"));
        });
        s.on("getIdPrivilege", AUTH, ShopApi::buyLink);
        s.on("getIdPrivilegeNew", AUTH, ShopApi::buyLink);
        s.on("tbkAuth2", AUTH, r -> {
            r.need("session", "淘宝授权失败");
            User u = r.me;
            u.tbkAuth = 1;
            u.relationId = "R" + u.mid;
            u.specialId = "S" + u.mid;
            return m("relation_id", u.relationId, "special_id", u.specialId);
        });
        s.on("checkPddAuth", AUTH, r -> m("bind", r.me.pddAuth));
        s.on("ceatePddTglink", AUTH, r -> m("bind", r.me.pddAuth, "mobile_url", r.st.base + "/web/pdd_auth?mid=" + r.me.mid));
        s.on("getTbkTpwd", AUTH, r -> {
            JsonObject g = coupon(r);
            Map<String, Object> x = goods(r.st, g);
            String tpwd = "￥" + str(g, "id").toUpperCase() + r.me.mid + "￥";
            return m("model", str(g, "title") + "\n原价：" + x.get("reserve_price") + "元\n券后价：" + x.get("price_after_discount") + "元\n复制" + tpwd
                    + "打开淘宝购买", "d_link", r.st.base + "/web/goods/" + str(g, "id") + "?code=" + r.me.invitation, "sqtip", "复制口令后打开淘宝",
                    "app_download_url", r.st.base + "/web/download?code=" + r.me.invitation, "app_download_url2", r.st.base + "/web/download",
                    "invitation_number", r.me.invitation, "treatment", "下单可得" + x.get("red_envelope_num") + "红包");
        });
        s.on("getActivityShoppingReward", AUTH, r -> {
            JsonObject g = r.st.goods.containsKey(r.s("goods_id")) ? r.st.goods.get(r.s("goods_id")) : r.st.redGoods.get(r.s("goods_id"));
            check(g != null, 4004, "商品不存在");
            AccountApi.record(r, "activity_reward");
            return m("tip", "通过活动下单可得" + money(g.get("red").getAsBigDecimal()) + "红包");
        });
        s.on("shoppingTiming", AUTH, r -> {
            coupon(r);
            AccountApi.record(r, "shopping_timing");
            return m("id", r.st.events.size());
        });
        s.on("stathopping", 0, r -> AccountApi.record(r, "stathopping"));
        s.on("shareGoods", 0, r -> AccountApi.record(r, "share_goods"));

        // ---- red-envelope mall
        s.on("getRedIndex", 0, r -> m("banner_index", banners(r.st, "red_order"), "capsule_index_one", banners(r.st, "capsule"),
                "index_category", categories(r.st, false)));
        s.on("getCategory", 0, r -> categories(r.st, true));
        s.on("getRedRedRecommend", 0, r -> redPage(r, red(r, g -> !r.s("itype").equals("exchange") || tagged(g, "exchange"))));
        s.on("getRedRecommend", 0, r -> {
            Order o = r.s("order_id").isEmpty() ? null : r.st.order(r.s("order_id"));
            String top = o == null ? "" : topCat(str(r.st.redGoods.get(o.goodsId), "cat"));
            List<JsonObject> list = red(r, g -> o == null || !str(g, "id").equals(o.goodsId));
            list.sort(Comparator.comparing((JsonObject g) -> !topCat(str(g, "cat")).equals(top)).thenComparing(g -> -g.get("sale").getAsInt()));
            return redPage(r, list);
        });
        s.on("getCanIchange", AUTH, r -> redPage(r, red(r, g -> g.get("red").getAsBigDecimal().compareTo(r.me.asset("red_envelope")) <= 0)));
        s.on("getWaterGoodList", 0, r -> redPage(r, red(r, g -> tagged(g, "water"))));
        s.on("goodWaterIndex", 0, r -> m("title", "水滴兑换", "water_drop", r.me == null ? "0.00" : money(r.me.asset("water_drop")),
                "banner", banners(r.st, "red_order"), "category", categories(r.st, false)));
        s.on("getHotRecommend", 0, r -> head(r.st, "hot_recommend", r.st.redGoods.values()));
        s.on("getNewPeople", 0, r -> head(r.st, "new_people", r.st.redGoods.values()));
        s.on("getHotRecommendGoodList", 0, r -> redPage(r, red(r, g -> tagged(g, "hot_recommend"))));
        s.on("getNewPeopleGoodList", 0, r -> redPage(r, red(r, g -> tagged(g, "new_people"))));
        s.on("getShareRandRedRnvelopeGood", 0, r -> {
            List<JsonObject> all = new ArrayList<>(r.st.redGoods.values());
            Map<String, Object> row = redRow(r.st, all.get((int) (now() / DAY % all.size())));
            row.put("share_red_envelope", "1.00");
            return row;
        });
        s.on("getRedGoodInfoNew", 0, r -> {
            JsonObject g = redGood(r, r.s("goods_id"));
            return m("red_good_info", goodInfo(r.st, g), "spec_info", specs(g).get(0), "spec_list", specs(g),
                    "address", r.me == null ? null : address(r, ""), "express_template", r.st.config.get("express"), "is_collect", collectId(r, str(g, "id")));
        });
        s.on("getGoodSpecDetail", 0, r -> goodInfo(r.st, redGood(r, r.s("goods_id"))));
        s.on("getConfirmOrder", AUTH, r -> {
            JsonObject g = redGood(r, r.s("goods_id"));
            return m("red_good_info", goodInfo(r.st, g), "spec_info", spec(g, r.s("spec_id")), "address", address(r, r.s("address_id")),
                    "express_template", r.st.config.get("express"));
        });
        s.on("getOrderInfo", AUTH, ShopApi::preview);
        s.on("getGroupOrderInfo", AUTH, ShopApi::preview);
        s.on("checkRedOrderNew", AUTH, r -> {
            JsonObject g = redGood(r, r.s("goods_id"));
            BigDecimal cost = new BigDecimal((String) spec(g, r.s("spec_id")).get("red_envelope_num")).multiply(BigDecimal.valueOf(count(r)));
            check(cost.compareTo(r.me.asset("red_envelope")) <= 0, "红包不足，还差" + money(cost.subtract(r.me.asset("red_envelope"))));
            return m("red_envelope_num", money(cost));
        });
        s.on("createRedOrderNew", AUTH, r -> {
            User u = r.me;
            JsonObject g = redGood(r, r.s("goods_id"));
            Map<String, Object> spec = spec(g, r.s("spec_id"));
            int count = count(r);
            Address a = r.st.addresses.stream().filter(x -> x.mid.equals(u.mid) && String.valueOf(x.address_id).equals(r.s("address_id")))
                    .findFirst().orElseThrow(() -> fail(4001, "请选择收货地址"));
            MoneyApi.payPassword(u, r.s("password"));
            BigDecimal cost = new BigDecimal((String) spec.get("red_envelope_num")).multiply(BigDecimal.valueOf(count));
            r.st.move(u, "red_envelope", cost.negate(), "red_envelope_consumption", "兑换" + str(g, "title"), spec.get("spec_bind_title") + " x" + count);
            Order o = r.st.newOrder(u.mid, g, spec, count, a, now());
            o.remark = r.s("order_remark");
            return m("order_id", o.id, "pay_status", 1);
        });
        s.on("getOrderlist", AUTH, r -> {
            String status = r.s("order_status"), q = r.s("q");
            return page(r.st.orders(r.me.mobile).stream().filter(o -> !o.deleted && (!status.matches("[1-4]") || o.status == Integer.parseInt(status))
                    && (q.isEmpty() || o.title.contains(q) || o.id.equals(q))).map(o -> orderRow(r.st, o)).toList(), r.page());
        });
        s.on("getOrderDetail", AUTH, r -> orderDetail(r, ownOrder(r, r.s("order_id"))));
        s.on("getGroupOrderDetail", AUTH, r -> orderDetail(r, ownOrder(r, r.s("group_order_id"))));
        s.on("getOrderExpress", AUTH, r -> express(ownOrder(r, r.s("order_id"))));
        s.on("getTeamOrderExpress", AUTH, r -> express(ownOrder(r, r.s("order_id"))));
        s.on("orderCancel", AUTH, r -> {
            Order o = ownOrder(r, r.s("order_id"));
            check(o.status == 1, o.status == 4 ? "订单已取消" : "订单已发货，无法取消");
            r.st.move(r.me, "red_envelope", o.red, "red_envelope_back", "订单取消退回红包", "订单" + o.id);
            o.status = 4;
            return m("order_id", o.id);
        });
        s.on("orderDelete", AUTH, r -> {
            if (r.st.order(r.s("order_id")) == null && r.st.tbkOrder(r.s("order_id")) != null) {
                return deleteTbkOrder(r);
            }
            Order o = ownOrder(r, r.s("order_id"));
            check(o.status >= 3, "订单进行中，无法删除");
            o.deleted = true;
            return m("order_id", o.id);
        });
        s.on("orderReceive", AUTH, r -> {
            Order o = r.st.order(r.s("order_id"));
            if (o == null) {
                TbkOrder t = r.st.tbkOrder(r.s("order_id"));
                check(t != null && r.me.mid.equals(t.mid), 4004, "订单不存在");
                check(t.tkStatus == 12, "订单当前状态不能确认收货");
                t.tkStatus = 3;
                r.st.move(r.me, "red_envelope", r.st.goods.get(t.goodsId).get("red").getAsBigDecimal(), "shopping_for", "购物奖励红包", "订单" + t.orderId);
                return m("order_id", t.orderId);
            }
            o = ownOrder(r, o.id);
            check(o.status == 2, o.status == 1 ? "订单尚未发货" : "订单当前状态不能确认收货");
            o.status = 3;
            o.doneTime = now();
            return m("order_id", o.id);
        });
        s.on("payInfo", AUTH, r -> {
            if (r.st.order(r.s("order_id")) != null) {
                ownOrder(r, r.s("order_id"));
                throw fail(4003, "订单已支付，无需再次支付");
            }
            ServiceOrder o = r.st.serviceOrder(r.s("order_id"));
            check(o != null && o.mid.equals(r.me.mid), 4004, "订单不存在");
            check(o.status == 0, "订单已支付，无需再次支付");
            return m("order_id", o.id, "pay_source", "alipay", "pay_param", Base64.getEncoder().encodeToString(MoneyApi.alipayOrder(o,
                    o.kind.equals("recharge") ? "钱包充值" : "话费充值").getBytes(StandardCharsets.UTF_8)));
        });
        s.on("orderPaySucess", AUTH, r -> {
            Order o = r.st.order(r.s("order_id"));
            if (o != null) {
                return m("order_id", ownOrder(r, o.id).id, "pay_status", 1);
            }
            ServiceOrder so = r.st.serviceOrder(r.s("order_id"));
            check(so != null && so.mid.equals(r.me.mid), 4004, "订单不存在");
            return m("order_id", so.id, "pay_status", so.status == 1 || so.status == 2 ? 1 : 0);
        });
        s.on("ptiptGoodsShare", AUTH | LEGACY, r -> {
            Order o = ownOrder(r, r.s("group_order_id").isEmpty() ? r.s("no") : r.s("group_order_id"));
            return m("share_text", "我用红包兑换了" + o.title + "，邀请码" + r.me.invitation + "，一起来领红包", "share_image", o.img);
        });
        s.on("getOrderIndex", AUTH, r -> orderCounts(r));
        s.on("getPtiorderStatus", AUTH | LEGACY, r -> orderCounts(r));

        // ---- rebate orders
        s.on("getTbkOrderList", AUTH, r -> {
            boolean fans = r.s("order_type").equals("fans");
            List<String> mids = fans ? r.st.fans(r.me, true).stream().map(u -> u.mid).toList()
                    : Collections.singletonList(r.me.mid);
            String status = r.s("order_status"), type = r.s("good_type");
            return page(r.st.tbkOrders.stream().filter(o -> !o.deleted && mids.contains(o.mid) && (status.isEmpty() || status.equals(String.valueOf(o.tkStatus)))
                    && (!type.matches("[12]") || goodType(r.st.goods.get(o.goodsId)).equals(type))).sorted((a, b) -> Long.compare(b.time, a.time))
                    .map(o -> tbkRow(r.st, o)).toList(), r.page());
        });
        s.on("getTbkOrderInfo", AUTH, r -> {
            TbkOrder o = r.st.tbkOrder(r.s("order_id"));
            List<String> mids = r.st.fans(r.me, true).stream().map(u -> u.mid).toList();
            check(o != null && (r.me.mid.equals(o.mid) || mids.contains(o.mid)), 4004, "订单不存在");
            return tbkRow(r.st, o);
        });
        s.on("getTbkOrderBack", AUTH, r -> tbkRow(r.st, claimable(r)));
        s.on("tbkOrderBack", AUTH, r -> {
            TbkOrder o = claimable(r);
            o.mid = r.me.mid;
            r.st.message(r.me, 2, "订单找回成功", "订单" + o.orderId + "已找回", "", "");
            return m("order_id", o.orderId);
        });
        s.on("getTbkOrdeTip", 0, r -> m("tip", "下单后订单一般10分钟内同步，找不到订单可使用订单找回"));
        s.on("deleteThirdOrder", AUTH, ShopApi::deleteTbkOrder);
    }

    // ---------------------------------------------------------------- goods

    /** "1" Taobao/Tmall, "2" Pinduoduo (red-envelope mall goods are "3"). */
    static String goodType(JsonObject g) {
        return str(g, "platform").equals("2") ? "2" : "1";
    }

    /** CouponGoodsResponseDetailsBean of a catalog goods. */
    static Map<String, Object> goods(Store st, JsonObject g) {
        String id = str(g, "id"), img = st.base + "/img/" + id + ".png";
        BigDecimal price = g.get("price").getAsBigDecimal(), coupon = g.get("coupon").getAsBigDecimal(), red = g.get("red").getAsBigDecimal();
        long now = now();
        int volume = g.get("volume").getAsInt();
        return m("id", id, "goods_id", id, "title", str(g, "title"), "good_title", str(g, "title"), "pict_url", img, "cover_img", img,
                "small_images", List.of(img, st.base + "/img/" + id + "-2.png", st.base + "/img/" + id + "-3.png"),
                "reserve_price", money(price), "lining_price", money(price), "good_price", money(price.subtract(coupon)),
                "price_after_discount", money(price.subtract(coupon)), "coupon_amount", coupon.toPlainString(), "has_coupon", coupon.signum() > 0,
                "coupon_start_time", time(now - 2 * DAY), "coupon_end_time", time(now + 7 * DAY), "coupon_total_count", 1000,
                "coupon_remain_count", 1000 - volume % 900, "volume", String.valueOf(volume), "red_envelope_num", money(red),
                "red_envelope_num_unit", "0", "share_red_envelope_num", money(red.multiply(new BigDecimal("1.2"))), "shop_title", str(g, "shop"),
                "nick", str(g, "shop"), "shop_img_url", st.base + "/img/shop-" + Math.abs(str(g, "shop").hashCode()) + ".png",
                "user_type", str(g, "platform"), "good_type", goodType(g), "goods_sign", "sign-" + id, "search_id", "search-" + id,
                "sid", "sid-" + id, "cat_id", str(g, "cat"), "click_url", st.base + "/web/goods/" + id, "url", st.base + "/web/goods/" + id,
                "coupon_share_url", st.base + "/web/coupon/" + id, "item_type", 2, "is_browse", 0, "is_follow", 0, "item_follow_count", 0,
                "browse_member_count", String.valueOf(volume / 10), "subhead_title", "领券省" + coupon.toPlainString() + "元", "subhead_color", "#FF5A36");
    }

    private static List<JsonObject> filter(Store st, Predicate<JsonObject> p) {
        return st.goods.values().stream().filter(p).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> goodsPage(Req r, List<JsonObject> list) {
        return page(list, r.page()).stream().map(g -> goods(r.st, g)).toList();
    }

    private static boolean inCat(JsonObject g, String cat) {
        return cat.isEmpty() || cat.equals("0") || str(g, "cat").equals(cat);
    }

    /** The id of the signed-in user's collection of this goods, 0 if none. */
    private static long collectId(Req r, String goodsId) {
        return r.me == null ? 0 : r.st.collections.stream().filter(c -> c.mid.equals(r.me.mid) && c.goodsId.equals(goodsId))
                .mapToLong(c -> c.id).findFirst().orElse(0);
    }

    /** The goods of "goods_id", else 4004. */
    private static JsonObject coupon(Req r) {
        JsonObject g = r.st.goods.get(r.s("goods_id"));
        check(g != null, 4004, "商品不存在或已下架");
        return g;
    }

    private static JsonObject find(Iterable<JsonElement> list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Object banners(Store st, String key) {
        return st.catalog.getAsJsonObject("banners").get(key);
    }

    private static List<Map<String, Object>> hotWords(Store st, String key) {
        List<Map<String, Object>> list = new ArrayList<>();
        st.arr(key).forEach(w -> list.add(m("hot_keyword", w.getAsString())));
        return list;
    }

    /** Suggestions for the goods search: [keyword, number of goods] (no parentheses: the app strips them). */
    static List<List<String>> suggestions(Store st, String q) {
        List<String> words = new ArrayList<>();
        st.arr("hot_keywords").forEach(w -> words.add(w.getAsString()));
        st.goods.values().forEach(g -> words.add(str(g, "title")));
        return words.stream().distinct().filter(w -> !q.isEmpty() && w.contains(q)).limit(10)
                .map(w -> List.of(w.replaceAll("[()]", ""), String.valueOf(st.goods.values().stream().filter(g -> str(g, "title").contains(w)).count())))
                .toList();
    }

    private static List<Map<String, Object>> cats(Store st) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(m("cat_id", "0", "cat_name", "精选", "name", "精选", "title", "精选", "tb_cid", "0"));
        st.arr("tb_cats").forEach(e -> {
            JsonObject c = e.getAsJsonObject();
            list.add(m("cat_id", str(c, "cat_id"), "cat_name", str(c, "cat_name"), "name", str(c, "cat_name"), "title", str(c, "cat_name"),
                    "tb_cid", str(c, "cat_id"), "cover_img", st.base + "/img/cat-" + str(c, "cat_id") + ".png"));
        });
        return list;
    }

    /** TaokeListHeadInfoResponBean of a channel; its tabs (h_json) are the categories it has goods in. */
    private static Map<String, Object> head(Store st, String key, Iterable<JsonObject> pool) {
        JsonObject c = st.catalog.getAsJsonObject("channels").getAsJsonObject(key);
        List<Map<String, Object>> tabs = new ArrayList<>();
        tabs.add(m("title", "全部", "list_id", key));
        List<String> cats = new ArrayList<>();
        pool.forEach(g -> {
            if (tagged(g, key) && !cats.contains(str(g, "cat"))) {
                cats.add(str(g, "cat"));
            }
        });
        for (JsonElement e : st.arr("tb_cats")) {
            if (cats.contains(str(e.getAsJsonObject(), "cat_id"))) {
                tabs.add(m("title", str(e.getAsJsonObject(), "cat_name"), "list_id", str(e.getAsJsonObject(), "cat_id")));
            }
        }
        return m("title", str(c, "title"), "name", str(c, "title"), "bg_color", str(c, "bg_color"), "cover_img",
                st.base + "/img/channel-" + key + ".png", "h_json", tabs);
    }

    private static String catName(Store st, String cat) {
        JsonObject c = find(st.arr("tb_cats"), "cat_id", cat);
        return c == null ? "" : str(c, "cat_name");
    }

    private static String brandName(Store st, String bid) {
        JsonObject b = find(st.arr("brands"), "bid", bid);
        return b == null ? "" : str(b, "title");
    }

    private static Map<String, Object> brand(JsonObject b, int count) {
        return m("bid", str(b, "bid"), "title", str(b, "title"), "logo", str(b, "logo"), "subTitle", count + "件商品");
    }

    private static List<Map<String, Object>> selectionMessages(Req r, String goodsId) {
        return r.st.tbkOrders.stream().filter(o -> o.goodsId.equals(goodsId) && o.mid != null && r.st.users.containsKey(o.mid))
                .map(o -> {
                    User u = r.st.users.get(o.mid);
                    return m("nickname", u.nickname, "head_image_url", u.headimg, "content", "购买了" + str(r.st.goods.get(goodsId), "title"),
                            "created_at", time(o.time));
                }).toList();
    }

    private static Object buyLink(Req r) {
        JsonObject g = coupon(r);
        String id = str(g, "id");
        check(!goodType(g).equals("1") || r.me.tbkAuth == 1, 4005, "请先完成淘宝授权");
        return m("coupon_click_url", r.st.base + "/web/buy/" + id + "?rid=" + r.me.relationId, "mobile_url",
                r.st.base + "/web/pdd/" + id + "?mid=" + r.me.mid, "we_app_info", m("page_path", "pages/goods/goods?id=" + id,
                        "user_name", "gh_pdd_stand_in"), "bind", r.me.pddAuth);
    }

    // ---------------------------------------------------------------- home and flash sale

    private static Object index(Req r) {
        Store st = r.st;
        JsonObject b = st.catalog.getAsJsonObject("banners");
        List<Map<String, Object>> grid = new ArrayList<>();
        st.arr("grid").forEach(e -> {
            JsonObject g = e.getAsJsonObject();
            grid.add(m("category_title", str(g, "category_title"), "category_icon_url", str(g, "category_icon_url"), "target_type",
                    str(g, "target_type"), "target_address", "", "is_auth", g.has("is_auth") ? str(g, "is_auth") : "0"));
        });
        int now = sessionNow();
        long next = now + 1 < FLASH_HOURS.length ? start(now + 1) : start(0) + DAY;
        List<JsonObject> flash = filter(st, g -> tagged(g, "flash"));
        Map<String, Object> mixed = m("flash_sale", m("good_list", flash.stream().limit(3).map(g -> goods(st, g)).toList(),
                "time", m("sale_ing", String.format("%02d:00", FLASH_HOURS[now]), "sale_next_timestamp", (next - now()) / 1000)),
                "good_preferred", filter(st, g -> tagged(g, "good_selection")).stream().limit(3).map(g -> goods(st, g)).toList(),
                "brand_sale", filter(st, g -> g.has("brand")).stream().limit(3).map(g -> goods(st, g)).toList());
        String[][] sections = {{"big_coupon", "good_preferred"}, {"book_mark", "daily_hot_style"}, {"good_selection", "good_preferred"},
                {"billion_allowance"}, {"broup_subsidy"}, {"daily_hot_style"}, {"epidemic_prefecture"}, {"hot_sale"}, {"more_purchase"},
                {"national_strike"}};
        for (String[] sec : sections) {
            JsonObject c = st.catalog.getAsJsonObject("channels").getAsJsonObject(sec[0]);
            mixed.put(sec[0], m("title", str(c, "title"), "desc", "精选好物", "cover_img", st.base + "/img/channel-" + sec[0] + ".png",
                    "subhead_color", str(c, "bg_color"), "target_type", sec.length > 1 ? sec[1] : sec[0], "target_address", "", "is_auth", "0",
                    "self_cover", filter(st, g -> tagged(g, sec[0])).stream().limit(2).map(g -> goods(st, g)).toList()));
        }
        return m("banner_index", b.get("index"), "capsule_index_one", b.get("capsule"), "index_category", grid, "hybrid_template", mixed,
                "pop_ads", b.get("pop_ads"), "suspen_ads", b.get("suspen_ads"));
    }

    /** Today's session i start, in ms. */
    private static long start(int i) {
        return java.time.LocalDate.now().atTime(FLASH_HOURS[i], 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static int sessionNow() {
        int i = 0;
        while (i + 1 < FLASH_HOURS.length && now() >= start(i + 1)) {
            i++;
        }
        return i;
    }

    private static Map<String, Object> session(int i) {
        long start = start(i), end = i + 1 < FLASH_HOURS.length ? start(i + 1) : start(0) + DAY;
        int now = sessionNow();
        String aid = "f" + format(start, "yyyyMMddHH");
        return m("aid", aid, "key", aid, "title", String.format("%02d:00", FLASH_HOURS[i]), "desc", i < now ? "已开抢" : i == now ? "抢购中" : "即将开抢",
                "start_time", time(start), "end_time", time(end), "timestamp", String.valueOf(start / 1000));
    }

    private static int sessionIndex(String aid) {
        for (int i = 0; i < FLASH_HOURS.length; i++) {
            if (session(i).get("aid").equals(aid)) {
                return i;
            }
        }
        throw fail(4004, "秒杀场次不存在");
    }

    // ---------------------------------------------------------------- red-envelope mall

    private static String topCat(String cat) {
        int i = cat.indexOf('-');
        return i < 0 ? cat : cat.substring(0, i);
    }

    /** Mall goods matching p and the request's category (category_id with category_level, or category_first_id), sorted by type/rule. */
    private static List<JsonObject> red(Req r, Predicate<JsonObject> p) {
        String cat = r.s("category_id"), first = r.s("category_first_id");
        boolean level1 = r.s("category_level").equals("1") || (!cat.isEmpty() && !cat.contains("-"));
        List<JsonObject> list = r.st.redGoods.values().stream().filter(p)
                .filter(g -> cat.isEmpty() || (level1 ? topCat(str(g, "cat")).equals(cat) : str(g, "cat").equals(cat)))
                .filter(g -> first.isEmpty() || first.equals("0") || topCat(str(g, "cat")).equals(first)).collect(Collectors.toList());
        Comparator<JsonObject> order = switch (r.s("type")) {
            case "new" -> Comparator.comparing(g -> str(g, "id"));
            case "red" -> Comparator.comparing(g -> g.get("red").getAsBigDecimal());
            case "sale" -> Comparator.comparing(g -> g.get("sale").getAsInt());
            default -> null;
        };
        if (order != null) {
            list.sort(r.s("rule").equals("desc") ? order.reversed() : order);
        }
        return list;
    }

    private static List<Map<String, Object>> redPage(Req r, List<JsonObject> list) {
        return page(list, r.page()).stream().map(g -> redRow(r.st, g)).toList();
    }

    /** RedEnvelopesGoodsDetailsBean. */
    private static Map<String, Object> redRow(Store st, JsonObject g) {
        return m("goods_id", str(g, "id"), "good_title", str(g, "title"), "good_main_media_url", st.base + "/img/" + str(g, "id") + ".png",
                "good_price", str(g, "price"), "red_envelope_num", str(g, "red"), "sale_count", g.get("sale").getAsInt(), "good_type", "3",
                "category_id", str(g, "cat"), "category_first_id", topCat(str(g, "cat")), "spec_id", str(g, "id") + "-1");
    }

    /** RedEnvelopesGoodsResponBean.Good. */
    private static Map<String, Object> goodInfo(Store st, JsonObject g) {
        Map<String, Object> info = redRow(st, g);
        info.put("good_images", List.of(info.get("good_main_media_url"), st.base + "/img/" + str(g, "id") + "-2.png"));
        info.put("good_desc", str(g, "title") + "，红包全额抵扣，包邮到家");
        info.put("spec_list", specs(g));
        return info;
    }

    private static JsonObject redGood(Req r, String id) {
        JsonObject g = r.st.redGoods.get(id);
        check(g != null, 4004, "商品不存在或已下架");
        return g;
    }

    private static Map<String, Object> spec(JsonObject g, String specId) {
        return specs(g).stream().filter(x -> specId.isEmpty() || x.get("spec_id").equals(specId)).findFirst()
                .orElseThrow(() -> fail(4001, "请选择商品规格"));
    }

    private static int count(Req r) {
        int n = r.s("purchase_count").isEmpty() ? 1 : r.i("purchase_count");
        check(n >= 1 && n <= 99, "购买数量为1-99件");
        return n;
    }

    /** The user's address of this id, or the default one when id is "" (null when there is none). */
    private static Address address(Req r, String id) {
        List<Address> mine = r.st.addresses.stream().filter(a -> a.mid.equals(r.me.mid)).toList();
        if (!id.isEmpty() && !id.equals("0")) {
            return mine.stream().filter(a -> String.valueOf(a.address_id).equals(id)).findFirst().orElseThrow(() -> fail(4004, "地址不存在"));
        }
        return mine.stream().filter(a -> a.is_default.equals("1")).findFirst().orElse(mine.isEmpty() ? null : mine.get(0));
    }

    private static List<Map<String, Object>> categories(Store st, boolean children) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : st.arr("red_cats")) {
            JsonObject c = e.getAsJsonObject();
            String id = str(c, "category_id");
            Map<String, Object> row = m("category_id", id, "category_title", str(c, "category_title"), "category_level", "1",
                    "category_icon_url", st.base + "/img/" + id + ".png", "target_type", "red_classify", "target_address", id, "is_auth", "0", "isSelect", 0);
            if (children) {
                row.put("category_banner", List.of(m("image_url", st.base + "/img/banner-" + id + ".png", "target_type", "red_classify",
                        "target_address", id, "is_auth", "0")));
                List<Map<String, Object>> sub = new ArrayList<>();
                c.getAsJsonArray("children").forEach(x -> sub.add(m("category_id", str(x.getAsJsonObject(), "category_id"), "category_title",
                        str(x.getAsJsonObject(), "category_title"), "category_level", "2", "category_icon_url",
                        st.base + "/img/" + str(x.getAsJsonObject(), "category_id") + ".png")));
                row.put("children", sub);
            }
            list.add(row);
        }
        return list;
    }

    private static Object preview(Req r) {
        JsonObject g = redGood(r, r.s("good_id"));
        Map<String, Object> spec = spec(g, r.s("spec_id"));
        int count = count(r);
        BigDecimal total = new BigDecimal((String) spec.get("red_envelope_num")).multiply(BigDecimal.valueOf(count));
        return m("good_id", str(g, "id"), "good_title", str(g, "title"), "good_main_media_url", r.st.base + "/img/" + str(g, "id") + ".png",
                "spec_info", spec, "purchase_count", count, "red_envelope_num", money(total), "group_id", r.s("group_id"),
                "address", address(r, r.s("address_id")), "is_enough", total.compareTo(r.me.asset("red_envelope")) <= 0 ? 1 : 0);
    }

    private static Order ownOrder(Req r, String id) {
        Order o = r.st.order(id);
        check(o != null && o.mid.equals(r.me.mid), 4004, "订单不存在");
        return o;
    }

    /** RedEnvelopessOrderListResponBean. */
    private static Map<String, Object> orderRow(Store st, Order o) {
        return m("order_id", o.id, "goods_id", o.goodsId, "good_title", o.title, "good_main_media_url", o.img, "spec_title", o.specTitle,
                "purchase_count", o.count, "red_envelope_num", money(o.red), "order_status", o.status, "status_text", ORDER_STATUS[o.status],
                "created_at", time(o.time), "express_no", o.expressNo);
    }

    /** PintuanOrderDetailsResponBean. */
    private static Map<String, Object> orderDetail(Req r, Order o) {
        Map<String, Object> d = orderRow(r.st, o);
        d.put("address", o.address);
        d.put("order_remark", o.remark);
        d.put("express_name", o.status >= 2 ? r.st.config.getAsJsonObject("express").get("express_name").getAsString() : "");
        d.put("ship_time", o.shipTime > 0 && o.status >= 2 ? time(o.shipTime) : "");
        d.put("done_time", o.doneTime > 0 ? time(o.doneTime) : "");
        d.put("can_cancel", o.status == 1 ? 1 : 0);
        d.put("can_receive", o.status == 2 ? 1 : 0);
        d.put("can_delete", o.status >= 3 ? 1 : 0);
        return d;
    }

    /** LogisticsInfoBean: traces derived from the shipping time; express_status 0 not shipped, 1 on the way, 3 signed. */
    private static Map<String, Object> express(Order o) {
        List<Map<String, Object>> traces = new ArrayList<>();
        if (o.status == 2 || o.status == 3) {
            long now = now();
            String[] steps = {"商家已发货", "快件已到达转运中心", "快件正在派送中"};
            for (int i = 0; i < steps.length; i++) {
                long t = o.shipTime + i * 6 * 3600_000L;
                if (t <= now || i == 0) {
                    traces.add(0, m("time", time(t), "context", steps[i]));
                }
            }
            if (o.status == 3) {
                traces.add(0, m("time", time(o.doneTime), "context", "已签收"));
            }
        }
        return m("express_name", o.status == 2 || o.status == 3 ? "顺达快递" : "", "express_no", o.status == 2 || o.status == 3 ? o.expressNo : "",
                "express_status", o.status == 3 ? 3 : o.status == 2 ? 1 : 0, "express", traces);
    }

    private static Map<String, Object> orderCounts(Req r) {
        List<Order> mine = r.st.orders(r.me.mobile).stream().filter(o -> !o.deleted).toList();
        long send = mine.stream().filter(o -> o.status == 1).count(), receive = mine.stream().filter(o -> o.status == 2).count();
        return m("wait_send", send, "wait_receive", receive, "completed", mine.stream().filter(o -> o.status == 3).count(), "all", mine.size(),
                "tip", "待发货" + send + "单，待收货" + receive + "单");
    }

    // ---------------------------------------------------------------- rebate orders

    /** TbkOrderListResponBean. */
    private static Map<String, Object> tbkRow(Store st, TbkOrder o) {
        JsonObject g = st.goods.get(o.goodsId);
        Map<String, Object> x = goods(st, g);
        User owner = o.mid == null ? null : st.users.get(o.mid);
        User parent = owner == null ? null : st.users.get(owner.parent);
        return m("order_id", o.orderId, "goods_id", o.goodsId, "item_title", x.get("title"), "item_img", x.get("pict_url"),
                "alipay_total_price", x.get("price_after_discount"), "red_envelope", x.get("red_envelope_num"), "tb_paid_time", time(o.time),
                "tk_status", o.tkStatus, "order_type", str(g, "platform"), "parent_is_area_agent", parent != null && parent.isAreaAgent == 1 ? 1 : 0);
    }

    private static Object deleteTbkOrder(Req r) {
        TbkOrder o = r.st.tbkOrder(r.s("order_id"));
        check(o != null && r.me.mid.equals(o.mid), 4004, "订单不存在");
        check(o.tkStatus != 12, "订单未结算，无法删除");
        o.deleted = true;
        return m("order_id", o.orderId);
    }

    /** The rebate order "trade_parent_id" nobody has claimed yet. */
    private static TbkOrder claimable(Req r) {
        TbkOrder o = r.st.tbkOrder(r.need("trade_parent_id", "请输入订单号"));
        check(o != null, 4004, "未查询到该订单，请稍后再试");
        check(o.mid == null, 4003, r.me.mid.equals(o.mid) ? "该订单已在你的订单中" : "该订单已被其他用户找回");
        return o;
    }
}
