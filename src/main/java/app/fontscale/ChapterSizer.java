package app.fontscale;

/** TextSizeUtil under the name FontSizePagerAdapter calls: textSize(fragment, 2, base). */
public class ChapterSizer extends app.practice.answers.TextSizeUtil {
}
