package ak;

/** ui.DrawableHelper under the name QuestionView3 imports. */
public class DrawableHelper extends ui.DrawableHelper {
}
