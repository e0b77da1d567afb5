package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.*;
import static backend.Store.*;

/**
 * Calls of the backend stand-in that move value: wallet, withdrawal and recharge, diamonds
 * (integral), red beans (bonus_bean) and stock, water drops, red envelopes, profit, area agent,
 * stores, phone top-up and fuel orders. Every change goes through Store.move, which writes the
 * ledger the detail lists read.
 */
final class MoneyApi {

    private MoneyApi() {
    }

    static void register(BackendServer s) {
        // ---- wallet
        s.on("getWalletInfo", AUTH, r -> {
            User u = r.me;
            List<Entry> l = r.st.ledger(u, "balance");
            return m("balance", money(u.asset("balance")), "all_income", sum(l, e -> e.amount.signum() > 0), "all_expend",
                    sum(l, e -> e.amount.signum() < 0), "have_withdrawal", sum(l, e -> e.itype.equals("withdrawal")),
                    "today_income", AccountApi.income(r.st, u, day(now()), "balance"),
                    "is_pay_password", u.payPassword.isEmpty() ? 0 : 1, "alipay", u.alipay, "alipay_name", u.alipayName);
        });
        s.on("getAlipayInfoWithBalance", AUTH, r -> m("alipay", r.me.alipay, "alipay_name", r.me.alipayName, "balance",
                money(r.me.asset("balance")), "is_pay_password", r.me.payPassword.isEmpty() ? 0 : 1,
                "withdraw_service_fee_rate", r.st.config.get("withdraw_service_fee_rate").getAsInt()));
        s.on("walletWithdraw", AUTH, r -> {
            User u = r.me;
            BigDecimal amount = r.amount("withdraw_fee", "提现金额");
            check(amount.compareTo(r.st.cd("min_withdraw")) >= 0, "最低提现" + r.st.cs("min_withdraw") + "元");
            check(!u.alipay.isEmpty(), "请先绑定支付宝");
            payPassword(u, r.s("pay_password"));
            BigDecimal fee = percent(amount, r.st.cd("withdraw_service_fee_rate"));
            Entry e = r.st.move(u, "balance", amount.negate(), "withdrawal", "提现到支付宝",
                    "手续费" + money(fee) + "元，到账" + money(amount.subtract(fee)) + "元");
            e.status = "已到账";
            r.st.message(u, 2, "提现成功", moneyMsg("提现金额", money(amount), "W" + e.id), "", "");
            return m("order_id", "W" + e.id);
        });
        s.on("earningsWithdraw", AUTH | LEGACY, r -> {
            User u = r.me;
            String account = r.s("alipayAccount").isEmpty() ? u.alipay : r.s("alipayAccount");
            check(!account.isEmpty(), "请先绑定支付宝");
            payPassword(u, r.s("payPassword"));
            BigDecimal amount = u.asset("earnings");
            check(amount.signum() > 0, "暂无可提现收益");
            r.st.move(u, "earnings", amount.negate(), "withdrawal", "收益提现到支付宝", account);
            r.msg = "提现申请已提交，" + money(amount) + "元将转入" + account;
            return m("integral", money(u.asset("integral")), "stocks", u.asset("stock").toPlainString());
        });
        s.on("getWalletRechargeInfo", AUTH, r -> {
            BigDecimal fee = r.amount("recharge_fee", "充值金额");
            check(fee.compareTo(new BigDecimal(50000)) <= 0, "单笔充值最多50000元");
            String type = r.s("recharge_type").equals("wechat") ? "wechat" : "alipay";
            ServiceOrder o = serviceOrder(r, "recharge", "CZ");
            o.fee = o.price = money(fee);
            o.payMethod = type;
            String param = type.equals("wechat") ? BackendServer.GSON.toJson(m("appid", "wx-stand-in", "partnerid", "stand-in",
                    "prepayid", o.id, "package", "Sign=WXPay", "noncestr", o.id, "timestamp", String.valueOf(o.time / 1000), "sign", "stand-in"))
                    : alipayOrder(o, "钱包充值");
            return m("order_id", o.id, "pay_source", type, "pay_param", Base64.getEncoder().encodeToString(param.getBytes(StandardCharsets.UTF_8)));
        });
        s.on("getFundList", AUTH, r -> {
            String itype = r.s("itype");
            return monthPage(r, "balance", e -> itype.equals("income") ? e.amount.signum() > 0 && !e.itype.equals("refund")
                    : itype.equals("pay") ? e.amount.signum() < 0 && !e.itype.equals("withdrawal")
                    : itype.equals("withdrawal") || itype.equals("refund") ? e.itype.equals(itype) : true);
        });
        s.on("getOperationRule", 0, r -> {
            JsonObject rules = r.st.catalog.getAsJsonObject("rules");
            return rules.has(r.s("type")) ? rules.get(r.s("type")) : m("title", "规则说明", "content", List.of("暂无“" + r.s("type") + "”的规则说明"));
        });

        // ---- diamonds (integral)
        s.on("integralDetail", AUTH, r -> {
            User u = r.me;
            List<Entry> profit = r.st.ledger(u, "integral").stream().filter(e -> e.itype.equals("integral_profit")).toList();
            long now = now();
            return m("integral", money(u.asset("integral")), "current_integral_worth", r.st.cs("integral_worth"),
                    "integral_worth_at", day(now) + " 00:00:00", "all_integral_profit", sum(profit, e -> true),
                    "today_integral_profit", sum(profit, e -> day(e.time).equals(day(now))),
                    "yesterday_sales", sum(profit, e -> day(e.time).equals(day(now - DAY))));
        });
        s.on("getIntegralList", AUTH, r -> {
            String type = r.s("type");
            if (type.equals("history_integral_worth")) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int d = 0; d < 30; d++) {
                    String worth = r.st.cd("integral_worth").subtract(new BigDecimal("0.002").multiply(BigDecimal.valueOf(d))).toPlainString();
                    long t = now() - d * DAY;
                    rows.add(m("title", day(t), "desc", worth, "fund_fee", worth, "created_at", time(t), "yeay_month", month(t)));
                }
                return page(rows, r.page());
            }
            return rows(r, "integral", e -> !type.equals("integral_profit_list") || e.itype.equals("integral_profit"));
        });
        s.on("configIntegralServiceFee", 0, r -> m("integral_give_rate", r.st.cs("integral_give_rate"), "integral_out_rate",
                r.st.cs("integral_out_rate"), "water_drop_give_rate", r.st.cs("water_drop_give_rate"), "water_drop_out_rate",
                r.st.cs("water_drop_out_rate"), "integral_worth", r.st.cs("integral_worth")));
        s.on("integralGive", AUTH, r -> give(r, "integral", "integral", r.st.cd("integral_give_rate")));
        s.on("integralOut", AUTH, r -> out(r, "integral", "integral", "integral_out_rate", "integral_worth"));
        s.on("getIntegralconversionlist", AUTH | LEGACY, r -> page(conversions(r), r.page()).stream().map(MoneyApi::conversionRow)
                .toList());
        s.on("getIntegralconversioninfo", AUTH | LEGACY, r -> conversions(r).stream().filter(e -> String.valueOf(e.id).equals(r.s("id")))
                .findFirst().map(MoneyApi::conversionRow).orElseThrow(() -> fail(4004, "转出记录不存在")));

        // ---- red beans (bonus_bean) and stock
        s.on("getBonusBeanDetail", AUTH, r -> {
            List<Entry> l = r.st.ledger(r.me, "bonus_bean");
            return m("bonus_bean", r.me.asset("bonus_bean").toPlainString(), "all_income", sum(l, e -> e.amount.signum() > 0),
                    "all_expend", sum(l, e -> e.amount.signum() < 0), "title", "分红豆");
        });
        s.on("getBonusList", AUTH, r -> rows(r, r.s("bonus_type").equals("stock") ? "stock" : "bonus_bean", e -> true));
        s.on("getMemberStockList", AUTH, r -> rows(r, "stock", e -> true));
        s.on("getStockPofitList", AUTH, r -> rows(r, "stock_profit", e -> true));
        s.on("getStockDetail", AUTH, r -> {
            List<Entry> l = r.st.ledger(r.me, "stock_profit");
            String month = month(now());
            return m("member_stock", r.me.asset("stock").toPlainString(), "all_member_stock", String.valueOf(allStock(r.st)),
                    "all_benefits", sum(l, e -> true), "month_benefits", sum(l, e -> month(e.time).equals(month)),
                    "profit", l.isEmpty() ? "0.00" : money(l.get(0).amount), "bonus_bean", r.me.asset("bonus_bean").toPlainString());
        });
        s.on("getConverseStockInfo", AUTH, r -> m("bonus_bean", r.me.asset("bonus_bean").toPlainString(), "all_member_stock", allStock(r.st),
                "ladder_bonus_bean", r.st.config.get("ladder_bonus_bean")));
        s.on("converseStock", AUTH, r -> {
            long shares = wholeNumber(r, "stock_num", "分红股数");
            BigDecimal cost = BigDecimal.valueOf(stockCost(r.st, shares));
            check(r.s("bonus_bean_num").isEmpty() || cost.compareTo(BackendServer.dec(r.s("bonus_bean_num"))) == 0,
                    "兑换价格已变化，需要" + cost + "分红豆");
            r.st.move(r.me, "bonus_bean", cost.negate(), "converse", "兑换分红股", shares + "股");
            r.st.move(r.me, "stock", BigDecimal.valueOf(shares), "converse", "分红豆兑换", cost + "分红豆");
            return m("stock", r.me.asset("stock").toPlainString());
        });
        s.on("ptiredeanProportion", AUTH | LEGACY, r -> {
            BigDecimal beans = r.amount("bonus_bean_proportion", "分红豆数量");
            long shares = 0, cost = 0, issued = allStock(r.st);
            while (shares < 100000 && BigDecimal.valueOf(cost + sharePrice(r.st, issued + shares + 1)).compareTo(beans) <= 0) {
                cost += sharePrice(r.st, issued + ++shares);
            }
            return m("stocks", String.valueOf(shares), "integral", beans.toPlainString());
        });
        s.on("ptistocksInfo", AUTH | LEGACY, r -> m("stock", r.me.asset("stock").toPlainString(), "all_member_stock", allStock(r.st),
                "bonus_bean", r.me.asset("bonus_bean").toPlainString()));
        // WaterAndRedbeanIncreaseActivity sends the receiver's account in pay_password: red beans go to that user.
        s.on("ptitransferIntegral", AUTH | LEGACY, r -> {
            long beans = wholeNumber(r, "integral", "转赠数量");
            User to = r.st.user(r.s("pay_password"));
            check(to != null, 4004, "接收人不存在");
            check(to != r.me, "不能转赠给自己");
            r.st.move(r.me, "bonus_bean", BigDecimal.valueOf(-beans), "give", "转赠给" + mask(to.mobile), "");
            r.st.move(to, "bonus_bean", BigDecimal.valueOf(beans), "receive", "收到" + mask(r.me.mobile) + "的转赠", "");
            return m("integral", r.me.asset("bonus_bean").toPlainString(), "stocks", r.me.asset("stock").toPlainString());
        });

        // ---- water drops
        s.on("getConverseWaterDropInfo", AUTH, r -> {
            User u = r.me;
            long now = now();
            return m("water_drop", money(u.asset("water_drop")), "frozen_water_drop", money(u.asset("frozen_water_drop")),
                    "is_can_unlock", u.asset("frozen_water_drop").signum() > 0 && now >= u.nextUnlock ? 1 : 0,
                    "next_unlock_at", u.nextUnlock > now ? time(u.nextUnlock) : "", "android_advert_id", r.st.cs("advert_id"),
                    "water_drop_give_rate", r.st.cs("water_drop_give_rate"), "water_drop_out_rate", r.st.cs("water_drop_out_rate"),
                    "water_drop_unlock_rate", r.st.cs("water_drop_unlock_rate"));
        });
        s.on("unlockWaterDrop", AUTH, r -> {
            User u = r.me;
            check(r.s("advert_id").equals(r.st.cs("advert_id")), "广告不存在");
            BigDecimal frozen = u.asset("frozen_water_drop");
            check(frozen.signum() > 0, "暂无可解锁水滴");
            check(now() >= u.nextUnlock, 4003, "请于" + time(u.nextUnlock) + "后再解锁");
            BigDecimal part = percent(frozen, r.st.cd("water_drop_unlock_rate")).max(new BigDecimal("0.01")).min(frozen);
            r.st.move(u, "frozen_water_drop", part.negate(), "unlock", "解锁到可用水滴", "");
            r.st.move(u, "water_drop", part, "unlock", "观看广告解锁水滴", "");
            u.nextUnlock = now() + 4 * 3600_000L;
            return m("water_drop", money(part), "next_unlock_at", time(u.nextUnlock));
        });
        s.on("getWaterDrop", AUTH, r -> {
            String type = r.s("water_type");
            return rows(r, "water_drop", e -> type.equals("2") ? e.amount.signum() > 0 : !type.equals("3") || e.amount.signum() < 0);
        });
        s.on("waterDropGive", AUTH, r -> give(r, "water_drop", "water_drop", r.st.cd("water_drop_give_rate")));
        s.on("waterDropOut", AUTH, r -> out(r, "water_drop", "water_drop", "water_drop_out_rate", "water_drop_worth"));

        // ---- red envelopes
        s.on("getMemberRedEnvelope", AUTH, r -> m("red_envelope", money(r.me.asset("red_envelope")), "lock_red_envelope",
                money(r.me.asset("lock_red_envelope")), "all_income", sum(r.st.ledger(r.me, "red_envelope"), e -> e.amount.signum() > 0)));
        s.on("getRecordRedEnvelopeList", AUTH, r -> rows(r, r.s("type").equals("lock_red_envelope") ? "lock_red_envelope" : "red_envelope", e -> true));
        s.on("getRecordRedEnvelopeListNew", AUTH, r -> {
            String itype = r.s("itype");
            BigDecimal min = BackendServer.dec(r.s("min_red")), max = BackendServer.dec(r.s("max_red"));
            return monthPage(r, "red_envelope", e -> (itype.isEmpty() || itype.equals("all") || e.itype.equals(itype))
                    && (min == null || e.amount.abs().compareTo(min) >= 0) && (max == null || e.amount.abs().compareTo(max) <= 0));
        });
        s.on("exchangeRedEnvelope", AUTH, r -> {
            BigDecimal amount = r.amount("red_envelope", "兑换数量");
            Entry e = r.st.move(r.me, "red_envelope", amount.negate(), "red_envelope_consumption", "红包兑换余额", "");
            r.st.move(r.me, "balance", amount, "income", "红包兑换", "");
            return m("id", e.id, "red_envelope", money(r.me.asset("red_envelope")));
        });
        s.on("getLockRedTask", AUTH, r -> {
            int all = r.st.config.get("red_task_ads").getAsInt(), done = r.me.adViews;
            Map<String, Object> task = m("title", "观看视频解锁红包", "progress_all", all, "progress_ing", done, "status", done >= all ? 1 : 0);
            Map<String, Object> data = new LinkedHashMap<>(task);
            data.put("lock_red_envelope", money(r.me.asset("lock_red_envelope")));
            data.put("advert", m("android_advert_id", r.st.cs("advert_id")));
            data.put("list", List.of(task));
            return data;
        });
        s.on("addRecordAdvertView", AUTH, r -> {
            User u = r.me;
            check(r.s("advert_id").equals(r.st.cs("advert_id")), "广告不存在");
            r.st.events.add("advert " + u.mid + " " + r.s("advert_id") + " " + r.s("advert_type"));
            int all = r.st.config.get("red_task_ads").getAsInt();
            u.adViews = Math.min(all, u.adViews + 1);
            BigDecimal lock = u.asset("lock_red_envelope");
            if (u.adViews >= all && lock.signum() > 0) {
                r.st.move(u, "lock_red_envelope", lock.negate(), "activities_for", "红包已解锁", "");
                r.st.move(u, "red_envelope", lock, "activities_for", "解锁红包", "观看" + all + "次视频");
                u.adViews = 0;
                return m("tip", "已解锁" + money(lock) + "红包");
            }
            return m("tip", "已观看" + u.adViews + "/" + all);
        });
        s.on("getTodayShoppingRed", AUTH, r -> {
            String today = day(now());
            return m("tip", "今日购物已得" + sum(r.st.ledger(r.me, "red_envelope"), e -> e.itype.equals("shopping_for")
                    && day(e.time).equals(today)) + "红包");
        });
        s.on("shareRedEnvelope", AUTH, r -> {
            User u = r.me;
            String today = day(now());
            check(u.lastShare == 0 || !day(u.lastShare).equals(today), 4003, "今日已领取分享红包");
            u.lastShare = now();
            r.st.move(u, "red_envelope", BigDecimal.ONE, "activities_for", "分享红包", "");
            return m("red_envelope", "1.00");
        });

        // ---- profit and area agent
        s.on("getProfitCenterInfo", AUTH, MoneyApi::profit);
        s.on("getProfitCenterDetail", AUTH, MoneyApi::profit);
        s.on("getNewOtherData", AUTH, r -> {
            List<Entry> l = r.st.ledger(r.me, "earnings");
            return m("balance", money(r.me.asset("earnings")), "all_income", sum(l, e -> e.amount.signum() > 0), "have_withdrawal",
                    sum(l, e -> e.itype.equals("withdrawal")));
        });
        s.on("getNewOtherList", AUTH, r -> monthPage(r, "earnings", e -> true));
        s.on("getAreaAgentData", AUTH, r -> {
            User u = agent(r);
            List<Entry> l = r.st.ledger(u, "agent");
            long now = now();
            String month = month(now);
            String last = java.time.YearMonth.parse(month).minusMonths(1).toString();
            return m("agent_area", u.agentArea, "street_agent_area", u.streetArea, "nickname", u.nickname, "head_image_url", u.headimg,
                    "yesterday_sales", sum(l, e -> day(e.time).equals(day(now - DAY))),
                    "month_sales", sum(l, e -> month(e.time).equals(month)), "last_month_sales",
                    sum(l, e -> month(e.time).equals(last)));
        });
        s.on("getAreaAgentList", AUTH, r -> {
            String month = r.s("month_at"), type = r.s("type");
            List<Entry> l = r.st.ledger(agent(r), "agent").stream().filter(e -> (type.isEmpty() || e.itype.equals(type))
                    && day(e.time).startsWith(month)).toList();
            return m("all_money", sum(l, e -> true), "list", page(l, r.page()).stream().map(MoneyApi::row).toList());
        });

        // ---- stores
        s.on("getClaimStoreList", AUTH, r -> {
            List<Map<String, Object>> list = r.st.stores.values().stream().filter(x -> r.me.mid.equals(str(x, "owner")))
                    .map(x -> storeRow(r, x)).toList();
            return m("count", list.size(), "all_profit", sum(r.st.ledger(r.me, "store"), e -> true), "list", list);
        });
        s.on("getResetStoreList", AUTH, r -> {
            ownStore(r, r.s("r_store_id"));
            return r.st.stores.values().stream().filter(x -> str(x, "owner").isEmpty()).map(x -> storeRow(r, x)).toList();
        });
        s.on("resetSelectStore", AUTH, r -> {
            JsonObject old = ownStore(r, r.s("r_store_id"));
            JsonObject next = r.st.stores.get(r.need("new_store_id", "请选择门店"));
            check(next != null, 4004, "门店不存在");
            check(str(next, "owner").isEmpty(), "该门店已被认领");
            old.remove("owner");
            next.addProperty("owner", r.me.mid);
            return m("store_id", str(next, "store_id"));
        });
        s.on("getStoreInfo", AUTH, r -> storeRow(r, ownStore(r, r.s("store_id"))));
        s.on("getClaimStoreFundList", AUTH, r -> {
            String id = r.s("r_store_id");
            if (!id.isEmpty()) {
                ownStore(r, id);
            }
            return monthPage(r, "store", e -> id.isEmpty() || e.itype.equals(id));
        });

        // ---- phone top-up
        s.on("getHuafeiConfig", AUTH, r -> {
            List<Map<String, Object>> faces = new ArrayList<>();
            for (JsonElement f : r.st.arr("huafei")) {
                faces.add(m("huafei_fee", f.getAsString(), "pay_fee", huafeiPrice(r, f.getAsString()), "desc",
                        "售价" + huafeiPrice(r, f.getAsString()) + "元", "selected", false));
            }
            return m("balance", money(r.me.asset("balance")), "mobile", r.me.mobile, "mobile_home_location", carrier(r, r.me.mobile),
                    "desc", "充值后一般1-3小时到账，按面额" + r.st.cs("huafei_discount") + "折计价", "list", faces);
        });
        s.on("getMobileHomeLocation", 0, r -> {
            String mobile = r.s("mobile");
            check(isPhone(mobile), "请输入正确的手机号");
            return m("mobile", mobile, "mobile_home_location", carrier(r, mobile));
        });
        s.on("createWeikeMobileOrder", AUTH, r -> {
            String mobile = r.s("mobile"), fee = r.s("pay_fee"), method = r.s("pay_method");
            check(isPhone(mobile), "请输入正确的手机号");
            check(r.st.arr("huafei").contains(new com.google.gson.JsonPrimitive(fee)), "请选择充值面额");
            check(method.matches("[135]"), "请选择支付方式");
            String price = huafeiPrice(r, fee);
            if (method.equals("1")) {
                r.st.move(r.me, "balance", new BigDecimal(price).negate(), "pay", "话费充值 " + mobile, fee + "元面额");
            }
            ServiceOrder o = serviceOrder(r, "huafei", "HF");
            o.mobile = mobile;
            o.fee = fee;
            o.price = price;
            o.payMethod = method;
            o.status = method.equals("1") ? 1 : 0;
            return m("order_id", o.id, "pay_status", o.status, "form_data", method.equals("3") ? alipayOrder(o, "话费充值") : "");
        });
        s.on("queryWeikeMobileOrder", AUTH, r -> {
            ServiceOrder o = ownOrder(r, "order_id", "huafei");
            return m("order_id", o.id, "pay_status", o.status == 1 || o.status == 2 ? 1 : 0);
        });
        s.on("getHuafeiOrderList", AUTH, r -> serviceRows(r, "huafei", r.s("type").equals("d_settle") ? 1 : r.s("type").equals("y_settle") ? 2 : -1));
        s.on("getHuafeiOrderInfo", AUTH, r -> serviceRow(ownOrder(r, "order_id", "huafei")));
        s.on("getTip", 0, r -> m("huafei_tip", "话费充值一般1-3小时到账，高峰期可能延迟"));

        // ---- fuel card
        s.on("createOilRder", AUTH, r -> {
            byte[] image = image(r);
            ServiceOrder o = serviceOrder(r, "oil", "OIL");
            o.image = save(r, o.id, image);
            o.status = 1;
            return m("order_id", o.id);
        });
        s.on("getAgainOilOrder", AUTH, r -> {
            ServiceOrder o = ownOrder(r, "oil_order_id", "oil");
            check(o.status != 2, "订单已结算，无需重新上传");
            o.image = save(r, o.id, image(r));
            o.status = 1;
            return m("order_id", o.id);
        });
        s.on("getMyOilOrderList", AUTH, r -> serviceRows(r, "oil", r.s("type").equals("2") ? 1 : r.s("type").equals("3") ? 2 : -1));
        s.on("getOilHint", 0, r -> m("tip", "上传加油小票，审核通过后返还红包"));
        s.on("getOilCardUrl", 0, r -> r.st.base + "/web/oil_card");
    }

    // ---------------------------------------------------------------- ledger lists

    /** Signed amount as the lists show it: whole numbers for red beans and stock. */
    static String signed(Entry e) {
        String v = e.kind.equals("bonus_bean") || e.kind.equals("stock") ? e.amount.setScale(0, RoundingMode.DOWN).toPlainString() : money(e.amount);
        return e.amount.signum() > 0 ? "+" + v : v;
    }

    /** A ledger entry as RedBeanDetailsResponBean / FundRecordResponBean row. */
    static Map<String, Object> row(Entry e) {
        String v = signed(e);
        return m("id", e.id, "title", e.title, "desc", e.desc, "remake", e.desc, "created_at", time(e.time), "yeay_month",
                month(e.time), "fund_fee", v, "fund_target_type", e.itype,
                "status", e.status, "fund_status", e.status, "fund_info", m("subtitle", e.desc, "remark", e.status));
    }

    private static List<Map<String, Object>> rows(Req r, String kind, Predicate<Entry> filter) {
        return page(r.st.ledger(r.me, kind).stream().filter(filter).toList(), r.page()).stream()
                .map(MoneyApi::row).toList();
    }

    /** A page of entries up to end_at ("yyyy-MM" or "yyyy-MM-dd") with the income/expense of each month on it. */
    private static Map<String, Object> monthPage(Req r, String kind, Predicate<Entry> filter) {
        String endAt = r.s("end_at");
        List<Entry> all = r.st.ledger(r.me, kind).stream().filter(filter)
                .filter(e -> endAt.isEmpty() || format(e.time, endAt.length() <= 7 ? "yyyy-MM" : "yyyy-MM-dd").compareTo(endAt) <= 0)
                .toList();
        List<Entry> page = page(all, r.page());
        List<Map<String, Object>> months = page.stream().map(e -> month(e.time)).distinct().map(month -> {
            List<Entry> of = all.stream().filter(e -> month(e.time).equals(month)).toList();
            return m("month", month, "all_income", sum(of, e -> e.amount.signum() > 0), "all_expend", sum(of, e -> e.amount.signum() < 0));
        }).toList();
        return m("all_income", sum(all, e -> e.amount.signum() > 0), "all_expend", sum(all, e -> e.amount.signum() < 0),
                "list", page.stream().map(MoneyApi::row).toList(), "month", months);
    }

    /** Sum of the absolute amounts of the matching entries. */
    static String sum(List<Entry> l, Predicate<Entry> p) {
        return money(l.stream().filter(p).map(e -> e.amount.abs()).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    // ---------------------------------------------------------------- assets

    static void payPassword(User u, String pw) {
        check(!u.payPassword.isEmpty(), 4005, "请先设置支付密码");
        check(u.payPassword.equals(pw), 4006, "支付密码错误");
    }

    private static BigDecimal percent(BigDecimal v, BigDecimal rate) {
        return v.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    static String mask(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    static String moneyMsg(String title, String amount, String orderId) {
        return BackendServer.GSON.toJson(m("msg_money_title", title, "msg_money_content", amount, "msg_order_title", "订单号", "msg_order_content", orderId));
    }

    /** Gives amount of kind to the user with "mobile"; the giver also pays the fee. */
    private static Object give(Req r, String kind, String field, BigDecimal rate) {
        User u = r.me;
        BigDecimal amount = r.amount(field, "转赠数量");
        check(amount.compareTo(BigDecimal.ONE) >= 0, "转赠数量最少1个起");
        User to = r.st.user(r.need("mobile", "请输入接收人账号"));
        check(to != null, 4004, "接收人不存在");
        check(to != u, "不能转赠给自己");
        payPassword(u, r.s("pay_password"));
        BigDecimal fee = percent(amount, rate);
        Entry e = r.st.move(u, kind, amount.add(fee).negate(), "give", "转赠给" + mask(to.mobile), "手续费" + money(fee));
        r.st.move(to, kind, amount, "receive", "收到" + mask(u.mobile) + "的转赠", "");
        r.st.message(to, 2, "收到" + kindName(kind) + "转赠", moneyMsg("转赠数量", money(amount), String.valueOf(e.id)), "", "");
        return m("order_id", String.valueOf(e.id));
    }

    /** Transfers amount of kind out to the wallet at the configured worth, less the fee. */
    private static Object out(Req r, String kind, String field, String rateKey, String worthKey) {
        User u = r.me;
        BigDecimal amount = r.amount(field, "转出数量");
        check(amount.compareTo(BigDecimal.ONE) >= 0, "转出数量最少1个起");
        payPassword(u, r.s("pay_password"));
        BigDecimal fee = percent(amount, r.st.cd(rateKey));
        BigDecimal cash = amount.multiply(r.st.cd(worthKey)).setScale(2, RoundingMode.DOWN);
        Entry e = r.st.move(u, kind, amount.add(fee).negate(), "out", kindName(kind) + "转出到余额",
                "到账" + money(cash) + "元，手续费" + money(fee));
        e.status = "已到账";
        r.st.move(u, "balance", cash, "income", kindName(kind) + "转出", "");
        return m("order_id", String.valueOf(e.id), "money", money(cash));
    }

    private static List<Entry> conversions(Req r) {
        return r.st.ledger.stream().filter(e -> e.mid.equals(r.me.mid) && e.itype.equals("out"))
                .sorted((a, b) -> Long.compare(b.time, a.time)).toList();
    }

    private static Map<String, Object> conversionRow(Entry e) {
        Map<String, Object> row = row(e);
        row.put("order_id", String.valueOf(e.id));
        row.put("number", e.amount.abs().toPlainString());
        row.put("kind", e.kind);
        return row;
    }

    private static long wholeNumber(Req r, String key, String what) {
        BigDecimal v = r.amount(key, what);
        check(v.stripTrailingZeros().scale() <= 0 && v.compareTo(new BigDecimal(100000)) <= 0, "请输入正确的" + what);
        return v.longValue();
    }

    static long allStock(Store st) {
        return st.config.get("all_member_stock_base").getAsLong()
                + st.users.values().stream().mapToLong(u -> u.asset("stock").longValue()).sum();
    }

    /** Red beans for the next n shares: each share is priced by the ladder tier its number falls in. */
    private static long stockCost(Store st, long n) {
        long issued = allStock(st), cost = 0;
        for (long k = 1; k <= n; k++) {
            cost += sharePrice(st, issued + k);
        }
        return cost;
    }

    private static long sharePrice(Store st, long number) {
        for (JsonElement t : st.config.getAsJsonArray("ladder_bonus_bean")) {
            JsonObject tier = t.getAsJsonObject();
            if (number >= tier.get("start_section").getAsLong() && number < tier.get("end_section").getAsLong()) {
                return tier.get("unit_bonus_bean").getAsLong();
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- profit, agent, stores

    private static Object profit(Req r) {
        String channel = r.s("channel_type");
        List<TbkOrder> mine = r.st.tbkOrders.stream().filter(o -> r.me.mid.equals(o.mid) && !o.deleted).toList();
        // "red" (itype red_channel) is the red-envelope summary over every channel.
        List<TbkOrder> of = mine.stream().filter(o -> channel.isEmpty() || channel.equals("all") || channel.equals("red")
                || platform(r, o).equals(channel)).toList();
        long now = now();
        Map<String, Object> data = channelStats(r, of);
        data.put("red_envelope", money(r.me.asset("red_envelope")));
        String[][] periods = {{"today", day(now)}, {"yesterday", day(now - DAY)}, {"month", month(now)},
                {"last_month", java.time.YearMonth.parse(month(now)).minusMonths(1).toString()}};
        for (String[] p : periods) {
            data.put(p[0], channelStats(r, of.stream().filter(o -> time(o.time).startsWith(p[1])).toList()));
        }
        return data;
    }

    /** stats of the orders with channel_list: the same figures per channel (each period tab lists them). */
    private static Map<String, Object> channelStats(Req r, List<TbkOrder> orders) {
        Map<String, Object> data = stats(r, orders);
        List<Map<String, Object>> channels = new ArrayList<>();
        for (String[] c : new String[][]{{"1", "淘宝"}, {"2", "拼多多"}}) {
            Map<String, Object> st = stats(r, orders.stream().filter(o -> platform(r, o).equals(c[0])).toList());
            st.put("channel_type", c[0]);
            st.put("channel_title", c[1]);
            channels.add(st);
        }
        data.put("channel_list", channels);
        return data;
    }

    private static String platform(Req r, TbkOrder o) {
        JsonObject g = r.st.goods.get(o.goodsId);
        return g == null ? "1" : ShopApi.goodType(g);
    }

    /** EarningsInfoBean figures of some rebate orders: expected (paid) and settled red envelopes. */
    private static Map<String, Object> stats(Req r, List<TbkOrder> orders) {
        BigDecimal prospect = BigDecimal.ZERO, settled = BigDecimal.ZERO;
        for (TbkOrder o : orders) {
            JsonObject g = r.st.goods.get(o.goodsId);
            BigDecimal red = g == null ? BigDecimal.ZERO : g.get("red").getAsBigDecimal();
            if (o.tkStatus == 12) {
                prospect = prospect.add(red);
            } else if (o.tkStatus == 3) {
                settled = settled.add(red);
            }
        }
        return m("order_count", String.valueOf(orders.stream().filter(o -> o.tkStatus != 13).count()),
                "red_envelope_prospect_sum", money(prospect), "red_envelope_sum", money(settled), "red_envelope", money(prospect.add(settled)));
    }

    private static User agent(Req r) {
        check(r.me.isAreaAgent == 1, 4003, "您还不是区域代理");
        return r.me;
    }

    private static JsonObject ownStore(Req r, String id) {
        JsonObject x = r.st.stores.get(id);
        check(x != null && r.me.mid.equals(str(x, "owner")), 4004, "门店不存在");
        return x;
    }

    private static Map<String, Object> storeRow(Req r, JsonObject x) {
        String id = str(x, "store_id");
        List<Entry> l = r.st.ledger(r.me, "store").stream().filter(e -> e.itype.equals(id)).toList();
        long now = now();
        boolean mine = r.me.mid.equals(str(x, "owner"));
        return m("store_id", id, "store_name", str(x, "store_name"), "address", str(x, "address"), "logo", str(x, "logo"),
                "is_claim", mine ? 1 : 0, "today_profit", mine ? sum(l, e -> day(e.time).equals(day(now))) : "0.00",
                "month_profit", mine ? sum(l, e -> month(e.time).equals(month(now))) : "0.00",
                "all_profit", mine ? sum(l, e -> true) : "0.00", "qualification_image", r.st.base + "/img/license-" + id + ".png");
    }

    // ---------------------------------------------------------------- top-up, fuel, recharge orders

    private static ServiceOrder serviceOrder(Req r, String kind, String prefix) {
        ServiceOrder o = new ServiceOrder();
        o.id = prefix + r.st.next();
        o.mid = r.me.mid;
        o.kind = kind;
        o.time = now();
        r.st.serviceOrders.add(o);
        return o;
    }

    private static ServiceOrder ownOrder(Req r, String field, String kind) {
        ServiceOrder o = r.st.serviceOrder(r.need(field, "订单不存在"));
        check(o != null && o.mid.equals(r.me.mid) && o.kind.equals(kind), 4004, "订单不存在");
        return o;
    }

    /** An Alipay order string for the Alipay stand-in (it answers unpaid; see Store.completePayment). */
    static String alipayOrder(ServiceOrder o, String subject) {
        return "app_id=stand-in&out_trade_no=" + o.id + "&total_amount=" + o.price + "&subject=" + subject;
    }

    private static String huafeiPrice(Req r, String fee) {
        return money(new BigDecimal(fee).multiply(r.st.cd("huafei_discount")));
    }

    private static String carrier(Req r, String mobile) {
        JsonObject c = r.st.catalog.getAsJsonObject("carriers");
        String prefix = mobile.substring(0, 2);
        return c.has(prefix) ? c.get(prefix).getAsString() : "未知运营商";
    }

    private static List<Map<String, Object>> serviceRows(Req r, String kind, int status) {
        return page(r.st.serviceOrders.stream().filter(o -> o.mid.equals(r.me.mid) && o.kind.equals(kind) && (status < 0 || o.status == status))
                .sorted((a, b) -> Long.compare(b.time, a.time)).toList(), r.page()).stream()
                .map(MoneyApi::serviceRow).toList();
    }

    /** ThirdServicesOrderListResponBean. */
    private static Map<String, Object> serviceRow(ServiceOrder o) {
        String[] texts = o.kind.equals("oil") ? new String[]{"待上传", "审核中", "已结算", "已驳回"} : new String[]{"待支付", "充值中", "已到账", "已退款"};
        return m("order_id", o.id, "type", o.kind, "mobile", o.mobile, "huafei_fee", o.fee, "pay_fee", o.price, "pay_method", o.payMethod,
                "pay_status", o.status == 1 || o.status == 2 ? 1 : 0, "status", o.status, "status_text", texts[o.status], "order_image", o.image,
                "created_at", time(o.time));
    }

    /** The base64 image of "order_image" (a data: prefix is allowed). */
    private static byte[] image(Req r) {
        String data = r.need("order_image", "请上传图片");
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
            check(bytes.length > 0, "图片格式错误");
            return bytes;
        } catch (IllegalArgumentException e) {
            throw fail(4001, "图片格式错误");
        }
    }

    /** Keeps the image as an upload (oss/oil/ID.jpg) and returns its address. */
    private static String save(Req r, String id, byte[] image) {
        r.st.files.put("oil/" + id + ".jpg", image);
        return r.st.base + "/oss/oil/" + id + ".jpg";
    }
}
