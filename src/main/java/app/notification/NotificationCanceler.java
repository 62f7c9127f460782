/*
 * Records notification ids in a static list and later cancels each one through the system
 * NotificationManager, emptying the list as it goes.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NotificationCanceler {

    public static NotificationCanceler instance;
    public static List<Integer> ids;

    /**
     * Each construction replaces the shared static list, so any ids recorded before are dropped.
     */
    public NotificationCanceler(){
        ids = new ArrayList<Integer>();
    }

    public static NotificationCanceler getInstance(){
        if (instance == null){
            instance = new NotificationCanceler();
        }

        return instance;
    }

    public void addId(int id){
        ids.add(id);
    }

    public void cancelAll(Context context){
        NotificationManager cancel =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Works from the tail, so ids are cancelled newest first; a duplicate id is cancelled once
        // per entry, and an empty list does nothing.
        while (!ids.isEmpty()){
            cancel.cancel(ids.get(ids.size()-1));
            ids.remove(ids.size()-1);
        }
    }

}
