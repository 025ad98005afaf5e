// Part of the stand-in backend: login, the user and the start-up chain (user, IM account, banner,
// menus, settings), logout and the home page's calls.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class AccountEndpoints {

    static void register(StubServer s) {
        s.open("POST", "api/auth/login", AccountEndpoints::login);
        s.on("GET", "api/user", c -> profile(c.user()));
        s.on("POST", "api/user/logout", c -> {
            c.user().remove("token");
            return null;
        });
        s.on("GET", "api/part/im/register", AccountEndpoints::imRegister);
        s.on("POST", "api/user/setting", AccountEndpoints::setting);
        s.on("GET", "api/config/banner", c -> {
            JSONArray banners = new JSONArray();
            for (Object o : c.store().list("banners")) {
                JSONObject banner = ((JSONObject) o).clone();
                banner.put("image", CollectionEndpoints.fileUrl(c, banner.getString("image")));
                banners.add(banner);
            }
            return banners;
        });
        s.on("GET", "api/appRes", AccountEndpoints::menus);
        s.on("GET", "api/config", c -> c.store().object("config"));
        s.on("GET", "api/config/upgrade/", c -> {
            JSONObject latest = c.store().object("upgrade").clone();
            latest.put("download_url", CollectionEndpoints.fileUrl(c, latest.getString("download_url")));
            // an update is offered only to an older version
            return latest.getIntValue("version_code") > c.intParam("version", 0) ? latest : null;
        });
        s.on("POST", "api/user/heartbeat", c -> {
            c.user().put("latitude", Double.valueOf(c.need("latitude")));
            c.user().put("longitude", Double.valueOf(c.need("longitude")));
            return null;
        });
    }

    private static Object login(StubServer.Call c) {
        String phone = c.need("phone");
        String password = c.need("password");
        JSONObject user = c.store().find("users", "phone", phone);
        if (user == null || !password.equals(user.getString("password"))) {
            throw StubServer.fail("手机号或密码错误");
        }
        user.put("token", Store.newToken());
        JSONObject data = new JSONObject();
        data.put("token", user.getString("token"));
        data.put("phone", phone);
        data.put("place_id", user.getString("place_id"));
        return data;
    }

    /** The stored user as api/user answers it: everything but the password. */
    static JSONObject profile(JSONObject user) {
        JSONObject data = user.clone();
        data.remove("password");
        data.remove("menus");
        return data;
    }

    /** The IM account the backend registered for a user. */
    public static String imAccount(JSONObject user) {
        return "im" + user.getString("id");
    }

    private static Object imRegister(StubServer.Call c) {
        JSONObject user = c.user();
        JSONObject im = new JSONObject();
        im.put("accid", imAccount(user));
        if (!user.containsKey("im_token")) {
            user.put("im_token", Store.newToken());
        }
        im.put("token", user.getString("im_token"));
        JSONObject data = new JSONObject();
        data.put("is_open", 1);
        data.put("im_user", im);
        return data;
    }

    private static Object setting(StubServer.Call c) {
        JSONObject user = c.user();
        for (String key : new String[]{"push_id", "avatar", "nickname"}) {
            String value = c.param(key);
            if (value != null) {
                user.put(key, value);
            }
        }
        // the introduction belongs to the user's expert record, where api/user serves it
        String introduction = c.param("expert_introduction");
        if (introduction != null && user.getJSONObject("expert") != null) {
            user.getJSONObject("expert").put("introduction", introduction);
        }
        return null;
    }

    /** The menus of the user's type: the top entries and the tree of all entries under groups. */
    private static Object menus(StubServer.Call c) {
        JSONObject menus = c.store().object("menus");
        JSONArray tree = menus.getJSONArray(c.user().getString("user_type"));
        JSONArray top = new JSONArray();
        for (Object g : tree == null ? new JSONArray() : tree) {
            for (Object item : ((JSONObject) g).getJSONArray("sub_res")) {
                top.add(item);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list_top_res", top);
        data.put("tree_res", tree == null ? new JSONArray() : tree);
        return data;
    }
}
