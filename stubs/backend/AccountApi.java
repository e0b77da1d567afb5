package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;
import static backend.Store.*;

/** Calls of the backend stand-in for accounts, profile, settings, addresses, collections, messages, fans and feedback. */
final class AccountApi {

    private static final String[] MSG_TYPES = {"", "优惠消息", "资金消息", "粉丝消息", "活动消息", "物流消息", "系统消息"};

    private AccountApi() {
    }

    static void register(BackendServer s) {
        // ---- sign-in and registration
        s.on("memberGetSmsCode", 0, AccountApi::sendCode);
        s.on("smsCode", 0, AccountApi::sendCode);
        s.on("login", 0, r -> {
            JsonObject info = r.obj("info");
            String mobile = info.has("mobile") ? info.get("mobile").getAsString().trim() : "";
            check(isPhone(mobile), "请输入正确的手机号");
            r.st.checkSms(mobile, info.has("code") ? info.get("code").getAsString().trim() : "");
            User u = registered(r, mobile);
            return m("token", r.st.login(u), "mobile", u.mobile, "is_pay_password", u.payPassword.isEmpty() ? 0 : 1);
        });
        s.on("memberCheckSmsCode", 0, r -> {
            String mobile = r.s("mobile");
            check(isPhone(mobile), "请输入正确的手机号");
            r.st.checkSms(mobile, r.s("code"));
            User u = r.st.user(mobile);
            return u == null ? m("check_mobile", false, "mobile", mobile) : session(r, u);
        });
        s.on("memberGetInvitation", 0, r -> {
            User inviter = r.st.byInvitation(r.need("invitation_number", "请输入邀请码"));
            check(inviter != null, 4004, "邀请码不存在");
            return m("invitation_id", inviter.mid, "invitation_number", inviter.invitation, "nickname", inviter.nickname,
                    "head_image_url", inviter.headimg);
        });
        s.on("memberRegister", 0, r -> {
            String mobile = r.s("mobile");
            check(isPhone(mobile), "请输入正确的手机号");
            r.st.checkSms(mobile, r.s("code"));
            check(r.st.user(mobile) == null, 4003, "该手机号已注册，请直接登录");
            User inviter = r.st.byInvitation(r.s("invitation_id"));
            check(inviter != null, "请输入正确的邀请码");
            String wechat = "";
            if (r.s("type").equals("wechat_code")) {
                wechat = r.s("unionid").isEmpty() ? r.need("wechat_code", "微信授权失败") : r.s("unionid");
                check(r.st.byUnionid(wechat) == null, 4003, "该微信已绑定其他账号");
            }
            User u = r.st.newUser(mobile, inviter.mid);
            u.unionid = wechat;
            r.st.message(inviter, 3, "新粉丝加入", u.nickname + "通过你的邀请码加入", "", "");
            return session(r, u);
        });
        s.on("memberWechatLogin", 0, r -> {
            User u = r.st.byUnionid(r.need("code", "微信授权失败"));
            return u == null ? m("check_mobile", false) : session(r, u);
        });
        s.on("oldBindMobile", 0, r -> {
            String mobile = r.s("mobile");
            check(isPhone(mobile), "请输入正确的手机号");
            r.st.checkSms(mobile, r.s("code"));
            User u = registered(r, mobile);
            bindWechat(r, u, r.s("unionid").isEmpty() ? r.s("wechat_code") : r.s("unionid"));
            return session(r, u);
        });
        s.on("memberLoginOut", AUTH, r -> {
            r.st.tokens.remove(r.token);
            return m();
        });
        s.on("cancellationMember", AUTH, r -> {
            User u = r.me;
            r.st.users.remove(u.mid);
            r.st.tokens.values().removeIf(u.mid::equals);
            return m();
        });
        s.on("startAppConfig", 0, r -> {
            if (r.st.updateRequired) {
                JsonObject u = r.st.config.getAsJsonObject("app_update");
                String name = str(u, "apk_name");
                r.info = m("version", str(u, "version"), "version_code", u.get("version_code").getAsInt(), "apk_name", name,
                        "download", r.server.base + "/apk/" + name, "apk_size", (apk(name).length + 1023) / 1024 + "KB",
                        "content", str(u, "content"));
                throw fail(3002, "请升级到新版本");
            }
            r.info = m("version", "1.0.0", "version_code", 1, "versionCode", 1, "is_update", 0, "is_more", 0, "content", "");
            return m("locking_version", m("android", m("locking", 0, "version", "1.0.0")));
        });

        // ---- profile
        s.on("getUserInfo", AUTH | LEGACY, r -> userInfo(r.me));
        s.on("memberGetMemberInfo", AUTH, r -> m("member_info", memberInfo(r.me), "earning", earning(r.st, r.me)));
        s.on("setMemberbase", AUTH, AccountApi::setMemberbase);
        s.on("userinfo_edit", AUTH | LEGACY, r -> {
            String value = r.need("value", "请输入修改内容");
            switch (r.s("type")) {
                case "1" -> r.me.headimg = value;
                case "2" -> {
                    check(value.length() <= 20, "昵称最多20个字");
                    r.me.nickname = value;
                }
                default -> throw fail(4001, "不支持的修改类型");
            }
            return m();
        });
        s.on("memberGetLikeName", 0, r -> r.st.arr("likes"));
        s.on("memberGetProfessionName", 0, r -> r.st.arr("professions"));
        s.on("memberSetMemberPrivacy", AUTH, r -> {
            String mobile = r.s("is_show_mobile"), wechat = r.s("is_show_wechat_account");
            check(mobile.matches("[01]?") && wechat.matches("[01]?") && !(mobile + wechat).isEmpty(), "请选择隐私设置(0或1)");
            r.me.showMobile = mobile.isEmpty() ? r.me.showMobile : mobile;
            r.me.showWechat = wechat.isEmpty() ? r.me.showWechat : wechat;
            return m();
        });
        s.on("bindWechat", AUTH, r -> {
            bindWechat(r, r.me, r.need("unionid", "微信授权失败"));
            return m();
        });
        s.on("getShareInfo", AUTH, r -> m("invitation_number", r.me.invitation, "background_image_url_gather",
                Arrays.asList(r.st.base + "/img/share1.png", r.st.base + "/img/share2.png", r.st.base + "/img/share3.png"),
                "share_url", r.st.base + "/web/invite?code=" + r.me.invitation));
        s.on("getOssInfo", AUTH, r -> m("host", r.st.base + "/oss/", "bucket", "capp", "dir", "temp/app/",
                "expiration", time(now() + 3600_000)));

        // ---- verified changes (SMS code of the user's phone, or of the new phone for mobileModify)
        s.on("mobileModify", AUTH, r -> {
            String mobile = r.s("mobile");
            check(isPhone(mobile), "请输入正确的手机号");
            r.st.checkSms(mobile, r.s("code"));
            check(r.st.user(mobile) == null, 4003, "该手机号已被使用");
            r.me.mobile = mobile;
            return m();
        });
        s.on("payPasswordSet", AUTH, r -> {
            String pw = r.need("pay_password", "请输入支付密码");
            check(pw.matches("\\d{6}"), "支付密码为6位数字");
            r.st.checkSms(r.me.mobile, r.s("code"));
            r.me.payPassword = pw;
            return m();
        });
        s.on("alipayBind", AUTH, r -> {
            String account = r.need("alipay", "请输入支付宝账号");
            String name = r.need("alipay_name", "请输入支付宝姓名");
            r.st.checkSms(r.me.mobile, r.s("code"));
            r.me.alipay = account;
            r.me.alipayName = name;
            return m();
        });
        s.on("realNameCertification", AUTH, r -> {
            User u = r.me;
            check(u.realName.isEmpty(), 4003, "已完成实名认证");
            String name = r.need("real_name", "请输入真实姓名");
            String id = r.need("id_card", "请输入身份证号");
            check(id.matches("\\d{17}[\\dXx]"), "请输入正确的身份证号");
            u.realName = name;
            u.idCard = id.toUpperCase();
            return m();
        });
        s.on("getRealNameCertificationInfo", AUTH, r -> {
            User u = r.me;
            return u.realName.isEmpty() ? m("is_real", 0, "info", "未实名认证")
                    : m("is_real", 1, "info", u.realName.charAt(0) + "** " + u.idCard.substring(0, 4) + "**********" + u.idCard.substring(14));
        });

        // ---- addresses
        s.on("getAddress", AUTH, r -> addresses(r).stream().sorted(Comparator.comparing(a -> !a.is_default.equals("1")))
                .toList());
        s.on("addressAdd", AUTH, r -> {
            Address a = new Address();
            a.mid = r.me.mid;
            a.address_id = (int) r.st.next();
            fill(r, a);
            r.st.addresses.add(a);
            if (a.is_default.equals("1") || addresses(r).size() == 1) {
                makeDefault(r, a);
            }
            return m("id", a.address_id);
        });
        s.on("modifyAddress", AUTH, r -> {
            Address a = address(r);
            fill(r, a);
            if (a.is_default.equals("1")) {
                makeDefault(r, a);
            }
            return m("id", a.address_id);
        });
        s.on("editMemberAddressDefault", AUTH, r -> {
            makeDefault(r, address(r));
            return m();
        });
        s.on("deleteMemberAddress", AUTH, r -> {
            Address a = address(r);
            r.st.addresses.remove(a);
            List<Address> rest = addresses(r);
            if (a.is_default.equals("1") && !rest.isEmpty()) {
                makeDefault(r, rest.get(0));
            }
            return m();
        });

        // ---- collections
        s.on("addMemberGoodCollectNew", AUTH, r -> {
            String goodsId = r.need("goods_id", "商品不存在");
            Collect c = r.st.collections.stream().filter(x -> x.mid.equals(r.me.mid) && x.goodsId.equals(goodsId)).findFirst().orElse(null);
            if (c == null) {
                c = new Collect();
                c.id = r.st.next();
                c.mid = r.me.mid;
                c.goodsId = goodsId;
                JsonObject g = r.st.goods.containsKey(goodsId) ? r.st.goods.get(goodsId) : r.st.redGoods.get(goodsId);
                check(g != null || !r.s("item_title").isEmpty(), "商品不存在");
                c.goodType = r.st.redGoods.containsKey(goodsId) ? "3" : g != null ? ShopApi.goodType(g) : r.s("good_type");
                c.title = g != null ? str(g, "title") : r.s("item_title");
                c.img = g != null ? r.st.base + "/img/" + goodsId + ".png" : r.s("item_img");
                c.price = r.s("good_price");
                c.time = now();
                r.st.collections.add(c);
            }
            return m("id", c.id);
        });
        s.on("deleteMemberGoodCollect", AUTH, r -> {
            List<String> ids = Arrays.asList(r.s("id").split(","));
            String goodsId = r.s("goods_id");
            boolean removed = r.st.collections.removeIf(c -> c.mid.equals(r.me.mid)
                    && (ids.contains(String.valueOf(c.id)) || (r.s("id").isEmpty() && c.goodsId.equals(goodsId))));
            check(removed, 4004, "收藏不存在");
            return m();
        });
        s.on("getMemberGoodCollectList", AUTH, r -> page(r.st.collections.stream().filter(c -> c.mid.equals(r.me.mid))
                .sorted((a, b) -> Long.compare(b.time, a.time)).map(c -> collectRow(r.st, c)).toList(), r.page()));

        // ---- messages
        s.on("getUnreadMessageCount", AUTH, r -> m("unread_message_count", messages(r, 0).stream().filter(x -> !x.read).count()));
        s.on("messageCenter", AUTH, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int type = 1; type < MSG_TYPES.length; type++) {
                List<Message> of = messages(r, type);
                if (!of.isEmpty()) {
                    Message last = of.get(0);
                    list.add(m("msg_type", type, "title", MSG_TYPES[type], "msg_title", last.title, "msg_desc", last.type == 2 ? "资金变动通知" : last.desc,
                            "updated_at", time(last.time), "is_read", of.stream().allMatch(x -> x.read) ? 1 : 0, "unread_count",
                            of.stream().filter(x -> !x.read).count(), "target_type", "", "target_address", "", "is_auth", "0"));
                }
            }
            list.sort((a, b) -> ((String) b.get("updated_at")).compareTo((String) a.get("updated_at")));
            return page(list, r.page());
        });
        s.on("messageMessageList", AUTH, r -> {
            check(r.i("msg_type") > 0 && r.i("msg_type") < MSG_TYPES.length, "消息类型错误");
            List<Message> list = page(messages(r, r.i("msg_type")), r.page());
            list.forEach(x -> x.read = true);
            return list.stream().map(x -> m("msg_type", x.type, "msg_title", x.title, "msg_desc", x.desc, "msg_img", x.img,
                    "created_at", time(x.time), "target_type", x.targetType, "target_address", x.targetAddress, "is_auth", "0",
                    "id", x.id)).toList();
        });
        s.on("messageClear", AUTH, r -> {
            String id = r.s("msg_id");
            messages(r, r.i("msg_type")).stream().filter(x -> id.isEmpty() || id.equals(String.valueOf(x.id))).forEach(x -> x.read = true);
            return m();
        });
        s.on("memberMsgReceiveInfo", AUTH, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int type = 1; type < MSG_TYPES.length; type++) {
                list.add(m("msg_type", type, "notice_type", String.valueOf(type), "title", MSG_TYPES[type], "desc", "接收" + MSG_TYPES[type],
                        "is_open", r.me.msgOff.contains(type) ? 0 : 1));
            }
            return m("list", list);
        });
        s.on("messageSetMsgReceive", AUTH, r -> {
            int type = r.i("notice_type");
            check(type > 0 && type < MSG_TYPES.length, "消息类型错误");
            if (r.i("notice_status") == 1) {
                r.me.msgOff.remove(type);
            } else {
                r.me.msgOff.add(type);
            }
            return m();
        });

        // ---- fans and team
        s.on("getMyteamInfo", AUTH, r -> {
            User u = r.me;
            List<User> direct = r.st.fans(u, false);
            List<User> all = r.st.fans(u, true);
            String today = day(now()), month = today.substring(0, 7);
            return m("mid", u.mid, "nickname", u.nickname, "head_image_url", u.headimg, "data1", String.valueOf(all.size()),
                    "data2", String.valueOf(direct.size()), "data3", String.valueOf(all.size() - direct.size()),
                    "today_zt", String.valueOf(direct.stream().filter(f -> time(f.created).startsWith(today)).count()),
                    "month_zt", String.valueOf(direct.stream().filter(f -> time(f.created).startsWith(month)).count()),
                    "all_order_count", String.valueOf(all.stream().mapToLong(f -> orderCount(r.st, f)).sum()));
        });
        s.on("getMyteamList", AUTH, r -> {
            List<User> team = team(r, r.s("type"), r.s("q"));
            long direct = team.stream().filter(f -> f.parent.equals(r.me.mid)).count();
            long shoppers = team.stream().filter(f -> f.isShoppers == 1).count();
            boolean zt = r.s("type").equals("zt");
            return m("list", page(team, r.page()).stream().map(f -> fanRow(r.st, r.me, f)).toList(),
                    "data1", String.valueOf(team.size()), "data2", String.valueOf(zt ? team.size() - shoppers : direct),
                    "data3", String.valueOf(zt ? shoppers : team.size() - direct));
        });
        s.on("getFansReport", AUTH, r -> page(team(r, r.s("type"), r.s("q")), r.page()).stream().map(f -> fanRow(r.st, r.me, f))
                .toList());
        s.on("getFansinfo", AUTH, r -> fanRow(r.st, r.me, fan(r)));
        s.on("editFansRemark", AUTH, r -> {
            String remark = r.s("remark");
            check(remark.length() <= 20, "备注最多20个字");
            r.me.remarks.put(fan(r).mid, remark);
            return m();
        });

        // ---- feedback
        s.on("getConfigAdviseType", 0, r -> r.st.arr("advise_types"));
        s.on("memberAdvise", AUTH, r -> {
            String content = r.need("content", "请输入反馈内容");
            check(content.length() >= 5, "反馈内容至少5个字");
            String type = r.need("type", "请选择反馈类型");
            check(r.st.arr("advise_types").contains(new com.google.gson.JsonPrimitive(type)), "反馈类型不存在");
            JsonElement images = r.body.get("images");
            long id = r.st.next();
            r.st.feedback.add(m("id", id, "mid", r.me.mid, "type", type, "content", content, "mobile", r.s("mobile"),
                    "images", images == null ? new ArrayList<>() : images, "created_at", time(now())));
            return m("id", id);
        });
        s.on("recordBehaviorDetail", 0, r -> record(r, "behavior"));
    }

    static Object record(Req r, String what) {
        r.st.events.add(what + " " + (r.me == null ? "-" : r.me.mid) + " " + r.body);
        return m();
    }

    private static Object sendCode(Req r) {
        String mobile = r.s("mobile");
        check(isPhone(mobile), "请输入正确的手机号");
        String type = r.s("type");
        check(!(type.equals("login") || type.equals("old_bind_mobile")) || r.st.user(mobile) != null, 4004, "该手机号未注册");
        r.st.issueSms(mobile);
        return m("mobile", mobile, "expire", 600);
    }

    private static User registered(Req r, String mobile) {
        User u = r.st.user(mobile);
        check(u != null, 4004, "该手机号未注册");
        return u;
    }

    /** Issues a token: the payload of the sign-in calls (LoginResponBean). */
    private static Map<String, Object> session(Req r, User u) {
        return m("check_mobile", true, "token", r.st.login(u), "mid", u.mid, "mobile", u.mobile, "is_pay_password",
                u.payPassword.isEmpty() ? 0 : 1, "is_tbk_auth", u.tbkAuth, "is_pdd_auth", u.pddAuth, "relation_id", u.relationId,
                "special_id", u.specialId);
    }

    private static void bindWechat(Req r, User u, String unionid) {
        check(!unionid.isEmpty(), "微信授权失败");
        User other = r.st.byUnionid(unionid);
        check(other == null || other == u, 4003, "该微信已绑定其他账号");
        u.unionid = unionid;
    }

    /** One profile field per call: type names it, the field of that name carries the value. */
    private static Object setMemberbase(Req r) {
        User u = r.me;
        String type = r.need("type", "请选择修改项"), v = r.s(type.equals("wechat_code") ? "wechat_code" : type);
        check(!v.isEmpty(), "请填写要修改的内容");
        switch (type) {
            case "wechat_code" -> bindWechat(r, u, v);
            case "birthday" -> {
                check(v.matches("\\d{4}-\\d{2}-\\d{2}") && v.compareTo(day(now())) <= 0, "生日格式错误");
                u.birthday = v;
            }
            case "gender" -> {
                check(v.matches("[012]"), "性别错误");
                u.gender = Integer.parseInt(v);
            }
            case "nickname" -> {
                check(v.length() <= 20, "昵称最多20个字");
                u.nickname = v;
            }
            case "profession" -> {
                check(r.st.arr("professions").contains(new com.google.gson.JsonPrimitive(v)), "请选择职业");
                u.profession = v;
            }
            case "head_image_url" -> u.headimg = v;
            case "address" -> u.address = v;
            case "like" -> u.like = v;
            case "wechat_account" -> u.wechatAccount = v;
            default -> throw fail(4001, "不支持的修改项: " + type);
        }
        return m();
    }

    /** UserInfoResponBean. */
    static Map<String, Object> userInfo(User u) {
        return m("mid", u.mid, "mobile", u.mobile, "nickname", u.nickname, "headimg", u.headimg, "gender", u.gender, "birthday", u.birthday,
                "address", u.address, "member_profession", u.profession, "member_like", u.like, "alipay", u.alipay, "alipay_name", u.alipayName,
                "is_password", u.payPassword.isEmpty() ? 0 : 1, "is_pdd_auth", u.pddAuth, "is_tbk_auth", u.tbkAuth,
                "is_real_name", u.realName.isEmpty() ? 0 : 1, "is_shoppers", u.isShoppers, "is_unionid", u.unionid.isEmpty() ? 0 : 1,
                "is_show_mobile", u.showMobile, "is_show_wechat_account", u.showWechat, "wx_card", u.wechatAccount,
                "relation_id", u.relationId, "special_id", u.specialId, "create_time", time(u.created), "invitation_number", u.invitation);
    }

    /** MemberMyResponseBean.MemberInfo. */
    private static Map<String, Object> memberInfo(User u) {
        return m("mid", u.mid, "mobile", u.mobile, "nickname", u.nickname, "head_image_url", u.headimg, "gender", u.gender,
                "birthday", u.birthday, "address", u.address, "profession", u.profession, "like", u.like, "member_like", u.like,
                "alipay", u.alipay, "alipay_name", u.alipayName, "balance", money(u.asset("balance")), "created_at", time(u.created),
                "invitation_number", u.invitation, "is_area_agent", u.isAreaAgent, "is_local_shop", u.isLocalShop,
                "is_pay_password", u.payPassword.isEmpty() ? 0 : 1, "is_pdd_auth", u.pddAuth, "is_real_name", u.realName.isEmpty() ? 0 : 1,
                "is_shoppers", u.isShoppers, "is_show_mobile", u.showMobile, "is_show_wechat_account", u.showWechat,
                "is_tbk_auth", u.tbkAuth, "is_unionid", u.unionid.isEmpty() ? 0 : 1, "wechat_account", u.wechatAccount);
    }

    /** Income of today and of this month: wallet and other earnings, and red envelopes. */
    private static Map<String, Object> earning(Store st, User u) {
        String today = day(now()), month = today.substring(0, 7);
        return m("today_earning", income(st, u, today, "balance", "earnings"), "month_earning", income(st, u, month, "balance", "earnings"),
                "today_red", income(st, u, today, "red_envelope"), "month_red", income(st, u, month, "red_envelope"));
    }

    static String income(Store st, User u, String period, String... kinds) {
        List<String> k = Arrays.asList(kinds);
        return money(st.ledger.stream().filter(e -> e.mid.equals(u.mid) && k.contains(e.kind) && e.amount.signum() > 0
                && time(e.time).startsWith(period) && !e.itype.equals("refund")).map(e -> e.amount).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    private static List<Address> addresses(Req r) {
        return r.st.addresses.stream().filter(a -> a.mid.equals(r.me.mid)).toList();
    }

    private static Address address(Req r) {
        int id = r.i("address_id");
        return addresses(r).stream().filter(a -> a.address_id == id).findFirst().orElseThrow(() -> fail(4004, "地址不存在"));
    }

    private static void fill(Req r, Address a) {
        a.address_receiver = r.need("address_receiver", "请输入收货人");
        a.address_mobile = r.s("address_mobile");
        check(isPhone(a.address_mobile), "请输入正确的手机号");
        a.province = r.need("province", "请选择所在地区");
        a.city = r.need("city", "请选择所在地区");
        a.district = r.s("district");
        a.address_area_detail = r.s("address_area_detail");
        a.address_detail = r.need("address_detail", "请输入详细地址");
        a.is_default = r.s("is_default").equals("1") ? "1" : a.is_default;
    }

    private static void makeDefault(Req r, Address a) {
        addresses(r).forEach(x -> x.is_default = "0");
        a.is_default = "1";
    }

    /** MyCollectionResponBean: the goods as listed now, with the collection's id. */
    private static Map<String, Object> collectRow(Store st, Collect c) {
        JsonObject g = st.goods.get(c.goodsId);
        JsonObject red = st.redGoods.get(c.goodsId);
        Map<String, Object> row = g != null ? ShopApi.goods(st, g) : new LinkedHashMap<>();
        row.putAll(m("id", c.id, "goods_id", c.goodsId, "good_type", c.goodType, "item_title", c.title, "item_img", c.img, "is_browse", 0,
                "is_failure", g == null && red == null ? 1 : 0, "selected", false, "red_envelope_num_unit", "0"));
        if (g == null) {
            row.put("good_price", red != null ? str(red, "red") : c.price);
            row.put("red_envelope_num", red != null ? str(red, "red") : "0");
        }
        return row;
    }

    private static List<Message> messages(Req r, int type) {
        return r.st.messages.stream().filter(x -> x.mid.equals(r.me.mid) && (type == 0 || x.type == type))
                .sorted((a, b) -> Long.compare(b.time, a.time)).toList();
    }

    private static long orderCount(Store st, User u) {
        return st.tbkOrders.stream().filter(o -> u.mid.equals(o.mid) && !o.deleted).count();
    }

    private static User fan(Req r) {
        String mid = r.need("mid", "粉丝不存在");
        return r.st.fans(r.me, true).stream().filter(f -> f.mid.equals(mid)).findFirst().orElseThrow(() -> fail(4004, "粉丝不存在"));
    }

    /** The fans (direct and indirect) of one of MyTeamListRequestBean's types, matching q, newest first. */
    private static List<User> team(Req r, String type, String q) {
        User me = r.me;
        long now = now();
        String today = day(now);
        return r.st.fans(me, true).stream().filter(f -> {
            switch (type) {
                case "zt":
                    return f.parent.equals(me.mid);
                case "general":
                    return f.isShoppers == 0;
                case "shoppers":
                    return f.isShoppers == 1;
                case "today_add":
                    return time(f.created).startsWith(today);
                case "today_active":
                    return time(f.lastActive).startsWith(today);
                case "today_order":
                    return r.st.tbkOrders.stream().anyMatch(o -> f.mid.equals(o.mid) && time(o.time).startsWith(today));
                case "ls_member":
                    return now - f.lastActive > 30 * DAY;
                default:
                    return true;
            }
        }).filter(f -> q.isEmpty() || f.nickname.contains(q) || f.mobile.contains(q) || f.mid.equals(q)
                || me.remarks.getOrDefault(f.mid, "").contains(q)).sorted((a, b) -> Long.compare(b.created, a.created))
                .toList();
    }

    /** TeamInfoResponBean row; the role fields carry the label to show, or "". */
    private static Map<String, Object> fanRow(Store st, User me, User f) {
        String today = day(now()), month = today.substring(0, 7);
        List<User> its = st.fans(f, false);
        return m("mid", f.mid, "nickname", f.nickname, "head_image_url", f.headimg, "mobile", f.showMobile.equals("1")
                        ? f.mobile.substring(0, 3) + "****" + f.mobile.substring(7) : "", "created_at", time(f.created),
                "last_logged_at", time(f.lastActive), "all_order_count", String.valueOf(orderCount(st, f)),
                "today_zt", String.valueOf(its.stream().filter(x -> time(x.created).startsWith(today)).count()),
                "month_zt", String.valueOf(its.stream().filter(x -> time(x.created).startsWith(month)).count()),
                "relation", f.parent.equals(me.mid) ? "直推" : "间推", "remark", me.remarks.getOrDefault(f.mid, ""),
                "is_shoppers", f.isShoppers == 1 ? "导购" : "", "is_area_agent", f.isAreaAgent == 1 ? "区代" : "",
                "is_street_agent", f.streetArea.isEmpty() ? "" : "街代",
                "is_ls", now() - f.lastActive > 30 * DAY ? "流失" : "");
    }
}
