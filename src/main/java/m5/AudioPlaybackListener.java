package m5;

/** A question of the answer list was tapped; id is the question's id (null for none). */
public interface AudioPlaybackListener {
    void onQuestionClick(Integer id);
}
