package label;

/** TextSizeUtil under the name FontSizePagerAdapter calls: textSize(fragment, 2, base). */
public class LabelSizer extends app.practice.answers.TextSizeUtil {
}
