/*
 * Carries only an int code, fixed at construction, for subscribers to switch on.
 */
package event;

/**
 * An event posted on the EventBus to the lesson and exam screens. type says what happened (7 asks
 * the exam to leave, 19 tells that the exam was quit).
 */
public final class LessonEvent {
    public final int type;

    public LessonEvent(int type) {
        this.type = type;
    }
}
