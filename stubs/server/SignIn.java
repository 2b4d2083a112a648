// Stand-in for the sign-in provider api.provider.example: /v1/auth/token.json hands out tokens,
// /v1/auth/use_identifier.json accepts the device it is given (its identifier) and names it a
// user, /v1/user/info.json answers that user's info for a token it issued, with the phone bound to
// the device (data.json's "phone") as a passport entry of ssotype "6" when the data file gives one.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StubServer.Request;
import server.StubServer.Response;

final class SignIn {

	private final Set<String> tokens = new HashSet<String>();
	private final Map<String, String> uidByToken = new HashMap<String, String>();
	private final Map<String, String> uidByDevice = new HashMap<String, String>();
	private final Map<String, String> regdate = new HashMap<String, String>();
	private int next = 1;
	private String lastUid;
	private final String phone;

	SignIn(String phone) {
		this.phone = phone;
	}

	synchronized Response handle(Request r) {
		if (r.path.equals("/v1/auth/token.json")) {
			String token = "t-" + Long.toHexString(System.nanoTime()) + "-" + next++;
			tokens.add(token);
			return Response.json(StubServer.obj("token", token));
		}
		if (r.path.equals("/v1/auth/use_identifier.json")) {
			String token = r.param("token");
			if (token == null || !tokens.contains(token)) {
				return Response.json(StubServer.obj("error_code", 40101, "error", "invalid token"));
			}
			String device = r.param("identifier");
			if (device == null || device.isEmpty()) {
				device = "device-without-identifier";
			}
			String uid = uidByDevice.get(device);
			if (uid == null) {
				uid = "p-" + (5000 + uidByDevice.size() + 1);
				uidByDevice.put(device, uid);
				regdate.put(uid, Store.now());
			}
			uidByToken.put(token, uid);
			lastUid = uid;
			String access = "a-" + Long.toHexString(System.nanoTime()) + "-" + next++;
			tokens.add(access);
			uidByToken.put(access, uid);
			return Response.json(StubServer.obj("access_token", access, "uid", uid, "bind_mobile", phone == null ? 0 : 1,
					"expires_in", 86400, "timestamp", System.currentTimeMillis() / 1000));
		}
		if (r.path.equals("/v1/user/info.json")) {
			String token = r.param("token");
			String uid = token == null ? null : uidByToken.get(token);
			if (uid == null && token != null && tokens.contains(token)) {
				// a fresh token of the device that signed in last
				uid = lastUid;
			}
			if (uid == null) {
				return Response.error(401, "unknown token");
			}
			List<Object> passport = new ArrayList<Object>();
			if (phone != null) {
				passport.add(StubServer.obj("ssoid", phone, "ssotype", "6", "unbind", "0"));
			}
			return Response.json(StubServer.obj("uid", uid, "nickname", "guest " + uid.substring(2), "groupid", "0",
					"regdate", regdate.get(uid), "status", 1, "passport", passport,
					"bind_mobile", phone == null ? "0" : "1", "is_order_month", "0", "is_original", 0));
		}
		return Response.error(404, "not found: " + r.path);
	}
}
