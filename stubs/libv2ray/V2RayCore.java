// Stand-in for the V2Ray core (a native proxy engine, not served): it takes a config, reports started and stopped to
// its callback, and measures a server's delay for real by timing a TCP connection to the config's outbound address
// (-1 when it can't). It carries no traffic.
package libv2ray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class V2RayCore {
    public interface Callback {
        void onStarted();

        void onStopped();
    }

    private static final Set<Socket> measuring = ConcurrentHashMap.newKeySet();
    private final Callback callback;
    private volatile String config;

    public V2RayCore(Callback callback) {
        this.callback = callback;
    }

    public boolean isRunning() {
        return config != null;
    }

    /** A config without an outbound address does not start: JSONException. */
    public void start(String config) throws JSONException {
        outboundAddress(config);
        this.config = config;
        callback.onStarted();
    }

    public void stop() {
        if (config != null) {
            config = null;
            callback.onStopped();
        }
    }

    /** The delay of the running config's outbound, -1 when stopped. */
    public long measureDelay() {
        String running = config;
        return running == null ? -1 : measureDelay(running);
    }

    public static long measureDelay(String config) {
        Socket socket = new Socket();
        measuring.add(socket);
        try {
            InetSocketAddress address = outboundAddress(config);
            long start = System.nanoTime();
            socket.connect(new InetSocketAddress(address.getHostString(), address.getPort()), 10000);
            return (System.nanoTime() - start) / 1000000;
        } catch (Exception e) {
            return -1;
        } finally {
            measuring.remove(socket);
            closeQuietly(socket);
        }
    }

    /** Closes the measurements in flight; each of them answers -1. */
    public static void cancelMeasurements() {
        for (Socket socket : measuring) {
            closeQuietly(socket);
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /** The first outbound server: settings.vnext (vmess, vless) or settings.servers (trojan, shadowsocks, socks). */
    private static InetSocketAddress outboundAddress(String config) throws JSONException {
        JSONArray outbounds = new JSONObject(config).getJSONArray("outbounds");
        for (int i = 0; i < outbounds.length(); i++) {
            JSONObject settings = outbounds.getJSONObject(i).optJSONObject("settings");
            JSONArray servers = settings == null ? null
                    : settings.has("vnext") ? settings.optJSONArray("vnext") : settings.optJSONArray("servers");
            if (servers != null && servers.length() > 0) {
                JSONObject server = servers.getJSONObject(0);
                return InetSocketAddress.createUnresolved(server.getString("address"), server.getInt("port"));
            }
        }
        throw new JSONException("no outbound address");
    }
}
