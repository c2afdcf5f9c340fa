package ak;

/** ui.DrawableHelper under the name Question30View imports. */
public class DrawableHelper extends ui.DrawableHelper {
}
