package cn.galbezo.sports.util;

/**
 * Where the server is. The API root comes from the system property sports.api.root (with its
 * trailing slash), default http://127.0.0.1:8080/; pictures are served under the same root.
 */
public class URLHelper {

    private static final String API_ROOT_PROPERTY = "sports.api.root";
    private static final String DEFAULT_API_ROOT = "http://127.0.0.1:8080/";

    public static BaseURLEntity getBaseURLEntity() {
        return new BaseURLEntity(System.getProperty(API_ROOT_PROPERTY, DEFAULT_API_ROOT));
    }

    /**
     * A picture path from the server, e.g. "upload/a.jpg", becomes a full URL under the picture
     * root. A full URL (http, https, file) or an absolute local path such as one picked from the
     * gallery is returned as it is, and so is null.
     */
    public static String getPicUrl(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")
                || path.startsWith("file:") || path.startsWith("/")) {
            return path;
        }
        return getBaseURLEntity().getConnectorURL() + path;
    }

    /**
     * The root the app talks to.
     */
    public static class BaseURLEntity {
        private final String connectorURL;

        BaseURLEntity(String connectorURL) {
            this.connectorURL = connectorURL;
        }

        /**
         * The API root, ending in "/".
         */
        public String getConnectorURL() {
            return connectorURL;
        }
    }
}
