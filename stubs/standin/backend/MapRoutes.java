/*
 * Stand-in for the Tencent map web service (/ws/... paths): place suggestion, reverse geocoding,
 * driving route and distance matrix, computed from the stand-in's list of places and from straight
 * lines between the points given. Replies in the service's own shape {status, message, result|data}.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer.Fail;
import standin.backend.BackendServer.Kind;

import static standin.backend.BackendServer.map;

final class MapRoutes {

    /** Speeds for the durations: driving in metres per minute, walking in metres per second. */
    private static final double DRIVING_M_PER_MIN = 500;
    private static final double WALKING_M_PER_S = 1.2;

    private MapRoutes() {
    }

    static void register(BackendServer server) {
        // No key parameter is read or checked on any of these paths, whereas the Tencent web
        // service turns away requests that lack a valid key.
        server.route("/ws/place/v1/suggestion", Kind.RAW, false, c -> {
            String keyword = c.text("keyword");
            String region = c.text("region");
            List<Object> data = new ArrayList<>();
            for (State.Place p : c.state.places) {
                if (p.title.contains(keyword) && (region.isEmpty() || p.city.equals(region))) {
                    data.add(map("title", p.title, "address", p.address, "city", p.city,
                            "location", map("lat", p.lat, "lng", p.lng)));
                }
            }
            return map("status", 0, "message", "query ok", "count", data.size(), "data", data);
        });
        server.route("/ws/geocoder/v1", Kind.RAW, false, c -> {
            double[] at = point(c.req("location"));
            // Real reverse geocoding describes the point itself. Here the address returned is that
            // of the nearest listed place, however far that place lies from the point.
            State.Place p = c.state.nearestPlace(at[0], at[1]);
            if (p == null) {
                throw new Fail(347, "查询无结果");
            }
            return map("status", 0, "message", "query ok", "result", map(
                    "location", map("lat", at[0], "lng", at[1]), "address", p.address,
                    "ad_info", map("city", p.city),
                    "address_reference", map("landmark_l2", map("title", p.title,
                            "location", map("lat", p.lat, "lng", p.lng),
                            "_distance", Math.round(State.metres(at[0], at[1], p.lat, p.lng))))));
        });
        server.route("/ws/direction/v1/driving", Kind.RAW, false, c -> {
            double[] from = point(c.req("from"));
            double[] to = point(c.req("to"));
            long metres = Math.round(State.metres(from[0], from[1], to[0], to[1]));
            return map("status", 0, "message", "query ok", "result", map("routes", java.util.Collections.singletonList(
                    map("mode", "DRIVING", "distance", metres, "duration", (long) Math.ceil(metres / DRIVING_M_PER_MIN)))));
        });
        server.route("/ws/distance/v1", Kind.RAW, false, c -> {
            double[] from = point(c.req("from"));
            boolean walking = "walking".equals(c.text("mode"));
            List<Object> elements = new ArrayList<>();
            for (String each : c.req("to").split(";")) {
                double[] to = point(each);
                long metres = Math.round(State.metres(from[0], from[1], to[0], to[1]));
                long seconds = Math.round(walking ? metres / WALKING_M_PER_S : metres / DRIVING_M_PER_MIN * 60);
                elements.add(map("from", map("lat", from[0], "lng", from[1]), "to", map("lat", to[0], "lng", to[1]),
                        "distance", metres, "duration", seconds));
            }
            return map("status", 0, "message", "query ok", "result", map("elements", elements));
        });
    }

    /** "lat,lng" → {lat, lng}. */
    private static double[] point(String text) {
        String[] parts = text.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            throw new Fail(310, "请求参数信息有误");
        }
    }
}
