/*
 * Maps numeric route ids, held as strings, to fully qualified activity class names, and passes
 * that table to RouteRegistry when asked. A static initializer fills the table once when the class
 * loads, so registerRoutes only forwards the map that already exists.
 */
package androidx;

import com.file.support.cartoon.activity.CategoryBaseActivity;
import com.file.support.cartoon.activity.ChargeActivity;
import com.file.support.cartoon.activity.ChargeListBaseActivity;
import com.file.support.cartoon.activity.DetailsBaseActivity;
import com.file.support.cartoon.activity.PreviewBaseActivity;
import com.file.support.cartoon.activity.RecommendsBaseActivity;
import com.file.support.game.WebActivity;
import com.file.support.index.view.MainActivity;
import com.file.support.mob.RewardActivity;

import java.util.HashMap;

public class ActivityRoutes {
    /**
     * Each name comes from Class.getName, so it follows any rename or package move of the activity
     * it refers to.
     */
    public static final String mainActivityName = MainActivity.class.getName();
    public static final String webActivityName = WebActivity.class.getName();
    public static final String rewardActivityName = RewardActivity.class.getName();
    public static final String detailsActivityName = DetailsBaseActivity.class.getName();
    public static final String previewActivityName = PreviewBaseActivity.class.getName();
    public static final String recommendsActivityName = RecommendsBaseActivity.class.getName();
    public static final String categoryActivityName = CategoryBaseActivity.class.getName();
    public static final String chargeListActivityName = ChargeListBaseActivity.class.getName();
    public static final String chargeActivityName = ChargeActivity.class.getName();


    /**
     * The map is public and mutable, so any entry added or replaced before registerRoutes runs is
     * forwarded too.
     */
    public static HashMap<String, String> routeMap;

    // Route ids mapped to activity class names
    static {
        routeMap = new HashMap<>();
        routeMap.put("1", mainActivityName);
        routeMap.put("2", webActivityName);
        routeMap.put("7", rewardActivityName);
        routeMap.put("45", detailsActivityName);
        routeMap.put("46", previewActivityName);
        routeMap.put("48", recommendsActivityName);
        routeMap.put("49", categoryActivityName);
        routeMap.put("50", chargeListActivityName);
        routeMap.put("102", chargeActivityName);
    }

    /**
     * Calling this static method first loads the class, which runs the static block above, so the
     * map is always filled before it is handed over.
     */
    public static void registerRoutes(){
        RouteRegistry.addRoutes(routeMap);
    }
}
