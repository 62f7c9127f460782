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
        get("app/login/get/check/version", r -> catalogue.version(r.str("appType"), r.str("versionCode")));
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
        get("app/index/get/getAppMusicOrGuide", r -> "2".equals(r.need("code")) ? IMG + "media/music.mp3" : IMG + "media/guide.mp4");
        get("app/index/get/indexFloatingWindowSort", r -> obj("isCanFloatingWindow", "0", "indexFloatingImage", "",
                "indexFloatingJumpPage", "", "indexFloatingJumpBoxId", 0, "indexFloatingGetCouponId", "", "nextEndTimes", 0L));
        get("app/mall/get/isFirstGetLevel", r -> freeExtract(user(r)));
        get("app/mall/get/isCanFreeExtract", r -> freeExtract(user(r)));
        get("app/index/get/selectIndexFullReturnImage", r -> obj("fullReturnImage", IMG + "full-return.png", "fullReturnBoxId", 3));
        get("app/index/get/selectWxWelfareImage", r -> IMG + "wx-welfare.png");
        get("app/index/get/user/selectDaydayOpenBox", r -> {
            Map<String, Object> box = catalogue.boxEntity(catalogue.box(1));
            box.put("isDayDayOpenBox", "1");
            box.put("daydayOpenBoxPrice", money(catalogue.box(1).price));
            return box;
        });
        get("app/index/get/selectBuyedDayDayOpenBoxDialog", r -> obj("isCanDialog", "0", "boxId", "1", "dialogImage", ""));
        get("app/index/get/user/selectDaydayOpenBoxGetAwardImage", r -> IMG + "daily-award.png");
        get("app/login/get/article", r -> catalogue.notices().get(0));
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
            a.complaints.add(r.need("content"));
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
                    "isDefault", i == 1 ? "1" : "0", "sortNum", i, "status", "1", "mhLevelConfigAwardVoList", new ArrayList<>()));
        }
        return obj("loginName", a.phone, "headerUrl", a.headerUrl, "thisLevelId", 1, "thisLevelName", "Level 1",
                "levelCard", IMG + "level/card1.png", "levelRuleImage", IMG + "level/rule.png",
                "sumPayMoney", money(paid), "nextLevelPayMoney", (int) Math.max(0, 500 - paid),
                "mhLevelList", levels, "mhLevelConfigAwardVoList", new ArrayList<>());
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

    /** Box orders paid but not yet shown as opened: none, prizes are drawn at payment. */
    private int unopened(Account a) {
        return 0;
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

    /** DrawEntity: a draw-card template {id, boxId} with the account's claim. */
    private Map<String, Object> drawCard(Account a, int[] c) {
        Box box = catalogue.box(c[1]);
        int userCardId = claimed(a.cards, c[0]);
        return obj("id", c[0], "name", "Free draw: " + box.name, "type", "1", "boxId", String.valueOf(box.id),
                "boxIcon", box.icon(), "boxPrice", money(box.price), "canGet", userCardId == 0,
                "endDate", "2099-01-01 00:00:00", "userEndDate", userCardId == 0 ? "" : Store.plusDays(7));
    }

    /** ManageEntity (address) */
    Map<String, Object> addressEntity(Store.Address x) {
        return obj("id", x.id, "contacts", x.contacts, "phone", x.phone, "provinceCode", x.provinceCode,
                "cityCode", x.cityCode, "areaCode", x.areaCode, "provinceName", catalogue.regionName(x.provinceCode),
                "cityName", catalogue.regionName(x.cityCode), "areaName", catalogue.regionName(x.areaCode),
                "address", x.address, "isDefault", x.isDefault ? "1" : "0");
    }

    // ================================================================= job 10 on: home, box, orders...

    private void registerHome() {
    }
}
