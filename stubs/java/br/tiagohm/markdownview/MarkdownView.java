// Small stand-in for tiagohm MarkdownView, written for this app (not served): renders Markdown with commonmark
// into this WebView. Only the members the app calls.
package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class MarkdownView extends WebView {
    public MarkdownView(Context context) { super(context); }

    public MarkdownView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void loadMarkdown(String text) {
        String html = HtmlRenderer.builder().build().render(Parser.builder().build().parse(text));
        loadDataWithBaseURL(null, "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + html + "</body></html>", "text/html", "UTF-8", null);
    }
}
