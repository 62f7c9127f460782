// Stand-in for the app's backend: the fixed catalogue (boxes, goods, types, banners, config and the
// like) that the stand-in server builds in code at start.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.StubServer.obj;

/**
 * Plain data built at start: a few boxes each holding a few goods, the mall types, coupon and
 * draw-card templates, lucky-wheel awards, regions, FAQ, notices, switches. Shaping helpers turn
 * an item into the JSON keys of the app's entity classes.
 */
final class Catalogue {

    /** Where the pictures are: the stand-in's own base URL (set at start), which answers each with a PNG. */
    static String IMG;

    /** The levels of prizes inside a box, by the names the app reads: rank 1 is the rarest. */
    static final String[] RANK_NAMES = {"", "星耀", "钻石", "铂金", "黄金"};

    static final class Goods {
        final int id;
        final String name;
        final int rank;
        final int weight;
        final double price;
        final int typeId;

        Goods(int id, String name, int rank, int weight, double price, int typeId) {
            this.id = id;
            this.name = name;
            this.rank = rank;
            this.weight = weight;
            this.price = price;
            this.typeId = typeId;
        }

        String icon() {
            return IMG + "goods/" + id + ".png";
        }

        int fb() {
            return (int) Math.round(price * 10);
        }
    }

    static final class Box {
        final int id;
        final String name;
        final double price;
        final List<Goods> goods = new ArrayList<>();

        Box(int id, String name, double price) {
            this.id = id;
            this.name = name;
            this.price = price;
        }

        String icon() {
            return IMG + "box/" + id + ".png";
        }

        int totalWeight() {
            int sum = 0;
            for (Goods g : goods) {
                sum += g.weight;
            }
            return sum;
        }
    }

    final Map<Integer, Box> boxes = new LinkedHashMap<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    /** Mall types: id -> name (ids 1..3 top level). */
    final Map<Integer, String> types = new LinkedHashMap<>();
    final Random random = new Random();

    Catalogue() {
        types.put(1, "Figures");
        types.put(2, "Toys");
        types.put(3, "Daily goods");
        Box a = box(1, "Starter box", 9.9);
        goods(a, 101, "Metal keyring", 4, 600, 5, 3);
        goods(a, 102, "Plush pendant", 3, 300, 19, 2);
        goods(a, 103, "Desk figure", 2, 90, 59, 1);
        goods(a, 104, "Large figure", 1, 10, 299, 1);
        Box b = box(2, "Toy box", 29.9);
        goods(b, 201, "Building set", 4, 550, 25, 2);
        goods(b, 202, "Racing car", 3, 330, 45, 2);
        goods(b, 203, "Robot kit", 2, 100, 129, 2);
        goods(b, 204, "Drone", 1, 20, 499, 2);
        Box c = box(3, "Big box", 99.0);
        goods(c, 301, "Bluetooth speaker", 4, 500, 89, 3);
        goods(c, 302, "Smart watch", 3, 350, 199, 3);
        goods(c, 303, "Headphones", 2, 130, 399, 3);
        goods(c, 304, "Game console", 1, 20, 2399, 3);
    }

    private Box box(int id, String name, double price) {
        Box box = new Box(id, name, price);
        boxes.put(id, box);
        return box;
    }

    private void goods(Box box, int id, String name, int rank, int weight, double price, int typeId) {
        Goods g = new Goods(id, name, rank, weight, price, typeId);
        box.goods.add(g);
        goods.put(id, g);
    }

    Box box(int id) {
        Box box = boxes.get(id);
        if (box == null) {
            throw new StubServer.ApiError(404, "no such box: " + id);
        }
        return box;
    }

    Goods goods(int id) {
        Goods g = goods.get(id);
        if (g == null) {
            throw new StubServer.ApiError(404, "no such goods: " + id);
        }
        return g;
    }

    Box boxOf(Goods g) {
        for (Box box : boxes.values()) {
            if (box.goods.contains(g)) {
                return box;
            }
        }
        return null;
    }

    /** A prize drawn at random from the box's goods by their weights. */
    Goods draw(Box box) {
        int r = random.nextInt(box.totalWeight());
        for (Goods g : box.goods) {
            r -= g.weight;
            if (r < 0) {
                return g;
            }
        }
        return box.goods.get(box.goods.size() - 1);
    }

    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    // ----------------------------------------------------------------- shapes (entity keys)

    /** GiftEntity.GoodsVosBean */
    Map<String, Object> goodsVo(Goods g) {
        return obj("id", g.id, "name", g.name, "icon", g.icon(), "priceCash", money(g.price),
                "priceOriginal", money(g.price * 1.2), "priceFb", g.fb(), "priceFragment", 0, "count", 999,
                "sales", 0, "sortNum", g.rank, "status", 1, "isShow", "1", "detailsType", "1",
                "prizeRank", RANK_NAMES[g.rank], "prizeRankIcon", rankIcon(g.rank), "isCanOpen", true);
    }

    static String rankIcon(int rank) {
        return IMG + "rank/" + rank + ".png";
    }

    /** List<GiftEntity>: the box's goods grouped by level, rarest first. */
    List<Map<String, Object>> levels(Box box) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int rank = 1; rank < RANK_NAMES.length; rank++) {
            List<Map<String, Object>> vos = new ArrayList<>();
            int weight = 0;
            for (Goods g : box.goods) {
                if (g.rank == rank) {
                    vos.add(goodsVo(g));
                    weight += g.weight;
                }
            }
            if (vos.isEmpty()) {
                continue;
            }
            String percent = money(100.0 * weight / box.totalWeight());
            out.add(obj("prizeRank", RANK_NAMES[rank], "prizeRankIcon", rankIcon(rank), "percent", percent,
                    "showProbability", percent, "goodsVos", vos));
        }
        return out;
    }

    List<String> goodsIcons(Box box) {
        List<String> icons = new ArrayList<>();
        for (Goods g : box.goods) {
            icons.add(g.icon());
        }
        return icons;
    }

    /** BoxEntity; isCanOpen true would mean the box is held back by level (the app then shows levelReturnMsg). */
    Map<String, Object> boxEntity(Box box) {
        return obj("id", box.id, "boxId", box.id, "name", box.name, "icon", box.icon(), "iconIos", box.icon(),
                "price", money(box.price), "discountPrice", money(box.price), "productImg", box.icon(),
                "levelList", levels(box), "goodsIcons", goodsIcons(box), "isCanOpen", false, "isDayDayOpenBox", "0",
                "isSpecialBox", false, "discount", "10", "maxDiscount", "10", "typeBoxOfficial", "", "streamer", "");
    }

    /** CaseEntity */
    Map<String, Object> caseEntity(Box box) {
        return obj("id", box.id, "name", box.name, "icon", box.icon(), "banner", box.icon(), "productImg", box.icon(),
                "price", money(box.price), "discountPrice", money(box.price), "discount", "10", "maxDiscount", "10",
                "count", 999, "details", box.name, "isIndex", "1", "isOnSale", 1, "status", 1, "type", "1",
                "sortNum", box.id, "revision", 0, "isCanOpen", false, "isDayDayOpenBox", "0", "isSpecialBox", false,
                "levelList", levels(box), "createDate", "2024-01-01 00:00:00", "updateDate", "2024-01-01 00:00:00");
    }

    /** HomeBoxParamsEntity list: open once (no discount: it would exceed a cheap box's price), 3, 5 or 10 times. */
    List<Map<String, Object>> boxParams(Box box) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int times : new int[]{1, 3, 5, 10}) {
            out.add(obj("times", String.valueOf(times), "discount", times == 1 ? "" : "10", "discountPrice", money(box.price * times),
                    "payOfficial", "", "daydayOpenBoxPrice", money(box.price)));
        }
        return out;
    }

    /** CommodityEntity (goods detail); isCollect from the caller. */
    Map<String, Object> commodity(Goods g, boolean collected) {
        Box box = boxOf(g);
        return obj("id", g.id, "name", g.name, "icon", g.icon(), "details", g.name, "priceCash", money(g.price),
                "priceOriginal", money(g.price * 1.2), "priceCost", money(g.price * 0.6), "priceFb", g.fb(),
                "priceFragment", 0, "count", 999, "sales", 0, "status", 1, "isOnSale", "1", "isOnSaleValue", "on sale",
                "isShow", "1", "isIndex", "1", "typeId", g.typeId, "ptypeId", g.typeId, "isCollect", collected ? "1" : "0",
                "isRelationBox", box != null, "relationBoxId", box == null ? 0 : box.id,
                "relationBoxName", box == null ? "" : box.name, "relationBoxIcon", box == null ? "" : box.icon(),
                "relationBoxPrice", box == null ? "0" : money(box.price),
                "goodsBannerVos", Arrays.asList(obj("id", g.id, "picture", g.icon(), "sortNum", 1, "status", 1)),
                "goodsAttrKeyVos", Arrays.asList(obj("id", g.id, "goodsId", g.id, "attrName", "Style", "sortNum", 1, "status", 1,
                        "goodsAttrValVos", Arrays.asList(obj("id", g.id, "attrKeyId", g.id, "attrKeyName", "Style",
                                "attrValue", "Standard", "goodId", g.id, "sortNum", 1, "status", 1)))));
    }

    /** AttributeEntity: the one SKU of a goods, its id being the goods id. */
    Map<String, Object> attribute(Goods g) {
        return obj("id", g.id, "goodId", g.id, "attrPath", String.valueOf(g.id), "icon", g.icon(), "count", 999,
                "priceCash", money(g.price), "priceOriginal", money(g.price * 1.2), "priceFb", g.fb(),
                "priceFragment", 0, "sortNum", 1, "status", 1);
    }

    /** A mall list item (RecommendEntity.DataBean / MallListEntity keys). */
    Map<String, Object> mallItem(Goods g) {
        return obj("id", g.id, "goodsId", g.id, "name", g.name, "icon", g.icon(), "priceCash", money(g.price),
                "priceOriginal", money(g.price * 1.2), "priceFb", g.fb(), "priceFragment", 0, "count", 999,
                "sales", 0, "sortNum", g.id, "isShow", "1", "typeId", g.typeId);
    }

    // ----------------------------------------------------------------- fixed lists

    /** LoginImageEntity list (splash images). */
    List<Map<String, Object>> splashImages() {
        return Arrays.asList(obj("dictLabel", "splash", "dictValue", IMG + "splash/1.png"));
    }

    /** VersionEntity with the switches the app reads at start. */
    Map<String, Object> version(String appType, String versionCode) {
        return obj("id", 1, "appType", appType, "versionCode", 34, "versionName", "1.3.3", "versionType", "android",
                "updateStatus", "0", "modifyContent", "", "downloadUrl", "", "apkMd5", "", "apkSize", 0, "status", 1,
                "isExamine", "0", "limitPrice", "200", "switchBox", "1", "switchPicked", "1", "switchSurprised", "1",
                "switchCoupon", "1", "switchSign", "1", "switchExchangeCoupon", "1", "switchWxfl", "1",
                "switchWish", "1", "switchLevel", "1", "switchBigWheel", "1", "switchChessTask", "1",
                "switchDailyLimitAward", "1", "switchSeckill", "1", "isBoxShow", true, "pinkAgeText", "For ages 8 and up",
                "wxflUrl", "", "surprisedShareImags", IMG + "share/surprised.png", "shareSeckillImags", IMG + "share/seckill.png",
                "couponEmptyImags", IMG + "empty/coupon.png", "cardEmptyImags", IMG + "empty/card.png",
                "signEmptyImags", IMG + "empty/sign.png", "groupRoomRule", IMG + "rule/group.png", "huaWeiRule", "",
                "iosStr", "", "limitBoxMoney", "200", "fullReturnJumpBoxId", "3", "fullReturnImage", IMG + "full-return.png",
                "waitingPayTime", 15.0f, "banner", "");
    }

    /** ConfigEntity; the user, privacy and cancellation agreements are the HTML of their pages, the buyer's the body the purchase screens put in theirs. */
    Map<String, Object> config() {
        return obj("id", 1, "hotLine", "400-000-0000", "csBl", 1, "guide", IMG + "guide.mp4", "rule", IMG + "rule/box.html",
                "buyerAgreement", "<p>Buyer's terms: every box shows its goods and their chances; opened goods wait in your cabinet until you ask for them.</p>",
                "yhAgreement", htmlPage("User agreement", "You use the app under these terms: boxes are opened online and their goods are shipped on request."),
                "ysAgreement", htmlPage("Privacy policy", "We keep your phone number, addresses and orders only to serve your account."),
                "zxAgreement", htmlPage("Account cancellation", "Cancelling your account removes its goods, beans, coupons and orders for good."),
                "levelList", levels(box(1)), "sortNum", 1, "status", 1);
    }

    private static String htmlPage(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }

    /** ProblemEntity list */
    List<Map<String, Object>> problems() {
        return Arrays.asList(
                obj("problem", "How are prizes drawn?", "answer", "Each box lists its goods and the chance of every level.", "isOpen", false),
                obj("problem", "When is my order shipped?", "answer", "Goods are shipped within 48 hours after you ask for delivery.", "isOpen", false),
                obj("problem", "How do I get beans?", "answer", "Sell goods from your cabinet or spin the wheel.", "isOpen", false));
    }

    /** PaymentEntity list: each method the cashier and the purchase screen handle (their codes 1, 2, 4, 5, 7). */
    List<Map<String, Object>> payments() {
        return Arrays.asList(
                obj("dictLabel", "ali_pay_switch", "dictValue", "1", "dictLabelValue", "Alipay", "cssClass", IMG + "pay/1.png", "isDefault", "Y"),
                obj("dictLabel", "wx_pay_switch", "dictValue", "2", "dictLabelValue", "WeChat Pay", "cssClass", IMG + "pay/2.png", "isDefault", "N"),
                obj("dictLabel", "wx_pay_cmb_switch", "dictValue", "4", "dictLabelValue", "CMB in WeChat", "cssClass", IMG + "pay/4.png", "isDefault", "N"),
                obj("dictLabel", "ali_pay_cmb_switch", "dictValue", "5", "dictLabelValue", "CMB in Alipay", "cssClass", IMG + "pay/5.png", "isDefault", "N"),
                obj("dictLabel", "hsty_ali_switch", "dictValue", "7", "dictLabelValue", "Alipay web pay", "cssClass", IMG + "pay/7.png", "isDefault", "N"));
    }

    /** Coupon templates (DiscountEntity without per-user fields): id, name, box, discount value. */
    static final int[][] COUPONS = {{1, 1, 2}, {2, 2, 5}, {3, 3, 10}};

    /** Draw-card templates: id, box. */
    static final int[][] CARDS = {{1, 1}, {2, 2}};

    /** Lucky-wheel awards: id, beans, weight (beans 0 = thanks for taking part). */
    static final int[][] WHEEL = {{1, 0, 40}, {2, 5, 30}, {3, 10, 20}, {4, 50, 8}, {5, 100, 2}};

    /** Bean cost of one wheel spin. */
    static final int WHEEL_COST = 10;

    /** Regions: id -> {parent id, name}; parent 0 = province. */
    final Map<Integer, Object[]> regions = new LinkedHashMap<>();

    {
        region(11, 0, "North Province");
        region(1101, 11, "Lake City");
        region(110101, 1101, "East District");
        region(110102, 1101, "West District");
        region(1102, 11, "Hill City");
        region(110201, 1102, "Old Town");
        region(12, 0, "South Province");
        region(1201, 12, "Harbour City");
        region(120101, 1201, "Port District");
        region(120102, 1201, "River District");
    }

    private void region(int id, int pid, String name) {
        regions.put(id, new Object[]{pid, name});
    }

    String regionName(String code) {
        try {
            Object[] r = regions.get(Integer.parseInt(code));
            return r == null ? "" : (String) r[1];
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** AreaEntity list under pid. */
    List<Map<String, Object>> regionList(int pid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, Object[]> e : regions.entrySet()) {
            if ((Integer) e.getValue()[0] == pid) {
                out.add(obj("id", e.getKey(), "code", String.valueOf(e.getKey()), "name", e.getValue()[1], "pid", pid));
            }
        }
        return out;
    }

    /** Notices (MatchEntity / NoticeEntity keys). */
    List<Map<String, Object>> notices() {
        return Arrays.asList(
                obj("id", 2, "title", "New boxes this week", "articDescribe", "Two new boxes are on sale.", "content", IMG + "notice/2-content.png",
                        "banner", IMG + "notice/2.png", "jumpPage", "1", "link", "", "showNotice", "1", "canGetData", "1",
                        "dataIdBindBox", "2", "sizeType", 1, "startDate", "2024-01-08 00:00:00", "endDate", "2099-01-01 00:00:00"),
                obj("id", 1, "title", "Welcome", "articDescribe", "Thanks for joining.", "content", IMG + "notice/1-content.png",
                        "banner", IMG + "notice/1.png", "jumpPage", "", "link", "", "showNotice", "2", "canGetData", "0",
                        "dataIdBindBox", "1", "sizeType", 1, "startDate", "2024-01-01 00:00:00", "endDate", "2099-01-01 00:00:00"));
    }

    /** Group-buy activities: id, type, boxId, team size, price (cents), award beans per member. */
    static final int[][] GROUPS = {{1, 1, 2, 2, 1990, 50}, {2, 2, 3, 3, 6900, 200}};

    static int[] group(int id) {
        for (int[] g : GROUPS) {
            if (g[0] == id) {
                return g;
            }
        }
        throw new StubServer.ApiError(404, "no such group activity: " + id);
    }

    /** Flash-sale activity 1: segments {id, begin hour, end hour} covering the whole day, then tomorrow morning (always upcoming). */
    static final int SECKILL_ACTIVITY = 1;
    static final int[][] SEGMENTS = {{1, 0, 12}, {2, 12, 24}, {3, 24, 36}};
    /** Flash-sale items of every segment: boxId, price (cents), stock, limit per account. */
    static final int[][] SECKILL_ITEMS = {{2, 1990, 50, 1}, {1, 490, 100, 2}};

    static int[] seckillItem(int boxId) {
        for (int[] item : SECKILL_ITEMS) {
            if (item[0] == boxId) {
                return item;
            }
        }
        throw new StubServer.ApiError(404, "box " + boxId + " is not in the flash sale");
    }

    static int[] segment(int id) {
        for (int[] s : SEGMENTS) {
            if (s[0] == id) {
                return s;
            }
        }
        throw new StubServer.ApiError(404, "no such flash-sale segment: " + id);
    }

    /** Bean exchange items: id, coupon template id, beans. */
    static final int[][] EXCHANGE = {{1, 1, 50}, {2, 2, 120}};

    /** Hot search words. */
    static final List<String> HOT_SEARCH = Arrays.asList("figure", "robot", "speaker");
}
