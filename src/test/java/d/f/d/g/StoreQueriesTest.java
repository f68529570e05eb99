package d.f.d.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.firestore.FieldValue;

import d.f.d.g.d.a.b_2;
import d.f.d.g.d.a.e_2;
import d.f.d.g.d.a.k;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreQueriesTest {
    private final n db = n.b();

    @Before
    public void setUp() {
        Store.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, Object> doc(Object... pairs) {
        Map<String, Object> out = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            out.put((String) pairs[i], pairs[i + 1]);
        }
        return out;
    }

    private static List<String> ids(Object result) {
        List<String> out = new ArrayList<>();
        for (i_2 snapshot : ((D) (result instanceof B ? ((B) result).a().getResult() : result)).b()) {
            out.add(snapshot.c());
        }
        return out;
    }

    @Test
    public void equalityMatchesDottedPathsAndNumbersOfAnyWidth() {
        db.a("chats").a("c1").a(doc("participants", doc("u1", true, "u2", true)));
        db.a("chats").a("c2").a(doc("participants", doc("u2", true, "u3", true)));
        db.a("chats").a("c3").a(doc("participants", doc("u1", true, "u3", false)));
        db.b("chats/c1/messages/x").a(doc("participants", doc("u1", true)));
        assertEquals(Arrays.asList("c1", "c3"), ids(db.a("chats").a("participants.u1", true)));
        assertEquals(Arrays.asList("c2"), ids(db.a("chats").a("participants.u3", true)));
        db.b("users/u1/matches/m1").a(doc("status", 0));
        db.b("users/u1/matches/m2").a(doc("status", 1));
        assertEquals(0L, db.b("users/u1/matches/m1").b().getResult().b().get("status"));
        assertEquals(Arrays.asList("m1"), ids(db.a("users").a("u1").a("matches").a("status", 0)));
        assertEquals(Arrays.asList("m2"), ids(db.a("users").a("u1").a("matches").a("status", 1L)));
    }

    @Test
    public void orderLimitAndStartAfterPageThroughResults() {
        c matches = db.a("users").a("u").a("matches");
        for (int t = 1; t <= 5; t++) {
            matches.a(doc("time", t * 10L, "match_type", 0, "status", 1));
        }
        matches.a(doc("time", 60L, "match_type", 1, "status", 1));
        matches.a(doc("match_type", 0, "status", 1));
        B query = matches.a("match_type", 0).a("status", 1).a("time", B.a_2.DESCENDING);
        List<Object> times = new ArrayList<>();
        B page = query.a(2L);
        for (int n = 0; n < 4; n++) {
            List<i_2> docs = ((D) page.a().getResult()).b();
            times.add(docs.size());
            for (i_2 snapshot : docs) {
                times.add(snapshot.b().get("time"));
            }
            page = docs.isEmpty() ? page : query.a(docs.get(docs.size() - 1)).a(2L);
        }
        assertEquals(Arrays.asList(2, 50L, 40L, 2, 30L, 20L, 1, 10L, 0), times);
        assertEquals(5, ids(matches.a("time", B.a_2.ASCENDING).a("match_type", 0)).size());
    }

    @Test
    public void arrayUnionIncrementMergeAndUpdate() {
        h_2 user = db.a("users").a("u");
        user.a(doc("coins", 5, "name", "ann"));
        user.a("reports", m.a(doc("r1", 1)));
        user.a("reports", m.a(new Object[] {doc("r1", 1)}), "coins", FieldValue.increment(3));
        user.a("reports", m.a(doc("r2", 2)));
        user.a(doc("bio", "hi"), F.b);
        assertEquals(doc("reports", Arrays.asList(doc("r1", 1L), doc("r2", 2L)), "coins", 8L, "name", "ann", "bio", "hi"),
                user.b().getResult().b());
        user.a(doc("bio", "only"));
        assertEquals(doc("bio", "only"), user.b().getResult().b());
        assertFalse(db.b("users/missing").a("coins", FieldValue.increment(1)).e());
    }

    @Test
    public void listenersFireOnMainLooperOnEachChangeUntilRemoved() {
        List<Object> docEvents = new ArrayList<>();
        List<Object> queryEvents = new ArrayList<>();
        v docReg = db.b("users/u").a((value, error) -> docEvents.add(((i_2) value).b()));
        v queryReg = db.a("users").a("online", 1).a((value, error) -> queryEvents.add(ids(value)));
        assertTrue(docEvents.isEmpty());
        idle();
        assertEquals(Arrays.asList((Object) null), docEvents);
        assertEquals(Arrays.asList(Arrays.asList()), queryEvents);
        db.b("users/u").a(doc("online", 1));
        idle();
        assertEquals(doc("online", 1L), docEvents.get(1));
        assertEquals(Arrays.asList("u"), queryEvents.get(1));
        db.b("users/z").a(doc("online", 0));
        idle();
        assertEquals(Arrays.asList(2, 2), Arrays.asList(docEvents.size(), queryEvents.size()));
        db.b("users/u").a("online", 0);
        docReg.a();
        ((d.f.d.g.b.D) queryReg).a();
        db.b("users/u").a("online", 1);
        idle();
        assertEquals(Arrays.asList(2, 2), Arrays.asList(docEvents.size(), queryEvents.size()));
    }

    @Test
    public void batchDeleteRemovesAllDocumentsInOneChange() {
        c matches = db.a("users").a("u").a("matches");
        for (int i = 0; i < 3; i++) {
            matches.a(doc("status", 0));
        }
        List<Object> events = new ArrayList<>();
        matches.a("status", 0).a((value, error) -> events.add(value));
        idle();
        List<e_2> deletes = new ArrayList<>();
        for (i_2 snapshot : ((D) events.get(0)).b()) {
            deletes.add(new b_2(snapshot.e().a, k.a));
        }
        assertEquals(3, deletes.size());
        String first = ((D) events.get(0)).b().get(0).e().a;
        assertFalse(db.h.a(Arrays.asList(new b_2(first, k.a), new b_2(first + "x", new k(true)))).e());
        assertEquals(3, ids(matches).size());
        assertTrue(db.h.a(deletes).e());
        idle();
        assertEquals(2, events.size());
        assertEquals(Arrays.asList(), ids(events.get(1)));
    }
}
