/*
 * Drives each callback directly with a null Call, a canned Retrofit Response or a shared
 * IOException, and records whatever reaches its listener in got. take() both returns and clears
 * the record, so each block's assertion sees only its own deliveries. An empty list proves the
 * callback stayed silent.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.tortator.heyenglish.model.TimeStampJSONObject;
import com.tortator.heyenglish.model.unit.TipObjectJson;
import com.tortator.heyenglish.model.user.VersionUnitJSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

/**
 * The rules by which the callbacks hand a reply on, where they differ from the plain pass-through
 * (body, or null on failure) that ApiClientTest covers.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbacksTest {

    private static final IOException FAIL = new IOException("offline");
    /**
     * Listeners add to this list; null entries are kept, so a delivered null differs from no
     * delivery.
     */
    private final List<Object> got = new ArrayList<>();

    private List<Object> take() {
        List<Object> out = new ArrayList<>(got);
        got.clear();
        return out;
    }

    private static <T> Response<T> ok(T body) {
        return Response.success(body);
    }

    private static <T> Response<T> error() {
        // A 500 reply with an empty body counts as unsuccessful, whereas ok(null) is a successful
        // reply whose body is null.
        return Response.error(500, ResponseBody.create(null, ""));
    }

    private static <T> T json(String text, Class<T> type) {
        return new Gson().fromJson(text, type);
    }

    @Test
    public void stringCallbacksDifferOnFailureNullBodyAndErrorReply() {
        EmptyDefaultStringCallback empty = new EmptyDefaultStringCallback(got::add);
        // Both a failure and a successful reply with no body become the empty string.
        empty.onFailure(null, FAIL);
        empty.onResponse(null, ok(null));
        assertEquals(Arrays.asList("", ""), take());

        OptionalStringCallback nullable = new OptionalStringCallback(got::add);
        nullable.onResponse(null, ok("a"));
        // An error reply gives null rather than the empty string.
        nullable.onResponse(null, error());
        assertEquals(Arrays.asList("a", null), take());

        SuccessStringCallback success = new SuccessStringCallback(got::add);
        // Of a failure and an error reply, just one reaches the listener, as null.
        success.onFailure(null, FAIL);
        success.onResponse(null, error());
        assertEquals(Collections.singletonList(null), take());

        ContentStringCallback content = new ContentStringCallback(got::add);
        // Same split as above, but the listener gets the text no content.
        content.onFailure(null, FAIL);
        content.onResponse(null, error());
        assertEquals(Collections.singletonList("no content"), take());

        SuccessActionCallback action = new SuccessActionCallback(() -> {
            got.add("ran");
            return Unit.INSTANCE;
        });
        // The action takes no value and runs once, only for the successful reply.
        action.onFailure(null, FAIL);
        action.onResponse(null, error());
        action.onResponse(null, ok("x"));
        assertEquals(Collections.singletonList("ran"), take());

        // These allow a null listener.
        new EmptyDefaultStringCallback(null).onFailure(null, FAIL);
        new OptionalStringCallback(null).onResponse(null, error());
        new DetailContentCallback(null).onResponse(null, ok(null));
    }

    @Test
    public void jsonCallbacksReserialiseOnlySuccessfulReplies() {
        DailyPlanJsonCallback daily = new DailyPlanJsonCallback(got::add);
        // Failure and error reply both give null, while a null body on success is serialised by
        // Gson into the text null.
        daily.onFailure(null, FAIL);
        daily.onResponse(null, error());
        daily.onResponse(null, ok(null));
        assertEquals(Arrays.asList(null, null, "null"), take());

        String tipJson = "{\"data\":[{\"contents\":\"c\",\"keyId\":\"k\",\"isFavorite\":true}]}";
        TipObjectCallback tip = new TipObjectCallback(got::add);
        tip.onFailure(null, FAIL);
        tip.onResponse(null, ok(null));
        // Only a successful non-null body is passed on, re-serialised, and the output matches the
        // input text exactly.
        tip.onResponse(null, ok(json(tipJson, TipObjectJson.class)));
        assertEquals(Collections.singletonList(tipJson), take());
    }

    @Test
    public void scalarCallbacksSendZeroOrStaySilent() {
        TimeStampCallback time = new TimeStampCallback(got::add);
        // The nested time comes through as a long; a missing time and a failure both give 0.
        time.onResponse(null, ok(json("{\"version\":{\"time\":42}}", TimeStampJSONObject.class)));
        time.onResponse(null, ok(json("{\"version\":{}}", TimeStampJSONObject.class)));
        time.onFailure(null, FAIL);
        assertEquals(Arrays.asList(42L, 0L, 0L), take());

        VersionUnitCallback version = new VersionUnitCallback(got::add);
        // Only the first entry's version counts: 3 here, not 9.
        version.onResponse(null, ok(json("{\"version\":[{\"version\":3},{\"version\":9}]}", VersionUnitJSONObject.class)));
        version.onResponse(null, ok(json("{\"version\":[]}", VersionUnitJSONObject.class)));
        version.onResponse(null, ok(json("{}", VersionUnitJSONObject.class)));
        version.onResponse(null, ok(null));
        version.onFailure(null, FAIL);
        // Of the four replies after the first, exactly two send 0 and the rest send nothing.
        assertEquals(Arrays.asList(3, 0, 0), take());
    }
}
