/*
 * Places group-buy orders for the logged-in account by calling the app's data manager and waiting
 * for the first response.
 */
package com.telvito.qyyz.ui.home;

import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.response.SecResponse;

/** Test helper for the group-buy tests: accounts and team orders through the app's own API calls. */
public final class GroupLogin {
    private static int next;

    private GroupLogin() {
    }

    /** The group order the purchase screen places for the logged-in account: a new room (roomId "") or a seat in one. */
    public static SecResponse teamOrder(String groupActivityId, String roomId) {
        // An empty room id sends "1" and any other sends "0"; blockingFirst blocks until the
        // server answers and then returns that answer's data.
        return App.getInstance().getDataManager().getGroupActivityBox(groupActivityId, roomId.isEmpty() ? "1" : "0", roomId,
                "1", groupActivityId).blockingFirst().getData();
    }
}
