package stubs;

// Stand-in for the two Firebase servers that the Remote Config library calls for the app's "paygate"
// Firebase app, whose Remote Config holds the card gateway's public key: Firebase Installations
// (POST https://firebaseinstallations.googleapis.com/v1/projects/{project}/installations, a gzipped
// {fid, appId, authVersion, sdkVersion}, answered with the installation and its auth token) and the
// Remote Config fetch (POST https://firebaseremoteconfig.googleapis.com/v1/projects/{project}/namespaces/{namespace}:fetch,
// with the auth token in X-Goog-Firebase-Installations-Auth, answered with the template's entries).
// Firebase is not rebuilt: one template, the gateway's key under the name the app reads for a domain
// other than its production one. The fixed hosts reach Server's CONNECT handler through the JVM's
// HTTPS proxy setting.

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

final class Firebase {
    private final Store store;
    private final Map<String, Object> entries;
    /** The installations made here by their auth token. */
    private final Map<String, Map<String, Object>> installations = new HashMap<>();

    Firebase(Store store, String gatewayKey) {
        this.store = store;
        entries = Map.of("BEPAID_ONLINER_USER_PUBLIC_KEY_DEBUG", gatewayKey);
    }

    void register(Server s) {
        s.route("firebaseinstallations.googleapis.com", "POST", "/v1/projects/{project}/installations", r -> {
            Map<String, Object> body = Json.obj(Json.parse(text(r)));
            String fid = body == null ? null : Json.str(body.get("fid"));
            if (fid == null || Json.str(body.get("appId")) == null || r.header("x-goog-api-key") == null)
                throw new Server.HttpError(400, "fid, appId and an API key are required");
            String token = store.token();
            installations.put(token, Json.map("fid", fid, "appId", body.get("appId")));
            return Json.map("name", "projects/" + r.params.get("project") + "/installations/" + fid, "fid", fid,
                    "refreshToken", store.token(), "authToken", Json.map("token", token, "expiresIn", "604800s"));
        });
        s.route("firebaseremoteconfig.googleapis.com", "POST", "/v1/projects/{project}/namespaces/{namespace}:fetch", r -> {
            Map<String, Object> installation = installations.get(r.header("X-Goog-Firebase-Installations-Auth"));
            Map<String, Object> body = r.json();
            if (installation == null || !Objects.equals(installation.get("fid"), body.get("appInstanceId"))
                    || !Objects.equals(installation.get("appId"), body.get("appId")))
                throw new Server.HttpError(401, "not an installation of this app");
            return Json.map("entries", entries, "state", "UPDATE", "templateVersion", "1");
        });
    }

    /** The request body as text, unzipped when Content-Encoding says gzip (Installations sends it so). */
    private static String text(Server.Req r) {
        if (!"gzip".equalsIgnoreCase(r.header("Content-Encoding"))) return new String(r.body, StandardCharsets.UTF_8);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(r.body))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new Server.HttpError(400, "the body is not gzip");
        }
    }
}
