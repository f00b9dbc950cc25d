/*
 * Rewrites request URLs when the stub host property is set.
 */
package app.remote;

/**
 * 服务器地址：系统属性 czl.stubHost（如 http://127.0.0.1:8089）设置时，
 * 把代码中的 https://主机/路径 改指向该地址的 /主机/路径（手机上不设置，地址不变）
 */
public final class Hosts {

    public static String url(String url) {
        String stubHost = System.getProperty("czl.stubHost");
        if (stubHost == null || stubHost.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^https?://", stubHost + "/");
    }
}
