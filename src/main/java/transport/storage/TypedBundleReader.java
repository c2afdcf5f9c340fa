/*
 * The int type decides only what fromBundle builds. parse reads a thread report object from JSON,
 * and apply reads an optional long from a cursor. SIZE_CREATOR uses type 3, which falls to the
 * default branch and builds a FrameSize.
 */
package transport.storage;

import android.database.Cursor;
import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

import ads.Concat;
import crash.FixedList;
import crash.ThreadInfo;
import jsonenc.DataEncoder;
import payload.PayloadEncoding;
import player.PlaybackSpeed;
import reports.ReportJson;
import video.FrameSize;

public final class TypedBundleReader implements EventStore.Mapper, player.SizeScaler.Factory, ReportJson.ObjectParser {
    public static final TypedBundleReader SIZE_CREATOR = new TypedBundleReader(3);
    public final int type;

    public TypedBundleReader(int i) {
        this.type = i;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = ReportJson.ENCODER;
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        FixedList frames = null;
        // Keys may appear in any order. Unknown keys are skipped, and a repeated key overwrites
        // the earlier value.
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            switch (key) {
                case "frames":
                    // Each array element is parsed by FRAME_PARSER, which passes it to
                    // ReportJson.parseFrame.
                    frames = ReportJson.parseArray(jsonReader, EventBundleReader.FRAME_PARSER);
                    continue;
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    continue;
                case "importance":
                    importance = jsonReader.nextInt();
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        // Missing fields are collected in one pass so the error names every absent field. For
        // example, an object with only a name fails with "Missing required properties: importance
        // frames".
        String missing;
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = Concat.of(missing, " importance");
        }
        if (frames == null) {
            missing = Concat.of(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(Concat.of("Missing required properties:", missing));
        }
        // The fourth ThreadInfo argument is always null from this parser.
        return new ThreadInfo(name, importance, frames, null);
    }

    @Override
    public Object apply(Object cursor) {
        Cursor cursor2 = (Cursor) cursor;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        // Returns column 0 of the first row, or null, not 0, when the cursor is empty.
        if (cursor2.moveToNext()) {
            return Long.valueOf(cursor2.getLong(0));
        }
        return null;
    }

    @Override
    public player.SizeScaler fromBundle(Bundle bundle) {
        // Only type 1 builds a PlaybackSpeed, and every other value, including SIZE_CREATOR's 3,
        // builds a FrameSize. Missing keys default to speed and pitch 1.0, width, height and
        // rotation 0, and pixel ratio 1.0.
        switch (this.type) {
            case 1:
                return new PlaybackSpeed(bundle.getFloat(PlaybackSpeed.KEY_SPEED, 1.0f), bundle.getFloat(PlaybackSpeed.KEY_PITCH, 1.0f));
            default:
                return new FrameSize(bundle.getInt(FrameSize.KEY_WIDTH, 0),
                        bundle.getInt(FrameSize.KEY_HEIGHT, 0),
                        bundle.getInt(FrameSize.KEY_ROTATION_DEGREES, 0),
                        bundle.getFloat(FrameSize.KEY_PIXEL_RATIO, 1.0f));
        }
    }
}
