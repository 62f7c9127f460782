// Stand-in for the app's backend: the routing table of the stand-in server, one handler per path of
// app.api2.ApiService, shaping the store's and catalogue's data into the app's entity keys.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Catalogue.Box;
import stubserver.Catalogue.Goods;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Request;
import stubserver.Store.Account;

import static stubserver.Catalogue.IMG;
import static stubserver.Catalogue.money;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.page;

/** Method + path -> handler, in the order of the app's jobs (see the register* methods). */
final class Endpoints {

    private final StubServer server;
    private final Store store;
    private final Catalogue catalogue;

    private Endpoints(StubServer server) {
        this.server = server;
        this.store = server.store;
        this.catalogue = server.catalogue;
    }

    static void register(StubServer server) {
        Endpoints e = new Endpoints(server);
        e.registerStart();
        e.registerAccounts();
        e.registerHome();
        e.registerGroups();
        e.registerMall();
        e.registerOrders();
        e.registerMine();
        e.registerWelfare();
    }

    private void get(String path, StubServer.Handler handler) {
        server.route("GET", path, handler);
    }

    private void post(String path, StubServer.Handler handler) {
        server.route("POST", path, handler);
    }

    private void delete(String path, StubServer.Handler handler) {
        server.route("DELETE", path, handler);
    }

    /** The logged-in account of the request (header "token"), else code 401. */
    private Account user(Request r) {
        Account a = store.session(r.header("token"));
        if (a == null) {
            throw new ApiError(401, "please log in");
        }
        return a;
    }

    // ================================================================= jobs 1-3: splash, main, tabs

    private void registerStart() {
        get("app/login/get/functionBoxImags", r -> catalogue.splashImages());
        get("app/login/get/check/version", r -> {
            Map<String, Object> version = catalogue.version(r.str("appType"), r.str("versionCode"));
            if (store.updateStatus != null) {
                version.putAll(obj("versionCode", 35, "versionName", "1.3.4", "updateStatus", store.updateStatus,
                        "modifyContent", "Fixes and improvements", "downloadUrl", server.baseUrl() + "download/app-1.3.4.apk"));
            }
            return version;
        });
        get("app/login/get/config", r -> catalogue.config());
        get("app/login/get/reyunSwitch", r -> obj("openSwitch", false));
        get("app/index/get/fakeOpenCount", r -> 3);
        post("app/center/excludeUnBindDevice", r -> {
            Account a = user(r);
            a.deviceId = r.need("deviceId");
            a.deviceType = r.str("deviceType");
            return "ok";
        });

        // tab 0: home
        get("app/index/get/box/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Box box : catalogue.boxes.values()) {
                out.add(catalogue.boxEntity(box));
            }
            return out;
        });
        get("app/index/get/box/timesAndDiscount", r -> catalogue.boxParams(catalogue.box(r.needNum("boxId"))));
        get("app/index/get/box/info", r -> catalogue.caseEntity(catalogue.box(r.needNum("boxId"))));
        get("app/index/get/box/detail", r -> catalogue.levels(catalogue.box(r.needNum("boxId"))));
        get("app/index/get/count", r -> treasure(user(r)));
        get("app/center/get/isNew", r -> user(r).orders.isEmpty());
        get("app/index/get/goodsSlide", r -> {
            List<Object> out = new ArrayList<>();
            for (int i = store.wins.size() - 1; i >= 0 && out.size() < 20; i--) {
                int[] w = store.wins.get(i);
                Goods g = catalogue.goods(w[1]);
                out.add(obj("icon", g.icon(), "message", nameOf(w[0]) + " got " + g.name));
            }
            return out;
        });
        get("app/index/get/getAppMusicOrGuide", r -> "2".equals(r.need("code")) ? server.baseUrl() + "download/music.mp3" : IMG + "media/guide.mp4");
        // the floating promo: the full refund (jump page "2"), for the two hours left of its round
        get("app/index/get/indexFloatingWindowSort", r -> obj("isCanFloatingWindow", "1", "indexFloatingImage", IMG + "float/full-refund.png",
                "indexFloatingJumpPage", "2", "indexFloatingJumpBoxId", 3, "indexFloatingGetCouponId", "", "nextEndTimes", 2 * 3600 * 1000L));
        get("app/mall/get/isFirstGetLevel", r -> freeExtract(user(r)));
        get("app/mall/get/isCanFreeExtract", r -> freeExtract(user(r)));
        get("app/index/get/selectIndexFullReturnImage", r -> obj("fullReturnImage", IMG + "full-return.png", "fullReturnBoxId", 3));
        get("app/index/get/selectWxWelfareImage", r -> IMG + "wx-welfare.png");
        get("app/index/get/user/selectDaydayOpenBox", r -> {
            Map<String, Object> box = catalogue.boxEntity(catalogue.box(1));
            box.put("isDayDayOpenBox", "1");
            box.put("daydayOpenBoxPrice", money(catalogue.box(1).price));
            // the first-box offer, until the user has paid for a daily box
            box.put("daydayOpenBoxNewUserFirstDialog", boughtDaily(store.session(r.header("token"))) ? "" : IMG + "daily-first.png");
            return box;
        });
        // after a paid daily box: the offer of the next one
        get("app/index/get/selectBuyedDayDayOpenBoxDialog", r -> boughtDaily(store.session(r.header("token")))
                ? obj("isCanDialog", "1", "boxId", "1", "dialogImage", IMG + "daily-next.png")
                : obj("isCanDialog", "0", "boxId", "1", "dialogImage", ""));
        get("app/index/get/user/selectDaydayOpenBoxGetAwardImage", r -> IMG + "daily-award.png");
        get("app/login/get/article", r -> catalogue.notices().get(0));
        // the latest notice's reward: 10 beans, once per account
        post("app/login/post/article", r -> {
            Account a = user(r);
            if (!a.noticeRewards.add(r.needNum("id"))) {
                throw new ApiError(500, "reward already taken");
            }
            a.fb += 10;
            return "ok";
        });
        get("app/login/get/articleList", r -> page(catalogue.notices(), r.num("pageNo", 1), r.num("pageSize", 10)));

        // coupons and draw cards offered to claim (counts on the home header)
        get("app/center/get/couponCount", r -> claimableCoupons(user(r)));
        get("app/center/get/coupon", r -> {
            Account a = user(r);
            List<Object> out = new ArrayList<>();
            for (int[] c : Catalogue.COUPONS) {
                out.add(discount(a, c));
            }
            return page(out, r.num("pageNo", 1), r.num("pageSize", 10));
        });
        post("app/center/post/coupon", r -> {
            Account a = user(r);
            for (int id : claimIds(r, Catalogue.COUPONS)) {
                if (claimed(a.coupons, id) == 0) {
                    a.coupons.put(store.nextId(), new int[]{id, 0});
                }
            }
            return "ok";
        });
        get("app/center/get/cardCount", r -> claimableCards(user(r)));
        get("app/center/get/card", r -> {
            Account a = user(r);
            List<Object> out = new ArrayList<>();
            for (int[] c : Catalogue.CARDS) {
                out.add(drawCard(a, c));
            }
            return page(out, r.num("pageNo", 1), r.num("pageSize", 10));
        });
        post("app/center/post/card", r -> {
            Account a = user(r);
            for (int id : claimIds(r, Catalogue.CARDS)) {
                if (claimed(a.cards, id) == 0) {
                    a.cards.put(store.nextId(), new int[]{id, 0});
                }
            }
            return "ok";
        });

        // tab 2: mine
        get("app/center/get/order/byGroupCount", r -> {
            Account a = user(r);
            return obj("waitobligation", countOrders(a, Store.UNPAID), "waitdeliver", countOrders(a, Store.TO_SHIP),
                    "waitreceive", countOrders(a, Store.SHIPPED));
        });
        post("app/center/add/complaint", r -> {
            Account a = user(r);
            a.complaints.add("[" + r.num("files", 0) + " files] " + r.need("content"));
            return "ok";
        });
        get("app/center/get/selectMyWelfare", r -> welfare(user(r)));
    }

    // ================================================================= jobs 5-9: accounts

    private void registerAccounts() {
        post("app/login/send/code", r -> {
            store.sendCode(r.need("loginName"), r.need("type"));
            return "ok";
        });
        post("app/login/register", r -> {
            Account a = store.register(r.need("loginName"), r.need("password"), r.need("code"));
            Map<String, Object> login = loginEntity(a, store.newSession(a));
            login.put("isCreated", true);
            return login;
        });
        post("app/login/auth/pwd", r -> {
            Account a = store.loginByPassword(r.need("loginName"), r.need("password"));
            return loginEntity(a, store.newSession(a));
        });
        post("app/login/auth/code", r -> {
            Account a = store.loginByCode(r.need("loginName"), r.need("code"));
            return loginEntity(a, store.newSession(a));
        });
        post("app/login/auth/aliyunLogin", r -> {
            r.need("aliyunToken");
            throw new ApiError(400, "one-click login is not available, please log in with your phone");
        });
        post("app/login/update/upPwdByCaptcha", r -> {
            store.resetPassword(r.need("loginName"), r.need("password"), r.need("code"));
            return "ok";
        });
        post("app/login/update/pwd", r -> {
            Account a = user(r);
            if (!a.phone.equals(r.need("loginName"))) {
                throw new ApiError(400, "this is not the logged-in phone");
            }
            store.resetPassword(a.phone, r.need("password"), r.need("code"));
            return "ok";
        });
        post("app/login/cancel/account", r -> {
            Account a = user(r);
            if (!a.phone.equals(r.need("loginName"))) {
                throw new ApiError(400, "this is not the logged-in phone");
            }
            store.useCode(a.phone, r.str("type"), r.need("code"));
            store.cancel(a);
            return "ok";
        });
        post("app/center/updateNickName", r -> {
            user(r).nickName = r.need("nickName");
            return "ok";
        });
        post("app/center/updateHeaderUrl", r -> {
            user(r).headerUrl = r.need("headerUrl");
            return "ok";
        });
    }

    /** LoginEntity */
    private Map<String, Object> loginEntity(Account a, String token) {
        Store.Address address = store.defaultAddress(a);
        return obj("id", a.id, "token", token, "loginName", a.phone, "phone", a.phone, "nickName", a.nickName,
                "userName", a.nickName, "headerUrl", a.headerUrl, "createDate", a.createDate, "status", 1,
                "isCreated", false, "promotionChannel", "qyyz_app", "isWebUserFirstLogin", "0", "isNewUserGuide", a.orders.isEmpty(),
                "accountVo", obj("id", a.id, "userId", a.id, "status", 1, "isCheckNotice", 0, "fbCount", a.fb,
                        "boxCount", unopened(a), "goodsCount", inCabinet(a), "fragmentCount", 0, "createDate", a.createDate),
                "userAddressVo", address == null ? null : addressEntity(address),
                "mhLevelExtremeBoxMsgVo", freeExtract(a));
    }

    /** TreasureEntity */
    /** Whether the account has paid for a box of the daily-open box (box 1). */
    private static boolean boughtDaily(Account a) {
        for (Store.Order o : a == null ? new ArrayList<Store.Order>() : a.orders) {
            if (o.boxId == 1 && "1".equals(o.orderType) && o.status == Store.DONE) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> treasure(Account a) {
        return obj("boxCount", unopened(a), "goodsCount", inCabinet(a), "fbCount", a.fb, "fragmentCount", 0,
                "couponCount", unusedCoupons(a), "cardCount", unusedCards(a),
                "levelId", "1", "levelName", "Level 1", "levelLogo", IMG + "level/1.png");
    }

    /** FreeExtractEntity: no free or full-return draw is offered. */
    private Map<String, Object> freeExtract(Account a) {
        return obj("isCanFullReturn", "0", "fullReturnBoxId", "3", "fullReturnGetCouponImage", "",
                "sendOutFullReturnImage", "", "msg", "", "isCanOpen", false);
    }

    /** WelfareCenterEntity: every account is at level 1; paid money counts towards level 2. */
    private Map<String, Object> welfare(Account a) {
        double paid = 0;
        for (Store.Order o : a.orders) {
            if (o.status != Store.UNPAID && o.status != Store.CANCELLED) {
                paid += o.total;
            }
        }
        List<Object> levels = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            levels.add(obj("id", i, "levelName", "Level " + i, "levelLogo", IMG + "level/" + i + ".png",
                    "levelCard", IMG + "level/card" + i + ".png", "groupUpValue", (i - 1) * 500.0, "isMyLevel", i == 1,
                    "isDefault", i == 1 ? "1" : "0", "sortNum", i, "status", "1", "mhLevelConfigAwardVoList", privileges(i)));
        }
        return obj("loginName", a.phone, "headerUrl", a.headerUrl, "thisLevelId", 1, "thisLevelName", "Level 1",
                "levelCard", IMG + "level/card1.png", "levelRuleImage", IMG + "level/rule.png",
                "sumPayMoney", money(paid), "nextLevelPayMoney", (int) Math.max(0, 500 - paid),
                "mhLevelList", levels, "mhLevelConfigAwardVoList", privileges(1));
    }

    /** The privileges of a level: level n has the first n of them; the account's own level is 1. */
    private static List<Object> privileges(int level) {
        String[] names = {"Birthday gift", "Free shipping", "Priority service"};
        List<Object> out = new ArrayList<>();
        for (int k = 1; k <= level; k++) {
            out.add(obj("id", level * 10 + k, "awardId", String.valueOf(k), "awardName", names[k - 1],
                    "awardExplain", names[k - 1] + " from level " + k, "awardIcon", IMG + "privilege/" + k + ".png",
                    "awardType", "1", "awardCount", 1, "isOpen", "1", "isMyAward", level == 1, "sortNum", k, "status", "1"));
        }
        return out;
    }

    // ================================================================= helpers

    private String nameOf(int accountId) {
        for (Account a : store.accounts.values()) {
            if (a.id == accountId) {
                return a.nickName;
            }
        }
        return "A user";
    }

    private int countOrders(Account a, int status) {
        int n = 0;
        for (Store.Order o : a.orders) {
            if (!o.deleted && o.status == status) {
                n++;
            }
        }
        return n;
    }

    private int inCabinet(Account a) {
        int n = 0;
        for (Store.Prize p : a.cabinet) {
            if (p.state == 0) {
                n++;
            }
        }
        return n;
    }

    /** Boxes of paid box orders not opened yet. */
    private int unopened(Account a) {
        int n = 0;
        for (Store.Order o : a.orders) {
            n += store.unopened(o);
        }
        return n;
    }

    /** The user id of a claimed template in a claims map, 0 when not claimed. */
    private static int claimed(Map<Integer, int[]> claims, int templateId) {
        for (Map.Entry<Integer, int[]> e : claims.entrySet()) {
            if (e.getValue()[0] == templateId) {
                return e.getKey();
            }
        }
        return 0;
    }

    private static List<Integer> claimIds(Request r, int[][] templates) {
        List<Integer> ids = r.nums("idList");
        for (int id : ids) {
            boolean known = false;
            for (int[] t : templates) {
                known |= t[0] == id;
            }
            if (!known) {
                throw new ApiError(404, "nothing to claim with id " + id);
            }
        }
        if (ids.isEmpty()) {
            throw new ApiError(400, "idList is required");
        }
        return ids;
    }

    private int claimableCoupons(Account a) {
        int n = 0;
        for (int[] c : Catalogue.COUPONS) {
            n += claimed(a.coupons, c[0]) == 0 ? 1 : 0;
        }
        return n;
    }

    private int claimableCards(Account a) {
        int n = 0;
        for (int[] c : Catalogue.CARDS) {
            n += claimed(a.cards, c[0]) == 0 ? 1 : 0;
        }
        return n;
    }

    private int unusedCoupons(Account a) {
        int n = 0;
        for (int[] c : a.coupons.values()) {
            n += c[1] == 0 ? 1 : 0;
        }
        return n;
    }

    private int unusedCards(Account a) {
        int n = 0;
        for (int[] c : a.cards.values()) {
            n += c[1] == 0 ? 1 : 0;
        }
        return n;
    }

    /** DiscountEntity: a coupon template {id, boxId, value} with the account's claim. */
    private Map<String, Object> discount(Account a, int[] c) {
        Box box = catalogue.box(c[1]);
        int userCouponId = claimed(a.coupons, c[0]);
        return obj("id", c[0], "name", c[2] + " off " + box.name, "rule", "For " + box.name, "type", "1",
                "discountType", "1", "discountVal", String.valueOf(c[2]), "targetId", box.id, "boxPrice", box.price,
                "canGet", userCouponId == 0, "userCouponId", userCouponId, "duration", 7, "status", 1, "sortNum", c[0],
                "beginDate", "2024-01-01 00:00:00", "endDate", "2099-01-01 00:00:00", "userType", "0",
                "userBeginDate", userCouponId == 0 ? "" : Store.now(), "userEndDate", userCouponId == 0 ? "" : Store.plusDays(7));
    }

    /** DrawEntity: a draw-card template {id, boxId}, offered for a week (the popup counts its hours down), with the account's claim. */
    private Map<String, Object> drawCard(Account a, int[] c) {
        Box box = catalogue.box(c[1]);
        int userCardId = claimed(a.cards, c[0]);
        return obj("id", c[0], "name", "Free draw: " + box.name, "type", "1", "boxId", String.valueOf(box.id),
                "boxIcon", box.icon(), "boxPrice", money(box.price), "canGet", userCardId == 0,
                "endDate", Store.plusDays(7), "userEndDate", userCardId == 0 ? "" : Store.plusDays(7));
    }

    /** ManageEntity (address) */
    Map<String, Object> addressEntity(Store.Address x) {
        return obj("id", x.id, "contacts", x.contacts, "phone", x.phone, "provinceCode", x.provinceCode,
                "cityCode", x.cityCode, "areaCode", x.areaCode, "provinceName", catalogue.regionName(x.provinceCode),
                "cityName", catalogue.regionName(x.cityCode), "areaName", catalogue.regionName(x.areaCode),
                "address", x.address, "isDefault", x.isDefault ? "1" : "0");
    }

    // ================================================================= jobs 10-27: home, box detail, popups

    private void registerHome() {
        get("app/center/selectSignRecordList", r -> clock(user(r)));
        get("app/seckill/get/indexSeckillList", r -> {
            List<Object> out = new ArrayList<>();
            int segment = currentSegment();
            for (int[] item : Catalogue.SECKILL_ITEMS) {
                out.add(seckillEntity(item, segment, false));
            }
            return out;
        });
        get("app/center/get/selectBigWheelVo", r -> wheelInfo(user(r)));
        get("app/index/get/selectIndexBigWheelVo", r -> wheelInfo(user(r)));
        post("app/center/post/luckyDraw", r -> wheelAward(store.spin(user(r))));
        post("app/index/post/indexLuckyDraw", r -> wheelAward(store.spin(user(r))));
        get("app/center/get/selectBigWheelFbLog", r -> {
            Account a = user(r);
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < a.wheelRecords.size(); i++) {
                int[] rec = a.wheelRecords.get(i);
                int[] award = wheel(rec[1]);
                out.add(obj("id", rec[0], "userId", a.id, "bigWheelAwardId", award[0], "awardId", String.valueOf(award[0]),
                        "awardName", wheelName(award), "awardType", award[1] > 0 ? "1" : "0",
                        "awardTypeName", award[1] > 0 ? "beans" : "none", "awardCount", award[1],
                        "awardIcon", IMG + "wheel/" + award[0] + ".png", "createDate", a.wheelDates.get(i)));
            }
            return page(out, r.num("pageNo", 1), r.num("pageSize", 10));
        });
        // status as the app's tabs send it: 1 usable, 0 used, 2 expired (none expire here)
        get("app/center/get/coupon/list", r -> {
            Account a = user(r);
            int status = r.num("status", -1);
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, int[]> e : a.coupons.entrySet()) {
                if (status < 0 || e.getValue()[1] == 1 - status) {
                    out.add(userCoupon(a, e.getKey(), e.getValue()));
                }
            }
            return page(out, r.num("pageNo", 1), r.num("pageSize", 10));
        });
        get("app/index/get/selectNewOpenBoxShowGoodsList", r -> {
            Box box = catalogue.box(r.needNum("boxId"));
            List<Object> vos = new ArrayList<>();
            for (Goods g : box.goods) {
                vos.add(obj("id", String.valueOf(g.id), "name", g.name, "icon", g.icon(), "priceCash", money(g.price),
                        "levelName", Catalogue.RANK_NAMES[g.rank], "levelIcon", Catalogue.rankIcon(g.rank)));
            }
            return obj("boxIcon", box.icon(), "official1", "", "official2", "", "goodsDetailsVoList", vos);
        });
        get("app/index/get/rule/detail", r -> IMG + "rule/box.html");
        get("app/index/gasRankSort/list", r -> {
            // accounts ranked by the worth of the goods they have won; each shows its best goods
            List<Object[]> rows = new ArrayList<>();
            for (Account a : store.accounts.values()) {
                double worth = 0;
                Goods best = null;
                for (Store.Prize p : a.cabinet) {
                    Goods g = catalogue.goods(p.goodsId);
                    worth += g.price;
                    best = best == null || g.price > best.price ? g : best;
                }
                if (best != null) {
                    rows.add(new Object[]{a, worth, best});
                }
            }
            rows.sort((x, y) -> Double.compare((Double) y[1], (Double) x[1]));
            List<Object> out = new ArrayList<>();
            for (Object[] row : rows) {
                Goods g = (Goods) row[2];
                out.add(obj("sort", out.size() + 1, "phone", masked(((Account) row[0]).phone), "actualCost", money((Double) row[1]),
                        "goodsId", g.id, "mhGoods", catalogue.goodsVo(g)));
            }
            return out;
        });
    }

    /** ClockEntity: the 7-day grid of the account's sign-in cycle. */
    private Map<String, Object> clock(Account a) {
        int streak = store.streak(a);
        boolean can = store.canSign(a);
        int done = streak == 0 ? 0 : ((streak - 1) % 7) + 1;
        if (can && done == 7) {
            done = 0;
        }
        List<Object> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            boolean next = day == done + 1;
            days.add(obj("signDays", String.valueOf(day), "signType", 1, "signTypeName", "daily", "awardType", 1,
                    "awardName", Store.signBeans(day) + " beans", "awardPrice", String.valueOf(Store.signBeans(day)),
                    "showAwardName", Store.signBeans(day) + " beans", "icon", IMG + "sign/" + day + ".png",
                    "showAwardIcon", IMG + "sign/" + day + ".png", "isCanSign", next && can ? 1 : 0,
                    "isToday", (can ? next : day == done) ? "1" : "0", "signTime", day <= done ? "signed" : "",
                    "children", new ArrayList<>()));
        }
        return obj("continuousSignDays", String.valueOf(streak), "isCanSign", can ? 1 : 0, "isCanSignIn", can ? 1 : 0,
                "mhSignAwardRes", days, "isCanOpen", false, "levelDialogText", "", "nextLevelRate", 0,
                "signTypeName", "daily", "nextPayMoneyInt", "0");
    }

    private static int[] wheel(int id) {
        for (int[] w : Catalogue.WHEEL) {
            if (w[0] == id) {
                return w;
            }
        }
        throw new ApiError(404, "no such award: " + id);
    }

    private static String wheelName(int[] award) {
        return award[1] > 0 ? award[1] + " beans" : "Thanks for taking part";
    }

    /** LuckyRouletteInfoEntity: a spin costs beans, as many spins as the account's beans pay for. */
    private Map<String, Object> wheelInfo(Account a) {
        List<Object> awards = new ArrayList<>();
        for (int[] w : Catalogue.WHEEL) {
            awards.add(wheelAward(w));
        }
        int spins = a.fb / Catalogue.WHEEL_COST;
        return obj("useFb", Catalogue.WHEEL_COST, "userFb", a.fb, "drawCount", String.valueOf(a.wheelRecords.size()),
                "residueDrawCount", String.valueOf(spins), "isCanDraw", spins > 0 ? "1" : "0", "everyDayisCanGet", "0",
                "everyDayGetDialogText", "", "activityRule", "Each spin costs " + Catalogue.WHEEL_COST + " beans.",
                "mhBigWheelAwardVoList", awards);
    }

    /** LuckyRouletteAwardEntity (also the award list items) */
    private static Map<String, Object> wheelAward(int[] w) {
        return obj("id", w[0], "awardId", String.valueOf(w[0]), "awardName", wheelName(w), "awardType", w[1] > 0 ? "1" : "0",
                "awardCount", w[1], "awardIcon", IMG + "wheel/" + w[0] + ".png", "awardGetText", "You got " + wheelName(w),
                "probability", w[2] / 100.0, "sortNum", w[0], "status", "1", "revision", 0);
    }

    /** CouponEntity: one of the account's claimed coupons. */
    private Map<String, Object> userCoupon(Account a, int userCouponId, int[] claim) {
        int[] c = coupon(claim[0]);
        Box box = catalogue.box(c[1]);
        return obj("id", userCouponId, "couponId", c[0], "couponName", c[2] + " off " + box.name, "couponRule", "For " + box.name,
                "couponType", "1", "couponTypeName", "box", "discountType", "1", "discountTypeName", "cash",
                "discountVal", String.valueOf(c[2]), "targetId", box.id, "status", claim[1], "userId", a.id, "userType", "0",
                "isDayDayOpenBox", "0", "multiCount", "1", "beginDate", "2024-01-01 00:00:00", "endDate", "2099-01-01 00:00:00",
                "createDate", "2024-01-01 00:00:00", "sortNum", c[0]);
    }

    private static int[] coupon(int templateId) {
        for (int[] c : Catalogue.COUPONS) {
            if (c[0] == templateId) {
                return c;
            }
        }
        throw new ApiError(404, "no such coupon: " + templateId);
    }

    private static String masked(String phone) {
        return phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    // ================================================================= jobs 28-32: group buying

    private void registerGroups() {
        get("app/groupActivity/get/groupActivityList", r -> {
            String type = r.str("type");
            List<Object> out = new ArrayList<>();
            for (int[] g : Catalogue.GROUPS) {
                if (type == null || type.isEmpty() || type.equals(String.valueOf(g[1]))) {
                    out.add(groupVo(g, null));
                }
            }
            return page(out, r.num("pageNo", 1), r.num("pageSize", 10));
        });
        get("app/groupActivity/get/myGroupActivityList", r -> {
            Account a = user(r);
            String type = r.str("type");
            List<Object> out = new ArrayList<>();
            for (Store.Team t : store.teams) {
                int[] g = Catalogue.group(t.groupActivityId);
                // type "1": rooms still open, "2": rooms complete
                String state = t.members.size() < t.size ? "1" : "2";
                if (t.members.contains(a) && (type == null || type.isEmpty() || type.equals(state))) {
                    out.add(groupVo(g, t));
                }
            }
            return page(out, r.num("pageNo", 1), r.num("pageSize", 10));
        });
        get("app/groupActivity/get/getMhGroupActivityAwardList", r -> {
            int[] g = Catalogue.group(r.needNum("groupActivityId"));
            return Arrays.asList(obj("id", String.valueOf(g[0]), "awardId", String.valueOf(g[0]), "awardType", "1",
                    "awardContent", g[5] + " beans", "awardCount", String.valueOf(g[5]), "userCount", String.valueOf(g[3])));
        });
        post("app/groupActivity/get/groupActivityBoxNew", r -> {
            Account a = user(r);
            boolean leader = "1".equals(r.str("isLeader")) || "true".equals(r.str("isLeader"));
            Store.Team t;
            if (leader) {
                int[] g = Catalogue.group(r.needNum("groupActivityId"));
                t = store.newTeam(a, g[0], g[2], g[3]);
            } else {
                t = store.team(r.need("roomId"));
                store.join(t, a);
            }
            int[] g = Catalogue.group(t.groupActivityId);
            Store.Order o = store.newOrder(a, "1", 1, g[4] / 100.0);
            o.boxId = t.boxId;
            o.teamId = t.id;
            t.orderOf.put(a.id, o.id);
            return boxOrder(o);
        });
        get("app/groupActivity/get/GroupRoomDetails", r -> roomDetail(store.team(r.need("roomCode")), store.session(r.header("token"))));
        get("app/groupActivity/get/GroupRoomDetailsByOrderId", r -> {
            Account a = user(r);
            return roomDetail(store.teamOfOrder(a, r.needNum("orderId")), a);
        });
        get("app/groupActivity/get/checkGroupActivityBoxNew", r -> {
            Account a = user(r);
            Store.Team t = store.team(r.need("roomId"));
            if (t.members.contains(a)) {
                throw new ApiError(400, "already in this room");
            }
            if (t.members.size() >= t.size) {
                throw new ApiError(400, "this room is full");
            }
            return "ok";
        });
        post("app/groupActivity/get/sendGroupActivityAwardToUser", r -> {
            Account a = user(r);
            Store.Team t = store.team(r.need("groupRoomNo"));
            int[] g = Catalogue.group(t.groupActivityId);
            if (!canClaimTeamAward(t, a)) {
                throw new ApiError(400, t.awarded.contains(a.id) ? "award already taken" : "the team is not complete and paid");
            }
            t.awarded.add(a.id);
            a.fb += g[5];
            return obj("roomNo", t.roomCode, "groupActivitId", String.valueOf(g[0]), "groupType", String.valueOf(g[1]),
                    "activityOrderId", String.valueOf(t.orderOf.get(a.id)), "userId", String.valueOf(a.id), "awardId", String.valueOf(g[0]),
                    "awardType", "1", "awardName", g[5] + " beans", "awardCount", String.valueOf(g[5]),
                    "awardIcon", IMG + "beans.png", "isCanGetAward", "0", "msg", "You got " + g[5] + " beans");
        });
    }

    /** A team's award is open to each paid member once the room is full and every seat is paid. */
    private boolean canClaimTeamAward(Store.Team t, Account a) {
        if (!t.members.contains(a) || t.awarded.contains(a.id) || t.members.size() < t.size) {
            return false;
        }
        for (Account m : t.members) {
            Integer orderId = t.orderOf.get(m.id);
            if (orderId == null || store.order(m, orderId).status == Store.UNPAID) {
                return false;
            }
        }
        return true;
    }

    /** MhGroupActivityVo: an activity, or a room of it. */
    private Map<String, Object> groupVo(int[] g, Store.Team t) {
        Box box = catalogue.box(g[2]);
        return obj("id", String.valueOf(t == null ? g[0] : t.id), "groupActivityId", String.valueOf(g[0]), "type", String.valueOf(g[1]),
                "groupType", t == null ? String.valueOf(g[1]) : (t.members.size() < t.size ? "1" : "2"), "title", g[3] + "-person team: " + box.name, "groupNo", t == null ? String.valueOf(g[0]) : t.roomCode,
                "groupBoxId", String.valueOf(box.id), "groupBoxName", box.name, "groupBoxPrice", money(g[4] / 100.0),
                "groupBoxOriginalPrice", money(box.price), "boxName", box.name, "boxIcon", box.icon(), "boxPrice", money(box.price),
                "icon", box.icon(), "userCount", String.valueOf(g[3]), "purchaseCount", String.valueOf(t == null ? teamsOf(g[0]) : t.members.size()),
                "groupAward", g[5] + " beans", "topAwardText", g[5] + " beans each", "topAwardImg", IMG + "beans.png",
                "roomNo", t == null ? "" : t.roomCode, "leaderUserId", t == null ? "" : String.valueOf(t.leader.id),
                "leaderLoginName", t == null ? "" : t.leader.nickName, "orderPrice", money(g[4] / 100.0),
                "status", t == null ? "1" : (t.members.size() >= t.size ? "2" : "1"), "finishTime", t == null ? "" : (t.members.size() < t.size ? t.deadline : t.finishTime),
                "beginTime", "2024-01-01 00:00:00", "endTime", "2099-01-01 00:00:00", "createDate", t == null ? "2024-01-01 00:00:00" : t.createDate,
                "platform", "app", "sortNum", String.valueOf(g[0]));
    }

    private int teamsOf(int groupActivityId) {
        int n = 0;
        for (Store.Team t : store.teams) {
            n += t.groupActivityId == groupActivityId ? 1 : 0;
        }
        return n;
    }

    /** GroupBookingDetailEntity for the viewer (null when logged out). */
    private Map<String, Object> roomDetail(Store.Team t, Account viewer) {
        int[] g = Catalogue.group(t.groupActivityId);
        Box box = catalogue.box(t.boxId);
        List<Object> members = new ArrayList<>();
        List<Object> records = new ArrayList<>();
        for (int i = 0; i < t.members.size(); i++) {
            Account m = t.members.get(i);
            Store.Order o = store.order(m, t.orderOf.get(m.id));
            members.add(obj("id", i + 1, "userId", m.id, "userLoginName", m.nickName, "headerUrl", m.headerUrl,
                    "isLeader", m == t.leader ? "1" : "0", "isBuy", o.status == Store.UNPAID ? "0" : "1",
                    "isGetAward", t.awarded.contains(m.id) ? "1" : "0", "activityOrderId", o.id, "groupActivityId", g[0],
                    "groupRoomNo", t.roomCode, "leaderUserId", t.leader.id, "leaderLoginName", t.leader.nickName,
                    "shareCode", t.roomCode, "createDate", o.orderTime, "finishTime", t.finishTime, "sortNum", i + 1, "status", "1"));
            for (Store.Prize p : o.prizes) {
                Goods goods = catalogue.goods(p.goodsId);
                records.add(obj("userLoginName", m.nickName, "headerUrl", m.headerUrl, "goodsId", goods.id, "goodsName", goods.name,
                        "goodsCash", money(goods.price), "boxRank", Catalogue.RANK_NAMES[goods.rank], "openBoxTime", p.createDate,
                        "isGetAward", t.awarded.contains(m.id) ? "1" : "0"));
            }
        }
        boolean in = viewer != null && t.members.contains(viewer);
        return obj("id", t.id, "groupRoomNo", t.roomCode, "shareCode", t.roomCode, "shareCodeText", "Room code " + t.roomCode,
                "groupActivityId", g[0], "groupActivityType", String.valueOf(g[1]), "groupType", String.valueOf(g[1]),
                "groupUserCount", t.size, "boxId", String.valueOf(box.id), "boxName", box.name, "boxIcon", box.icon(),
                "boxPrice", (int) Math.round(box.price), "orderPrice", g[4] / 100.0, "finishTime", t.finishTime,
                "canBuy", !in && t.members.size() < t.size ? "1" : "0", "canGetAward", in && canClaimTeamAward(t, viewer) ? "1" : "0",
                "isGetAward", in && t.awarded.contains(viewer.id) ? "1" : "0", "groupRoomRule", IMG + "rule/group.png",
                "topAwardText", g[5] + " beans each", "list", members, "recordList", records);
    }

    // ================================================================= jobs 33-38: mall and search

    private void registerMall() {
        get("app/mall/get/one/type/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, String> e : catalogue.types.entrySet()) {
                out.add(obj("id", e.getKey(), "name", e.getValue(), "icon", IMG + "type/" + e.getKey() + ".png"));
            }
            return out;
        });
        get("app/mall/get/type/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, String> e : catalogue.types.entrySet()) {
                out.add(obj("id", e.getKey(), "name", e.getValue(), "icon", IMG + "type/" + e.getKey() + ".png",
                        "sunTypes", Arrays.asList(obj("id", e.getKey(), "name", e.getValue(), "icon", IMG + "type/" + e.getKey() + ".png"))));
            }
            return out;
        });
        get("app/mall/get/goods/page", r -> obj("data", pageItems(mallGoods(r), r)));
        get("app/mall/get/hot/goods/list", r -> obj("data", pageItems(mallGoods(r), r)));
        get("app/mall/get/mallGoodsTypeBanner", r -> {
            List<Object> banners = new ArrayList<>();
            for (Box box : catalogue.boxes.values()) {
                banners.add(obj("id", box.id, "picture", box.icon(), "type", "1", "contentId", String.valueOf(box.id), "sizeType", 1));
            }
            List<Object> second = new ArrayList<>();
            for (Map.Entry<Integer, String> e : catalogue.types.entrySet()) {
                second.add(obj("id", e.getKey(), "name", e.getValue(), "icon", IMG + "type/" + e.getKey() + ".png"));
            }
            // the flash-sale strip: this segment's items, ending at the segment's end today
            List<Object> seckill = new ArrayList<>();
            int segment = currentSegment();
            for (int[] item : Catalogue.SECKILL_ITEMS) {
                Map<String, Object> x = seckillEntity(item, segment, false);
                int end = Catalogue.SEGMENTS[segment - Catalogue.SEGMENTS[0][0]][2];
                x.put("segmentEndTime", Store.now().substring(0, 11) + (end == 24 ? "23:59" : String.format(java.util.Locale.ROOT, "%02d:00", end)) + ":00");
                seckill.add(x);
            }
            return obj("bannerList", banners, "secondTypeList", second, "sliderNotifyList", new ArrayList<>(),
                    "seckillBoxVoList", seckill, "data", new ArrayList<>());
        });
        get("app/mall/get/mallBannerDetail", r -> {
            Box box = catalogue.box(r.needNum("id"));
            return obj("id", box.id, "title", box.name, "content", box.name + ": open it for one of " + box.goods.size() + " goods.");
        });
        get("app/mall/get/hotSearch/List", r -> {
            List<Object> out = new ArrayList<>();
            for (String word : Catalogue.HOT_SEARCH) {
                out.add(obj("content", word));
            }
            return out;
        });
        get("app/mall/get/goods/details", r -> {
            Account a = store.session(r.header("token"));
            Goods g = catalogue.goods(r.needNum("goodsId"));
            return catalogue.commodity(g, a != null && a.collections.containsKey(g.id));
        });
        // attr: the chosen option ids joined by commas; each goods has one option whose id is the goods id
        get("app/mall/get/goods/attr/price", r -> {
            r.need("attr");
            return catalogue.attribute(catalogue.goods(r.nums("attr").get(0)));
        });
        get("app/mall/get/goods/isCollect", r -> String.valueOf(user(r).collections.containsKey(catalogue.goods(r.needNum("goodsId")).id)));
        post("app/center/add/collection", r -> {
            Account a = user(r);
            Goods g = catalogue.goods(r.needNum("goodsId"));
            if (a.collections.containsKey(g.id)) {
                throw new ApiError(400, "already collected");
            }
            a.collections.put(g.id, Store.now());
            return "ok";
        });
        delete("app/center/delete/collection", r -> {
            Account a = user(r);
            if (a.collections.remove(r.needNum("goodsId")) == null) {
                throw new ApiError(404, "not collected");
            }
            return "ok";
        });
        get("app/center/get/collection/list", r -> {
            Account a = user(r);
            List<Object> out = new ArrayList<>();
            List<Integer> ids = new ArrayList<>(a.collections.keySet());
            java.util.Collections.reverse(ids);
            for (int id : ids) {
                Goods g = catalogue.goods(id);
                out.add(obj("id", id, "goodsId", g.id, "goodsName", g.name, "icon", g.icon(), "priceCash", (int) Math.round(g.price),
                        "priceFb", g.fb(), "priceOriginal", (int) Math.round(g.price * 1.2), "userId", a.id, "status", 1,
                        "sortNum", out.size() + 1, "createDate", a.collections.get(id)));
            }
            return obj("data", pageItems(out, r));
        });
    }

    /** Mall goods filtered by typeId, goodsName, startFb..endFb; sort "2" by price rising, "3" falling. */
    private List<Object> mallGoods(Request r) {
        String typeId = r.str("typeId");
        String name = r.str("goodsName");
        int startFb = r.num("startFb", 0);
        int endFb = r.num("endFb", 0);
        List<Goods> found = new ArrayList<>();
        for (Goods g : catalogue.goods.values()) {
            if ((typeId == null || typeId.isEmpty() || typeId.equals("0") || typeId.equals(String.valueOf(g.typeId)))
                    && (name == null || g.name.toLowerCase().contains(name.toLowerCase()))
                    && g.fb() >= startFb && (endFb <= 0 || g.fb() <= endFb)) {
                found.add(g);
            }
        }
        if ("2".equals(r.str("sort"))) {
            found.sort((x, y) -> Double.compare(x.price, y.price));
        } else if ("3".equals(r.str("sort"))) {
            found.sort((x, y) -> Double.compare(y.price, x.price));
        }
        List<Object> out = new ArrayList<>();
        for (Goods g : found) {
            out.add(catalogue.mallItem(g));
        }
        return out;
    }

    /** The items of one page (pageNo from 1) for answers that carry a bare "data" list. */
    @SuppressWarnings("unchecked")
    private static List<Object> pageItems(List<Object> all, Request r) {
        return (List<Object>) page(all, r.num("pageNo", 1), r.num("pageSize", 20)).get("data");
    }

    // ================================================================= jobs 39-53: orders, payment, opening, cabinet

    private void registerOrders() {
        get("app/pay/switch/paySwitchList", r -> catalogue.payments());
        get("app/index/get/selectBoxConfirmPayPageVo", r -> {
            Account a = user(r);
            Box box = catalogue.box(r.needNum("boxId"));
            int count = Math.max(1, r.num("multiCount", 1));
            double price = box.price;
            if ("2".equals(r.str("type")) && r.str("segmentId") != null) {
                price = Catalogue.seckillItem(box.id)[1] / 100.0;
            } else if (r.str("groupActivityId") != null) {
                price = Catalogue.group(r.needNum("groupActivityId"))[4] / 100.0;
            }
            List<Object> goodsVos = new ArrayList<>();
            for (Goods g : box.goods) {
                goodsVos.add(obj("name", g.name, "icon", g.icon(), "priceCash", money(g.price), "levelIcon", Catalogue.rankIcon(g.rank)));
            }
            List<Object> levels = new ArrayList<>();
            for (Map<String, Object> level : catalogue.levels(box)) {
                levels.add(obj("levelName", level.get("prizeRank"),
                        "levelIcon", level.get("prizeRankIcon"), "showProbability", level.get("showProbability")));
            }
            List<Object> pays = new ArrayList<>();
            for (Map<String, Object> p : catalogue.payments()) {
                p.put("remark", "");
                p.put("select", "Y".equals(p.get("isDefault")));
                pays.add(p);
            }
            Map<String, Object> config = catalogue.config();
            config.remove("levelList");
            // The app preselects the first coupon, so the total already takes it off.
            List<Object> coupons = usableCoupons(a, box.id);
            double total = price * count;
            if (!coupons.isEmpty()) {
                total -= Double.parseDouble((String) ((Map<?, ?>) coupons.get(0)).get("discountVal"));
            }
            return obj("boxId", String.valueOf(box.id), "boxName", box.name, "boxIcon", box.icon(), "boxType", "1",
                    "count", String.valueOf(count), "price", money(price), "discountPrice", money(total),
                    "goodsVoList", goodsVos, "goodsVoListTopImage", box.icon(), "levelVoList", levels,
                    "mhUserConuponVoList", coupons, "mhUserCardVoList", new ArrayList<>(),
                    "isShowCouponList", "1", "payList", pays, "systemCofigVo", config);
        });
        get("app/center/get/coupon/box", r -> page(usableCoupons(user(r), r.needNum("boxId")), r.num("pageNo", 1), r.num("pageSize", 50)));
        post("app/index/save/box/order", r -> {
            Account a = user(r);
            Box box = catalogue.box(r.needNum("boxId"));
            int userCouponId = r.num("userCouponId", 0);
            int[] claim = a.coupons.get(userCouponId);
            if (userCouponId != 0 && (claim == null || claim[1] != 0 || coupon(claim[0])[1] != box.id)) {
                throw new ApiError(400, "coupon not usable for this box");
            }
            Store.Order o = store.newOrder(a, "1", r.needNum("count"), box.price);
            o.boxId = box.id;
            o.multiOpen = "1".equals(r.str("isMultiOpen")) || "true".equals(r.str("isMultiOpen"));
            if (userCouponId != 0) {
                store.applyCoupon(a, o, userCouponId, coupon(claim[0])[2]);
            }
            return boxOrder(o);
        });
        post("app/seckill/get/seckillBox", r -> {
            Account a = user(r);
            int[] item = Catalogue.seckillItem(r.needNum("boxId"));
            int segment = r.needNum("segmentId");
            Catalogue.segment(segment);
            if (segment != currentSegment()) {
                throw new ApiError(400, "this flash sale is not on now");
            }
            if (sold(item[0], segment, null) >= item[2]) {
                throw new ApiError(400, "sold out");
            }
            if (sold(item[0], segment, a) >= item[3]) {
                throw new ApiError(400, "limit reached for this flash sale");
            }
            Store.Order o = store.newOrder(a, "1", 1, item[1] / 100.0);
            o.boxId = item[0];
            o.segmentId = segment;
            return boxOrder(o);
        });
        post("app/mall/save/goods/order", r -> {
            Account a = user(r);
            Goods g = catalogue.goods(r.needNum("skuId"));
            Store.Address address = store.address(a, r.needNum("addressId"));
            Store.Order o = store.newOrder(a, "2", r.needNum("count"), g.price);
            o.goodsId = g.id;
            o.addressId = address.id;
            o.remark = r.str("remark") == null ? "" : r.str("remark");
            o.goodsType = r.need("type");
            return payEntity(a, o);
        });
        // payment: each call starts a payment; the order stays unpaid unless a test switched payments on
        post("app/pay/order/pay", r -> payStart(r) ? "paid" : "unpaid");
        post("app/pay/order/payHstyH5", r -> {
            payStart(r);
            return IMG + "pay/h5?orderId=" + orderOf(r).id;
        });
        post("app/pay/order/hstyAliPay", r -> zsPay(r));
        post("app/pay/order/payCmb", r -> zsPay(r));
        post("app/pay/order/hstyAliPayPostage", r -> zsPay(r));
        post("app/pay/order/payCmbPostage", r -> zsPay(r));
        post("app/pay/order/payHstyH5Postage", r -> {
            payStart(r);
            return IMG + "pay/h5?orderId=" + orderOf(r).id;
        });
        post("app/pay/order/payPostage", r -> payStart(r) ? "paid" : "unpaid");
        get("app/pay/order/queryPayHsty", r -> store.query(user(r), orderOf(r), catalogue));
        get("app/pay/order/queryPayCmb", r -> store.query(user(r), orderOf(r), catalogue));

        get("app/center/get/boxAndGoodsOrder/list", r -> {
            Account a = user(r);
            int status = r.num("orderStatus", 0);
            List<Object> out = new ArrayList<>();
            for (Store.Order o : a.orders) {
                if (!o.deleted && (status == 0 || o.status == status)) {
                    out.add(orderItem(a, o));
                }
            }
            return obj("data", pageItems(out, r));
        });
        get("app/center/get/order/details", r -> orderDetails(user(r), orderOf(r)));
        get("app/center/get/order/BoxOrderDetails", r -> orderDetails(user(r), orderOf(r)));
        post("app/center/post/cancelOrder", r -> {
            Account a = user(r);
            Store.Order o = orderOf(r);
            if (o.status != Store.UNPAID) {
                throw new ApiError(400, "only an unpaid order can be cancelled");
            }
            o.status = Store.CANCELLED;
            store.leaveTeams(a, o);
            return "ok";
        });
        post("app/center/post/confirmReceive", r -> {
            Store.Order o = orderOf(r);
            if (o.status != Store.SHIPPED) {
                throw new ApiError(400, "this order has not been shipped");
            }
            o.status = Store.DONE;
            return "ok";
        });
        post("app/center/post/deleteOrder", r -> {
            Store.Order o = orderOf(r);
            if (o.status != Store.CANCELLED && o.status != Store.DONE) {
                throw new ApiError(400, "only a cancelled or finished order can be deleted");
            }
            o.deleted = true;
            return "ok";
        });
        get("app/center/get/order/kd", r -> {
            Store.Order o = orderOf(r);
            return obj("success", true, "state", o.status == Store.SHIPPED || o.status == Store.DONE ? "2" : "0",
                    "stateName", o.status == Store.TO_SHIP ? "waiting for shipment" : Store.statusName(o.status),
                    "address", o.addressId == 0 ? "" : fullAddress(store.address(user(r), o.addressId)),
                    "logisticCode", o.trackingNo, "shipperName", o.courier, "shipperPhone", catalogue.config().get("hotLine"),
                    "traces", o.traces);
        });

        // opening boxes of paid box orders
        post("app/index/get/order/box", r -> {
            Account a = user(r);
            Store.Order o = orderOf(r);
            return orderBox(store.open(a, o, catalogue));
        });
        post("app/index/get/order/multipleBox", r -> {
            Account a = user(r);
            Store.Order o = orderOf(r);
            List<Object> out = openAll(a, o);
            // isOpenCard: a draw card the account holds for this box comes last, as a type "4" row
            for (Map.Entry<Integer, int[]> e : a.cards.entrySet()) {
                if ("true".equals(r.str("isOpenCard")) && card(e.getValue()[0])[1] == o.boxId && e.getValue()[1] == 0) {
                    out.add(obj("id", e.getKey(), "type", "4", "cardId", String.valueOf(e.getKey()), "boxId", String.valueOf(o.boxId), "count", 1));
                    break;
                }
            }
            return out;
        });
        post("app/index/get/order/onceBox", r -> openAll(user(r), orderOf(r)));
        post("app/center/get/user/box", r -> {
            Account a = user(r);
            return orderBox(store.open(a, unopenedOrder(a, r.needNum("boxId")), catalogue));
        });
        post("app/center/get/user/openBox", r -> {
            Account a = user(r);
            return openAll(a, unopenedOrder(a, r.needNum("boxId")));
        });
        // opening again with a draw card: [prize] plainly, or a 2-to-1 pick against a goods already won
        post("app/center/get/user/repeatOpenBox", r -> {
            Account a = user(r);
            Store.Order o = store.useCard(a, r.needNum("cardId"), r.needNum("boxId"));
            return Arrays.asList(orderBox(store.open(a, o, catalogue)));
        });
        post("app/openBox/choice2to1/repeat", r -> {
            Account a = user(r);
            int boxId = r.needNum("boxId");
            Store.Prize kept = store.prize(a, r.needNum("goodsId"), boxId);
            Store.Order o = store.useCard(a, r.needNum("cardId"), boxId);
            a.pick = new Store.Prize[]{kept, store.drawPending(o, catalogue)};
            return obj("before", Arrays.asList(orderBox(kept)), "after", Arrays.asList(orderBox(a.pick[1])));
        });
        post("app/openBox/choice2to1/choice", r -> {
            store.choose(user(r), r.needNum("goodsId"), r.needNum("orderId"));
            return "ok";
        });
        get("app/center/get/box/page", r -> {
            Account a = user(r);
            Map<Integer, Integer> counts = new java.util.LinkedHashMap<>();
            for (Store.Order o : a.orders) {
                if (store.unopened(o) > 0) {
                    counts.merge(o.boxId, store.unopened(o), Integer::sum);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
                Box box = catalogue.box(e.getKey());
                out.add(obj("id", String.valueOf(box.id), "boxId", String.valueOf(box.id), "name", box.name, "icon", box.icon(),
                        "count", e.getValue(), "price", money(box.price), "csFb", 0, "isOnSale", "1", "levelList", catalogue.levels(box)));
            }
            return obj("data", pageItems(out, r));
        });
        get("app/center/get/goods/page", r -> {
            Account a = user(r);
            Map<Integer, Integer> counts = new java.util.LinkedHashMap<>();
            for (Store.Prize p : a.cabinet) {
                if (p.state == 0) {
                    counts.merge(p.goodsId, 1, Integer::sum);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
                Goods g = catalogue.goods(e.getKey());
                Box box = catalogue.boxOf(g);
                out.add(obj("id", String.valueOf(g.id), "boxId", String.valueOf(box.id), "name", g.name, "icon", g.icon(),
                        "count", e.getValue(), "price", money(g.price), "csFb", g.fb(), "isOnSale", "1"));
            }
            return obj("data", pageItems(out, r));
        });
        post("app/trans/save/goods/toFb", r -> {
            Account a = user(r);
            int goodsId = r.needNum("goodsId");
            int count = Math.max(1, r.num("count", 1));
            int boxId = r.num("boxId", 0);
            // a goods sells for its bean value; all of the count must be in the cabinet
            List<Store.Prize> sold = new ArrayList<>();
            for (Store.Prize p : a.cabinet) {
                if (sold.size() < count && p.state == 0 && p.goodsId == goodsId && (boxId == 0 || p.boxId == boxId)) {
                    sold.add(p);
                }
            }
            if (sold.size() < count) {
                throw new ApiError(400, "only " + sold.size() + " of this goods in the cabinet");
            }
            for (Store.Prize p : sold) {
                p.state = 2;
            }
            int beans = catalogue.goods(goodsId).fb() * count;
            a.fb += beans;
            return String.valueOf(beans);
        });
        get("app/center/get/user/cardByBoxId", r -> {
            Account a = user(r);
            int boxId = r.needNum("boxId");
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, int[]> e : a.cards.entrySet()) {
                int[] card = card(e.getValue()[0]);
                if (card[1] == boxId && e.getValue()[1] == 0) {
                    Box box = catalogue.box(boxId);
                    out.add(obj("id", e.getKey(), "cardId", String.valueOf(e.getKey()), "cardName", "Free draw: " + box.name,
                            "cardType", 1, "boxId", String.valueOf(box.id), "boxName", box.name, "boxIcon", box.icon(),
                            "boxPrice", money(box.price), "count", 1, "userId", a.id, "status", "0", "statusValue", "unused",
                            "beginDate", Store.now(), "endDate", Store.plusDays(7)));
                }
            }
            return out;
        });
    }

    private int currentSegment() {
        int hour = java.time.LocalTime.now().getHour();
        for (int[] s : Catalogue.SEGMENTS) {
            if (hour >= s[1] && hour < s[2]) {
                return s[0];
            }
        }
        return Catalogue.SEGMENTS[0][0];
    }

    /** Flash-sale orders of a box in a segment today (all accounts when a is null), cancelled ones aside. */
    private int sold(int boxId, int segment, Account a) {
        int n = 0;
        for (Account x : store.accounts.values()) {
            if (a != null && x != a) {
                continue;
            }
            for (Store.Order o : x.orders) {
                if (o.segmentId == segment && o.boxId == boxId && o.status != Store.CANCELLED && o.orderTime.startsWith(Store.now().substring(0, 10))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** PointEntity / RushEntity keys of a flash-sale item in a segment. */
    private Map<String, Object> seckillEntity(int[] item, int segment, boolean rush) {
        Box box = catalogue.box(item[0]);
        int now = currentSegment();
        Map<String, Object> out = obj("activityId", Catalogue.SECKILL_ACTIVITY, "segmentId", segment, "boxId", box.id,
                "boxName", box.name, "boxIcon", box.icon(), "boxPrice", money(box.price), "seckillPrice", money(item[1] / 100.0),
                "count", item[2], "currentCount", item[2] - sold(box.id, segment, null), "userLimitCount", item[3],
                "salesStatus", segment == now ? "1" : (segment < now ? "0" : "2"));
        if (rush) {
            out.put("type", "2");
        }
        return out;
    }

    private static int[] card(int templateId) {
        for (int[] c : Catalogue.CARDS) {
            if (c[0] == templateId) {
                return c;
            }
        }
        throw new ApiError(404, "no such card: " + templateId);
    }

    /** The account's unused coupons for a box (CouponEntity). */
    private List<Object> usableCoupons(Account a, int boxId) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : a.coupons.entrySet()) {
            if (e.getValue()[1] == 0 && coupon(e.getValue()[0])[1] == boxId) {
                out.add(userCoupon(a, e.getKey(), e.getValue()));
            }
        }
        return out;
    }

    /** The order named by orderId (or orderNo) in the request, of the logged-in account. */
    private Store.Order orderOf(Request r) {
        Account a = user(r);
        String id = r.str("orderId");
        if (id != null && !id.isEmpty() && !"null".equals(id)) {
            return store.order(a, r.num("orderId", 0));
        }
        return store.orderByNo(a, r.need("orderNo"));
    }

    private Store.Order unopenedOrder(Account a, int boxId) {
        for (int i = a.orders.size() - 1; i >= 0; i--) {
            Store.Order o = a.orders.get(i);
            if (o.boxId == boxId && store.unopened(o) > 0) {
                return o;
            }
        }
        throw new ApiError(404, "no unopened box " + boxId);
    }

    private List<Object> openAll(Account a, Store.Order o) {
        List<Object> out = new ArrayList<>();
        do {
            out.add(orderBox(store.open(a, o, catalogue)));
        } while (store.unopened(o) > 0);
        return out;
    }

    private boolean payStart(Request r) {
        return store.pay(user(r), orderOf(r), r.str("payType"), catalogue);
    }

    /** ZSPayEntity: the started payment (no pay app is reached, so nothing is paid by it). */
    private Map<String, Object> zsPay(Request r) {
        payStart(r);
        Store.Order o = orderOf(r);
        return obj("orderId", String.valueOf(o.id), "orderNo", o.orderNo, "orderType", o.orderType, "payType", o.payType,
                "orderStatus", String.valueOf(o.status), "url", "", "codeUrl", "", "qrCode", "", "alipay", "", "cmbMiniAppId", "",
                "payLicense", "");
    }

    /** SecResponse / BoxResponse: a new box order. */
    private Map<String, Object> boxOrder(Store.Order o) {
        Box box = catalogue.box(o.boxId);
        return obj("id", o.id, "orderNo", o.orderNo, "boxId", box.id, "name", box.name, "boxIcon", box.icon(),
                "boxPrice", money(o.unitPrice), "count", o.count, "orderPrice", money(o.total), "orderStatus", String.valueOf(o.status),
                "orderTime", o.orderTime, "payTime", o.payTime, "payType", o.payType, "payNo", "", "isMultiOpen", o.multiOpen ? "1" : "0",
                "status", 1, "sortNum", 0, "createDate", o.orderTime, "updateDate", o.orderTime);
    }

    /** PayEntity: a new goods order. */
    private Map<String, Object> payEntity(Account a, Store.Order o) {
        Goods g = catalogue.goods(o.goodsId);
        Store.Address x = store.address(a, o.addressId);
        return obj("id", o.id, "orderNo", o.orderNo, "orderType", o.goodsType, "orderStatus", String.valueOf(o.status),
                "orderStatusName", Store.statusName(o.status), "goodsId", g.id, "goodsName", g.name, "goodsIcon", g.icon(),
                "goodsPrice", money(g.price), "count", o.count, "orderPrice", money(o.total), "totalPrice", money(o.total),
                "goodsFbCount", 0, "orderFbCount", 0, "skuId", g.id, "skuValue", "Standard", "needKdPrice", false, "kdPrice", "0.00",
                "contacts", x.contacts, "phone", x.phone, "address", fullAddress(x), "addressOnly", x.address, "userId", a.id,
                "orderTime", o.orderTime, "createDate", o.orderTime, "status", 1);
    }

    private String fullAddress(Store.Address x) {
        return catalogue.regionName(x.provinceCode) + " " + catalogue.regionName(x.cityCode) + " "
                + catalogue.regionName(x.areaCode) + " " + x.address;
    }

    /** OrderEntity.DataBean: a goods order of kind "4" is paid in beans, the rest in cash (fbPricePayType "1"). */
    private Map<String, Object> orderItem(Account a, Store.Order o) {
        boolean isBox = "1".equals(o.orderType);
        boolean inBeans = "4".equals(o.goodsType);
        int beans = inBeans ? catalogue.goods(o.goodsId).fb() : 0;
        String name = isBox ? catalogue.box(o.boxId).name : catalogue.goods(o.goodsId).name;
        String icon = isBox ? catalogue.box(o.boxId).icon() : catalogue.goods(o.goodsId).icon();
        return obj("id", String.valueOf(o.id), "orderNo", o.orderNo, "orderType", isBox ? o.orderType : o.goodsType, "isBoxOrder", isBox ? "1" : "0",
                "boxId", String.valueOf(o.boxId), "goodsId", String.valueOf(o.goodsId), "boxType", isBox ? "1" : "",
                "name", name, "icon", icon, "count", String.valueOf(o.count), "price", money(o.unitPrice), "orderPrice", o.total,
                "totalPrice", o.total, "orderStatus", o.status, "orderStatusName", Store.statusName(o.status), "orderTime", o.orderTime,
                "isMultiOpen", o.multiOpen ? "1" : "0", "isDayDayOpenBox", "0", "goodsFbCount", String.valueOf(beans),
                "orderFbCount", String.valueOf(beans * o.count), "fbPricePayType", inBeans ? "0" : "1", "skuValue", isBox ? "" : "Standard",
                "address", o.addressId == 0 ? "" : fullAddress(store.address(a, o.addressId)));
    }

    /** BoxDetailsEntity */
    private Map<String, Object> orderDetails(Account a, Store.Order o) {
        Map<String, Object> out = orderItem(a, o);
        out.put("orderStatus", String.valueOf(o.status));
        out.put("orderPrice", money(o.total));
        out.put("totalPrice", money(o.total));
        out.put("title", Store.statusName(o.status));
        out.put("boxIcon", "1".equals(o.orderType) ? catalogue.box(o.boxId).icon() : "");
        out.put("boxPrice", money(o.unitPrice));
        if (!"1".equals(o.orderType)) {
            Goods g = catalogue.goods(o.goodsId);
            Store.Address x = store.address(a, o.addressId);
            out.put("goodsName", g.name);
            out.put("goodsIcon", g.icon());
            out.put("goodsPrice", g.price);
            out.put("contacts", x.contacts);
            out.put("phone", x.phone);
            out.put("addressOnly", x.address);
            out.put("kdState", obj("acceptTime", o.payTime, "acceptStation", Store.statusName(o.status)));
        }
        out.put("payTime", o.payTime);
        out.put("payType", o.payType);
        out.put("kdName", "");
        out.put("kdNo", "");
        out.put("kdPrice", "0.00");
        out.put("userCouponId", o.userCouponId == 0 ? "" : String.valueOf(o.userCouponId));
        out.put("createDate", o.orderTime);
        return out;
    }

    /** OrderBoxEntity: one prize drawn from a box. */
    private Map<String, Object> orderBox(Store.Prize p) {
        Goods g = catalogue.goods(p.goodsId);
        return obj("id", p.id, "orderId", String.valueOf(p.orderId), "boxId", String.valueOf(p.boxId), "type", "1",
                "goodsId", String.valueOf(g.id), "goodsName", g.name, "name", g.name, "icon", g.icon(), "priceCash", money(g.price),
                "price", money(g.price), "csFb", g.fb(), "prizeRank", String.valueOf(g.rank), "rankName", Catalogue.RANK_NAMES[g.rank],
                "rankIcon", Catalogue.rankIcon(g.rank), "count", 1);
    }

    // ================================================================= jobs 54-69: mine, addresses, cards, wishes

    private void registerMine() {
        get("app/center/get/region/list", r -> catalogue.regionList(r.num("pid", 0)));
        post("app/center/upload/image", r -> {
            Account a = user(r);
            if (r.num("files", 0) == 0) {
                throw new ApiError(400, "file is required");
            }
            return IMG + "upload/" + a.id + "-" + store.nextId() + ".png";
        });
        post("app/center/add/address", r -> {
            Account a = user(r);
            Store.Address x = new Store.Address();
            x.id = store.nextId();
            fillAddress(x, r);
            a.addresses.add(x);
            store.keepOneDefault(a, x);
            return addressEntity(x);
        });
        post("app/center/edit/address", r -> {
            Account a = user(r);
            Store.Address x = store.address(a, r.needNum("id"));
            fillAddress(x, r);
            store.keepOneDefault(a, x);
            return addressEntity(x);
        });
        delete("app/center/delete/address", r -> {
            Account a = user(r);
            Store.Address x = store.address(a, r.needNum("addressId"));
            a.addresses.remove(x);
            if (x.isDefault && !a.addresses.isEmpty()) {
                a.addresses.get(0).isDefault = true;
            }
            return "ok";
        });
        get("app/center/get/address/page", r -> {
            Account a = user(r);
            List<Object> out = new ArrayList<>();
            for (Store.Address x : a.addresses) {
                out.add(addressEntity(x));
            }
            return page(out, r.num("pageNo", 1), r.num("pageSize", 10));
        });
        get("app/center/get/address", r -> addressEntity(store.address(user(r), r.needNum("addressId"))));
        get("app/center/get/address/default", r -> {
            Store.Address x = store.defaultAddress(user(r));
            if (x == null) {
                throw new ApiError(404, "no address yet");
            }
            return addressEntity(x);
        });
        // postage by the address's province: South Province pays 10.00, the rest ships free (an empty answer)
        get("app/center/get/address/postage", r -> "12".equals(store.address(user(r), r.needNum("addressId")).provinceCode) ? "10.00" : "");
        // status as the card bag's tabs send and read it: 1 usable, 0 used, 2 expired (none expire here)
        get("app/center/get/card/list", r -> {
            Account a = user(r);
            int status = r.num("status", -1);
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, int[]> e : a.cards.entrySet()) {
                if (status >= 0 && e.getValue()[1] != 1 - status) {
                    continue;
                }
                Box box = catalogue.box(card(e.getValue()[0])[1]);
                out.add(obj("cardId", e.getKey(), "cardName", "Free draw: " + box.name, "cardType", 1, "cardTypeName", "free draw",
                        "cardRule", "Open one " + box.name + " for free.", "boxId", String.valueOf(box.id), "boxIcon", box.icon(),
                        "status", 1 - e.getValue()[1], "userId", a.id, "beginDate", Store.now(), "endDate", Store.plusDays(7),
                        "cardBeginDate", Store.now(), "cardEndDate", Store.plusDays(7)));
            }
            return page(out, r.num("pageNo", 1), r.num("pageSize", 10));
        });
        get("app/center/get/cardBagRule", r -> obj("cardBagRule", "A free-draw card opens one box of its kind for free within 7 days."));
        get("app/center/get/problemList", r -> catalogue.problems());
        post("app/index/addWishPool", r -> {
            Account a = user(r);
            Store.Wish w = new Store.Wish();
            w.id = store.nextId();
            w.goodsName = r.need("goodsName");
            w.brand = r.str("brand") == null ? "" : r.str("brand");
            w.boxId = r.str("boxId") == null ? "" : r.str("boxId");
            w.type = r.str("type") == null ? "" : r.str("type");
            a.wishes.add(0, w);
            return "ok";
        });
        get("app/center/get/wishPoolList", r -> {
            Account a = user(r);
            List<Object> out = new ArrayList<>();
            for (Store.Wish w : a.wishes) {
                out.add(obj("id", w.id, "goodsName", w.goodsName, "brand", w.brand, "boxId", w.boxId, "type", w.type,
                        "createDate", w.createDate));
            }
            return page(out, r.num("pageNo", 1), r.num("pageSize", 10));
        });
        delete("app/center/delete/deleteWishPool", r -> {
            Account a = user(r);
            List<Integer> ids = r.nums("idList");
            if (ids.isEmpty()) {
                throw new ApiError(400, "idList is required");
            }
            a.wishes.removeIf(w -> ids.contains(w.id));
            return "ok";
        });
    }

    /** Reads an AddressEntity body; a region code must be known. */
    private void fillAddress(Store.Address x, Request r) {
        x.contacts = r.need("contacts");
        x.phone = r.need("phone");
        x.address = r.need("address");
        x.provinceCode = r.need("provinceCode");
        x.cityCode = r.need("cityCode");
        x.areaCode = r.need("areaCode");
        for (String code : new String[]{x.provinceCode, x.cityCode, x.areaCode}) {
            if (catalogue.regionName(code).isEmpty()) {
                throw new ApiError(400, "unknown region code: " + code);
            }
        }
        x.isDefault = r.num("isDefault", 0) == 1;
    }

    /** Beans for playing both daily chess tasks. */
    private static final int CHESS_BEANS = 30;

    private static String today() {
        return Store.now().substring(0, 10);
    }

    /** Task 1: signed in today; task 2: boxes opened today. */
    private int taskCount(Account a, int task) {
        if (task == 1) {
            return store.canSign(a) ? 0 : 1;
        }
        int n = 0;
        for (Store.Prize p : a.cabinet) {
            n += p.createDate.startsWith(today()) ? 1 : 0;
        }
        return n;
    }

    // ================================================================= jobs 72-79: sign-in, tasks, wheel, exchange, flash sale, share

    private void registerWelfare() {
        post("app/center/newImmediatelySignIn", r -> {
            Account a = user(r);
            int beans = store.sign(a);
            return obj("continuousSignDays", String.valueOf(a.signDays), "isCanSignIn", "0", "isDialog", true,
                    "dialogTitle", "Signed in: " + beans + " beans", "dialogImage", IMG + "sign/" + (((a.signDays - 1) % 7) + 1) + ".png");
        });
        get("app/task/beanExchangeList", r -> {
            Account a = user(r);
            List<Object> out = new ArrayList<>();
            for (int[] x : Catalogue.EXCHANGE) {
                int[] c = coupon(x[1]);
                Box box = catalogue.box(c[1]);
                out.add(obj("id", x[0], "giftName", c[2] + " off " + box.name, "giftImg", box.icon(), "giftFrameImg", "",
                        "giftType", "1", "giftFb", x[2], "giftPrice", (double) c[2], "boxPrice", money(box.price),
                        "discountPrice", money(box.price - c[2]), "giftExchangeCount", 0, "isFbCount", a.fb >= x[2] ? "1" : "0",
                        "isSellOut", "0"));
            }
            return page(out, r.num("pageNo", 1), r.num("pageSize", 10));
        });
        post("app/task/exchangeById", r -> {
            Account a = user(r);
            int[] x = null;
            for (int[] e : Catalogue.EXCHANGE) {
                x = e[0] == r.needNum("id") ? e : x;
            }
            if (x == null) {
                throw new ApiError(404, "no such exchange item");
            }
            if (a.fb < x[2]) {
                throw new ApiError(400, "not enough beans");
            }
            a.fb -= x[2];
            int userCouponId = store.nextId();
            a.coupons.put(userCouponId, new int[]{x[1], 0});
            int[] c = coupon(x[1]);
            Box box = catalogue.box(c[1]);
            return obj("id", userCouponId, "couponId", String.valueOf(userCouponId), "giftType", "1", "boxId", String.valueOf(box.id),
                    "name", c[2] + " off " + box.name, "icon", box.icon(), "price", money(box.price), "multiCount", "1",
                    "levelList", catalogue.levels(box));
        });
        get("app/seckill/get/seckillSegment", r -> {
            int now = currentSegment();
            List<Object> out = new ArrayList<>();
            for (int[] s : Catalogue.SEGMENTS) {
                String begin = String.format(java.util.Locale.ROOT, "%02d:00", s[1] % 24);
                String end = String.format(java.util.Locale.ROOT, "%02d:00", s[2] % 24);
                java.time.LocalDateTime day = java.time.LocalDate.now().atStartOfDay();
                java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                out.add(obj("id", s[0], "activityId", Catalogue.SECKILL_ACTIVITY, "title", begin, "segmentBeginTimeValue", begin,
                        "segmentEndTimeValue", end, "segmentBeginTime", day.plusHours(s[1]).format(f),
                        "segmentEndTime", day.plusHours(s[2]).format(f), "isOnSale", "1",
                        "salesStatus", s[0] == now ? "1" : (s[0] < now ? "0" : "2")));
            }
            return out;
        });
        get("app/seckill/get/seckillSegmentBoxList", r -> {
            if (r.needNum("activityId") != Catalogue.SECKILL_ACTIVITY) {
                throw new ApiError(404, "no such flash sale");
            }
            int segment = Catalogue.segment(r.needNum("segmentId"))[0];
            List<Object> out = new ArrayList<>();
            for (int[] item : Catalogue.SECKILL_ITEMS) {
                out.add(seckillEntity(item, segment, true));
            }
            return out;
        });
        get("app/seckill/get/getSeckillBoxDetail", r -> catalogue.levels(catalogue.box(Catalogue.seckillItem(r.needNum("boxId"))[0])));
        post("app/seckill/get/getSeckillBoxNotify", r -> {
            Account a = user(r);
            int segment = Catalogue.segment(r.needNum("segmentId"))[0];
            if (!a.reminders.add(r.needNum("activityId") + "/" + segment)) {
                throw new ApiError(400, "reminder already set");
            }
            return "ok";
        });
        get("app/task/selectChessActivityVo", r -> {
            Account a = user(r);
            List<Object> tasks = new ArrayList<>();
            for (int task = 1; task <= 2; task++) {
                int done = taskCount(a, task);
                tasks.add(obj("id", task, "activityId", 1, "taskName", task == 1 ? "Sign in today" : "Open a box today",
                        "taskDescribe", task == 1 ? "Sign in once" : "Open one box", "taskCode", "task" + task, "taskType", "1",
                        "finishCount", String.valueOf(Math.min(done, 1)), "taskTargetQuantity", 1,
                        "finishType", a.chess.contains(today() + "/task/" + task) ? 2 : (done >= 1 ? 1 : 0),
                        "jumpPage", task == 1 ? 9 : 1, "chessPieces", "piece" + task, "chessPiecesId", task, "taskIcon", IMG + "task/" + task + ".png",
                        "taskSortIcon", "", "isOnSale", "1", "status", "1", "sortNum", task, "revision", 0));
            }
            boolean played = a.chess.contains(today() + "/task/1") && a.chess.contains(today() + "/task/2");
            boolean taken = a.chess.contains(today() + "/award/1");
            return obj("activityName", "Daily tasks", "gameShows", "Finish both tasks for " + CHESS_BEANS + " beans.",
                    "activityTaskVoList", tasks, "mhPlayChessAndAwardVoList", Arrays.asList(obj("id", 1, "type", 2, "sortNum", 1,
                            "chessPieces", "piece1,piece2", "icon", IMG + "task/award.png", "getIcon", IMG + "task/award-got.png",
                            "noGetIcon", IMG + "task/award-wait.png", "isCan", taken ? 2 : (played ? 1 : 0),
                            "awardDialogText", CHESS_BEANS + " beans")));
        });
        post("app/task/playChess", r -> {
            Account a = user(r);
            int task = r.needNum("id");
            if (task < 1 || task > 2) {
                throw new ApiError(404, "no such task: " + task);
            }
            if (taskCount(a, task) < 1) {
                throw new ApiError(400, "this task is not finished");
            }
            if (!a.chess.add(today() + "/task/" + task)) {
                throw new ApiError(400, "this task was already played today");
            }
            return "ok";
        });
        post("app/task/getChessAward", r -> {
            Account a = user(r);
            if (r.needNum("id") != 1) {
                throw new ApiError(404, "no such award");
            }
            if (!a.chess.contains(today() + "/task/1") || !a.chess.contains(today() + "/task/2")) {
                throw new ApiError(400, "play both tasks first");
            }
            if (!a.chess.add(today() + "/award/1")) {
                throw new ApiError(400, "award already taken today");
            }
            a.fb += CHESS_BEANS;
            // no msg: the app shows a msg in place of the award
            return obj("id", "1", "activityId", "1", "awardId", "1", "awardName", CHESS_BEANS + " beans", "awardType", "1",
                    "awardCount", String.valueOf(CHESS_BEANS), "awardIcon", IMG + "beans.png", "awardDialogIcon", IMG + "beans.png",
                    "msg", "", "awardDialogText", CHESS_BEANS + " beans", "status", "1");
        });
        get("app/thirdParty/getConuponShareCount", r -> !user(r).shareGiftTaken);
        get("app/thirdParty/addMhUserConuponShare", r -> {
            Account a = user(r);
            if (a.shareGiftTaken) {
                throw new ApiError(400, "the share gift was already taken");
            }
            a.shareGiftTaken = true;
            int[] c = Catalogue.COUPONS[0];
            int userCouponId = store.nextId();
            a.coupons.put(userCouponId, new int[]{c[0], 0});
            return discount(a, c);
        });
    }
}
