// Stand-in backend, family AUTH: login, register / reset password with the SMS code, change password,
// user info, trial application, referral list. SMS codes are written to the log and the sms_log table.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

final class AuthApi {

    static void routes(Map<String, Api.Handler> m) {
        m.put("user/login", AuthApi::login);
        m.put("sms/send", AuthApi::smsSend);
        m.put("user/register", AuthApi::register);
        m.put("user/resetpwd", AuthApi::resetpwd);
        m.put("user/xgmm", AuthApi::xgmm);
        m.put("user/userinfo", AuthApi::userinfo);
        m.put("commonapi/add_test", Api.save("trial_apply", "state=0"));
        m.put("commonapi/show_recommend_list", AuthApi::recommendList);
    }

    static JsonObject findUser(Store db, String account) {
        if (account.isEmpty()) return null;
        return db.t("user").first(u -> Api.s(u, "username").equals(account) || Api.s(u, "mobile").equals(account));
    }

    /** user/login: account (username or mobile) + password -> data.userinfo with every key LoginActivity stores. */
    static JsonObject login(Req r) {
        String account = r.s("account", r.s("username", r.s("mobile")));
        JsonObject u = findUser(r.db, account);
        if (u == null) throw Api.fail("账号不存在");
        if (!Api.s(u, "password").equals(r.s("password"))) throw Api.fail("密码错误");
        if (Api.s(u, "status").equals("hidden")) throw Api.fail("账号已被禁用");
        String token = UUID.randomUUID().toString();
        r.db.sessions.put(token, Api.id(u));
        u.addProperty("token", token);
        u.addProperty("logintime", Api.now());
        int mec = (int) Api.l(u, "mec_id");
        JsonObject m = r.db.mec(mec);
        JsonObject root = r.db.root(mec);
        java.util.List<Integer> ids = r.db.subtree(mec);
        java.util.Collections.sort(ids);
        StringBuilder children = new StringBuilder();
        for (int id : ids) children.append(children.length() == 0 ? "" : ",").append(id);
        JsonObject info = new JsonObject();
        info.addProperty("userId", String.valueOf(Api.id(u)));
        info.addProperty("token", token);
        info.addProperty("username", Api.s(u, "username"));
        info.addProperty("zhangHu", Api.s(u, "username"));
        info.addProperty("mec_id", String.valueOf(mec));
        info.addProperty("child_mec_id", children.toString());
        info.addProperty("mec_name", Api.s(m, "mec_name"));
        for (String k : new String[]{"mec_programme", "hysfqzjyfb", "bjfl", "jgwdlx", "kdlysysz"})
            info.addProperty(k, r.db.config(mec, k));
        if (Api.num(info.get("bjfl").getAsString(), Double.NaN) != Api.num(info.get("bjfl").getAsString(), 0))
            info.addProperty("bjfl", "0");
        info.addProperty("wuLiuName", Api.s(root, "mec_name"));
        info.addProperty("wuLiuPhone", Api.s(root, "mec_tel"));
        info.addProperty("zgsmec_id", String.valueOf(root == null ? 0 : Api.id(root)));
        info.addProperty("zgsmec_name", Api.s(root, "mec_name"));
        info.addProperty("referral_code", Api.s(u, "referral_code"));
        info.addProperty("pid", String.valueOf(Api.l(m, "pid")));
        info.addProperty("mec_detailed", Api.s(m, "mec_detailed"));
        info.addProperty("loadUrl", r.host + "public/share.html?referral_code=" + Api.s(u, "referral_code"));
        info.addProperty("jiGouDianHua", Api.s(m, "mec_phone"));
        JsonObject reply = Api.ok("登录成功", Api.obj("userinfo", info));
        reply.addProperty("set_cookie", "token=" + token);
        return reply;
    }

    /** sms/send: a fresh code for mobile+event; "sent" by writing it to the log and sms_log. */
    static JsonObject smsSend(Req r) {
        String mobile = r.s("mobile");
        String event = r.s("event", "default");
        if (!mobile.matches("1\\d{10}")) throw Api.fail("手机号不正确");
        JsonObject u = findUser(r.db, mobile);
        if (event.equals("register") && u != null) throw Api.fail("已被注册");
        if (event.equals("changepwd") && u == null) throw Api.fail("未注册");
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
        r.db.t("sms_code").where(c -> Api.s(c, "mobile").equals(mobile) && Api.s(c, "event").equals(event))
                .forEach(c -> r.db.t("sms_code").remove(Api.id(c)));
        r.db.t("sms_code").insert(Api.obj("mobile", mobile, "event", event, "code", code,
                "expires", Api.now() + 600, "times", 0));
        String content = "您的验证码为" + code + "，10分钟内有效。";
        r.db.t("sms_log").insert(Api.obj("phone", mobile, "content", content, "state", "1",
                "sendtime", Api.now(), "mec_id", 0, "mec_name", "", "event", event));
        Backend.log("sms to " + mobile + " (" + event + "): " + code);
        return Api.ok("发送成功", null);
    }

    /** Checks (and uses up) an SMS code. */
    static void checkCode(Req r, String mobile, String event, String code) {
        JsonObject c = r.db.t("sms_code").first(x -> Api.s(x, "mobile").equals(mobile) && Api.s(x, "event").equals(event));
        if (c == null || Api.l(c, "expires") < Api.now() || !Api.s(c, "code").equals(code)) throw Api.fail("验证码不正确");
        r.db.t("sms_code").remove(Api.id(c));
    }

    static JsonObject register(Req r) {
        String mobile = r.s("mobile");
        String username = r.s("username");
        if (username.isEmpty() || r.s("password").isEmpty()) throw Api.fail("用户名和密码不能为空");
        if (!mobile.matches("1\\d{10}")) throw Api.fail("手机号不正确");
        if (r.s("password").length() < 6) throw Api.fail("密码长度不能少于6位");
        if (findUser(r.db, mobile) != null) throw Api.fail("手机号已存在");
        if (findUser(r.db, username) != null) throw Api.fail("用户名已存在");
        checkCode(r, mobile, "register", r.s("code"));
        JsonObject recommender = r.has("referral_code")
                ? r.db.t("user").first(u -> Api.s(u, "referral_code").equals(r.s("referral_code"))) : null;
        if (r.has("referral_code") && recommender == null) throw Api.fail("邀请码不存在");
        JsonObject u = r.db.t("user").insert(Api.obj("username", username, "password", r.s("password"),
                "mobile", mobile, "user_type", r.s("user_type", "11"), "mec_id", 0,
                "recommender", recommender == null ? 0 : Api.id(recommender),
                "referral_code", "R" + (100000 + r.db.t("user").nextId)));
        if (recommender != null) {
            r.db.t("referral").insert(Api.obj("user_id", Api.id(recommender), "name", username, "mobile", mobile,
                    "ctime", Api.now(), "money", "0", "plat", "APP", "state", "1"));
        }
        return Api.ok("注册成功", Api.obj("id", Api.id(u)));
    }

    static JsonObject resetpwd(Req r) {
        String mobile = r.s("mobile");
        JsonObject u = findUser(r.db, mobile);
        if (u == null) throw Api.fail("用户不存在");
        if (r.s("newpassword").length() < 6) throw Api.fail("密码长度不能少于6位");
        checkCode(r, mobile, "changepwd", r.s("captcha"));
        u.addProperty("password", r.s("newpassword"));
        return Api.ok("重置密码成功", null);
    }

    static JsonObject xgmm(Req r) {
        JsonObject u = r.user();
        if (!Api.s(u, "password").equals(r.s("oldpassword"))) throw Api.fail("旧密码不正确");
        if (r.s("newpassword").length() < 6) throw Api.fail("密码长度不能少于6位");
        u.addProperty("password", r.s("newpassword"));
        r.db.sessions.values().removeIf(id -> id == Api.id(u));
        return Api.ok("修改密码成功，请重新登录", null);
    }

    static JsonObject userinfo(Req r) {
        JsonObject u = r.user().deepCopy();
        u.remove("password");
        JsonObject m = r.db.mec(r.mec());
        u.add("mec_info", m == null ? new JsonObject() : m.deepCopy());
        return Api.ok(u);
    }

    static JsonObject recommendList(Req r) {
        int me = r.userId();
        JsonArray a = new JsonArray();
        for (JsonObject x : r.db.t("referral").where(x -> Api.l(x, "user_id") == me && Api.like(x, "mobile", r.s("mobile"))))
            a.add(x);
        return Api.ok(a);
    }
}
