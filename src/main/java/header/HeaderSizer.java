package header;

/** TextSizeUtil under the name FontSizePagerAdapter calls: textSize(fragment, 2, base). */
public class HeaderSizer extends app.practice.answers.TextSizeUtil {
}
