package androidx;

import java.util.HashMap;
import java.util.Map;

/**
 * Route ids of the app's jump links mapped to activity class names.
 */
public class RouteRegistry {
    private static final Map<String, String> routes = new HashMap<>();

    public static void addRoutes(Map<String, String> map) {
        routes.putAll(map);
    }

    public static String getRoute(String id) {
        return routes.get(id);
    }
}
