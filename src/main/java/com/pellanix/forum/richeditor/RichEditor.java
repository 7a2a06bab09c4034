/*
 * Keeps the editor's content as a Spannable and converts it to and from HTML. insertHtml splits
 * the input at each img or video tag: the text between tags goes through Html.fromHtml with only
 * its StyleSpans kept, and each tag becomes one U+FFFC character carrying a TagSpan with the tag's
 * source. getHtml walks the text back, emitting each TagSpan's source and escaping the other runs,
 * wrapped in b tags where a bold StyleSpan covers them. A TextWatcher applies the bold flag to new
 * text and reports the full HTML to the listener after every change.
 */
package com.pellanix.forum.richeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The forum's content editor. It holds HTML: text (bold where set) and the tags inserted with
 * insertHtml; an inserted &lt;img&gt; (a picture, an app, a user or a post) shows as a block and
 * comes back from getHtml as the tag it was.
 */
public class RichEditor extends AppCompatEditText {
    /**
     * Matches an img or video tag, self-closing or not, and a closing video tag right after it, in
     * any case; for example "<VIDEO src=a></video>" is one match.
     */
    private static final Pattern TAG = Pattern.compile("<(img|video)\\b[^>]*?/?>(</video>)?", Pattern.CASE_INSENSITIVE);

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /** Keeps an inserted tag in the text. */
    public static class TagSpan extends ImageSpan {
        public final String html;

        public TagSpan(Drawable drawable, String html) {
            super(drawable);
            this.html = html;
        }
    }

    private OnTextChangeListener onTextChangeListener;
    /**
     * Bold state for new input; toggled by setBold and read on each text change.
     */
    private boolean bold;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With bold on, every inserted run, whether typed, pasted or put in by insertHtml,
                // gets its own bold span.
                if (bold && count > 0) {
                    getText().setSpan(new StyleSpan(Typeface.BOLD), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangeListener != null) {
                    // The listener gets the full HTML rebuilt by getHtml after every edit, not
                    // just the changed part.
                    onTextChangeListener.onTextChange(getHtml());
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    /** The editor keeps nothing in a cache: there is nothing to clear. */
    public void clearCache(boolean includeDiskFiles) {
    }

    public void setEditorFontSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void focusEditor() {
        requestFocus();
    }

    /** Bold on or off for what is typed next, and for the selected text. */
    public void setBold() {
        bold = !bold;
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start < end) {
            Editable text = getText();
            if (bold) {
                text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Turning bold off removes each StyleSpan overlapping the selection whole, so bold
                // outside the selection in the same span goes too.
                for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
                    text.removeSpan(span);
                }
            }
        }
    }

    /** Puts html in at the cursor. */
    public void insertHtml(String html) {
        if (html == null) {
            return;
        }
        SpannableStringBuilder piece = new SpannableStringBuilder();
        Matcher m = TAG.matcher(html);
        int last = 0;
        while (m.find()) {
            piece.append(fromHtml(html.substring(last, m.start())));
            int at = piece.length();
            piece.append('\uFFFC');
            Drawable block = new ColorDrawable(Color.LTGRAY);
            // Each tag shows as a fixed 120 by 60 pixel light gray block.
            block.setBounds(0, 0, 120, 60);
            piece.setSpan(new TagSpan(block, m.group()), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = m.end();
        }
        piece.append(fromHtml(html.substring(last)));
        // With no cursor (selection start below 0) the piece goes at the end of the text.
        int cursor = getSelectionStart() < 0 ? getText().length() : getSelectionStart();
        getText().insert(cursor, piece);
    }

    public void setHtml(String html) {
        // Clearing first makes setHtml a full replacement; a null html leaves the editor empty.
        setText("");
        insertHtml(html);
    }

    /** The content as HTML; "" when it is empty. */
    public String getHtml() {
        Editable text = getText();
        if (text == null || text.length() == 0) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            TagSpan[] tags = text.getSpans(i, i + 1, TagSpan.class);
            // Only a U+FFFC that carries a TagSpan is written as its tag; one without falls
            // through to the run code below.
            if (text.charAt(i) == '\uFFFC' && tags.length > 0) {
                out.append(tags[0].html);
                i++;
                continue;
            }
            // A run ends at the next span boundary or the next U+FFFC, whichever comes first, so
            // each run is either all bold or not bold at all.
            int next = text.nextSpanTransition(i, text.length(), Object.class);
            int stop = i;
            while (stop < next && text.charAt(stop) != '\uFFFC') {
                stop++;
            }
            // When the run would be empty, as at a U+FFFC without a tag, one character is taken so
            // the loop always moves on.
            if (stop == i) {
                stop = i + 1;
            }
            // For example the run "a<b", a newline, then "c" becomes a&lt;b<br>c.
            String part = TextUtils.htmlEncode(text.subSequence(i, stop).toString()).replace("\n", "<br>");
            boolean isBold = false;
            for (StyleSpan span : text.getSpans(i, stop, StyleSpan.class)) {
                isBold |= span.getStyle() == Typeface.BOLD;
            }
            out.append(isBold ? "<b>" + part + "</b>" : part);
            i = stop;
        }
        return out.toString();
    }

    private static CharSequence fromHtml(String html) {
        if (html.isEmpty()) {
            return "";
        }
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        // fromHtml turns a <b> into a StyleSpan the editor keeps; other markup is dropped.
        for (Object span : text.getSpans(0, text.length(), Object.class)) {
            // An italic StyleSpan is kept here too, but getHtml only writes out bold.
            if (!(span instanceof StyleSpan)) {
                text.removeSpan(span);
            }
        }
        return (Spannable) text;
    }
}
