package app.util;

/** ui.DrawableHelper under the name TestOutDownloadView imports. */
public class DrawableHelper extends ui.DrawableHelper {
}
