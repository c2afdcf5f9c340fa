/*
 * Converts markup with two regex passes, then optionally turns new lines into breaks, then
 * optionally parses the HTML.
 */
package render;

import android.content.Context;

import androidx.core.text.HtmlCompat;

/**
 * Turns an explanation's markup into HTML: "{{..}}" (the sentence) in bold, "((..))" (its reading)
 * in italics and, with lineBreaks, new lines as breaks; with plain, the result as plain text.
 */
public final class ExplainRenderer {
    public String render(Context context, String content, boolean lineBreaks, boolean plain) {
        // The patterns are non-greedy, so "{{a}} and {{b}}" gives "<b>a</b> and <b>b</b>". Because
        // "." does not match new lines, a marker split over two lines stays as written.
        String html = content.replaceAll("\\{\\{(.*?)\\}\\}", "<b>$1</b>").replaceAll("\\(\\((.*?)\\)\\)", "<i>$1</i>");
        if (lineBreaks) {
            html = html.replace("\n", "<br/>");
        }
        // With plain, the HTML is parsed and only its text is kept, dropping the bold, italics and
        // breaks.
        return plain ? HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString() : html;
    }
}
