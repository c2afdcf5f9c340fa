package shape;

/** ui.DrawableHelper under the name TheoryFragment imports. */
public class ShapeHelper extends ui.DrawableHelper {
}
