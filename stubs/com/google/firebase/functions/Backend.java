/* Stand-in for the backend's callable functions (server code not in this repo), run in-process on the document store. */
package com.google.firebase.functions;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.android.vending.billing.BillingServiceStandIn;

import com.google.firebase.firestore.Store;
import com.google.firebase.firestore.model.mutation.Mutation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Backend {
    private static final List<String> DETAILS = Arrays.asList(
            "cuid", "name", "bio", "age", "purl", "gender", "edu", "job", "company", "preview");

    /**
     * Runs the named function in this process against the local store, whereas the public
     * callable-functions client sends each call to a server. An unknown name throws
     * IllegalArgumentException here, while that client fails with a FirebaseFunctionsException
     * whose code is NOT_FOUND.
     */
    static Map<String, Object> call(String name, Map<String, Object> data) throws Exception {
        switch (name) {
            case "requestForMatch":
            case "requestForMatchV2":
                return match(data);
            case "sendMessage":
                return sendMessage(data);
            case "verifyPurchase":
                return verifyPurchase(data);
            default:
                throw new IllegalArgumentException("NOT_FOUND: no function named " + name);
        }
    }

    private static Map<String, Object> answer(Object... pairs) {
        Map<String, Object> out = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            out.put((String) pairs[i], pairs[i + 1]);
        }
        return out;
    }

    // Pairs the caller's pending match with the longest-waiting pending match of another user that fits both ways.
    private static Map<String, Object> match(Map<String, Object> data) throws Exception {
        synchronized (Store.class) {
            String uid = (String) data.get("uid");
            String mine = "users/" + uid + "/matches/" + data.get("match_doc_id");
            Map<String, Object> me = Store.get(mine);
            if (me == null) {
                return answer("status", "no_match");
            }
            if (Long.valueOf(1).equals(me.get("status"))) {
                return answer("status", "matched", "chat_id", me.get("chat_id"));
            }
            String best = null;
            Map<String, Object> other = null;
            for (String path : Store.paths()) {
                if (!path.matches("users/[^/]+/matches/[^/]+") || path.startsWith("users/" + uid + "/")) {
                    continue;
                }
                Map<String, Object> candidate = Store.get(path);
                if (fits(me, candidate) && fits(candidate, me) && (other == null
                        || time(candidate) < time(other))) {
                    best = path;
                    other = candidate;
                }
            }
            if (other == null) {
                return answer("status", "no_match");
            }
            String otherUid = best.split("/")[1];
            String chatId = Store.newId();
            long matchType = (Long) me.get("match_type");
            List<Mutation> writes = new ArrayList<>();
            List<Object> details = Arrays.asList(details(uid, matchType, writes), details(otherUid, matchType, writes));
            Map<String, Object> participants = answer(uid, true, otherUid, true);
            writes.add(Store.set("chats/" + chatId, answer("participants", participants, "p_details", details,
                    "match_type", matchType, "created", System.currentTimeMillis()), false));
            writes.add(Store.update(mine, answer("status", 1, "chat_id", chatId, "p_details", details,
                    "participants", participants, "initiator", true)));
            writes.add(Store.update(best, answer("status", 1, "chat_id", chatId, "p_details", details,
                    "participants", participants, "initiator", false)));
            Store.write(writes);
            return answer("status", "matched", "chat_id", chatId);
        }
    }

    private static long time(Map<String, Object> match) {
        return match.get("time") instanceof Number ? ((Number) match.get("time")).longValue() : 0;
    }

    // a wants b: same match type, both pending, and b's gender is in a's interest list.
    private static boolean fits(Map<String, Object> a, Map<String, Object> b) {
        return Long.valueOf(0).equals(a.get("status")) && a.get("match_type") != null
                && a.get("match_type").equals(b.get("match_type"))
                && a.get("interest") instanceof List && ((List<?>) a.get("interest")).contains(b.get("gender"));
    }

    // The user's public details with coins after the match's cost, which is the rule MatchFragment.hasEnoughCoins checks.
    private static Map<String, Object> details(String uid, long matchType, List<Mutation> writes) {
        Map<String, Object> user = Store.get("users/" + uid);
        Map<String, Object> out = answer("uid", uid);
        if (user == null) {
            return out;
        }
        for (String key : DETAILS) {
            out.put(key, user.get(key));
        }
        boolean free = matchType == 0 && Long.valueOf(2).equals(user.get("interest"));
        long cost = free ? 0 : FirebaseRemoteConfig.getInstance().getLong(matchType == 0 ? "min_coin_for_video" : "min_coin_for_text");
        long left = Math.max(0, coins(user) - cost);
        out.put("coins", left);
        writes.add(Store.update("users/" + uid, answer("coins", left)));
        return out;
    }

    private static long coins(Map<String, Object> user) {
        return user != null && user.get("coins") instanceof Number ? ((Number) user.get("coins")).longValue() : 0;
    }

    // Opening a new private chat costs min_coin_for_text, as the app's buy-coin texts state.
    private static Map<String, Object> sendMessage(Map<String, Object> data) throws Exception {
        synchronized (Store.class) {
            String chatId = (String) data.get("chat_id");
            List<Mutation> writes = new ArrayList<>();
            long now = System.currentTimeMillis();
            if (chatId == null) {
                String user = "users/" + data.get("uid");
                long cost = FirebaseRemoteConfig.getInstance().getLong("min_coin_for_text");
                long coins = coins(Store.get(user));
                if (coins < cost) {
                    return answer("status", "insufficient_coins");
                }
                if (cost > 0) {
                    writes.add(Store.update(user, answer("coins", coins - cost)));
                }
                chatId = Store.newId();
                writes.add(Store.set("chats/" + chatId, answer("participants", data.get("participants"),
                        "p_details", data.get("p_details"), "created", now), false));
            }
            String messageId = Store.newId();
            writes.add(Store.set("chats/" + chatId + "/messages/" + messageId, answer("uid", data.get("uid"),
                    "cuid", data.get("cuid"), "text", data.get("text"), "type", data.get("type"), "sent", now), false));
            Store.write(writes);
            return answer("status", "ok", "chat_id", chatId, "message_id", messageId);
        }
    }

    // The server's trigger on the realtime database: what is written at users/<uid> is merged into that users document.
    public static void realtimeWritten(String path, Map<String, Object> values) {
        if (path.matches("users/[^/]+")) {
            try {
                Store.write(Arrays.asList(Store.set(path, values, true)));
            } catch (FirebaseFirestoreException e) {
                throw new IllegalStateException(e); // a merge has no precondition to fail
            }
        }
    }

    // Only a token the store's billing service reports paid verifies; its coins are credited once.
    private static Map<String, Object> verifyPurchase(Map<String, Object> data) throws Exception {
        synchronized (Store.class) {
            String record = "purchases/" + data.get("purchaseToken");
            Map<String, Object> purchase = Store.get(record);
            if (!BillingServiceStandIn.isPaid((String) data.get("purchaseToken"))) {
                return answer("status", "invalid_purchase");
            }
            if (purchase == null || !Boolean.TRUE.equals(purchase.get("credited"))) {
                String[] parts = String.valueOf(data.get("productId")).split("_");
                long coins = parts.length == 3 ? Long.parseLong(parts[2]) : 0;
                Store.write(Arrays.asList(
                        Store.update("users/" + data.get("uid"), answer("coins", FieldValue.increment(coins))),
                        Store.set(record, answer("credited", true, "uid", data.get("uid"),
                                "productId", data.get("productId")), true)));
            }
            return answer("status", "ok");
        }
    }
}
