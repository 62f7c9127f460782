// Stand-in for the app's backend: the in-memory store of the stand-in server (accounts, sessions,
// SMS codes, addresses, orders, cabinet, collections, wishes, sign-ins, coupons, cards, teams,
// lucky-wheel records). Nothing is written to disk.
package stubserver;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import stubserver.StubServer.ApiError;

/**
 * What the app has sent, and the rules that follow from it. Callers hold the store's lock.
 */
final class Store {

    static final String TYPE_REGISTER = "1";
    static final String TYPE_LOGIN = "2";
    static final String TYPE_RESET = "3";
    static final String TYPE_CANCEL = "4";

    static final int UNPAID = 1;
    static final int CANCELLED = 2;
    static final int TO_SHIP = 3;
    static final int SHIPPED = 4;
    static final int DONE = 5;

    static final class Account {
        int id;
        String phone;
        String password;
        String nickName;
        String headerUrl = "";
        String createDate = now();
        String deviceId;
        String deviceType;
        int fb;
        int signDays;
        LocalDate lastSign;
        final List<Address> addresses = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Prize> cabinet = new ArrayList<>();
        /** goodsId -> date collected, newest last. */
        final Map<Integer, String> collections = new LinkedHashMap<>();
        final List<Wish> wishes = new ArrayList<>();
        /** Claimed coupons: user coupon id -> {template id, status (0 unused, 1 used)}. */
        final Map<Integer, int[]> coupons = new LinkedHashMap<>();
        /** Claimed draw cards: user card id -> {template id, status (0 unused, 1 used)}. */
        final Map<Integer, int[]> cards = new LinkedHashMap<>();
        final List<int[]> wheelRecords = new ArrayList<>();
        final List<String> wheelDates = new ArrayList<>();
        final List<String> complaints = new ArrayList<>();
        /** Flash-sale reminders: "activityId/segmentId". */
        final java.util.Set<String> reminders = new java.util.HashSet<>();
        boolean shareGiftTaken;
        /** Notices whose reward was taken. */
        final java.util.Set<Integer> noticeRewards = new java.util.HashSet<>();
        /** Chess tasks played and chess awards taken: "yyyy-MM-dd/task/id", "yyyy-MM-dd/award/id". */
        final java.util.Set<String> chess = new java.util.HashSet<>();
        /** A 2-to-1 pick waiting: {kept prize id, new prize id}, the new one not in the cabinet yet. */
        Prize[] pick;
    }

    static final class Address {
        int id;
        String contacts, phone, provinceCode, cityCode, areaCode, address;
        boolean isDefault;
    }

    /** An order: kind "1" box, "2" goods (orderType). */
    static final class Order {
        int id;
        String orderNo;
        String orderType;
        int boxId;
        int goodsId;
        int count;
        double unitPrice;
        double total;
        int status = UNPAID;
        String orderTime = now();
        String payTime = "";
        String payType = "";
        int userCouponId;
        int addressId;
        boolean multiOpen;
        String remark = "";
        boolean deleted;
        /** Team room id for a group-buy order, 0 otherwise. */
        int teamId;
        /** Flash-sale segment of a flash-sale order, 0 otherwise. */
        int segmentId;
        /** How a goods order is paid, as the app sent it ("type": 1, 3 or 4); the app reads it as the order's orderType. */
        String goodsType = "";
        final List<Prize> prizes = new ArrayList<>();
        /** Set when the warehouse ships it: the courier, the tracking number and the trace, oldest step first. */
        String courier = "", trackingNo = "";
        final List<Map<String, Object>> traces = new ArrayList<>();
    }

    /** A goods won from a box: in the cabinet until delivered or sold. */
    static final class Prize {
        int id;
        int goodsId;
        int boxId;
        int orderId;
        String createDate = now();
        /** 0 in the cabinet, 1 asked for delivery, 2 sold for beans, 3 given up in a 2-to-1 pick. */
        int state;
    }

    static final class Wish {
        int id;
        String goodsName, brand, boxId, type;
        String createDate = now();
    }

    /** A group-buy room: made by its leader, joined by its code from other accounts. */
    static final class Team {
        int id;
        String roomCode;
        int groupActivityId;
        int boxId;
        int size;
        Account leader;
        final List<Account> members = new ArrayList<>();
        final Map<Integer, Integer> orderOf = new HashMap<>();
        final List<Integer> awarded = new ArrayList<>();
        String createDate = now();
        String finishTime = "";
        /** An open room waits a day for its members. */
        String deadline = plusDays(1);
    }

    boolean paid;
    /** The updateStatus of a published newer version, null when the app is up to date. */
    String updateStatus;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    final List<Team> teams = new ArrayList<>();
    /** Every prize won: {accountId, goodsId, boxId}, newest last (lantern and rank). */
    final List<int[]> wins = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 1000;

    int nextId() {
        return ++nextId;
    }

    static double cents(double money) {
        return Math.round(money * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String plusDays(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    // ----------------------------------------------------------------- codes and accounts

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Issues a 6-digit code for phone+type: register needs a new phone, login, reset and cancel a known one. */
    void sendCode(String phone, String type) {
        if (!TYPE_REGISTER.equals(type) && !TYPE_LOGIN.equals(type) && !TYPE_RESET.equals(type) && !TYPE_CANCEL.equals(type)) {
            throw new ApiError(400, "unknown code type: " + type);
        }
        if (TYPE_REGISTER.equals(type) && accounts.containsKey(phone)) {
            throw new ApiError(400, "this phone is already registered");
        }
        if (!TYPE_REGISTER.equals(type) && !accounts.containsKey(phone)) {
            throw new ApiError(404, "no account for this phone");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(phone + "/" + type, code);
        lastCodes.put(phone, code);
    }

    /** A code is good once, for the phone and type it was issued for (any type when type is blank). */
    void useCode(String phone, String type, String code) {
        String key = null;
        for (String t : new String[]{TYPE_REGISTER, TYPE_LOGIN, TYPE_RESET, TYPE_CANCEL}) {
            if ((type == null || type.isEmpty() || type.equals(t)) && code.equals(codes.get(phone + "/" + t))) {
                key = phone + "/" + t;
            }
        }
        if (key == null) {
            throw new ApiError(400, "wrong verification code");
        }
        codes.remove(key);
    }

    Account register(String phone, String password, String code) {
        if (accounts.containsKey(phone)) {
            throw new ApiError(400, "this phone is already registered");
        }
        useCode(phone, TYPE_REGISTER, code);
        Account a = new Account();
        a.id = nextId();
        a.phone = phone;
        a.password = password;
        a.nickName = "User" + phone.substring(Math.max(0, phone.length() - 4));
        accounts.put(phone, a);
        return a;
    }

    Account loginByPassword(String phone, String password) {
        Account a = accounts.get(phone);
        if (a == null || !a.password.equals(password)) {
            throw new ApiError(400, "wrong phone or password");
        }
        return a;
    }

    Account loginByCode(String phone, String code) {
        Account a = accounts.get(phone);
        if (a == null) {
            throw new ApiError(404, "no account for this phone");
        }
        useCode(phone, TYPE_LOGIN, code);
        return a;
    }

    String newSession(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a);
        return token;
    }

    /** The account of the request's token, or null. */
    Account session(String token) {
        return token == null ? null : sessions.get(token);
    }

    void resetPassword(String phone, String password, String code) {
        Account a = accounts.get(phone);
        if (a == null) {
            throw new ApiError(404, "no account for this phone");
        }
        useCode(phone, TYPE_RESET, code);
        a.password = password;
    }

    /** Removes the account and ends all of its sessions. */
    void cancel(Account a) {
        accounts.remove(a.phone);
        sessions.values().removeIf(x -> x == a);
    }

    // ----------------------------------------------------------------- addresses

    Address address(Account a, int id) {
        for (Address x : a.addresses) {
            if (x.id == id) {
                return x;
            }
        }
        throw new ApiError(404, "no such address: " + id);
    }

    Address defaultAddress(Account a) {
        for (Address x : a.addresses) {
            if (x.isDefault) {
                return x;
            }
        }
        return a.addresses.isEmpty() ? null : a.addresses.get(0);
    }

    /** The first address, or one marked default, becomes the only default. */
    void keepOneDefault(Account a, Address x) {
        if (x.isDefault || a.addresses.size() == 1) {
            for (Address other : a.addresses) {
                other.isDefault = other == x;
            }
        }
    }

    // ----------------------------------------------------------------- orders and payment

    Order order(Account a, int id) {
        for (Order o : a.orders) {
            if (o.id == id && !o.deleted) {
                return o;
            }
        }
        throw new ApiError(404, "no such order: " + id);
    }

    Order orderByNo(Account a, String orderNo) {
        for (Order o : a.orders) {
            if (o.orderNo.equals(orderNo) && !o.deleted) {
                return o;
            }
        }
        throw new ApiError(404, "no such order: " + orderNo);
    }

    Order newOrder(Account a, String orderType, int count, double unitPrice) {
        if (count < 1) {
            throw new ApiError(400, "count must be at least 1");
        }
        Order o = new Order();
        o.id = nextId();
        o.orderNo = "NO" + System.currentTimeMillis() + o.id;
        o.orderType = orderType;
        o.count = count;
        o.unitPrice = unitPrice;
        o.total = cents(unitPrice * count);
        a.orders.add(0, o);
        return o;
    }

    /** Applies one of the account's unused coupons to the order (its discount comes off the total). */
    void applyCoupon(Account a, Order o, int userCouponId, double discount) {
        int[] c = a.coupons.get(userCouponId);
        if (c == null || c[1] != 0) {
            throw new ApiError(400, "coupon not usable: " + userCouponId);
        }
        o.userCouponId = userCouponId;
        o.total = cents(Math.max(0, o.total - discount));
    }

    /**
     * A payment attempt: the order stays unpaid unless payments were switched on by a test. A paid
     * box order draws its prizes into the cabinet; a paid goods order waits for shipping.
     */
    boolean pay(Account a, Order o, String payType, Catalogue catalogue) {
        if (o.status != UNPAID) {
            throw new ApiError(400, "order is not awaiting payment");
        }
        if (o.userCouponId != 0 && a.coupons.get(o.userCouponId)[1] != 0) {
            throw new ApiError(400, "the coupon of this order was used by another order");
        }
        o.payType = payType == null || payType.isEmpty() ? "1" : payType;
        if (!paid) {
            return false;
        }
        o.status = "1".equals(o.orderType) ? DONE : TO_SHIP;
        o.payTime = now();
        if (o.userCouponId != 0) {
            a.coupons.get(o.userCouponId)[1] = 1;
        }
        return true;
    }

    /** Asks again after a payment attempt: completes it when payments are on. */
    boolean query(Account a, Order o, Catalogue catalogue) {
        if (o.status == UNPAID && paid && !o.payType.isEmpty()) {
            pay(a, o, o.payType, catalogue);
        }
        return o.status != UNPAID && o.status != CANCELLED;
    }

    /** Boxes of a paid box order not opened yet. */
    int unopened(Order o) {
        return "1".equals(o.orderType) && o.status == DONE ? o.count - o.prizes.size() : 0;
    }

    /** Opens one box of a paid box order: a prize drawn at random from the box's goods goes to the cabinet. */
    Prize open(Account a, Order o, Catalogue catalogue) {
        if (unopened(o) <= 0) {
            throw new ApiError(400, o.status == UNPAID ? "order is not paid" : "no unopened box in this order");
        }
        Catalogue.Box box = catalogue.box(o.boxId);
        Prize p = new Prize();
        p.id = nextId();
        p.goodsId = catalogue.draw(box).id;
        p.boxId = box.id;
        p.orderId = o.id;
        o.prizes.add(p);
        a.cabinet.add(0, p);
        wins.add(new int[]{a.id, p.goodsId, box.id});
        return p;
    }

    /** Uses one of the account's unused draw cards for the box: a free, paid order of one box. */
    Order useCard(Account a, int userCardId, int boxId) {
        int[] card = a.cards.get(userCardId);
        if (card == null || card[1] != 0) {
            throw new ApiError(400, "draw card not usable: " + userCardId);
        }
        if (Catalogue.CARDS[card[0] - 1][1] != boxId) {
            throw new ApiError(400, "this draw card is for another box");
        }
        card[1] = 1;
        Order o = newOrder(a, "1", 1, 0);
        o.boxId = boxId;
        o.status = DONE;
        o.payType = "card";
        o.payTime = now();
        return o;
    }

    /** Draws a prize for the order without putting it in the cabinet. */
    Prize drawPending(Order o, Catalogue catalogue) {
        Prize p = new Prize();
        p.id = nextId();
        p.goodsId = catalogue.draw(catalogue.box(o.boxId)).id;
        p.boxId = o.boxId;
        p.orderId = o.id;
        o.prizes.add(p);
        return p;
    }

    /** Keeps the chosen one of a 2-to-1 pick: the other is given up. */
    void choose(Account a, int goodsId, int orderId) {
        Prize[] pick = a.pick;
        if (pick == null) {
            throw new ApiError(400, "nothing to choose");
        }
        Prize fresh = pick[1];
        boolean takeNew = fresh.goodsId == goodsId && fresh.orderId == orderId;
        if (!takeNew && !(pick[0].goodsId == goodsId && pick[0].orderId == orderId)) {
            throw new ApiError(400, "not one of the two goods to choose from");
        }
        if (takeNew) {
            pick[0].state = 3;
            a.cabinet.add(0, fresh);
            wins.add(new int[]{a.id, fresh.goodsId, fresh.boxId});
        } else {
            fresh.state = 3;
        }
        a.pick = null;
    }

    Prize prize(Account a, int goodsId, int boxId) {
        for (Prize p : a.cabinet) {
            if (p.state == 0 && p.goodsId == goodsId && (boxId == 0 || p.boxId == boxId)) {
                return p;
            }
        }
        throw new ApiError(404, "no such goods in the cabinet: " + goodsId);
    }

    static String statusName(int status) {
        switch (status) {
            case UNPAID: return "awaiting payment";
            case CANCELLED: return "cancelled";
            case TO_SHIP: return "awaiting shipment";
            case SHIPPED: return "shipped";
            default: return "finished";
        }
    }

    // ----------------------------------------------------------------- sign-in

    boolean canSign(Account a) {
        return a.lastSign == null || a.lastSign.isBefore(LocalDate.now());
    }

    /** Days in a row counted per account; a missed day starts again at 1. Day n gives 5 x n beans (7-day cycle). */
    int sign(Account a) {
        if (!canSign(a)) {
            throw new ApiError(400, "already signed in today");
        }
        LocalDate today = LocalDate.now();
        a.signDays = a.lastSign != null && a.lastSign.plusDays(1).equals(today) ? a.signDays + 1 : 1;
        a.lastSign = today;
        int beans = signBeans(a.signDays);
        a.fb += beans;
        return beans;
    }

    /** The day's place in the current 7-day cycle while the streak is kept: 0 before any sign-in. */
    int streak(Account a) {
        if (a.lastSign == null || a.lastSign.isBefore(LocalDate.now().minusDays(1))) {
            return 0;
        }
        return a.signDays;
    }

    static int signBeans(int day) {
        return 5 * (((day - 1) % 7) + 1);
    }

    // ----------------------------------------------------------------- teams

    Team team(String roomCodeOrId) {
        for (Team t : teams) {
            if (t.roomCode.equals(roomCodeOrId) || String.valueOf(t.id).equals(roomCodeOrId)) {
                return t;
            }
        }
        throw new ApiError(404, "no such room: " + roomCodeOrId);
    }

    Team teamOfOrder(Account a, int orderId) {
        for (Team t : teams) {
            if (t.orderOf.containsKey(a.id) && t.orderOf.get(a.id) == orderId) {
                return t;
            }
        }
        throw new ApiError(404, "no room for order: " + orderId);
    }

    Team newTeam(Account leader, int groupActivityId, int boxId, int size) {
        Team t = new Team();
        t.id = nextId();
        String code;
        do {
            code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        } while (hasRoom(code));
        t.roomCode = code;
        t.groupActivityId = groupActivityId;
        t.boxId = boxId;
        t.size = size;
        t.leader = leader;
        t.members.add(leader);
        teams.add(t);
        return t;
    }

    private boolean hasRoom(String code) {
        for (Team t : teams) {
            if (t.roomCode.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** Joins an open room from another account. */
    void join(Team t, Account a) {
        if (t.members.contains(a)) {
            throw new ApiError(400, "already in this room");
        }
        if (t.members.size() >= t.size) {
            throw new ApiError(400, "this room is full");
        }
        t.members.add(a);
        if (t.members.size() == t.size) {
            t.finishTime = now();
        }
    }

    /** Removes an account's unpaid team seat when its order is cancelled. */
    void leaveTeams(Account a, Order o) {
        for (Iterator<Team> it = teams.iterator(); it.hasNext(); ) {
            Team t = it.next();
            if (t.id == o.teamId && t.orderOf.containsKey(a.id) && t.orderOf.get(a.id) == o.id) {
                t.members.remove(a);
                t.orderOf.remove(a.id);
                if (t.members.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    // ----------------------------------------------------------------- lucky wheel

    /** One spin costs beans; the award is drawn by weight and its beans are added. */
    int[] spin(Account a) {
        if (a.fb < Catalogue.WHEEL_COST) {
            throw new ApiError(400, "not enough beans");
        }
        a.fb -= Catalogue.WHEEL_COST;
        int total = 0;
        for (int[] w : Catalogue.WHEEL) {
            total += w[2];
        }
        int r = random.nextInt(total);
        int[] award = Catalogue.WHEEL[Catalogue.WHEEL.length - 1];
        for (int[] w : Catalogue.WHEEL) {
            r -= w[2];
            if (r < 0) {
                award = w;
                break;
            }
        }
        a.fb += award[1];
        int[] record = {nextId(), award[0]};
        a.wheelRecords.add(0, record);
        a.wheelDates.add(0, now());
        return award;
    }
}
