// Stand-in for vosk-android's org.vosk.android.StorageService (the AAR is not served by Maven
// Central). Only its callback type is named by the files: a_2.c = Callback.onComplete. Nothing in
// the tree unpacks a model yet, so the class has no other member.
package gk;

public final class e {
    private e() {
    }

    public interface a_2<R> {
        void c(R result);
    }
}
