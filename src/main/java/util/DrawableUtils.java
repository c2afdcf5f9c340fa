package util;

/** ui.DrawableHelper under the name EvviRelView imports. */
public class DrawableUtils extends ui.DrawableHelper {
}
